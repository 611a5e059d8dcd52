/*
 * Drives a RecyclerView list of an event's news as expandable groups: an optional header view at
 * row 0, group 1 holding a timeline of progress items and group 2 holding opinion items. setEvents
 * must run first. It stores each full list in eventsByGroup, appends an empty entity to timelines
 * with more than one item, shows only the first two timeline items and adds all options. Tapping
 * the mask on group 1's "more" row appends the rest of the stored list, and collapsing trims it
 * back; latestExpanded, optionsExpanded and the inherited expandedGroup record that state. Bind
 * methods read this shared state and the stored list sizes to choose line markers, year labels,
 * masks and arrow texts, so rows already on screen are rebound whenever children are added or
 * removed.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.util.theme.NightModeUtils;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.EventEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;
import cn.pelnevik.www.covermedia.ui.widget.ImageNormal;
import cn.pelnevik.www.covermedia.ui.widget.eventlist.AsyncExpandableListView.OnGroupToggleListener;
import cn.pelnevik.www.covermedia.ui.widget.eventlist.EventListAdapter;
import cn.pelnevik.www.covermedia.ui.widget.eventlist.ExpandableCallbacks;
import cn.pelnevik.www.covermedia.ui.widget.eventlist.ExpandableGroup;
import cn.pelnevik.www.covermedia.ui.widget.eventlist.ExpandableItemHolder;
import cn.pelnevik.www.covermedia.ui.widget.eventlist.GroupItemList;
import cn.pelnevik.www.covermedia.ui.widget.media.video.views.ListVideoView;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Acts as its own ExpandableCallbacks, so the base adapter calls back into createGroupHolder,
 * bindGroup, createChildHolder, bindChild and the expand hooks defined here. Group indices are
 * fixed: 0 is an empty group, 1 the timeline, 2 the options.
 */
public class EventAdapter extends EventListAdapter<String, EventEntity> implements ExpandableCallbacks<String, EventEntity> {


    /**
     * Full lists per group, keyed 1 and 2; null until setEvents runs, and most methods skip their
     * list logic while it is null. Only a prefix of list 1 is visible until it is expanded, so the
     * sizes stored here, not the visible child counts, decide the "more" and "last" rows.
     */
    private HashMap<Integer, List<EventEntity>> eventsByGroup = null;
    /**
     * True while group 1 shows its full list; set in onGroupExpanded and cleared in collapseGroup.
     */
    private boolean latestExpanded;
    /**
     * True while group 2 is marked expanded; set in onGroupExpanded for any group other than 1 and
     * cleared in collapseGroup.
     */
    private boolean optionsExpanded;

    /**
     * Optional view given row 0 with view type 10000; refreshHeaderStyle needs it non-null.
     */
    private View headerView;


    /**
     * Registers this adapter as the callback target before any group is created or bound.
     */
    public EventAdapter(Context context) {
        super(context);
        setCallbacks(this);
    }

