/*
 * NewsListHolder subclass holding a background view, an effect view and a content text view, which
 * its ViewBinding fills; the constructor passes null for both superclass arguments.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.NewsListHolder;

import com.aheading.news.langzhong.R;

public class WanXiangAdapter$RefreshHolder extends NewsListHolder {
    @BindView(R.id.item_bg)
    View itemBg;
    @BindView(R.id.view_effect)
    View viewEffect;
    @BindView(R.id.textView_content)
    TextView textViewContent;


    protected WanXiangAdapter$RefreshHolder() {
        super(null, null);
    }
}
