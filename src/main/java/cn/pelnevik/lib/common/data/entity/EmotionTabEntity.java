/*
 * Holds one tab of the emotion panel: its items, an int tabType and a name. EmotionManager.init
 * builds a single such tab with type 0, an empty name and EmotionEntity items.
 */
package cn.pelnevik.lib.common.data.entity;

import java.io.Serializable;
import java.util.List;

public class EmotionTabEntity implements Serializable {
    private List<Object> dataList;
    private int tabType;
    private String name;

    public EmotionTabEntity() {
    }

    public EmotionTabEntity(List<Object> dataList, int tabType, String name) {
        this.dataList = dataList;
        this.tabType = tabType;
        this.name = name;
    }


    public List<Object> getDataList() {
        return dataList;
    }

    public int getTabType() {
        return tabType;
    }

    public String getName() {
        return name;
    }
}
