/*
 * A fluent builder that opens MediaPickActivity for a result and passes picker options through the
 * shared MediaPickConfig singleton, not through the Intent. Building with from() resets that
 * singleton first. Each setter then writes straight into it, and startForResult launches the
 * activity. Options set on the builder therefore stay in place only until the next builder is
 * created, because its constructor resets the config again.
 */
package cn.pelnevik.lib.mediapick;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.pelnevik.lib.mediapick.model.MediaItem;
import cn.pelnevik.lib.mediapick.ui.MediaPickActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public class MediaPickBuilder {

    /**
     * Held weakly, so the builder does not keep a finished Activity alive. Once it has been
     * collected, startForResult does nothing.
     */
    private final WeakReference<Activity> activityRef;

    /**
     * When the builder is made through from(Activity) this wraps null, and the launch goes through
     * the activity.
     */
    private final WeakReference<Fragment> fragmentRef;

    private MediaPickBuilder(Activity activity) {
        this(activity, null);
    }

    private MediaPickBuilder(Activity activity, Fragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
        // The reset happens here, so any options left over from an earlier picker session are
        // cleared before the new setters run.
        MediaPickConfig.getInstance().reset();
    }

    public static MediaPickBuilder from(Activity activity) {
        return new MediaPickBuilder(activity);
    }

    public MediaPickBuilder startForResult(int requestCode) {
        final Activity activity = activityRef.get();
        // If the Activity is gone, no Intent is built and the builder is returned unchanged, so a
        // chained call does not fail.
        if (activity == null) {
            return this;
        }
        Intent intent = new Intent(activity, MediaPickActivity.class);
        Fragment fragment = fragmentRef.get();
        // Launching from the fragment delivers the result to the fragment's onActivityResult
        // instead of the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
        return this;
    }

    /**
     * The list is appended to the selection and replaces the image list. A null list throws.
     */
    public MediaPickBuilder setSelected(List<MediaItem> list){
        MediaPickConfig.getInstance().addAllSelected(list);
        MediaPickConfig.getInstance().setImages(list);
        return this;
    }

    public MediaPickBuilder enablePreview(boolean enable) {
        MediaPickConfig.getInstance().setPreview(enable);
        return this;
    }

    public MediaPickBuilder setMaxImageCount(int count) {
        MediaPickConfig.getInstance().setMaxImageCount(count);
        return this;
    }

    public MediaPickBuilder setMaxVideoCount(int count) {
        MediaPickConfig.getInstance().setMaxVideoCount(count);
        return this;
    }

    public MediaPickBuilder setImageSizeLimit(int imageSizeLimit) {
        MediaPickConfig.getInstance().setImageSizeLimit(imageSizeLimit);
        return this;
    }

    public MediaPickBuilder setMinImageCount(int count) {
        MediaPickConfig.getInstance().setMinImageCount(count);
        return this;
    }

    public MediaPickBuilder setMaxImageSize(int count) {
        MediaPickConfig.getInstance().setMaxImageSize(count);
        return this;
    }

    public MediaPickBuilder setMaxTotal(int count) {
        MediaPickConfig.getInstance().setMaxTotal(count);
        return this;
    }

    public MediaPickBuilder setColumnCount(int count) {
        MediaPickConfig.getInstance().setColumnCount(count);
        return this;
    }

    public MediaPickBuilder setSpanCount(int count) {
        MediaPickConfig.getInstance().setSpanCount(count);
        return this;
    }

}
