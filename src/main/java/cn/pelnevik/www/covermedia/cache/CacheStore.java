package cn.pelnevik.www.covermedia.cache;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：
 * 应用程序全局缓存管理，供内部一般数据存放操作
 * <p>
 * Features:
 * Application global cache management, for storing internal general data
 */

public class CacheStore {
    /**
     * Plain static maps shared process-wide; callers must keep reads and writes on one thread,
     * since nothing here synchronizes them.
     */
    public static @SuppressLint("UseSparseArrays")
    Map<Long, Integer> counts = new HashMap<>();
    public static @SuppressLint("UseSparseArrays")
    Map<Long, Integer> lastValues = new HashMap<>();
    /**
     * Boxed Boolean, so it is null rather than false until assigned.
     */
    public static Boolean loaded;
}
