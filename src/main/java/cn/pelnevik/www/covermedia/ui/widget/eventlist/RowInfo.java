/*
 * Describes one flat row found by findRow; hasRow stays false past the last row, and childIndex is
 * -1 for header rows.
 */
package cn.pelnevik.www.covermedia.ui.widget.eventlist;

public class RowInfo<T1, T2> {
    int groupPosition;
    boolean isGroup;
    int childIndex;
    boolean hasRow = false;
    ExpandableGroup<T1,T2> group;

    public int getGroupPosition() {
        return groupPosition;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public boolean isGroupRow() {
        return isGroup;
    }
}
