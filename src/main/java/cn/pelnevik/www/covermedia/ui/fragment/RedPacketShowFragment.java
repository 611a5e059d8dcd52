/*
 * Shows a tappable red-packet image. A tap first goes through a login check, then posts the
 * packet's activity id to the coupon endpoint. The outcome is not drawn in this fragment's views;
 * it is broadcast as a RedPacketGetEvent on the default EventBus. The host must call
 * setRedPacketEntity before the image can be tapped, because the request reads the activity id
 * from that entity. Subscribers get success with the returned name, or failure for a network
 * error, a missing body, a non-zero status or an empty object.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.CoverRedPacketEntity;
import cn.pelnevik.www.covermedia.event.RedPacketGetEvent;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class RedPacketShowFragment extends TimedBaseFragment {

    /**
     * Supplied by the host through setRedPacketEntity; only its activity id is read here, when the
     * request is built.
     */
    CoverRedPacketEntity redPacketEntity;

    @BindView(R.id.imageView_showPacket)
    ImageView mImageRedPacket;

    private void fetchRedPacket() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("activity_id", redPacketEntity.getActivity_id());
        HttpUtil.getInstance().postData("enews/getCoupon", params, CoverRedPacketEntity.class, new HttpResultObserver<HttpResultEntity<CoverRedPacketEntity>>() {

            @Override
            protected void onFailure(int code, String errStr) {
                super.onFailure(code, errStr);
                // The response arrives asynchronously, so once the fragment is destroyed nothing
                // is posted and late results are dropped.
                if(isFragmentDestroyed()){
                    return;
                }
                postRedPacketResult(null, false);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<CoverRedPacketEntity> data) {
                super.onSuccess(data);
                if(isFragmentDestroyed()){
                    return;
                }
                // Only status 0 with a non-null object counts as success; for example, status 1,
                // or status 0 with a null object, both post a failure.
                if (data != null && data.getStatus() == 0) {
                    if (data.getObject() != null) {
                        // This local shadows the field, so the server's entity, not the host's,
                        // supplies the name carried by the event.
                        CoverRedPacketEntity redPacketEntity = data.getObject();
                        postRedPacketResult(redPacketEntity, true);
                    } else {
                        postRedPacketResult(null, false);
                    }
                } else {
                    postRedPacketResult(null, false);
                }
            }
        });
    }

    private void postRedPacketResult(CoverRedPacketEntity redPacketEntity, boolean isSuccess) {
        RedPacketGetEvent redPacketGetEvent = new RedPacketGetEvent();
        redPacketGetEvent.isSuccess = isSuccess;
        // On failure packetInfo keeps its default value, so subscribers should check isSuccess
        // before they read it.
        if (redPacketEntity != null) {
            redPacketGetEvent.packetInfo = redPacketEntity.getName();
        }
        EventBus.getDefault().post(redPacketGetEvent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cover_red_packet_show;
    }


    public void setRedPacketEntity(CoverRedPacketEntity redPacketEntity) {
        this.redPacketEntity = redPacketEntity;
    }

    @OnClick(R.id.imageView_showPacket)
    public void onRedPacketClick() {
        LoginManager loginManager = LoginManager.getInstance();
        // fetchRedPacket runs only from run(), after the login check passes; cancel() does
        // nothing, so a declined login sends no request and posts no event.
        loginManager.checkLoginWithCallback(getContext(), new CancelableTask() {
            @Override
            public void run() {
                fetchRedPacket();
            }

            @Override
            public void cancel() {

            }
        });
    }
}
