/*
 * A login-gated follow toggle: ReporterCenterHolder passes it to
 * LoginManager.checkLoginWithCallback. run posts the reporter id and the desired action to
 * reporter/follow, with a FollowCallback that reads this task's entity and context.
 */
package cn.pelnevik.business.reporter.holder;

import android.content.Context;

import cn.pelnevik.business.reporter.entity.ReporterEntity;

import app.http.client.HttpUtil;
import app.social.callback.CancelableTask;

import java.util.HashMap;

class FollowTask implements CancelableTask {

    final ReporterEntity entity;

    final Context context;

    FollowTask(ReporterCenterHolder holder, final ReporterEntity entity, final Context context) {
        this.entity = entity;
        this.context = context;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void run() {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("reporter_id", entity.getReporter_id());//记者id
        // The action is decided from the current flag: 0 sends type 1, and anything else sends 0.
        params.put("type", entity.getIs_followed() == 0 ? 1 : 0);//1 关注；0取消关注；
        HttpUtil.getInstance().postData("reporter/follow", params, Object.class, new FollowCallback(this));
    }
}
