/*
 * Lists topics of several kinds in one recycler: each topic's own type picks the holder, 1 a
 * banner carousel, 2 a mixture row with a nested horizontal list and a follow icon, anything else
 * a normal topic row. The banner row draws its pages from the separate topics list given by
 * setTopics, not from the adapter's items, so that list must be set before a banner row binds.
 * Mixture rows wire their follow icon to FollowClickListener, whose task and callbacks then update
 * the same holder and topic once a request answers.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.decoration.EdgeSpacingDecoration;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.ItemHolder;
import cn.pelnevik.www.covermedia.ui.holder.TopicNormalHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

public class TopicCollectionAdapter extends BaseSuperRecyclerViewAdapter<Topic> {

    public TopicCollectionAdapter(SuperRecyclerView superRecyclerView){
        super(superRecyclerView);
    }

    @Override
    public int getItemType(int position) {
        // The row's view type is the topic's own type, so onCreateItemHolder and onBindItemHolder
        // both switch on this same value.
        return getItems().get(position).getOwnType();
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // Only type 0 topics open their topic home from a row click; banner and mixture rows
        // handle clicks in their own inner views.
        switch (getItemType(position)){
            case 0:
                FollowActions.openTopicHome(getContext(), getItems().get(position).getTopic_id());
                break;
        }
    }

    @Override
    public void onBindItemHolder(ButterKnifeHolder holder, int position) {
        switch (getItems().get(position).getOwnType()){
            case 1:
                TopicBannerHolder bannerHolder = (TopicBannerHolder) holder;
                // The banner gets the whole topics list, not the item at this position, so one
                // type-1 item stands for all banner pages.
                bannerHolder.loadBanners(getContext(), topics);
                break;
            default:
                ((ItemHolder)holder).bindView(getContext(), getItems().get(position), position);
                break;
        }
    }



    public static class TopicBannerHolder extends ItemHolder<Topic> {

        @BindView(R.id.container)
        LinearLayout mContainer;
        @BindView(R.id.banner)
        ConvenientBanner<Topic> banner;



        /**
         * The constructor reads banner right after super, so the super constructor must already
         * have bound the annotated fields.
         */
        public TopicBannerHolder(View itemView,RecyclerView.Adapter adapter) {
            super(itemView, adapter);

            DisplayMetrics dm  = new DisplayMetrics();
            ((WindowManager) itemView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            // Banner height is a third of the screen width, while its width fills the parent; on a
            // 1080-pixel-wide display that gives 360 pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dm.widthPixels/3);
            banner.setLayoutParams(layoutParams);
            banner.setPageIndicator(new int[]{R.drawable.rmt_banner_indicator_normal,R.drawable.rmt_banner_indicator_selected});
            banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // Auto-turning starts once when the holder is built, with a 3000 ms interval, not on
            // each bind.
            banner.startTurning(3000L);
        }

        @Override
        public void bindView(Context context, final Topic item, int position) {
        }



        public void loadBanners(final Context context, final List<Topic> items){
            // The background is set before the empty check, so the container is colored even when
            // there are no pages.
            mContainer.setBackgroundColor(Color.parseColor("#F6F8FD"));
            if(EmptyUtils.isListEmpty(items)) return;
            // a single banner neither loops nor turns
            boolean canLoop = items.size() > 1;
            banner.setCanLoop(canLoop);
            banner.setPointViewVisible(canLoop);
            // Each createHolder call returns a fresh BannerItemNewsHolderView, since each one
            // keeps its own bound views.
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerItemNewsHolderView();
                }
            },items);
        }
    }

    /**
     * This view is built once per banner page. Views are bound to fields in createView(), so
     * UpdateUI() must run after createView().
     */
    protected static class BannerItemNewsHolderView implements Holder<Topic>{
        @BindView(R.id.container)
        RelativeLayout container;

        @BindView(R.id.iv_image)
        ImageView imageIv;
        @BindView(R.id.tv_title)
        TextView titleTv;
        View rootView;

        public BannerItemNewsHolderView() {
        }

        @Override
        public View createView(Context context) {

            View view = LayoutInflater.from(context).inflate(R.layout.topic_collection_banner_item,null);

            ButterKnife.bind(this,view);
            rootView=view;
            return rootView;
        }

        @Override
        public void UpdateUI(final Context context, int position, final Topic item) {
            // The title gets a "# " prefix; the click listener is replaced on every update, so it
            // opens the topic this page was last updated with.
            ImageLoader.getInstance().loadSimple(context,item.getPic_url(),imageIv);
            titleTv.setText("# "+item.getTopic_title());
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_BANNER_IN_TOPIC_COLLECTION);
                    FollowActions.openTopicHome(context, item.getTopic_id());
                }
            });
        }

    }




    public static class TopicMixtureHolder extends ItemHolder<Topic>{

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.iv_focus)
        ImageView focusIv;
        @BindView(R.id.tv_title)
        TextView titleTv;

        GoodSelectionListAdapter nestedAdapter;

        public TopicMixtureHolder(View itemView, BaseSuperRecyclerViewAdapter adapter) {
            super(itemView, adapter);
            // The nested list scrolls horizontally; layout manager, nested adapter and edge
            // decoration are set once here, since adding the decoration in bindView would stack
            // another one on every rebind.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL,false);
            recyclerView.setLayoutManager(linearLayoutManager);
            nestedAdapter = new GoodSelectionListAdapter(recyclerView,1);
            recyclerView.setAdapter(nestedAdapter);
            recyclerView.addItemDecoration(new EdgeSpacingDecoration(itemView.getContext()));
        }



        @Override
        public void bindView(final Context context, final Topic item, int position) {
            // The nested adapter is refilled with this topic's dynamics on every bind, as the
            // holder is recycled across topics.
            nestedAdapter.setItems(item.getDynamics());
            titleTv.setText(item.getTopic_title());

            // Status 0 shows the unfollowed icon and any other value the followed one, matching
            // how FollowRequestTask picks follow or unfollow.
            if(item.getFollow_status()==0){
                focusIv.setImageResource(R.mipmap.rmt_ic_unfollowed);
            }else{
                focusIv.setImageResource(R.mipmap.rmt_ic_followed);
            }

            // A new listener per bind ties the click to this item; the callbacks it leads to
            // change focusIv and the item's status directly, without a rebind.
            focusIv.setOnClickListener(new FollowClickListener(this, context, item));

            titleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowActions.openTopicHome(context, item.getTopic_id());
                }
            });
        }
    }

    /**
     * Source of the banner pages, separate from getItems(); it stays null until setTopics is
     * called.
     */
    List<Topic> topics;


    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    // view type 1: banner, 2: mixture, otherwise a normal topic item
    @Override
    public ButterKnifeHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // Each branch inflates its own layout with attachToRoot false, since the RecyclerView
        // attaches the view itself.
        if(viewType==1){
            return new TopicBannerHolder(LayoutInflater.from(getContext()).inflate(R.layout.topic_channel_banner,parent,false),this);
        }else if(viewType==2) {
            return new TopicMixtureHolder(LayoutInflater.from(getContext()).inflate(R.layout.topic_collection__mixture, parent, false), this);
        }else {
            return new TopicNormalHolder(LayoutInflater.from(getContext()).inflate(R.layout.topic_collection_topic_normal_item, parent, false), this);
        }
    }
}
