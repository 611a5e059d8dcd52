/*
 * Declares no members; all its behavior is inherited from ReporterCacheItem.
 */
package cn.pelnevik.www.covermedia.reporter;

import app.res.ids.ReporterCacheItem;

public class ReporterBaseComponent extends ReporterCacheItem {
}
