/*
 * Holds a fixed pair of int bounds, start and end, read through getters; nothing enforces an order
 * between them.
 */
package cn.pelnevik.fuction.player.ctrl.model;

public class Range {
    private int start;
    private int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }
}
