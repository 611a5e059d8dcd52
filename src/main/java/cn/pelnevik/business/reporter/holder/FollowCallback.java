/*
 * Handles the server reply to a follow or unfollow request sent by FollowTask, using that task's
 * entity and context. On status 0 it flips the entity's follow flag, shows a success toast and
 * posts a ReporterEvent; otherwise it shows a failure toast. Exceptions in either path are
 * swallowed, and no view is changed here.
 */
package cn.pelnevik.business.reporter.holder;

import android.text.TextUtils;

import cn.pelnevik.business.reporter.event.ReporterEvent;
import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;

import org.greenrobot.eventbus.EventBus;

import app.http.client.HttpResultObserver;

class FollowCallback extends HttpResultObserver<HttpResultEntity<Object>> {

    final FollowTask task;

    FollowCallback(FollowTask task) {
        this.task = task;
    }

    @Override
    protected void onFailure(int code, String failDesc) {
        try {
            if (!TextUtils.isEmpty(failDesc)) {
                DialogUtils.showToastText(task.context, failDesc);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onSuccess(HttpResultEntity<Object> body) {
        try {
            if (body != null && body.getStatus() == 0) {
                // Worked example: is_followed 0 becomes 1 and the toast reads 关注成功; any non-zero
                // value becomes 0.
                task.entity.setIs_followed(task.entity.getIs_followed() == 0 ? 1 : 0);
                DialogUtils.showToastText(task.context, task.entity.getIs_followed() == 1 ? "关注成功" : "取消关注成功");

                ReporterEvent e = new ReporterEvent();
                e.id = task.entity.getReporter_id();
                e.is_followed = task.entity.getIs_followed();
                EventBus.getDefault().post(e);
            }else {
                // The flag is unchanged here, so 0 means an attempt to follow failed.
                DialogUtils.showToastText(task.context, task.entity.getIs_followed() == 0 ? "关注失败" : "取消关注失败");
            }
        } catch (Exception ignored) {
        }
    }
}
