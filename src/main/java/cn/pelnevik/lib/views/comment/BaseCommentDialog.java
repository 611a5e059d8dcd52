/*
 * Hosts a SuperEditText in a borderless translucent dialog fragment and lets subclasses fill it
 * from a typed data object. Callers set data and listeners, then call showCommentDialog.
 * onCreateView inflates the layout, passes data to bindData, applies the checkbox, dark mode and a
 * 200 character limit, and relays send and text-touch events to the stored listeners. Once the
 * view exists, the dialog window resizes for the keyboard, and the keyboard is raised after a
 * delay.
 */
package cn.pelnevik.lib.views.comment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.common.LayoutRes;
import app.common.ResIds;

@SuppressLint("ValidFragment")
public abstract class BaseCommentDialog<T> extends DialogFragment {

    private FragmentManager fragmentManager;
    protected SuperEditText superEditText;
    private SuperEditText.TextTouchListener touchListener;
    /**
     * Read only when onCreateView calls bindData, so setData must happen before the dialog builds
     * its view for the content to appear.
     */
    protected T data;
    private OnSendListener sendListener;
    private boolean checkBoxVisible;

    /**
     * Package-private and applied once in onCreateView; changing it afterwards does not restyle a
     * view that is already built.
     */
    boolean darkMode = false;

    public BaseCommentDialog(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public abstract void bindData(T data);

    public void setSendListener(OnSendListener sendListener) {
        this.sendListener = sendListener;
    }

    public void setTextTouchListener(SuperEditText.TextTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @SuppressLint("NewApi")
    public void showCommentDialog() {
        // Skips show while the fragment is attached, so repeated calls do not add a second dialog
        // under the "comment" tag.
        if (!this.isAdded()) {
            this.show(fragmentManager, "comment");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.comment_dialog, null);
        superEditText = view.findViewById(ResIds.content);
        bindData(data);
        superEditText.setCheckBoxVisible(checkBoxVisible);
        superEditText.setDark(darkMode);
        superEditText.setMaxLength(200);
        superEditText.setOnSendClick(new OnSendListener() {
            @Override
            public boolean onSend(String content, boolean sync) {
                boolean result = false;
                if (sendListener != null) {
                    result = sendListener.onSend(content, sync);
                }
                if (result) {
                    superEditText.setContent("");
                    dismiss();
                }
                return result;
            }
        });
        superEditText.setTextTouchListener(new SuperEditText.TextTouchListener() {
            @Override
            public void onTextTouched() {
                if (touchListener != null) {
                    touchListener.onTextTouched();
                }
            }
        });
        // The root only receives touches that no child consumed. SuperEditText's input box
        // consumes its own touches, so this fires for taps on the translucent area around it and
        // dismisses the dialog.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                BaseCommentDialog.this.dismiss();
                return true;
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        superEditText.requestFocus();
        // Runs 500 ms later through the view's message queue, after focus was requested above;
        // showKeyboard casts the context to an Activity and switches that Activity's window to
        // adjust-pan.
        superEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseCommentDialog.this.superEditText.showKeyboard();
            }
        }, 500L);
    }
}
