package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.net.Uri;

/**
 * The file path behind a content or file Uri, as FileUtils2 finds it.
 */
public class FilePathUtils {

    public static String getPath(Context context, Uri uri) {
        return FileUtils2.getPathFromUri(context, uri);
    }

    public static String getPathFromDocumentUri(Context context, Uri uri) {
        return FileUtils2.getPathFromUri(context, uri);
    }
}
