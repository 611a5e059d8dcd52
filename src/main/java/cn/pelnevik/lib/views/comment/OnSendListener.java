/*
 * Callback that receives the typed text and the sync flag and returns whether sending succeeded.
 */
package cn.pelnevik.lib.views.comment;

public interface OnSendListener {
    boolean onSend(String content,boolean sync);
}
