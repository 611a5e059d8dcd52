/*
 * NewsListHolder subclass holding a search box layout, its background layout and its text view,
 * which its ViewBinding fills; the constructor passes null for both superclass arguments.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.NewsListHolder;

import com.aheading.news.langzhong.R;

public class WanXiangAdapter$SearchHolder extends NewsListHolder {


    @BindView(R.id.box_search)
    RelativeLayout boxSearch;
    @BindView(R.id.search_bg)
    LinearLayout searchBg;
    @BindView(R.id.textView_search)
    TextView textViewSearch;

    protected WanXiangAdapter$SearchHolder() {
        super(null, null);
    }
}
