/*
 * Hosts NewsSetFragment in the container, passing it the push id taken from the launching intent,
 * and reports PUSH_SET as its record location. When a NewsDetailChannelEvent arrives on the main
 * thread, it saves the event's channel id to preferences, starts ContainerActivity and finishes
 * itself.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import cn.pelnevik.www.covermedia.event.NewsDetailChannelEvent;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.fragment.NewsSetFragment;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新闻设置界面
 */

public class NewsSetActivity extends BaseActivity {
    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.PUSH_SET;
    }

    /**
     * Returns -1 both when there is no intent and when the push_id extra is absent.
     */
    private long getPushId(Intent intent) {
        if (intent == null) {
            return -1;
        }
        return intent.getLongExtra("push_id", -1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_set;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsDetailChannelEvent event) {
        // The channel id is stored before ContainerActivity starts, then this activity closes.
        PreferenceUtils.putLongPref(this, "bundle_channel_id", event.channelId);
        Intent intent = new Intent(this, ContainerActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected void initViews() {
        super.initViews();
        // If the fragment manager already holds a fragment in the container, as after a state
        // restore, no second copy is added.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        NewsSetFragment newsSetFragment = NewsSetFragment.newInstance(getPushId(getIntent()));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.container, newsSetFragment);
        ft.commit();
    }
}
