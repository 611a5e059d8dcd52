package cn.pelnevik.www.covermedia.ui.widget.eventlist;

import android.util.SparseArray;

/**
 * The groups of the expandable list, keyed and ordered by group position.
 */
public class GroupItemList<T1, T2> {
    private final SparseArray<ExpandableGroup<T1, T2>> groups = new SparseArray<>();

    public GroupItemList() {
    }

    /** A copy holding copies of the other list's groups. */
    public GroupItemList(GroupItemList<T1, T2> other) {
        if (other != null) {
            for (int i = 0; i < other.groups.size(); i++) {
                groups.put(other.groups.keyAt(i), new ExpandableGroup<>(other.groups.valueAt(i)));
            }
        }
    }

    public SparseArray<ExpandableGroup<T1, T2>> getGroups() {
        return groups;
    }

    /** Adds an empty group at this position (replacing one that is there) and returns it. */
    public ExpandableGroup<T1, T2> addGroup(int groupPosition) {
        ExpandableGroup<T1, T2> group = new ExpandableGroup<>(groupPosition);
        groups.put(groupPosition, group);
        return group;
    }

    /** The group at this position; an empty one is added when there is none yet. */
    public ExpandableGroup<T1, T2> getGroup(int groupPosition) {
        ExpandableGroup<T1, T2> group = groups.get(groupPosition);
        if (group == null) {
            group = addGroup(groupPosition);
        }
        return group;
    }

    /** Row of the group's header in the flattened list, or -1 when the group is not here. */
    public int getFlatPosition(ExpandableGroup<T1, T2> group) {
        int position = 0;
        for (int i = 0; i < groups.size(); i++) {
            ExpandableGroup<T1, T2> current = groups.valueAt(i);
            if (current == group) {
                return position;
            }
            position += current.getRowCount();
        }
        return -1;
    }

    public int indexOf(ExpandableGroup<T1, T2> group) {
        return getFlatPosition(group);
    }
}
