/*
 * Drives the user-centre page. It shows login state, avatar, score and sign-in status, three
 * header tabs, and a list of menu items. Most entries wrap their navigation in a CancelableTask
 * that LoginManager runs once login passes. Data refresh runs 500 ms after the page resumes or
 * becomes visible, through a main-looper Handler whose pending posts are cleared in onDestroyView.
 * Network callbacks check isPageDestroyed before touching views. EventBus events between onCreate
 * and onDestroy update the profile, score and message views. startTimeMillis tracks each visible
 * period, which is reported through reportTimeUse when the page is hidden or its view is
 * destroyed.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

import cn.pelnevik.lib.common.aop.SingleClick;
import cn.pelnevik.lib.common.utils.PermissionUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.MySetItemEntity;
import cn.pelnevik.www.covermedia.data.entity.ScoreEntity;
import cn.pelnevik.www.covermedia.data.entity.ScoreOpEntity;
import cn.pelnevik.www.covermedia.data.entity.ScoreTaskEntity;
import cn.pelnevik.www.covermedia.data.entity.UserConfigBannerEntity;
import cn.pelnevik.www.covermedia.data.entity.UserDynamicEntity;
import cn.pelnevik.www.covermedia.event.ProfileUpdateEvent;
import cn.pelnevik.www.covermedia.event.ScoreTaskEvent;
import cn.pelnevik.www.covermedia.event.UserMessageEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.CoverClubLoader;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.helper.UserMessageHelper;
import cn.pelnevik.www.covermedia.letter.MyLetterActivity;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.MyFollowActivity;
import cn.pelnevik.www.covermedia.ui.activity.ProfileActivity;
import cn.pelnevik.www.covermedia.ui.activity.PushHistoryActivity;
import cn.pelnevik.www.covermedia.ui.activity.ScoreActivity;
import cn.pelnevik.www.covermedia.ui.activity.SetActivity;
import cn.pelnevik.www.covermedia.ui.activity.WebViewActivity;
import cn.pelnevik.www.covermedia.ui.view.MySetItemView;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.ui.widget.NestScrollView;
import cn.pelnevik.www.covermedia.ui.widget.UserCenterItemView;
import cn.pelnevik.www.covermedia.util.ClickUtils;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;
import cn.pelnevik.www.covermedia.util.ScoreOpCache;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetFragment extends TimedBaseFragment {

    /**
     * The generated _ViewBinding class assigns these package-private fields directly, so they must
     * not become private.
     */
    public abstract class BannerItemNewsHolderView implements com.bigkoo.convenientbanner.holder.Holder<UserConfigBannerEntity> {
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.imageView)
        ImageView imageInBanner;
    }

    /**
     * These three header tabs get their content in setupTabItems and are refreshed in
     * releaseItems. Only the message tab shows a number, the unread count.
     */
    @BindView(R.id.tab_msg)
    UserCenterItemView mTabMsgItem;
    @BindView(R.id.tab_push)
    UserCenterItemView mTabPushItem;
    @BindView(R.id.tab_favourite)
    UserCenterItemView mTabFavouriteItem;

    @BindView(R.id.img_head_bg)
    ImageView mImgHeadBg;
    /**
     * Shown only while logged out. mLayoutUserSigned takes its place when a user is logged in.
     */
    @BindView(R.id.iv_login_set_sign)
    ImageView mSignToSore;
    @BindView(R.id.imageView_avatar_in_set)
    ImageView imageViewAvatar;//头像
    @BindView(R.id.textView_nickname)
    TextView textViewNickname;//姓名
    /**
     * Hidden while logged out. Otherwise it holds the integral sum from loadScoreTask or a
     * ScoreTaskEvent, or "--" when loading fails.
     */
    @BindView(R.id.tv_score_number)
    TextView mScoreNumber;
    @BindView(R.id.scroll_container)
    NestScrollView mScrollView;
    @BindView(R.id.user_signed_layout)
    LinearLayout mLayoutUserSigned;
    @BindView(R.id.img_user_signed)
    ImageView mImgUserSign;
    @BindView(R.id.txt_sign_tips)
    TextView txtSignTips;

    @BindView(R.id.item_my_question)
    MySetItemView mMyQuestionItem;

    @BindView(R.id.item_my_advise)
    MySetItemView mMySetAdviseItem;
    @BindView(R.id.item_my_subscribe)
    MySetItemView mMySubscribeItem;
    @BindView(R.id.item_score_task)
    MySetItemView mScoreTaskItem;
    @BindView(R.id.item_score_market)
    MySetItemView mScoreMarketItem;
    @BindView(R.id.item_my_set)
    MySetItemView mMySetItem;
    @BindView(R.id.item_feedback_hotline)
    MySetItemView mHotlineView;
    /**
     * Start time of the current visible period. 0 means no period is open, so nothing is reported.
     */
    private long startTimeMillis;
    /**
     * Created on the main looper in onCreate; refreshDelayed posts to it, so it must exist before any
     * refresh is scheduled.
     */
    private Handler mHandler;

    /**
     * Both sign-in images lead to openScoreTask, which adds the login check itself.
     */
    @SingleClick
    @OnClick(R.id.img_user_signed)
    public void onSignScoreClick() {
        openScoreTask();
    }

    @SingleClick
    @OnClick(R.id.iv_login_set_sign)
    public void onLoginClick() {
        openScoreTask();
    }

    /**
     * A logged-in user goes straight to the profile. A logged-out user goes through login first,
     * and ProfileCompleteCallback then opens the profile only if some profile data is missing.
     */
    @SingleClick
    @OnClick({R.id.imageView_avatar_in_set, R.id.textView_nickname})
    public void goProfileOrLogin() {
        if (LoginManager.getInstance().isLoggedIn()) {
            openProfile();
        } else {
            LoginManager.getInstance().checkLoginWithCallback(getContext(), new ProfileCompleteCallback(this));
        }
    }

    /**
     * Package-private so that ProfileCompleteCallback can call it from the same package.
     */
    final void openProfile() {
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        startActivity(intent);
    }


    /**
     * The record call runs right after the check is started, so the click is recorded whether or
     * not login then succeeds.
     */
    @SingleClick
    @OnClick(R.id.tab_msg)
    public void goUserMessage() {
        //使用SingleClick注解后检测登录
        LoginManager.getInstance().checkLoginWithCallback(getContext(), new OpenUserMessageCallback(this));
        //添加埋点数据
        RecordManager.record(RecordManager.getCurrentWhere(), RecordManager.Action.CLICK_MSG_CENTER_IN_MINE);
    }

    /**
     * Push history opens without a login check.
     */
    @SingleClick
    @OnClick(R.id.tab_push)
    public void goUserSubscribe() {
        Intent intent = new Intent(getContext(), PushHistoryActivity.class);
        startActivity(intent);
        RecordManager.record(
                RecordManager.Where.PAGE_MINE_SETTING,
                RecordManager.Action.CLICK_HISTORY_PUSH);
    }

    /**
     * The record location comes from the current channel id, not from this page.
     */
    @SingleClick
    @OnClick(R.id.tab_favourite)
    public void goMyFavourite() {
        //跳转我的收藏
        LoginManager.getInstance().checkLoginWithCallback(getContext(), new OpenFavouriteCallback(this));
        RecordManager.record(
                RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                RecordManager.Action.CLICK_MINE_COLLECTION_AND_HISTORY);
    }

    /**
     * The count is read again from UserMessageHelper on each call, not cached here.
     */
    private void updateMessageCount() {
        mTabMsgItem.setItemNumber(UserMessageHelper.getTotalUnreadCount(getContext()));
    }


    /**
     * Builds a fresh entity on each call. It runs from setupAdviseItem and on every
     * UserMessageEvent.
     */
    private void setupAdviseItemContent() {
        MySetItemEntity myAdviseEntity = new MySetItemEntity();
        myAdviseEntity.setItemName("书记市长信箱");
        myAdviseEntity.setIconDay(R.mipmap.rmt_ic_mine_advice);
        myAdviseEntity.setIconNight(R.mipmap.rmt_ic_mine_advice);
        mMySetAdviseItem.setItemContent(myAdviseEntity);
    }

    private void applyUserDynamic(UserDynamicEntity dynamicEntity) {
    }

    /**
     * After login, opens the follow list with account_id and user_id taken from the login result.
     */
    private void setupSubscribeItem() {
        MySetItemEntity myFollowEntity = new MySetItemEntity();
        myFollowEntity.setItemName(getResources().getString(R.string.text_set_item_my_subscribe));
        myFollowEntity.setIconDay(R.mipmap.rmt_ic_mine_follow);
        myFollowEntity.setIconNight(R.mipmap.rmt_ic_mine_follow);
        mMySubscribeItem.setItemContent(myFollowEntity);
        mMySubscribeItem.setItemClickListener(new MySetItemView.ItemClickListener() {
            @Override
            public void onItemClick() {
                // ClickUtils.canClick is keyed by "pref_click_key_my_follow". When it returns
                // false the click is dropped before any login check.
                if (!ClickUtils.canClick(getContext(), "pref_click_key_my_follow")) {
                    return;
                }
                LoginManager.getInstance().checkLoginWithCallback(getActivity(), new CancelableTask() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getActivity(), MyFollowActivity.class);
                        // The login result is read inside run, after login has completed, so a
                        // user who just logged in gets their own ids.
                        intent.putExtra("account_id", LoginManager.getInstance().getLoginResult().getAccount_id());
                        intent.putExtra("user_id", LoginManager.getInstance().getLoginResult().getUser_id());
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        });
    }

    /**
     * The entity variable name is reused from the follow item. Here it carries the score market
     * text and icon.
     */
    private void setupScoreMarketItem() {
        MySetItemEntity myFollowEntity = new MySetItemEntity();
        myFollowEntity.setItemName(getResources().getString(R.string.text_set_item_score_market));
        myFollowEntity.setIconDay(R.mipmap.rmt_ic_mine_score_market);
        myFollowEntity.setIconNight(R.mipmap.rmt_ic_mine_score_market);
        mScoreMarketItem.setItemContent(myFollowEntity);
        mScoreMarketItem.setItemClickListener(new MySetItemView.ItemClickListener() {
            @Override
            public void onItemClick() {
                // The mall opens without a login check. The click is recorded after the activity
                // is started.
                openScoreMall();
                RecordManager.record(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.SCORE_MALL);
            }
        });
    }

    /**
     * WebViewActivity receives only the "from" extra, with 10005 as its value.
     */
    private void openScoreMall() {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("from", 10005);
        startActivity(intent);
    }

    private void setupScoreTaskItem() {
        MySetItemEntity myFollowEntity = new MySetItemEntity();
        myFollowEntity.setItemName(getResources().getString(R.string.text_set_item_score_task));
        myFollowEntity.setIconDay(R.mipmap.rmt_ic_mine_score_task);
        myFollowEntity.setIconNight(R.mipmap.rmt_ic_mine_score_task);
        mScoreTaskItem.setItemContent(myFollowEntity);
        mScoreTaskItem.setItemClickListener(new MySetItemView.ItemClickListener() {
            @Override
            public void onItemClick() {
                openScoreTask();
                RecordManager.record(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.SCORE_TASK);
            }
        });
    }

    /**
     * Shared by both sign-in images and the score task item. ScoreActivity starts only after the
     * login check runs the task.
     */
    private void openScoreTask() {
        LoginManager.getInstance().checkLoginWithCallback(getContext(), new CancelableTask() {
            @Override
            public void run() {
                Intent intent = new Intent(getContext(), ScoreActivity.class);
                startActivity(intent);
            }

            @Override
            public void cancel() {
            }
        });
    }


    private void setupSetItem() {
        MySetItemEntity mySetEntity = new MySetItemEntity();
        mySetEntity.setItemName(getResources().getString(R.string.text_set));
        mySetEntity.setIconDay(R.mipmap.rmt_ic_new_set);
        mySetEntity.setIconNight(R.mipmap.rmt_ic_new_set);
        mMySetItem.setItemContent(mySetEntity);
        mMySetItem.setItemClickListener(new MySetItemView.ItemClickListener() {
            @Override
            public void onItemClick() {
                Intent mySetIntent = new Intent(getContext(), SetActivity.class);
                // Started directly rather than through the fragment's startActivity, and recorded
                // under PAGE_HOME rather than PAGE_MINE_SETTING.
                getContext().startActivity(mySetIntent);
                RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_SETTING_IN_MINE);
            }
        });
    }

    /**
     * The dialog shows the hotline number. Only its confirm button starts ACTION_CALL, and the
     * cancel button has no listener. ACTION_CALL needs CALL_PHONE, which setupHotlineItem checks
     * before calling this.
     */
    private void callHotline() {
        ToastUtils.showDialog(getContext(), "", "02812345678", getString(R.string.text_call),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:02812345678"));
                        startActivity(intent);
                    }
                }, getString(R.string.cancel), null, true);
    }

    private void setupHotlineItem() {
        MySetItemEntity myHotlineEntity = new MySetItemEntity();
        myHotlineEntity.setItemName(getResources().getString(R.string.feedback_hotline));
        myHotlineEntity.setIconDay(R.mipmap.rmt_ic_mine_hot_line);
        myHotlineEntity.setIconNight(R.mipmap.rmt_ic_mine_hot_line);
        mHotlineView.setItemContent(myHotlineEntity);
        mHotlineView.setItemClickListener(() -> {
            // Without CALL_PHONE, this click only requests CALL_PHONE and READ_PHONE_STATE with
            // request code 7001 and does not dial.
            if (!PermissionUtils.hasPermission(getActivity(), Manifest.permission.CALL_PHONE)) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE},
                        7001);
            } else {
                callHotline();
            }
        });
    }

    /**
     * Rebuilt on each UserMessageEvent so the red point follows the clue count. For example, a
     * count of 3 shows it and 0 hides it.
     */
    private void setupQuestionEntry() {
        MySetItemEntity myFollowEntity = new MySetItemEntity();
        myFollowEntity.setItemName("回音壁");
        myFollowEntity.setIconDay(R.mipmap.rmt_ic_mine_question);
        myFollowEntity.setIconNight(R.mipmap.rmt_ic_mine_question);

        // 是否展示小红点
        myFollowEntity.setShowRedPoint(UserMessageHelper.getMyClueCount(getContext()) > 0);

        mMyQuestionItem.setItemContent(myFollowEntity);
    }

    /**
     * The listener is set once here. Later content rebuilds through setupQuestionEntry leave it in
     * place.
     */
    private void setupQuestionItem() {
        setupQuestionEntry();
        mMyQuestionItem.setItemClickListener(() -> {
            LoginManager.getInstance().checkLoginWithCallback(getContext(), new AdviseNavigateCallback(this));
        });
    }

    /**
     * The private-letter entry checks login with verifyLogin, not checkLoginWithCallback as the
     * other entries do.
     */
    private void setupAdviseItem() {
        MySetItemEntity myAdviseEntity = new MySetItemEntity();
        myAdviseEntity.setItemName(getResources().getString(R.string.letter_title));
        myAdviseEntity.setIconDay(R.mipmap.rmt_ic_mine_advice);
        myAdviseEntity.setIconNight(R.mipmap.rmt_ic_mine_advice);
        mMySetAdviseItem.setItemContent(myAdviseEntity);
        // This call replaces the content set just above with its own entity, so the item shows
        // that entity's name.
        setupAdviseItemContent();
        mMySetAdviseItem.setItemClickListener(new MySetItemView.ItemClickListener() {
            @Override
            public void onItemClick() {
                // 跳转到私信
                LoginManager.getInstance().verifyLogin(getContext(), new CancelableTask() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), MyLetterActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        });
    }

    /**
     * Called once per view creation from onViewCreated. Each setup sets both content and click
     * listener for its item.
     */
    private void setupItems() {
        // 设置条目
        setupAdviseItem();
        setupSubscribeItem();
        setupScoreTaskItem();
        setupScoreMarketItem();
        setupSetItem();
        setupHotlineItem();
        setupQuestionItem();
    }

    /**
     * Switches the header between the logged-in and logged-out layouts. The logged-in branch also
     * starts the score and sign-status requests, so calling this more often sends more requests.
     */
    private void refreshUserInfo() {
        // 登录用户已登录
        if (LoginManager.getInstance().isLoggedIn()) {
            textViewNickname.setText(LoginManager.getInstance().getLoginResult().getNickname());
            mLayoutUserSigned.setVisibility(View.VISIBLE);
            mSignToSore.setVisibility(View.GONE);
            mScoreNumber.setVisibility(View.VISIBLE);

            //头像
            String avatar = LoginManager.getInstance().getLoginResult().getAvatar();

            // Converts 46 dp to pixels and truncates. At density 3.0 it gives 138, and at 2.75 it
            // gives 126 (from 126.5).
            int best_width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    46, getContext().getResources().getDisplayMetrics());
            ImageLoader.getInstance().loadBlurredWithRadius(getContext(), avatar,
                    imageViewAvatar, R.mipmap.rmt_ic_avatar_default_in_mine,
                    R.mipmap.rmt_ic_avatar_default_in_mine, best_width);

            loadScoreTask();
            loadSignStatus();
        } else {
            textViewNickname.setText("登录领取积分");
            imageViewAvatar.setImageResource(R.mipmap.rmt_ic_avatar_default_in_mine);
            mScoreNumber.setVisibility(View.GONE);
            // Resets the hidden score text to the default string, so a later login does not
            // briefly show the previous user's score.
            mScoreNumber.setText(getContext().getString(R.string.text_score_default));
            mLayoutUserSigned.setVisibility(View.GONE);
            mSignToSore.setVisibility(View.VISIBLE);
            applyUserDynamic(new UserDynamicEntity());
        }
    }

    /**
     * Only starts the fetch. No view is updated here.
     */
    private void syncMessageState() {
        UserMessageHelper.fetchMessageCount(getContext());
    }

    /**
     * The three tabs get indexes 0, 1 and 2. Each uses the same icon for day and night, and 0 as
     * the final argument.
     */
    private void setupTabItems() {
        mTabMsgItem.setItemContent(new UserCenterItemView.TabItemInfo(0, getResources().getString(R.string.text_user_center_msg),
                R.mipmap.rmt_ic_my_tab_msg, R.mipmap.rmt_ic_my_tab_msg, 0));
        mTabPushItem.setItemContent(new UserCenterItemView.TabItemInfo(1, getResources().getString(R.string.text_user_center_push),
                R.mipmap.rmt_ic_my_tab_push, R.mipmap.rmt_ic_my_tab_push, 0));
        mTabFavouriteItem.setItemContent(new UserCenterItemView.TabItemInfo(2, getResources().getString(R.string.text_user_center_favourite),
                R.mipmap.rmt_ic_my_tab_favourite, R.mipmap.rmt_ic_my_tab_favourite, 0));
    }

    /**
     * Posts an empty map to "getOperationParm". On success it shows the integral sum and refills
     * ScoreOpCache.
     */
    private void loadScoreTask() {
        HashMap queryDataMap = new HashMap<>();
        HttpUtil.getInstance().postData("getOperationParm", queryDataMap,
                ScoreTaskEntity.class,
                new HttpResultObserver<HttpResultEntity<ScoreTaskEntity>>() {
                    @Override
                    protected void onFailure(int errno, String errmsg) {
                        super.onFailure(errno, errmsg);
                        // Callbacks can arrive after the view is gone, so each one checks
                        // isPageDestroyed before touching views.
                        if (isPageDestroyed()) {
                            return;
                        }
                        mScoreNumber.setText("--");
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<ScoreTaskEntity> consultResultEntity) {
                        super.onSuccess(consultResultEntity);
                        if (isPageDestroyed()) {
                            return;
                        }
                        if (null != consultResultEntity
                                && !TextUtils.isEmpty(consultResultEntity.getResponse())) {
                            // A null object from getObject throws on getOperationGather. The catch
                            // then shows "--" as it does for an empty response.
                            try {
                                ScoreTaskEntity scoreTaskEntity = consultResultEntity.getObject();
                                if (null != scoreTaskEntity.getOperationGather()) {
                                    int sum = scoreTaskEntity.getOperationGather().getIntegralSum();
                                    mScoreNumber.setText(String.valueOf(sum));
                                }
                                List<ScoreOpEntity> scoreOpList = scoreTaskEntity.getOutChainShareRules();
                                // The cache is cleared and refilled only for a non-empty list. A
                                // null or empty list keeps the previous score ops.
                                if (null != scoreOpList && scoreOpList.size() > 0) {
                                    ScoreOpCache.getInstance().clearScoreOps();
                                    for (ScoreOpEntity op : scoreOpList) {
                                        ScoreOpCache.getInstance().addScoreOp(op);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                mScoreNumber.setText("--");
                            }
                        } else {
                            mScoreNumber.setText("--");
                        }
                    }
                });
    }


    /**
     * With an object in the result, the layout is shown with the tip and the signed or unsigned
     * icon. Without one, the layout is hidden. On failure the views are left as they are.
     */
    private void loadSignStatus() {
        HashMap queryDataMap = new HashMap<>();
        HttpUtil.getInstance().postData("getUserSign", queryDataMap, ScoreEntity.class,
                new HttpResultObserver<HttpResultEntity<ScoreEntity>>() {
                    @Override
                    protected void onFailure(int errno, String errmsg) {
                        super.onFailure(errno, errmsg);
                        isPageDestroyed();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<ScoreEntity> entity) {
                        super.onSuccess(entity);
                        if (isPageDestroyed()) return;
                        if (null != entity && null != entity.getObject()) {
                            ScoreEntity scoreEntity = entity.getObject();
                            if (scoreEntity.isTodaySign()) {
                                mLayoutUserSigned.setVisibility(View.VISIBLE);
                                txtSignTips.setText(scoreEntity.getSignTip());
                                mImgUserSign.setImageResource(R.mipmap.ic_set_user_signed);
                            } else {
                                mLayoutUserSigned.setVisibility(View.VISIBLE);
                                txtSignTips.setText(scoreEntity.getSignTip());
                                mImgUserSign.setImageResource(R.mipmap.ic_set_user_sign);
                            }
                        } else {
                            mLayoutUserSigned.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Requests the user dynamic data for the logged-in user id. On success the data is applied and
     * cached as JSON in preferences. On failure or an empty response, the cached JSON is applied
     * instead when it is non-empty.
     */
    private void loadUserDynamic() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        HashMap queryDataMap = new HashMap<>();
        queryDataMap.put("user_id", LoginManager.getInstance().getLoginResult().getUser_id());
        HttpUtil.getInstance().postData("user/dynamic", queryDataMap,
                UserDynamicEntity.class,
                new HttpResultObserver<HttpResultEntity<UserDynamicEntity>>() {
                    @Override
                    protected void onFailure(int errno, String errmsg) {
                        super.onFailure(errno, errmsg);
                        if (isPageDestroyed()) {
                            return;
                        }
                        String info = PreferenceUtils.getStringPrefWithDefault(getContext(),
                                getContext().getString(R.string.preference_user_dynamic_info), "");
                        if (!TextUtils.isEmpty(info)) {
                            applyUserDynamic(GsonProvider.getGson().fromJson(info, UserDynamicEntity.class));
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<UserDynamicEntity> consultResultEntity) {
                        super.onSuccess(consultResultEntity);
                        if (isPageDestroyed()) {
                            return;
                        }
                        if (null != consultResultEntity
                                && !TextUtils.isEmpty(consultResultEntity.getResponse())) {
                            try {
                                applyUserDynamic(consultResultEntity.getObject());
                                // The cache is written only after applyUserDynamic returns. If
                                // that call throws, the catch skips the write and the old cache
                                // remains.
                                PreferenceUtils.putStringPref(getContext(),
                                        getContext().getString(R.string.preference_user_dynamic_info),
                                        GsonProvider.getGson().toJson(consultResultEntity.getObject()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            String info = PreferenceUtils.getStringPrefWithDefault(getContext(),
                                    getContext().getString(R.string.preference_user_dynamic_info), "");
                            if (!TextUtils.isEmpty(info)) {
                                applyUserDynamic(GsonProvider.getGson().fromJson(info, UserDynamicEntity.class));
                            }
                        }
                    }
                });
    }

    /**
     * Only calls CoverClubLoader.fetchCoverClub with the context. Any dialog is left to that
     * helper.
     */
    private void showSignInDialog() {
        CoverClubLoader.fetchCoverClub(getContext());
    }

    /**
     * Both onResume and setUserVisibleHint call this, so more than one refresh can be queued.
     * onDestroyView removes any still pending.
     */
    private void refreshDelayed() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshUserInfo();
                syncMessageState();
                showSignInDialog();
                loadUserDynamic();
            }
        }, 500);
    }

    /**
     * Each resume schedules the delayed refresh, on top of the one done in onViewCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshDelayed();
    }

    /**
     * Refresh runs only when the fragment is visible, resumed and the hint is true. Timing starts
     * on every true hint and is reported on a false one. For example, shown at 10000 ms and hidden
     * at 25000 ms gives reportTimeUse(7, 15000).
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && isResumed() && isVisibleToUser) {
            refreshDelayed();
        }

        if (isVisibleToUser) {
            startTimeMillis = System.currentTimeMillis();
            RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.SHOW_MINE_TAB);
        } else {
            if (startTimeMillis != 0) {
                reportTimeUse(7,
                        System.currentTimeMillis() - startTimeMillis);
                // Reset to 0 so that onDestroyView does not report the same period a second time.
                startTimeMillis = 0;
            }
        }
    }

    /**
     * Tabs get their content before releaseItems refreshes them, and the user header is filled
     * before the menu items are built.
     */
    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        initPlaceholder();
        // 设置顶部快捷入口
        setupTabItems();

        refreshUserInfo();

        releaseItems();

        // 设置条目
        setupItems();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_me;
    }

    @Override
    public void onDestroyView() {
        // Clears pending delayed refreshes so that none runs against views that are being
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        // Reports any period still open before super.onDestroyView, the same way hiding the page does.
        if (startTimeMillis != 0) {
            reportTimeUse(7,
                    System.currentTimeMillis() - startTimeMillis);
            startTimeMillis = 0;
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean withAnim) {
        super.onHiddenChanged(withAnim);
    }

    /**
     * Themes and tab contents are re-applied each time the page is hidden.
     */
    @Override
    public void onPageHidden() {
        super.onPageHidden();
        releaseItems();
    }

    /**
     * Calls applyTheme on every menu item and refresh on every header tab, and changes no content.
     */
    private void releaseItems() {
        mMyQuestionItem.applyTheme();
        mMySetAdviseItem.applyTheme();
        mMySubscribeItem.applyTheme();
        mScoreTaskItem.applyTheme();
        mScoreMarketItem.applyTheme();
        mMySetItem.applyTheme();
        mHotlineView.applyTheme();
        mTabMsgItem.refresh();
        mTabPushItem.refresh();
        mTabFavouriteItem.refresh();
    }

    private void resetPlaceholder() {
    }

    private void initPlaceholder() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy. The @Subscribe methods only
        // receive events between the two.
        EventBus.getDefault().register(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Unregisters after super.onDestroy, so events can still arrive until this line.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Other record calls in this class pass PAGE_MINE_SETTING or PAGE_HOME explicitly rather than
     * this value.
     */
    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.PAGE_MINE;
    }

    /**
     * Already delivered on the main thread, but the work is handed to
     * ThreadPoolManager.postToMainThread rather than run inline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileUpdateEvent event) {
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                refreshUserInfo();
                loadUserDynamic();
                updateMessageCount();
            }
        });
    }

    /**
     * A null event or null data leaves the score text as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScoreTaskEvent event) {
        if (null != event && null != event.getData()) {
            mScoreNumber.setText(String.valueOf(event.getData().getIntegralSum()));
        }
    }

    /**
     * Updates the unread count and rebuilds the advise and question entries, so the question red
     * point follows the latest clue count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserMessageEvent event) {
        updateMessageCount();
        resetPlaceholder();
        setupAdviseItemContent();
        setupQuestionEntry();
    }
}
