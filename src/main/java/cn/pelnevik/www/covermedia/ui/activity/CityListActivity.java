/*
 * Shows every local channel as an expandable tree. initViews sets the title and a night- or
 * day-mode back icon, attaches a CityTreeAdapter and calls loadCityList, which posts the stored
 * position and county to "getMoreCityList". The reply is flattened into a list of TreeEntity
 * nodes. That list holds an optional "current location" label with the located city and county
 * channels, then an "all channels" label followed by province nodes that own city nodes, which in
 * turn own county nodes. A failure or an empty reply shows an empty view whose tap retries the
 * load.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelListEntity;
import cn.pelnevik.www.covermedia.data.entity.citylist.CityEntity;
import cn.pelnevik.www.covermedia.data.entity.citylist.CountyEntity;
import cn.pelnevik.www.covermedia.data.entity.citylist.LabelEntity;
import cn.pelnevik.www.covermedia.data.entity.citylist.LocationEntity;
import cn.pelnevik.www.covermedia.data.entity.citylist.ProvinceEntity;
import cn.pelnevik.www.covermedia.data.entity.citylist.TreeEntity;
import cn.pelnevik.www.covermedia.ui.adapter.CityTreeAdapter;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;
import app.location.prefs.LocationPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部频道页面
 */

public class CityListActivity extends BaseActivity{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Holds the tree nodes and receives them only through setNodes at the end of a successful
     * load.
     */
    private CityTreeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_citylist;
    }

    @Override
    protected void initViews() {
        title.setText("全部地方频道");
        adapter = new CityTreeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (NightModeUtils.isNightMode(this)) {
            btn_back.setImageResource(R.mipmap.ic_back_night);
        } else {
            btn_back.setImageResource(R.mipmap.ic_back_day);
        }
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadCityList();
    }

    /**
     * Closes the screen when a ChannelEntity event with eventCode 1 is delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelEntity channelEntity){
        if (channelEntity.eventCode == 1){
            finish();
        }
    }

    /**
     * Starts this screen from any Context; no extras are passed because the query values come from
     * LocationPrefs.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context,CityListActivity.class);
        context.startActivity(intent);
    }
    /**
     * 加载数据
     */
    private void loadCityList(){
        // The overlay is removed at the start of both onSuccess and onFailure, ahead of their
        // isFinishing checks.
        AuxViewManager.getInstance().showProgress(this);
        HashMap<String, Object> param = new HashMap<>();
        String province = LocationPrefs.getPosition(this);
        String city = LocationPrefs.getCounty(this);
        param.put("position", province);
        param.put("county", city);
        HttpUtil.getInstance().postData("getMoreCityList", param,
                ChannelListEntity.class, new HttpResultObserver<HttpResultEntity<ChannelListEntity>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<ChannelListEntity> result) {
                        super.onSuccess(result);
                        AuxViewManager.getInstance().removeProgressView(CityListActivity.this);
                        if (isFinishing()) {
                            return;
                        }
                        // A missing payload is handled like a failure: an empty view whose click
                        // calls loadCityList again.
                        if (result == null || result.getObject() == null) {
                            AuxViewManager.getInstance().showEmptyView(CityListActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadCityList();
                                }
                            });
                            return;
                        }
                        ChannelListEntity entity = result.getObject();
                        List<TreeEntity> treeEntities = new ArrayList<>();
                            ChannelEntity currentEntity = entity.getCity_channel();
                            ChannelEntity currentCountyEntity = entity.getCounty_channel();
                        // One counter numbers every node in creation order, so ids stay unique
                        // across all levels of the tree.
                        int id = 1;
                        if (currentEntity != null) {
                            LocationEntity location = new LocationEntity();
                            location.setData(currentEntity);
                            location.setId(id++);
                            treeEntities.add(location);
                        }
                        if (currentCountyEntity != null) {
                            LocationEntity location = new LocationEntity();
                            location.setData(currentCountyEntity);
                            location.setId(id++);
                            treeEntities.add(location);
                        }
                        // The location label is created after the location entries but inserted at
                        // index 0, so it is shown first while holding a larger id. With both
                        // channels present, city gets 1, county 2, this label 3 and the "all
                        // channels" label 4.
                        if (currentEntity != null || currentCountyEntity != null) {
                            TreeEntity labelLocation = new LabelEntity("当前定位城市");
                            labelLocation.setId(id++);
                            treeEntities.add(0, labelLocation);
                        }
                        List<ChannelEntity> provinceChannelEntities = entity.getList();
                        // Without a province list the method returns before setNodes, so the
                        // adapter keeps whatever it held before.
                        if (provinceChannelEntities == null) {
                            return;
                        }
                        TreeEntity sectionLabel = new LabelEntity("全部频道");
                        sectionLabel.setId(id++);
                        treeEntities.add(sectionLabel);
                        for (ChannelEntity provinceChannelEntity : provinceChannelEntities) {
                            ProvinceEntity provinceEntity = new ProvinceEntity();
                            provinceEntity.setData(provinceChannelEntity);
                            provinceEntity.setId(id++);
                            List<ChannelEntity> cityChannelEntities = provinceChannelEntity.getCity_list();
                            // Each node gets both the raw child channel list, which may be null,
                            // and below it the wrapped child nodes.
                            provinceEntity.setChildList(cityChannelEntities);
                            if (cityChannelEntities != null) {
                                List<TreeEntity> cityEntities = new ArrayList<>();
                                for (ChannelEntity cityChannelEntity : cityChannelEntities) {
                                    CityEntity cityEntity = new CityEntity();
                                    cityEntity.setData(cityChannelEntity);
                                    cityEntities.add(cityEntity);
                                    cityEntity.setId(id++);
                                    // County channels are read with the same getCity_list getter,
                                    // one level further down.
                                    List<ChannelEntity> countyChannelEntities = cityChannelEntity.getCity_list();
                                    cityEntity.setChildList(countyChannelEntities);
                                    if (countyChannelEntities != null) {
                                        List<TreeEntity> countyEntities = new ArrayList<>();
                                        for (ChannelEntity countyChannelEntity : countyChannelEntities) {
                                            CountyEntity countyEntity = new CountyEntity();
                                            countyEntity.setData(countyChannelEntity);
                                            countyEntity.setId(id++);
                                            countyEntities.add(countyEntity);
                                        }
                                        cityEntity.setList(countyEntities);
                                    }
                                }
                                provinceEntity.setList(cityEntities);
                            }
                            treeEntities.add(provinceEntity);
                        }
                        // The whole tree is handed over at once; nested levels are reached only
                        // through each node's list.
                        adapter.setNodes(treeEntities);
                    }
                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        AuxViewManager.getInstance().removeProgressView(CityListActivity.this);
                        if (isFinishing()) {
                            return;
                        }
                        // A network failure shows the same retry empty view as a missing payload.
                        AuxViewManager.getInstance().showEmptyView(CityListActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadCityList();
                            }
                        });
                    }
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
