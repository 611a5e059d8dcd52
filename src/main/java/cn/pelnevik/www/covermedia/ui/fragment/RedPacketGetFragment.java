/*
 * Shows the result of claiming a red packet. The fragment listens on EventBus from onCreate until
 * onDestroy. Each RedPacketGetEvent, handled on the main thread, shows either the success layout
 * with the event's packet text or the failure layout, and hides the other. Tapping the detail
 * image opens UserMessageActivity with default_page 2 and posts a RedPacketDetailEvent.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.www.covermedia.event.RedPacketDetailEvent;
import cn.pelnevik.www.covermedia.event.RedPacketGetEvent;
import cn.pelnevik.www.covermedia.ui.activity.UserMessageActivity;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPacketGetFragment extends TimedBaseFragment {


    @BindView(R.id.layout_fail)
    RelativeLayout mLayoutFail;
    @BindView(R.id.layout_success)
    RelativeLayout mLayoutSuccess;
    @BindView(R.id.textView_packet_info)
    TextView mPacketInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cover_red_packet_get;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.img_go_detail)
    public void goUserNotification() {
        Intent intent = new Intent(getContext(), UserMessageActivity.class);
        intent.putExtra("default_page", 2);
        getContext().startActivity(intent);
        EventBus.getDefault().post(new RedPacketDetailEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedPacketGetEvent event) {
        // Both layouts are set on every event, so exactly one is visible afterwards. The info text
        // is set only on success and keeps its earlier value after a failure.
        if (event.isSuccess) {//成功
            mLayoutFail.setVisibility(View.GONE);
            mLayoutSuccess.setVisibility(View.VISIBLE);
            mPacketInfo.setText(event.packetInfo);
        } else {

            mLayoutFail.setVisibility(View.VISIBLE);
            mLayoutSuccess.setVisibility(View.GONE);
        }
    }
}
