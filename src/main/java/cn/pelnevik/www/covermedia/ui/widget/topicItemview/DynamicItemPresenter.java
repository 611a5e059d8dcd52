/*
 * Handles each user action on one dynamic item by recording an analytics event through
 * RecordManager and then navigating, showing a dialog or calling the server. The item data, the
 * context and an optional delete listener are fixed at construction, and every action shares them.
 * Praise and delete post to the server through HttpUtil. On a zero status they broadcast a
 * PraiseStateChangeEvent or DynamicDeleteEvent on the default EventBus. openDetail stores a
 * pending type in ActivityTypeTracker. praise, openTopic and share later read that pending type
 * together with detectType to choose the record page and action name.
 */
package cn.pelnevik.www.covermedia.ui.widget.topicItemview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.pelnevik.business.common.gallery.ui.ImageGalleryActivity;
import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.data.entity.DynamicLikeEntity;
import cn.pelnevik.www.covermedia.event.DynamicDeleteEvent;
import cn.pelnevik.www.covermedia.event.PraiseStateChangeEvent;
import cn.pelnevik.www.covermedia.helper.ActivityTypeTracker;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.CommonDialog;
import cn.pelnevik.www.covermedia.util.ClickUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.CancelableTask;
import app.social.callback.ShareDataProvider;
import app.social.core.LoginManager;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class DynamicItemPresenter implements DynamicItemActions {

    /**
     * The item this presenter acts on. Every action reads its dynamic id, and delete also reads
     * its list position.
     */
    private DynamicItemData data;
    /**
     * Used for navigation, toasts, dialogs and string lookups. share shows its menu only when this
     * is an Activity, and openComment casts it to Activity when login verification has to run
     * first.
     */
    private Context context;
    /**
     * May be null. deleteDynamic then still posts its event and shows its toast, but calls no
     * listener.
     */
    private OnItemDeleteListener listener;

    public DynamicItemPresenter(Context context, DynamicItemData data, OnItemDeleteListener listener) {
        this.data = data;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Sends the delete request for this item. Within this class it is called only from the confirm
     * button of the dialog built in showDeleteDialog.
     */
    private void deleteDynamic() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamic_id", data.getDynamicId());
        HttpUtil.getInstance().postData("/topic/dynamicDel", map, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onSuccess(HttpResultEntity<Object> objectHttpResultEntity) {
                // Status 0 counts as success. Any other status, like a transport failure in
                // onFailure, only shows the failure toast and calls no listener.
                if (objectHttpResultEntity.getStatus() == 0) {
                    if (listener != null) {
                        // The listener receives the position stored in the item data, not the id.
                        // It is called before the event is posted and before the success toast.
                        listener.onItemDeleted(data.getPosition());
                    }
                    DynamicDeleteEvent event = new DynamicDeleteEvent();
                    event.dynamicId = data.getDynamicId();
                    EventBus.getDefault().post(event);
                    ToastUtils.show(context, R.string.dynamic_item_delete_success);
                } else {
                    ToastUtils.show(context, R.string.dynamic_item_delete_fail);
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                ToastUtils.show(context, R.string.dynamic_item_delete_fail);

            }
        });
    }

    /**
     * Records the click for the current screen, then posts the praise toggle. flag is the state
     * wanted: true to praise, false to withdraw.
     */
    @Override
    public void praise(final boolean flag) {
        // detectType is read again for each check. A value of 1 or 4 records the list-level
        // action. A value of 3 lets the pending type left by openDetail (1 or 3) choose between
        // the PAGE_HOME and PAGE_MINE_SETTING detail records. Any other combination records
        // nothing.
        if (ActivityTypeTracker.getInstance().detectType() == 1) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dynamicId", data.getDynamicId());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.PRAISE_IN_DYNAMIC_LIST, hashMap);
        }
        if (ActivityTypeTracker.getInstance().detectType() == 3
                && ActivityTypeTracker.getInstance().getPendingType() == 1) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dynamicId", data.getDynamicId());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME,
                    RecordManager.Action.PRAISE_CLICK_IN_DYNAMIC_DETAIL_IN_DYNAMIC_LIST,
                    hashMap);
        }
        if(ActivityTypeTracker.getInstance().detectType()==4) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dynamicId", data.getDynamicId());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.PRAISE_CLICK_IN_DYNAMIC_IN_PUBLISH, hashMap);
        }
        if(ActivityTypeTracker.getInstance().detectType()==3&&ActivityTypeTracker.getInstance().getPendingType()==3){
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dynamicId", data.getDynamicId());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_MINE_SETTING,
                    RecordManager.Action.PRAISE_CLICK_IN_DYNAMIC_DETAIL_IN_PUBLISH,
                    hashMap);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamic_id",data.getDynamicId());
        // undo is the inverse of flag: praise(true) sends undo=false, and praise(false) sends
        // undo=true.
        map.put("undo", !flag);
        // type is sent as the constant 1, the same value passed to PraiseStateChangeEvent below.
        map.put("type", 1);
        HttpUtil.getInstance().postData("praise", map, DynamicLikeEntity.class, new HttpResultObserver<HttpResultEntity<DynamicLikeEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<DynamicLikeEntity> dynamicLikeEntityHttpResultEntity) {
                // A PraiseStateChangeEvent is posted only on a zero status with a non-null body.
                // It carries the id, type 1, the requested flag and the praise count returned by
                // the server. Other statuses and failures produce no toast and no event.
                if (dynamicLikeEntityHttpResultEntity.getStatus() == 0) {
                    if (listener != null && dynamicLikeEntityHttpResultEntity.getData() != null) {
                        EventBus.getDefault().post(new PraiseStateChangeEvent(data.getDynamicId(), 1, flag, dynamicLikeEntityHttpResultEntity.getData().getPraise_count()));
                    }
                }
            }

            @Override
            protected void onFailure(int code, String message) {

            }
        });

    }

    /**
     * Opens the detail screen, then stores the pending type that praise, openTopic and share read
     * when detectType is 3.
     */
    @Override
    public void openDetail() {
        // When ClickUtils refuses the "open_detail" click, the method returns before navigating
        // and before changing the pending type.
        if (!ClickUtils.allowClick(context, "open_detail")) {
            return;
        }
        // Own items that carry video detail open through the entry that is given the video URL.
        // All other items use the default detail entry.
        if (data.isMine() && data.getVideoDetail() != null) {
            FollowActions.openDynamicDetailWithText(context, data.getDynamicId(), data.getVideoDetail().getVideoUrl());
        } else {
            FollowActions.openDynamicDetailDefault(context, data.getDynamicId());
        }
        // detectType 1 sets pending type 1, and detectType 4 sets pending type 3. Any other value
        // leaves the previous pending type in place.
        if (ActivityTypeTracker.getInstance().detectType()==1) {
            ActivityTypeTracker.getInstance().setPendingType(1);
        } else if (ActivityTypeTracker.getInstance().detectType()==4) {
            ActivityTypeTracker.getInstance().setPendingType(3);
        }
    }

    /**
     * Opens the topic home for the item's topic id first, then records the click with the same
     * tracker checks as praise.
     */
    @Override
    public void openTopic() {
        FollowActions.openTopicHome(context, data.getTopicId());
        if (ActivityTypeTracker.getInstance().detectType()==1) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dynamicId", data.getDynamicId());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.TOPIC_LINK_CLICK_IN_DYNAMIC_LIST, hashMap);
        }
        if (ActivityTypeTracker.getInstance().detectType()==3
                && ActivityTypeTracker.getInstance().getPendingType()==1) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dynamicId",data.getDynamicId());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME,
                    RecordManager.Action.TOPIC_LINK_CLICK_IN_DYNAMIC_DETAIL_IN_DYNAMIC_LIST,
                    hashMap);
        }
        // Only the two PAGE_MINE_SETTING records add the topic id to the parameters. The PAGE_HOME
        // records send the dynamic id alone.
        if(ActivityTypeTracker.getInstance().detectType()==4) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dynamicId", data.getDynamicId());
            hashMap.put("topicId",data.getTopicId());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.TOPIC_LINK_CLICK_IN_DYNAMIC_IN_PUBLISH, hashMap);
        }
        if(ActivityTypeTracker.getInstance().detectType()==3&&ActivityTypeTracker.getInstance().getPendingType()==3){
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dynamicId", data.getDynamicId());
            hashMap.put("topicId",data.getTopicId());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_MINE_SETTING,
                    RecordManager.Action.TOPIC_LINK_CLICK_IN_DYNAMIC_DETAIL_IN_PUBLISH,
                    hashMap);
        }
    }

    /**
     * Records the image click, then opens the gallery at index over all of the item's image URLs,
     * in list order.
     */
    @Override
    public void openImage(int index) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("dynamicId", data.getDynamicId());
        // Channel id 0 records under PAGE_HOME, and any other id records under PAGE_MINE_SETTING.
        // The action name is the same in both cases.
        RecordManager.recordWithOps(ChannelSession.getInstance().getChannelId()==0? RecordManager.Where.PAGE_HOME:RecordManager.Where.PAGE_MINE_SETTING,
                RecordManager.Action.IMAGE_CLICK_IN_DYNAMIC_PUBLISH, hashMap);
        try {
            // An empty image list opens nothing. index is passed to the gallery unchanged and is
            // not checked against the list size.
            if (data.getImageUrls().size() > 0) {
                String[] urls = new String[data.getImageUrls().size()];
                for (int i = 0; i < data.getImageUrls().size(); i++) {
                    // Each element is cast to TopicImage. A failed cast or any other exception in
                    // this block is caught below and printed, and then the gallery is not opened.
                    urls[i] = ((TopicImage) data.getImageUrls().get(i)).getPic_url();
                }
                openImageGallery(context, index, urls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the delete click on a page chosen by channel id (0 gives PAGE_HOME, anything else
     * PAGE_MINE_SETTING), then asks for confirmation. The server request is sent only from the
     * confirm button.
     */
    @Override
    public void showDeleteDialog() {
        if(ChannelSession.getInstance().getChannelId()==0){
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dynamicId", data.getDynamicId());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME,
                    RecordManager.Action.TOPIC_DELETE_IN_DYNAMIC_LIST, hashMap);
        }else{
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dynamicId", data.getDynamicId());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_MINE_SETTING,
                    RecordManager.Action.TOPIC_DELETE_IN_DYNAMIC_LIST, hashMap);
        }

        final CommonDialog dialog = new CommonDialog(context, true);
        dialog.setTitleText(context.getString(R.string.delete_dynamic_dialog_title));
        // Confirm starts deleteDynamic, whose outcome arrives later as a toast and, on success, as
        // a listener call and an event.
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDynamic();
            }
        });
        // Cancel only dismisses the dialog and sends nothing.
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the detail screen on its comment tab. The last argument is true exactly when the item
     * has no comments yet, e.g. a count of 0 passes true and 5 passes false.
     */
    @Override
    public void openComment() {
        // A null item makes this method do nothing.
        if (data != null) {
            // With a verified phone the screen opens straight away. Without one, only items with
            // no comments go through verifyLogin first. Items that already have comments open
            // directly.
            if(LoginManager.getInstance().isPhoneVerified()) {
                FollowActions.openDynamicDetailWithTab(context, data.getDynamicId(), true, data.getCommentCount() == 0);
            }else {
                if(data.getCommentCount()==0) {
                    LoginManager.getInstance().verifyLogin(context, new CancelableTask() {
                        @Override
                        public void cancel() {
                        }

                        // Navigation is posted to the UI thread through the context, which must be
                        // an Activity for the cast to succeed.
                        @Override
                        public void run() {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    FollowActions.openDynamicDetailWithTab(context, data.getDynamicId(), true, data.getCommentCount() == 0);
                                }
                            });
                        }
                    });
                } else {
                    FollowActions.openDynamicDetailWithTab(context, data.getDynamicId(), true, data.getCommentCount() == 0);
                }
            }
        }
    }

    /**
     * Starts ImageGalleryActivity with the URL array under the extra "DATA" and the start index
     * under "POS".
     */
    void openImageGallery(Context context,int pos,String[] urls) {
        Intent i = new Intent(context, ImageGalleryActivity.class);
        i.putExtra("DATA", urls);
        i.putExtra("POS", pos);
        context.startActivity(i);
    }

    /**
     * Records the share click with the same tracker checks as praise, then shows the share menu.
     */
    @Override
    public void share() {
        if (ActivityTypeTracker.getInstance().detectType()==1) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dynamicId", data.getDynamicId());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.SHARE_IN_DYNAMIC_LIST, hashMap);
        }
        if (ActivityTypeTracker.getInstance().detectType()==3
                && ActivityTypeTracker.getInstance().getPendingType()==1) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dynamicId", data.getDynamicId());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME,
                    RecordManager.Action.SHARE_CLICK_IN_DYNAMIC_DETAIL_IN_DYNAMIC_LIST,
                    hashMap);
        }
        if(ActivityTypeTracker.getInstance().detectType()==4) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dynamicId", data.getDynamicId());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.SHARE_CLICK_IN_DYNAMIC_IN_PUBLISH, hashMap);
        }
        if(ActivityTypeTracker.getInstance().detectType()==3&&ActivityTypeTracker.getInstance().getPendingType()==3){
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dynamicId", data.getDynamicId());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_MINE_SETTING,
                    RecordManager.Action.SHARE_CLICK_IN_DYNAMIC_DETAIL_IN_PUBLISH,
                    hashMap);
        }
        // With a context that is not an Activity, no menu is shown, although the click has already
        // been recorded.
        if (context instanceof Activity) {
            final ShareMenuDialog dialog = new ShareMenuDialog(context);
            // ShareHelper gets the Activity and the item's share info. The provider's onShareStart
            // does nothing, and getShareEntity returns null.
            dialog.setShareListener(new ShareHelper((Activity) context, data.getShareInfo(), new ShareDataProvider() {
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
}
