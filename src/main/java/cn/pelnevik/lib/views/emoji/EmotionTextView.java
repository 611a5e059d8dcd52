package cn.pelnevik.lib.views.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.pelnevik.lib.common.manager.EmotionManager;

/**
 * A TextView that shows the emotion codes in its text as their images, sized to the line height.
 */
public class EmotionTextView extends AppCompatTextView {

    public EmotionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) {
            text = "";
        }
        super.setText(EmotionManager.convertEmotions(getContext(), text, getLineHeight()), type);
    }
}
