/*
 * Turns one nested subscription entity into a flat list of rows for a SuperRecyclerView and draws
 * three kinds of row: a header with a horizontal category strip, a label row for each category
 * that has entries, and a row for each subscribable entry. flattenEntity tags every entity with
 * its row type through setOwnType before handing the list to the base adapter. getViewType reads
 * that tag back, onCreateHolder picks the matching holder, and onBindHolder passes the entity to
 * bindData. Each holder keeps the context and entity from its latest bind, and its theming and tap
 * handlers read them. Subscribe taps go to the NewsItemListener; other taps start activities.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.listener.NewsItemListener;
import cn.pelnevik.www.covermedia.ui.activity.CoverTypeActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsSubjectActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class CoverSubscribeAdapter extends BaseSuperRecyclerViewAdapter<NewsListItemEntity> {


    private NewsItemListener listener;

    /**
     * The listener is handed only to entry holders, which check it for null before use, so passing
     * null just disables subscribe taps.
     */
    public CoverSubscribeAdapter(SuperRecyclerView recyclerView, NewsItemListener listener) {
        super(recyclerView);
        this.listener=listener;

    }

    /**
     * Returns the tag set by flattenEntity: 10000 for the header, 10001 for a label and 10002 for
     * an entry.
     */
    @Override
    public int getViewType(int position) {
        return getDataList().get(position).getOwnType();
    }

    @Override
    public void onDataItemClick(View v, int position) {
        super.onDataItemClick(v, position);
    }

    @Override
    public void onBindHolder(ButterKnifeHolder holder, int position) {
        // The cast holds because every holder that onCreateHolder returns extends BaseItemHolder.
        NewsListItemEntity item = getDataList().get(position);
        ((BaseItemHolder) holder).bindData(getContext(), item);
    }

    @Override
    public ButterKnifeHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // cover type header
            case 10000:
                return new CoverTypeItemHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.public_topic_type_item, parent, false));
            // label row
            case 10001:
                return new CoverLabelItemHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.public_topic_lable_item, parent, false));
            // subscribable item under a label
            case 10002:
                return new CoverLabelSubItemHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.public_topic_label_subitem, parent, false),listener);
            // Any other type, such as one never set by flattenEntity, still gets an entry row, so
            // an unknown tag never yields a null holder.
            default:
                return new CoverLabelSubItemHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.public_topic_label_subitem, parent, false),listener);


        }
    }

    /**
     * 拍平数据
     * @param entity
     */
    public void flattenEntity(NewsListItemEntity entity){
        // Example: a root whose channel_list1 holds A with entries a1 and a2, B with none, and C
        // with entry c1 becomes [root 10000, A 10001, a1 10002, a2 10002 last, C 10001, c1 10002
        // last]; B is dropped.
        List<NewsListItemEntity> entityList=new ArrayList<>();
        // The root itself is the header row; its channel_list2 later fills the horizontal strip.
        entity.setOwnType(10000);
        entityList.add(entity);
        for (NewsListItemEntity item:entity.getChannel_list1()) {
            // A category with no entries is skipped entirely, so no label row appears without
            // entries beneath it.
            if (EmptyUtils.isListEmpty(item.getSub_list())) {
                  continue;
            }
            item.setOwnType(10001);
            entityList.add(item);

            for (NewsListItemEntity items : item.getSub_list()) {
                items.setOwnType(10002);
                entityList.add(items);
            }


            // Because empty categories were skipped, the last element here is always this
            // category's final entry; the flag hides its bottom divider in
            // CoverLabelSubItemHolder.
            entityList.get(entityList.size()-1).setIs_last_article(true);

        }

        setDataList(entityList);
    }


    /**
     * Shared base class: bindData records the context that subclasses use for theming and taps,
     * and applyTheme is an empty hook that each row type overrides. Only the entry holder is built
     * with a listener; the others leave it null.
     */
    private static class BaseItemHolder extends ButterKnifeHolder {
        protected Context context;
        protected NewsItemListener listener;

        public BaseItemHolder(View itemView) {
            super(itemView);
        }

        public BaseItemHolder(View view, NewsItemListener listener) {
            super(view);
            this.listener = listener;
        }

        /**
         * Subclasses call this first, so context is set before their own applyTheme reads it.
         */
        public void bindData(Context context, NewsListItemEntity item) {
            this.context = context;
        }

        protected void applyTheme() {

        }
    }


    /**
     * Header row: a fixed label above a horizontal strip of categories.
     */
    protected static class CoverTypeItemHolder extends BaseItemHolder {

        @BindView(R.id.txt_type_label)
        TextView mTextLabel;
        @BindView(R.id.recycler_cover_type)
        RecyclerView mRecyclerView;
        @BindView(R.id.item_bg)
        RelativeLayout mItemBg;
        @BindView(R.id.view_divider1)
        View divider1;
        @BindView(R.id.view_divider2)
        View divider2;

        private CoverHorizontalAdapter horizontalAdapter;

        public CoverTypeItemHolder(View itemView) {
            super(itemView);

             // Built once per holder with the item view's context, so a recycled header row keeps
             // the same strip and only its items change.
             LinearLayoutManager linearLayoutManager=new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL,false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            horizontalAdapter=new CoverHorizontalAdapter(itemView.getContext());
            mRecyclerView.setAdapter(horizontalAdapter);

        }

        @Override
        public void bindData(Context context, NewsListItemEntity item) {
            super.bindData(context, item);
            // The strip is filled from the root's channel_list2, not from the channel_list1 that
            // flattenEntity walks.
            horizontalAdapter.setItems(item.getChannel_list2());
            horizontalAdapter.notifyDataSetChanged();

            // The label text comes from a string resource, not from the entity.
            mTextLabel.setText(context.getString(R.string.cover_hot_type));
            applyTheme();

        }

        /**
         * Reads context from BaseItemHolder, which super.bindData sets before this runs.
         */
        @Override
        protected void applyTheme() {
            super.applyTheme();

            ThemeAttrUtils.setBackgroundThemeColor(context, mItemBg, R.attr.g3);
            ThemeAttrUtils.setBackgroundThemeColor(context, divider1, R.attr.r5);
            ThemeAttrUtils.setBackgroundThemeColor(context, divider2, R.attr.g2);

            ThemeAttrUtils.setTextThemeColor(context, mTextLabel, R.attr.b1);
        }



    }


    /**
     * Label row for one category. It keeps the bound entity so the "more" controls can open that
     * category's list.
     */
    protected static class CoverLabelItemHolder extends BaseItemHolder {

        @BindView(R.id.txt_type_name)
        TextView mTypeName;
        @BindView(R.id.txt_type_more)
        TextView mTypeMore;
        @BindView(R.id.item_bg)
        RelativeLayout mItemBg;
        @BindView(R.id.view_top_divider)
        View mTopDivider;
        @BindView(R.id.view_ver_divider)
        View mVerDivider;
        @BindView(R.id.view_bottom_divider)
        View mBottomDivider;
        private Context boundContext;
        private NewsListItemEntity entity;

        public CoverLabelItemHolder(View itemView) {
            super(itemView);

        }


        @Override
        public void bindData(Context context, NewsListItemEntity item) {
            super.bindData(context, item);
            entity=item;
            // Must be set before applyTheme below, which reads boundContext.
            boundContext = context;
            // Shows the category name, the same field that CoverHorizontalAdapter displays for
            // strip entries.
            mTypeName.setText(item.getChannel());
            applyTheme();

        }


        @Override
        protected void applyTheme() {
            super.applyTheme();

            ThemeAttrUtils.setBackgroundThemeColor(boundContext, mItemBg, R.attr.g3);
            ThemeAttrUtils.setBackgroundThemeColor(boundContext, mTopDivider, R.attr.g4);
            ThemeAttrUtils.setBackgroundThemeColor(boundContext, mVerDivider, R.attr.r5);
            ThemeAttrUtils.setTextThemeColor(boundContext, mTypeName, R.attr.b1);
            ThemeAttrUtils.setTextThemeColor(boundContext, mTypeMore, R.attr.b4);
            ThemeAttrUtils.setBackgroundThemeColor(boundContext, mBottomDivider, R.attr.g2);
        }

        /**
         * Both the "more" text and the arrow image lead here. The null check covers a tap that
         * arrives before the first bind, when both fields are still null.
         */
        @OnClick({R.id.txt_type_more,R.id.img_more_arrow})
        public void onMoreCoverClick() {
           if(boundContext!=null&&entity!=null){
               //跳转至类别的列表
               Intent mIntent=new Intent(boundContext, CoverTypeActivity.class);
               mIntent.putExtra("type_entity",entity);
               boundContext.startActivity(mIntent);
           }

        }
    }


    /**
     * Entry row: an icon, a name, a description and a subscribe button whose look follows the
     * entity's subscription flag.
     */
    protected static class CoverLabelSubItemHolder extends BaseItemHolder {
        private Context boundContext;
        private NewsListItemEntity entity;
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
        @BindView(R.id.view_top_divider)
        View mViewTopDivider;
        @BindView(R.id.layout_bg)
        RelativeLayout mLayoutBg;
        @BindView(R.id.item_bg)
        RelativeLayout mItemBg;

        public CoverLabelSubItemHolder(View itemView,NewsItemListener listener) {
            super(itemView,listener);

        }


        @Override
        public void bindData(Context context, NewsListItemEntity item) {
            super.bindData(context, item);
            // The button background is picked once per bind: the followed image when isSubscribed
            // is true, the unfollowed image otherwise.
            mSubscribe.setBackgroundDrawable(context.getResources()
                    .getDrawable(item.isSubscribed() ? R.mipmap.rmt_ic_followed : R.mipmap.rmt_ic_unfollowed));
            // Passes the head image URL, the same default circle image for both fallback
            // arguments, and 46 dp converted to pixels as the radius.
            ImageLoader.getInstance().loadBlurredWithRadius(context, item.getHead_img(), mCoverIcon,
                    R.mipmap.rmt_icon_default_img_circle, R.mipmap.rmt_icon_default_img_circle, (int) DisplayUtils.dpToPxByApp(46.0F));
            mCoverName.setText(item.getSubject_name());
            mCoverDesc.setText(item.getSubject_desc());
            entity=item;
            // Must be set before applyTheme below, which reads boundContext.
            boundContext=context;

            // An entry marked last by flattenEntity hides its bottom divider and every other entry
            // shows it, which also resets a recycled holder.
            mViewBottomDivider.setVisibility(item.is_last_article()?View.GONE:View.VISIBLE);
            applyTheme();

        }

       @OnClick({R.id.public_topic_subscribe})
        public void onSubscribeClick() {
            // Only forwards the entity. The button's image is not touched here, so it changes only
            // when the row is bound again with updated data.
            if(listener!=null&&entity!=null){
                listener.onNewsItemClick(entity);
            }
        }
        @OnClick({R.id.item_bg})
        public void onItemClick() {
           // Opens NewsSubjectActivity with the entity under "bundle_news_item"; a tap before any
           // bind finds null fields and does nothing.
           if(boundContext!=null&&entity!=null){
               Intent mIntent=new Intent(boundContext, NewsSubjectActivity.class);
               mIntent.putExtra("bundle_news_item",entity);
               boundContext.startActivity(mIntent);
           }
        }


        @Override
        protected void applyTheme() {
            super.applyTheme();

            // Both layout_bg and item_bg get the g3 background, while the top and bottom dividers
            // use g4 and g2.
            ThemeAttrUtils.setBackgroundThemeColor(boundContext, mLayoutBg, R.attr.g3);
            ThemeAttrUtils.setBackgroundThemeColor(boundContext, mViewTopDivider, R.attr.g4);
            ThemeAttrUtils.setBackgroundThemeColor(boundContext, mItemBg, R.attr.g3);
            ThemeAttrUtils.setTextThemeColor(boundContext, mCoverName, R.attr.b1);
            ThemeAttrUtils.setTextThemeColor(boundContext, mCoverDesc, R.attr.b4);
            ThemeAttrUtils.setBackgroundThemeColor(boundContext, mViewBottomDivider, R.attr.g2);

        }



    }


}
