/*
 * Renders a channel feed that mixes recommended-account rows, recommended-anchor rows, a see-all
 * row, a footer and three styles of news card on top of the shared news list adapter.
 * getMyItemViewType turns each NewsListItemEntity into a view type from its ownType or, failing
 * that, from kind, flag and news_kind; onCreateItemViewHolder inflates the matching holder, and
 * onBindItemViewHolder feeds the shared recommendAccounts list to both recommendation rows while
 * other holders bind through the base class. Like and follow state live on the entities
 * themselves; updatePraise and updateSubscribeStatus change that state from outside and refresh
 * rows, and likes made inside a card are reported through NewsLikeListener.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.common.aop.SingleClick;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.ListVideoDataEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiAccountItemEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.BandActivity;
import cn.pelnevik.www.covermedia.ui.activity.CoverSetActivity;
import cn.pelnevik.www.covermedia.ui.activity.HaotiHomeActivity;
import cn.pelnevik.www.covermedia.ui.activity.HaotiRecommendAnchorActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.NewsListHolder;
import cn.pelnevik.www.covermedia.ui.view.AnchorAccountView;
import cn.pelnevik.www.covermedia.ui.widget.NewsInfoAtBottom;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.ListVideoView;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils;

import app.social.core.LoginManager;

import com.aheading.news.langzhong.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class HaotiChannelAdapter extends NewsListRecyclerAdapter {

    /**
     * One list backs both recommendation row types: the account row shows all of it, the anchor
     * row shows its first two entries. It stays null until setRecommendAccounts is called.
     */
    private List<HaotiAccountItemEntity> recommendAccounts;
    /**
     * Starts enabled; in this class it is only read and written through the accessor pair below.
     */
    private boolean loadMoreEnabled = true;
    /**
     * Read by the like click of bottom-info cards through the holder's adapter reference; when
     * null, likes are still applied locally but not reported.
     */
    private NewsLikeListener likeListener;

    public HaotiChannelAdapter(SuperRecyclerView recyclerView, ShareCallback shareHandler) {
        super(recyclerView, shareHandler);
    }

    /**
     * Only stores the reference, without copying or refreshing, so the new accounts appear the
     * next time a recommendation row is bound.
     */
    public void setRecommendAccounts(List<HaotiAccountItemEntity> recommendAccounts) {
        this.recommendAccounts = recommendAccounts;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void loadMore() {
        // The base list has no loadMore of its own; paging is gated by isLoadMoreEnabled.
    }

    @Override
    public void onBindItemViewHolder(ButterKnifeHolder viewHolder, int position) {
        if (viewHolder instanceof RecommendAccountViewHolder) {
            RecommendAccountViewHolder holder = (RecommendAccountViewHolder) viewHolder;
            holder.bindAccounts(getContext(), recommendAccounts);
        } else if (viewHolder instanceof RecommendAnchorViewHolder) {
            RecommendAnchorViewHolder holder = (RecommendAnchorViewHolder) viewHolder;
            holder.bindAnchors(getContext(), recommendAccounts);
        } else {
            super.onBindItemViewHolder(viewHolder, position);
        }
    }

    @Override
    public ButterKnifeHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1120:
                return new RecommendAccountViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_haoti_recommend_account, parent, false), this);
            case 1121:
                return new RecommendAnchorViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_haoti_recommend_anchor, parent, false), this);
            case 1130:
                return new FooterViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_haoti_channel_footer, parent, false), this);
            case 1110:
                return new SmallNewsViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_haoti_message_small, parent, false), this);
            case 111:
                return new BigNewsViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_haoti_message_big, parent, false), this);
            case 1100:
                return new SeeAllViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_haoti_see_all, parent, false), this);
            case 112:
                return new VideoNewsViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_haoti_message_video, parent, false), this);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public int getMyItemViewType(int pos) {
        NewsListItemEntity entity = (NewsListItemEntity) getList().get(pos);
        int ownType = entity.getOwnType();
        switch (ownType) {
            // 靠自身的ownType识别的四个类型
            case 1100:
            case 1120:
            case 1121:
            case 1130:
                return ownType;
            // ownType识别不出type，用kind，news_kind识别
            default:
                // Only kind 15 entries get the big or video card; entries of any other kind, video
                // or not, get the small card, which shows its own play overlay instead.
                if (entity.getKind() == 15) {
                    if (entity.getFlag() == 4 || entity.getNews_kind() == 4) {
                        return 112;
                    }
                    return 111;
                }
                return 1110;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        int itemCount = getList().size();
        if (position < 0 || position >= itemCount ||
                getList().get(position) == null) {
            super.onItemClick(v, position);
            return;
        }
        NewsListItemEntity entity = (NewsListItemEntity) getList().get(position);
        int ownType = entity.getOwnType();
        switch (ownType) {
            case 1100:
            case 1120:
            case 1121:
            case 1130:
                break;
            default:
                // Both flags are set to false before delegating, so the base click handling always
                // sees them cleared for an ordinary item click.
                entity.setScrollToComment(false);
                entity.setShowCommentPop(false);
                super.onItemClick(v, position);
        }
    }

    /**
     * Pass null to stop like reports; the listener is read at click time, so replacing it affects
     * cards already on screen.
     */
    public void setLikeListener(NewsLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    /**
     * Row holding a nested horizontal list of recommended accounts, filled by bindAccounts from
     * the adapter's shared list.
     */
    static class RecommendAccountViewHolder extends NewsListHolder {

        @BindView(R.id.rv_haoti_list)
        RecyclerView list;

        RecommendAccountViewHolder(View itemView, HaotiChannelAdapter
                adapter) {
            super(itemView, adapter);
        }

        /**
         * Reuses the adapter already attached to the nested list when there is one, so a recycled
         * row swaps its data instead of building a new adapter each bind. The list reference is
         * assigned directly and the whole nested list is redrawn; a null list still shows the
         * single "more" tile.
         */
        public void bindAccounts(final Context context, List<HaotiAccountItemEntity> accountItemEntities) {
            RecommendPlatformAdapter adapter;
            if (list.getAdapter() instanceof RecommendPlatformAdapter) {
                adapter = (RecommendPlatformAdapter) list.getAdapter();
            } else {
                adapter = new RecommendPlatformAdapter();
                list.setAdapter(adapter);
            }
            adapter.accounts = accountItemEntities;
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Nested adapter whose item count is always one more than the number of accounts; the extra
     * last position is the "more" tile that opens CoverSetActivity.
     */
    static class RecommendPlatformAdapter extends RecyclerView.Adapter<RecommendPlatformViewHolder> {

        private List<HaotiAccountItemEntity> accounts;

        RecommendPlatformAdapter() {
            DisplayUtils.dpToPxByApp(11.0F);
        }

        @Override
        public RecommendPlatformViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecommendPlatformViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_haoti_recommend_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecommendPlatformViewHolder holder, int position) {
            final Context context = holder.itemView.getContext();
            // With a null or empty list the count is 1, so position 0 is the last one and
            // accounts.get is never reached.
            if (position == getItemCount() - 1) {
                holder.avatar.setImageResource(R.mipmap.rmt_ic_recommend_haoti_more);
                holder.title.setText("更多");
                holder.title.setTextColor(Color.parseColor("#FA9999"));
                holder.subscribeStatus.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(view -> {
                    context.startActivity(new Intent(context, CoverSetActivity.class));
                });
            } else {
                holder.title.setTextColor(Color.parseColor("#333333"));
                holder.subscribeStatus.setVisibility(View.VISIBLE);
                final HaotiAccountItemEntity account = accounts.get(position);
                ImageLoader.getInstance().loadNoTransition(context, account.getAvatar(), holder.avatar,
                        R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
                holder.title.setText(account.getNickname());
                holder.subscribeStatus.setImageResource(account.isSubscribed() ?
                        R.mipmap.icon_follow : R.mipmap.icon_unfollow);
                // Whether to follow or unfollow is decided from the account's state at click time,
                // not at bind time; this listener itself does not change the account or its icon.
                holder.subscribeStatus.setOnClickListener(v -> {
                    boolean isFollowAction = !account.isSubscribed();
                    long userId = account.getAccountId();
                    if (!isFollowAction) {
                        FollowActions.unfollowUser(context, userId, new FollowFansCallbackA(this));
                    } else {
                        FollowActions.followUser(context, userId, new FollowFansCallbackB(this));
                    }
                });
                // Tapping anywhere else on the tile opens the account's home page by account id.
                holder.itemView.setOnClickListener(v -> HaotiHomeActivity.start(context, account.getAccountId()));
            }
        }

        @Override
        public int getItemCount() {
            // Null is treated as an empty list, which keeps the "more" tile as the only item.
            return (accounts == null ? 0 : accounts.size()) + 1;
        }
    }

    /**
     * Tile holder whose width is fixed to the screen width divided by 4.5, so about four and a
     * half tiles fit across; on a 1080-pixel-wide screen each tile is 240 pixels wide.
     */
    static class RecommendPlatformViewHolder extends ButterKnifeHolder {

        @BindView(R.id.iv_haoti_avatar)
        ImageView avatar;
        @BindView(R.id.tv_haoti_title)
        TextView title;
        @BindView(R.id.iv_haoti_subscribe)
        ImageView subscribeStatus;

        RecommendPlatformViewHolder(View itemView) {
            super(itemView);
            // The layout params are present because onCreateViewHolder inflates the tile against
            // its parent without attaching it.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = (int) (DisplayUtils.getScreenWidth() / 4.5f);
            itemView.setLayoutParams(lp);
        }
    }

    /**
     * Row showing up to two recommended anchors plus a "more" link, filled by bindAnchors.
     */
    static class RecommendAnchorViewHolder extends NewsListHolder {

        @BindView(R.id.tv_haoti_more)
        TextView more;
        @BindView(R.id.view_haoti_account_1)
        AnchorAccountView account1;
        @BindView(R.id.view_haoti_account_2)
        AnchorAccountView account2;

        RecommendAnchorViewHolder(View itemView, HaotiChannelAdapter adapter) {
            super(itemView, adapter);
        }

        /**
         * A null or empty list returns before any view is touched. Otherwise only the first two
         * entries are used: with one entry the second slot is hidden, with three or more the rest
         * are ignored. Follow or unfollow is chosen from the subscribed state of the bean handed
         * to each slot's listener.
         */
        public void bindAnchors(final Context context, List<HaotiAccountItemEntity> anchors) {
            if (EmptyUtils.isListEmpty(anchors)) {
                return;
            }
            int size = anchors.size();
            final HaotiAccountItemEntity firstAnchor = anchors.get(0);
            HaotiAccountItemEntity secondAnchor = null;
            if (size > 1) {
                secondAnchor = anchors.get(1);
            }
            account1.setData(firstAnchor);
            account1.setOnClickListener(v -> HaotiHomeActivity.start(context, firstAnchor.getAccountId()));
            account1.setListener((bean) -> {
                if (bean.isSubscribed()) {
                    FollowActions.unfollowUser(context, bean.getAccountId(), new EmptyAnchorListenerA(this));
                } else {
                    FollowActions.followUser(context, bean.getAccountId(), new EmptyAnchorListenerB(this));
                }
            });
            if (secondAnchor != null) {
                // The id is copied into a final local because secondAnchor is reassigned above and
                // so cannot be captured by the lambda below.
                final long secondAnchorId = secondAnchor.getAccountId();
                account2.setData(secondAnchor);
                account2.setVisibility(View.VISIBLE);
                account2.setOnClickListener(v -> HaotiHomeActivity.start(context, secondAnchorId));
                account2.setListener((bean) -> {
                    if (bean.isSubscribed()) {
                        FollowActions.unfollowUser(context, bean.getAccountId(), new EmptyAnchorListenerC(this));
                    } else {
                        FollowActions.followUser(context, bean.getAccountId(), new EmptyAnchorListenerD(this));
                    }
                });
            } else {
                account2.setVisibility(View.GONE);
            }
            // The link is set on every non-empty bind and opens the full recommended-anchor list.
            more.setOnClickListener(v -> HaotiRecommendAnchorActivity.start(context));
        }
    }

    /**
     * Base holder for news cards: shows the platform account header, the news title and an
     * optional cover image. Bottom-info and small cards extend it and call its bindView first.
     */
    static class NewsViewHolder extends NewsListHolder {

        @BindView(R.id.iv_haoti_avatar)
        ImageView avatar;
        @BindView(R.id.tv_haoti_name)
        TextView name;
        @BindView(R.id.ll_haoti_name_layout)
        LinearLayout nameLayout;
        @BindView(R.id.iv_haoti_subscribe)
        ImageView subscribeStatus;
        @BindView(R.id.ll_haoti_user_layout)
        LinearLayout userLayout;
        @BindView(R.id.tv_haoti_content)
        TextView content;
        @BindView(R.id.iv_haoti_image)
        ImageView cover;

        NewsViewHolder(View itemView, HaotiChannelAdapter adapter) {
            super(itemView, adapter);
            // 隐藏通用的用户模块
            userLayout.setVisibility(View.GONE);
        }

        @Override
        public void bindView(final Context context, final NewsListItemEntity news, int position) {
            super.bindView(context, news, position);

            HaotiAccountItemEntity account = news.getPlatformAccount();
            // 没有account时做容错处理
            if (account == null) {
                account = new HaotiAccountItemEntity();
                news.setPlatformAccount(account);
            }

            ImageLoader.getInstance().loadNoTransition(context, account.getAvatar(), avatar,
                    R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
            name.setText(account.getNickname());
            subscribeStatus.setImageResource(account.isSubscribed() ? R.mipmap.rmt_ic_followed :
                    R.mipmap.rmt_ic_unfollowed);

            content.setText(news.getNews_title());
            if (cover != null) {
                ImageLoader.getInstance().loadSized(context, news.getImg_url(), cover,
                        R.mipmap.rmt_icon_default_img_16_9, R.mipmap.rmt_icon_default_img_16_9);
            }

            // Listeners read the account from the entity at click time, so an account replaced
            // after binding is still the one opened.
            avatar.setOnClickListener(view -> {
                if (news.getPlatformAccount() != null) {
                    HaotiHomeActivity.start(context, news.getPlatformAccount().getAccountId());
                }
            });

            nameLayout.setOnClickListener(view -> {
                if (news.getPlatformAccount() != null) {
                    HaotiHomeActivity.start(context,news.getPlatformAccount().getAccountId());
                }
            });

            // As with the recommended tiles, follow versus unfollow is chosen from the current
            // subscribed state when tapped.
            subscribeStatus.setOnClickListener(v -> {
                final HaotiAccountItemEntity account1 = news.getPlatformAccount();
                if (account1 != null) {
                    boolean isFollowAction = !account1.isSubscribed();
                    long userId = account1.getAccountId();
                    if (!isFollowAction) {
                        FollowActions.unfollowUser(context, userId, new FollowStateListener(this));
                    } else {
                        FollowActions.followUser(context, userId, new FollowActionListener(this));
                    }
                }
            });
        }
    }

    /**
     * Adds a summary line and a share, comment and like bar under the base card; the big and video
     * cards are built on it.
     */
    static class BottomInfoNewsViewHolder extends NewsViewHolder {

        @BindView(R.id.tv_haoti_summary)
        TextView summary;
        @BindView(R.id.tv_haoti_share_count)
        TextView shareCount;
        @BindView(R.id.ll_haoti_share_layout)
        LinearLayout shareLayout;
        @BindView(R.id.tv_haoti_comment_count)
        TextView commentCount;
        @BindView(R.id.ll_haoti_comment_layout)
        LinearLayout commentLayout;
        @BindView(R.id.iv_haoti_like_image)
        ImageView likeImage;
        @BindView(R.id.tv_haoti_like_count)
        TextView likeCount;
        @BindView(R.id.ll_haoti_like_layout)
        LinearLayout likeLayout;

        BottomInfoNewsViewHolder(View itemView, HaotiChannelAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindView(final Context context, final NewsListItemEntity news, int position) {
            super.bindView(context, news, position);

            HaotiAccountItemEntity account = news.getPlatformAccount();
            if (account == null) {
                account = new HaotiAccountItemEntity();
                news.setPlatformAccount(account);
            }
            String accountSummaryHead = DateUtils2.formatRelativeDate(news.getHappen_time());
            String accountSummaryTail = account.getBrief();
            String accountSummary = accountSummaryHead;
            if (!TextUtils.isEmpty(accountSummaryTail)) {

                accountSummary = context.getString(R.string.haoti_news_summary, accountSummaryHead, accountSummaryTail);
            }
            summary.setText(accountSummary);
            shareCount.setText(NumberFormatUtils.formatCountWithDefault(news.getForward_count(),
                    context.getString(R.string.share)));
            commentCount.setText(NumberFormatUtils.formatCountString(news.getReply_count()));
            likeCount.setText(NumberFormatUtils.formatCountWithDefault(news.getPraise_count(),
                    context.getString(R.string.user_msg_thumb)));
            likeImage.setImageResource(news.is_praise() ? R.mipmap.icon_praised : R.mipmap.icon_praise);

            // The adapter is reached through the holder's weak reference, so the click does
            // nothing once the adapter is gone or has no share handler.
            shareLayout.setOnClickListener(v -> {
                WeakReference<NewsListRecyclerAdapter> adapterRef = this.adapterRef;
                if (adapterRef != null && adapterRef.get() != null && adapterRef.get().shareHandler != null) {
                    SocialShareEntity shareEntity = new SocialShareEntity(
                            news.getShare_url(),
                            news.getShare_img(),
                            news.getShare_title(),
                            news.getShare_brief(),
                            news.getSubject_id());
                    shareEntity.setNewsId(news.getNews_id());
                    adapterRef.get().shareHandler.onShare(shareEntity, news, RecordManager.ShareType.SUBJECT);
                }
            });

            // CommentOpenTask is passed to verifyLogin instead of opening comments directly, so
            // the login check always comes first.
            commentLayout.setOnClickListener(v -> {
                LoginManager.getInstance().verifyLogin(context, new CommentOpenTask(this, news, context));
            });

            likeLayout.setOnClickListener(v -> {
                // 加个网络判断
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    return;
                }
                // 点赞状态不可逆
                if (news.is_praise()) {
                    return;
                }
                // 点赞动画
                ViewPropertyAnimator animator = likeImage.animate();
                animator.scaleX(1.5f).scaleY(1.5f).setDuration(500);
                animator.setListener(new LikeAnimatorListener(this));
                animator.start();

                // 赞数加一，选中前赞图
                news.setIs_praise(true);
                likeImage.setImageResource(R.mipmap.icon_praised);
                news.setPraise_count(news.getPraise_count() + 1);
                likeCount.setText(NumberFormatUtils.formatCountWithDefault(news.getPraise_count(),
                        context.getString(R.string.user_msg_thumb)));

                // 通知点赞监听
                WeakReference<NewsListRecyclerAdapter> adapterRef = this.adapterRef;
                // The instanceof test also covers a cleared reference, because null is not an
                // instance of any type.
                if (adapterRef != null && adapterRef.get() instanceof HaotiChannelAdapter) {
                    NewsLikeListener likeListener = ((HaotiChannelAdapter) adapterRef.get()).likeListener;
                    if (likeListener != null) {
                        likeListener.onNewsLiked(news.getNews_id());
                    }
                }
            });
        }
    }

    /**
     * Card for type 1110, meaning every news entry whose kind is not 15. The info bar is set up
     * again on each bind: source hidden, read or reply count and time shown, with delete turned
     * off.
     */
    static class SmallNewsViewHolder extends NewsViewHolder {

        @BindView(R.id.weight_haoti_info)
        NewsInfoAtBottom info;
        @BindView(R.id.icon_play)
        ImageView iconPlay;
        @BindView(R.id.label_video_time)
        TextView labelVideoTime;

        SmallNewsViewHolder(View itemView, HaotiChannelAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindView(Context context, NewsListItemEntity news, int position) {
            super.bindView(context, news, position);

            info.setShowSource(false);
            info.setShowReadOrReply(true);
            info.setShowTime(true);
            info.bindWithDelete(news, false);

            /** 视频蒙层 */
            if (news.getFlag() == 4 || news.getNews_kind() == 4) {
                iconPlay.setVisibility(View.VISIBLE);

                /** 视频长度 */
                int videoTime = news.getVideo_time();
                if(videoTime > 0) {
                    labelVideoTime.setText(DateUtils2.formatMinutesSeconds(videoTime));
                    labelVideoTime.setVisibility(View.VISIBLE);
                }else {
                    labelVideoTime.setVisibility(View.GONE);
                }
            } else {
                iconPlay.setVisibility(View.GONE);
                labelVideoTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Card for type 111 (kind 15, not a video); its bindView adds nothing to the bottom-info card.
     */
    static class BigNewsViewHolder extends BottomInfoNewsViewHolder {

        BigNewsViewHolder(View itemView, HaotiChannelAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindView(Context context, NewsListItemEntity news, int position) {
            super.bindView(context, news, position);
        }
    }

    /**
     * Card for type 112 (kind 15 with flag 4 or news_kind 4): the bottom-info card plus an inline
     * list video player.
     */
    static class VideoNewsViewHolder extends BottomInfoNewsViewHolder {

        @BindView(R.id.video_card)
        View videoCardView;
        @BindView(R.id.list_video_player)
        ListVideoView videoView;

        VideoNewsViewHolder(View itemView, HaotiChannelAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindView(Context context, NewsListItemEntity news, int position) {
            super.bindView(context, news, position);
            // A new data object is built on every bind from the news id, video url, cover image
            // and adapter position, and the video length is passed along.
            ListVideoDataEntity videoData = new ListVideoDataEntity(news.getNews_id(),
                    news.getVideo_url(), news.getImg_url(), position);
            videoData.setVideoTime(news.getVideo_time());
            videoView.setVideo(videoData);

        }
    }

    /**
     * Row with one button that opens BandActivity.
     */
    static class SeeAllViewHolder extends NewsListHolder {

        @BindView(R.id.btn_band)
        View btn_band;

        SeeAllViewHolder(View itemView, HaotiChannelAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindView(final Context context, NewsListItemEntity news, int position) {
            btn_band.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, BandActivity.class));
                }
            });
        }


    }

    /**
     * Footer row for ownType 1130; it adds no views and does not override bindView.
     */
    public static class FooterViewHolder extends NewsListHolder {

        FooterViewHolder(View itemView, HaotiChannelAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /**
     * Scans the list for the first item with this news id; later duplicates are not touched. The
     * like flag and count change only when the flag differs, and then only that row is redrawn.
     * Example: liked true on an item at false with 5 likes gives true and 6; a like already made
     * in the card leaves the flag true, so a later call with true changes nothing.
     */
    public void updatePraise(long newsId, boolean liked) {
        if (EmptyUtils.isListEmpty(getList())) {
            return;
        }
        for (int position = 0, length = getList().size(); position < length; position++) {
            NewsListItemEntity news = (NewsListItemEntity) getList().get(position);
            if (news == null) {
                continue;
            }
            if (news.getNews_id() == newsId) {
                if (news.is_praise() != liked) {
                    news.setIs_praise(liked);
                    news.setPraise_count(news.getPraise_count() + (liked ? 1 : -1));
                    notifyItemChanged(position);
                }
                break;
            }
        }
    }

    /**
     * Updates every matching account in the shared recommendation list and every news item's
     * platform account, and redraws the whole list only when the last matching
     * changeSubscribeStatus call returned true, because hasRefresh is overwritten on each match.
     * Null news entries are skipped.
     */
    public void updateSubscribeStatus(long accountId, int action) {
        boolean hasRefresh = false;
        if (!EmptyUtils.isListEmpty(recommendAccounts)) {
            for (final HaotiAccountItemEntity bean : recommendAccounts) {
                if (accountId == bean.getAccountId()) {
                    hasRefresh = bean.changeSubscribeStatus(action);
                }
            }
        }
        if (!EmptyUtils.isListEmpty(getList())) {
            for (NewsListItemEntity news : getList()) {
                if (null == news) continue;
                HaotiAccountItemEntity account = news.getPlatformAccount();
                if (account != null && account.getAccountId() == accountId) {
                    hasRefresh = account.changeSubscribeStatus(action);
                }
            }
        }
        if (hasRefresh) {
            notifyDataSetChanged();
        }
    }

    /**
     * Called with the news id after a bottom-info card has already applied a like locally.
     */
    public interface NewsLikeListener {

        void onNewsLiked(long newsId);
    }
}
