/*
 * Gives Robolectric tests a media store with real files behind it. It registers a ContentProvider
 * at MediaStore's authority that keeps rows in one in-memory SQLite table. It copies three sample
 * files into public folders and inserts one row per file through the app's content resolver, so
 * the app's queries find them. Provider answers every URI from the same table, and install must
 * run before any code reads the media store.
 */
package cn.pelnevik.www.covermedia;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The device's media store under Robolectric: a provider at MediaStore's authority keeping the rows of
 * content://media/external/file in SQLite (so the app's selection and order apply), and the sample files
 * of stubs/server/files/media copied into two folders (buckets), as a camera and screenshots would.
 */
public final class MediaStoreHost {
    /**
     * Only the static members are used, so no instance is made.
     */
    private MediaStoreHost() {
    }

    /**
     * Every URI maps to the table "files": query, delete and update ignore the URI, and insert
     * only appends the new row's id to it.
     */
    public static class Provider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path makes SQLite keep the database in memory, so the rows last only as long
            // as this provider instance.
            db = SQLiteDatabase.create(null);
            // The column names match the MediaStore constants that install puts into each row.
            // AUTOINCREMENT gives a fresh table the ids 1, 2 and 3 in insert order.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                    + " mime_type TEXT, media_type INTEGER, _size INTEGER, date_added INTEGER, duration INTEGER,"
                    + " bucket_id INTEGER, bucket_display_name TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Selection, arguments and order reach SQLite unchanged, so the app's WHERE and ORDER
            // BY clauses run exactly as it wrote them; grouping and having stay null.
            return db.query("files", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that
            // value is appended as it is.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("files", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("files", values, selection, args);
        }
    }

    /** Puts the sample photos (red in DCIM/Camera, blue in Pictures/Screenshots) and video (DCIM/Camera) on the device, oldest first. */
    public static File[] install() throws IOException {
        // Registers the provider under MediaStore.AUTHORITY, so the resolver insert below reaches
        // it; it must come before the first insert.
        Robolectric.setupContentProvider(Provider.class, MediaStore.AUTHORITY);
        // Each entry holds the name, MIME type, media_type (1 and 3 are MediaStore's image and
        // video values), duration in milliseconds, public directory and sub-folder.
        String[][] media = {{"red.jpg", "image/jpeg", "1", "0", Environment.DIRECTORY_DCIM, "Camera"},
                {"blue.jpg", "image/jpeg", "1", "0", Environment.DIRECTORY_PICTURES, "Screenshots"},
                {"clip.mp4", "video/mp4", "3", "2000", Environment.DIRECTORY_DCIM, "Camera"}};
        File[] files = new File[media.length];
        // Seconds, not milliseconds, one minute back. Row i gets added + i, so red is added, blue
        // is added + 1 and clip is added + 2; ordered newest first they come out clip, blue, red.
        long added = System.currentTimeMillis() / 1000 - 60;
        for (int i = 0; i < media.length; i++) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(media[i][4]), media[i][5]);
            // The result is ignored: a folder left by an earlier run already exists, and that is
            // fine.
            dir.mkdirs();
            files[i] = new File(dir, media[i][0]);
            // The source path is relative to the working directory. REPLACE_EXISTING lets a second
            // install overwrite the files from the first.
            Files.copy(new File("stubs/server/files/media", media[i][0]).toPath(), files[i].toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            ContentValues row = new ContentValues();
            row.put(MediaStore.MediaColumns.DATA, files[i].getAbsolutePath());
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, media[i][0]);
            row.put(MediaStore.MediaColumns.MIME_TYPE, media[i][1]);
            row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, Integer.parseInt(media[i][2]));
            // Read after the copy, so the row holds the copied file's real byte count.
            row.put(MediaStore.MediaColumns.SIZE, files[i].length());
            row.put(MediaStore.MediaColumns.DATE_ADDED, added + i);
            row.put(MediaStore.Video.VideoColumns.DURATION, Long.parseLong(media[i][3]));
            // The lowercased absolute path of the folder is hashed, so red.jpg and clip.mp4 share
            // one bucket id under DCIM/Camera and blue.jpg gets another.
            row.put(MediaStore.MediaColumns.BUCKET_ID, dir.getAbsolutePath().toLowerCase().hashCode());
            row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, media[i][5]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
        }
        // In insertion order: red, blue, clip.
        return files;
    }
}
