/*
 * Item holder whose single bound view is the article-name text, found by the id txt_article_name.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.aheading.news.langzhong.R;

public class CoverArticleAdapter$CoverArticleItemHolder extends BaseItemHolder {

    @BindView(R.id.txt_article_name)
    TextView mArticleName;
}
