package app.base.common.media.pick.listener;

import java.util.List;

/**
 * Told when the picked files have been uploaded, with the items that are ready.
 */
public interface UploadListener<T> {
    void onUploaded(List<T> list);
}
