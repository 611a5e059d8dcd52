/*
 * Supplies a RecordManager.Where value to code that records statistics.
 */
package cn.pelnevik.www.covermedia.callback;

import cn.pelnevik.www.covermedia.record.RecordManager;

/**
 * 提供统计时，WhereProvider
 */
public interface WhereProvider {

    RecordManager.Where getWhere();

}
