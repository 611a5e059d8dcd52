/*
 * Static file and storage helpers: deleting trees, reading image bounds, hashing names into file
 * names, resolving Uris to paths, guessing MIME types, reading package info and choosing
 * directories. Each directory getter goes through getAppDir or getPublicDir. Those prefer external
 * storage when it is mounted, fall back to internal storage, and create the directory when it is
 * missing.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件工具类
 *
 */
public class FileUtils2 {

    /**
     * 递归删除文件夹中的内容
     *
     * @param root    the File handle of the folder or file that you want to delete
     * @return true if the file or folder was cleared successfully
     */
    public static boolean deleteRecursively(Context context, File root) {
        // Children go first, because a directory must be empty before delete succeeds. The first
        // failure stops the walk and returns false, which can leave part of the tree already
        // deleted. The context argument is not used.
        if (root.isDirectory()) { // 文件夹
            final String[] entries = root.list();
            if (entries.length == 0) {
                return root.delete(); // 空文件夹
            }

            for (int i = 0; i < entries.length; ++i) {
                if (!deleteRecursively(context, new File(root, entries[i]))) {
                    return false;
                }
            }
            return root.delete();
        } else { // 文件
            return root.delete();
        }
    }

    /**
     * 获取Image的尺寸
     *
     * @return 宽与高
     */
    public static int[] getImageSize(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置为true，不去真正地解析位图而返回一个空位图，但可以获取到一些边框信息(如边框的高和宽等)
        options.inJustDecodeBounds = true;
        // Only the bounds are read, so no pixel memory is allocated. If the file cannot be
        // decoded, outWidth and outHeight are -1 and {-1, -1} is returned.
        BitmapFactory.decodeFile(imagePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        return new int[]{width, height};
    }

    /**
     * Null or empty names become "_". Otherwise each run of characters other than lowercase
     * letters, digits, underscore and hyphen collapses to one underscore, and the result is hashed
     * with MD5 into 32 lowercase hex characters. Example: "My File" becomes "_y_ile" before
     * hashing. If MD5 is unavailable, the unhashed sanitized name is returned.
     */
    public static String toSafeFileName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "_";
        }
        try {
            name = name.replaceAll("[^a-z0-9_-]{1,}", "_");
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] messageDigest = md5.digest(name.getBytes());
            return toHexString(messageDigest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return name;
    }

    private static String toHexString(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        int t;
        for (int i = 0; i < bytes.length; i++) {
            // Masking maps the signed byte to 0..255, and values below 16 get a leading zero so
            // every byte gives two digits: -1 gives "ff", and 10 gives "0a".
            t = bytes[i] & 0xFF;
            if (t < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(t));
        }
        return sb.toString();
    }

