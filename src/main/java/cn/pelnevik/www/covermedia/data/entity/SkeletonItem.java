/*
 * Holds one int type code, set through the constructor or left at 0 by the no-argument one.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class SkeletonItem implements Serializable {
    private int type;

    public SkeletonItem() {
    }

    public SkeletonItem(int type) {
        this.type = type;
    }


    public int getType() {
        return type;
    }
}
