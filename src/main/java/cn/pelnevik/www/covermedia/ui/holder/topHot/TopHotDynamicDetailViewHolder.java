/*
 * Fills a hot-list card from the item's dynamic post and adds a topic row and a bottom bar for
 * like, comment and share. The post's pictures and single video are repackaged as an advise entity
 * so the base media grid and media opener can show them. The holder registers itself as the bottom
 * bar's listener, and each action works on the header data built during the base bind. A
 * successful like updates both that data and the post entity.
 */
package cn.pelnevik.www.covermedia.ui.holder.topHot;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicLikeEntity;
import cn.pelnevik.www.covermedia.data.entity.TopHotItemEntity;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.listener.EmptySocialShare;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicBottomActionView;
import cn.pelnevik.www.covermedia.ui.adapter.BaseSuperRecyclerViewAdapter;

import com.aheading.news.langzhong.R;

import app.social.callback.CancelableTask;
import app.social.core.LoginManager;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopHotDynamicDetailViewHolder extends BaseTopHotDetailViewHolder implements DynamicBottomActionView.OnActionListener {
    @BindView(R.id.dynamic_topic_icon_tips)
    ImageView mTopicIconTips;
    @BindView(R.id.dynamic_topic_label_title)
    TextView mTopicLabelTitle;
    @BindView(R.id.dynamic_topic_layout_share)
    DynamicBottomActionView mLayoutShare;

    /**
     * Post of the item currently bound. It is assigned before the base bind because the content,
     * location and media hooks read it.
     */
    private DynamicItemEntity dynamicEntity;

    public static int getLayoutResId() {
        return R.layout.item_top_hot_layout_dynamic;
    }

    public TopHotDynamicDetailViewHolder(View itemView, BaseSuperRecyclerViewAdapter<TopHotItemEntity> baseSuperRecyclerViewAdapter) {
        super(itemView, baseSuperRecyclerViewAdapter);
    }

    /**
     * Logged-in users go straight to the detail screen on the comment tab, and the last argument
     * is true only when the post has no comments yet. Guests can open a post that already has
     * comments without logging in.
     */
    @Override
    public void onCommentClick(DynamicItemData u) {
        if(LoginManager.getInstance().isLoggedIn()) {
            FollowActions.openDynamicDetailWithTab(context, u.getDynamicId(), true, u.getCommentCount() == 0);
        } else {
            // Commenting on a post without comments requires login first
            if(u.getCommentCount() == 0) {
                LoginManager.getInstance().verifyLogin(context, new CancelableTask() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void run() {
                        // Posting to the item view queues the navigation on the main thread once
                        // the login flow runs this task.
                        itemView.post(() -> FollowActions.openDynamicDetailWithTab(context, u.getDynamicId(), true, u.getCommentCount() == 0));
                    }
                });
            } else {
                FollowActions.openDynamicDetailWithTab(context, u.getDynamicId(), true, u.getCommentCount() == 0);
            }
        }

    }

    @Override
    public void onShareClick(DynamicItemData u) {
        // ShareHelper takes an Activity, so with any other context the tap does nothing.
        if(context instanceof Activity) {
            ShareMenuDialog dialog = new ShareMenuDialog(context);
            dialog.setShareListener(
                    new ShareHelper((Activity) context, u.getShareInfo(), new EmptySocialShare()));
            dialog.show();
        }
    }

    @Override
    public void onLikeClick(DynamicItemData u) {
        // Nothing happens before the first bind or when the post is already liked, so repeated
        // taps on a liked post send no request.
        if (dynamicItemData == null) {
            return;
        }
        if (u.isHasLike()) {
            return;
        }
        long d = u.getDynamicId();
        HashMap<String, String> params = new HashMap<>();
        params.put("dynamic_id", String.valueOf(d));
        // The request always likes and never undoes, with type fixed at 1.
        params.put("undo", "false");
        params.put("type", "1");
        HttpUtil.getInstance().postData(
                "praise",
                params,
                DynamicLikeEntity.class,
                new HttpResultObserver<HttpResultEntity<DynamicLikeEntity>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<DynamicLikeEntity> entity) {
                        // Only status 0 counts as success. The liked flag is then set on both the
                        // header data and the post entity. The bar is rebound only when the
                        // response carries a praise count, and that count replaces the local one
                        // on both objects.
                        if (entity.getStatus() == 0) {
                            u.setHasLike(true);
                            dynamicEntity.setIs_like_oped((byte) 1);
                            if(entity.getData() != null) {
                                int likeCount = entity.getData().getPraise_count();
                                u.setLikeCount(likeCount);
                                dynamicEntity.setLike_num(likeCount);
                                mLayoutShare.bind(u);
                            }
                        }
                    }
                });
    }

    @Override
    public void bind(Context context, TopHotItemEntity item, int index) {
        dynamicEntity = item.getDynamicEntity();
        super.bind(context,item,index);
        // Reset after the base bind, so dynamic posts are never treated as anonymous and a profile
        // tap on a type 1 item opens the author's user center.
        anonymousFlag = 0;
        // dynamicItemData was just built by the base bind, so the topic row reflects this item.
        // Without a topic, both icon and title are hidden.
        if(!TextUtils.isEmpty(dynamicItemData.getTopic())) {
            mTopicIconTips.setVisibility(View.VISIBLE);
            mTopicLabelTitle.setVisibility(View.VISIBLE);
            mTopicLabelTitle.setText(dynamicItemData.getTopic());
            mTopicLabelTitle.setOnClickListener(v -> FollowActions.openTopicHome(this.context, dynamicItemData.getTopicId()));
        } else {
            mTopicIconTips.setVisibility(View.GONE);
            mTopicLabelTitle.setVisibility(View.GONE);
        }
        // The bar is bound to the same header object that the like handler later updates.
        mLayoutShare.bind(dynamicItemData);
        mLayoutShare.setListener(this);
    }

    @Override
    protected String getContent() {
        return dynamicEntity.getContent();
    }

    /**
     * Reads the item's post entity, which the follow callback writes the new follow status into,
     * so a rebuild after following sees it.
     */
    @Override
    public DynamicItemData createDynamicItemData() {
        return DynamicItemData.create(item.getDynamicEntity(), false, true, 0);
    }

    /**
     * Builds a fresh entity on each call from the post's pictures and at most one video. With
     * three pictures and a video the grid gets four entries, the video last. The result is never
     * null, so a grid tap always reaches the media opener.
     */
    @Override
    protected NewsAdviseInfoEntity getAdviseInfo() {
        List<NewsAdviseInfoEntity.UrlInfo> pics = new ArrayList<>();
        if(dynamicEntity.getPics() != null) {
            for (TopicImage image : dynamicEntity.getPics()) {
                NewsAdviseInfoEntity.UrlInfo urlInfo = new NewsAdviseInfoEntity.UrlInfo();
                urlInfo.setUrl(image.getPic_url());
                urlInfo.setVideo(false);
                pics.add(urlInfo);
            }
        }

        List<NewsAdviseInfoEntity.UrlInfo> videos = new ArrayList<>();
        if(dynamicEntity.getVideo_detail() != null) {
            NewsAdviseInfoEntity.UrlInfo urlInfo = new NewsAdviseInfoEntity.UrlInfo();
            urlInfo.setUrl(dynamicEntity.getVideo_detail().getVideoUrl());
            urlInfo.setCover(dynamicEntity.getVideo_detail().getImg_url());
            urlInfo.setVideo(true);
            videos.add(urlInfo);
        }
        NewsAdviseInfoEntity adviseInfoEntity = new NewsAdviseInfoEntity();
        adviseInfoEntity.setPics(pics);
        adviseInfoEntity.setVideos(videos);
        return adviseInfoEntity;
    }

    @Override
    protected String getLocationText() {
        return dynamicEntity.getPosition();
    }

    @Override
    public void onItemClick() {
        if(dynamicItemData == null) {
            return;
        }
        // A post of the current user that has a video opens the detail with its video url. Every
        // other post opens the default detail.
        if (dynamicItemData.isMine()
                && dynamicItemData.getVideoDetail() != null) {
            FollowActions.openDynamicDetailWithText(context, dynamicItemData.getDynamicId(), dynamicItemData.getVideoDetail().getVideoUrl());
        } else {
            FollowActions.openDynamicDetailDefault(context, dynamicItemData.getDynamicId());
        }
    }
}
