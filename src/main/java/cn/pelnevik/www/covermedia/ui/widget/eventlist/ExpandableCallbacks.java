/*
 * Hooks that EventListAdapter calls to create and bind header and child rows, and to report a
 * group expanding or collapsing; groupIndex is the group's position.
 */
package cn.pelnevik.www.covermedia.ui.widget.eventlist;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ExpandableCallbacks<T1, T2> {
    ExpandableItemHolder createGroupHolder(Context context, int groupIndex, ViewGroup view);

    RecyclerView.ViewHolder createChildHolder(Context context, int groupindex, ViewGroup view);

    void bindGroup(Context context, ExpandableItemHolder view, int groupIndex, T1 group);

    void bindChild(Context context, RecyclerView.ViewHolder view, int groupIndex, T2 item, int index);

    void onGroupCollapsed(int groupIndex);

    void onGroupExpanded(int groupindex);
}
