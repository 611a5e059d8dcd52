/*
 * Shows cover subjects in a recycler view, each subject followed by its articles. refreshSubItems
 * and appendSubItems flatten a parent entity's sub list into one list, tagging each subject with
 * type 10002 and each article with 10003. getItemType reads that tag back, and createItemHolder
 * picks the holder from it. bindItemHolder hands each entity to its holder, which sets texts and
 * visibility and then applies theme colours through its stored context. Tapping an article row
 * opens its detail page, while subject rows handle their own subscribe and item clicks.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.listener.NewsItemListener;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.activity.NewsSubjectActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class CoverTypeAdapter extends BaseSuperRecyclerViewAdapter<NewsListItemEntity> {


    /**
     * Passed only to subject holders; the subscribe button reports to it.
     */
    private NewsItemListener listener;
    public CoverTypeAdapter(SuperRecyclerView mRecyclerView,NewsItemListener listener) {
        super(mRecyclerView);
        this.listener=listener;
    }

    /**
     * Returns the channel type that the flatten methods stamped on the entity, so rows added any
     * other way keep whatever type they arrived with.
     */
    @Override
    public int getItemType(int position) {
        return getDataList().get(position).getChannel_type();
    }

    /**
     * The base handling runs for every row; only article rows then open a detail page, because
     * subject rows rely on their own holder click.
     */
    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // 10003: article row
        if( getItemType(position) == 10003 ){
            if( !isValidPosition(position)){
                return;
            }
            NewsListItemEntity entity =getDataList().get(position);
            NewsActionHelper.openDetail( getContext(),entity,new DetailFromWhereEntity( 30));
        }
    }

    @Override
    public void bindItemHolder(ButterKnifeHolder holder, int position) {
        NewsListItemEntity entity =getDataList().get(position);
        ((BaseCoverHolder)holder).bind(getContext(), entity, position);
    }

    /**
     * Any view type other than 10002 falls back to the article layout, so an unknown channel type
     * still renders as an article row.
     */
    @Override
    public ButterKnifeHolder createItemHolder(ViewGroup parent, int viewType) {
        ButterKnifeHolder holder = null;
        switch (viewType) {
            case 10002:
                holder = new CoverItemHolder(LayoutInflater.from(getContext()).inflate(R.layout.public_topic_label_subitem, parent,false),listener);
                break;
            case 10003:
                holder = new CoverArticleHolder(LayoutInflater.from(getContext()).inflate(R.layout.public_topic_cover_article, parent,false));
                break;
            default:
                holder = new CoverArticleHolder(LayoutInflater.from(getContext()).inflate(R.layout.public_topic_cover_article, parent,false));
                break;
        }
        return holder;
    }

    /**
     * Replaces the whole list. For a sub list of subject A with articles a1 and a2, then subject B
     * with none, the result is A, a1, a2, B, and only a2 gets is_last_article set. A null entity
     * leaves the list untouched.
     */
    public void refreshSubItems(NewsListItemEntity listItemEntity){
        if ( listItemEntity ==null ){
            return;
        }
        List<NewsListItemEntity> allItems = new ArrayList<>();
        for (NewsListItemEntity subItem : listItemEntity.getSub_list()) {
            subItem.setChannel_type(10002);
            allItems.add(subItem);
            // A subject with no articles is added alone; skipping here also keeps the last-article
            // flag from landing on the subject itself.
            if( EmptyUtils.isListEmpty(subItem.getList()) ){
                continue;
            }
            for( NewsListItemEntity article: subItem.getList() ){
                article.setChannel_type(10003);
                allItems.add(article);
            }
            // At this point the last element is always this subject's final article. The flag is
            // only ever set to true here, never cleared.
            allItems.get(allItems.size()-1).setIs_last_article(true);
        }
        refreshData(allItems);
    }
    /**
     * Same flattening as refreshSubItems, but the rows are added after the current ones instead of
     * replacing them.
     */
    public void appendSubItems(NewsListItemEntity listItemEntity){
        if ( listItemEntity ==null ){
            return;
        }
        List<NewsListItemEntity> allItems = new ArrayList<>();
        for (NewsListItemEntity subItem : listItemEntity.getSub_list()) {
            subItem.setChannel_type(10002);
            allItems.add(subItem);
            if( EmptyUtils.isListEmpty(subItem.getList()) ){
                continue;
            }
            for( NewsListItemEntity article: subItem.getList() ){
                article.setChannel_type(10003);
                allItems.add(article);
            }
            allItems.get(allItems.size()-1).setIs_last_article(true);
        }
        appendData(allItems);
    }
    /**
     * Shared base so bindItemHolder can cast every holder to one type; bind stores the context
     * that applyTheme in subclasses reads colours from.
     */
    private static class BaseCoverHolder extends ButterKnifeHolder {

        protected Context context;
        protected NewsItemListener listener;
        public BaseCoverHolder(View itemView) {
            super(itemView);
        }

        public BaseCoverHolder(View itemView,NewsItemListener listener) {
            super(itemView);
            this.listener=listener;
        }

        public void bind(Context context, NewsListItemEntity entity, int position){
            this.context = context;
        }

        public void applyTheme() {
        }
    }


    protected static class CoverArticleHolder extends BaseCoverHolder {
        @BindView(R.id.public_topic_cover_article)
        TextView mTxtArticle;
        @BindView(R.id.article_bottom_divider)
        View mBottomDivider;
        @BindView(R.id.item_bg)
        RelativeLayout mItemBg;

        public CoverArticleHolder(View itemView) {
            super(itemView);

        }

        /**
         * super.bind must run first because applyTheme resolves colours through the context it
         * stores.
         */
        @Override
        public void bind(Context context, NewsListItemEntity entity, int position) {
            super.bind(context, entity, position);
            mTxtArticle.setText(entity.getNews_title());
            // Hides the divider under the final article of a subject, so the next subject row
            // starts without a line.
            mBottomDivider.setVisibility(entity.is_last_article()?View.GONE:View.VISIBLE);
            applyTheme();
        }

        @Override
        public void applyTheme() {
            super.applyTheme();
            mItemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context,R.attr.g3));
            mTxtArticle.setTextColor(ThemeAttrUtils.resolveThemeColor(context,R.attr.b2));
            mBottomDivider.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context,R.attr.g2));
        }
    }


    protected static class CoverItemHolder extends BaseCoverHolder {
        @BindView(R.id.view_top_divider)
        View mViewTopDivider;
        @BindView(R.id.public_topic_account_icon)
        ImageView mCoverIcon;
        @BindView(R.id.public_topic_account_name)
        TextView mCoverName;
        @BindView(R.id.public_topic_account_desc)
        TextView mCoverDesc;
        @BindView(R.id.public_topic_subscribe)
        Button mSubscribe;
        @BindView(R.id.view_bottom_divider)
        View mViewBottomDivider;
        @BindView(R.id.layout_bg)
        RelativeLayout mLayoutBg;
        @BindView(R.id.item_bg)
        RelativeLayout mItemBg;
        /**
         * A second copy of the context, used by the click handler and applyTheme; entity is
         * likewise kept for both click handlers.
         */
        private Context boundContext;
        private NewsListItemEntity entity;

        public CoverItemHolder(View itemView,NewsItemListener listener) {
            super(itemView,listener);
        }

        @Override
        public void bind(Context context, NewsListItemEntity entity, int position) {
            super.bind(context, entity, position);
            // Picks the followed or unfollowed drawable from isSubscribed on every bind, since a
            // reused holder may still show the previous row's state.
            mSubscribe.setBackgroundDrawable(context.getResources().getDrawable(entity.isSubscribed()
                    ?R.mipmap.rmt_ic_followed
                    :R.mipmap.rmt_ic_unfollowed));
            // Loads the head image blurred with a radius of 46 dp converted to pixels, passing the
            // default circle image in both image slots.
            ImageLoader.getInstance().loadBlurredWithRadius(context,entity.getHead_img(),
                    mCoverIcon,
                    R.mipmap.rmt_icon_default_img_circle,
                    R.mipmap.rmt_icon_default_img_circle,
                    (int)DisplayUtils.dpToPxByApp(46.0F));
            mCoverName.setText(entity.getSubject_name());
            mCoverDesc.setText(entity.getSubject_desc());
            // The first row shows no top divider; every later subject gets one to separate it from
            // the rows above.
            mViewTopDivider.setVisibility(position==0?View.GONE:View.VISIBLE);
            // Must be assigned before applyTheme below, which resolves every colour through
            // boundContext.
            boundContext=context;
            this.entity=entity;
            // The bottom divider appears only when this subject has articles below it.
            mViewBottomDivider.setVisibility(!EmptyUtils.isListEmpty(entity.getList())?View.VISIBLE:View.GONE);
            applyTheme();
        }

        /**
         * Forwards the bound entity to the listener; does nothing before the first bind or when no
         * listener was given.
         */
        @OnClick(R.id.public_topic_subscribe)
        public void onSubscribeClick(){
            if ( listener !=null && entity !=null ){
                listener.onNewsItemClick(entity);
            }
        }
        /**
         * Opens the subject page with the entity under the extra key bundle_news_item; a holder
         * that was never bound ignores the tap.
         */
        @OnClick(R.id.item_bg)
        public void onItemClick(){
            if ( boundContext !=null && entity!=null){
                Intent intent = new Intent(boundContext, NewsSubjectActivity.class);
                intent.putExtra("bundle_news_item",entity);
                boundContext.startActivity(intent);
            }

        }

        @Override
        public void applyTheme() {
            super.applyTheme();
            mLayoutBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(boundContext,R.attr.g3));
            mItemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(boundContext,R.attr.g3));
            mViewTopDivider.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(boundContext,R.attr.g4));
            mCoverName.setTextColor(ThemeAttrUtils.resolveThemeColor(boundContext,R.attr.b1));
            mCoverDesc.setTextColor(ThemeAttrUtils.resolveThemeColor(boundContext,R.attr.b4));
            mViewBottomDivider.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(boundContext,R.attr.g2));
        }
    }


}
