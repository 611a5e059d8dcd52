/*
 * Binds views from an item's root view to the share holder's fields and routes debounced clicks on
 * the break-news button to the holder's goCluePub. The constructor must run once with the inflated
 * layout; unbind then clears every bound field and the listener, and may be called only once.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class NewsDetailRecyclerViewAdapter$ShareHolder_ViewBinding implements Unbinder {
  private NewsDetailRecyclerViewAdapter.ShareHolder target;

  /**
   * Kept so unbind can detach the listener from the same view it was attached to.
   */
  private View breakNewsBtnView;

  public NewsDetailRecyclerViewAdapter$ShareHolder_ViewBinding(final NewsDetailRecyclerViewAdapter.ShareHolder target,
      View source) {
    this.target = target;

    View view;
    target.mThumbCircle = Utils.findRequiredViewAsType(source, R.id.layout_thumb_circle, "field 'mThumbCircle'", LinearLayout.class);
    target.mPraiseTv = Utils.findRequiredViewAsType(source, R.id.praise_tips_tv, "field 'mPraiseTv'", TextView.class);
    target.mPraiseStatusIv = Utils.findRequiredViewAsType(source, R.id.praise_icon_iv, "field 'mPraiseStatusIv'", ImageView.class);
    target.mPraiseTipsIv = Utils.findRequiredViewAsType(source, R.id.praise_tips_iv, "field 'mPraiseTipsIv'", TextView.class);
    // The message names both the field and the click method, so a missing view reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.has_news_btn, "field 'mBreakNewsBtn' and method 'goCluePub'");
    target.mBreakNewsBtn = Utils.castView(view, R.id.has_news_btn, "field 'mBreakNewsBtn'", ImageView.class);
    breakNewsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goCluePub();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailRecyclerViewAdapter.ShareHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind throw.
    this.target = null;

    target.mThumbCircle = null;
    target.mPraiseTv = null;
    target.mPraiseStatusIv = null;
    target.mPraiseTipsIv = null;
    target.mBreakNewsBtn = null;

    // Removing the listener drops its captured reference to the holder.
    breakNewsBtnView.setOnClickListener(null);
    breakNewsBtnView = null;
  }
}
