/*
 * Holds a start and end index pair. EmotionManager fills it from regex matches with end exclusive,
 * so end minus start is the matched name's length.
 */
package cn.pelnevik.lib.common.data.entity;

import java.io.Serializable;

public class EmotionPosition implements Serializable {
    private int start;
    private int end;

    public EmotionPosition() {
    }

    public EmotionPosition(int start, int end) {
        this.start = start;
        this.end = end;
    }


    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
