/*
 * Binds one hot-list post card. A shared bind sequence resets the optional rows, builds the header
 * data, fills the media grid, location and content text, and then wires the click handlers.
 * Subclasses supply the data through the abstract hooks and must have their source entity ready
 * before calling bind, because every hook is invoked during it. The header data and the advise
 * entity built during bind are kept in fields, so the click handlers and the follow callback act
 * on the same objects the card shows.
 */
package cn.pelnevik.www.covermedia.ui.holder.topHot;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.data.entity.TopHotItemEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicUserView;
import cn.pelnevik.www.covermedia.ui.adapter.BaseSuperRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.widget.ImageGridView;
import cn.pelnevik.www.covermedia.util.IconSpanUtils;

import com.aheading.news.langzhong.R;

import app.resources.drawable.AdviseService;
import cn.pelnevik.business.advise.adapter.AdviseMediaAdapter;
import app.pipe.PipeRegistry;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTopHotDetailViewHolder extends TopHotBaseViewHolder {
    @BindView(R.id.layout_user_info)
    DynamicUserView mDynamicUserView;
    @BindView(R.id.label_content)
    TextView mLabelContent;
    @BindView(R.id.grid_media)
    ImageGridView mLayoutImages;
    @BindView(R.id.icon_location)
    ImageView mIconLocation;
    @BindView(R.id.label_location)
    TextView mLabelLocation;
    @BindView(R.id.label_news_has_deal)
    TextView mLabelNewsHasDeal;

    /**
     * Header data built by the latest bind. Subclasses read it after super.bind returns, and it
     * stays null until the first bind.
     */
    protected DynamicItemData dynamicItemData;
    /**
     * Zero means not anonymous. A profile tap opens the user center only in the zero case with
     * item type 1. Subclasses set it while building header data or after bind.
     */
    protected int anonymousFlag = 0;
    /**
     * Kept so the grid's click listener opens media from the same entity whose pictures and videos
     * the grid was filled with.
     */
    private NewsAdviseInfoEntity currentAdviseInfo;

    public BaseTopHotDetailViewHolder(View itemView, BaseSuperRecyclerViewAdapter<TopHotItemEntity> baseSuperRecyclerViewAdapter) {
        super(itemView, baseSuperRecyclerViewAdapter);

    }

    /**
     * A recycled holder may still show the previous item's location, status label or badges. These
     * are hidden first and shown again only by later steps that find data for them.
     */
    private void resetViews() {
        mIconLocation.setVisibility(View.GONE);
        mLabelLocation.setVisibility(View.GONE);
        mLabelNewsHasDeal.setVisibility(View.GONE);
        mDynamicUserView.hideBadges();
    }

    private void bindUserView() {
        dynamicItemData = createDynamicItemData();
        mDynamicUserView.bindSimple(dynamicItemData);
    }

    public abstract DynamicItemData createDynamicItemData();

    protected abstract NewsAdviseInfoEntity getAdviseInfo();

    protected abstract String getLocationText();

    /**
     * Steps run in a fixed order: reset, header, media, location, content, listeners. The header
     * comes before the listeners because the profile handler reads anonymousFlag, which the header
     * hook may set.
     */
    @Override
    public void bind(Context context, TopHotItemEntity item, int index) {
        super.bind(context, item, index);
        resetViews();
        bindUserView();
        currentAdviseInfo = getAdviseInfo();
        bindImages(currentAdviseInfo);
        if (!TextUtils.isEmpty(getLocationText())) {
            mIconLocation.setVisibility(View.VISIBLE);
            mLabelLocation.setVisibility(View.VISIBLE);
            mLabelLocation.setText(getLocationText());
        }
        String content = getContent();
        if (TextUtils.isEmpty(content)) {
            mLabelContent.setVisibility(View.GONE);
        } else {
            mLabelContent.setVisibility(View.VISIBLE);
            // The text is a hot icon span, then two spaces, then the content. An empty content
            // hides the label instead of showing the icon alone.
            SpannableStringBuilder spannableStringBuilder = IconSpanUtils.buildIconSpan(
                    this.context, R.mipmap.rmt_channel_hot_icon, false);
            spannableStringBuilder.append("  ").append(content);
            mLabelContent.setText(spannableStringBuilder);
        }
        bindListeners();
    }

    protected abstract String getContent();

    protected void bindListeners() {
        mLayoutImages.setOnItemClickListener((parent, view, position, id) -> {
            if (currentAdviseInfo != null) {
                PipeRegistry.getPipe(AdviseService.class)
                        .openMedia(context, view, currentAdviseInfo, position);
            }
        });
        mLayoutImages.setOnTouchInvalidPositionListener(position -> false);
        itemView.setOnClickListener(v -> {
            onItemClick();
        });
        mDynamicUserView.setListener(new DefaultDynamicUserListener() {
            @Override
            public void onProfileClick(DynamicItemData u) {
                super.onProfileClick(u);
                // Only non-anonymous posts of type 1 open the author's home page
                if(anonymousFlag == 0 && item.type == 1){
                    FollowActions.openUserCenter(context, u.getUserId(), 0L);
                }else {
                    onItemClick();
                }
            }

            @Override
            public void onSubscribeClick(DynamicItemData u) {
                super.onSubscribeClick(u);
                // Focus status 1 or 3 sends an unfollow request. Any other value, for example 0 or
                // -1, sends a follow request. Both report back through FollowResultCallback.
                if (u.getFocusStatus() == 1 || u.getFocusStatus() == 3) {
                    FollowActions.unfollowUser(
                            context,
                            u.getAccount_id(),
                            new FollowResultCallback());
                } else {
                    FollowActions.followUser(
                            context,
                            u.getAccount_id(),
                            new FollowResultCallback());
                }
            }
        });
    }

    /**
     * Pictures come first and videos after them, and grid positions follow that order. With two
     * pictures and one video, the video is at position 2, and that position is what the click
     * listener hands to openMedia. Each video entry is flagged as a video and given the entity's
     * creation time. A null entity, or one with no media, hides the grid.
     */
    protected void bindImages(NewsAdviseInfoEntity adviseInfoEntity) {
        List<NewsAdviseInfoEntity.UrlInfo> mediaInfos = new ArrayList<>();
        if (adviseInfoEntity != null) {
            if (adviseInfoEntity.getPics() != null) {
                mediaInfos.addAll(adviseInfoEntity.getPics());
            }
            if (adviseInfoEntity.getVideos() != null) {
                for (NewsAdviseInfoEntity.UrlInfo mediaInfo : adviseInfoEntity.getVideos()) {
                    mediaInfo.setVideo(true);
                    mediaInfo.setPublishTime(adviseInfoEntity.getCreate_time());
                    mediaInfos.add(mediaInfo);
                }
            }
        }
        if (mediaInfos.size() > 0) {
            mLayoutImages.setVisibility(View.VISIBLE);
            AdviseMediaAdapter adviseMediaAdapter = new AdviseMediaAdapter(
                    context.getApplicationContext(), mediaInfos, true);
            mLayoutImages.setAdapter(adviseMediaAdapter);
        } else {
            mLayoutImages.setVisibility(View.GONE);
        }
    }

    public abstract void onItemClick();

    private static abstract class DefaultDynamicUserListener implements DynamicUserView.UserActionListener {
        @Override
        public void onProfileClick(DynamicItemData u) {
        }

        @Override
        public void onTopicClick(DynamicItemData u) {
        }

        @Override
        public void onSubscribeClick(DynamicItemData u) {
        }

        @Override
        public void onDeleteClick(DynamicItemData u) {
        }
    }

    /**
     * On success the new follow status is written into the item's dynamic entity and the header is
     * refreshed from a newly built createDynamicItemData. A null result or a failure leaves the
     * header unchanged.
     */
    private class FollowResultCallback implements FollowActions.FollowUserCallback {

        @Override
        public void onSuccess(FollowFansEntity followFansEntity) {
            if (followFansEntity != null) {
                item.getDynamicEntity().setFollow_status((byte) followFansEntity.getFollowStatus());
                mDynamicUserView.refreshSubscribeStatus(createDynamicItemData());
            }
        }

        @Override
        public void onFailure() {
        }
    }
}
