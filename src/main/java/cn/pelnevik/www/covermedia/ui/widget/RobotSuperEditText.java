package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.pelnevik.lib.views.comment.SuperEditText;
import cn.pelnevik.www.covermedia.callback.EmotionCallback;

/**
 * The robot chat's input bar: a SuperEditText whose emotion panel sends the picked emotion as a
 * message of its own instead of typing it into the text.
 */
public class RobotSuperEditText extends SuperEditText {

    public RobotSuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSendEmotion(final EmotionCallback callback) {
        getEmotionLayout().setOnEmotionClick(callback == null ? null : callback::onEmotionSelected);
    }
}
