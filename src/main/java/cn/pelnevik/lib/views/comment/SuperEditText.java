/*
 * Composite input bar that inflates its own layout with an emotion text field, a switch icon, a
 * send button, an optional sync checkbox and an emotion panel. A single flag, emotionShown,
 * decides whether the switch shows the emotion or the keyboard icon, and whether the soft keyboard
 * or the panel is visible; toggleEmotion flips it and updateInputMode applies it. The send button
 * reports the current text and the checkbox state to an OnSendListener, while touches on the text
 * field close the panel and notify a TextTouchListener. Colors follow the system night mode at
 * construction and can be forced with setDark.
 */
package cn.pelnevik.lib.views.comment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnevik.lib.common.manager.EmotionManager;
import cn.pelnevik.lib.views.emoji.EmotionEditText;
import cn.pelnevik.lib.views.emoji.EmotionLayout;

import app.common.LayoutRes;
import app.common.base.res.ResBackgrounds;
import app.common.base.res.ResColors;
import app.common.ResDrawables;
import app.common.ResIds;
import app.common.base.util.theme.NightModeUtils;

public class SuperEditText extends RelativeLayout {

    protected ImageView switchView;
    protected TextView sendTextView;
    protected EmotionLayout emotionLayout;
    protected EmotionEditText editText;
    protected RelativeLayout boxEdit;
    protected CheckBox checkBox;
    protected LinearLayout synLayout;
    protected View rootView;

    private OnSendListener onSendListener;
    private TextTouchListener textTouchListener;
    /**
     * True while the emotion panel takes the keyboard's place; starts false, matching the panel
     * being hidden at the end of init.
     */
    private boolean emotionShown=false;


    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Must run first, because every following step reads the views it looks up.
        initViews();
        updateSwitchIcon();
        updateEditBackground();

