/*
 * Panel beneath an EmotionEditText that switches between the soft keyboard and an EmotionLayout
 * filled from EmotionManager.emotionTabs. The switch button flips keyboardMode, and refreshState
 * then shows one input, hides the other, and swaps the button icon for the current theme.
 * setEmotionEditText must be called before the keyboard is shown or hidden, because those calls
 * read the edit text for focus and window token. It also makes the edit text the target of panel
 * clicks.
 */
package cn.pelnevik.lib.views.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.common.LayoutRes;
import app.common.ResDrawables;
import app.common.ResIds;
import app.common.base.util.theme.NightModeUtils;

import cn.pelnevik.lib.common.manager.EmotionManager;

/**
 * 表情键盘
 */
public class EmotionPopuView extends FrameLayout {
    private ImageView switchButton;
    private EmotionLayout emotionLayout;
    private EmotionEditText editText;
    /**
     * When true, the emotion panel is showing, the soft keyboard is hidden and the button shows
     * the keyboard icon; false is the reverse.
     */
    private boolean keyboardMode = false;

    public EmotionPopuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initView(context);
    }

    /**
     * 初始化布局
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.emotion_popu_layout, null);
        switchButton = (ImageView) view.findViewById(ResIds.imageView_switch);
        emotionLayout = (EmotionLayout) view.findViewById(ResIds.emotionLayout);

        emotionLayout.setDataList(EmotionManager.emotionTabs);
        emotionLayout.setOnEmotionClick(editText);

        switchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleMode();
            }
        });

        addView(view);
    }

    /**
     * 刷新按钮状态，刷新界面状态
     */
    private void refreshState() {
        // Makes the whole view visible in both modes, since reset and hideIfNotKeyboardMode leave
        // it GONE.
        setVisibility(View.VISIBLE);
        if (keyboardMode) {
            if (NightModeUtils.isNightMode(getContext())) {
                switchButton.setImageResource(ResDrawables.ic_keyboard_night);
            } else {
                switchButton.setImageResource(ResDrawables.ic_keyboard_day);
            }

            hideKeyboard();
            showEmotionPanel();
        } else {
            if (NightModeUtils.isNightMode(getContext())) {
                switchButton.setImageResource(ResDrawables.ic_emotion_night);
            } else {
                switchButton.setImageResource(ResDrawables.ic_emotion_day);
            }

            showKeyboard();
            hideEmotionPanel();
        }
    }

    private void toggleMode() {
        keyboardMode = !keyboardMode;
        refreshState();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void hideEmotionPanel() {
        emotionLayout.setVisibility(View.GONE);
    }

    /**
     * 重置表情键盘
     */
    public void reset() {
        // Leaves keyboardMode false, so the next toggle opens the emotion panel.
        keyboardMode = false;
        setVisibility(View.GONE);
        hideKeyboard();
        hideEmotionPanel();
    }

    /**
     * 非emotionKeyboard模式则隐藏键盘。
     */
    public void hideIfNotKeyboardMode(boolean force) {
        // In emotion-panel mode this does nothing and the panel stays open.
        if (!keyboardMode) {
            setVisibility(View.GONE);
            hideKeyboard();
            hideEmotionPanel();
        }
    }

    public void showKeyboard() {
        // Focus is forced onto the edit text before asking for the keyboard, because showSoftInput
        // acts on the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void showEmotionPanel() {
        emotionLayout.setVisibility(View.VISIBLE);
    }

    public void showEmotionMode() {
        keyboardMode = true;
        toggleMode();
    }

    public void setEmotionEditText(EmotionEditText editText) {
        this.editText = editText;
        // Rewires each EmotionView built in initView so that panel clicks land in this edit text.
        emotionLayout.setOnEmotionClick(editText);
    }
}
