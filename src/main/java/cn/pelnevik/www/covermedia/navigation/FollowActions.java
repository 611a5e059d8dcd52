/*
 * Static helpers that send follow-related HTTP requests and open screens for users, topics,
 * reporters and dynamics. The list loaders build a parameter map, post it through HttpUtil and
 * pass the result to a caller-supplied callback. The follow and unfollow entry points first go
 * through LoginManager.checkLoginWithCallback, and the task it runs calls a private request method
 * with an operation code. A successful follow change is broadcast on the default EventBus as a
 * FansFollowEvent or TopicFollowEvent so other views can update, and a follow can also call
 * ScoreTaskManager.onFollow. Reporter follows are handed to ReporterFollowTask and
 * ReporterFollowCallback, while the remaining methods only start activities or show a dialog.
 */
package cn.pelnevik.www.covermedia.navigation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.data.entity.FollowTopicEntity;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.TopicFollowEvent;
import cn.pelnevik.www.covermedia.helper.ActivityTypeTracker;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.module.dynamic.detail.DynamicDetailActivity;
import cn.pelnevik.www.covermedia.module.topic.home.TopicHomeActivity;
import cn.pelnevik.www.covermedia.module.user.center.UserCenterActivity;
import cn.pelnevik.www.covermedia.ui.activity.HaotiHomeActivity;
import cn.pelnevik.www.covermedia.ui.activity.TopicCollectionActivity;
import cn.pelnevik.www.covermedia.ui.widget.DynamicPraiseDialog;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 *  请求的关注操作工具类
 */
public class FollowActions {

    /**
     * Receives one page of the fan or following list. onSuccess gets an empty entity instead of
     * null when the server returns nothing, and onFailure carries no code or reason.
     */
    public interface FollowListCallback {
        void onSuccess(FollowFansEntity followFansEntity);
        void onFailure();
    }

    /**
     * Posts one page of user/followList with a fixed page size of 15. listType is sent as type and
     * followType as followStatus, so the two public loaders differ only in the type value.
     */
    private static void requestFollowList(Context context,
                                          int curPage,
                                          long accountId,
                                          int listType,
                                          int followType,
                                          int relateType,
                                          FollowListCallback callback) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("page", curPage);
        params.put("pageSize", 15);
        // An accountId of 0 means no account was given, so no account_id key is sent.
        if (accountId != 0) {
            params.put("account_id", accountId);
        }
        params.put("type", listType);//类型 type:1 粉丝 ，2 关注列表
        params.put("followStatus", followType);
        // A relateType of -1 marks the value as not set, so the key is left out of the request.
        if (relateType != -1) {
            params.put("relateType", relateType);
        }

