/*
 * Shows groups and their children as one flat RecyclerView list and tracks the single expanded
 * group. Each group takes a header row and then its child rows, in the key order of the groups
 * collection. findRow maps a flat position back to its group and child, and view types carry the
 * group's index for onCreateViewHolder. Creating and binding rows, and reacting to expand or
 * collapse, go to the ExpandableCallbacks set by setCallbacks. Bound header holders are told when
 * their group changes state.
 */
package cn.pelnevik.www.covermedia.ui.widget.eventlist;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class EventListAdapter<T1, T2> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Until this is set, rows get empty placeholder views and bindRow does nothing.
     */
    private ExpandableCallbacks callbacks;
    protected GroupItemList<T1, T2> groups;
    /**
     * Maps each bound header holder to its group position; weak keys let holders that are no
     * longer referenced drop out without being removed here.
     */
    protected Map<AsyncExpandableListView.OnGroupToggleListener, Integer> holderGroupMap;
    /**
     * Group position of the open group, or -1 when none is open.
     */
    protected int expandedGroup;
    protected Context context;
    private static String TAG = "cn.pelnevik.www.covermedia.ui.widget.eventlist.a";

    public EventListAdapter(Context c){
        this.context = c;
        groups = new GroupItemList<T1,T2>();
        holderGroupMap = new WeakHashMap<>();
        expandedGroup = -1;
    }

    /**
     * Walks the groups in key order, counting one header row and then getRowCount() - 1 child rows
     * per group. With row counts 3 and 1, position 0 is group A's header, 1 and 2 are its children
     * 0 and 1, and 3 is group B's header. A position past the last row returns hasRow false.
     */
    private RowInfo<T1,T2> findRow(int flatItemPosition) {
        int position = 0;
        ExpandableGroup<T1,T2> group;
        RowInfo<T1,T2> info = new RowInfo<>();
        groupLoop:for(int i=0; i<groups.getGroups().size();i++) {
            int groupkey = groups.getGroups().keyAt(i);
            group = groups.getGroups().get(groupkey);
            if(position == flatItemPosition) {
                info.hasRow = true;
                info.isGroup = true;
                info.groupPosition = group.getGroupPosition();
                info.group = group;
                info.childIndex = -1;
                break;
            } else {
                position++;
                for(int childIndex = 0; childIndex < group.getRowCount() - 1; childIndex++) {
                    if (position == flatItemPosition) {
                        info.hasRow = true;
                        info.isGroup = false;
                        info.groupPosition = group.getGroupPosition();
                        info.group = group;
                        info.childIndex = childIndex;
                        break groupLoop;
                    }
                    position++;
                }
            }
        }
        return info;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Returned when no callbacks are set or a callback creates no holder, so RecyclerView
        // never gets null.
        RecyclerView.ViewHolder invalidItem = new RecyclerView.ViewHolder(
                new View(context)) {
            @Override
            public String toString() {
                return "Invalid Item, view type: " + viewType;
            }
        };
        if(callbacks == null) {
            Log.e(TAG, "Call to makeRow without an adapter installed");
            return invalidItem;
        }

        RecyclerView.ViewHolder holder;
        if (viewType <= 0) {
            // A type of 0 or below is the negated index, e.g. -2 means the group at index 2.
            int keyAt = groups.getGroups().keyAt(0 - viewType);
            ExpandableGroup<T1,T2> group = groups.getGroups().get(keyAt);
            int groupPosition = group.getGroupPosition();
            holder = callbacks.createGroupHolder(context, groupPosition, parent);
        } else {
            // Child types start at 10, so type 12 also means the group at index 2.
            int keyAt = groups.getGroups().keyAt(viewType - 10);
            ExpandableGroup<T1,T2> group = groups.getGroups().get(keyAt);
            int groupPosition = group.getGroupPosition();
            holder = callbacks.createChildHolder(context, groupPosition, parent);
        }
        if(holder == null) {
            holder = invalidItem;
        }
        return holder;
    }

    private RowInfo<T1,T2> bindRow(RecyclerView.ViewHolder holder, int position) {
        if (callbacks == null) {
            return null;
        }
        RowInfo<T1,T2> row = findRow(position);
        if(!row.hasRow) {
            return null;
        }
        if (row.isGroup) {
            // Header holders must be ExpandableItemHolder instances, as this cast and the map
            // below require.
            callbacks.bindGroup(context, (ExpandableItemHolder) holder,row.groupPosition, row.group.getGroupItem());
        } else {
            T2 item = row.group.getChild(row.childIndex);
            callbacks.bindChild(context, holder, row.groupPosition, item, row.getChildIndex());
        }
        if (row.isGroupRow()) {
            // Rebinding a holder to another group replaces its entry, so each holder reports only
            // for the group it shows now.
            holderGroupMap.put((ExpandableItemHolder) holder, row.getGroupPosition());
        }
        return row;
    }

    private void expandGroup(int groupPosition) {
        // Set first so that collapseOthers sees this group as open and collapses every other
        // group; that call also sends this group's headers onCurrentGroupClosing.
        expandedGroup = groupPosition;
        for (AsyncExpandableListView.OnGroupToggleListener holder : holderGroupMap.keySet()) {
            int groupid = holderGroupMap.get(holder);
            if (groupid == groupPosition) {
                holder.onGroupExpanded();
            }
        }
        callbacks.onGroupExpanded(groupPosition);
        collapseOthers(groupPosition);
    }

    protected void addChildren(int groupPosition, List<? extends T2> children) {
        ExpandableGroup<T1,T2> group = groups.getGroup(groupPosition);
        // Row count and flat position are taken before adding, so new rows go right after the
        // group's old last row: a group at flat position 3 with 3 rows gets children from 6.
        int groupsize = group.getRowCount();
        int groupIndex = groups.getFlatPosition(group);
        group.addChildren(children);
        notifyItemRangeInserted(groupIndex + groupsize, children.size());
    }

    protected void collapseGroup(int group) {
        callbacks.onGroupCollapsed(group);
        // Only closing the open group resets expandedGroup; closing another group leaves it as is.
        if(group == expandedGroup) {
            expandedGroup = -1;
        }
        for (AsyncExpandableListView.OnGroupToggleListener holder : holderGroupMap.keySet()) {
            int groupid = holderGroupMap.get(holder);
            if (groupid == group) {
                holder.onGroupCollapsed();
            }
        }
    }

    /**
     * Returns false and does nothing unless groupPosition is the open group.
     */
    protected boolean collapseOthers(int groupPosition) {
        if(expandedGroup < 0) {
            return false;
        }

        if(groupPosition == expandedGroup) {
            for (AsyncExpandableListView.OnGroupToggleListener holder : holderGroupMap.keySet()) {
                int groupid = holderGroupMap.get(holder);
                if (groupid == expandedGroup) {
                    holder.onCurrentGroupClosing();
                }
            }

            // Treats group positions as keys: every key other than groupPosition is collapsed,
            // whether or not it was open.
            for(int i=0; i< groups.getGroups().size();i++) {
                int groupKey = groups.getGroups().keyAt(i);
                if(groupKey == groupPosition) {
                    continue;
                }
                collapseGroup(groupKey);
            }
            return true;
        }
        return false;
    }

    protected void toggleGroup(int groupPosition) {
        if(groupPosition == expandedGroup) {
            collapseGroup(groupPosition);
        } else {
            expandGroup(groupPosition);
        }
    }

    protected void removeChildren(int index) {
        ExpandableGroup<T1,T2> group = groups.getGroup(index);
        // Counted before clearing, so the removed range starts just after the header row.
        int groupsize = group.getChildCount();
        int groupindex = groups.getFlatPosition(group);
        group.clearChildren();
        notifyItemRangeRemoved(groupindex+1, groupsize);
    }

    protected void setCallbacks(ExpandableCallbacks<T1,T2> b) {
        callbacks = b;
    }

    public void setGroups(GroupItemList<T1,T2> groups) {
        this.groups = new GroupItemList<>(groups);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int numrows = 0;
        for (int i = 0; i < groups.getGroups().size(); ++i) {
            int key = groups.getGroups().keyAt(i);
            ExpandableGroup<T1,T2> group = groups.getGroups().get(key);
            numrows += group.getRowCount();
        }
        return numrows;
    }

    // Group rows use view types 0 or below, child rows 10 and above
    @Override
    public int getItemViewType(int position) {
        RowInfo<T1,T2> row = findRow(position);
        if (row.hasRow) {
            if (row.isGroup) {
                // The index of the group's key within the collection goes into the type, not the
                // key itself; this needs each group's position to equal its key.
                int groupposition = groups.getGroups().indexOfKey(row.groupPosition);
                return 0 - groupposition;
            } else {
                int groupposition = groups.getGroups().indexOfKey(row.groupPosition);
                return 10 + groupposition;
            }
        }
        Log.e(TAG, "Invalid row passed to getItemViewType: " + position);
        return 0;
    }

    public static class PlaceholderHolder extends RecyclerView.ViewHolder {
        public PlaceholderHolder(View itemView) {
            super(itemView);
        }
    }
}
