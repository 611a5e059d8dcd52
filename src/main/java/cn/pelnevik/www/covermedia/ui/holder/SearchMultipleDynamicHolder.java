/*
 * Shows the single top moment in a combined search results list and routes its clicks. bind fills
 * several views from the first entry of the search result's moment list: the user header, the
 * content text, the media extras, the location and the topic. It keeps that moment in itemData,
 * which the click handlers then read. Most taps open the detail screen through openDetail. A tap
 * on an image opens the gallery at that index, and the "more" link posts an event on the EventBus.
 * itemData starts null, so bind must run before the clicks can act on a moment.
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
import cn.pelnevik.www.covermedia.event.SearchClickMoreJumpEvent;
import cn.pelnevik.www.covermedia.module.dynamic.DynamicDeleteDialog;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicExtraView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicItemSpanView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicUserView;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as listener for both the user header and the extra view, so their callbacks arrive here
 * once bind registers this holder with them.
 */
public class SearchMultipleDynamicHolder extends ButterKnifeHolder implements DynamicUserView.UserActionListener, DynamicExtraView.ItemListener {

    @BindView(R.id.ll_search_dynamic_root)
    LinearLayout root;
    @BindView(R.id.click_more)
    TextView clickMore;
    @BindView(R.id.head_root)
    RelativeLayout headRoot;
    @BindView(R.id.category_tv)
    TextView categoryTv;
    @BindView(R.id.weight_search_dynamic_user)
    DynamicUserView user;
    @BindView(R.id.weight_search_dynamic_content)
    DynamicItemSpanView content;
    @BindView(R.id.weight_search_dynamic_extra)
    DynamicExtraView extra;
    @BindView(R.id.tv_dynamic_location)
    TextView locationView;

    @BindView(R.id.tv_dynamic_topic)
    TextView topic;

    @BindView(R.id.dynamic_topic_layout)
    LinearLayout topicLayout;

    @BindView(R.id.divider)
    View divider;


    /**
     * Moment built by the latest bind; null until then and shared by all click handlers, so they
     * always act on the most recently bound row.
     */
    private DynamicItemData itemData;

    public SearchMultipleDynamicHolder(View itemview) {
        super(itemview);
    }

    /**
     * An own moment that carries a video opens the detail with that video's URL. Every other case
     * opens the default detail by id alone.
     */
    private void openDetail(DynamicItemData itemData) {
        if (itemData.isMine() && itemData.getVideoDetail() != null) {
            FollowActions.openDynamicDetailWithText(itemView.getContext(), itemData.getDynamicId(), itemData.getVideoDetail().getVideoUrl());
        } else {
            FollowActions.openDynamicDetailDefault(itemView.getContext(), itemData.getDynamicId());
        }
    }


    /**
     * Called by the extra view with the tapped image index. Each image's picture URL is copied
     * into an array in list order, so position points at the same image in the gallery. For
     * example, with three images, position 1 opens the gallery on the second. Nothing happens
     * before bind or when the moment has no images.
     */
    @Override
    public void onItemClick(int position) {
        if (itemData == null) return;
        if (!EmptyUtils.isListEmpty(itemData.getImageUrls())) {
            List<TopicImage> topicImageList = itemData.getImageUrls();
            String[] images = new String[topicImageList.size()];
            for (int i = 0; i < images.length; i++) {
                images[i] = topicImageList.get(i).getPic_url();
            }
            Intent intent = new Intent(itemView.getContext(), ImageGalleryActivity.class);
            intent.putExtra("DATA", images);
            intent.putExtra("POS", position);
            itemView.getContext().startActivity(intent);
        }
    }

    /**
     * A profile tap opens the moment's detail, not a user page.
     */
    @Override
    public void onProfileClick(DynamicItemData data) {
        openDetail(data);
    }

    @Override
    public void onSubscribeClick(DynamicItemData data) {

    }

    /**
     * Confirmation and removal are left to the shared delete dialog.
     */
    @Override
    public void onDeleteClick(DynamicItemData data) {
        DynamicDeleteDialog.showDeleteDialog(itemView.getContext(), data);
    }

    @Override
    public void onTopicClick(DynamicItemData data) {
        openDetail(data);
    }