        // Consume touches on the input box so they do not reach the views behind it
        boxEdit.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        switchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEmotion();
            }
        });

        sendTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendListener != null) {
                    // sync is true only when the checkbox exists, is visible and is checked; a
                    // hidden but checked box still sends false. The return value of onSend is
                    // ignored here, so clearing the text is left to the listener.
                    if(checkBox!=null && checkBox.getVisibility()==View.VISIBLE && checkBox.isChecked())
                        onSendListener.onSend(getContent(),true);
                    else
                        onSendListener.onSend(getContent(),false);
                }
            }
        });

        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the text while the panel is open flips the flag back to false, which
                // raises the keyboard and hides the panel. Returning false lets the EditText still
                // handle the touch for focus and cursor placement.
                if (isEmotionVisible()) {
                    toggleEmotion();
                }
                if (textTouchListener != null) {
                    textTouchListener.onTextTouched();
                }
                return false;
            }
        });

        hideEmotionLayout();
    }

    private boolean isEmotionVisible() {
        return emotionLayout.getVisibility() == VISIBLE;
    }

    private void updateEditBackground() {
        if (NightModeUtils.isNightMode(getContext())){
            editText.setBackgroundResource(ResBackgrounds.emotion_edit_bg_night);
        }else{
            editText.setBackgroundResource(ResBackgrounds.emotion_edit_bg_day);
        }
    }

    private void updateSwitchIcon() {
        // The icon shows the mode a tap switches to: the emotion icon while the keyboard is in use
        // and the keyboard icon while the panel is up. Each has a night or day variant chosen by
        // NightModeUtils.
        if (!emotionShown) {
            if (NightModeUtils.isNightMode(getContext())){
                switchView.setImageResource(ResDrawables.ic_emotion_night);
            }else{
                switchView.setImageResource(ResDrawables.ic_emotion_day);
            }
        } else {
            if (NightModeUtils.isNightMode(getContext())){
                switchView.setImageResource(ResDrawables.ic_keyboard_night);
            }else{
                switchView.setImageResource(ResDrawables.ic_keyboard_day);
            }
        }
    }

    private void toggleEmotion() {
        emotionShown = !emotionShown;
        updateSwitchIcon();
        updateInputMode();
    }

    public void hideSoftInput() {
        // Requires the view's context to be an Activity, otherwise the cast throws
        // ClassCastException; it resets that Activity's window to adjust-resize before hiding the
        // keyboard.
        Activity activity = (Activity) getContext();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void hideEmotionLayout() {
        emotionLayout.setVisibility(View.GONE);
    }

    public String getContent() {
        return editText.getText().toString();
    }

    public EmotionEditText getEmotionEditText() {
        return editText;
    }

    public EmotionLayout getEmotionLayout() {
        return emotionLayout;
    }

    public ImageView getImageViewSwitch() {
        return switchView;
    }

    public OnSendListener getOnSendClick() {
        return onSendListener;
    }

    public TextView getTextViewSend() {
        return sendTextView;
    }

    protected void initViews() {
        // Attaches the inflated layout to this view itself, so rootView is this container and
        // every lookup below searches its children.
        rootView = LayoutInflater.from(getContext()).inflate(LayoutRes.lib_super_edit_text, this, true);
        boxEdit = rootView.findViewById(ResIds.box_edit);
        switchView = rootView.findViewById(ResIds.imageView_switch);
        sendTextView = rootView.findViewById(ResIds.textView_send);
        emotionLayout = rootView.findViewById(ResIds.emotionLayout);
        editText = rootView.findViewById(ResIds.emotion_editText);
        checkBox = rootView.findViewById(ResIds.check);
        synLayout = rootView.findViewById(ResIds.ll_syn);

        loadEmotionData();
        emotionLayout.setOnEmotionClick(editText);
    }

    protected void updateInputMode() {
        // When false, the keyboard comes up and the panel is removed at once. When true, the
        // keyboard is hidden first and the panel is shown 100 ms later through the main looper.
        if (!emotionShown) {
            showKeyboard();
            hideEmotionLayout();
        } else {
            hideSoftInput();
            showEmotionLayoutDelayed();
        }
    }

    public void showKeyboard() {
        Activity activity = (Activity) getContext();
        // Same Activity precondition as hideSoftInput; switches the Activity's window to
        // adjust-pan, and SHOW_IMPLICIT marks the request as not explicitly made by the user.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void loadEmotionData() {
        if (emotionLayout != null) {
            // Initializes EmotionManager with this view's context each time before reading its
            // emotionTabs; skipped while the panel is absent.
            EmotionManager.init(getContext());
            emotionLayout.setDataList(EmotionManager.emotionTabs);
        }
    }

    public void showEmotionLayoutDelayed() {
        // Posts to the main looper, so the panel becomes visible on the UI thread 100 ms after the
        // call.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                emotionLayout.setVisibility(View.VISIBLE);
            }
        }, 100L);
    }

    public void setCheckBoxVisible(boolean visible) {
        // A missing checkbox in the layout makes this a no-op; hiding uses GONE, so the box takes
        // no space.
        if(checkBox!=null)
            checkBox.setVisibility(visible?VISIBLE:GONE);
    }

    public void setContent(String content) {
        editText.setText(content);
    }

    public void setDark(boolean dark) {
        // Forces night or day colors regardless of system night mode, overriding the background
        // set in init; the switch icon still depends on emotionShown.
        if (dark) {
            if (!emotionShown) {
                switchView.setImageResource(ResDrawables.ic_emotion_night);
            } else {
                switchView.setImageResource(ResDrawables.ic_keyboard_night);
            }

            sendTextView.setTextColor(getContext().getResources().getColor(ResColors.b2_night));
            editText.setBackgroundResource(ResBackgrounds.emotion_edit_bg_night);
            editText.setTextColor(getContext().getResources().getColor(ResColors.b2_night));
            editText.setHintTextColor(getContext().getResources().getColor(ResColors.b4_night));
            boxEdit.setBackgroundColor(getContext().getResources().getColor(ResColors.g4_night));

            if (synLayout != null)
                synLayout.setBackgroundColor(getContext().getResources().getColor(ResColors.g4_night));

            // Without a checkbox, only its text color is skipped, because every other view has
            // already been styled at this point.
            if (checkBox == null)
                return;
            checkBox.setTextColor(getContext().getResources().getColor(ResColors.b2_night));
        } else {
            if (!emotionShown) {
                switchView.setImageResource(ResDrawables.ic_emotion_day);
            } else {
                switchView.setImageResource(ResDrawables.ic_keyboard_day);
            }

            sendTextView.setTextColor(getContext().getResources().getColor(ResColors.b2_day));
            editText.setBackgroundResource(ResBackgrounds.emotion_edit_bg_day);
            editText.setTextColor(getContext().getResources().getColor(ResColors.b2_day));
            editText.setHintTextColor(getContext().getResources().getColor(ResColors.b4_day));
            boxEdit.setBackgroundColor(getContext().getResources().getColor(ResColors.emotion_bg_day));

            if (synLayout != null)
                synLayout.setBackgroundColor(getContext().getResources().getColor(ResColors.emotion_bg_day));

            if (checkBox == null)
                return;
            checkBox.setTextColor(getContext().getResources().getColor(ResColors.b2_day));
        }
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setMaxLength(int maxLength) {
        if (editText != null) {
            // Replaces any filters already on the edit text with one LengthFilter; with 200, input
            // beyond the 200th character is cut off.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    public void setOnSendClick(OnSendListener listener) {
        onSendListener = listener;
    }

    public void setShowEmotion(boolean value) {
        // Only sets the flag; the icon and input mode are not updated until the next toggle or
        // setDark call.
        emotionShown = value;
    }

    public void setTextTouchListener(TextTouchListener textTouchListener) {
        this.textTouchListener = textTouchListener;
    }

    public interface TextTouchListener {
        void onTextTouched();
    }
}
