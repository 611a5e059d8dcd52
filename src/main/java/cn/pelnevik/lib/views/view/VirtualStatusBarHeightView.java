/*
 * A StatusBarHeightView that supplies its own initialization. Its steps compute statusBarHeight
 * and use_type the same way the parent's do.
 */
package cn.pelnevik.lib.views.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import app.common.Styleable;
import app.common.util.StatusBarUtils;

public class VirtualStatusBarHeightView extends StatusBarHeightView {

    public VirtualStatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from the StatusBarHeightView constructor, before this class's constructor body runs.
     * It can therefore use only the state that View and StatusBarHeightView have already set up.
     */
    @Override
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
            setMinimumHeight(statusBarHeight);
        }
    }
}