    /**
     * Removes children from childPos to the end, from the last index down so each removal leaves
     * the lower indices unchanged. A childPos at or past the child count does nothing. Example:
     * childCount 5 and childPos 2 removes children 4, 3 and 2, reports 3 rows removed starting at
     * groupIndex + 3, then rebinds groupIndex + 2, the row just before the removed range, so the
     * new last child redraws its markers.
     */
    private void removeTrailingItems(@IntRange(from = 0) int group,
                                     int childPos) {
        //Remove a trailing set of elements of the group's children list and notify the removed range
        ExpandableGroup<String, EventEntity> expandableGroup = groups.getGroup(group);
        int childCount = expandableGroup.getChildCount();
        if (childPos >= childCount) {
            //if they want to remove a trailing piece that doesn't exist, just return
            return;
        }
        int groupIndex = groups.indexOf(expandableGroup);
        for (int i = childCount - 1; i >= childPos; i--) {
            expandableGroup.removeChild(i);
        }
        notifyItemRangeRemoved(groupIndex + 1 + childPos, childCount - childPos);
        notifyItemChanged(groupIndex + childPos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row is a prebuilt view, so the base binding is skipped for it.
        if (getItemViewType(position) == 10000) {
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Wraps the supplied header view instead of inflating a layout; this type only arrives
        // when getItemViewType found headerView set.
        if (viewType == 10000) {
            return new PlaceholderHolder(headerView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Records the group's item count before the base class adds the children, then rebinds the row
     * at groupIndex + oldSize - 1, because child bindings depend on position and list size.
     * Example: groupIndex 1 and oldSize 3 rebind row 3.
     */
    @Override
    protected void addChildren(@IntRange(from = 0) int group,
                               @NonNull @Size(min = 1) List<? extends EventEntity> children) {
        ExpandableGroup<String, EventEntity> expandableGroup = groups.getGroup(group);
        int oldSize = expandableGroup.getItemCount();
        int groupIndex = groups.indexOf(expandableGroup);
        super.addChildren(group, children);
        notifyItemChanged(groupIndex + oldSize - 1);
    }

    /**
     * The trim points match the initial prefixes: group 1 keeps children 0 and 1, group 2 keeps 0
     * to 2. expandedGroup falls back to the other group if that one is still expanded, else to -1.
     */
    @Override
    protected void collapseGroup(@IntRange(from = 0) int group) {
        if (eventsByGroup != null) {
            if (group == 1) {
                removeTrailingItems(1, 2);
                latestExpanded = false;
                if (optionsExpanded) {
                    expandedGroup = 2;
                } else {
                    expandedGroup = -1;
                }
            }
            if (group == 2) {
                removeTrailingItems(2, 3);
                optionsExpanded = false;
                if (latestExpanded) {
                    expandedGroup = 1;
                } else {
                    expandedGroup = -1;
                }
            }
        }
        // Notifies each listener mapped to this group; HeaderHolder responds by switching to the
        // down arrow.
        Set<OnGroupToggleListener> listeners = holderGroupMap.keySet();
        for (OnGroupToggleListener listener : listeners) {
            final Integer groupForListener = holderGroupMap.get(listener);
            if (groupForListener == group) {
                listener.onGroupCollapsed();
            }
        }
    }


    /**
     * Collapses nothing. It only sends onCurrentGroupClosing to the listeners of the expanded
     * group and returns true when the requested group is that group; otherwise, including when
     * expandedGroup is -1, it returns false.
     */
    @Override
    protected boolean collapseOthers(@IntRange(from = 0) int group) {
        if (expandedGroup >= 0 && group == expandedGroup) {
            Set<OnGroupToggleListener> listeners = holderGroupMap.keySet();
            for (OnGroupToggleListener listener : listeners) {
                final Integer groupForListener = holderGroupMap.get(listener);
                if (groupForListener == expandedGroup) {
                    listener.onCurrentGroupClosing();
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Toggles on the group 2 header are ignored, so options are never expanded or collapsed
     * through this path.
     */
    @Override
    protected void toggleGroup(@IntRange(from = 0) int group) {
        if (group == 2) {
            return;
        }
        super.toggleGroup(group);
    }

    @Override
    public ExpandableItemHolder createGroupHolder(Context context, int group, ViewGroup parent) {
        // The group index is passed as the holder's view type, which HeaderHolder uses to hide the
        // progress bar and arrow for group 2.
        View v = LayoutInflater.from(context).inflate(R.layout.header_row_item_async, parent, false);
        return new HeaderHolder(v, group, this);
    }

    /**
     * Appends the stored items after the visible prefix: from index 2 for group 1, or from index 3
     * for any other group, which also sets optionsExpanded. Example: a group 1 list of 5 adds
     * items 2 to 4; a list of 2 adds nothing, though latestExpanded is still set. Nothing happens
     * while eventsByGroup is null.
     */
    @Override
    public void onGroupExpanded(int group) {
        if (eventsByGroup != null) {
            int subStart;
            if (group == 1) {
                subStart = 2;
                latestExpanded = true;
            } else {
                subStart = 3;
                optionsExpanded = true;
            }
            List<EventEntity> list = eventsByGroup.get(group);
            if (subStart < list.size()) {
                // subList is a view over the stored list, running from subStart to its end.
                List<EventEntity> subList = list.subList(subStart, list.size());
                if (!EmptyUtils.isListEmpty(subList)) {
                    addChildren(group, subList);
                }
            }
        }
    }

    @Override
    public void onGroupCollapsed(int group) {
    }

    /**
     * Hides the arrow and clears expanded when no events are set, or when the stored list has no
     * items past the visible prefix (2 for group 1, 3 otherwise). Otherwise the holder keeps its
     * current expanded value.
     */
    @Override
    public void bindGroup(Context context, ExpandableItemHolder holder, int group, String title) {
        HeaderHolder headerHolder = (HeaderHolder) holder;
        ((HeaderHolder) holder).titleText.setText(title);
        if (eventsByGroup != null) {
            int start = group == 1 ? 2 : 3;
            List<EventEntity> subList = eventsByGroup.get(group);
            if (EmptyUtils.isListEmpty(subList) || subList.size() <= start) {
                headerHolder.expanded = false;
                headerHolder.expandIcon.setVisibility(View.GONE);
            }
        } else {
            headerHolder.expanded = false;
            headerHolder.expandIcon.setVisibility(View.GONE);
        }
        // Each left icon gets bounds at its minimum size first, because setCompoundDrawables draws
        // nothing without bounds.
        if (group == 1) {
            Drawable drawable = this.context.getResources().getDrawable(R.mipmap.icon_event_latest_progress);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            headerHolder.titleText.setCompoundDrawables(drawable, null, null, null);
            ((HeaderHolder) holder).dividerView.setBackgroundResource(R.drawable.event_latest_progress_divider_shape);
        } else if (group == 2) {
            Drawable drawable = this.context.getResources().getDrawable(R.mipmap.icon_event_mulity_optons);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            headerHolder.titleText.setCompoundDrawables(drawable, null, null, null);
            ((HeaderHolder) holder).dividerView.setBackgroundResource(R.drawable.event_options_divider_shape);
        }
        headerHolder.titleText.setTextColor(ThemeAttrUtils.resolveThemeColor(holder.itemView.getContext(), R.attr.b1));

        // The header background follows night mode at bind time, so a theme change needs a rebind.
        if (NightModeUtils.isNightMode(context)) {
            headerHolder.itemView.setBackgroundResource(R.drawable.event_header_bg_night);
        } else {
            headerHolder.itemView.setBackgroundResource(R.drawable.event_header_bg_day);
        }
    }

    /**
     * For group 1 the flags come from the row's index in the stored list. With 4 events plus the
     * appended empty entity (size 5), index 0 gets linePosition -1, index 3 (size - 2) gets 1 and
     * the others 0. While collapsed index 1 is the "more" row; once expanded, index 4 is.
     */
    @Override
    public void bindChild(Context context, RecyclerView.ViewHolder holder, int group, EventEntity data, int
            posInList) {
        BaseHolder baseHolder = (BaseHolder) holder;
        switch (group) {
            case 1:
                TimelineHolder timelineHolder = (TimelineHolder) baseHolder;
                boolean moreEvent = false;
                int linePosition = 0;
                boolean multiEventChildInGroup = false;
                boolean showYear = false;
                boolean showMask = false;
                if (eventsByGroup != null) {
                    List<EventEntity> timeLineList = eventsByGroup.get(group);

                    if (posInList == 0) {
                        linePosition = -1;
                    } else if (posInList == timeLineList.size() - 2) {
                        linePosition = 1;
                    } else {
                        linePosition = 0;
                    }
                    moreEvent = (!latestExpanded && posInList == 1) || (latestExpanded && posInList == timeLineList.size() - 1);

                    // True only when the stored list has more than two items; setEvents appends an
                    // empty entity to lists of two or more, so this means at least two events.
                    multiEventChildInGroup = !EmptyUtils.isListEmpty(timeLineList) && timeLineList.size() > 2;
                    // Index 0 never shows the year. A later row shows it when its year is lower
                    // than that of the item before it; a ParseException only prints its trace and
                    // leaves the year hidden.
                    if (posInList != 0) {
                        try {
                            // Elements are cast to NewsListItemEntity to read happen_time.
                            NewsListItemEntity eventEntity = (NewsListItemEntity) timeLineList.get(posInList);
                            NewsListItemEntity nextEntity = (NewsListItemEntity) timeLineList.get(posInList - 1);
                            Date eventDate = DateUtils2.toDate(eventEntity.getHappen_time());
                            Date nextDate = DateUtils2.toDate(nextEntity.getHappen_time());
                            if (eventDate.getYear() < nextDate.getYear()) {
                                showYear = true;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    showMask = moreEvent;
                }
                // showMask and moreEvent carry the same value, so one flag chooses both the mask
                // and the last-row background.
                timelineHolder.bindTimeline(data, group, showMask, linePosition, multiEventChildInGroup, showYear, moreEvent);
                break;
            case 2:
                OptionHolder optionHolder = (OptionHolder) baseHolder;
                // Options never get a mask; only the final stored option is marked last.
                optionHolder.bindItem(data, group, false, posInList == eventsByGroup.get(2).size() - 1);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder createChildHolder(Context context, int group, ViewGroup parent) {
        RecyclerView.ViewHolder holder;
        switch (group) {
            // Any group other than 2 falls through to the timeline layout.
            default:
            case 1:
                View timelineView = LayoutInflater.from(context).inflate(R.layout.vw_event_news_item, parent, false);
                holder = new TimelineHolder(timelineView);
                break;
            case 2:
                View optionView = LayoutInflater.from(context).inflate(R.layout.vw_event_news_option, parent, false);
                holder = new OptionHolder(optionView);
                break;
        }
        return holder;
    }

    /**
     * Rebuilds all groups from scratch. The timeLines list passed in is modified: when it holds
     * more than one item an empty EventEntity is appended, and bindItem hides rows with an empty
     * title. Example: 3 events become a list of 4, of which the first 2 are shown.
     */
    public void setEvents(@NonNull List<EventEntity> timeLines, @NonNull List<EventEntity> options) {
        if (eventsByGroup == null) {
            eventsByGroup = new HashMap<>();
        }
        if (timeLines.size() > 1) {
            EventEntity entity = new EventEntity();
            timeLines.add(entity);
        }
        eventsByGroup.put(1, timeLines);
        eventsByGroup.put(2, options);
        // Group 0 gets no children or header text, and group 1 gets at most two children.
        groups = new GroupItemList<>();
        groups.addGroup(0);
        groups.addGroup(1).setHeader(context.getString(R.string.event_lastest_progress));
        if (!EmptyUtils.isListEmpty(timeLines)) {
            removeChildren(1);
            addChildren(1, timeLines.subList(0, Math.min(timeLines.size(), 2)));
        }
        groups.addGroup(2).setHeader(context.getString(R.string.event_mulit_options));
        if (!EmptyUtils.isListEmpty(options)) {
            // All options are added at once, unlike the timeline prefix.
            removeChildren(2);
            addChildren(2, options);
        }
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        refreshHeaderStyle();
    }

    /**
     * Must run after headerView is set. It restyles the header's container and texts for the
     * current theme and notifies row 0, where getItemViewType places the header.
     */
    public void refreshHeaderStyle() {
        if (NightModeUtils.isNightMode(headerView.getContext())) {
            headerView.findViewById(R.id.container).setBackgroundResource(R.drawable.circle_4_bg_night);
        } else {
            headerView.findViewById(R.id.container).setBackgroundResource(R.drawable.circle_4_bg);
        }
        ((TextView) headerView.findViewById(R.id.subscribe_num_textview)).setTextColor(ThemeAttrUtils.resolveThemeColor(headerView.getContext(), R.attr.b3));
        ((TextView) headerView.findViewById(R.id.title_textview)).setTextColor(ThemeAttrUtils.resolveThemeColor(headerView.getContext(), R.attr.b1));
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        // 10000 is the view type of the header view
        if (position == 0 && headerView != null) {
            return 10000;
        }
        return super.getItemViewType(position);
    }


    /**
     * Shared row views for both child layouts; bindItem sets the mask, text, click action and
     * media.
     */
    class BaseHolder extends RecyclerView.ViewHolder {
        final TextView contentText;
        ListVideoView videoView;
        ImageNormal imageView;
        View maskView;
        TextView moreText;
        final ViewGroup container;
        final View mainContainer;

        BaseHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.content);
            container = (ViewGroup) itemView.findViewById(R.id.container);
            videoView = (ListVideoView) itemView.findViewById(R.id.video);
            imageView = (ImageNormal) itemView.findViewById(R.id.image);
            maskView = itemView.findViewById(R.id.event_mask);
            moreText = (TextView) itemView.findViewById(R.id.more_text);
            mainContainer = itemView.findViewById(R.id.main_container);
        }

        void bindItem(EventEntity entity, int type, boolean moreEvent, boolean isLast) {
            //if is more event.
            String title = entity.getNews_title();
            // The mask covers a "more" row. For group 1, tapping it expands the group when group 1
            // isn't the recorded expanded group and collapses it otherwise; for other types the
            // tap only hides the mask.
            if (moreEvent) {
                maskView.setVisibility(View.VISIBLE);
                if (NightModeUtils.isNightMode(itemView.getContext())) {
                    maskView.setBackgroundResource(R.drawable.event_more_item_mask_night);
                } else {
                    maskView.setBackgroundResource(R.drawable.event_more_item_mask_day);
                }
                maskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1) {
                            // The order matters: expandedGroup is set first, so
                            // collapseOthers(type) sees group 1 as expanded and sends
                            // onCurrentGroupClosing, which HeaderHolder uses to show the up arrow
                            // after onGroupExpanded has appended the remaining children.
                            if (type != EventAdapter.this.expandedGroup) {
                                expandedGroup = type;
                                Set<OnGroupToggleListener> listeners = holderGroupMap.keySet();
                                for (OnGroupToggleListener listener : listeners) {
                                    final Integer intValue = holderGroupMap.get(listener);
                                    if (intValue == type) {
                                        listener.onGroupExpanded();
                                    }
                                }
                                onGroupExpanded(type);
                                collapseOthers(type);
                            } else {
                                // collapseGroup trims group 1 back to two children and resets
                                // expandedGroup.
                                collapseGroup(type);
                            }
                        }
                        maskView.setVisibility(View.GONE);
                    }
                });
            } else {
                maskView.setVisibility(View.GONE);
            }
            // Last rows get a separate day or night background drawable.
            if (isLast) {
                if (NightModeUtils.isNightMode(itemView.getContext())) {
                    itemView.setBackgroundResource(R.drawable.event_last_item_bg_night);
                } else {
                    itemView.setBackgroundResource(R.drawable.event_last_item_bg_day);
                }
            }
            // Rows with an empty title, such as the entity appended in setEvents, hide their main
            // container and return before their text, click listener and media are set.
            if (TextUtils.isEmpty(entity.getNews_title())) {
                mainContainer.setVisibility(View.GONE);
                return;
            } else {
                mainContainer.setVisibility(View.VISIBLE);
            }
            // A news_id of zero or more adds the origin-news label and a link icon after the
            // title. The builder ends with a space; the size and colour spans cover the last three
            // characters, and the ImageSpan replaces only that final space with the icon, drawn at
            // two thirds of its intrinsic size.
            if (entity.getNews_id() >= 0) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title +
                        "  " + itemView.getContext().getString(R.string.text_origin_news) + " ");
                spannableStringBuilder.setSpan(new RelativeSizeSpan(0.85f), spannableStringBuilder.length() - 3, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.mipmap.icon_event_link_to_origin);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * 2 / 3, drawable.getIntrinsicHeight() * 2 / 3);
                spannableStringBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b4)), spannableStringBuilder.length() - 3, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentText.setText(spannableStringBuilder);
            } else {
                contentText.setText(title);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A non-empty related link takes precedence and opens in
                    // NewActiveContainerActivity under the "URL" extra. Otherwise the detail page
                    // opens only for a news_id above zero, so an id of 0 shows the label but does
                    // nothing when tapped.
                    if (TextUtils.isEmpty(entity.getEvent_relate_llnk())) {
                        if (entity.getNews_id() > 0)
                            NewsActionHelper.openEventDetail(itemView.getContext(), entity, RecordManager.NewsDetailRoute.EVENT, new DetailFromWhereEntity(25));
                    } else {
                        String data = entity.getEvent_relate_llnk();
                        Intent intent = new Intent(itemView.getContext(), NewActiveContainerActivity.class);
                        intent.putExtra("URL", data);
                        itemView.getContext().startActivity(intent);
                    }
                }
            });
            contentText.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b1));
            // A "more" row shows one line of text without media unless both latestExpanded and
            // optionsExpanded are true.
            if ((moreEvent && !latestExpanded) || (moreEvent && !optionsExpanded)) {
                contentText.setSingleLine(true);
                imageView.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
            } else {
                contentText.setSingleLine(false);
                // Attachment type 2 loads an image and type 1 sets up the video view; any other
                // type hides both.
                if (entity.getEvent_attachment_type() == 2) {
                    ImageLoader.getInstance().load16x9WithRadius(itemView.getContext(), entity.getEvent_attachment(), imageView, 1);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                if (entity.getEvent_attachment_type() == 1) {
                    videoView.setDataSource(entity.getEvent_attachment(), false, 10003
                            , true,
                            "", entity.getImg_url());
                    videoView.setVisibility(View.VISIBLE);
                } else {
                    videoView.setVisibility(View.GONE);
                }
            }
            // Only rows that reach this point get the g3 background; rows with an empty title
            // returned earlier.
            itemView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.g3));
        }
    }

    /**
     * Header row for groups 1 and 2; it reacts to the adapter's group callbacks by switching the
     * progress bar and arrow icon.
     */
    class HeaderHolder extends ExpandableItemHolder {
        private final TextView titleText;
        private final ImageView expandIcon;
        /**
         * Starts true and is cleared by bindGroup when the group has nothing to expand; it decides
         * whether the arrow callbacks show an icon at all.
         */
        private boolean expanded = true;
        private final View dividerView;
        private final ProgressBar progressBar;

        HeaderHolder(View itemView, int viewType, EventListAdapter adapter) {
            super(itemView, viewType, adapter);
            titleText = (TextView) itemView.findViewById(R.id.title);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            progressBar.getIndeterminateDrawable().setColorFilter(-1, PorterDuff.Mode.MULTIPLY);
            expandIcon = (ImageView) itemView.findViewById(R.id.ivExpansionIndicator);
            dividerView = itemView.findViewById(R.id.v_divider);
            // The group 2 header never shows the progress bar or arrow.
            if (viewType == 2) {
                progressBar.setVisibility(View.GONE);
                expandIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Reached after group 1 expands from its mask, via collapseOthers, so it shows the up
         * arrow.
         */
        @Override
        public void onCurrentGroupClosing() {
            progressBar.setVisibility(View.GONE);
            if (expanded) {
                expandIcon.setVisibility(View.VISIBLE);
                expandIcon.setImageResource(R.mipmap.icon_event_up);
            } else {
                expandIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Acts only when the inherited position field is 2, hiding that header's progress bar and
         * arrow.
         */
        @Override
        public void onGroupExpanded() {
            if (position == 2) {
                progressBar.setVisibility(View.GONE);
                expandIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the down arrow after a collapse when the group has more to show.
         */
        @Override
        public void onGroupCollapsed() {
            progressBar.setVisibility(View.GONE);
            if (expanded) {
                expandIcon.setVisibility(View.VISIBLE);
                expandIcon.setImageResource(R.mipmap.icon_event_down);
            } else {
                expandIcon.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Option rows add an author line and a closing quote mark to the shared row.
     */
    class OptionHolder extends BaseHolder {
        View quoteEndView;
        TextView authorText;

        OptionHolder(View itemView) {
            super(itemView);
            authorText = (TextView) itemView.findViewById(R.id.author_tv);
            quoteEndView = itemView.findViewById(R.id.imageView_quotation_mark_end);
        }

        /**
         * The "more" label shows the collapse text with an up arrow while options are expanded;
         * otherwise it shows the number of stored options with a down arrow.
         */
        @Override
        void bindItem(EventEntity entity, int type, boolean moreEvent, boolean isLast) {
            super.bindItem(entity, type, moreEvent, isLast);
            if (optionsExpanded) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.event_arrow_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                moreText.setCompoundDrawables(null, null, null, drawable);
                moreText.setText(itemView.getContext().getString(R.string.collapse_options_item_text));
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.event_arrow_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                moreText.setCompoundDrawables(null, null, null, drawable);
                moreText.setText(itemView.getContext().getString(R.string.more_event_options_text, eventsByGroup.get(2).size()));
            }
            // bindChild always passes false for options, so the author line and quote mark are
            // shown on that path.
            if (!moreEvent) {
                authorText.setText(String.format("-- %s", entity.getEvent_opinion_org()));
                authorText.setVisibility(View.VISIBLE);
                quoteEndView.setVisibility(View.VISIBLE);
            } else {
                authorText.setVisibility(View.GONE);
                quoteEndView.setVisibility(View.GONE);
            }
            authorText.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b1));
        }


    }

    /**
     * Timeline rows add a date label, a year label and the line segments above and below the
     * marker.
     */
    class TimelineHolder extends BaseHolder {
        TextView timeText;
        View lineAbove;
        View lineBelow;
        TextView yearText;

        TimelineHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.time_line_text);
            lineAbove = itemView.findViewById(R.id.line_above);
            lineBelow = itemView.findViewById(R.id.line_below);
            yearText = (TextView) itemView.findViewById(R.id.year_tv);
        }

        /**
         * The "more" count is size - 1 so the appended empty entity isn't counted: 4 events stored
         * as 5 show 4.
         */
        void bindTimeline(EventEntity entity, int type, boolean moreEvent, int linePosition, boolean multiEventChildInGroup, boolean firstEventInYear,
                          boolean isLast) {
            super.bindItem(entity, type, moreEvent, isLast);
            if (latestExpanded) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.event_arrow_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                moreText.setCompoundDrawables(null, null, null, drawable);
                moreText.setCompoundDrawablePadding((int) DisplayUtils.dpToPxByApp(5.0F));
                moreText.setText(itemView.getContext().getString(R.string.collapse_event_item_text));
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.event_arrow_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                moreText.setCompoundDrawables(null, null, null, drawable);
                moreText.setCompoundDrawablePadding((int) DisplayUtils.dpToPxByApp(5.0F));
                moreText.setText(itemView.getContext().getString(R.string.more_event_item_text, eventsByGroup.get(1).size() - 1));
            }

            // All marker and date work runs in one try block. Any failure, including a failed
            // parse of happen_time, leaves the views partly set and only prints the stack trace.
            try {
                // Empty rows drop both lines and the marker and return, which also skips the year
                // background at the end.
                if (entity == null || TextUtils.isEmpty(entity.getNews_title())) {
                    lineBelow.setVisibility(View.GONE);
                    lineAbove.setVisibility(View.GONE);
                    timeText.setCompoundDrawables(null, null, null, null);
                    return;
                }
                Drawable drawable = null;
                // With more than one event, the first row draws only the line below, the row at
                // linePosition 1 only the line above, and middle rows both. A single event draws
                // no lines and uses the last-point marker.
                if (multiEventChildInGroup){
                    if (linePosition > 0) {
                        lineBelow.setVisibility(View.GONE);
                        lineAbove.setVisibility(View.VISIBLE);
                        // Context.getDrawable exists from API 21; older versions use
                        // Resources.getDrawable.
                        if (Build.VERSION.SDK_INT < 21) {
                            drawable = itemView.getContext().getResources().getDrawable(R.drawable.event_progress_last_point);
                        } else {
                            drawable = itemView.getContext().getDrawable(R.drawable.event_progress_last_point);
                        }
                    } else if (linePosition < 0) {
                        lineAbove.setVisibility(View.GONE);
                        lineBelow.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT < 21) {
                            drawable = itemView.getContext().getResources().getDrawable(R.drawable.event_progress_point);
                        } else {
                            drawable = itemView.getContext().getDrawable(R.drawable.event_progress_point);
                        }
                    } else {
                        lineAbove.setVisibility(View.VISIBLE);
                        lineBelow.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT < 21) {
                            drawable = itemView.getContext().getResources().getDrawable(R.drawable.event_progress_point);
                        } else {
                            drawable = itemView.getContext().getDrawable(R.drawable.event_progress_point);
                        }
                    }
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    timeText.setCompoundDrawables(drawable, null, null, null);
                }else{
                    lineAbove.setVisibility(View.GONE);
                    lineBelow.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT < 21) {
                        drawable = itemView.getContext().getResources().getDrawable(R.drawable.event_progress_last_point);
                    } else {
                        drawable = itemView.getContext().getDrawable(R.drawable.event_progress_last_point);
                    }
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    timeText.setCompoundDrawables(drawable, null, null, null);
                }

                // The time label is month/day. The year text is filled on every row but shown only
                // on rows that bindChild flagged.
                Date time = DateUtils2.toDate(entity.getHappen_time());
                timeText.setText(String.format("%s/%s", DateUtils2.getMonthNumber(time), DateUtils2.getDayOfMonthString(time)));
                yearText.setText(DateUtils2.getYearString(time));
                if (firstEventInYear) {
                    yearText.setVisibility(View.VISIBLE);
                } else {
                    yearText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            yearText.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.g3));
        }
    }
}
