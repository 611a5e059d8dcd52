/*
 * Builds the folder list in one pass over the same media-type query that BucketMediaLoader uses.
 * Rows are grouped by bucket id on a background thread, and the result is handed over through
 * BucketMediaLoader.deliver.
 */
package cn.pelnevik.lib.mediapick.loader;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import cn.pelnevik.lib.mediapick.model.MediaItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the folders (buckets) holding media of the configured types, off the main thread. Each
 * folder is a MediaItem: id the bucket id, name its name, count its files, uri its newest file.
 */
public class FolderListLoader {
    protected final Activity activity;
    protected MediaLoadCallback callback;

    public FolderListLoader(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(MediaLoadCallback callback) {
        this.callback = callback;
    }

    public void reload() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BucketMediaLoader.deliver(activity, callback, query());
            }
        }).start();
    }

    private List<MediaItem> query() {
        // The map keeps insertion order, and rows arrive newest first. So the first row of each
        // bucket sets that folder's uri, and folders are listed by their newest file.
        Map<Long, MediaItem> folders = new LinkedHashMap<>();
        List<String> args = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DATA};
        try (Cursor cursor = activity.getContentResolver().query(BucketMediaLoader.FILES, projection,
                BucketMediaLoader.selection(args), args.toArray(new String[0]), MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                MediaItem folder = folders.get(cursor.getLong(0));
                if (folder == null) {
                    folder = new MediaItem();
                    folder.setId(cursor.getLong(0));
                    folder.setName(cursor.getString(1));
                    folder.setUri(cursor.getString(2));
                    folders.put(folder.getId(), folder);
                }
                // Counted once per row, the first row included: three rows of bucket 7 give count
                // 3.
                folder.setCount(folder.getCount() + 1);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return new ArrayList<>(folders.values());
    }
}
