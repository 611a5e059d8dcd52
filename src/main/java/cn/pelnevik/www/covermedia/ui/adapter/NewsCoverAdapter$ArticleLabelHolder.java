/*
 * A news-list holder with a label background layout and a label text view, which the matching
 * binding class fills in by id.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.NewsListHolder;

import com.aheading.news.langzhong.R;

public class NewsCoverAdapter$ArticleLabelHolder extends NewsListHolder {
    @BindView(R.id.layout_label_bg)
    RelativeLayout mLayoutLabelBg;
    @BindView(R.id.txt_new_content)
    TextView txtLabelName;

    protected NewsCoverAdapter$ArticleLabelHolder() {
        super(null, null);
    }
}
