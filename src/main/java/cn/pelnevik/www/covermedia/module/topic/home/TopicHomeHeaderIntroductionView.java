package cn.pelnevik.www.covermedia.module.topic.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.module.topic.introduction.TopicIntroductionActivity;
import cn.pelnevik.www.covermedia.record.RecordManager;

import java.util.HashMap;

/**
 * The topic home page's activity bar: the short rule of the topic. It shows only when the topic
 * has a rule, and a tap opens the full rule in the introduction screen.
 */
public class TopicHomeHeaderIntroductionView extends FrameLayout {

    private final TextView text;
    private Topic topic;

    public TopicHomeHeaderIntroductionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        addView(text);
        setOnClickListener(v -> {
            if (topic == null || TextUtils.isEmpty(topic.getRule())) {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("topicId", topic.getTopic_id());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_ACTIVITY_IN_TOPIC_HOMEPAGE, params);
            TopicIntroductionActivity.start(getContext(), topic.getRule());
        });
    }

    public void bindTopic(Topic topic) {
        this.topic = topic;
        if (topic == null || TextUtils.isEmpty(topic.getRule())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        text.setText(TextUtils.isEmpty(topic.getRule_simple()) ? topic.getRule() : topic.getRule_simple());
    }
}
