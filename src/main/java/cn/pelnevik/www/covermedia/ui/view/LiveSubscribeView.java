/*
 * A vertical, centered strip with share and subscribe icons and a text label, inflated from a
 * layout and bound with ButterKnife. Share and subscribe clicks go to the listener set through
 * setEventListener. toggleSubscribe records the click and sends the booking request. On success it
 * flips the entity's booked flag, swaps the icon, shows a toast and posts a BookLiveEvent carrying
 * the entity on the default EventBus. A blank overlay covers the screen while the request runs.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.BaseEvent;
import cn.pelnevik.www.covermedia.event.BookLiveEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.util.BookLiveUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;

import java.util.HashMap;

public final class LiveSubscribeView extends LinearLayout {

    @BindView(R.id.share)
    ImageView share;

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.subscribe)
    ImageView subscribe;

    /**
     * Receives the share and subscribe clicks.
     */
    LiveSubscribeListener listener = null;

    public interface LiveSubscribeListener {
        void share();
        void onSubscribeClick();
    }

    public LiveSubscribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(getContext()).inflate(R.layout.vw_live_subscribe, this);

        // Bound after inflation, so the ids from the inflated layout exist under this view.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.share)
    void share() {
        // listener starts as null, so setEventListener must be called before either icon can be
        // clicked.
        listener.share();
    }

    @OnClick(R.id.subscribe)
    void subscribe() {
        listener.onSubscribeClick();
    }


    public void toggleSubscribe(final NewsListItemEntity itemEntity) {
        // The overlay shown here is removed in onFinish of the request observer.
        AuxViewManager.getInstance().showBlankOverlay(getContext());
        RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
        HashMap params = new HashMap<>();
        params.put("liveId", itemEntity.getNews_id());
        // The click is recorded under the current channel with the live id before the request is
        // sent, so it is logged whatever the result.
        RecordManager.recordWithOps(where, RecordManager.Action.CLICK_LIVE_SUBSCRIBE, params);
        // The current booked flag goes with the request. The entity only changes in onSuccess, so
        // a failed request leaves the flag and the icon as they were.
        BookLiveUtils.requestBookLive(getContext(), itemEntity.getNews_id(),
                itemEntity.is_booked(), Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        AuxViewManager.getInstance().removeBlankProgressView(LiveSubscribeView.this.getContext());
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<Object> result) {
                        super.onSuccess(result);
                        // The flag is flipped first, then the icon and the toast both read the new
                        // value. Booking an unbooked live shows the subscribed icon and the
                        // book_success text.
                        itemEntity.setIs_booked(!itemEntity.is_booked());
                        setSubscribed(itemEntity.is_booked());
                        ToastUtils.showToast(LiveSubscribeView.this.getContext(), itemEntity.is_booked() ? R.string.book_success : R.string.unbook_success);
                        BaseEvent eventData = new BookLiveEvent();
                        itemEntity.setIs_booked(itemEntity.is_booked());
                        eventData.setData(itemEntity);
                        // The event holds this same entity object, so subscribers see the updated
                        // flag.
                        org.greenrobot.eventbus.EventBus.getDefault().post(eventData);
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setContent(String content) {
        this.content.setText(content);
    }

    public void setEventListener(LiveSubscribeListener listener) {
        this.listener = listener;
    }

    public void setSubscribed(boolean isSubscribed) {
        // Only the icon changes here; the entity's flag is kept by the caller or by
        // toggleSubscribe.
        subscribe.setImageResource(isSubscribed ? R.mipmap.subscribed_live : R.mipmap.subscribe_live);
    }
}
