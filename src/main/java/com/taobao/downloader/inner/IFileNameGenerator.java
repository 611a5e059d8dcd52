package com.taobao.downloader.inner;

/**
 * Names the local file of a request that gives no name.
 */
public interface IFileNameGenerator {
    String generate(String url);
}
