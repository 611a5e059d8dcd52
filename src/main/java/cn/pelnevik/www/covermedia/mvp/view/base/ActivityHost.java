/*
 * Exposes the hosting Activity, typed as whatever subclass the caller assigns it to.
 */
package cn.pelnevik.www.covermedia.mvp.view.base;

import android.app.Activity;

public interface ActivityHost {
    <T extends Activity> T getActivity();
}
