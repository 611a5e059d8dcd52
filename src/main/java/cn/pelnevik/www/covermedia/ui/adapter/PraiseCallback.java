/*
 * Handles the server reply to a praise toggle. It flips the detail's local is_praise flag, takes
 * the server's praise count, and shows feedback: a " +1" popup, a toast and a PraiseFinishEvent
 * after praising, or a different toast after unpraising. For items whose flag is 4 it also posts a
 * CurrentVideoEvent, then refreshes the praise view. All state is reached through the listener:
 * its newsDetail holds the data and its shareHolder holds the views and adapter.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.DynamicInfo;
import cn.pelnevik.www.covermedia.data.entity.PraiseEntity;
import cn.pelnevik.www.covermedia.event.CurrentVideoEvent;
import cn.pelnevik.www.covermedia.event.PraiseFinishEvent;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;

import org.greenrobot.eventbus.EventBus;

class PraiseCallback extends HttpResultObserver<HttpResultEntity<PraiseEntity>> {

    /**
     * Supplies the detail being praised and the holder whose views are updated.
     */
    final PraiseClickListener listener;

    PraiseCallback(PraiseClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSuccess(HttpResultEntity<PraiseEntity> result) {

        // A null popupTip causes the whole reply to be ignored, including the new count, so the
        // local flag and count stay as they were.
        if (listener.shareHolder.adapter.popupTip == null) {
            return;
        }
        // A missing payload or any status other than 0 also leaves the local flag and count
        // unchanged, with no toast.
        if (result == null || result.getObject() == null || result.getStatus() != 0) {
            return;
        }
        PraiseEntity praiseEntity = result.getObject();
        DynamicInfo dynamicInfo = listener.newsDetail.dynamicInfo;
        // The flag is flipped locally, not read from the reply; only the count comes from the
        // server. For example, false with count 5 and a reply count of 6 becomes true with count
        // 6.
        dynamicInfo.is_praise = !dynamicInfo.is_praise;
        dynamicInfo.praise_count = praiseEntity.getPraise_count();
        // Only a praise shows the popup and posts PraiseFinishEvent(news_id, true); an unpraise
        // shows a toast only.
        if (listener.newsDetail.dynamicInfo.is_praise) {
            listener.shareHolder.adapter.popupTip.setText(" +1");
            listener.shareHolder.adapter.popupTip.show(listener.shareHolder.mPraiseStatusIv);
            ToastUtils.show(FMApplication.getInstance(), FMApplication.getInstance().getString(R.string.thumb_success));
            EventBus.getDefault().post(new PraiseFinishEvent(listener.newsDetail.news_id, true));
        } else {
            ToastUtils.show(FMApplication.getInstance(), FMApplication.getInstance().getString(R.string.unthumb_success));
        }
        // Items with flag 4 also post a CurrentVideoEvent with code 8 after a praise or 9 after an
        // unpraise, with -1001 as the third argument.
        if (listener.shareHolder.adapter.newsItem.getFlag() == 4) {
            if (listener.newsDetail.dynamicInfo.is_praise) {
                EventBus.getDefault().post(new CurrentVideoEvent(8, listener.newsDetail.news_id, -1001));
            } else {
                EventBus.getDefault().post(new CurrentVideoEvent(9, listener.newsDetail.news_id, -1001));
            }
        }
        // Runs on both paths, so the view always shows the flipped flag and the server count, for
        // example updatePraiseView(6, true) in the case above.
        listener.shareHolder.updatePraiseView(listener.newsDetail.dynamicInfo.praise_count, listener.newsDetail.dynamicInfo.is_praise);
    }
}
