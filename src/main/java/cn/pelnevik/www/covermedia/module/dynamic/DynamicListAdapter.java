/*
 * Feeds a list of DynamicItemEntity into a RecyclerView, choosing the row kind from each entry's
 * own_type: 2 gives a refresh row, 4 a more-topic row, and every other value a full item row. Item
 * rows read the adapter's userMode, listType, followEnabled and showTopic through a weak reference
 * each time they bind. Callers patch state with the update and remove methods, which mutate the
 * matching entity in the data list and rebind only the sub-view of a row that is currently
 * attached. Off-screen rows pick up the change on their next bind. Item rows route their
 * sub-views' clicks to FollowActions screens, the image gallery, sharing, the praise request and
 * the delete dialog.
 */
package cn.pelnevik.www.covermedia.module.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.business.common.gallery.ui.ImageGalleryActivity;
import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicLikeEntity;
import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.event.PraiseStateChangeEvent;
import cn.pelnevik.www.covermedia.callback.Refreshable;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicBottomActionView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicExtraView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicItemSpanView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicUserView;
import cn.pelnevik.www.covermedia.ui.adapter.BaseSuperRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.CancelableTask;
import app.social.callback.ShareDataProvider;
import app.social.core.LoginManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DynamicListAdapter extends BaseSuperRecyclerViewAdapter<DynamicItemEntity> {

    /**
     * Run when a refresh row's effect view is clicked; while it is null that click does nothing.
     */
    private Refreshable refreshCallback;

    /**
     * userMode, listType and followEnabled are passed unchanged to DynamicUserView.bind. A row
     * already on screen sees a new value only after it is rebound, so set these before data is
     * shown.
     */
    private int userMode = 0;

    //列表类型
    private int listType = 0;

    private boolean followEnabled = false;

    /**
     * Read by DynamicViewHolder.bind; false hides the topic label on every item row, true still
     * needs the item's own checks to pass.
     */
    private boolean showTopic = true;

    DynamicListAdapter(SuperRecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * Returns null when the recycler view reference is cleared, when no holder is laid out for the
     * position, or when the row there is a refresh or more-topic row. Callers take null to mean
     * nothing visible needs redrawing.
     */
    private DynamicViewHolder findDynamicViewHolder(int pos) {
        if (getRecyclerViewRef().get() == null
                || getRecyclerViewRef().get().getRecyclerView() == null) {
            return null;
        }
        RecyclerView.ViewHolder holder =
                getRecyclerViewRef().get().getRecyclerView()
                        .findViewHolderForAdapterPosition(pos);
        if (holder instanceof DynamicViewHolder) {
            return (DynamicViewHolder) holder;
        }
        return null;
    }

    public void setUserMode(int userMode) {
        this.userMode = userMode;
    }

    public void setShowTopic(boolean showTopic) {
        this.showTopic = showTopic;
    }

    public void setFollowEnabled(boolean followEnabled) {
        this.followEnabled = followEnabled;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setRefreshCallback(Refreshable refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    /**
     * Moves the comment count of the matching item by one: comment_num 5 with increase false
     * becomes 4. Only the action bar of an attached row is rebound; an empty list or unknown id
     * changes nothing.
     */
    void updateCommentNum(long dynamicId, boolean increase) {
        if (EmptyUtils.isListEmpty(getDataList())) {
            return;
        }
        int size = getDataList().size();
        int pos = -1;
        for (int i = 0; i < size; i++) {
            DynamicItemEntity item = getDataList().get(i);
            if (item != null
                    && item.getDynamic_id() == dynamicId) {
                pos = i;
                item.setComment_num(item.getComment_num() + (increase ? 1 : -1));
                DynamicViewHolder holder = findDynamicViewHolder(pos);
                if (holder != null) {
                    holder.action.bind(DynamicItemData.create(item, false, true,
                            0));
                }
                // Stops at the first match, so a later entry with the same id keeps its old count.
                break;
            }
        }
    }

    /**
     * Stores the caller's values as they are rather than computing them. For example, praise true
     * and likeNum 8 store is_like_oped 1 and like_num 8, then rebind the attached row's action
     * bar.
     */
    void updateLikeState(long dynamicId, boolean praise, int likeNum) {
        if (EmptyUtils.isListEmpty(getDataList())) {
            return;
        }
        int size = getDataList().size();
        int pos = -1;
        for (int i = 0; i < size; i++) {
            DynamicItemEntity item = getDataList().get(i);
            if (item != null
                    && item.getDynamic_id() == dynamicId) {
                pos = i;
                item.setIs_like_oped((byte) (praise ? 1 : 0));
                item.setLike_num(likeNum);
                DynamicViewHolder holder = findDynamicViewHolder(pos);
                if (holder != null) {
                    holder.action.bind(DynamicItemData.create(item, false, true,
                            0));
                }
                break;
            }
        }
    }

    void updateTopicFollowStatus(long topicId, boolean follow) {
        // Topic follow state is patched only when listType is 1; for any other list type the call
        // is ignored.
        if (listType != 1) {
            return;
        }
        if (EmptyUtils.isListEmpty(getDataList())) {
            return;
        }
        int size = getDataList().size();
        // There is no break here: every entry whose topic carries this id is updated, since
        // several entries can share one topic.
        for (int i = 0; i < size; i++) {
            DynamicItemEntity item = getDataList().get(i);
            if (item != null
                    && item.getTopic() != null
                    && item.getTopic().getTopic_id() == topicId) {
                Topic topic = item.getTopic();
                topic.setFollow_status((byte) (follow ? 1 : 0));
                item.setTopic(topic);
                DynamicViewHolder holder = findDynamicViewHolder(i);
                if (holder != null) {
                    // Only the user header is rebound, with the adapter's current settings, so its
                    // follow control shows the new state.
                    holder.user.bind(DynamicItemData.create(item, false, true,
                            0),
                            userMode, listType, followEnabled);
                }
            }
        }
    }

    void updateUserFollowStatus(long accountId, byte followStatus) {
        // User follow state is patched only when listType is 2.
        if (listType != 2) {
            return;
        }
        if (EmptyUtils.isListEmpty(getDataList())) {
            return;
        }
        int size = getDataList().size();
        // Every entry from this account is updated, not just the first.
        for (int i = 0; i < size; i++) {
            DynamicItemEntity item = getDataList().get(i);
            if (item != null
                    && item.getAccount_id() == accountId) {
                item.setFollow_status(followStatus);
                DynamicViewHolder holder = findDynamicViewHolder(i);
                if (holder != null) {
                    holder.user.bind(DynamicItemData.create(item, false, true,
                            0),
                            userMode, listType, followEnabled);
                }
            }
        }
    }

    @Override
    public int getViewType(int positon) {
        // own_type is used directly as the view type, so onCreateHolder branches on these same
        // values.
        return getDataList().get(positon).getOwn_type();
    }

    @Override
    public void onBindHolder(ButterKnifeHolder holder, int position) {
        // Only item rows take per-position data; refresh and more-topic rows are fully set up when
        // created.
        if (holder instanceof DynamicViewHolder) {
            ((DynamicViewHolder) holder).bind(holder.itemView.getContext(),
                    getDataList().get(position), position);
        }
    }

    @Override
    public ButterKnifeHolder onCreateHolder(ViewGroup parent, int emptyViewType) {
        // A view type of 2 builds a refresh row and 4 a more-topic row; every other value,
        // including 3, gets a full item row.
        if (emptyViewType == 2) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_refresh
                    , parent, false);
            return new RefreshHolder(v, this);
        } else if (emptyViewType == 4) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.topic_chanel_more_topic_item
                    , parent, false);
            return new MoreTopicHolder(v, this);
        } else {
            View v =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_info,
                            parent
                            , false);
            return new DynamicViewHolder(v, this);
        }
    }

    /**
     * Inserts in front of the first entry whose own_type is 3. For example, types [1, 1, 3, 1]
     * give insertPos 2. With no such entry insertPos stays 0, so the item goes to the top; a null
     * item is ignored.
     */
    void insertBeforeSpecialItem(DynamicItemEntity item){
        if(item!=null){
            int insertPos = 0;
            for (DynamicItemEntity compare : getDataList()) {
                if (compare.getOwn_type() == 3) {
                    insertPos = getDataList().indexOf(compare);
                    break;
                }
            }
            getDataList().add(insertPos,item);
            // Every position after the insert point shifts, so the whole list is refreshed.
            notifyDataSetChanged();
        }
    }

    //根据id进行删除
    void removeByDynamicId(long dynamicId) {
        // Removes only the first entry with this id and reports its position through
        // notifyItemRemoved; an empty list or absent id leaves the list untouched.
        if (EmptyUtils.isListEmpty(getDataList())) {
            return;
        }
        int size = getDataList().size();
        int pos = -1;
        for (int i = 0; i < size; i++) {
            DynamicItemEntity item = getDataList().get(i);
            if (item != null
                    && item.getDynamic_id() == dynamicId) {
                pos = i;
                break;
            }
        }
        if (pos != -1) {
            getDataList().remove(pos);
            notifyItemRemoved(pos);
        }
    }

    //根据对象
    void removeItem(DynamicItemEntity item) {
        // List.remove(Object) drops the first equal element. The index is not known here, so the
        // whole list is refreshed.
        if (item != null) {
            getDataList().remove(item);
            notifyDataSetChanged();
        }
    }


    /**
     * Base holder for all three row kinds. The adapter is held only through a WeakReference, so
     * adapterRef.get() may return null and every reader checks it before use.
     */
    static class WeakAdapterHolder extends ButterKnifeHolder {
        protected WeakReference<BaseSuperRecyclerViewAdapter> adapterRef;

        WeakAdapterHolder(View itemView, BaseSuperRecyclerViewAdapter adapter) {
            super(itemView);
            adapterRef = new WeakReference<>(adapter);
        }

        /**
         * Empty default; onBindHolder calls bind only on DynamicViewHolder, which overrides it.
         */
        public void bind(Context context, DynamicItemEntity entity, int pos) {

        }

    }

    /**
     * Item row. It implements the listener interfaces of its user header, image area and action
     * bar, and registers itself on each during bind, so all their clicks arrive here.
     */
    static class DynamicViewHolder extends WeakAdapterHolder implements
            DynamicUserView.UserActionListener,
            DynamicExtraView.ItemListener, DynamicBottomActionView.OnActionListener {

        @BindView(R.id.view_dynamic_effect)
        View effectView;
        @BindView(R.id.weight_dynamic_user)
        DynamicUserView user;
        @BindView(R.id.weight_dynamic_content)
        DynamicItemSpanView content;
        @BindView(R.id.weight_dynamic_extra)
        DynamicExtraView extra;
        @BindView(R.id.tv_dynamic_location)
        TextView location;
        @BindView(R.id.tv_dynamic_topic)
        TextView topic;
        @BindView(R.id.weight_dynamic_action)
        DynamicBottomActionView action;
        /**
         * Taken from the item view at construction and used for every navigation. onCommentClick
         * and onShareClick need it to be an Activity.
         */
        private Context context;

        /**
         * Rebuilt on every bind. Listeners that read this field when clicked act on the item
         * currently shown, even after the holder is reused for another position.
         */
        DynamicItemData itemData;


        DynamicViewHolder(View view, BaseSuperRecyclerViewAdapter adapter) {
            super(view, adapter);
            context = view.getContext();
        }

        /**
         * An own item with video detail opens the detail screen with its video URL; every other
         * item opens the default detail screen by id.
         */
        final void openDetail(DynamicItemData item) {
            if(item.isMine()&&item.getVideoDetail()!=null) {
                FollowActions.openDynamicDetailWithText(context,
                        item.getDynamicId(),
                        item.getVideoDetail().getVideoUrl());
            }else {
                FollowActions.openDynamicDetailDefault(context,
                        item.getDynamicId());
            }
        }

        @Override
        public void onItemClick(int pos) {
            // Without bound data or images there is nothing to show.
            if (itemData == null || EmptyUtils.isListEmpty(itemData.getImageUrls())) {
                return;
            }
            List<TopicImage> gallery = itemData.getImageUrls();
            int size = gallery.size();
            // Flattens the images to their URLs; three images clicked at pos 1 send all three URLs
            // with POS 1.
            String[] imgs = new String[size];
            for (int i = 0; i < size; i++) {
                imgs[i] = gallery.get(i).getPic_url();
            }
            Intent intent = new Intent(context, ImageGalleryActivity.class);
            intent.putExtra("DATA", imgs);
            intent.putExtra("POS", pos);
            context.startActivity(intent);
        }

        @Override
        public void onCommentClick(DynamicItemData item) {
            // A user who has not verified a phone is sent through verifyLogin first only when the
            // item has zero comments; every other case opens the comment tab at once. The last
            // argument is true exactly when the comment count is 0, so it is always true inside
            // verifyLogin's callback.
            if (!LoginManager.getInstance().isPhoneVerified()){
                if (item.getCommentCount()==0) {
                    LoginManager.getInstance().verifyLogin(context, new CancelableTask() {
                        @Override
                        public void run() {
                            ((Activity)context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    FollowActions.openDynamicDetailWithTab(context, item.getDynamicId(),true,item.getCommentCount() == 0);
                                }
                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }else {
                    FollowActions.openDynamicDetailWithTab(context, item.getDynamicId(),true,item.getCommentCount() == 0);
                }
            }else {
                FollowActions.openDynamicDetailWithTab(context, item.getDynamicId(),true,item.getCommentCount() == 0);
            }

        }

        @Override
        public void onProfileClick(DynamicItemData item) {
            FollowActions.openUserCenter(context, item.getUserId(), 0L);
        }

        @Override
        public void onShareClick(DynamicItemData item) {
            // ShareHelper takes an Activity; with any other context the click does nothing.
            if(context instanceof Activity) {
                ShareMenuDialog dialog=new ShareMenuDialog(context);
                dialog.setShareListener(new ShareHelper((Activity) context, item.getShareInfo(), new ShareDataProvider() {
                    @Override
                    public void onShareStart() {

                    }

                    @Override
                    public SocialShareEntity getShareEntity() {
                        return null;
                    }
                }));
                dialog.show();
            }
        }

        @Override
        public void onLikeClick(DynamicItemData item) {
            // A true isHasLike means the item is already liked, and the method returns without a
            // request. So a request always sends undo false, and the success event carries
            // !praise, that is true.
            final boolean praise = item.isHasLike();
            //取消操作不做
            if (praise) {
                return;
            } else {
                final HashMap<String, Object> map = new HashMap<>();
                map.put("dynamic_id", item.getDynamicId());
                map.put("undo", praise);
                map.put("type", 1);
                HttpUtil.getInstance().postData("praise", map, DynamicLikeEntity.class, new HttpResultObserver<HttpResultEntity<DynamicLikeEntity>>
                        () {
                    @Override
                    protected void onFailure(int errorCode, String message) {

                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<DynamicLikeEntity> data) {
                        //点赞
                        if (data.getStatus() == 0 && data.getData() != null) {
                            EventBus.getDefault().post(new PraiseStateChangeEvent(item.getDynamicId(), 1,
                                    !praise, data.getData().getPraise_count()));
                        }
                    }
                });
            }
        }

        @Override
        public void onTopicClick(DynamicItemData item) {
            FollowActions.openTopicHome(context, item.getTopicId());
        }

        @Override
        public void onSubscribeClick(DynamicItemData item) {
            // A focus status of 0 or 2 sends a follow request; any other value sends an unfollow
            // request.
            if (item.getFocusStatus() == 0 || item.getFocusStatus() == 2) {
                FollowActions.followUser(context, item.getAccount_id(), new FollowActions.FollowUserCallback() {
                    @Override
                    public void onSuccess(FollowFansEntity entity) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
            } else {
                FollowActions.unfollowUser(context, item.getAccount_id(), new FollowActions.FollowUserCallback() {
                    @Override
                    public void onSuccess(FollowFansEntity entity) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        }

        @Override
        public void onDeleteClick(DynamicItemData item) {
            // Removing the row is not done here; the dialog receives the item and handles the
            // rest.
            DynamicDeleteDialog.showDeleteDialog(context, item);
        }

        @Override
        public void bind(Context context, DynamicItemEntity entity, int pos) {
            super.bind(context, entity, pos);
            itemData = DynamicItemData.create(entity, true, true, 0);
            // These defaults apply when the adapter reference is gone or is not a
            // DynamicListAdapter.
            int userMode = 0;
            int listType = 0;
            boolean followEnabled = false;
            if (adapterRef != null && adapterRef.get() instanceof DynamicListAdapter) {
                userMode = ((DynamicListAdapter) adapterRef.get()).userMode;
                listType = ((DynamicListAdapter) adapterRef.get()).listType;
                followEnabled = ((DynamicListAdapter) adapterRef.get()).followEnabled;
            }
            user.bind(itemData, userMode, listType, followEnabled);
            user.setListener(this);
            // A disabled topic takes precedence over a disabled item. Each case shows a fixed
            // notice string with all tags off; only an enabled item in an enabled topic shows its
            // real content with its own tag settings.
            if (itemData.getTopicDisable() == 1) {
                content.setTagConfig(0, false, false);
                content.setData("",context.getString(R.string.topic_not_exit),itemData.getAmount());
            } else {
                if(itemData.getIsDisable()==1){
                    content.setTagConfig(0, false, false);
                    content.setData("",context.getString(R.string.dynamic_not_exist),itemData.getAmount());
                }else {
                    content.setTagConfig(itemData.getShowImageTag(), itemData.isShowTextTag(), itemData.isCutText());
                    content.setData(null, itemData.getContent(), itemData.getAmount());
                }
            }

            // Listeners are replaced on every bind because holders are reused across positions.
            // The anonymous class reads the holder's itemData field at click time.
            content.setClickListener(new DynamicItemSpanView.ItemClickListener() {
                @Override
                public void onTopicClick() {
                    DynamicViewHolder.this.onTopicClick(itemData);
                }

                @Override
                public void onTextClick() {
                    openDetail(itemData);
                }
            });
            // showTopic defaults to true when the adapter cannot be reached.
            boolean showTopic = true;
            if (adapterRef != null && adapterRef.get() instanceof DynamicListAdapter) {
                showTopic = ((DynamicListAdapter) adapterRef.get()).showTopic;
            }
            // Location is hidden for a disabled item, a disabled topic, or an empty address.
            if (itemData.getIsDisable() == 1 || itemData.getTopicDisable() == 1
                    || TextUtils.isEmpty(itemData.getAddress())) {
                location.setVisibility(View.GONE);
            } else {
                location.setText(itemData.getAddress());
                location.setVisibility(View.VISIBLE);
            }
            // The topic label needs all four conditions: showTopic set, item enabled, topic
            // enabled and non-empty topic text.
            if (showTopic && itemData.getIsDisable() != 1 && itemData.getTopicDisable() != 1 && !TextUtils.isEmpty(itemData.getTopic())) {
                topic.setVisibility(View.VISIBLE);
                topic.setText(itemData.getTopic());
            } else {
                topic.setVisibility(View.GONE);
            }
            // DynamicTopicClickListener reads holder.itemData when clicked, so one new instance
            // per bind is enough.
            topic.setOnClickListener(new DynamicTopicClickListener(this));
            extra.setItem(itemData);
            extra.setListener(this);

            //action
            action.bind(itemData);
            action.setListener(this);

            // A tap on the row's effect view opens the detail screen through openDetail.
            effectView.setOnClickListener(new DynamicDetailClickListener(this));

        }
    }


    /**
     * A non-static inner class, so its constructor can hand DynamicListAdapter.this to the click
     * listener.
     */
    class MoreTopicHolder extends WeakAdapterHolder {
        @BindView(R.id.item_bg)
        View itemBg;

        @BindView(R.id.view_effect)
        View viewEffect;
        @BindView(R.id.textView_content)
        TextView textViewContent;

        MoreTopicHolder(View itemView, DynamicListAdapter adapter) {
            super(itemView, adapter);
            // Set once at creation because the row carries no per-item data. This relies on
            // viewEffect already being bound when the super constructor returns.
            viewEffect.setOnClickListener(new MoreTopicClickListener(this, DynamicListAdapter.this));
        }

    }

    class RefreshHolder extends WeakAdapterHolder {
        @BindView(R.id.item_bg)
        View itemBg;

        @BindView(R.id.view_effect)
        View viewEffect;
        @BindView(R.id.textView_content)
        TextView textViewContent;

        RefreshHolder(View itemView, DynamicListAdapter adapter) {
            super(itemView, adapter);
            // The lambda reads the adapter's refreshCallback at click time, so a callback set
            // after the row was created still applies; null does nothing.
            viewEffect.setOnClickListener(v -> {
                if (refreshCallback != null) {
                    refreshCallback.refresh();
                }
            });

        }
    }


}
