/*
 * Shows a subject page as a news list whose first row is a header; every later row is either an
 * empty-state row or one of the parent adapter's news rows. onCreateItemViewHolder picks the
 * holder from the view type the parent reports, and onBindItemViewHolder binds position 0 as a
 * HeaderHolder and later rows by entity kind. Header holders get the FollowListener passed to the
 * constructor, and TopicHeadHolder reads the adapter's subscribed flag through its adapter
 * reference.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.decoration.SubjectListItemDecoration;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.NewsListHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.util.List;

public class SubjectListRecyclerAdapter extends NewsListRecyclerAdapter {

    /**
     * Told about a tap on the topic header's follow button, with the entity's subscription state
     * as it was before the tap; the tap itself does not change that state.
     */
    public interface FollowListener {
        void onFollowChanged(final boolean currentFollowed);
    }


    /**
     * False until setSubscribed is called, and kept apart from each entity's own isSubscribed
     * value.
     */
    private boolean subscribed = false;
    private FollowListener followListener;

    /**
     * The listener is kept so each header holder created later in onCreateItemViewHolder receives
     * it.
     */
    public SubjectListRecyclerAdapter(SuperRecyclerView superRecyclerView, ShareCallback shareCallback, FollowListener followListener) {
        super(superRecyclerView, shareCallback);
        this.followListener = followListener;
        superRecyclerView.setItemDecoration(new SubjectListItemDecoration(getContext()));
    }

    @Override
    public void setData(List<NewsListItemEntity> list) {
        super.setData(list);
    }


    @Override
    public int getMyItemViewType(int position) {
        return super.getMyItemViewType(position);
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * A click is ignored when the row's entity has kind 101, 102, 103, 116 or -10004. A null
     * entity or a failed lookup goes on to the parent: with three items, position 5 makes get
     * throw, the exception is swallowed and super.onItemClick still runs.
     */
    @Override
    public void onItemClick(View view, int position) {
        NewsListItemEntity entity = null;
        try {
            entity = getData().get(position);
            // Header and empty-state rows do not react to clicks
            if (entity != null
                    && (entity.getKind() == 101
                    || entity.getKind() == 102
                    || entity.getKind() == 103
                    || entity.getKind() == 116
                    || entity.getKind() == -10004)) {
                return;
            }
        } catch (Exception e) {
        }
        super.onItemClick(view, position);
    }


    /**
     * Position 0 is always bound as a header, by casting the holder to HeaderHolder. Later rows of
     * kind -10004 show the empty state, and all others go to the parent. Any exception, such as a
     * ClassCastException at position 0, is swallowed and that bind is dropped.
     */
    @Override
    public void onBindItemViewHolder(ButterKnifeHolder holder, int position) {
        try {
            if (position > 0) {
                NewsListItemEntity entity = getData().get(position);
                if (entity != null && entity.getKind() == -10004) {
                    ((EmptyListHolder) holder).showEmptyState();
                } else {
                    super.onBindItemViewHolder(holder, position);
                }
            } else {
                ((HeaderHolder) holder).bindView(getContext(), getData().get(position), position);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public ButterKnifeHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        // Types 102 and 103 share TopicHeadHolder with item_subject_head, and 101 uses
        // item_topic_head. Every other type, 116 included, falls through to the parent.
        switch (viewType) {
            case -10004:
                return new EmptyListHolder(LayoutInflater.from(getContext()).inflate(R.layout.vw_topic_list_data_empty, parent, false));
            case 102:
            case 103:
                return new TopicHeadHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_subject_head, parent, false), SubjectListRecyclerAdapter.this, followListener);
            case 101:
                return new SubjectDescHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_topic_head, parent, false), SubjectListRecyclerAdapter.this, followListener);

        }
        return super.onCreateItemViewHolder(parent, viewType);
    }

    /**
     * Subclasses resize the head image again after this constructor, so their size is the one that
     * stays.
     */
    protected static class HeaderHolder extends NewsListHolder {

        @BindView(R.id.img_subject_head)
        protected ImageView mImageViewHead;

        @BindView(R.id.txt_desc)
        protected TextView mTextViewDesc;

        protected FollowListener listener;

        public HeaderHolder(View view, NewsListRecyclerAdapter adapter, FollowListener listener) {
            super(view, adapter);
            this.listener = listener;

            int screenWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = mImageViewHead.getLayoutParams();
            params.width = screenWidth;
            // Integer math: a 1080 px wide screen gives 1080 * 9 / 16 = 9720 / 16 = 607 px, with
            // the fraction dropped.
            params.height = screenWidth * 9 / 16;
        }
    }

    /**
     * After the base 16:9 sizing, the head image height becomes two thirds of the width, so a 1080
     * px wide screen gives (int)(1080 * 2.0f / 3) = 720 px.
     */
    protected static class SubjectDescHolder extends HeaderHolder {
        public SubjectDescHolder(View view, SubjectListRecyclerAdapter adapter, FollowListener listener) {
            super(view, adapter,listener);
            int screenWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = mImageViewHead.getLayoutParams();
            params.width = screenWidth;
            params.height = (int) (screenWidth * 2.0f / 3);
        }

        @Override
        public void bindView(Context context, NewsListItemEntity entity, int position) {
            super.bindView(context, entity, position);
            String desc = entity.getSubject_desc();
            // Both branches set visibility because a reused holder may still carry the state of an
            // earlier subject; GONE also frees the text's space.
            if(!TextUtils.isEmpty(desc)){
                mTextViewDesc.setText(desc);
                mTextViewDesc.setVisibility(View.VISIBLE);
            }else{
                mTextViewDesc.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().loadSized(context, entity.getBig_img(), mImageViewHead, R.color.colorLineHorizontalDayMode, R.color.colorLineHorizontalDayMode);
        }
    }

    protected static class TopicHeadHolder extends HeaderHolder {


        @BindView(R.id.subject_title)
        TextView mAuthorName;

        @BindView(R.id.avatar_image)
        ImageView mAuthorAvatar;


        @BindView(R.id.img_head_cover)
        ImageView mImageHeadCover;

        @BindView(R.id.textView_subscribe)
        TextView mLikeBtn;

        public TopicHeadHolder(View view, SubjectListRecyclerAdapter adapter, FollowListener listener) {
            super(view, adapter,listener);
            int screenWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = mImageViewHead.getLayoutParams();
            params.width = screenWidth;
            params.height = screenWidth * 9 / 16;

            int coverHeight = screenWidth * 9 / 16;

            params = mImageHeadCover.getLayoutParams();
            params.width = screenWidth;
            params.height = coverHeight;
        }

        @Override
        public void bindView(final Context context, final NewsListItemEntity entity, final int position) {

            super.bindView(context, entity, position);

            // The button image follows the entity's subscription state, and the click reports that
            // same state without changing it, so the image stays until the row is bound again.
            mLikeBtn.setBackgroundResource(entity.isSubscribed() ? R.mipmap.rmt_ic_followed : R.mipmap.rmt_ic_unfollowed);
            mLikeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFollowChanged(entity.isSubscribed());
                }
            });

            boolean subscribed = ((SubjectListRecyclerAdapter) adapterRef.get()).subscribed;

            mLikeBtn.setVisibility(View.VISIBLE);
            mTextViewDesc.setText(entity.getSubject_desc());
            mAuthorName.setText(entity.getSubject_name());
            mTextViewDesc.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b3));
            mAuthorName.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b3));
            itemView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.g3));
            ImageLoader.getInstance().loadWithDefaultTransform(context, entity.getBig_img(), mImageHeadCover);
            // Flags 5 and 36 show a blurred copy of the big image in the avatar, and flag 15 shows
            // the head image; any other flag loads nothing into the avatar in this method.
            switch (entity.getFlag()) {
                case 5:
                case 36:

                    ImageLoader.getInstance().loadBlurredSized(context, entity.getBig_img(), mAuthorAvatar, R.mipmap.rmt_no_logo_default_image_16_9, R.mipmap.rmt_no_logo_default_image_16_9);
                    break;
                case 15: {
                    // Square avatar, falling back to the item image when no head image is set
                    ViewGroup.LayoutParams aLayout = mAuthorAvatar.getLayoutParams();
                    aLayout.width = aLayout.height;
                    if (TextUtils.isEmpty(entity.getHead_img())) {
                        // The fallback is written into the entity itself, so later binds of the
                        // same entity already see a head image.
                        entity.setHead_img(entity.getImg_url());
                    }
                    ImageLoader.getInstance().loadNoTransition(context, entity.getHead_img(), mAuthorAvatar, R.mipmap.rmt_icon_default_img_circle, R.mipmap.rmt_icon_default_img_circle);
                }
                break;
            }

        }
    }


    /**
     * The constructor adds top and bottom margins of 38 and 37 dp. The cast needs the view to
     * carry RecyclerView layout params from being inflated against its parent.
     */
    protected static class EmptyListHolder extends ButterKnifeHolder {

        @BindView(R.id.not_login_tv)
        TextView mNotLoginTv;

        @BindView(R.id.image)
        ImageView image;

        public EmptyListHolder(View itemView) {
            super(itemView);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.setMargins(0, (int) DisplayUtils.dpToPxByApp(38), 0, (int) DisplayUtils.dpToPxByApp(37));
            itemView.setLayoutParams(layoutParams);
        }

        /**
         * Called from onBindItemViewHolder for rows past position 0 whose entity kind is -10004.
         */
        public void showEmptyState() {
            mNotLoginTv.setText(R.string.no_article_yet);
            image.setImageResource(R.mipmap.rmt_ic_empty_content);
        }

    }

}
