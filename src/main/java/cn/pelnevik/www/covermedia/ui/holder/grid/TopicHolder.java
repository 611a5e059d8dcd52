/*
 * Grid holder with a title text, a nested RecyclerView, an icon image and two plain views, all
 * assigned by TopicHolder_ViewBinding.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aheading.news.langzhong.R;

public class TopicHolder extends GridViewHolder {
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.recycler_subject_news)
    RecyclerView recyclerView;
    @BindView(R.id.view_effect)
    View viewEffect;
    @BindView(R.id.item_bg)
    View itemBg;
    @BindView(R.id.imageView_topic_icon)
    ImageView topicIcon;
}
