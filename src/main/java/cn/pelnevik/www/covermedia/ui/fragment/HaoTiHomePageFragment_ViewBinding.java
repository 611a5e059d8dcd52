/*
 * Binds HaoTiHomePageFragment's views by id from a root view and sends clicks on the back, share
 * and follow views to its onViewClicked. The constructor looks up each required view and fails if
 * an id is missing or the view has the wrong type. unbind clears those fields and removes the
 * listeners, and it may run only once per binding.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class HaoTiHomePageFragment_ViewBinding implements Unbinder {
  private HaoTiHomePageFragment target;

  /**
   * The three clickable views are kept separate from the fragment fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View viewBackView;

  private View imgUserShareView;

  private View followIvView;

  public HaoTiHomePageFragment_ViewBinding(final HaoTiHomePageFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is
    // missing. viewBack is typed View, so no cast follows.
    view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onViewClicked'");
    target.viewBack = view;
    viewBackView = view;
    // Each listener is a DebouncingOnClickListener, which drops rapid repeated clicks, and passes
    // the clicked view to onViewClicked, whose switch on the id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_share, "field 'imgUserShare' and method 'onViewClicked'");
    target.imgUserShare = Utils.castView(view, R.id.img_user_share, "field 'imgUserShare'", ImageView.class);
    imgUserShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
    target.haotiIcon = Utils.findRequiredViewAsType(source, R.id.haoti_icon, "field 'haotiIcon'", ImageView.class);
    target.articleNumTv = Utils.findRequiredViewAsType(source, R.id.article_num_tv, "field 'articleNumTv'", TextView.class);
    target.fansNumTv = Utils.findRequiredViewAsType(source, R.id.fans_num_tv, "field 'fansNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_iv, "field 'followIv' and method 'onViewClicked'");
    target.followIv = Utils.castView(view, R.id.follow_iv, "field 'followIv'", ImageView.class);
    followIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.emptyContentView = Utils.findRequiredViewAsType(source, R.id.empty_content_view, "field 'emptyContentView'", EmptyMessageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_list_view, "field 'mRecyclerView'", SuperRecyclerView.class);
    target.haoPageTitle = Utils.findRequiredViewAsType(source, R.id.hao_page_title, "field 'haoPageTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HaoTiHomePageFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBack = null;
    target.imgUserShare = null;
    target.headIv = null;
    target.nickNameTv = null;
    target.haotiIcon = null;
    target.articleNumTv = null;
    target.fansNumTv = null;
    target.followIv = null;
    target.emptyContentView = null;
    target.mRecyclerView = null;
    target.haoPageTitle = null;

    // Removing the listeners drops their references to the fragment when the views outlive the
    // binding.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    imgUserShareView.setOnClickListener(null);
    imgUserShareView = null;
    followIvView.setOnClickListener(null);
    followIvView = null;
  }
}
