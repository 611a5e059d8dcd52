/*
 * Builds a two-button message dialog from one shared layout. It shows either a title-plus-message
 * area or a message-only area, depending on the hasTitle flag fixed at construction. The
 * constructor inflates the layout, then initViews binds the views, toggles the two areas and
 * applies the day drawables, so every setter assumes those fields are set. Callers then set the
 * message, title and buttons, and setMessage also measures the text to choose centred or left
 * alignment. inflateContent replaces the standard text area with a caller's layout.
 */
package cn.pelnevik.lib.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnevik.lib.common.R;
import cn.pelnevik.lib.common.utils.DensityUtils;

public class CustomDialog extends Dialog {

    private RelativeLayout allLayout;
    private LinearLayout backgroundLayout;
    private LinearLayout userLayout;
    private LinearLayout buttonLayout;
    private Button cancelButton;
    private Button confirmButton;
    private LinearLayout noTitleLayout;
    private TextView noTitleText;
    private LinearLayout titleLayout;
    private TextView titleText;
    private TextView valueText;
    private Context context;

    /**
     * Decides which text view receives the message and whether setTitleText has any effect. It
     * cannot change after construction.
     */
    private boolean hasTitle;

    public CustomDialog(Context context, boolean hasTitle) {
        super(context, R.style.MyTheme_CustomDialog);
        setContentView(R.layout.lib_dialog_common);
        this.context = context;
        this.hasTitle = hasTitle;
        initViews();
    }

    /**
     * Returns the height a throwaway TextView needs for value at fontSize. An AT_MOST width lets
     * the text wrap at width, and an UNSPECIFIED height lets the view grow to fit all its lines.
     */
    private int measureTextHeight(String value, float fontSize, int width) {
        TextView mTextView = new TextView(getContext());
        mTextView.setText(value);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        mTextView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return mTextView.getMeasuredHeight();
    }

    private void initViews() {
        allLayout = findViewById(R.id.lib_layout_all);
        backgroundLayout = findViewById(R.id.lib_layout_background);
        userLayout = findViewById(R.id.lib_layout_user);
        buttonLayout = findViewById(R.id.lib_dialog_button);
        cancelButton = findViewById(R.id.lib_button_cancel);
        confirmButton = findViewById(R.id.lib_button_confirm);
        noTitleLayout = findViewById(R.id.lib_layout_no_title);
        noTitleText = findViewById(R.id.lib_content_no_title);
        titleLayout = findViewById(R.id.lib_layout_with_title);
        titleText = findViewById(R.id.lib_content_title);
        valueText = findViewById(R.id.lib_content_value);
        if (hasTitle) {
            noTitleLayout.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            noTitleLayout.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.GONE);
        }
        applyTheme();
    }

    // 多行内容左对齐，单行内容居中
    private void adjustGravity(TextView textView, String value) {
        float fontSize = DensityUtils.dpToPx(context.getResources().getDimension(R.dimen.XL), context);
        int width = (int) (DensityUtils.dpToPx(context.getResources().getDimension(R.dimen.dialog_width), context) - DensityUtils.dpToPx(context.getResources().getDimension(R.dimen.dialog_content_margin_edge), context) * 2);
        int lineHeight = measureTextHeight("sample", fontSize, width);
        int contentHeight = measureTextHeight(value, fontSize, width);
        // A one-line sample gives the line height, and the content is left aligned when its height
        // leaves a remainder above 1 pixel against that height. With lineHeight 40, content 40
        // leaves 0 and stays centred, while content 75 leaves 35 and is left aligned. A zero
        // lineHeight also centres.
        textView.setGravity(lineHeight > 0 && (contentHeight % lineHeight) > 1 ? Gravity.LEFT | Gravity.CENTER_VERTICAL : Gravity.CENTER);
    }

    private void applyTheme() {
        int bgId = R.drawable.lib_dialog_bg_day;
        int bId = R.drawable.lib_dialog_divider_day;
        int bgbutton = R.drawable.lib_dialog_button_bg_day;

        backgroundLayout.setBackgroundResource(bgId);
        Drawable drawable = context.getResources().getDrawable(bId);
        backgroundLayout.setDividerDrawable(drawable);
        cancelButton.setBackgroundResource(bgbutton);
        confirmButton.setBackgroundResource(bgbutton);
        buttonLayout.setDividerDrawable(drawable);
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.setCancelButton(null, listener);
    }

    /**
     * A null listener makes the button cancel the dialog; otherwise the dialog is dismissed before
     * the listener runs. Null or empty text keeps the layout's label.
     */
    public void setCancelButton(String text, View.OnClickListener listener) {
        if (listener == null) {
            cancelButton.setOnClickListener(new CancelClickListener());
        } else {
            cancelButton.setOnClickListener(new DismissClickListener(listener));
        }

        if (!TextUtils.isEmpty(text)) {
            cancelButton.setText(text);
        }
    }

    public void setMessageRes(int message) {
        setMessage(context.getString(message));
    }

    public void setMessage(String message) {
        TextView textView = null;
        if (hasTitle)
            textView = valueText;
        else textView = noTitleText;
        textView.setText(message);
        adjustGravity(textView, message);
    }

    public void setConfirmListener(final View.OnClickListener listener) {
        setConfirmButton(null, listener);
    }

    /**
     * Works like setCancelButton for the confirm button, so a null listener here also cancels the
     * dialog.
     */
    public void setConfirmButton(String text, View.OnClickListener listener) {
        if (listener == null) {
            confirmButton.setOnClickListener(new CancelClickListener());
        } else {
            confirmButton.setOnClickListener(new DismissClickListener(listener));
        }

        if (!TextUtils.isEmpty(text)) {
            confirmButton.setText(text);
        }
    }

    public void setTitleText(String title) {
        // Without the title area, the title is dropped with no error.
        if (!hasTitle) return;
        titleText.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitleText(context.getString(titleId));
    }

    /**
     * Hides the standard message area and inflates layoutId into the stub. A ViewStub removes
     * itself once inflated, so a second call finds no stub and returns the existing
     * lib_content_stub_holder view instead of inflating again.
     */
    public View inflateContent(int layoutId) {
        backgroundLayout.setVisibility(View.GONE);
        userLayout.setVisibility(View.VISIBLE);
        ViewStub stub = (ViewStub) findViewById(R.id.lib_content_stub);
        if (stub != null) {
            stub.setLayoutResource(layoutId);
            return stub.inflate();
        }
        return findViewById(R.id.lib_content_stub_holder);
    }

    private class DismissClickListener implements View.OnClickListener {

        public DismissClickListener(View.OnClickListener listener) {
            clickListener = listener;
        }

        private View.OnClickListener clickListener;

        @Override
        public void onClick(View v) {
            // The dialog is dismissed before the wrapped listener runs.
            dismiss();
            clickListener.onClick(v);
        }
    }

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // cancel() also fires any OnCancelListener set on the dialog before dismissing it.
            cancel();
        }
    }
}
