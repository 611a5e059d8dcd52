/*
 * Lets implementers handle only onUploadComplete: the default onUploaded from UploadListener
 * passes the uploaded list straight to it.
 */
package ext.core.base.ui.media.callback;

import java.util.List;

import app.base.common.media.pick.listener.UploadListener;

/**
 * An UploadListener told through onUploadComplete.
 */
public interface OnFileUploadCompleteListener<T> extends UploadListener<T> {
    void onUploadComplete(List<T> list);

    @Override
    default void onUploaded(List<T> list) {
        onUploadComplete(list);
    }
}
