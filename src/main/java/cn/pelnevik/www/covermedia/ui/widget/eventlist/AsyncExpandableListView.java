/*
 * A RecyclerView laid out as a vertical list from construction. Group header holders implement
 * OnGroupToggleListener to hear that their group expanded, is closing or collapsed.
 */
package cn.pelnevik.www.covermedia.ui.widget.eventlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AsyncExpandableListView<T1,T2> extends RecyclerView {

    public interface OnGroupToggleListener {
        void onGroupExpanded();

        void onCurrentGroupClosing();

        void onGroupCollapsed();
    }

    protected LinearLayoutManager layoutManager;

    public AsyncExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    /**
     * Called from the constructor, so the layout manager is in place before any adapter can be
     * attached.
     */
    void initLayout() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
    }
}