    /**
     * 根据Uri获取设备上的real path
     *
     * @return real path
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        // A content Uri resolves through the media DATA column of the first row, giving null when
        // there is no row or no such column. A file Uri gives its absolute path, and any other
        // scheme gives null.
        if ("content".equals(uri.getScheme())) {
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor c = context.getContentResolver().query(uri, filePathColumns, null, null, null);
            if (c != null) {
                try {
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(filePathColumns[0]);
                        if (columnIndex >= 0) {
                            path = c.getString(columnIndex);
                        }
                    }
                } finally {
                    c.close();
                }
            }
        } else if ("file".equals(uri.getScheme())) {
            path = new File(uri.getPath()).getAbsolutePath();
        }
        return path;
    }

    /**
     * 获取文件大小，文件不存在时创建空文件
     *
     * @throws IOException
     */
    public static long getFileSize(File file) throws IOException {
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            // available() on a freshly opened stream is taken as the size; a missing file gives 0.
            size = fis.available();
            fis.close();
        } else {
            file.createNewFile();
        }
        return size;
    }

    public static String getMimeType(String filePath) {
        // The extension after the last dot is upper-cased, so "clip.Mp4" gives "video/mp4". No
        // dot, or an unlisted extension, gives "".
        int dotPosition = filePath.lastIndexOf(".");
        if (dotPosition < 0) {
            return "";
        }
        String type = filePath.substring(dotPosition + 1).toUpperCase();
        if (type.equals("JPG") || type.equals("JPEG")) {
            return "image/jpeg";
        } else if (type.equals("GIF")) {
            return "image/gif";
        } else if (type.equals("PNG")) {
            return "image/png";
        } else if (type.equals("MP4")) {
            return "video/mp4";
        } else {
            return "";
        }
    }

    public static PackageInfo getPackageInfo(Context ctx) {
        PackageInfo pinfo = null;
        try {
            PackageManager manager = ctx.getPackageManager();
            String pkName = "com.aheading.news.langzhong";
            pinfo = manager.getPackageInfo(pkName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        // An empty PackageInfo replaces null so getVersionName can read the field without
        // throwing; versionName is then null.
        if (pinfo == null) {
            return new PackageInfo();
        }
        return pinfo;
    }

    public static final File getAdDir(Context ctx) {
        return getAppDir(ctx, "/ad");
    }

    public static final File getAudioDir(Context ctx) {
        return getAppDir(ctx, "/audio");
    }

    /**
     * Uses the app-specific external directory when storage is mounted and getExternalFilesDir
     * returns one. Otherwise the name is resolved under the internal filesDir, and a null name
     * means filesDir itself. The directory is created if it does not exist.
     */
    public static final File getAppDir(Context ctx, String appendName) {
        File f = null;
        if (isExternalMounted() && ctx.getExternalFilesDir(appendName) != null) {
            f = ctx.getExternalFilesDir(appendName);
        } else {
            f = ctx.getFilesDir();
            if (appendName != null) {
                f = new File(ctx.getFilesDir(), appendName);
            }
        }
        if (f != null && !f.exists()) {
            f.mkdirs();
        }
        return f;
    }

    public static final File getImageDir(Context ctx) {
        return getAppDir(ctx, "/image");
    }

    public static File getCoverImageDir(Context ctx) {
        return getAppDir(ctx, "/cover/image");
    }

    public static final File getRootDir(Context ctx) {
        return getAppDir(ctx, null);
    }

    public static final File getWebDir(Context ctx) {
        return getAppDir(ctx, "/web");
    }

    private static final File getPublicDir(Context ctx, String appendName) {
        File f = null;
        if (isExternalMounted()) {
            f = Environment.getExternalStoragePublicDirectory(appendName);
        } else {
            f = ctx.getFilesDir();
            if (appendName != null) {
                f = new File(ctx.getFilesDir(), appendName);
            }
        }
        if (f != null && !f.exists()) {
            f.mkdirs();
        }
        // If the public directory could not be created, the app-specific directory with the same
        // name is used instead.
        if (f == null || !f.exists()) {
            return getAppDir(ctx, appendName);
        }
        return f;
    }


    public static final File getCoverImageStorageDir(Context ctx) {
        return getPublicDir(ctx, "/cover/image");
    }


    public static final boolean isSdCardMounted() {
        // isSdCardMounted, isExternalMounted and isStorageMounted all compare the state with
        // "mounted" and give the same answer for a non-null state.
        return "mounted".equals(Environment.getExternalStorageState());
    }

    public static String getVersionName(Context ctx) {
        return getPackageInfo(ctx).versionName;
    }

    public static boolean isExternalMounted() {
        String state = Environment.getExternalStorageState();
        return "mounted".equals(state);
    }

    public static boolean isStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals("mounted");
    }

    /**
     * Creates any missing parent directories and the file, writes JPEG at quality 100, and returns
     * false on any exception instead of throwing.
     */
    public static boolean saveBitmapAsJpeg(String path, Bitmap bmp) {
        try {
            File f = new File(path);
            if (!f.exists()) {
                File parent = f.getParentFile();
                parent.mkdirs();
                f.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(f);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


}
