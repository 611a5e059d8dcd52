/*
 * Links a HaotiHomePageNewsListAdapter.ViewHolder to its inflated row. It fills the five view
 * fields by id, throwing if one is missing or has the wrong class, and wires the follow icon's
 * click to the holder's onViewClicked. unbind undoes both and may run only once.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class HaotiHomePageNewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HaotiHomePageNewsListAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View followView;

  public HaotiHomePageNewsListAdapter$ViewHolder_ViewBinding(
      final HaotiHomePageNewsListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
    target.articleNumTv = Utils.findRequiredViewAsType(source, R.id.article_num_tv, "field 'articleNumTv'", TextView.class);
    target.fansNumTv = Utils.findRequiredViewAsType(source, R.id.fans_num_tv, "field 'fansNumTv'", TextView.class);
    // One lookup serves both the field and the click method, and castView then checks the view's
    // class.
    view = Utils.findRequiredView(source, R.id.follow_iv, "field 'followIv' and method 'onViewClicked'");
    target.followIv = Utils.castView(view, R.id.follow_iv, "field 'followIv'", ImageView.class);
    followView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HaotiHomePageNewsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nickNameTv = null;
    target.articleNumTv = null;
    target.fansNumTv = null;
    target.followIv = null;

    followView.setOnClickListener(null);
    followView = null;
  }
}
