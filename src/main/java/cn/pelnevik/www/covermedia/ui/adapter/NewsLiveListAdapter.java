/*
 * Feeds a recycler view with three kinds of live-news rows: a looping banner carousel, a "more
 * live" prompt with a count, and ordinary live items. getItemType decides the kind for each
 * position from the entry's ownType and kind. onCreateItemViewHolder and onBindItemViewHolder both
 * switch on that type, and each bind branch casts to the holder class its create branch builds.
 * setBannerAndItems provides the shared state: the carousel's list and the count stay in fields
 * read at bind time, while the item list goes to the base class. A click opens a detail or list
 * screen, logs an event, and marks the entry read both in memory and in the database.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.AdvanceLiveListActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.view.BannerLabelView;
import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.TagImageView;
import cn.pelnevik.www.covermedia.ui.widget.imageshow.FiveToTwoImageVIew;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ImageUrlUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import app.common.base.util.theme.NightModeUtils;

import java.util.HashMap;
import java.util.List;

public class NewsLiveListAdapter extends BaseSuperRecyclerViewAdapter<NewsListItemEntity> {

    /**
     * The carousel row binds from this list, not from its own entry in the data list. It stays
     * null until setBannerAndItems runs.
     */
    private List<NewsListItemEntity> banners = null;
    /**
     * Count displayed by the more row. It stays zero until setBannerAndItems supplies one.
     */
    private int moreCount = 0;

    // 轮播图与“更多直播”两种列表项类型
    private static final int RMT_BANNER_TYPE = -1004;
    private static final int RMT_MORE_TYPE = -1002;

    public NewsLiveListAdapter(final SuperRecyclerView superRecyclerView){
        super(superRecyclerView);
    }

    /**
     * A null entry gives type 0, which takes the default branches. It therefore gets an ordinary
     * item holder that onBindItemViewHolder then leaves unbound. Any ownType other than 100 or 101
     * returns the entry's kind, so ownType 5 with kind 3 yields 3.
     */
    @Override
    public int getItemType(int position) {
        if(getDataList().get(position) == null) {
            return 0;
        } else {
            switch (getDataList().get(position).getOwnType()) {
                case 100:
                    return RMT_MORE_TYPE;
                case 101:
                    return RMT_BANNER_TYPE;
                default:
                    return getDataList().get(position).getKind();
            }
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions rejected by isItemPosition are ignored completely. For accepted ones the base
        // handler runs first, then the row type picks the action.
        if( isItemPosition(position) ){
            super.onItemClick( view, position );
            int itemType = getItemType(position);
            NewsListItemEntity entity = getDataList().get(position);
            switch (itemType){
                case RMT_BANNER_TYPE:
                    // Nothing happens here for the banner row. Taps on carousel pages go through
                    // each page's own listener in BannerItemNewsHolderView.
                    break;

                case RMT_MORE_TYPE:
                    // Opens the advance live list, then logs the click against the channel
                    // currently held by ChannelSession.
                    getContext().startActivity(new Intent(getContext(), AdvanceLiveListActivity.class));
                    RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_LIVE_FORENOTICE);

                    break;

                default:
                    if (entity != null) {
                        // The extra sent to the detail screen has its own numbering: label 6 sends
                        // liveType 1, label 7 sends 2, and any other label sends no liveType.
                        HashMap<String,Object> hs=new HashMap<>();
                        if(entity.getLabel() == 6){
                            hs.put("liveType", 1);
                        }else if (entity.getLabel() == 7){
                            hs.put("liveType", 2);
                        }
                        NewsActionHelper
                                .openDetailWithRoute(getContext(), entity ,
                                        RecordManager.NewsDetailRoute.TAB_LIVE ,
                                        new DetailFromWhereEntity(100), hs);

                        RecordManager.Where where = RecordManager.whereOf( ChannelSession.getInstance().getChannelId() );
                        HashMap<String, Object> map = new HashMap<>();
                        map.put( "liveId", entity.getNews_id() );
                        // The logged liveType follows a different mapping from the detail extra
                        // above. Label 6 logs 2, 7 logs 3, 16 logs 1, and anything else logs 0.
                        switch(entity.getLabel()){
                            case 6:
                                map.put( "liveType", 2 );
                                break;
                            case 7:
                                map.put( "liveType", 3 );
                                break;
                            case 16:
                                map.put( "liveType", 1 );
                                break;
                            default:
                                map.put( "liveType", 0 );
                                break;
                        }
                        RecordManager.recordWithOps( where, RecordManager.Action.CLICK_LIVE_TAB_LIST_ITEM, map );
                    }
            }

            // This part runs for every row type. A non-null banner or more entry is therefore
            // marked read as well; only a null entry stops here.
            if (entity == null) {
                return;
            }
            // The flag is set in memory and the row redrawn at once, so the read state shows
            // before the database write has finished.
            entity.setIsRead(1);
            notifyItemChanged(position);

            final long newsId = entity.getNews_id();
            // Ids of zero or below are never written. The write runs on the shared pool so
            // database work stays off the calling thread.
            if(newsId > 0) {
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        DbManager.getInstance().markNewsRead(newsId);
                    }
                });
            }
        }
    }

    @Override
    public void onBindItemViewHolder(ButterKnifeHolder holder, int position) {
        int itemType = getItemType(position);
        switch (itemType){
            // The cast holds only because onCreateItemViewHolder built a BannerHolder for this
            // same type.
            case RMT_BANNER_TYPE:
                ((BannerHolder) holder).bindBanners(banners);
                break;
            case RMT_MORE_TYPE:
                ((MoreHolder) holder).bindMoreCount(moreCount);
                break;
            default:
                NewsListItemEntity entity = getDataList().get(position);
                // A null entry leaves the recycled holder with its previous contents.
                if (entity != null) {
                    ((ViewHolder)holder).bindItem(entity);
                }
        }

    }
    @Override
    public ButterKnifeHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case RMT_BANNER_TYPE:
                // Each layout is inflated against parent so it gets the parent's layout params,
                // but with false so it is not attached; RecyclerView adds the view itself.
                return new BannerHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_live_banner,parent,false ) );
            case RMT_MORE_TYPE:
                return new MoreHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_more_live, parent, false));
            default:
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_live, parent, false));
        }

    }

    /**
     * The banners and count are assigned before the list is replaced, so any bind that follows the
     * replacement reads the new values.
     */
    public void setBannerAndItems(List<NewsListItemEntity> banner, List<NewsListItemEntity> items, int count) {
        this.banners = banner;
        moreCount = count;
        super.setDataList(items);
    }


    /**
     * Holder for an ordinary live item. It shows a 5:2 image, a live tag chosen by label, the
     * title, a watch count and a theme-dependent overlay.
     */
    protected static class ViewHolder extends ButterKnifeHolder {
        @BindView(R.id.imageView)
        FiveToTwoImageVIew mImageView;
        @BindView(R.id.live_layout)
        LinearLayout mLiveLayout;
        @BindView(R.id.label_live)
        TagImageView mImageViewLive;
        @BindView(R.id.text_view_wacher_num)
        TextView mWatchNumTextView;
        @BindView(R.id.textView_title)
        TextView mTextViewTitle;
        @BindView(R.id.view_effect)
        View viewEffect;
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bindItem(NewsListItemEntity entity){
            // The resized URL is written back onto the entity, so the entity keeps the resized
            // address after this bind.
            entity.setImg_url_opt( ImageUrlUtils.resizeImageUrl( entity.getImg_url(), 2) );
            ImageLoader.getInstance().loadSized( itemView.getContext() , entity.getImg_url_opt(), mImageView, R.mipmap.rmt_no_logo_default_image_5_2, R.mipmap.rmt_no_logo_default_image_5_2 );
            mImageViewLive.setTagType( entity.getLabel() );
            mTextViewTitle.setText( entity.getNews_title() );
            // A missing count formats as "0". An empty result or "0" hides the view, and any other
            // value is shown through the live_watch_count string.
            String count = NumberFormatUtils.formatCountStringOrDefault( entity.getReview_count(), "0" );
            if( !TextUtils.isEmpty( count ) && !count.equals("0")){
                mWatchNumTextView.setVisibility(View.VISIBLE);
                mWatchNumTextView.setText( mWatchNumTextView.getContext().getResources().getString( R.string.live_watch_count, count ) );
            }
            else{
                mWatchNumTextView.setVisibility(View.GONE);
                // The text is cleared as well as hidden so a recycled row cannot keep the previous
                // item's count.
                mWatchNumTextView.setText( null );
            }
            // The overlay background is chosen on every bind, so rows follow the current
            // night-mode setting when they are rebound.
            if (NightModeUtils.isNightMode(itemView.getContext())){
                viewEffect.setBackgroundResource(R.drawable.item_one_image_night_bg);
            }else{
                viewEffect.setBackgroundResource(R.drawable.item_one_image_bg);
            }
        }
    }

    /**
     * Holder for the carousel row. It sizes and starts the carousel once, when the holder is
     * created, and bindBanners only replaces the pages.
     */
    static class BannerHolder extends ButterKnifeHolder{
        @BindView(R.id.banner)
        ConvenientBanner<NewsListItemEntity> banner;
        BannerHolder(View itemView) {
            super(itemView);
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager manager = (WindowManager) itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            // The height follows the screen width at a ratio of 1.778. For example, a
            // 1080-pixel-wide screen gives (int)(1080 / 1.778) = 607.
            int height = (int) (width / 1.778F);
            // -1 is MATCH_PARENT, so the carousel spans the full width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
            banner.setLayoutParams(params);
            banner.setPageIndicator(new int[] {
                    R.drawable.rmt_banner_indicator_normal, R.drawable.rmt_banner_indicator_selected
            });
            banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            banner.setCanLoop(true);
            long delayShowTime = 5000L;
            // Auto-turning every 5000 ms starts at construction. bindBanners can later turn
            // looping off, but it does not stop turning.
            banner.startTurning(delayShowTime);
        }

        protected void bindBanners(List<NewsListItemEntity> banners){
            // Looping is turned off only when the list passes isListEmpty and holds exactly one
            // item. One banner gives false; three give true.
            banner.setCanLoop(EmptyUtils.isListEmpty(banners) || banners.size() > 1);
            // The creator makes a fresh BannerItemNewsHolderView for each page the carousel
            // builds.
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerItemNewsHolderView();
                }
            }, banners);
        }

        /**
         * Holder for one carousel page. createView must run before UpdateUI, because UpdateUI uses
         * the fields that the bind call in createView fills.
         */
        class BannerItemNewsHolderView implements Holder<NewsListItemEntity> {

            @BindView(R.id.container)
            RelativeLayout container;
            @BindView(R.id.imageView)
            BigSingleImageView imageInBanner;
            @BindView(R.id.textView_title)
            TextView textViewTitle;
            @BindView(R.id.imageView_label)
            BannerLabelView bannerLabelView;

            @Override
            public View createView(Context context) {
                // The layout is inflated with no parent, and then the four fields are bound from
                // it.
                View convertView = LayoutInflater.from(context).inflate(R.layout.banner_item_news, null);
                ButterKnife.bind(this, convertView);
                return convertView;
            }

            @Override
            public void UpdateUI(final Context context, final int i, final NewsListItemEntity entity) {

                // As with list items, the resized URL is stored on the entity before it is loaded,
                // here with a 16:9 placeholder.
                entity.setImg_url_opt( ImageUrlUtils.resizeImageUrl( entity.getImg_url(), 2) );
                ImageLoader.getInstance().loadSized( context , entity.getImg_url_opt(), imageInBanner, R.mipmap.rmt_no_logo_default_image_16_9, R.mipmap.rmt_no_logo_default_image_16_9 );

                textViewTitle.setText( entity.getNews_title() );
                bannerLabelView.setLabelType( entity.getLabel() );

                // The listener is replaced on every update, so a tap always uses the entity and
                // index of the latest update.
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewsActionHelper
                                .openEventDetail( context, entity,
                                        RecordManager.NewsDetailRoute.BANNER_IN_LIVE,
                                        new DetailFromWhereEntity(100));
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("index", i);
                        // The click is logged with a null location and the page index; for
                        // example, tapping the third page logs index 2.
                        RecordManager.recordWithOps(null, RecordManager.Action.LIVE_BANNER_CLICK, map);
                    }
                });
            }
        }
    }

    /**
     * Holder for the "more live" row. It shows moreCount inside the text_more_live string, with
     * part of that text in bold and colour.
     */
    class MoreHolder extends ButterKnifeHolder{
        @BindView(R.id.more_live)
        TextView mMoreLiveBtn;
        MoreHolder(View itemView) {
            super(itemView);
        }

        void bindMoreCount(int moreCount){
            mMoreLiveBtn.setTextColor(ThemeAttrUtils.resolveThemeColor(

                    itemView.getContext(), R.attr.b3));

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(itemView.getContext().getString(R.string.text_more_live,moreCount));
            // 高亮区间随数字位数加长
            int countLenght=2;
            // With moreCount 5 the loop does not run and end is 3, so characters 1 to 2 are
            // styled. With 123, countLenght goes 2, 3, 4 and end is 5. A negative count also gives
            // end 3.
            for (int n = moreCount; n >= 10; n /= 10) {
                countLenght++;
            }
            int end = countLenght + 1;
            // setSpan throws if the formatted string is shorter than end. The text is set once and
            // never edited, so the two different inclusive flags only matter if it were changed
            // later.
            stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 1,end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(
                    new ForegroundColorSpan(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.r5)),1,end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mMoreLiveBtn.setText(stringBuilder);
        }
    }
}
