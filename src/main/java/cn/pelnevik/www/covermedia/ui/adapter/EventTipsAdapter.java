/*
 * Drives an expandable two-level list in which each group row shows an event name and expanding a
 * group adds one child row. The child's text comes from a map keyed by the group's adapter
 * position. The adapter registers itself as its own callbacks, so the base adapter's group
 * creation, binding and expand/collapse events all land back here. On expansion it appends the
 * child, notifies the insertion at the child's flat position, and then calls collapseOthers. On
 * collapse it removes any children, so every expansion rebuilds the single child from the map. The
 * header holder swaps the up/down indicator icon and hides its progress bar in its closing and
 * collapsed callbacks.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.ui.widget.eventlist.EventListAdapter;
import cn.pelnevik.www.covermedia.ui.widget.eventlist.ExpandableCallbacks;
import cn.pelnevik.www.covermedia.ui.widget.eventlist.ExpandableGroup;
import cn.pelnevik.www.covermedia.ui.widget.eventlist.ExpandableItemHolder;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

public class EventTipsAdapter extends EventListAdapter<String, String> implements ExpandableCallbacks<String, String> {
    
    /**
     * Child text for each group, keyed by the group's adapter position. setTags must run before
     * the first expansion, because onGroupExpanded dereferences this map; a position with no entry
     * adds a null child.
     */
    private HashMap<Integer, String> tagsByPosition;

    public EventTipsAdapter(Context context) {
        super(context);
        // Without this registration the base adapter would have nowhere to send bind, create and
        // expand/collapse calls.
        setCallbacks(this);
    }

    /**
     * The default implementation for toggling the expansion or collapse of a group.
     *
     * @param groupPosition group item position.
     */
    @Override
    protected void toggleGroup(int groupPosition) {
        super.toggleGroup(groupPosition);
    }

    @Override
    public void bindGroup(Context context, ExpandableItemHolder holder, int groupPosition, String eventName) {
        ((EventTipsHeaderViewHolder) holder).getTitleView().setText(eventName);
    }

    @Override
    public void bindChild(Context context, RecyclerView.ViewHolder holder, int groupPosition, String childData, int childPosition) {
        ((EventTipsSubViewHolder) holder).getContentView().setText(childData);
    }

    public void setTags(HashMap<Integer, String> tags) {
        tagsByPosition = tags;
    }

    @Override
    public ExpandableItemHolder createGroupHolder(Context context, int adapterPosition, ViewGroup parent) {
        return new EventTipsHeaderViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.vw_event_tips_header, parent, false), adapterPosition, this);
    }

    @Override
    public void onGroupExpanded(int adapterPosition) {
        // The child is added to the group before notifyItemInserted, so the adapter's item count
        // already includes the new row when RecyclerView is told about it.
        ExpandableGroup<String, String> expandableGroup = groups.getGroup(adapterPosition);
        String tags = tagsByPosition.get(adapterPosition);
        expandableGroup.addItem(tags);
        // Flat position of the new child is the group's own flat position plus its child count.
        // For example, a group at flat position 3 that now has one child puts the child at 4,
        // directly under the header.
        int childPosition = expandableGroup.getChildCount() + groups.getFlatPosition(expandableGroup);
        notifyItemInserted(childPosition);
        collapseOthers(adapterPosition);
    }

    @Override
    public void onGroupCollapsed(int adapterPosition) {
        // Removing the child on every collapse keeps groups at zero or one child, because
        // onGroupExpanded adds a fresh one each time.
        ExpandableGroup<String, String> expandableGroup = groups.getGroup(adapterPosition);
        // Children are removed whenever the group has any, so the next expansion starts empty.
        if (expandableGroup.getChildCount() > 0)
            removeChildren(adapterPosition);
    }

    @Override
    public RecyclerView.ViewHolder createChildHolder(Context context, int adapterPosition, ViewGroup parent) {
        return new EventTipsSubViewHolder(LayoutInflater.from(context).inflate(R.layout.vw_event_tips_sub_item, parent, false));
    }

    /**
     * Group header row with a title, a progress spinner and an expansion indicator. Its
     * onGroupExpanded does nothing, so the indicator changes only in the closing and collapsed
     * callbacks.
     */
    class EventTipsHeaderViewHolder extends ExpandableItemHolder {
        private final TextView titleView;
        private final ProgressBar progressBar;
        private ImageView indicatorView;

        /**
         * The default constructor for the {@link ExpandableItemHolder}
         *
         * @param itemView       a view of the item to create this view.
         * @param adapterPosition list adapter position.
         * @param adapter        expandable item adapter required.
         */
        public EventTipsHeaderViewHolder(View itemView, int adapterPosition, EventListAdapter adapter) {
            super(itemView, adapterPosition, adapter);
            titleView = (TextView) itemView.findViewById(R.id.title);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            // Applies an opaque white MULTIPLY color filter to the spinner's indeterminate
            // drawable.
            progressBar.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
            indicatorView = (ImageView) itemView.findViewById(R.id.ivExpansionIndicator);
        }

        /**
         * Hides the spinner and shows the up arrow while this group is being closed.
         */
        @Override
        public void onCurrentGroupClosing() {
            progressBar.setVisibility(View.GONE);
            indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setImageResource(R.mipmap.icon_event_tips_up);
        }


        @Override
        public void onGroupExpanded() {
        }

        /**
         * Hides the spinner and shows the down arrow once the group has collapsed.
         */
        @Override
        public void onGroupCollapsed() {
            progressBar.setVisibility(View.GONE);
            indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setImageResource(R.mipmap.icon_event_tips_down);
        }

        public TextView getTitleView() {
            return titleView;
        }
    }


    /**
     * Child row holding one TextView, which bindChild fills with the string taken from
     * tagsByPosition.
     */
    private class EventTipsSubViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;
        public EventTipsSubViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.content);
        }

        public TextView getContentView() {
            return contentView;
        }
    }


}