        HttpUtil.getInstance().postData("user/followList", params,
                FollowFansEntity.class,
                new HttpResultObserver<HttpResultEntity<FollowFansEntity>>() {

                    @Override
                    protected void onSuccess(HttpResultEntity<FollowFansEntity> result) {
                        super.onSuccess(result);

                        // A null body or an empty list is delivered as a new empty
                        // FollowFansEntity rather than null, so onSuccess never receives null.
                        if (result == null || result.getObject() == null ||
                                EmptyUtils.isListEmpty(result.getObject().getList())) {
                            if (callback != null) {
                                callback.onSuccess(new FollowFansEntity());
                            }
                        } else {
                            if (callback != null) {
                                callback.onSuccess(result.getObject());
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onFailure(int code, String reason) {
                        // The code and reason are not passed on, so the callback cannot tell one
                        // failure from another.
                        super.onFailure(code, reason);

                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                });
    }

    /**
     * Loads the following list, which is type 2 with followStatus 1. For example, page 1 with
     * relateType -1 sends page 1, pageSize 15, type 2, followStatus 1 and no relateType.
     */
    public static void loadFollowing(Context context, int curPage, long accountId, int relateType, FollowListCallback callback) {

        requestFollowList(context, curPage, accountId, 2,
                1,//关注状态 followStatus：
                relateType, callback);
    }

    /**
     * Loads the fan list, which is type 1 with followStatus 1. The other parameters are handled as
     * in loadFollowing.
     */
    public static void loadFollowers(Context context, int curPage, long accountId, int relateType, FollowListCallback callback) {

        requestFollowList(context, curPage, accountId, 1,
                1,//关注状态 followStatus：
                relateType, callback);
    }

    /**
     * Neither method is called when the user is logged out, when the target is the user's own
     * account, or when the server rejects the request. In those cases only onFinish of the
     * subinterface can still run, and only if a request was actually sent.
     */
    public interface FollowUserCallback {
        void onSuccess(FollowFansEntity followFansEntity);
        void onFailure();
    }

    /**
     * Callers that need to know when the request has ended implement this subinterface.
     * onFinish is called from the observer's onFinish, and only for this subtype.
     */
    public interface FollowUserFinishCallback extends FollowUserCallback {
        void onFinish();
    }

    /**
     * Sends the current user's id as userId and the target as account_id. A logged-out user or a
     * target equal to the own account gets a toast and an early return, so no request is made and
     * no callback fires.
     */
    private static void requestFollowUser(Context context,
                                          long userId,
                                          int followType,
                                          FollowUserCallback callback) {

        if (!LoginManager.getInstance().isLoggedIn()) {
            ToastUtils.showToast(context, R.string.text_login_first);
            return;
        }

        if (LoginManager.getInstance().isSameAccount(userId)) {
            ToastUtils.showToast(context, R.string.no_follow_self);
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", LoginManager.getInstance().getLoginResult().getUser_id());
        params.put("account_id", userId);
        String url;
        // Any followType other than 0 is treated as an unfollow. For example, 1 posts to
        // user/cancelFollow.
        if (followType == 0) {
            url = "user/followUser";
        } else {
            url = "user/cancelFollow";
        }

        HttpUtil.getInstance().postData(url, params, FollowFansEntity.class,
                new HttpResultObserver<HttpResultEntity<FollowFansEntity>>() {

                    @Override
                    protected void onSuccess(HttpResultEntity<FollowFansEntity> result) {
                        super.onSuccess(result);

                        // Success needs status 0 and a non-null object, because the event below
                        // reads followStatus from that object.
                        if (result != null && result.getStatus() == 0 &&
                                result.getObject() != null) {
                            if (callback != null) {
                                callback.onSuccess(result.getObject());
                            }

                            // The event carries the followStatus reported by the server rather
                            // than one derived from followType, so listeners see the server's
                            // state.
                            FansFollowEvent event = new FansFollowEvent();
                            event.fansUserId = userId;
                            event.followStatus = result.getObject().getFollowStatus();
                            EventBus.getDefault().post(event);



                            if (followType == 0) {//取消关注不获得积分
                                // A score is awarded only when the server sets isAddScore on the
                                // reply.
                                if (result.getObject().isAddScore()) {
                                    ScoreTaskManager.getInstance().onFollow();
                                }
                            }
                        } else {
                            // Status 486 ends handling silently, with no event, no toast and no
                            // callback.
                            if (result != null && result.getStatus() == 486) {
                                return;
                            }
                            // For other rejected replies that still carry an object, the server's
                            // followStatus is broadcast so views can resync. The callback is not
                            // called here, so onFailure fires only on transport failure.
                            if (result != null && result.getObject() != null) {
                                FansFollowEvent event = new FansFollowEvent();
                                event.fansUserId = userId;
                                event.followStatus = result.getObject().getFollowStatus();
                                EventBus.getDefault().post(event);
                            }

                            // Only codes 0 and 1 have a failure toast. Any other value still posts
                            // to cancelFollow but shows nothing here.
                            if (followType == 0) {
                                ToastUtils.showToast(context, R.string.follow_fail);
                            }
                            if (followType == 1) {
                                ToastUtils.showToast(context, R.string.cancel_follow_fail);
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();

                        if (callback instanceof FollowUserFinishCallback) {
                            ((FollowUserFinishCallback)callback).onFinish();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String reason) {
                        super.onFailure(code, reason);
                        // On a request failure the callback is told and the failure toast is also
                        // shown, so callers do not need to show their own message.
                        if (callback != null) {
                            callback.onFailure();
                        }

                        if (followType == 0) {
                            ToastUtils.showToast(context, R.string.follow_fail);
                        }
                        if (followType == 1) {
                            ToastUtils.showToast(context, R.string.cancel_follow_fail);
                        }
                    }
                });
    }

    /**
     * The request is made only when LoginManager runs this task. The cancel path is empty, so if
     * the task is cancelled the callback is never told.
     */
    public static void followUser(Context context, long userId, FollowUserCallback callback) {

        LoginManager.getInstance().checkLoginWithCallback(context, new CancelableTask() {
            @Override
            public void cancel() {

            }

            @Override
            public void run() {
                requestFollowUser(context, userId, 0, callback);

            }
        });
    }

    /**
     * Works the same as followUser but passes code 1, which selects user/cancelFollow.
     */
    public static void unfollowUser(Context context, long userId, FollowUserCallback callback) {

        LoginManager.getInstance().checkLoginWithCallback(context, new CancelableTask() {
            @Override
            public void cancel() {

            }

            @Override
            public void run() {
                requestFollowUser(context, userId, 1, callback);
            }
        });
    }

    /**
     * followType is sent unchanged as the reporter request's type. ReporterFollowCallback treats 1
     * as a follow when it picks the failure text and copies the value into
     * ReporterEvent.is_followed.
     */
    public static void followReporter(Context context, long reporterId, int followType) {

        LoginManager.getInstance().checkLoginWithCallback(context, new ReporterFollowTask(
                reporterId, followType, context));
    }

    public static void openHaotiHome(Context context, long reporterId, long hot_id) {

        // hot_id is cast to int, so any value outside the int range wraps before it reaches the
        // activity.
        HaotiHomeActivity.start(context, (int)hot_id);
    }

    /**
     * Unlike the user-list callback, onFailure receives the code and reason from the observer.
     */
    public interface TopicListCallback {
        void onSuccess(FollowTopicEntity followTopicEntity);
        void onFailure(int errorCode, String reason);
    }

    /**
     * Every parameter is sent as a string, unlike the user-list request. An accountId of -1
     * switches the request to a topic search, while any other value lists an account's topics.
     */
    private static void requestTopicList(Context context,
                                          int curPage,
                                          long accountId,
                                          String keyword,
                                          TopicListCallback callback) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("cur_page", String.valueOf(curPage));
        params.put("page_size", String.valueOf(15));


        // For example, searchTopics at page 2 with the keyword "abc" sends cur_page "2", page_size
        // "15", query_type "2" and keyword "abc".
        if (accountId == -1) {//搜索话题
            params.put("query_type", String.valueOf(2));
            // A null or empty keyword sends no keyword key, so the search runs with only the
            // paging values.
            if (!TextUtils.isEmpty(keyword)) {
                params.put("keyword", keyword);
            }
        } else {
            // As in the user list, 0 leaves account_id out but query_type is still 1.
            if (accountId != 0) {
                params.put("account_id", String.valueOf(accountId));
            }
            params.put("query_type", String.valueOf(1));
        }

        HttpUtil.getInstance().postData("topic/topicList", params,
                FollowTopicEntity.class,
                new HttpResultObserver<HttpResultEntity<FollowTopicEntity>>() {

                    @Override
                    protected void onSuccess(HttpResultEntity<FollowTopicEntity> result) {
                        super.onSuccess(result);

                        // A null reply or an empty list becomes a new empty FollowTopicEntity, so
                        // onSuccess never receives null.
                        if (result == null || result.getObject() == null ||
                                EmptyUtils.isListEmpty(result.getObject().getList())) {
                            if (callback != null) {
                                callback.onSuccess(new FollowTopicEntity());
                            }
                        } else {
                            if (callback != null) {
                                callback.onSuccess(result.getObject());
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onFailure(int code, String reason) {
                        super.onFailure(code, reason);

                        if (callback != null) {
                            callback.onFailure(code, reason);
                        }
                    }
                });
    }

    /**
     * The keyword is null, and it would be ignored anyway because a real accountId selects
     * query_type 1. Passing -1 here would send a search with no keyword.
     */
    public static void loadAccountTopics(Context context, int curPage, long accountId, TopicListCallback callback) {

        requestTopicList(context, curPage, accountId, null, callback);
    }

    public static void searchTopics(Context context, int curPage, String keyword, TopicListCallback callback) {

        requestTopicList(context, curPage, -1, keyword, callback);
    }

    /**
     * onSuccess is called only for status 0. Any other status shows a toast and calls neither
     * method.
     */
    public interface TopicOperateCallback {
        void onSuccess();
        void onFailure();
    }

    /**
     * Posts topic/topicOpe, and the reply body is read only for its status. This path has no login
     * or self check of its own and relies on the public wrappers.
     */
    private static void requestTopicOperation(Context context,
                                         long topicId,
                                         int operateType,//操作类型 0:关注，1:取消关注
                                          TopicOperateCallback callback) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("topic_id", String.valueOf(topicId));
        params.put("operate_type", String.valueOf(operateType));

        HttpUtil.getInstance().postData("topic/topicOpe", params,
                Object.class,
                new HttpResultObserver<HttpResultEntity<Object>>() {

                    @Override
                    protected void onSuccess(HttpResultEntity<Object> result) {
                        super.onSuccess(result);

                        // Unlike the user follow, there is no special case for status 486, so
                        // every non-zero status shows a failure toast.
                        if (result != null && result.getStatus() == 0) {
                            if (callback != null) {
                                callback.onSuccess();
                            }

                            TopicFollowEvent event = new TopicFollowEvent();
                            event.topicId = topicId;
                            // isFollow comes from the requested operation, not from the reply. For
                            // example, operateType 1 posts isFollow false.
                            event.isFollow = operateType == 0;
                            EventBus.getDefault().post(event);

                            // Every successful topic follow calls onFollow, with no isAddScore
                            // check as the user follow has.
                            if (operateType == 0) {
                                ScoreTaskManager.getInstance().onFollow();
                            }
                        } else {
                            if (operateType == 0) {
                                ToastUtils.showToast(context, R.string.follow_fail);
                            }
                            if (operateType == 1) {
                                ToastUtils.showToast(context, R.string.cancel_follow_fail);
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onFailure(int code, String reason) {
                        super.onFailure(code, reason);

                        if (callback != null) {
                            callback.onFailure();
                        }

                        if (operateType == 0) {
                            ToastUtils.showToast(context, R.string.follow_fail);
                        }
                        if (operateType == 1) {
                            ToastUtils.showToast(context, R.string.cancel_follow_fail);
                        }
                    }
                });
    }

    /**
     * The request is sent only from the task that LoginManager runs, and the empty cancel means
     * the callback is not told about a cancellation.
     */
    public static void followTopic(Context context, long topicId, TopicOperateCallback callback) {

        LoginManager.getInstance().checkLoginWithCallback(context, new CancelableTask() {
            @Override
            public void cancel() {
            }

            @Override
            public void run() {
                requestTopicOperation(context, topicId, 0, callback);
            }
        });
    }

    /**
     * Works the same as followTopic with operate_type 1.
     */
    public static void unfollowTopic(Context context, long topicId, TopicOperateCallback callback) {
        LoginManager.getInstance().checkLoginWithCallback(context, new CancelableTask() {
            @Override
            public void cancel() {
            }

            @Override
            public void run() {
                requestTopicOperation(context, topicId, 1, callback);
            }
        });
    }

    public static void openTopicHome(Context context, long topicId) {

        TopicHomeActivity.start(context, topicId);
    }

    public static void openTopicCollection(Context context) {
        Intent intent = new Intent(context, TopicCollectionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the personal page of a user (userId) or of an account (accountId); the other id is 0.
     */
    public static void openUserCenter(Context context, long userId, long accountId) {
        // Both extras are always put, including the one passed as 0.
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra("account_id", accountId);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    public static void placeholder(Context context, long topicId, long reporterId) {

    }

    public static void openDynamicDetail(Context context, long dynamic_id) {

        DynamicDetailActivity.start(context, dynamic_id);
    }

    /**
     * After starting the activity, this records a pending type in ActivityTypeTracker. A detected
     * type 1 stays 1, a detected type 4 becomes 3, and any other detected type sets nothing.
     * detectType can be called twice.
     */
    public static void openDynamicDetailWithTab(Context context, long dynamic_id, boolean isOpenInput, boolean onlyVideo) {

        DynamicDetailActivity.startWithComment(context, dynamic_id, isOpenInput, onlyVideo);

        if (ActivityTypeTracker.getInstance().detectType() == 1) {
            ActivityTypeTracker.getInstance().setPendingType(1);
        } else if (ActivityTypeTracker.getInstance().detectType() == 4) {
            ActivityTypeTracker.getInstance().setPendingType(3);
        }
    }

    /**
     * Does the same as openDynamicDetail.
     */
    public static void openDynamicDetailDefault(Context context, long dynamic_id) {

        DynamicDetailActivity.start(context, dynamic_id);
    }

    /**
     * Opens the detail screen with isOpenInput true and onlyVideo false. Unlike
     * openDynamicDetailWithTab, it does not update ActivityTypeTracker.
     */
    public static void openDynamicDetailAutoFocus(Context context, long dynamic_id) {

        DynamicDetailActivity.startWithComment(context, dynamic_id, true, false);
    }

    /**
     * text is passed through unchanged to startWithVideo.
     */
    public static void openDynamicDetailWithText(Context context, long dynamic_id, String text) {

        DynamicDetailActivity.startWithVideo(context, dynamic_id, text);
    }

    public static void showPraiseDialog(Context context, String path, long id) {
        // A new dialog is built and shown on each call, with path and id passed through as given.
        DynamicPraiseDialog dialog = new DynamicPraiseDialog(context, path, id);
        dialog.show();
    }
}
