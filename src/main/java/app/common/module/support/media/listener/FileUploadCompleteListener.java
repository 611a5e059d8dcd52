/*
 * Lets implementers receive uploads through onFileUploadComplete, with onUploaded forwarding the
 * same list unchanged.
 */
package app.common.module.support.media.listener;

import java.util.List;

import app.base.common.media.pick.listener.UploadListener;

/**
 * An UploadListener told through onFileUploadComplete.
 */
public interface FileUploadCompleteListener<T> extends UploadListener<T> {
    void onFileUploadComplete(List<T> data);

    @Override
    default void onUploaded(List<T> list) {
        onFileUploadComplete(list);
    }
}
