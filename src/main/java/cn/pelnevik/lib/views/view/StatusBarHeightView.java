/*
 * A spacer that takes the height of a translucent status bar. Construction computes
 * statusBarHeight and reads use_type. In type 0, onMeasure fixes the view's height to that value;
 * in type 1, RelativeLayout measures the children with that value as the minimum height.
 * Subclasses can replace initStatusBarHeight, which runs from the constructor.
 */
package cn.pelnevik.lib.views.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.common.Styleable;
import app.common.util.StatusBarUtils;

/**
 * 如果有透明状态栏,自动填充状态栏高度
 */
public class StatusBarHeightView extends RelativeLayout {
    /**
     * Protected so that a subclass overriding initStatusBarHeight can set it, and onMeasure then
     * reads the subclass's value.
     */
    protected int statusBarHeight;
    protected int useType; // 0 当单个View使用，1 说明当一个容器view的的填充的View

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStatusBarHeight(attrs);
    }

    protected void initStatusBarHeight(AttributeSet attrs) {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }
        if (!StatusBarUtils.isStatusBarTranslucent()) {
            statusBarHeight = 0;
        }
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.StatusBarHeightView);
            useType = a.getInt(Styleable.StatusBarHeightView_use_type, 0);
            a.recycle();
        }
        if (useType == 1) {
            // Because this is only a minimum, the container can still grow taller than the status
            // bar to fit its children.
            setMinimumHeight(statusBarHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (useType == 0) {
            setMeasuredDimension(
                    getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
