/*
 * Sets flag to 10 on the loaded detail before the inherited refresh, and does nothing while
 * newsDetail is null.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.annotation.SuppressLint;

/**
 * 新闻详情
 */

public class NewsDetailFragment extends GenericDetailFragment {
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void refreshItems() {
        if (newsDetail == null){
            return;
        }
        newsDetail.flag = 10;
        super.refreshItems();
    }
}
