/*
 * Runs after a login check and opens the profile page through the fragment only when a user is
 * logged in and the profile is incomplete: avatar, nickname, gender or mobile is empty, or age is
 * 0. Otherwise it does nothing.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.text.TextUtils;

import cn.pelnevik.lib.third.data.BaseLoginResultEntity;

import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

class ProfileCompleteCallback implements CancelableTask {
    final SetFragment fragment;

    ProfileCompleteCallback(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Cancelling the login leaves no login result, so the task stops here.
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        BaseLoginResultEntity entity = LoginManager.getInstance().getLoginResult();
        boolean needComplete = TextUtils.isEmpty(entity.getAvatar())
                || TextUtils.isEmpty(entity.getNickname())
                || TextUtils.isEmpty(entity.getGender())
                || entity.getAge() == 0
                || TextUtils.isEmpty(entity.getMobile());
        if (needComplete) {
            fragment.openProfile();
        }
    }

    @Override
    public void cancel() {
    }
}
