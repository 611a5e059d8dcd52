package cn.pelnevik.www.covermedia.util;

/**
 * A file name for a download URL: the MD5 of the URL plus the URL's file extension, if any.
 */
public class FileNameUtil {

    public static String toFileName(String url) {
        String name = FileUtils2.toSafeFileName(url);
        if (url == null) {
            return name;
        }
        String path = url.split("[?#]")[0];
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        if (dot > slash && path.length() - dot <= 6) {
            name += path.substring(dot);
        }
        return name;
    }
}
