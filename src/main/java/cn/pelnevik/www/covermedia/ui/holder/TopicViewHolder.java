/*
 * Holder with fields for a topic row's follow icon, layout, image, title and content; ButterKnife
 * fills them from views with the matching ids.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aheading.news.langzhong.R;

public class TopicViewHolder extends ButterKnifeHolder {
    @BindView(R.id.item_follow_topic)
    ImageView item_follow_topic;
    @BindView(R.id.item_topic_layout)
    View item_topic_layout;
    @BindView(R.id.item_topic_img)
    ImageView item_topic_img;
    @BindView(R.id.item_topic_title)
    TextView item_topic_title;
    @BindView(R.id.item_topic_content)
    TextView item_topic_content;

    /**
     * Takes no item view and passes null to the binding base constructor.
     */
    protected TopicViewHolder() {
        super(null);
    }
}
