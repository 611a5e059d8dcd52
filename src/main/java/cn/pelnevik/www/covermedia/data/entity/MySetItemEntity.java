/*
 * Describes one item entry: a name, two int icon values for day and night, a last message, a
 * red-point flag and a list of detail entries. Name, icons and the flag have setters; the last
 * message and detail list only have getters, so they stay null unless filled from outside this
 * class.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class MySetItemEntity implements Serializable {
    private String itemName;
    private int iconDay;
    private int iconNight;
    private String lastMessage;
    private boolean showRedPoint;
    private List<MySetItemDetailEntity> itemDetailList;


    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setIconDay(int iconDay) {
        this.iconDay = iconDay;
    }

    public void setIconNight(int iconNight) {
        this.iconNight = iconNight;
    }

    public String getItemName() {
        return itemName;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public List<MySetItemDetailEntity> getItemDetailList() {
        return itemDetailList;
    }

    public int getIconDay() {
        return iconDay;
    }

    public int getIconNight() {
        return iconNight;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }
}
