/*
 * Grid holder for a block containing a nested RecyclerView, a header layout, a label text and two
 * plain views, all assigned by MySubscriptionHolder_ViewBinding.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aheading.news.langzhong.R;

public class MySubscriptionHolder extends GridViewHolder {
    @BindView(R.id.recycler_subject_news)
    RecyclerView recyclerView;
    @BindView(R.id.view_effect)
    View viewEffect;
    @BindView(R.id.item_bg)
    View itemBg;
    @BindView(R.id.textView_guess_label)
    TextView textViewLabel;
    @BindView(R.id.header_view)
    RelativeLayout headerView;
}
