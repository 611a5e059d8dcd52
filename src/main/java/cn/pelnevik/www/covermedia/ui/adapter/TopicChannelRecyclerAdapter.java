/*
 * Feeds a topic channel list in which each DynamicItemEntity picks its row kind through its
 * own_type. getViewType reads that value. onCreateHolder maps 1, 2, 4, 5, 6 and 7 to the banner,
 * refresh, more-topic, paike, hot-topic and good-selection holders, and every other value to a
 * DynamicItemView row. onBindHolder then fills the row. The banner row ignores its own entity and
 * shows the separate slide list from setBannerItems, so that list must be set before the banner
 * row binds or it shows nothing. Deletions come back from row presenters through onItemDeleted,
 * while addDynamicItem and removeDynamicItem change the data list from outside and redraw it
 * whole.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.decoration.EdgeSpacingDecoration;
import cn.pelnevik.www.covermedia.decoration.PaikerItemDecoration;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.GoodSelectionActivity;
import cn.pelnevik.www.covermedia.ui.activity.WebViewActivity;
import cn.pelnevik.www.covermedia.ui.fragment.TopicChannelFragment;
import cn.pelnevik.www.covermedia.ui.holder.AdapterHolder;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.DynamicItemHolder;
import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.DynamicItemPresenter;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.DynamicItemView;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.OnItemDeleteListener;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ImageUrlUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import app.common.base.util.theme.NightModeUtils;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

import com.aheading.news.langzhong.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class TopicChannelRecyclerAdapter extends BaseSuperRecyclerViewAdapter<DynamicItemEntity> implements OnItemDeleteListener {
    /**
     * Receives onLoadData when the refresh row's effect view is tapped. If it is null, that tap
     * does nothing.
     */
    private TopicChannelFragment fragment;
    /**
     * Banner slides, kept apart from the data list. If EmptyUtils counts this list as empty,
     * bindBanner returns early and refreshBanner redraws nothing.
     */
    private List<DynamicItemEntity> items;

    public TopicChannelRecyclerAdapter(SuperRecyclerView superRecyclerView, TopicChannelFragment fragment) {
        // The SuperRecyclerView goes to the base adapter. The fragment is kept only for the
        // refresh row's click.
        super(superRecyclerView);
        this.fragment = fragment;
    }

    @Override
    public int getViewType(int position) {
        // Throws IndexOutOfBoundsException for a position outside the data list. The value
        // returned is the same key that onCreateHolder switches on.
        return getDataList().get(position).getOwn_type();
    }


    @Override
    public void onBindHolder(ButterKnifeHolder viewHolder, int position) {
        int type = getViewType(position);
        DynamicItemEntity entity = getDataList().get(position);
        // Type 1 always gets a BannerHolder from onCreateHolder, so this cast holds. It binds the
        // slide list in items, not the row's own entity.
        if (type == 1) {
            BannerHolder bannerHolder = (BannerHolder) viewHolder;
            bannerHolder.bindBanner(items);
        } else if (viewHolder instanceof DynamicItemHolder) {
            // Type 3 and every type onCreateHolder does not handle get a DynamicItemView row and
            // bind here. This changes the shared entity on every bind. The presenter is rebuilt
            // each time and keeps the position as it was at bind time.
            entity.setFrom(1);
            DynamicItemData dynamicItemData = DynamicItemData.create(entity, true, true, position);
            DynamicItemPresenter dynamicItemPresenter = new DynamicItemPresenter(getContext(), dynamicItemData, this);
            ((DynamicItemHolder) viewHolder).bindDynamicItem(getContext(), dynamicItemData, dynamicItemPresenter);
        } else {
            ((AdapterHolder) viewHolder).bindView(getContext(), entity, position);
        }
    }

    @Override
    public ButterKnifeHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Each holder is given this adapter. Inflating with parent and false takes the
            // RecyclerView's layout params without attaching the view yet.
            return new BannerHolder(LayoutInflater.from(getContext()).inflate(R.layout.topic_channel_banner, parent, false), this);
        } else if (viewType == 2) {
            return new RefreshHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_refresh, parent, false), this);
        } else if (viewType == 4) {
            return new MoreTopicHolder(LayoutInflater.from(getContext()).inflate(R.layout.topic_chanel_more_topic_item, parent, false), this);
        } else if (viewType == 5) {
            return new PaikeHolder(LayoutInflater.from(getContext()).inflate(R.layout.topic_channel_paiker, parent, false), this);
        } else if (viewType == 6) {
            return new HotTopicHolder(LayoutInflater.from(getContext()).inflate(R.layout.topic_channel_hot_topic, parent, false), this);
        } else if (viewType == 7) {
            return new GoodSelectionHolder(LayoutInflater.from(getContext()).inflate(R.layout.topic_channel_good_selection, parent, false), this);
        }
        // Reached for own_type 3 and for any value not matched above. This row view is built in
        // code from the context alone, with no layout file and no parent.
        DynamicItemView dynamicItemView = new DynamicItemView(getContext());
        DynamicItemHolder dynamicItemHolder = new DynamicItemHolder(dynamicItemView, this);
        return dynamicItemHolder;
    }


    /**
     * The rows below are bound again, so their presenters take their new positions. A position
     * outside the list throws IndexOutOfBoundsException.
     */
    @Override
    public void onItemDeleted(int position) {
        getDataList().remove(position);
        notifyItemRemoved(position);
        // The count is taken after the removal. For example, with 10 items, deleting position 3
        // leaves 9, so 9 − 3 = 6 rows (positions 3 to 8) are marked changed.
        notifyItemRangeChanged(position, getDataList().size() - position);
    }

    public void addDynamicItem(DynamicItemEntity entity) {
        if (entity != null) {
            // The new entity goes just before the first own_type 3 entry, so own_type [1, 6, 3, 3]
            // puts it at index 2. With no type 3 entry, addIndex stays 0 and the entity lands at
            // the very top, above any banner. A null entity is ignored with no redraw.
            int addIndex = 0;
            for (DynamicItemEntity dynamicItemEntity : getDataList()) {
                if (dynamicItemEntity.getOwn_type() == 3) {
                    addIndex = getDataList().indexOf(dynamicItemEntity);
                    break;
                }
            }
            getDataList().add(addIndex, entity);
            notifyDataSetChanged();
        }
    }

    public List<DynamicItemEntity> getItems() {
        // Returns the same list object held in items, so changes made through it reach the banner
        // on its next bind.
        return items;
    }

    /**
     * The slides the banner row (own_type 1) shows; refreshBanner redraws that row.
     */
    public void setBannerItems(List<DynamicItemEntity> items) {
        // Only stores the reference. Nothing redraws until refreshBanner or another notify call.
        this.items = items;
    }

    public void removeDynamicItem(DynamicItemEntity entity) {
        if (entity != null) {
            // List.remove(Object) drops the first element equal to entity. If none matches, the
            // data is unchanged but the whole list still redraws.
            getDataList().remove(entity);
            notifyDataSetChanged();
        }
    }

    /**
     * Row for own_type 7: a horizontal strip of good selections, plus a more link that opens
     * GoodSelectionActivity.
     */
    public class GoodSelectionHolder extends AdapterHolder {
        GoodSelectionListAdapter goodSelectionAdapter;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_more)
        TextView moreTv;

        public GoodSelectionHolder(View itemView, BaseSuperRecyclerViewAdapter adapter) {
            super(itemView, adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            goodSelectionAdapter = new GoodSelectionListAdapter(recyclerView, 3);
            recyclerView.setAdapter(goodSelectionAdapter);
            // The layout manager, adapter and decoration are set once per holder. A recycled
            // holder keeps them, and adding the decoration per bind would stack another spacing
            // each time the row is reused.
            recyclerView.addItemDecoration(new EdgeSpacingDecoration(getContext()));
        }

        @Override
        public void bindView(Context context, DynamicItemEntity entity, int position) {
            super.bindView(context, entity, position);
            // super.bindView runs first, then the nested list is handed this entity's selections.
            // The nested adapter is reused across entities.
            goodSelectionAdapter.setItems(entity.getGoodSelections());
        }

        @OnClick(R.id.tv_more)
        void onClick() {
            GoodSelectionActivity.start(getContext());
        }
    }

    /**
     * Row for own_type 6: a grid of hot topics and a more link. The link records a click event and
     * then opens the topic collection.
     */
    public class HotTopicHolder extends AdapterHolder {
        HotTopicAdapter hotTopicAdapter;
        @BindView(R.id.gridview_hot_topic)
        GridView hotTopicGridView;
        @BindView(R.id.tv_more_topic)
        TextView moreTopicTv;

        @OnClick(R.id.tv_more_topic)
        void click() {
            RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_MORE_TOPIC_IN_TOPIC_CHANNEL);
            FollowActions.openTopicCollection(getContext());
        }

        public HotTopicHolder(View itemView, BaseSuperRecyclerViewAdapter adapter) {
            super(itemView, adapter);
            // One HotTopicAdapter is made per holder and reused for every entity the holder binds.
            hotTopicAdapter = new HotTopicAdapter(getContext());
            hotTopicGridView.setAdapter(hotTopicAdapter);
        }

        @Override
        public void bindView(Context context, DynamicItemEntity entity, int position) {
            super.bindView(context, entity, position);
            hotTopicAdapter.setItems(entity.getHotTopics(), false);
            hotTopicGridView.setAdapter(hotTopicAdapter);
        }
    }

    /**
     * Row for own_type 5: a horizontal paike strip and a rule link that opens a web page.
     */
    public class PaikeHolder extends AdapterHolder {
        PaikerAdapter paikerAdapter;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public PaikeHolder(View itemView, BaseSuperRecyclerViewAdapter adapter) {
            super(itemView, adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            paikerAdapter = new PaikerAdapter(recyclerView);
            recyclerView.setAdapter(paikerAdapter);
            // As in GoodSelectionHolder, the decoration is added only here, so rebinding never
            // adds a second one.
            recyclerView.addItemDecoration(new PaikerItemDecoration(getContext()));
        }

        @Override
        public void bindView(Context context, DynamicItemEntity entity, int position) {
            super.bindView(context, entity, position);
            paikerAdapter.setItems(entity.getPaikers());
        }

        @OnClick(R.id.tv_rule)
        void onClick() {
            // The title comes from string resources, and the page address is fixed. Both travel as
            // the extras "title" and "URL".
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("title", getContext().getString(R.string.detail_rule));
            intent.putExtra("URL", "https://wapcdn.newsapp.example/cdn/app/banana.html");
            getContext().startActivity(intent);
        }
    }

    /**
     * Row for own_type 1. The banner's size, indicator and auto-paging are set once per holder,
     * and bindBanner swaps in the slides.
     */
    protected class BannerHolder extends AdapterHolder {
        @BindView(R.id.banner)
        ConvenientBanner<DynamicItemEntity> banner;
        @BindView(R.id.container)
        LinearLayout mContainer;

        public BannerHolder(View itemView, TopicChannelRecyclerAdapter adapter) {
            super(itemView, adapter);
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            // The banner gets a fixed height of 137 dp converted to pixels, and its width fills
            // the parent. LinearLayout.LayoutParams are used, so the banner's parent in the layout
            // is expected to be a LinearLayout.
            int height = (int) DisplayUtils.dpToPxByApp(137);
            banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // The normal dot drawable comes first and the selected one second.
            banner.setPageIndicator(new int[]{R.drawable.rmt_banner_indicator_normal, R.drawable.rmt_banner_indicator_selected});
            banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // Automatic paging starts here with a 3000 ms interval, before any pages have been
            // set.
            banner.startTurning(3000);
        }

        public void bindBanner(List<DynamicItemEntity> slideList) {
            // The background color is applied again on every bind, so a theme change shows when
            // the row redraws. It runs before the empty check, so even an empty slide list still
            // gets it.
            mContainer.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.g3));
            if (EmptyUtils.isListEmpty(slideList))
                return;

            // One slide turns off both looping and the dots, so it shows as a static page. Two or
            // more slides turn both on.
            if (slideList.size() == 1) {
                banner.setCanLoop(false);
                banner.setPointViewVisible(false);
            } else {
                banner.setCanLoop(true);
                banner.setPointViewVisible(true);
            }
            // The creator makes a fresh BannerItemNewsHolderView each time the banner needs a page
            // view. slideList becomes the banner's page data.
            banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerItemNewsHolderView((TopicChannelRecyclerAdapter) adapterRef.get());
                }
            }, slideList);
        }

        /**
         * One banner page: it shows a topic's picture, title, description and follow toggle, and
         * opens the topic home on tap.
         */
        public class BannerItemNewsHolderView implements com.bigkoo.convenientbanner.holder.Holder<DynamicItemEntity> {
            @BindView(R.id.container)
            RelativeLayout container;
            @BindView(R.id.imageView)
            BigSingleImageView imageInBanner;

            @BindView(R.id.tv_title)
            TextView titleTv;
            @BindView(R.id.iv_focus_topic)
            ImageView focusTopicIv;
            @BindView(R.id.tv_desc)
            TextView descTv;

            View rootView;

            public BannerItemNewsHolderView(TopicChannelRecyclerAdapter adapter) {
                new WeakReference<>(adapter);
            }

            @Override
            public View createView(Context context) {
                // The view is inflated with no parent, then ButterKnife binds this page object's
                // @BindView fields to it. UpdateUI relies on those fields, so it must only run
                // after createView.
                View view = LayoutInflater.from(context).inflate(R.layout.topic_channel_banner_item_news, null);
                ButterKnife.bind(this, view);
                this.rootView = view;
                return view;
            }

            @Override
            public void UpdateUI(Context context, int position, final DynamicItemEntity entity) {
                String url = ImageUrlUtils.resizeImageUrl(entity.getPic_url(), 2);
                ImageLoader.getInstance().loadWithDefaultTransform(getContext(), url, imageInBanner);

                // Empty titles and descriptions are set to "", so a reused page view never keeps
                // text from an earlier slide. The same applies to descTv below.
                if (!TextUtils.isEmpty(entity.getTitle())) {
                    titleTv.setText(entity.getTitle());
                } else {
                    titleTv.setText("");
                }

                // Follow status 0 shows the not-followed icon; any other value shows the followed
                // icon.
                if (entity.getFollow_status() == 0) {
                    focusTopicIv.setImageResource(R.mipmap.topic_channel_focus_topic);
                } else {
                    focusTopicIv.setImageResource(R.mipmap.topic_channel_focus_topic2);
                }

                if (!TextUtils.isEmpty(entity.getDesc())) {
                    descTv.setText(entity.getDesc());
                } else {
                    descTv.setText("");
                }

                // Both click listeners are replaced on each UpdateUI, so they always act on the
                // entity and position from the latest call.
                focusTopicIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The follow or unfollow work runs inside the task passed to the login
                        // check, and the task's cancel does nothing.
                        LoginManager.getInstance().checkLoginWithCallback(getContext(), new CancelableTask() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void run() {
                                // The status is read when the task runs, not at bind time, so a
                                // tap after a successful follow unfollows. The event map carries
                                // topicId, the page position as index, and type 1 for follow or 0
                                // for unfollow.
                                if (entity.getFollow_status() == 0) {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("topicId", entity.getTopic_id());
                                    map.put("index", position);
                                    map.put("type", 1);
                                    RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.TOPIC_FOLLOW_IN_BANNER_IN_DYNAMIC_LIST, map);
                                    FollowActions.followTopic(getContext(), entity.getTopic_id(), new FollowActions.TopicOperateCallback() {
                                        @Override
                                        public void onSuccess() {
                                            // The icon and the stored status change only on
                                            // success. onFailure leaves both as they were, so the
                                            // next tap tries the same action again.
                                            focusTopicIv.setImageResource(R.mipmap.topic_channel_focus_topic2);
                                            entity.setFollow_status((byte) 1);
                                        }

                                        @Override
                                        public void onFailure() {

                                        }
                                    });
                                } else {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("topicId", entity.getTopic_id());
                                    map.put("index", position);
                                    map.put("type", 0);
                                    RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.TOPIC_FOLLOW_IN_BANNER_IN_DYNAMIC_LIST, map);
                                    FollowActions.unfollowTopic(getContext(), entity.getTopic_id(), new FollowActions.TopicOperateCallback() {
                                        @Override
                                        public void onSuccess() {
                                            focusTopicIv.setImageResource(R.mipmap.topic_channel_focus_topic);
                                            entity.setFollow_status((byte) 0);
                                        }

                                        @Override
                                        public void onFailure() {

                                        }
                                    });
                                }
                            }
                        });
                    }
                });

                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FollowActions.openTopicHome(getContext(), entity.getTopic_id());
                        // The event's location comes from the current channel id in
                        // ChannelSession, mapped through RecordManager.whereOf. The topic home is
                        // opened before the event is recorded.
                        int channelId = ChannelSession.getInstance().getChannelId();
                        RecordManager.Where where = RecordManager.whereOf(channelId);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("topicId", entity.getTopic_id());
                        RecordManager.recordWithOps(where, RecordManager.Action.CLICK_BANNER_INNER_QINGJIAO_CHANNEL, map);
                    }
                });

                container.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
            }
        }
    }

    /**
     * Row for own_type 4. Tapping its effect view opens the topic collection.
     */
    protected class MoreTopicHolder extends AdapterHolder {
        @BindView(R.id.item_bg)
        View itemBg;
        @BindView(R.id.view_effect)
        View viewEffect;
        @BindView(R.id.textView_content)
        TextView textViewContent;

        MoreTopicHolder(View itemView, final TopicChannelRecyclerAdapter adapter) {
            super(itemView, adapter);
            viewEffect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowActions.openTopicCollection(getContext());
                }
            });
        }

        @Override
        public void bindView(Context context, DynamicItemEntity entity, int position) {
            // This bindView does not call super.bindView and ignores entity and position. It only
            // applies the theme background, the day or night drawable and the text color.
            itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.g3));
            if (NightModeUtils.isNightMode(context)) {
                viewEffect.setBackgroundResource(R.drawable.item_one_image_night_bg);
            } else {
                viewEffect.setBackgroundResource(R.drawable.item_one_image_bg);
            }
            textViewContent.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b4));
        }
    }

    /**
     * Row for own_type 2. Tapping its effect view asks the fragment to load data again.
     */
    protected class RefreshHolder extends AdapterHolder {
        @BindView(R.id.item_bg)
        View itemBg;
        @BindView(R.id.view_effect)
        View viewEffect;
        @BindView(R.id.textView_content)
        TextView textViewContent;

        RefreshHolder(View itemView, TopicChannelRecyclerAdapter adapter) {
            super(itemView, adapter);
            viewEffect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击刷新
                    if (fragment != null) {
                        fragment.onLoadData();
                    }
                }
            });
        }

        @Override
        public void bindView(Context context, DynamicItemEntity entity, int position) {
            // Same theming as MoreTopicHolder.bindView, again without super.bindView and without
            // using entity or position.
            itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.g3));
            if (NightModeUtils.isNightMode(context)) {
                viewEffect.setBackgroundResource(R.drawable.item_one_image_night_bg);
            } else {
                viewEffect.setBackgroundResource(R.drawable.item_one_image_bg);
            }
            textViewContent.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b4));
        }
    }

    public void refreshBanner() {
        // Only position 0 is redrawn, so this reaches the banner row only when the banner entity
        // is first in the data list. With no slides, nothing is redrawn.
        if (!EmptyUtils.isListEmpty(items)) {
            notifyItemChanged(0);
        }
    }
}
