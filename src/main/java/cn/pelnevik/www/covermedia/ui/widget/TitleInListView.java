package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

/**
 * List section header with an optional left marker, a title and an optional right text control.
 * Colors come from theme attributes.
 */
public class TitleInListView extends LinearLayout {

    @BindView(R.id.left_control)
    View mLeftCtrlView;

    @BindView(R.id.right_control)
    TextView mRightCtrlView;

    @BindView(R.id.title)
    TextView mTitleTextView;

    private boolean withLeft, withRight;
    private String title, rightText;
    private Drawable rightIcon;

    /**
     * Attributes must be read before initView, because initView applies the fields they fill.
     */
    public TitleInListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        /*
        initialize view
         */
        readAttributes(context, attrs);
        initView();
    }

    /**
     * read xml attributes
     *
     * @param context current context
     * @param attrs   view attributes
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Both visibility flags default to true when the attribute is absent. Title and right text
        // stay null when unset. The array is recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, com.aheading.news.langzhong.R.styleable.TitleInListView);
        withLeft = a.getBoolean(6, true);
        withRight = a.getBoolean(7, true);
        title = a.getString(4);
        rightText = a.getString(3);

        a.recycle();
    }

    /**
     * initialize view
     */
    private void initView() {
        // Binding has to follow inflation, because the bound views live in the inflated layout.
        // Every setter below needs them to be non-null.
        inflate(getContext(), R.layout.vw_title_in_list, this);
        ButterKnife.bind(this);
        setTitle(title);
        setTitleClr(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b1));
        setLeftClr(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.r5));
        setWithLeft(withLeft);
        setRightClr(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b4));
        setRightText(rightText);
        setWithRight(withRight);
    }

    /**
     * set left control view color
     *
     * @param color color value
     */
    public void setLeftClr(int color) {
        mLeftCtrlView.setBackgroundColor(color);
    }

    /**
     * set right control view click event
     *
     * @param o click event
     */
    public void setRightClickEvent(OnClickListener o) {
        mRightCtrlView.setOnClickListener(o);
    }

    /**
     * set right control text color
     *
     * @param color color value
     */
    public void setRightClr(int color) {
        mRightCtrlView.setTextColor(color);
    }

    /**
     * set right control icon
     *
     * @param iconResId drawable resource id
     */
    public void setRightIcon(int iconResId) {
        // Bounds come from the drawable's minimum size, because setCompoundDrawables draws nothing
        // for a drawable without bounds.
        rightIcon = getResources().getDrawable(iconResId);
        rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
        mRightCtrlView.setCompoundDrawables(null, null, rightIcon, null);
    }

    /**
     * set right control text
     *
     * @param text text
     */
    public void setRightText(String text) {
        rightText = text;
        mRightCtrlView.setText(rightText);
    }

    /**
     * set title text
     *
     * @param text title text
     */
    public void setTitle(String text) {
        title = text;
        mTitleTextView.setText(title);
    }

    /**
     * set title color
     *
     * @param color color value
     */
    public void setTitleClr(int color) {
        mTitleTextView.setTextColor(color);
    }

    /**
     * show/hide left control view
     *
     * @param withLeft boolean value
     */
    public void setWithLeft(boolean withLeft) {
        this.withLeft = withLeft;
        // GONE rather than INVISIBLE, so a hidden control gives up its space.
        mLeftCtrlView.setVisibility(withLeft ? VISIBLE : GONE);
    }

    /**
     * show/hide right control view
     *
     * @param withRight boolean value
     */
    public void setWithRight(boolean withRight) {
        this.withRight = withRight;
        mRightCtrlView.setVisibility(withRight ? VISIBLE : GONE);
    }
}
