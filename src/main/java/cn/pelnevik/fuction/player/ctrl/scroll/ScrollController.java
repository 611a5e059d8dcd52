/*
 * Declares the operations a scroll-driven player controller offers: scroll events, target and
 * current position lookup, selection, stop, release, reset and back presses.
 */
package cn.pelnevik.fuction.player.ctrl.scroll;

public interface ScrollController {

    void onScrolled();

    int findTargetPosition(int orientation);

    void onScrollStateChanged(int scrollState);

    void stop();

    void release();

    int getCurrentPosition();

    void selectPosition(int position);

    void reset();

    boolean onBackPressed();

}
