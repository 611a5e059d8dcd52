/*
 * Removes the progress overlay only while overlayShown is true, then clears the flag so repeat
 * calls do nothing.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import cn.pelnevik.lib.views.view.AuxViewManager;

public class OverlayActivity extends BaseActivity {
    private boolean overlayShown = false;
    public void dismissOverlay() {
        if (overlayShown) {
            AuxViewManager.getInstance().removeProgressView(this);
            overlayShown = false;
        }
    }
}
