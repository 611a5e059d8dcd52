/*
 * Builds a dialog from one layout that holds two alternative content areas, one with a title and
 * one without. The constructor flag picks the area once, and it is never switched afterwards. Text
 * set through setContentText goes into whichever area is active, and its gravity is chosen by
 * measuring the text against the dialog's inner width. Day or night backgrounds and dividers are
 * applied during construction. Each button listener is wrapped so that a click dismisses the
 * dialog, or cancels it when no listener was given, before the caller's code runs.
 */
package cn.pelnevik.www.covermedia.ui.widget;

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

import cn.pelnevik.www.covermedia.util.DisplayUtils;

import app.common.base.util.theme.NightModeUtils;

import com.aheading.news.langzhong.R;

/**
 * @brief 公用dialog
 * <p>
 * 包含标题、内容以及一个或两个按钮
 */
public class CommonDialog extends Dialog {
    private Context context;

    private RelativeLayout rootLayout;
    private LinearLayout backgroundLayout;
    private LinearLayout buttonLayout;

    private LinearLayout userLayout;

    private TextView titleText;
    private LinearLayout noTitleLayout;
    private TextView noTitleText;
    private LinearLayout withTitleLayout;
    private TextView contentValueText;
    private String contentText;

    private Button confirmButton;
    private Button cancelButton;

    private boolean hasTitle;

