/*
 * Reports soft-keyboard changes to a callback by watching the height of the activity's
 * android.R.id.content view on each global layout pass. The constructor registers this object as
 * the layout listener, but only when the activity and its content view are non-null. The first
 * nonzero height is kept as the closed-keyboard baseline. Each later change in height reports
 * isOpen and how far the view has shrunk below that baseline.
 */
package app.keyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private KeyboardStateCallback listener;

    public interface KeyboardStateCallback {
        void onKeyboardChanged(boolean isOpen, int height);
    }



    private View contentView;// 要监听的布局
    private int lastHeight;// 上一次的高度
    /**
     * Set once, on the first nonzero layout, and never updated afterwards; every offset is
     * measured against it.
     */
    private int baseHeight;// 第一次记录到的非0高度

    public KeyboardHeightListener(Activity activity) {
        if (activity == null) return;
        contentView = findContentView(activity);
        if (contentView != null) {
            attachListener();
        }
    }

    private void attachListener() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private View findContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public void setListener(KeyboardStateCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        boolean isOpen = true;
        int offset = 0;
        boolean canCache;

        // 当前布局的高度
        int currentHeight = contentView.getHeight();
        if (currentHeight == 0) return;// 忽略高度为0的回调

        // 将当前布局的高度, 与之前记录的高度进行比较
        if (lastHeight == 0) {
            lastHeight = currentHeight;
            baseHeight = currentHeight;
            canCache = false;
        } else if (lastHeight != currentHeight) {
            lastHeight = currentHeight;
            canCache = true;
        } else {
            canCache = false;
        }

        if (!canCache) return;

        // 当前高度等于基础高度时视为键盘未弹起, 否则偏移量为两者之差
        if (baseHeight == currentHeight) {
            isOpen = false;
        } else {
            // With baseHeight 2000 and currentHeight 1200, offset is 800 and isOpen stays true. A
            // height above the baseline gives a negative offset while isOpen is still true.
            offset = baseHeight - currentHeight;
        }

        KeyboardStateCallback listener = this.listener;
        if (listener == null) return;

        listener.onKeyboardChanged(isOpen, offset);
    }

}
