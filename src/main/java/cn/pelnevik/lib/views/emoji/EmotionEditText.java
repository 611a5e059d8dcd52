/*
 * EditText that turns emotion text into rendered emotions as the user types, and that also serves
 * as the click target of the emotion panel. An internal TextWatcher registered in the constructor
 * rewrites the text through EmotionManager after each change, then forwards all three callbacks to
 * one optional external watcher. Panel clicks either insert an entity's value at the cursor or
 * send a backspace key, and either way the change runs that rewrite.
 */
package cn.pelnevik.lib.views.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import cn.pelnevik.lib.common.data.entity.EmotionEntity;
import cn.pelnevik.lib.common.manager.EmotionManager;

public class EmotionEditText extends AppCompatEditText implements EmotionClickListener {
    private TextWatcher internalWatcher;
    private TextWatcher textListener;

    private int selectionStart;
    private int selectionEnd;

    public EmotionEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initWatcher();
    }

    private void initWatcher() {
        internalWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // 记录光标位置
                selectionStart = EmotionEditText.this.getSelectionStart();
                selectionEnd = getSelectionEnd();

                // Detached while setText runs because setText fires afterTextChanged again, which
                // would re-enter this method without end; it is attached again right after.
                removeTextChangedListener(internalWatcher);
                if (EmotionManager.hasEmotion(getText().toString())) {
                    // 替换表情文本
                    setText(EmotionManager.replaceWithEmotions(getContext(), getText().toString(), getLineHeight()));
                }

                // 恢复光标位置
                setSelection(selectionStart, selectionEnd);
                addTextChangedListener(internalWatcher);

                // 外部回调
                if (textListener != null) {
                    textListener.afterTextChanged(editable);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (textListener != null) {
                    textListener.beforeTextChanged(charSequence, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (textListener != null) {
                    textListener.onTextChanged(charSequence, start, before, count);
                }
            }
        };

        addTextChangedListener(internalWatcher);
    }

    @Override
    public void onEmotionClick(EmotionEntity emotionEntity) {
        if (emotionEntity == null) {
            return;
        }
        // Type codes match CoverEmotionEntity: 1 text and 2 image both insert their value, 3 sends
        // a backspace, and 0 empty and 4 GIF do nothing here.
        switch (emotionEntity.getType()) {
            case 1:
            case 2:
                getText().insert(getSelectionStart(), emotionEntity.getValue());
                break;
            case 3:
                // Only a key-down event is sent, which the EditText handles as one backspace at
                // the cursor.
                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                break;
            default:
                break;
        }
    }

    /**
     * Only one external watcher is kept; a later call replaces the earlier one.
     */
    public void setTextListener(TextWatcher textListener) {
        this.textListener = textListener;
    }
}
