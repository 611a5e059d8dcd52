/*
 * Shows a SuperEditText in a borderless translucent dialog and hands the outcome to a
 * CommentCallback. onCreateView inflates the input layout, wires sending to callback.onComplete
 * and lets the callback configure the editor through onEditTextReady. It then fills in any initial
 * content with the cursor at its end. Once the view is created, the dialog window resizes for the
 * keyboard, the inner edit text takes focus and the keyboard opens 100 ms later.
 */
package cn.pelnevik.lib.views.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.common.LayoutRes;
import app.common.ResIds;

/**
 * 评论对话框
 */
@SuppressLint("ValidFragment")
public class SimpleCommentDialog extends DialogFragment {
    private FragmentManager fragmentManager;
    private CommentCallback callback;
    /**
     * Applied only if non-empty, and only when the view is built, so it must be set before
     * showInputDialog.
     */
    private String initialContent;
    SuperEditText superEditText;

    public SimpleCommentDialog(FragmentManager fragmentManager, Context context) {
        this.fragmentManager = fragmentManager;
    }

    public void setCallback(CommentCallback callback) {
        this.callback = callback;
    }

    public void setInitialContent(String initialContent) {
        this.initialContent = initialContent;
    }

    @SuppressLint("NewApi")
    public void showInputDialog() {
        if (!isAdded()) {
            show(fragmentManager, "comment");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.lib_view_input_dialog, null);

        superEditText = view.findViewById(ResIds.content);
        // Turns off the edit text's own saved-state handling, so a recreated view does not restore
        // earlier text over initialContent.
        superEditText.getEmotionEditText().setSaveEnabled(false);
        superEditText.setOnSendClick(new OnSendListener() {
            @Override
            public boolean onSend(String content, boolean sync) {
                // Only a true result from onComplete clears the field and dismisses; a false
                // result or a missing callback leaves the dialog open with its text.
                boolean result = false;
                if (callback != null) {
                    result = callback.onComplete(content);
                }

                if (result) {
                    superEditText.setContent("");
                    dismiss();
                }

                return result;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });

        // Runs after the send listener is set but before initialContent is applied, so any content
        // the callback puts in is replaced whenever initialContent is non-empty.
        if (callback != null) {
            callback.onEditTextReady(superEditText);
        }

        if (!TextUtils.isEmpty(initialContent)) {
            superEditText.setContent(initialContent);
            // Places the cursor after the last character; for "hello" the selection index is 5.
            superEditText.getEmotionEditText().setSelection(initialContent.length());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        superEditText.getEmotionEditText().requestFocus();
        superEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                superEditText.showKeyboard();
            }
        }, 100L);
    }

    public interface CommentCallback {

        void onEditTextReady(SuperEditText editText);

        boolean onComplete(String text);
    }
}
