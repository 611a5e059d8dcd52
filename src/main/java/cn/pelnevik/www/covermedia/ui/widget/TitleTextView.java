package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

/**
 * Title row with a divider and a short strip. Each of them becomes visible once its color is set.
 * The text position is a RelativeLayout rule verb.
 */
public class TitleTextView extends RelativeLayout {
    
    private int align = RelativeLayout.CENTER_HORIZONTAL;

    @BindView(R.id.text)
    TextView mText;

    @BindView(R.id.divider)
    View mDivider;

    @BindView(R.id.strip)
    View mStrip;

    public TitleTextView(Context context) { // 在xml中没有设置属性时调用
        super(context);
        applyAttributes(null);
    }
    
    public TitleTextView(Context context, int align) {
        super(context);
        this.align = align;
        applyAttributes(null);
    }

    /**
     * 主要完成对View的初始化工作。
     * @param ats the attributes of the XML tag that is inflating the view.
     */
    public void applyAttributes(AttributeSet ats) {
        if (ats != null) {
            TypedArray a = getContext().obtainStyledAttributes(ats, com.aheading.news.langzhong.R.styleable.TitleTextView);
            // XML values 0, 1 and 2 map to ALIGN_PARENT_LEFT, CENTER_HORIZONTAL and ALIGN_PARENT_RIGHT. Any
            // other value is used unchanged as the rule verb.
            align = a.getInt(0, 0);
            if (align == 0)
                align = RelativeLayout.ALIGN_PARENT_LEFT;
            else if (align == 1)
                align = RelativeLayout.CENTER_HORIZONTAL;
            else if (align == 2)
                align = RelativeLayout.ALIGN_PARENT_RIGHT;
            a.recycle();
        }

        LayoutInflater.from(getContext()).inflate(R.layout.vw_title_textview, this);
        ButterKnife.bind(this);

        // The rule can only be added after binding, because mText and its layout params exist only
        // once the layout is inflated.
        LayoutParams params = (LayoutParams) mText.getLayoutParams();
        params.addRule(align);
    }

    /**
     * 设置分割线的颜色。
     * @param clr color value
     */
    public void setDividerColor(int clr) {
        mDivider.setBackgroundColor(clr);
        mDivider.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题图标
     * @param drawable 标题图标 为空时隐藏标题图标
     */
    public void setLogo(Drawable drawable) {
        mText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The padding is 5 pixels, not dp, and it is applied even when drawable is null.
        mText.setCompoundDrawablePadding(5);
     }

    /**
     * 设置短线的颜色。
     * @param clr color value
     */
    public void setStripColor(int clr) {
        mStrip.setBackgroundColor(clr);
        mStrip.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题position。
     * @param align RelativeLayout rule verb
     */
    public void setTextAlign(int align) {
        // addRule adds to the existing rules and does not clear an earlier alignment verb.
        LayoutParams params = (LayoutParams) mText.getLayoutParams();
        params.addRule(align);
    }

    /**
     * 设置标题字体颜色。
     * @param clr color value
     */
    public void setTextColor(int clr) {
        mText.setTextColor(clr);
    }

    /**
     * 设置标题字体大小。
     * @param spSize text size in sp
     */
    public void setTextSizeSp(int spSize) {
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, spSize);
    }

    /**
     * 设置标题文字。
     * @param title string to show as a title
     */
    public void setTitle(String title) {
        mText.setText(title);
        // Setting a title also resets the color to the theme's b1 attribute. To keep a custom
        // color, call setTextColor after setTitle.
        mText.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b1));
    }
}
