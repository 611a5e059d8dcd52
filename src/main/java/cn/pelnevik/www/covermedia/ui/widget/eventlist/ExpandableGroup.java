package cn.pelnevik.www.covermedia.ui.widget.eventlist;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the expandable list: its header item and its children. As rows it counts one for
 * the header plus one per child.
 */
public class ExpandableGroup<T1, T2> {
    private final int groupPosition;
    private T1 groupItem;
    private final List<T2> children = new ArrayList<>();

    public ExpandableGroup(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    /** A copy with the same header and its own list of the same children. */
    public ExpandableGroup(ExpandableGroup<T1, T2> other) {
        this.groupPosition = other.groupPosition;
        this.groupItem = other.groupItem;
        this.children.addAll(other.children);
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public T1 getGroupItem() {
        return groupItem;
    }

    public ExpandableGroup<T1, T2> setHeader(T1 header) {
        this.groupItem = header;
        return this;
    }

    public ExpandableGroup<T1, T2> setTitle(T1 title) {
        return setHeader(title);
    }

    public int getChildCount() {
        return children.size();
    }

    /** Header row plus child rows. */
    public int getRowCount() {
        return children.size() + 1;
    }

    public int getItemCount() {
        return getRowCount();
    }

    public T2 getChild(int index) {
        return children.get(index);
    }

    public void addItem(T2 child) {
        children.add(child);
    }

    public void addChildren(List<? extends T2> newChildren) {
        children.addAll(newChildren);
    }

    public void removeChild(int index) {
        children.remove(index);
    }

    public void clearChildren() {
        children.clear();
    }
}
