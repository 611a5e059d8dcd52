/*
 * Reserves the height of a translucent status bar at the top of a layout, either as the view's
 * whole height or as top padding. The constructor reads the system status bar dimension, zeroes it
 * on API levels below KitKat or when StatusBarUtils reports a non-translucent bar, and then reads
 * use_type from XML. With use_type 0, onMeasure fixes the height; with 1, the view measures as a
 * RelativeLayout and gets top padding.
 */
package cn.pelnevik.lib.views.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.common.Styleable;
import app.common.util.StatusBarUtils;

public class StatusBarHeightPaddingView extends RelativeLayout {
    /**
     * Pixels reserved for the status bar. It stays 0 when the dimension lookup returns no resource
     * id on KitKat or newer.
     */
    private int statusBarHeight;
    private int useType; // 0 当单个View使用，1 说明当一个容器view的的填充的View

    public StatusBarHeightPaddingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStatusBarHeight(attrs);
    }

    private void initStatusBarHeight(AttributeSet attrs) {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }
        // This check runs after the lookup, so with a non-translucent status bar both modes
        // reserve 0 pixels.
        if (!StatusBarUtils.isStatusBarTranslucent()) {
            statusBarHeight = 0;
        }
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.StatusBarHeightView);
            useType = a.getInt(Styleable.StatusBarHeightView_use_type, 0);
            a.recycle();
        }
        if (useType == 1) {
            boolean fitsSystemWindows = false;
            // 如果Activity布局的最外层View设置了fitsSystemWindows属性，就不再添加顶部padding

            if ((getContext() instanceof Activity)) {
                ViewGroup activityContainer = ((Activity) getContext()).findViewById(android.R.id.content); // 获取activity的布局父容器
                // activity的布局父容器也表示开发者布局的最外层容器，就在这里面判断。
                if (activityContainer.getChildCount() > 0) {
                    ViewGroup contentView = (ViewGroup) activityContainer.getChildAt(0);
                    if (contentView != null)
                        fitsSystemWindows = contentView.getFitsSystemWindows();
                }
            }
            if (!fitsSystemWindows) {
                // Only the top padding changes; the left, right and bottom padding already set are
                // kept.
                setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores heightMeasureSpec, so even under match_parent the view is exactly
        // statusBarHeight tall. Children are not measured in this branch.
        if (useType == 0) {
            setMeasuredDimension(
                    getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
