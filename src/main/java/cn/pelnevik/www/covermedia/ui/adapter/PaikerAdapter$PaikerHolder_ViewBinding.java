/*
 * Connects PaikerAdapter.PaikerHolder to its row. The avatar, name and follow-icon views are found
 * by id, stored in the holder's fields, and given debouncing click listeners. Avatar and name both
 * call onClickHead, and the follow icon calls onClick. The binding keeps its own references to the
 * three clicked views so unbind can remove their listeners after nulling the holder fields; unbind
 * may run only once.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class PaikerAdapter$PaikerHolder_ViewBinding implements Unbinder {
  private PaikerAdapter.PaikerHolder target;

  private View headView;

  private View nameView;

  private View focusView;

  public PaikerAdapter$PaikerHolder_ViewBinding(final PaikerAdapter.PaikerHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and the description names both, so a
    // missing id reports every binding it breaks.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'headIv' and method 'onClickHead'");
    // castView throws if the view with this id is not an ImageView.
    target.headIv = Utils.castView(view, R.id.iv_head, "field 'headIv'", ImageView.class);
    headView = view;
    // The debouncing listener collapses rapid repeated taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'nameTv' and method 'onClickHead'");
    target.nameTv = Utils.castView(view, R.id.tv_name, "field 'nameTv'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'focusIv' and method 'onClick'");
    target.focusIv = Utils.castView(view, R.id.iv_focus, "field 'focusIv'", ImageView.class);
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaikerAdapter.PaikerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.focusIv = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the holder is no
    // longer reachable from the views after unbind.
    headView.setOnClickListener(null);
    headView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    focusView.setOnClickListener(null);
    focusView = null;
  }
}
