/*
 * Connects TVLiveAdapter.LiveSubjectHolder to its row. The subject image and title views go into
 * the holder's fields, and those two views plus the item_bg view each get a click listener that
 * calls the holder's onItemClick. The three clickable views are also kept here so unbind can
 * remove their listeners. unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TVLiveAdapter$LiveSubjectHolder_ViewBinding implements Unbinder {
  private TVLiveAdapter.LiveSubjectHolder target;

  private View subjectImgView;

  private View titleView;

  private View itemBgView;

  public TVLiveAdapter$LiveSubjectHolder_ViewBinding(
      final TVLiveAdapter.LiveSubjectHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_subject_img, "field 'subjectImg' and method 'onItemClick'");
    target.subjectImg = Utils.castView(view, R.id.tv_subject_img, "field 'subjectImg'", ImageView.class);
    subjectImgView = view;
    // DebouncingOnClickListener ignores taps that follow an accepted one until the main thread
    // re-enables clicks, so a quick double tap calls onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subject_title, "field 'title' and method 'onItemClick'");
    target.title = Utils.castView(view, R.id.tv_subject_title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
    // item_bg has no field in the holder; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.item_bg, "method 'onItemClick'");
    itemBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    TVLiveAdapter.LiveSubjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectImg = null;
    target.title = null;

    subjectImgView.setOnClickListener(null);
    subjectImgView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    itemBgView.setOnClickListener(null);
    itemBgView = null;
  }
}
