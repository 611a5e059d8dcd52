/*
 * Wires a FollowTopicRecommendHolder to its row view. Besides the base item_bg and view_effect, it
 * stores the tip text view and sends clicks on img_recommend to onRecommendClick, which opens the
 * topic picker. The image is kept only in imgRecommendView, so unbind can remove its listener
 * before it calls the base unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class MyFollowRecyclerAdapter$FollowTopicRecommendHolder_ViewBinding extends MyFollowRecyclerAdapter$BaseContentViewHolder_ViewBinding {
  private MyFollowRecyclerAdapter.FollowTopicRecommendHolder target;

  private View imgRecommendView;

  public MyFollowRecyclerAdapter$FollowTopicRecommendHolder_ViewBinding(
      final MyFollowRecyclerAdapter.FollowTopicRecommendHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecommendTips = Utils.findRequiredViewAsType(source, R.id.txt_topic_recommend_tips, "field 'mRecommendTips'", TextView.class);
    // img_recommend has no field on the holder; the view is needed only as a click source.
    view = Utils.findRequiredView(source, R.id.img_recommend, "method 'onRecommendClick'");
    imgRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowRecyclerAdapter.FollowTopicRecommendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendTips = null;

    imgRecommendView.setOnClickListener(null);
    imgRecommendView = null;

    super.unbind();
  }
}
