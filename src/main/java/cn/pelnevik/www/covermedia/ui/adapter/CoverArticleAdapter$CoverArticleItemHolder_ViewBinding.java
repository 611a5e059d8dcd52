/*
 * Binds the article-name TextView into CoverArticleAdapter$CoverArticleItemHolder on construction
 * and nulls it in unbind, which may run only once.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class CoverArticleAdapter$CoverArticleItemHolder_ViewBinding implements Unbinder {
  private CoverArticleAdapter$CoverArticleItemHolder target;

  public CoverArticleAdapter$CoverArticleItemHolder_ViewBinding(
      CoverArticleAdapter$CoverArticleItemHolder target, View source) {
    this.target = target;

    // Throws if txt_article_name is missing from source.
    target.mArticleName = Utils.findRequiredViewAsType(source, R.id.txt_article_name, "field 'mArticleName'", TextView.class);
  }

  @Override
  public void unbind() {
    CoverArticleAdapter$CoverArticleItemHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArticleName = null;
  }
}
