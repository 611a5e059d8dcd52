/*
 * Handles the reply to the reporter/follow request posted by ReporterFollowTask, reading
 * reporterId, followType and context from that task. A status-0 reply posts a ReporterEvent for
 * the reporter. Status 486 is ignored silently. Any other reply, or a request failure, shows a
 * failure toast: the follow-failed text when followType is 1, and the unfollow-failed text
 * otherwise.
 */
package cn.pelnevik.www.covermedia.navigation;

import app.http.client.HttpResultObserver;

import cn.pelnevik.business.reporter.event.ReporterEvent;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class ReporterFollowCallback extends HttpResultObserver<HttpResultEntity<Integer>> {

    /**
     * The task supplies the request values, and its context is kept alive until the reply arrives.
     */
    final ReporterFollowTask task;

    ReporterFollowCallback(ReporterFollowTask task) {
        this.task = task;
    }

    @Override
    protected void onFinish() {
        super.onFinish();
    }

    @Override
    protected void onSuccess(HttpResultEntity<Integer> entity) {
        super.onSuccess(entity);

        if (entity == null || entity.getStatus() != 0) {

            if (entity != null && entity.getStatus() == 486) {
                return;
            }
            ToastUtils.showToastText(task.context, task.followType == 1 ? "关注失败" : "取消关注失败");
            return;
        }

        ReporterEvent event = new ReporterEvent();
        event.id = task.reporterId;
        // is_followed copies the requested type and not a value from the reply. For example, a
        // request with type 0 posts is_followed 0.
        event.is_followed = task.followType;
        EventBus.getDefault().post(event);


    }

    @Override
    protected void onFailure(int code, String reason) {
        super.onFailure(code, reason);

        ToastUtils.showToastText(task.context, task.followType == 1 ? "关注失败" : "取消关注失败");
    }
}
