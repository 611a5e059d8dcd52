/*
 * Renders one dynamic item in search results. bindDynamic converts a NewsListItemEntity into a
 * DynamicItemEntity, wraps it in a DynamicItemData kept in currentData, and feeds that to the
 * user, content and extra sub-views. It also shows or hides the divider, location and topic rows.
 * The holder is the listener for those sub-views, so their profile, topic, image and delete
 * callbacks come back here, and most taps end in openDetail, which picks one of two detail
 * screens. Click handlers read currentData when they fire, so they act on the item from the latest
 * bind.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.business.common.gallery.ui.ImageGalleryActivity;
import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.module.dynamic.DynamicDeleteDialog;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicExtraView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicItemSpanView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicUserView;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import java.util.List;

public class SearchDynamicHolder extends ButterKnifeHolder implements DynamicUserView.UserActionListener, DynamicExtraView.ItemListener{

    @BindView(R.id.ll_search_dynamic_root)
    LinearLayout root;
    @BindView(R.id.weight_search_dynamic_user)
    DynamicUserView user;
    @BindView(R.id.weight_search_dynamic_content)
    DynamicItemSpanView content;
    @BindView(R.id.weight_search_dynamic_extra)
    DynamicExtraView extra;
    @BindView(R.id.tv_dynamic_location)
    TextView locationView;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.head_root)
    RelativeLayout headRoot;
    @BindView(R.id.tv_dynamic_topic)
    TextView topic;
    @BindView(R.id.dynamic_topic_layout)
    LinearLayout topicLayout;

    private DynamicItemData currentData;

    /**
     * The header row is hidden for every search result.
     */
    public SearchDynamicHolder(View itemView) {
        super(itemView);
        headRoot.setVisibility(View.GONE);
    }

    /**
     * Copies the entity field by field so the shared dynamic widgets, which take DynamicItemData
     * built from a DynamicItemEntity, can show a search result. Any field not set here keeps the
     * new entity's default value.
     */
    private DynamicItemEntity toDynamicItem(NewsListItemEntity newsListItemEntity) {
        DynamicItemEntity item = new DynamicItemEntity();
        item.setDynamic_id(newsListItemEntity.getDynamic_id());
        item.setUser_id(newsListItemEntity.getUser_id());
        item.setAccount_id(newsListItemEntity.getAccount_id());
        item.setUser_name(newsListItemEntity.getUser_name());
        item.setAvatar(newsListItemEntity.getAvatar());
        item.setNickname(newsListItemEntity.getNickname());
        item.setTopic(newsListItemEntity.getTopic());
        item.setIs_selected(newsListItemEntity.getIs_selected());
        item.setContent(newsListItemEntity.getContent());
        item.setPics(newsListItemEntity.getPics());
        item.setLike_num(newsListItemEntity.getLike_num());
        item.setIs_like_oped(newsListItemEntity.getIs_like_oped());
        item.setComment_num(newsListItemEntity.getComment_num());
        item.setCreate_time(newsListItemEntity.getCreate_time());
        item.setDeletable(newsListItemEntity.getDeletable());
        item.setStatus(newsListItemEntity.getStatus());
        item.setIsDisable(newsListItemEntity.getIsDisable());
        item.setShare_url(newsListItemEntity.getShare_url());
        item.setShare_img(newsListItemEntity.getShare_img());
        item.setShare_title(newsListItemEntity.getShare_title());
        item.setShare_brief(newsListItemEntity.getShare_brief());
        item.setPosition(newsListItemEntity.getPosition());
        item.setVideos(newsListItemEntity.getVideos());
        item.setVideo_detail(newsListItemEntity.getVideo_detail());

        item.setLabel_kind(newsListItemEntity.getLabel_kind());
        item.setLabel_name(newsListItemEntity.getLabel_name());
        return item;
    }

    /**
     * The user's own dynamics that have video detail open the detail screen with the video URL.
     * Everything else opens the default detail, including other users' dynamics that have video.
     */
    private void openDetail(DynamicItemData data) {
        if (data.isMine() && data.getVideoDetail() != null) {
            FollowActions.openDynamicDetailWithText(itemView.getContext(),
                    data.getDynamicId(),
                    data.getVideoDetail().getVideoUrl());
        } else {
            FollowActions.openDynamicDetailDefault(itemView.getContext(),
                    data.getDynamicId());
        }
    }

    /**
     * Opens the image gallery at the tapped position with the URLs of all images of the current
     * item. It returns without doing anything when nothing is bound or the item has no images. For
     * three images and position 1, DATA holds three URLs and POS is 1.
     */
    @Override
    public void onItemClick(int position) {
        if (null == currentData || EmptyUtils.isListEmpty(currentData.getImageUrls())) {
            return;
        }
        List<TopicImage> items = currentData.getImageUrls();
        int size = items.size();
        String[] urls = new String[size];
        for (int i = 0; i < size; i++) {
            urls[i] = items.get(i).getPic_url();
        }
        Intent intent = new Intent(itemView.getContext(), ImageGalleryActivity.class);
        intent.putExtra("DATA", urls);
        intent.putExtra("POS", position);
        itemView.getContext().startActivity(intent);
    }

    /**
     * Profile taps and topic taps both go to the dynamic detail, not to a profile or topic page.
     */
    @Override
    public void onProfileClick(DynamicItemData item) {
        openDetail(item);
    }

    @Override
    public void onTopicClick(DynamicItemData item) {
        openDetail(item);
    }

    @OnClick({R.id.weight_search_dynamic_extra, R.id.weight_search_dynamic_user})
    public void goDetail() {
        openDetail(currentData);
    }

    /**
     * Subscribe taps are ignored in search results.
     */
    @Override
    public void onSubscribeClick(DynamicItemData item) {}

    /**
     * Shows the delete dialog for the tapped item, using the row's context.
     */
    @Override
    public void onDeleteClick(DynamicItemData item) {
        DynamicDeleteDialog.showDeleteDialog(itemView.getContext(), item);
    }

    /**
     * Only the root case acts. Taps on head_root, divider and click_more reach this method but
     * fall through with no effect. The null check covers a tap that comes before the first bind.
     */
    @OnClick({R.id.ll_search_dynamic_root, R.id.head_root, R.id.divider, R.id.click_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_dynamic_root:
                if (null == currentData) {
                    return;
                }
                openDetail(currentData);
                break;
        }
    }

    public void bindDynamic(final Context context, final NewsListItemEntity item, final String keyword,
                            final int size, int pos) {
        // The divider is hidden under the last row: with size 5, pos 4 hides it and pos 0 to 3
        // show it.
        if (pos == size - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        currentData = DynamicItemData.create(toDynamicItem(item), true, true, pos);
        user.bind(currentData, 0, 0, false);
        user.setListener(this);
        // A disabled topic is checked before a disabled dynamic, so when both flags are 1 the
        // topic message wins. In either case the content shows a fixed message with its tags off,
        // and setKeyWord is not called.
        if (currentData.getTopicDisable() == 1) {
            content.setTagConfig(0, false, false);
            content.setData("", context.getString(R.string.topic_not_exit), currentData.getAmount());
        } else if (currentData.getIsDisable() == 1) {
            content.setTagConfig(0, false, false);
            content.setData("", context.getString(R.string.dynamic_not_exist), currentData.getAmount());
        } else {
            content.setKeyWord(keyword);
            content.setTagConfig(currentData.getShowImageTag(), currentData.isShowTextTag(), currentData.isCutText());
            content.setData(null, currentData.getContent(), currentData.getAmount());
        }
        // A fresh listener is set on each bind, and it reads the currentData field at tap time.
        content.setClickListener(new DynamicItemSpanView.ItemClickListener() {
            @Override
            public void onTopicClick() {
                SearchDynamicHolder.this.onTopicClick(currentData);
            }

            @Override
            public void onTextClick() {
                openDetail(currentData);
            }
        });
        extra.setItem(currentData);
        extra.setListener(this);
        // Removes the click listener that the view binding put on the divider, so after the first
        // bind divider taps no longer reach onViewClicked.
        divider.setOnClickListener(null);

        // The location and topic rows appear only for an enabled dynamic with an enabled topic and
        // non-empty text. Otherwise they are hidden, so a recycled row shows no stale text.
        if(currentData.getIsDisable() != 1 && currentData.getTopicDisable() != 1
                && !TextUtils.isEmpty(currentData.getAddress())) {
            locationView.setText(currentData.getAddress());
            locationView.setVisibility(View.VISIBLE);
        } else {
            locationView.setVisibility(View.GONE);
        }

        if(currentData.getIsDisable() != 1 && currentData.getTopicDisable() != 1
                && !TextUtils.isEmpty(currentData.getTopic())) {
            topicLayout.setVisibility(View.VISIBLE);
            topic.setText(currentData.getTopic());
            topicLayout.setOnClickListener((View v) -> openDetail(currentData));
        } else {
            topicLayout.setVisibility(View.GONE);
        }
    }
}
