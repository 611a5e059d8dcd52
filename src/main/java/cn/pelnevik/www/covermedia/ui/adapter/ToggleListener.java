/*
 * Callback with one method that reports a boolean on/off change.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

public interface ToggleListener {
    void onChanged(boolean yes);
}
