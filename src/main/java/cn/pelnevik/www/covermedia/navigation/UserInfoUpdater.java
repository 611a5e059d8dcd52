/*
 * Updates one profile field at a time by posting to the updateUserInfo endpoint through
 * postUserInfo. On status 0, each method writes the new value into LoginManager's login result,
 * saves the login info, posts a ProfileUpdateEvent and, except for the avatar, shows a success
 * toast. Nickname, gender and age updates cover the screen with a blank overlay before posting and
 * remove it in onFinish; the avatar update handles only the regular progress view, and only on
 * failure paths.
 */
package cn.pelnevik.www.covermedia.navigation;

import android.content.Context;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.core.LoginManager;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.event.ProfileUpdateEvent;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UserInfoUpdater {

    public static void updateNickname(final Context context, final String nickname) {
        // Shown before the request so the overlay stays up for its whole duration; onFinish below
        // takes it down.
        AuxViewManager.getInstance().showBlankOverlay(context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("nick_name", nickname);
        postUserInfo(context, params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            // Left empty, so a transport failure shows no message for a nickname change.
            @Override
            protected void onFailure(int errorNo, String strMsg) {

            }

            @Override
            protected void onSuccess(HttpResultEntity<Object> response) {
                if (response.getStatus() == 0) {
                    // The value is saved in memory first, then persisted, then announced, so
                    // ProfileUpdateEvent listeners read the new nickname.
                    LoginManager.getInstance().getLoginResult().setNickname(nickname);
                    LoginManager.getInstance().getPlatform().saveLoginInfo();
                    EventBus.getDefault().post(new ProfileUpdateEvent());
                    ToastUtils.showSuccessToast(context, R.string.toast_nickname_success);
                } else {
                    // A non-zero status shows the server's own message instead of a fixed string.
                    ToastUtils.showToast(context, response.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                AuxViewManager.getInstance().removeBlankProgressView(context);
            }
        });
    }

    public static void updateGender(final Context context, final String gender) {
        AuxViewManager.getInstance().showBlankOverlay(context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("gender", gender);
        postUserInfo(context, params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onFailure(int errorNo, String strMsg) {

            }

            @Override
            protected void onSuccess(HttpResultEntity<Object> response) {

                if (response.getStatus() == 0) {
                    LoginManager.getInstance().getLoginResult().setGender(gender);
                    LoginManager.getInstance().getPlatform().saveLoginInfo();
                    ToastUtils.showSuccessToast(context, R.string.toast_gender_success);
                    EventBus.getDefault().post(new ProfileUpdateEvent());
                } else {
                    // Unlike the nickname path, a rejected gender change shows a fixed failure
                    // string, not the server's message.
                    ToastUtils.showFailToast(context, R.string.toast_gender_fail);
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                AuxViewManager.getInstance().removeBlankProgressView(context);
            }
        });
    }

    public static void updateAgeAndBirthday(final Context context, final int age, final long birthday) {
        AuxViewManager.getInstance().showBlankOverlay(context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("age", age);
        // Age and birthday travel in one request and are stored together, so neither is saved
        // without the other.
        params.put("birthday", birthday);
        postUserInfo(context, params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onFailure(int errorNo, String strMsg) {
                // Transport failures and a non-zero status give the same age-failure toast.
                ToastUtils.showFailToast(context, R.string.toast_age_fail);
            }

            @Override
            protected void onSuccess(HttpResultEntity<Object> response) {
                if (response.getStatus() == 0) {
                    LoginManager.getInstance().getLoginResult().setAge(age);
                    LoginManager.getInstance().getLoginResult().setBirthday(birthday);
                    LoginManager.getInstance().getPlatform().saveLoginInfo();
                    ToastUtils.showSuccessToast(context, R.string.toast_age_success);
                    EventBus.getDefault().post(new ProfileUpdateEvent());
                } else {
                    ToastUtils.showFailToast(context, R.string.toast_age_fail);
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                AuxViewManager.getInstance().removeBlankProgressView(context);
            }
        });
    }

    /**
     * Every update goes through this one endpoint; only the parameter map changes.
     */
    private static void postUserInfo(Context context, HashMap<String, Object> params, Class classOfT,
                                     HttpResultObserver observer) {
        HttpUtil.getInstance().postData("updateUserInfo", params, classOfT,
                observer);
    }

    /**
     * No overlay is shown here; the avatar path only removes the regular progress view.
     */
    public static void updateAvatar(final Context context, final String avatar) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("avatar", avatar);
        postUserInfo(context, params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onFailure(int errorNo, String strMsg) {
                AuxViewManager.getInstance().removeProgressView(context);
            }

            @Override
            protected void onSuccess(HttpResultEntity<Object> response) {
                // Unlike the other updaters, this one handles a null response: it skips the toast
                // but still removes the progress view.
                if(response != null && response.getStatus() == 0) {
                    LoginManager.getInstance().getLoginResult().setAvatar(avatar);
                    // On success the progress view is not removed here, and no toast is shown.
                    LoginManager.getInstance().getPlatform().saveLoginInfo();
                    EventBus.getDefault().post(new ProfileUpdateEvent());
                } else {
                    if (response != null) {
                        ToastUtils.showToast(context, response.getMessage());
                    }
                    AuxViewManager.getInstance().removeProgressView(context);
                }
            }
        });
    }
}
