/*
 * Opens a detail screen for one dynamic, identified by a long id passed in the intent. The static
 * start methods put the id, plus optional comment flags or a local video URL, into the intent.
 * initViews reads these values back and finishes at once when the id is 0. Otherwise it hosts a
 * DynamicDetailFragment in ll_root, copying the same values into the fragment's arguments. Back
 * presses go to the fragment first, and a DynamicDeleteEvent carrying the same id closes the
 * screen.
 */
package cn.pelnevik.www.covermedia.module.dynamic.detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.pelnevik.www.covermedia.event.DynamicDeleteEvent;
import cn.pelnevik.www.covermedia.ui.activity.BaseActivity;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicDetailActivity extends BaseActivity {

    /**
     * Zero means no dynamic: initViews finishes the activity when the intent carries no id or an
     * explicit 0.
     */
    private long dynamicId = 0;

    DynamicDetailFragment fragment;

    /**
     * Sets only the id, so the fragment receives false for both comment flags and a null video
     * URL.
     */
    public static void start(Context context, long dynamicId) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("danamic_id", dynamicId);
        context.startActivity(intent);
    }

    public static void startWithVideo(Context context, long dynamicId, String videoUrl) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("danamic_id", dynamicId);
        intent.putExtra("local_video_url", videoUrl);
        context.startActivity(intent);
    }

    /**
     * locateComment and popKeyboard are passed unchanged to the fragment arguments under the same
     * keys.
     */
    public static void startWithComment(Context context, long dynamicId,boolean locateComment,boolean popKeyboard) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("danamic_id", dynamicId);
        intent.putExtra("locate_comment", locateComment);
        intent.putExtra("pop_keyboard", popKeyboard);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to consume the back press; the activity closes
        // normally only when it returns false.
        if (fragment.handleBackPressed()){
            return;
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Delivered on the main thread. Only a delete of the dynamic shown here closes the screen:
     * with id 42 shown, an event with id 7 leaves it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicDeleteEvent event) {
        if (dynamicId == event.dynamicId) {
            finish();
        }
    }

    @Override
    protected void initViews() {
        boolean locateComment = false;
        boolean popKeyboard = false;
        // This default is overwritten from the intent, so it becomes null when no local_video_url
        // extra was given.
        String videoUrl = "";
        if (getIntent() != null) {
            dynamicId = getIntent().getLongExtra("danamic_id", 0);
            locateComment = getIntent().getBooleanExtra("locate_comment",false);
            popKeyboard = getIntent().getBooleanExtra("pop_keyboard",false);
            videoUrl = getIntent().getStringExtra("local_video_url");
        }
        if (dynamicId == 0) {
            finish();
            return;
        }
        // After a configuration change or state restore, the fragment manager has already re-added
        // the fragment, so the existing instance is reused instead of stacking a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.ll_root) instanceof DynamicDetailFragment) {
            fragment = (DynamicDetailFragment) getSupportFragmentManager().findFragmentById(R.id.ll_root);
            return;
        }
        fragment = new DynamicDetailFragment();
        // The fragment reads its inputs from arguments under the same keys the intent uses,
        // including danamic_id.
        Bundle bundle = new Bundle();
        bundle.putLong("danamic_id",dynamicId);
        bundle.putBoolean("locate_comment",locateComment);
        bundle.putBoolean("pop_keyboard",popKeyboard);
        bundle.putString("local_video_url", videoUrl);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.ll_root, fragment);
        transaction.commit();
    }

}
