/*
 * Header block for the community home screen: a titled section with a "more" link, two divider
 * lines and six topic tiles. The constructor inflates the layout into this view, binds the child
 * views and then sets the title. Tapping "more" opens TopicSetActivity.
 */
package cn.pelnevik.www.covermedia.module.community;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnevik.lib.common.aop.SingleClick;
import cn.pelnevik.www.covermedia.module.topic.weight.TopicView;
import cn.pelnevik.www.covermedia.ui.activity.TopicSetActivity;

import com.aheading.news.langzhong.R;

public class CommunityHomeHeaderView extends ConstraintLayout {

    @BindView(R.id.view_community_title_tag)
    View tag;

    @BindView(R.id.tv_community_title)
    TextView title;

    @BindView(R.id.tv_community_more)
    TextView more;

    @BindView(R.id.view_community_topic_line_1)
    View line1;

    @BindView(R.id.view_community_topic_line_2)
    View line2;

    /**
     * Six fixed tiles, and the array follows the order of the ids listed here, topic 1 first.
     */
    @BindViews({R.id.weight_community_topic_1
            , R.id.weight_community_topic_2
            , R.id.weight_community_topic_3
            , R.id.weight_community_topic_4
            , R.id.weight_community_topic_5
            , R.id.weight_community_topic_6})
    TopicView[] topics;


    public CommunityHomeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityHomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children directly. It must happen
        // before binding, or the required lookups would fail.
        inflate(context, R.layout.view_community_home_header, this);
        ButterKnife.bind(this);
        title.setText(R.string.community_home_header_title);
    }

    @SingleClick
    @OnClick(R.id.tv_community_more)
    public void onViewClick() {
        // The intent carries no extras and is started from the view's own context.
        Intent intent = new Intent(getContext(), TopicSetActivity.class);
        getContext().startActivity(intent);
    }


}
