package cn.pelnevik.lib.common.ui.view.xphotoview.listener;

/**
 * Taps on a photo view.
 */
public interface OnSingleTabListener {
    void onSingleTap();

    void onLongPress();
}
