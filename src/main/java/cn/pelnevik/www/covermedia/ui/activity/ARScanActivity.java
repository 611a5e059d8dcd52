/*
 * Hosts the AR scanner full-screen and adds a back button and a full-screen loading image over the
 * inherited layout. onCreate sets the window flags before the base onCreate, records startTime and
 * then builds the extra views. The loading image is hidden one second after camera permission is
 * found, either at creation or in the permission result. On finish, a pool task deletes .jpg and
 * .png files in the cache directory modified during this session. Links picked in the scanner open
 * in WebViewActivity.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.util.DisplayUtils;

import com.aheading.news.langzhong.R;
import com.alibaba.ailabs.ar.activity.ArActivity;
import com.alibaba.ailabs.ar.activity.ArApplication;
import com.alibaba.ailabs.ar.utils.PermissionHelper;

import java.io.File;
import java.io.FileFilter;

public class ARScanActivity extends ArActivity {

    /**
     * Milliseconds at creation; it is the lower bound for cache cleanup, so files modified earlier
     * are kept.
     */
    private long startTime;
    private ImageView loadingView;
    private RelativeLayout rootLayout;

    private void addBackButton() {
        //返回按钮
        ImageView backView = new ImageView(this);
        RelativeLayout.LayoutParams backParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The view is added before its params are set; the later setLayoutParams applies the 5 dp
        // top and left margins.
        rootLayout.addView(backView);
        int margin = (int) DisplayUtils.dpToPxByApp(5);
        backParam.setMargins(margin, margin, 0, 0);
        backView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        backView.setImageResource(R.mipmap.ic_back_night);
        backView.setLayoutParams(backParam);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 延迟一秒后，隐藏load view
     */
    private void hideLoadingDelayed() {
        // Posted on rootLayout, so it runs on the UI thread after 1000 ms; if both onCreate and
        // the permission result post it, setting GONE twice has the same effect as once.
        rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.GONE);
            }
        }, 1000);
    }

    private void addLoadingView() {
        // Added after the back button and sized MATCH_PARENT, so it is drawn above the button
        // until it is hidden.
        loadingView = new ImageView(this);
        RelativeLayout.LayoutParams loadParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.addView(loadingView);
        loadingView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        loadingView.setLayoutParams(loadParam);
        loadingView.setImageResource(R.mipmap.icon_ar_loading);
    }

    private void initViews() {
        // The 40 dp is used as the bottom margin of the showCons container.
        int margin = (int) DisplayUtils.dpToPxByApp(40);
        rootLayout = (RelativeLayout) findViewById(R.id.activity_main);
        RelativeLayout cons = (RelativeLayout) findViewById(R.id.showCons);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cons.getLayoutParams();
        params.setMargins(0, 0, 0, margin);
        addBackButton();
        addLoadingView();
        // Without camera permission the loading image stays until onRequestPermissionsResult finds
        // the permission.
        if (PermissionHelper.hasCameraPermission(this)) {
            hideLoadingDelayed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//hide statusbar of Android
        // The gateway key and secret must be set before ArActivity checks them.
        ArApplication.init();
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so files the base class writes during its own creation can be
        // older than startTime and survive cleanup.
        startTime = System.currentTimeMillis();
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only camera permission is checked; a result that grants something else leaves the
        // loading image visible.
        if (PermissionHelper.hasCameraPermission(this)) {
            hideLoadingDelayed();
        }
    }

    private void clearCacheFiles() {
        File file = new File(getCacheDir().getPath());
        final long now = System.currentTimeMillis();
        // Both bounds are strict. With startTime 1000 and now 5000, a.png modified at 3000 is
        // deleted, b.jpg at 900 is kept, and c.txt at 3000 is kept.
        File[] files = file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                long time = pathname.lastModified();
                return time > startTime && time < now && (pathname.getName().endsWith(".jpg") || pathname.getName().endsWith(".png"));
            }
        });
        // listFiles returns null when the directory can't be read, and then nothing is deleted.
        if (null != files) {
            for (File f : files) {
                // The delete result is ignored, so a file that can't be removed stays without
                // notice.
                f.delete();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Cleanup runs off the main thread after super.finish, and now is taken when the task
        // runs, not when finish was called.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                clearCacheFiles();
            }
        });
    }

    @Override
    public void loadWebView(String title, String url) {
        // Only the url is passed, under the key "URL"; the title is dropped.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("URL",url);
        startActivity(intent);
    }


}
