package com.taobao.downloader.impl;

import android.text.TextUtils;

import com.taobao.downloader.inner.IFileNameGenerator;
import com.taobao.downloader.util.Md5Util;

/**
 * The last segment of the URL's path, or the URL's MD5 when the path has none.
 */
public class DefaultFileNameGenerator implements IFileNameGenerator {
    @Override
    public String generate(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(name) ? Md5Util.getMd5(url) : name;
    }
}
