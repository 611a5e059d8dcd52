/*
 * Declares the operations a host offers for reading, offsetting, resetting and toggling an
 * AppBarLayout.
 */
package cn.pelnevik.www.covermedia.module.dynamic.appbar;

import com.google.android.material.appbar.AppBarLayout;

public interface AppBarController {
    boolean isExpanded();
    void resetScroll();
    void setOffset(int offset);
    AppBarLayout getAppBarLayout();
    void toggleAppBar();
}
