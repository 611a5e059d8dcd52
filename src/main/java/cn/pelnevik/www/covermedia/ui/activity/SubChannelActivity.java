/*
 * Hosts one channel fragment for a ChannelEntity passed in the intent under
 * "bundle_channel_entity" and titles the toolbar with the channel's name. initParams reads the
 * entity and closes the activity if it is missing. initViews returns at once when the entity is
 * null, and otherwise adds the fragment built by ChannelFragmentFactory. onReload applies the
 * night theme to the toolbar again.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.os.Handler;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import app.common.util.StatusBarUtils;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.util.ChannelFragmentFactory;
import cn.pelnevik.www.covermedia.util.Logger;

import com.aheading.news.langzhong.R;

//二级频道主页Activity
public class SubChannelActivity extends BaseActivity{
    private ChannelEntity channelEntity;
    @BindView(R.id.my_toolbar)
    CoverToolBarLayout myToolBarLayout;

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.SUB_CHANNEL;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sub_channel_activity;
    }

    @Override
    protected void initParams() {
        super.initParams();
        if(getIntent() == null){
            Logger.logError("二级频道主页，参数传递失败");
            finish();
        }
        channelEntity = (ChannelEntity) getIntent().getSerializableExtra("bundle_channel_entity");
        // finish does not stop this method or the setup that follows it. For that reason initViews
        // checks channelEntity for null again before it uses it.
        if(channelEntity == null){
            Logger.logError("二级频道主页，参数传递失败");
            finish();
        }
        handler = new Handler();
    }

    @Override
    protected void initViews() {
        super.initViews();
        if(channelEntity == null){
            return;
        }
        myToolBarLayout.setMyTitle(channelEntity.getChannel());
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        // After the activity is recreated, the fragment manager may already have put a fragment
        // back in the container. Adding one only when the container is empty avoids stacking a
        // second fragment on top.
        if(getSupportFragmentManager().findFragmentById(R.id.container) != null){
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.container, ChannelFragmentFactory.createFragment(channelEntity));
        ft.commit();
    }

    @Override
    public void onReload() {
        super.onReload();
        // myToolBarLayout is checked for null because it is filled by view binding and may not be
        // set yet.
        if(myToolBarLayout != null){
            myToolBarLayout.applyNightTheme();
        }
    }
}
