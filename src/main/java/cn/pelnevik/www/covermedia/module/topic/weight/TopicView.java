/*
 * Horizontal row built from view_topic with a cover image and a topic name, both bound by
 * ButterKnife. Orientation is set before the layout is inflated into this view. The class only
 * builds and binds these views and sets no content on them. The two-argument constructor lets it
 * be created from XML.
 */
package cn.pelnevik.www.covermedia.module.topic.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aheading.news.langzhong.R;

public class TopicView extends LinearLayout {

    @BindView(R.id.iv_topic_cover)
    ImageView cover;

    @BindView(R.id.tv_topic_name)
    TextView name;


    public TopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_topic, this);
        ButterKnife.bind(this);
    }
}
