package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.pelnevik.lib.views.comment.SuperEditText;

/**
 * The input bar of the assistant chat (CoverAssistantActivity): a SuperEditText that also reports
 * touches on its text field.
 */
public class ChatEditText extends SuperEditText {

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideKeyboard() {
        hideSoftInput();
    }

    public void setOnTouch(final OnEditTouchListener listener) {
        setTextTouchListener(listener == null ? null : listener::onEditTouched);
    }

    public interface OnEditTouchListener {
        void onEditTouched();
    }
}
