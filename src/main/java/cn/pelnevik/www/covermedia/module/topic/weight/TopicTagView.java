/*
 * Tag chip that inflates view_topic_tag into itself and shows a shortened topic name over a
 * rounded outline background. The background is rebuilt after every layout pass, so its corner
 * radius always matches the height just measured.
 */
package cn.pelnevik.www.covermedia.module.topic.weight;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.www.covermedia.util.DisplayUtils;

import com.aheading.news.langzhong.R;

public class TopicTagView extends LinearLayout {

    @BindView(R.id.tv_topic_name)
    TextView title;

    public TopicTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to the chip, and
     * ButterKnife.bind then fills title from them.
     */
    public TopicTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_topic_tag, this);
        ButterKnife.bind(this);
    }

    /**
     * The single state entry means "not pressed", so the outline is drawn only while the chip is
     * not pressed. Half the height as the radius gives fully round ends; for example, a 60 px tall
     * chip gets a 30 px radius.
     */
    private void updateBackground() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke((int) DisplayUtils.dpToPxByApp(1.0F), 0xFFF6F8FD);
        drawable.setCornerRadius(getHeight() / 2f);
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, drawable);
        setBackground(stateListDrawable);
    }

    /**
     * The height is known only after layout, so the background is created here; each pass builds
     * new drawables even if the size has not changed.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateBackground();
    }

    /**
     * Names longer than 10 characters keep their first 10 characters plus "...", so a 12-character
     * name becomes 13 characters. A null name skips the cut and goes to setText unchanged.
     */
    public void setTopicName(String name) {
        if (name != null) {
            if (name.length() > 10) {
                name = name.substring(0, 10) + "...";
            }
        }
        title.setText(name);
        // The text width can change, so the chip is laid out again, and the following onLayout
        // rebuilds its background.
        title.requestLayout();
    }
}
