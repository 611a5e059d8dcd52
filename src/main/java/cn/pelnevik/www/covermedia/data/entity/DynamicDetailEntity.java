/*
 * Wraps the dynamicInfo item returned for one dynamic's detail.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class DynamicDetailEntity implements Serializable {
    private DynamicItemEntity dynamicInfo;


    public DynamicItemEntity getDynamicInfo() {
        return dynamicInfo;
    }
}
