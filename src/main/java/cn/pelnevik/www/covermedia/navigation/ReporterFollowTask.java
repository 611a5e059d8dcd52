/*
 * Holds a deferred reporter follow request that FollowActions.followReporter passes to
 * LoginManager.checkLoginWithCallback. run posts reporter_id and type to reporter/follow and hands
 * itself to a new ReporterFollowCallback, which reads these final fields back for its toast and
 * event. cancel does nothing.
 */
package cn.pelnevik.www.covermedia.navigation;

import android.content.Context;

import app.http.client.HttpUtil;
import app.social.callback.CancelableTask;

import java.util.HashMap;

final class ReporterFollowTask implements CancelableTask {

    final long reporterId;
    final int followType;
    final Context context;

    ReporterFollowTask(long reporter_id, int follow_type, Context con) {

        reporterId = reporter_id;
        followType = follow_type;
        context = con;
    }

    @Override
    public void run() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("reporter_id", reporterId);
        params.put("type", followType);
        HttpUtil.getInstance().postData("reporter/follow", params, Integer.class, new ReporterFollowCallback(this));

    }

    @Override
    public void cancel() {

    }
}
