/*
 * Shows a list of sign records in a RecyclerView, with a back button whose icon follows day or
 * night mode. initViews reads a SignRecordListEntity from the launching intent's "data" extra and
 * passes its map to ScoreSignRecordAdapter. onReload sets the back icon again so it matches the
 * current theme.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.www.covermedia.data.entity.SignRecordListEntity;
import cn.pelnevik.www.covermedia.ui.adapter.ScoreSignRecordAdapter;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;

import java.util.LinkedHashMap;

public class SignRecordActivity extends BaseActivity {

    @BindView(R.id.recycler_sign_record)
    RecyclerView recycler_sign_record;
    @BindView(R.id.img_back)
    ImageView img_back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signrecord;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // If the extra is missing or of another type, the exception is caught and printed. The
        // list is then left without an adapter, but the back icon is still set below.
        try {
            SignRecordListEntity listEntity = (SignRecordListEntity) getIntent().getSerializableExtra("data");
            // The map is used as a raw LinkedHashMap, which keeps its entries in insertion order.
            LinkedHashMap map = listEntity.getMap();

            recycler_sign_record.setLayoutManager(new LinearLayoutManager(this));
            recycler_sign_record.setAdapter(new ScoreSignRecordAdapter(map));

        } catch (Exception e) {
            e.printStackTrace();
        }
        updateBackIcon();
    }

    @OnClick(R.id.img_back)
    public void goBack() {
        finish();
    }

    /**
     * Picks the night icon when NightModeUtils reports night mode and the day icon in every other
     * case.
     */
    private void updateBackIcon() {
        if(NightModeUtils.isNightMode(this)){
            img_back.setImageResource(R.mipmap.ic_back_night);
        }else{
            img_back.setImageResource(R.mipmap.ic_back_day);
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        updateBackIcon();
    }
}