    /**
     * Calls cancel() rather than dismiss(), so any cancel listener registered on the Dialog also
     * fires.
     */
    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            cancel();
        }
    }

    /**
     * Dismisses first and then forwards the click. The wrapped listener is non-null because the
     * setters below only wrap non-null listeners.
     */
    private class ClickDismissListener implements View.OnClickListener {
        private View.OnClickListener listener;

        public ClickDismissListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            listener.onClick(v);
        }
    }

    /**
     * setContentView must come before bindViews so the lookups find the inflated views. hasTitle
     * must also be set first, since bindViews uses it to pick the visible content area.
     */
    public CommonDialog(Context context, boolean hasTitle) {
        super(context, R.style.MyTheme_CustomDialog);
        setContentView(R.layout.dialog_common);

        this.context = context;
        this.hasTitle = hasTitle;

        bindViews();
    }

    /**
     * Measures the text in a throwaway TextView, with width capped AT_MOST widthLimit and height
     * unbounded, so the result is the wrapped height in pixels. textSize is taken as pixels.
     */
    private int measureTextHeight(String text, float textSize, int widthLimit) {
        TextView tempText = new TextView(getContext());
        tempText.setText(text);
        tempText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        tempText.measure(View.MeasureSpec.makeMeasureSpec(widthLimit, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return tempText.getMeasuredHeight();
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.layout_all);

        backgroundLayout = findViewById(R.id.layout_background);

        userLayout = findViewById(R.id.layout_user);

        buttonLayout = findViewById(R.id.dialog_button);
        cancelButton = findViewById(R.id.button_cancel);
        confirmButton = findViewById(R.id.button_confirm);

        noTitleLayout = findViewById(R.id.layout_no_title);
        noTitleText = findViewById(R.id.content_no_title);

        withTitleLayout = findViewById(R.id.layout_with_title);
        titleText = findViewById(R.id.content_title);
        contentValueText = findViewById(R.id.content_value);

        if (hasTitle) {
            noTitleLayout.setVisibility(View.GONE);
            withTitleLayout.setVisibility(View.VISIBLE);
        } else {
            noTitleLayout.setVisibility(View.VISIBLE);
            withTitleLayout.setVisibility(View.GONE);
        }

        applyTheme();
    }

    //根据计算结果结果设置对齐方式
    private void applyContentGravity(TextView textView, String text) {
        //计算字体大小
        float textSize = DisplayUtils.dpToPxByApp(context.getResources().getDimension(R.dimen.XL));
        //计算内容文本区域宽度
        int widthLimit = (int) (DisplayUtils.dpToPxByApp(context.getResources().getDimension(R.dimen.dialog_width)) - DisplayUtils.dpToPxByApp(context.getResources().getDimension(R.dimen.dialog_content_margin_edge)) * 2);

        // Height of a short one-line sample, used as the unit for judging the real text's height.
        int heightOfSingleLine = measureTextHeight("cover", textSize, widthLimit);

        int heightOfTextValue = measureTextHeight(text, textSize, widthLimit);

        // The text is centered when its height is a multiple of the line height within 1 px, and
        // left-aligned otherwise. Example with a 40 px line: 40 or 80 gives remainder 0, so
        // centered; 100 gives remainder 20, so left-aligned. The > 0 check avoids a division by
        // zero.
        if (heightOfSingleLine > 0 && heightOfTextValue % heightOfSingleLine > 1) {
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        } else {
            textView.setGravity(Gravity.CENTER);
        }
    }

    /**
     * The same divider drawable serves both the content background and the button row, so the two
     * always match in style.
     */
    private void applyTheme() {
        Drawable divider;
        int buttonBackground;

        if (NightModeUtils.isNightMode(this.context)) {
            backgroundLayout.setBackgroundResource(R.drawable.dialog_bg_night);
            divider = context.getResources().getDrawable(R.drawable.dialog_divider_night);
            backgroundLayout.setDividerDrawable(divider);
            buttonBackground = R.drawable.dialog_button_bg_night;
        } else {
            backgroundLayout.setBackgroundResource(R.drawable.dialog_bg_day);
            divider = context.getResources().getDrawable(R.drawable.dialog_divider_day);
            backgroundLayout.setDividerDrawable(divider);
            buttonBackground = R.drawable.dialog_button_bg_day;
        }
        cancelButton.setBackgroundResource(buttonBackground);
        confirmButton.setBackgroundResource(buttonBackground);

        buttonLayout.setDividerDrawable(divider);
    }

    /**
     * 设置有标题模式下的标题，无标题模式下不做处理
     *
     * @param text 标题文字
     */
    public void setTitleText(String text) {
        if (!hasTitle) {
            return;
        }
        titleText.setText(text);
    }

    /**
     * 用于显示一些特殊样式的Content，比如添加自定义按钮。
     * 调用后layout_background区域将被隐藏，改为显示layout_user区域，
     * 但并不会销毁layout_background中的控件，如按钮设置操作也仍然有效。
     *
     * @param resId 填充到content_stub中的布局资源
     * @return 填充后的View；若已填充过，则返回content_stub_holder
     */
    public View inflateContent(int resId) {
        // A ViewStub removes itself from the hierarchy once inflated. On later calls findViewById
        // returns null and resId is ignored.
        backgroundLayout.setVisibility(View.GONE);

        userLayout.setVisibility(View.VISIBLE);
        ViewStub stub = (ViewStub) findViewById(R.id.content_stub);
        if (stub != null) {
            stub.setLayoutResource(resId);
            return stub.inflate();
        } else {
            return findViewById(R.id.content_stub_holder);
        }
    }

    public void setContentResId(int resId) {
        String content = context.getString(resId);
        contentText = content;
        setContentText(content);
    }

    public void setRootBackground(int resId) {

        if(rootLayout!=null) {
            rootLayout.setBackground(getContext().getResources().getDrawable(resId));
        }
    }

    /**
     * contentText is recorded for the check in show(). Gravity is recomputed on every call because
     * it depends on the text.
     */
    public void setContentText(String text) {
        contentText = text;
        TextView contentView = hasTitle ? contentValueText : noTitleText;
        contentView.setText(text);
        applyContentGravity(contentView, text);
    }

    @Override
    public void setTitle(int resId) {
        // Routed through setTitleText, so the call has no effect in no-title mode.
        setTitleText(context.getString(resId));
    }

    public void setConfirmListener(View.OnClickListener listener) {
        // Passing null as the text keeps the button's current label.
        setConfirmButton(null, listener);
    }

    /**
     * A null listener makes the button cancel the dialog. A null or empty text leaves the current
     * label unchanged.
     */
    public void setConfirmButton(String text, View.OnClickListener listener) {
        if (listener == null) {
            confirmButton.setOnClickListener(new CancelClickListener());
        } else {
            confirmButton.setOnClickListener(new ClickDismissListener(listener));
        }

        if (!TextUtils.isEmpty(text)) {
            confirmButton.setText(text);
        }
    }

    public void hideConfirmButton() {
        confirmButton.setVisibility(View.GONE);
    }

    /**
     * 向cancelButton设置事件，默认仅做cancel操作
     *
     * @param listener 取消按钮事件
     */
    public void setCancelListener(View.OnClickListener listener) {
        setCancelButton(null, listener);
    }

    /**
     * 设置取消按钮事件和及文字内容
     *
     * @param text     文字内容设置
     * @param listener 取消按钮事件设置
     */
    public void setCancelButton(String text, View.OnClickListener listener) {
        if (listener == null) {
            cancelButton.setOnClickListener(new CancelClickListener());
        } else {
            cancelButton.setOnClickListener(new ClickDismissListener(listener));
        }

        if (!TextUtils.isEmpty(text)) {
            cancelButton.setText(text);
        }
    }

    @Override
    public void show() {
        // Only the titled content view is hidden. In no-title mode the content view keeps its
        // visibility even when no text was set.
        if (TextUtils.isEmpty(contentText)) {
            contentValueText.setVisibility(View.GONE);
        }

        super.show();
    }
}
