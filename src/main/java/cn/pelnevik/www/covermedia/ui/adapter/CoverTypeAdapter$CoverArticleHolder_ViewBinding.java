/*
 * Looks up the three views of a cover article row by id and stores them on the holder, failing at
 * once if any is missing, then clears them again on unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class CoverTypeAdapter$CoverArticleHolder_ViewBinding implements Unbinder {
  private CoverTypeAdapter.CoverArticleHolder target;

  public CoverTypeAdapter$CoverArticleHolder_ViewBinding(CoverTypeAdapter.CoverArticleHolder target,
      View source) {
    this.target = target;

    target.mTxtArticle = Utils.findRequiredViewAsType(source, R.id.public_topic_cover_article, "field 'mTxtArticle'", TextView.class);
    target.mBottomDivider = Utils.findRequiredView(source, R.id.article_bottom_divider, "field 'mBottomDivider'");
    target.mItemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'mItemBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CoverTypeAdapter.CoverArticleHolder target = this.target;
    // unbind may run only once: target is nulled first, so a second call hits this
    // IllegalStateException instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtArticle = null;
    target.mBottomDivider = null;
    target.mItemBg = null;
  }
}
