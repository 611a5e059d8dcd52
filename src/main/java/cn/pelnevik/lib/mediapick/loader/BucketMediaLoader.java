/*
 * Each load queries the media store's external files table on a new background thread, optionally
 * limited to one bucket, and deliver posts the resulting list back through the activity.
 * FolderListLoader shares FILES, selection and deliver, so both loaders apply the same type filter
 * and hand results over the same way.
 */
package cn.pelnevik.lib.mediapick.loader;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import cn.pelnevik.lib.mediapick.MediaPickConfig;
import cn.pelnevik.lib.mediapick.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's media files, newest first, of the types whose bits MediaPickConfig's column
 * count holds (1 image, 2 audio, 4 video; 7 all), off the main thread.
 */
public class BucketMediaLoader {
    /**
     * One table covers all media kinds, so images, audio and video come back from a single query
     * filtered by media_type.
     */
    static final Uri FILES = MediaStore.Files.getContentUri("external");
    protected final Activity activity;
    protected MediaLoadCallback callback;

    public BucketMediaLoader(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(MediaLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * -1 is the no-bucket marker; query checks for it before adding the bucket filter.
     */
    public void loadAll() {
        load(-1);
    }

    public void loadBucket(int bucketId) {
        load(bucketId);
    }

    private void load(final long bucketId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Java evaluates arguments left to right, so the callback is read before the query
                // runs. A callback set while a load is running is not used for that load.
                deliver(activity, callback, query(bucketId));
            }
        }).start();
    }

    static void deliver(final Activity activity, final MediaLoadCallback callback, final List<MediaItem> items) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Results are dropped when no callback is set or the activity is finishing.
                if (callback != null && !activity.isFinishing()) {
                    callback.onMediaLoaded(items);
                }
            }
        });
    }

    /**
     * The selection of the configured media types; their values are added to args.
     */
    static String selection(List<String> args) {
        // Bit i of the mask picks mediaTypes[i]. Example: mask 5 (binary 101) yields media_type IN
        // (?,?) with args "1" and "3", which are image and video.
        int mask = MediaPickConfig.getInstance().getColumnCount();
        int[] mediaTypes = {MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO,
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO};
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < mediaTypes.length; i++) {
            if ((mask & (1 << i)) != 0) {
                types.append(types.length() == 0 ? "?" : ",?");
                args.add(String.valueOf(mediaTypes[i]));
            }
        }
        return MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" + types + ") AND " + MediaStore.MediaColumns.SIZE + ">0";
    }

    private List<MediaItem> query(long bucketId) {
        List<MediaItem> items = new ArrayList<>();
        List<String> args = new ArrayList<>();
        String selection = selection(args);
        // The bucket argument is appended after the type arguments, so it matches the order of the
        // placeholders.
        if (bucketId != -1) {
            selection += " AND " + MediaStore.MediaColumns.BUCKET_ID + "=?";
            args.add(String.valueOf(bucketId));
        }
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DURATION};
        // Try-with-resources closes the cursor. The column indices read below follow the
        // projection order.
        try (Cursor cursor = activity.getContentResolver().query(FILES, projection, selection,
                args.toArray(new String[0]), MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                MediaItem item = new MediaItem();
                item.setId(cursor.getLong(0));
                item.setUri(cursor.getString(1));
                item.setName(cursor.getString(2));
                item.setMimeType(cursor.getString(3));
                item.setMediaType(cursor.getInt(4));
                // MediaItem stores size as an int, so larger values are clamped: a
                // 3,000,000,000-byte file records 2147483647.
                item.setSize((int) Math.min(Integer.MAX_VALUE, cursor.getLong(5)));
                item.setDate(cursor.getLong(6));
                item.setDuration(cursor.getLong(7));
                items.add(item);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return items;
    }
}