    /**
     * Taps on the user and extra containers as a whole open the detail of the bound moment.
     */
    @OnClick({R.id.weight_search_dynamic_user, R.id.weight_search_dynamic_extra})
    public void goDetail() {
        openDetail(itemData);
    }

    /**
     * Receives clicks from the root, divider, "more" link and header, but only the root and the
     * "more" link do anything.
     */
    @OnClick({R.id.divider, R.id.ll_search_dynamic_root, R.id.click_more,R.id.head_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_dynamic_root:
                if (itemData != null) {
                    openDetail(itemData);
                }
                break;
            case R.id.divider:
                break;
            case R.id.click_more:
                SearchClickMoreJumpEvent searchClickMoreJumpEvent = new SearchClickMoreJumpEvent();
                // Posts jump index 2 on the default EventBus. The user holder posts 1, so the
                // index tells the receiver which section's "more" link was tapped.
                searchClickMoreJumpEvent.setJumpToIndex(2);
                EventBus.getDefault().post(searchClickMoreJumpEvent);
                break;
            case R.id.head_root:
            default:
                break;
        }
    }


    /**
     * size and position give this row's place in the outer list, and the divider hides only on the
     * last row; for example, size 5 hides it only at position 4. The "more" link follows the
     * has_more flag. Only the first entry of the moment list is shown, and it is cast to
     * DynamicItemEntity, so that list must be non-empty and hold that type.
     */
    public void bind(Context context, NewsListItemEntity newsListItemEntity, String keyWord, int size, int position) {
        if (position == size - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        if (newsListItemEntity.getSearchResultDynamicEntity().isHas_more()) {
            clickMore.setVisibility(View.VISIBLE);
        } else {
            clickMore.setVisibility(View.GONE);
        }

        categoryTv.setText(R.string.text_moment);
        itemData = DynamicItemData.create((DynamicItemEntity) newsListItemEntity.getSearchResultDynamicEntity().getList().get(0), true, true, position);
        // user
        user.bind(itemData, 0, 0, false);
        user.setListener(this);
        // content
        if (itemData.getTopicDisable() == 1) {
            content.setTagConfig(0, false, false);
            content.setData("", context.getString(R.string.topic_not_exit), itemData.getAmount());
        } else {
            if (itemData.getIsDisable() == 1) {
                content.setTagConfig(0, false, false);
                content.setData("", context.getString(R.string.dynamic_not_exist), itemData.getAmount());
            } else {
                // Only live content gets the search keyword for highlighting and the moment's own
                // tag and text-cut settings.
                content.setKeyWord(keyWord);
                content.setTagConfig(itemData.getShowImageTag(), itemData.isShowTextTag(), itemData.isCutText());
                content.setData(null, itemData.getContent(), itemData.getAmount());
            }
        }
        // The listener reads the itemData field when tapped, so a recycled holder reacts with the
        // moment from its newest bind.
        content.setClickListener(new DynamicItemSpanView.ItemClickListener() {
            @Override
            public void onTopicClick() {
                SearchMultipleDynamicHolder.this.onTopicClick(itemData);
            }

            @Override
            public void onTextClick() {
                openDetail(itemData);
            }
        });
        extra.setItem(itemData);
        extra.setListener(this);

        // Both the location and topic rows set their visibility on every bind. They hide when the
        // moment or its topic is disabled or the value is empty, so a recycled holder never keeps
        // the previous row's values.
        if (itemData.getIsDisable() == 1 || itemData.getTopicDisable() == 1 || TextUtils.isEmpty(itemData.getAddress())) {
            locationView.setVisibility(View.GONE);
        } else {
            locationView.setText(itemData.getAddress());
            locationView.setVisibility(View.VISIBLE);
        }
        if (itemData.getIsDisable() == 1 || itemData.getTopicDisable() == 1 || TextUtils.isEmpty(itemData.getTopic())) {
            topicLayout.setVisibility(View.GONE);
        }else {
            topicLayout.setVisibility(View.VISIBLE);
            topic.setText(itemData.getTopic());
            // Tapping the topic row opens the moment detail, not a topic page.
            topicLayout.setOnClickListener(v -> openDetail(itemData));
        }

    }
}
