/*
 * Renders the search page's keyword sections as rows, each with a title, an optional action view
 * and a nested two-column grid of keywords. setKeywordData stores four lists and rebuilds the row
 * titles; it adds titles only for non-empty history and hot-keyword lists. onBindViewHolder picks
 * each section's styling and data by comparing the row title with string resources, so a title
 * string doubles as the section type. History shows its first four entries until the title is
 * tapped to expand it, and its action view clears stored history on a pool thread and removes the
 * section. Keyword taps post a HotWordEvent on the default EventBus and record analytics, while
 * topic entries are JSON strings decoded into Topic objects that open a topic home page.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.event.HotWordEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchHotWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * One entry per row, in display order. Each entry is a localized resource string and is also
     * the key that decides how the row binds.
     */
    private List<String> sectionTitles = new ArrayList<>();


    /**
     * Starts empty and is replaced by whatever list setKeywordData receives.
     */
    private List<String> hotEvents = new ArrayList<>();

    /**
     * Null until setKeywordData runs; the title click handler reads its size.
     */
    private List<String> hotKeywords;
    private List<String> hotTopics;

    /**
     * The list passed to setKeywordData, held by reference, so the clear in the history action
     * also empties the caller's list.
     */
    private List<String> historyKeywords;

    /**
     * Either historyKeywords itself or a subList view of its first four entries; as a view it
     * shares storage with historyKeywords.
     */
    private List<String> shownHistory;
    private List<String> shownHotKeywords;
    /**
     * Toggled only by tapping the history title when there are more than four entries.
     * setKeywordData does not reset it, so an expanded state survives a data reload.
     */
    private boolean historyExpanded = false;
    private boolean hotExpanded = false;

    public SearchHotWordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search_hotword_layout, parent, false);
        return new SearchSectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SearchSectionViewHolder sectionViewHolder = (SearchSectionViewHolder) holder;
        // Every bind installs a fresh two-column GridLayoutManager on the nested list before any
        // section-specific setup.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        sectionViewHolder.recyclerView.setLayoutManager(gridLayoutManager);

        // Holders are recycled across sections, so the drawables, the action view's visibility and
        // its text are reset before the section's own settings are applied.
        sectionViewHolder.titleView.setCompoundDrawables(null, null, null, null);
        sectionViewHolder.moreView.setVisibility(View.GONE);
        sectionViewHolder.moreView.setText("");
        sectionViewHolder.moreView.setCompoundDrawables(null, null, null, null);

        // Captured as final so the click listeners below can branch on the row's section type.
        final String title = sectionTitles.get(position);
        sectionViewHolder.titleView.setText(title);
        if (title.equals(context.getString(R.string.history_keyword))) {
            SearchKeywordAdapter searchKeywordAdapter = new SearchKeywordAdapter(shownHistory, title);
            sectionViewHolder.recyclerView.setAdapter(searchKeywordAdapter);

            sectionViewHolder.moreView.setVisibility(View.VISIBLE);
            sectionViewHolder.moreView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_search_delete, 0, 0, 0);

            // The arrow appears only when there are more than four history entries: up when
            // expanded, down when collapsed. Otherwise it stays 0, which means no right drawable.
            int arrowRes = 0;
            if (historyKeywords.size() > 4) {
                arrowRes = historyExpanded ? R.mipmap.ic_search_arrow_up : R.mipmap.ic_search_arrow_down;
            }
            // History icon on the left, expand arrow (if any) on the right.
            sectionViewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_search_history, 0, arrowRes, 0);
            sectionViewHolder.titleView.setTextColor(Color.parseColor("#ADB5D5"));

            gridLayoutManager = new GridLayoutManager(context, 2);
            sectionViewHolder.recyclerView.setLayoutManager(gridLayoutManager);
        } else if (title.equals(context.getString(R.string.hot_keyword))) {
            sectionViewHolder.moreView.setVisibility(View.GONE);
            sectionViewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_search_hot_word, 0, 0, 0);
            sectionViewHolder.titleView.setTextColor(Color.parseColor("#EE4F4F"));
            SearchKeywordAdapter searchKeywordAdapter = new SearchKeywordAdapter(shownHotKeywords, title);
            sectionViewHolder.recyclerView.setAdapter(searchKeywordAdapter);

            gridLayoutManager = new GridLayoutManager(context, 2);
            sectionViewHolder.recyclerView.setLayoutManager(gridLayoutManager);
        } else if (title.equals(context.getString(R.string.hot_topic))) {
            sectionViewHolder.moreView.setVisibility(View.GONE);
            sectionViewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_search_hot_word, 0, 0, 0);
            sectionViewHolder.titleView.setTextColor(Color.parseColor("#EE4F4F"));

            SearchKeywordAdapter searchKeywordAdapter = new SearchKeywordAdapter(hotTopics, title);
            sectionViewHolder.recyclerView.setAdapter(searchKeywordAdapter);
        } else if (title.equals(context.getString(R.string.hot_event))) {
            SearchKeywordAdapter searchKeywordAdapter = new SearchKeywordAdapter(hotEvents, title);
            sectionViewHolder.recyclerView.setAdapter(searchKeywordAdapter);
            gridLayoutManager = new GridLayoutManager(context, 2);
            sectionViewHolder.recyclerView.setLayoutManager(gridLayoutManager);

        }

        sectionViewHolder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (title.equals(context.getString(R.string.history_keyword))) {
                    RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_CLEAR_HISTORY_IN_SEARCH_PAGE);
                    // The database clear runs on the pool thread while the in-memory lists are
                    // cleared right away on the UI thread, without waiting for it.
                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            DbManager.getInstance().clearSearchHistory();
                        }
                    });

                    // Clearing the view first works either way: if shownHistory is the four-item
                    // subList, this removes those entries from historyKeywords; if it is
                    // historyKeywords itself, the next clear finds it already empty.
                    shownHistory.clear();
                    historyKeywords.clear();
                    // Removing the title drops the whole history row when the data set is
                    // re-notified.
                    if (sectionTitles.contains(context.getString(R.string.history_keyword))) {
                        sectionTitles.remove(context.getString(R.string.history_keyword));
                    }
                    notifyDataSetChanged();

                } else if (title.equals(context.getString(R.string.hot_topic))) {
                    FollowActions.openTopicCollection(context);

                    RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.MORE_TOPIC_CLICK_IN_SEARCH);
                }
            }
        });
        sectionViewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title toggles only sections with more than four entries. For
                // example, seven history entries show four collapsed and all seven after a tap;
                // with four or fewer entries the tap does nothing.
                if (title.equals(context.getString(R.string.history_keyword)) && historyKeywords.size() > 4) {
                    historyExpanded = !historyExpanded;
                    refreshShownHistory();
                    notifyDataSetChanged();
                } else if (title.equals(context.getString(R.string.hot_keyword)) && hotKeywords.size() > 4) {
                    hotExpanded = !hotExpanded;
                    refreshShownHotKeywords();
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return sectionTitles.size();
    }

    /**
     * None of the four lists may be null, since each one has isEmpty called on it. Rows are
     * rebuilt in a fixed order, history first and then hot keywords, and no topic or event row is
     * added here.
     */
    public void setKeywordData(List<String> historyKeywords, List<String> hotKeywords,
                               List<String> hotEvents, List<String> hotTopics) {

        this.historyKeywords = historyKeywords;
        this.hotKeywords = hotKeywords;
        this.hotEvents = hotEvents;
        this.hotTopics = hotTopics;

        sectionTitles.clear();
        if (!historyKeywords.isEmpty()) {
            // Must run after historyKeywords is assigned, because it derives shownHistory from
            // that field.
            refreshShownHistory();
            sectionTitles.add(context.getString(R.string.history_keyword));
        }
        if (!hotKeywords.isEmpty()) {
            refreshShownHotKeywords();
            sectionTitles.add(context.getString(R.string.hot_keyword));
        }

        if (!hotTopics.isEmpty()) {

        }
        if (!hotEvents.isEmpty()) {

        }
        notifyDataSetChanged();
    }

    /**
     * Nested grid adapter for one section. keywordType is the section title, and it picks both the
     * rendering and the tap action for every cell; a null keyword list becomes an empty one.
     */
    class SearchKeywordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> keywords = new ArrayList<>();
        private String keywordType = "";


        public SearchKeywordAdapter(List<String> keywords, String type) {
            if (keywords != null)
                this.keywords = keywords;
            this.keywordType = type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search_child_hotword_layout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            try {
                TextView titleView = (TextView) holder.itemView.findViewById(R.id.txt_search_title);
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                final String title = keywords.get(holder.getAdapterPosition());
                if (this.keywordType.equals(context.getString(R.string.hot_keyword))) {
                    // Hot keywords are numbered from 1, and the color span covers the digits plus
                    // the dot. For example, position 9 gives "10.  word" with length 2, so
                    // characters 0 to 3 ("10.") are colored. Positions 0, 1 and 2 each get their
                    // own color, and the rest use the theme's b4 color.
                    String number = String.valueOf(position + 1);
                    int length = number.length();
                    String finalName = "" + number + ".  " + title;
                    SpannableStringBuilder ssb = new SpannableStringBuilder(finalName);
                    if (position == 0) {
                        ForegroundColorSpan red = new ForegroundColorSpan(context.getResources().getColor(R.color.search_hot_word_index_red_1));
                        ssb.setSpan(red, 0, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (position == 1) {
                        ForegroundColorSpan red = new ForegroundColorSpan(context.getResources().getColor(R.color.search_hot_word_index_red_2));
                        ssb.setSpan(red, 0, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (position == 2) {
                        ForegroundColorSpan red = new ForegroundColorSpan(context.getResources().getColor(R.color.search_hot_word_index_red_3));
                        ssb.setSpan(red, 0, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        ForegroundColorSpan red = new ForegroundColorSpan(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
                        ssb.setSpan(red, 0, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    titleView.setText(ssb);

                } else if (this.keywordType.equals(context.getString(R.string.hot_event))) {
                    titleView.setText("# " + title);
                } else if (this.keywordType.equals(context.getString(R.string.hot_topic))) {
                    // Topic entries are JSON strings decoded on every bind. If Gson returns null,
                    // the icon and text are left as reset above.
                    Topic topic = GsonProvider.getGson().fromJson(title, Topic.class);
                    if (topic != null) {
                        titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_topic_icon, 0, 0, 0);
                        titleView.setText(topic.getTopic_title());
                    }
                } else {
                    titleView.setText(title);
                }
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Topic taps decode the JSON again to get the id, open the topic home page
                        // and record that id.
                        if (SearchKeywordAdapter.this.keywordType.equals(context.getString(R.string.hot_topic))) {
                            final Topic topic = GsonProvider.getGson().fromJson(title, Topic.class);
                            if (topic != null)
                                FollowActions.openTopicHome(context, topic.getTopic_id());

                            HashMap<String, String> ops = new HashMap<>();
                            ops.put("topicId", String.valueOf(topic.getTopic_id()));
                            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.HOT_TOPIC_CLICK_IN_SEARCH, ops);

                        } else {
                            // Every non-topic tap posts the raw keyword on the default EventBus.
                            // Analytics are then recorded only for the history and hot-keyword
                            // types, and event taps return without recording.
                            EventBus.getDefault().post(new HotWordEvent(title));

                            if (SearchKeywordAdapter.this.keywordType.equals(context.getString(R.string.history_keyword))) {
                                HashMap<String, String> ops = new HashMap<>();
                                ops.put("keyword", title);
                                RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_HISTORY_ITEM_IN_SEARCH_PAGE, ops);
                            } else if (SearchKeywordAdapter.this.keywordType.equals(context.getString(R.string.hot_keyword))) {
                                HashMap<String, String> ops = new HashMap<>();
                                ops.put("keyword", title);
                                RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_HOT_ITEM_IN_SEARCH_PAGE, ops);
                            } else {
                                return;
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return keywords.size();
        }
    }

    /**
     * The divider decoration is added once, when the holder is created, so rebinding a recycled
     * holder does not stack extra decorations.
     */
    class SearchSectionViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView titleView;
        TextView moreView;

        public SearchSectionViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            titleView = (TextView) itemView.findViewById(R.id.txt_search_title);
            moreView = (TextView) itemView.findViewById(R.id.txt_search_more);
            recyclerView.addItemDecoration(new GridItemDecoration(context));
        }
    }

    /**
     * Shows the first four entries as a subList view while collapsed, or the whole list when
     * expanded or when there are four or fewer entries. For example, seven entries collapsed gives
     * entries 0 to 3.
     */
    private void refreshShownHistory() {
        shownHistory = (historyKeywords.size() > 4 && !historyExpanded)
                ? historyKeywords.subList(0, 4) : historyKeywords;
    }

    /**
     * Hot keywords are always shown in full, whatever hotExpanded is.
     */
    private void refreshShownHotKeywords() {
        shownHotKeywords = hotKeywords;
    }

    /**
     * Treats the nested grid as two columns split by the parity of the adapter position: even
     * positions form the left column.
     */
    class GridItemDecoration extends RecyclerView.ItemDecoration {
        private Paint dividerPaint = new Paint();
        private int dividerSize;

        public GridItemDecoration(Context context) {
            dividerPaint.setAntiAlias(true);
            dividerSize = context.getResources().getDimensionPixelSize(R.dimen.divider_height);
            dividerPaint.setColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g4));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every cell reserves dividerSize below it, and left-column cells also reserve it on
            // the right. For example, with a size of 2, position 0 gets right 2 and bottom 2,
            // while position 1 gets right 0 and bottom 2. A detached view reports -1, and -1 % 2
            // is -1, so it is treated as the right column.
            outRect.bottom = dividerSize;

            int pos = parent.getChildAdapterPosition(view);

            if (pos % 2 == 0) {
                outRect.right = dividerSize;
            } else {
                outRect.right = 0;
            }
            Log.d("GridItemDecoration", "getItemOffsets: " + outRect.toString());
        }

        // Draws the grid dividers below each child and to the right of the left column
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int pos = parent.getChildAdapterPosition(child);

                boolean isLLColumn = pos % 2 == 0;

                int left = child.getLeft();
                int right = child.getRight();
                int bottom = child.getBottom();
                // Here "top" holds the lower edge of the horizontal strip, so the strip runs from
                // the child's bottom down to bottom plus dividerSize across the child's width.
                int top = child.getBottom() + dividerSize;

                // 画水平线
                c.drawRect(left, bottom, right, top, dividerPaint);

                Log.d("GridItemDecoration", "水平线: " + " pos = " + pos + " left= " + left + "  right= " + right + "  " +
                        "bottom= " + top + "  top= " + bottom);

                if (isLLColumn) {
                    left = child.getRight();
                    right = child.getRight() + dividerSize;
                    top = child.getTop();
                    // The vertical strip runs down to bottom plus dividerSize so it also fills the
                    // corner where it meets the horizontal strip.
                    bottom = child.getBottom() + dividerSize;

                    Log.d("GridItemDecoration", "竖直线: " + " pos = " + pos + " left= " + left + "  right= " + right + "  " +
                            "bottom= " + bottom + "  top= " + top);

                    // 画垂直线
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }
            }
        }
    }
}
