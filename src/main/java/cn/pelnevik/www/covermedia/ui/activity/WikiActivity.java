/*
 * WebView screen that reports itself as the wiki page for recording and hides its toolbar before
 * the base web setup runs.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import cn.pelnevik.www.covermedia.record.RecordManager;

public class WikiActivity extends WebViewActivity {

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.WIKI_PAGE;
    }

    @Override
    protected void initViews() {
        toolBar.setVisibility(View.GONE);
        super.initViews();
    }
}
