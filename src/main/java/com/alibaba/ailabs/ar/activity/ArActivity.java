/*
 * Drives the camera-based AR scanning screen. onCreate checks credentials, OS support and native
 * library readiness, then builds the scan line, focus-region corners, toasts, media controls and
 * handlers in a fixed order. onResume, onPause, onStop and onDestroy connect, pause and tear down
 * the camera session and the shared singletons. Recognition and tracking results arrive through
 * the On*Callback methods, and their UI work is forwarded with runOnUiThread to update tips, the
 * scan animation, the bubble and the media pad. A network receiver toggles detection requests, a
 * download callback shows model progress, and ARHandler turns numbered messages from the camera
 * view into toasts, while flags such as uiVisible, scanStart and bubbleReady are shared across
 * these paths to make repeated calls no-ops.
 */
package com.alibaba.ailabs.ar.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.aheading.news.langzhong.R;
import com.alibaba.ailabs.ar.core.ArStateMachine;
import com.alibaba.ailabs.ar.core.ChladniCode;
import com.alibaba.ailabs.ar.core.QuickResponseCode;
import com.alibaba.ailabs.ar.core.Session;
import com.alibaba.ailabs.ar.download.DownloaderManager;
import com.alibaba.ailabs.ar.media.MediaControl;
import com.alibaba.ailabs.ar.request.TopCommonHelper;
import com.alibaba.ailabs.ar.result.callback.OnFpsCallback;
import com.alibaba.ailabs.ar.result.callback.OnMediaCallback;
import com.alibaba.ailabs.ar.result.callback.OnRecognizeCallback;
import com.alibaba.ailabs.ar.result.callback.OnWebViewCallback;
import com.alibaba.ailabs.ar.result.track.TrackResult;
import com.alibaba.ailabs.ar.service.ARServiceControl;
import com.alibaba.ailabs.ar.utils.ArLog;
import com.alibaba.ailabs.ar.utils.AssetCopyUtil;
import com.alibaba.ailabs.ar.utils.HttpClientSslHelper;
import com.alibaba.ailabs.ar.utils.NetUtils;
import com.alibaba.ailabs.ar.utils.PermissionHelper;
import com.alibaba.ailabs.ar.utils.ScreenUtils;
import com.alibaba.ailabs.ar.view.FireEyeSurfaceView;
import com.alibaba.aivex.MagicAR;
import com.alibaba.aivex.Platform;
import com.taobao.ma.common.config.MaConfig;
import com.taobao.ma.core.Ma;
import com.taobao.tbarmagic.nativeWrapper.DetectedObject;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * Implements the recognition, media, web view and FPS callbacks itself, so onResume can register
 * this one activity on the camera view as every listener.
 */
public class ArActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback, OnRecognizeCallback, OnMediaCallback, OnWebViewCallback, OnFpsCallback {

    private static final String TAG = ArActivity.class.getSimpleName();

    private final static int TIPS_ANIMATION_DURATION = 1800;

    /**
     * Time in milliseconds for one sweep of the scan line. With REVERSE repeat mode, a full
     * down-and-up cycle takes twice this, 4320 ms.
     */
    private final static int SCAN_ANIMATION_DURATION = 2160;

    private FireEyeSurfaceView cameraView;
    private TextView nearFarTips;
    private ImageView bottomLeftCorner;
    private ImageView bottomRightCorner;
    private TextView downloadProgress;
    private LinearLayout toast;
    private TextView toastText;
    private AlphaAnimation toastAnimation;
    private RelativeLayout toastClose;
    private RelativeLayout showCons;
    private ImageView topRightCorner;
    private LinearLayout toolbar_mos = null;
    private LinearLayout mediaControlPad = null;
    private Button playButton = null;
    private Button fullScreenButton = null;
    private boolean isVideoFullScreen = false;
    private TextView progressText = null;
    private SeekBar seekBar = null;
    private TextView durationText = null;
    private ImageView topLeftCorner;
    private MediaPlayer soundEffect;
    private Vibrator vibrator;
    private ImageView scanView;
    private TextView tips;

    /**
     * Vibrator pattern that waits 5 ms and then vibrates for 40 ms. vibrate() passes repeat index
     * -1, so the pattern plays once.
     */
    private long[] vibratePattern = {5, 40};

    /**
     * Corner icon side in pixels. The 50 is only a default until initFocusRegion derives the size
     * from the screen.
     */
    private int iconMeasure = 50;

    private AlertDialog unsupportDialog;

    /**
     * Created at the end of initFocusRegion from the four corners, the tips view and half the
     * region size. The start and restore helpers skip it while it is null.
     */
    private FocusRegionAnimation focusRegionAnimation;

    /**
     * Left and top of the focus region in pixels, copied from the top-left corner's margins and
     * read by updateBubblePos.
     */
    private int focusRegionX = 0;

    private int focusRegionY = 0;

    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener;

    /**
     * Default region size. initFocusRegion replaces both values with even numbers derived from the
     * screen.
     */
    private int focusRegionWidth = 500;

    private int focusRegionHeight = 500;

    /**
     * Last result of NetUtils.getActiveNetworkInfo. The receiver treats -1 as no network.
     */
    private int netType = -1;

    /**
     * StatusBar's height
     */
    private int statusHeight = 38;

    /**
     * screen width in pixels
     */
    private int screenWidthPixels = 0;

    /**
     * screen height in pixels
     */
    private int screenHeightPixels = 0;

    /**
     * display density
     */
    private float screenDensity = 0f;

    /**
     * When true, the window is treated as having no status bar. initFocusRegion then does not
     * subtract the status bar height, and leaving video full screen keeps FLAG_FULLSCREEN. It only
     * affects the region if it is set before onCreate reaches initFocusRegion.
     */
    private boolean fullScreenActive = false;

    /**
     * Status bar color saved by initStatusBarColor and restored by hideToolBarMOS. It stays black
     * on releases before Lollipop.
     */
    private int statusBarColor = Color.BLACK;

    /**
     * False after setUIVisibility hides the overlay. showToast, hideToast and startScan return
     * early while it is false, so nothing reappears on its own.
     */
    private boolean uiVisible = true;

    /**
     * Reacts to connectivity changes in three ways. A non-Wi-Fi network shows a toast that hides
     * after 5 s and keeps detection enabled. A result of -1 shows a toast that stays up and
     * disables detection requests. Wi-Fi hides the toast and re-enables detection.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            netType = NetUtils.getActiveNetworkInfo(getApplicationContext());
            if (netType != ConnectivityManager.TYPE_WIFI && netType != -1) {
                showToast(R.string.ar_toast_not_wifi, true);
            } else if (netType == -1) {
                showToast(R.string.ar_toast_no_network, false);

                ARServiceControl.getInstance().enableDetectRequest(false);

                // Returning here keeps the enable call below from running while there is no
                // network.
                return;
            } else {
                hideToast();
            }

            ARServiceControl.getInstance().enableDetectRequest(true);
        }
    };

    /**
     * Only resources whose name ends with "bin" drive the progress label, and other downloads are
     * ignored. Each callback moves to the UI thread before touching views.
     */
    private DownloaderManager.UpdateCallback updateCallback = new DownloaderManager.UpdateCallback() {
        @Override
        public void onCompleted(final String name, boolean isSuccess, long size, String errCode, String errMsg) {
            // Hides the label whether or not the download succeeded.
            if (name.endsWith("bin")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setDownloadProgressVisible(View.INVISIBLE);
                    }
                });
            }
        }

        @Override
        public void onError(final String name, int errCode, String errMsg) {
        }

        @Override
        public void onPaused(final String name, boolean isSuccess) {
        }

        @Override
        public void onProgress(final String name, long current, long total) {
            if (name.endsWith("bin")) {
                // The percentage is computed in long arithmetic before the cast, so large byte
                // counts do not overflow. For example, 512 of 2048 bytes gives 512*100/2048 = 25.
                final int progress = (int) (current * 100 / total);

                ArLog.d(TAG, "onProgress: Model " + progress);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateDownloadProgressText(progress + "%");
                    }
                });
            }
        }

        @Override
        public void onStart(final String name) {
            if (name.endsWith("bin")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Resets the text before showing the label, so a previous download's
                        // percentage is not flashed.
                        updateDownloadProgressText("0%");
                        setDownloadProgressVisible(View.VISIBLE);
                    }
                });
            }
        }

        @Override
        public void onCanceled(String resourceName) {
        }
    };

    private LinearLayout fpsLinearLayout;
    private TextView fpsCamera;
    private TextView fpsAlgorithm;
    private TextView fpsRender;
    /**
     * Last FPS values shown. The FPS callbacks compare against these and post a UI update only
     * when the number changes.
     */
    private int fpsCameraText;
    private int fpsAlgorithmText;
    private int fpsRenderText;

    // Debug overlay for the focus region
    private ImageView focusTest = null;
    /**
     * Stays false here, so initFocusTest adds no overlay.
     */
    private boolean enableFocusTest = false;

    /**
     * Build.CPU_ABI reports the primary ABI. On x86 or x86_64 a dialog is shown, but onCreate
     * keeps initializing afterwards.
     */
    private void checkHardwareSupport() {
        String abis = Build.CPU_ABI;
        if (abis.equals("x86") || abis.equals("x86_64")) {
            initUnsupportDialog(abis);
        }
    }

    /**
     * bubbleReady makes this create the native bubble only once until it is cleared, so repeated
     * first-track events do not create a second bubble.
     */
    private void createBubble() {
        if (bubbleReady) {
            return;
        }

        MagicAR.createBubble();
        // Pushes any bitmaps from getBubbleBitmaps into the newly created bubble.
        updateBubbleText();

        bubbleReady = true;
    }

    /**
     * bubbleReady makes this a no-op when no bubble exists, for example in onDisappearAIR after a
     * target other than "tmjl".
     */
    private void destroyBubble() {
        if (bubbleReady) {
            MagicAR.destroyBubble();

            bubbleReady = false;
        }
    }

    private int getFocusRegionX() {
        return focusRegionX;
    }

    private int getFocusRegionY() {
        return focusRegionY;
    }

    /**
     * Leaves the on-screen display mode. It notifies the state machine, restores the normal
     * toolbar and scanning, hides the media pad, turns the camera view back and resumes tracking.
     * Both back controls in the MOS toolbar call this.
     */
    private void handleBackAction() {
        ArStateMachine.getInstance().dispatch("miss_from_move_on_screen");

        hideToolBarMOS();
        startScan();

        restoreFocusRegionAnimations();

        setMediaControlPadVisibility(View.INVISIBLE);

        if (cameraView != null) {
            cameraView.turnBack();
        }

        Session.getInstance().startTracking();
        MagicAR.showWaterMask(true);
    }

    /**
     * Skipped while the overlay is hidden, so setUIVisibility stays in control of the toast.
     */
    private void hideToast() {
        if (!uiVisible) {
            return;
        }

        toast.setVisibility(View.INVISIBLE);
    }

    /**
     * Undoes showToolBarMOS by restoring the saved status bar color and swapping the MOS toolbar
     * back for the normal one.
     */
    private void hideToolBarMOS() {
        setStatusBarColor(statusBarColor);
        setToolbarVisibility(View.VISIBLE);
        toolbar_mos.setVisibility(View.INVISIBLE);
    }

    /**
     * Used when the video enters full screen. setToolbarVisibility has an empty body in this
     * class, so only the window flag changes unless an override does more.
     */
    private void hideToolBarStatusBarAndNavigationBar() {
        // Hide UI first
        setToolbarVisibility(View.INVISIBLE);

        // Hide the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Copies two asset files into filePath on a new thread. onCreate continues without waiting for
     * the copy to finish.
     */
    private void initAirResource(final Context context, final String filePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AssetCopyUtil util = new AssetCopyUtil(context);

                util.copyFile("AirDetect/cascadeClassConfig.xml", filePath + "/cascadeClassConfig.xml");

                util.copyFile("Aivex/tmall_base.bin", filePath + "/tmall_base.bin");
            }
        }).start();
    }

    /**
     * Last translationY seen by the scan listener, compared with the next value to detect the
     * sweep direction.
     */
    private float lastScanLinePos = 0;

    /**
     * Scan line bitmaps, decoded outside the animation
     */
    private Bitmap scanDown;
    private Bitmap scanUp;

    private void initAnimator(int fromY, int toY) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        // inSampleSize 4 decodes both images at a quarter of their width and height. Both bitmaps
        // are decoded once here rather than on every frame.
        scanDown = BitmapFactory.decodeResource(getResources(), R.drawable.scan_down, options);
        scanUp = BitmapFactory.decodeResource(getResources(), R.drawable.scan_up, options);

        // Moves the scan line from fromY to toY and back forever, because REVERSE makes each
        // repetition run the other way.
        animator = ObjectAnimator.ofFloat(scanView, "translationY", fromY, toY);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        lastScanLinePos = fromY;
        animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The direction comes from consecutive animated values, and the bitmap is swapped
                // only when the direction flips. For example, values 100, 140, 130 give down and
                // then up, so setImageBitmap runs twice rather than on every frame.
                float curScanLinePos = (Float) animation.getAnimatedValue();
                boolean isScanDown = curScanLinePos > lastScanLinePos ? true : false;
                lastScanLinePos = curScanLinePos;

                if (isScanDown != lastScanDirection) {
                    lastScanDirection = isScanDown;
                    scanView.setImageBitmap(lastScanDirection ? scanDown : scanUp);
                }
            }
        };
        animator.addUpdateListener(animatorUpdateListener);
        animator.setDuration(SCAN_ANIMATION_DURATION);
    }

    private void initCameraView() {
        cameraView = (FireEyeSurfaceView) findViewById(R.id.camera_view);
    }

    /**
     * Called on every onResume. It initializes the ChladniCode singleton and then enables it in
     * the session.
     */
    private void initChladniCode() {
        ChladniCode.getInstance().init();
        Session.getInstance().enableChladniCode(true);
    }

    /**
     * The label starts hidden, and only the update callback's onStart shows it.
     */
    private void initDownloaderManager() {
        // Used for downloader manager
        downloadProgress = (TextView) findViewById(R.id.downloadTipsText);
        downloadProgress.setVisibility(View.INVISIBLE);
        DownloaderManager.getInstance().init(this, updateCallback);
    }

    /**
     * MediaPlayer.create returns a prepared player, so the first-track callbacks can call start()
     * directly.
     */
    private void initEffectAndVibrator() {
        // Create sound effect player
        soundEffect = MediaPlayer.create(this, R.raw.sound);

        // Create vibrator
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    /**
     * Last flags received from recognition. The tip methods post a UI update only when a new flag
     * differs. resetUIState sets lastNoResultFlag to -1 so the next 0 or 1 refreshes the tips.
     */
    private int lastNoResultFlag = 0;
    private int lastNearFarFlag = 0;

    /**
     * True while the scan animator has been started and not yet stopped by stopScan.
     */
    private boolean scanStart = false;

    /**
     * Current sweep direction, true for downward. It starts false, so the first downward frame
     * sets the down bitmap.
     */
    private boolean lastScanDirection = false;

    /**
     * Lays out the four corner icons, the tips text and the near/far text around a centered focus
     * region, then reports the region to ARServiceControl. It needs initScreenParam to have run
     * first. Example: a 1080x1920 screen with a 72 px status bar gives height 1848 and sum 2928.
     * That yields iconMeasure 73, width 976, and height 1171 rounded up to 1172. The top-left
     * corner lands at (52, 338), the right icons at x 955 and the bottom icons at y 1437.
     */
    private void initFocusRegion() {
        int focusRegionPadding = 0;

        showCons = (RelativeLayout) findViewById(R.id.showCons);

        int measuredWidth = screenWidthPixels;
        int measuredHeight = screenHeightPixels;

        ArLog.d(TAG, "initFocusRegion: " + measuredWidth + ", " + measuredHeight);

        // The status bar height is subtracted only when fullScreenActive is false, because the
        // layout area then starts below the bar.
        statusHeight = ScreenUtils.getStatusBarHeight(ArActivity.this);
        if (!fullScreenActive) {
            measuredHeight = measuredHeight - statusHeight;
        }

        // Icon size, region width and region height all scale with width plus height. The region
        // width and height are then clamped to the visible area.
        iconMeasure = (measuredWidth + measuredHeight) / 40;

        focusRegionWidth = (measuredWidth + measuredHeight) * 1 / 3;
        focusRegionHeight = (measuredWidth + measuredHeight) * 2 / 5;
        if (focusRegionWidth > measuredWidth) {
            focusRegionWidth = measuredWidth;
        }

        if (focusRegionHeight > measuredHeight) {
            focusRegionHeight = measuredHeight;
        }

        // Rounded up to even numbers so the half sizes handed to FocusRegionAnimation are exact.
        if (focusRegionWidth % 2 != 0) {
            focusRegionWidth++;
        }

        if (focusRegionHeight % 2 != 0) {
            focusRegionHeight++;
        }

        ArLog.d(TAG, "initFocusRegion iconMeasure=" + iconMeasure
                + ", focusRegionWidth=" + focusRegionWidth + ", pixelWidth " + measuredWidth);

        topLeftCorner = new ImageView(ArActivity.this);
        topLeftCorner.setImageDrawable(getResources().getDrawable(R.drawable.con1));
        RelativeLayout.LayoutParams topLeftiv = new RelativeLayout.LayoutParams(iconMeasure, iconMeasure);
        // Each corner sits just inside the region. Left and top corners are offset by half the
        // leftover space, and right and bottom corners sit at the far edge minus one icon.
        topLeftiv.leftMargin = (measuredWidth - focusRegionWidth) / 2 + focusRegionPadding;
        topLeftiv.topMargin = (measuredHeight - focusRegionHeight) / 2 + focusRegionPadding;
        showCons.addView(topLeftCorner, topLeftiv);
        // The region origin is the top-left corner's margins, kept for updateBubblePos.
        focusRegionX = topLeftiv.leftMargin;
        focusRegionY = topLeftiv.topMargin;

        topRightCorner = new ImageView(ArActivity.this);
        topRightCorner.setImageDrawable(getResources().getDrawable(R.drawable.con2));
        RelativeLayout.LayoutParams topRightiv = new RelativeLayout.LayoutParams(iconMeasure, iconMeasure);
        topRightiv.leftMargin = (measuredWidth + focusRegionWidth) / 2 - focusRegionPadding
                - iconMeasure;
        topRightiv.topMargin = (measuredHeight - focusRegionHeight) / 2 + focusRegionPadding;
        showCons.addView(topRightCorner, topRightiv);

        bottomLeftCorner = new ImageView(ArActivity.this);
        bottomLeftCorner.setImageDrawable(getResources().getDrawable(R.drawable.con3));
        RelativeLayout.LayoutParams bottomLeftiv = new RelativeLayout.LayoutParams(iconMeasure, iconMeasure);
        bottomLeftiv.leftMargin = (measuredWidth - focusRegionWidth) / 2 + focusRegionPadding;
        bottomLeftiv.topMargin = (measuredHeight + focusRegionHeight) / 2 - focusRegionPadding
                - iconMeasure;
        showCons.addView(bottomLeftCorner, bottomLeftiv);

        bottomRightCorner = new ImageView(ArActivity.this);
        bottomRightCorner.setImageDrawable(getResources().getDrawable(R.drawable.con4));
        RelativeLayout.LayoutParams bottomRightiv = new RelativeLayout.LayoutParams(iconMeasure, iconMeasure);
        bottomRightiv.leftMargin = (measuredWidth + focusRegionWidth) / 2 - focusRegionPadding
                - iconMeasure;
        bottomRightiv.topMargin = (measuredHeight + focusRegionHeight) / 2 - focusRegionPadding
                - iconMeasure;
        showCons.addView(bottomRightCorner, bottomRightiv);


        // Add scan tips text dynamically
        tips = new TextView(ArActivity.this);
        tips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        tips.setTextColor(getResources().getColor(android.R.color.white));
        tips.setGravity(Gravity.CENTER);
        showScanTips();

        RelativeLayout.LayoutParams tipsParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        tipsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Places the tips one and a quarter icons above the top corners. In the example above this
        // is 338 - 73 - 18 = 247.
        tipsParams.topMargin = topLeftiv.topMargin - iconMeasure - iconMeasure / 4;
        showCons.addView(tips, tipsParams);

        nearFarTips = (TextView) findViewById(R.id.nearFarTipsText);
        nearFarTips.setGravity(Gravity.CENTER);

        // nearFarTips shares the same params object, so it sits at the same spot as the scan tips.
        nearFarTips.setLayoutParams(tipsParams);

        ArLog.d(TAG, "initFocusRegion: " + topLeftiv.leftMargin + ", " + topLeftiv.topMargin + ", " + focusRegionWidth + ", " + focusRegionHeight + ", " + screenWidthPixels + ", " + screenHeightPixels);

        // The reference size passed with the region matches the height used for the margins: the
        // full height in full-screen mode, and the height minus the status bar otherwise.
        if (fullScreenActive) {
            ARServiceControl.getInstance().setFocusRegion(topLeftiv.leftMargin, topLeftiv.topMargin, focusRegionWidth, focusRegionHeight, screenWidthPixels, screenHeightPixels);
        } else {
            ARServiceControl.getInstance().setFocusRegion(topLeftiv.leftMargin, topLeftiv.topMargin, focusRegionWidth, focusRegionHeight, screenWidthPixels, screenHeightPixels - statusHeight);
        }

        focusRegionAnimation = new FocusRegionAnimation(topLeftCorner, topRightCorner, bottomLeftCorner, bottomRightCorner, tips, focusRegionWidth / 2, focusRegionHeight / 2);
    }

    /**
     * Adds a 30% translucent view to the root layout. Nothing here sizes or positions it.
     */
    private void initFocusTest() {
        if (enableFocusTest) {
            focusTest = new ImageView(ArActivity.this);
            focusTest.setImageDrawable(getResources().getDrawable(R.color.colorToast));
            focusTest.setAlpha(0.3f);
            ((RelativeLayout) findViewById(R.id.activity_main)).addView(focusTest);
        }
    }

    /**
     * Toggles between portrait and a rotated full-screen video layout. The button's icon shows the
     * action the next tap will take.
     */
    private void initFullScreenButton() {
        fullScreenButton = (Button) findViewById(R.id.fullScreen);
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isVideoFullScreen = !isVideoFullScreen;
                if (isVideoFullScreen) {
                    fullScreenButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.fullreturn));

                    // Hide the toolbar and the status bar.
                    hideToolBarStatusBarAndNavigationBar();

                    moveMediaControlBarToLandscapeMode();

                    toolbar_mos.setVisibility(View.INVISIBLE);
                    if (toast != null) {
                        toast.setVisibility(View.INVISIBLE);
                    }

                    // Rotates the camera view's 2D display a quarter turn to match the rotated
                    // control pad.
                    cameraView.setDisplayModeFor2D(Surface.ROTATION_90);
                } else {
                    fullScreenButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.fullscreen));

                    // FLAG_FULLSCREEN is cleared only when the activity itself is not full screen,
                    // so a full-screen activity keeps the status bar hidden.
                    if (!fullScreenActive) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }

                    moveMediaControlBarToPortraitMode();

                    toolbar_mos.setVisibility(View.VISIBLE);

                    cameraView.setDisplayModeFor2D(Surface.ROTATION_0);
                }
            }
        });
    }

    /**
     * ARHandler holds the activity through a weak reference, so the camera view holding the
     * handler does not keep a destroyed activity alive. This must run after initCameraView.
     */
    private void initHandler() {
        if (cameraView != null) {
            cameraView.initTrackHandler(new ARHandler(new WeakReference<ArActivity>(this)));
        } else {
            Log.e(TAG, "initHandler: failed");
        }
    }

    /**
     * Wires the play button, full-screen button and seek bar. The pad starts hidden.
     */
    private void initMediaControlPad() {
        mediaControlPad = (LinearLayout) findViewById(R.id.mediaControlPad);
        progressText = (TextView) findViewById(R.id.progressText);
        durationText = (TextView) findViewById(R.id.duration);

        initPlayButton();

        initFullScreenButton();

        initSeekBar();

        mediaControlPad.setVisibility(View.INVISIBLE);
    }

    /**
     * Both the back area and its button call handleBackAction. The MOS toolbar starts hidden.
     */
    private void initMoveOnScreenToolBar() {
        toolbar_mos = (LinearLayout) findViewById(R.id.toolbar_mos);

        LinearLayout backMOS = (LinearLayout) findViewById(R.id.back_mos);
        LinearLayout.LayoutParams backMOSParams = (LinearLayout.LayoutParams) backMOS.getLayoutParams();
        backMOS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackAction();
            }
        });

        Button buttonBack = (Button) findViewById(R.id.button_mos);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackAction();
            }
        });

        TextView textBar = (TextView) findViewById(R.id.text_mos);
        LinearLayout.LayoutParams textBarParams = (LinearLayout.LayoutParams) textBar.getLayoutParams();

        Log.i(TAG, "initMoveOnScreenToolBar: " + textBarParams.width + "," + backMOSParams.leftMargin + "," + backMOSParams.width);
        // Centers the title on screen by giving it a left margin measured from the back area. With
        // width 1080, text width 300, back margin 20 and back width 100, the margin is 540 - 150 -
        // 20 - 100 = 270. This needs fixed pixel widths in the layout, because WRAP_CONTENT and
        // MATCH_PARENT are negative constants.
        textBarParams.leftMargin = screenWidthPixels / 2 - textBarParams.width / 2 - backMOSParams.leftMargin - backMOSParams.width;
        textBar.setLayoutParams(textBarParams);

        toolbar_mos.setVisibility(View.INVISIBLE);
    }

    /**
     * onDestroy unregisters this receiver and catches the exception raised when it was never
     * registered.
     */
    private void initNetworkReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
    }

    /**
     * The icon shows the next action. While playing, a tap pauses and shows the play icon;
     * otherwise it resumes and shows the pause icon.
     */
    private void initPlayButton() {
        playButton = (Button) findViewById(R.id.playButton);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaControl control = cameraView.getVideoControl();

                if (control.getMediaPlayer().isPlaying()) {
                    playButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.play));

                    control.pause();
                } else {
                    playButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.pause));

                    control.resume();
                }
            }
        });
    }

    /**
     * Init scan line view
     */
    private void initScanView() {
        // The scan line image is one sixth of the reported screen height tall.
        scanView = (ImageView) findViewById(R.id.scan_line);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scanView.getLayoutParams();
        // The animation starts one line height above the top, so the line begins fully off screen,
        // and it ends at the screen height. For example, 1920 px gives a 320 px line moving from
        // -320 to 1920.
        layoutParams.height = ScreenUtils.getScreenHeight(this) / 6;
        scanView.setLayoutParams(layoutParams);

        // Set the animator for scan view
        initAnimator(-1 * layoutParams.height, ScreenUtils.getScreenHeight(this));
    }

    /**
     * Init screen parameters
     */
    private void initScreenParam() {
        // Full display metrics; the methods that use them subtract the status bar when needed.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenDensity = displayMetrics.density;
        screenWidthPixels = displayMetrics.widthPixels;
        screenHeightPixels = displayMetrics.heightPixels;
    }

    /**
     * Progress is a fraction of getMax mapped onto the media duration. For example, max 100,
     * progress 40 and duration 90000 ms seek to 36000 ms.
     */
    private void initSeekBar() {
        seekBar = (SeekBar) findViewById(R.id.seekBar);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                final float progressRate = (float) progress / (float) seekBar.getMax();
                MediaControl control = cameraView.getVideoControl();
                final int duration = control.getDuration();

                // setProgress calls from updateSeekBar also fire this listener. The fromUser check
                // stops those calls from seeking the player.
                if (fromUser) {
                    control.getMediaPlayer().seekTo((int) (duration * progressRate));

                    ArActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateSeekBar((int) (duration * progressRate));
                        }
                    });
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                float progressRate = (float) seekBar.getProgress() / (float) seekBar.getMax();
                MediaControl control = cameraView.getVideoControl();
                final int duration = control.getDuration();

                // A zero duration means no length is known yet, so seeking is skipped.
                if (duration == 0) {
                    return;
                }

                control.getMediaPlayer().seekTo((int) (duration * progressRate));

                // Copied into a final local so the anonymous Runnable can read it.
                final float finalProgressRate = progressRate;
                ArActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateSeekBar((int) (duration * finalProgressRate));
                    }
                });
            }
        });
    }

    /**
     * getStatusBarColor exists only from Lollipop, so earlier releases keep the default black.
     */
    private void initStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            statusBarColor = window.getStatusBarColor();
        }
    }

    /**
     * Taobao libs initialization
     */
    private void initTaobaoDecode() {
        // Init taobao decode libs
        MaConfig maConfig = new MaConfig();
        // Configures the Ma decode library with the key from TopCommonHelper, no utdid and debug
        // off, then initializes QR-code decoding after it.
        maConfig.appkey = TopCommonHelper.getInstance().getTopKey();
        maConfig.utdid = null;
        maConfig.isDebug = false;

        Ma.init(maConfig);
        QuickResponseCode.getInstance().init();
    }

    /**
     * Handler created with the activity, used to hide the toast after a delay. Its runnable sets
     * GONE, while other paths use INVISIBLE.
     */
    private Handler mHandler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            toast.setVisibility(View.GONE);
        }

    };

    /**
     * The toast starts hidden. toastAnimation fades it in over 1000 ms each time showToast runs.
     */
    private void initToast() {
        toast = (LinearLayout) findViewById(R.id.network_toast);
        toastText = (TextView) findViewById(R.id.network_text);
        toastClose = (RelativeLayout) findViewById(R.id.network_close);
        toast.setVisibility(View.INVISIBLE);

        toastAnimation = new AlphaAnimation(0, 1);
        toastAnimation.setDuration(1000);
        // The touch listener consumes every event on the close view, so the toast beneath does not
        // receive them. It hides the toast only on ACTION_UP, after performClick.
        toastClose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.network_close) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.performClick();
                        toast.setVisibility(View.INVISIBLE);
                    }

                    return true;
                }

                return false;
            }
        });
    }

    /**
     * The only button finishes the activity, and touches outside the dialog do not dismiss it.
     */
    private void initUnsupportDialog(String abi) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("unsupport CPU_ABIS:" + abi)
                .setPositiveButton(R.string.ar_go_on, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        unsupportDialog = builder.create();
        unsupportDialog.setCanceledOnTouchOutside(false);
        unsupportDialog.show();
    }

    private boolean isScanStart() {
        return scanStart;
    }

    /**
     * Formats milliseconds as two-digit minutes and seconds, so 125400 gives 02:05. Minutes are
     * not wrapped at an hour, so 3725000 gives 62:05.
     */
    private String millisecondToTimeString(int milliSecond) {
        int totalSeconds = milliSecond / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    private ObjectAnimator animator;

    /**
     * Rotates the pad 90 degrees and shifts it toward the screen edge. With density 3, pad height
     * 120 and a 1080x1920 screen, Y becomes 30 + 60 - 960 = -870 and X becomes 30 + 60 - 540 =
     * -450. getHeight is nonzero only after layout.
     */
    private void moveMediaControlBarToLandscapeMode() {
        if (mediaControlPad != null) {
            int controlBarHeight = mediaControlPad.getHeight();
            mediaControlPad.setRotation(90);  // Rotate
            mediaControlPad.setTranslationY(10 * screenDensity + controlBarHeight / 2 - screenHeightPixels / 2);
            mediaControlPad.setTranslationX(10 * screenDensity + controlBarHeight / 2 - screenWidthPixels / 2);
        }
    }

    /**
     * Resets the rotation and both translations to undo the landscape move.
     */
    private void moveMediaControlBarToPortraitMode() {
        if (mediaControlPad != null) {
            mediaControlPad.setRotation(0);
            mediaControlPad.setTranslationY(0);
            mediaControlPad.setTranslationX(0);
        }
    }

    /**
     * Posts only when the flag changes. The Runnable reads the field when it runs, so if a newer
     * flag arrives before it runs, the newer flag is shown.
     */
    private void recognizeNearFarTips(int theFlag) {
        if (theFlag != lastNearFarFlag) {
            lastNearFarFlag = theFlag;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showNearFarTips(lastNearFarFlag);
                }
            });
        }
    }

    /**
     * Empty text is how the absence of a near/far tip is shown.
     */
    private void resetNearFarTips() {
        if (nearFarTips != null) {
            nearFarTips.setText("");
        }
    }

    /**
     * Posts only when the flag changes. A flag of 1 shows the no-result tip, and any other value
     * shows the default scan tip.
     */
    private void resetNoResultTips(int theFlag) {
        if (theFlag != lastNoResultFlag) {
            lastNoResultFlag = theFlag;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showResultTips(lastNoResultFlag);
                }
            });
        }
    }

    /**
     * Clears bubbleReady without calling destroyBubble, so the next createBubble creates a new
     * native bubble.
     */
    private void resetUIState() {
        lastNoResultFlag = -1;
        bubbleReady = false;
    }

    private void restoreFocusRegionAnimations() {
        if (focusRegionAnimation != null) {
            focusRegionAnimation.restoreAnimations();
        }
    }

    private void setMediaControlPadVisibility(int visible) {
        if (mediaControlPad != null) {
            mediaControlPad.setVisibility(visible);
        }
    }

    /**
     * FLAG_TRANSLUCENT_STATUS must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added for
     * setStatusBarColor to take effect.
     */
    private void setStatusBarColor(int color) {
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(color);
    }

    /**
     * 开启camera预览
     */
    private void showCamera() {
        // Connects the back camera if permission is already granted. Otherwise it requests
        // permission, and onRequestPermissionsResult decides whether to finish.
        if (PermissionHelper.hasCameraPermission(this)) {
            Log.i(TAG, "CAMERA permission has already been granted. Displaying camera preview.");
            Session.getInstance().connectCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
        } else {
            PermissionHelper.requestCameraPermission(this);
        }
    }

    /**
     * A flag of 1 shows the too-near tip, 2 the too-far tip, and 0 or anything else clears the
     * text.
     */
    private void showNearFarTips(int theFlag) {
        switch (theFlag) {
            case 1:
                showNearTips();
                break;
            case 2:
                showFarTips();
                break;
            case 0:
            default:
                resetNearFarTips();
                break;
        }
    }

    private void showResultTips(int theFlag) {
        switch (theFlag) {
            case 1:
                showNoResultTips();
                break;
            case 0:
            default:
                showScanTips();
        }
    }

    /**
     * Calls the two-argument showToast, which sets the default background, then overrides that
     * background with colorRes.
     */
    private void showToast(int resId, boolean show, int colorRes) {
        if (!uiVisible) {
            return;
        }

        showToast(resId, show);
        toast.setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * A black status bar and the MOS toolbar replace the normal toolbar while content is shown on
     * screen.
     */
    private void showToolBarMOS() {
        setStatusBarColor(getResources().getColor(android.R.color.black));
        setToolbarVisibility(View.INVISIBLE);
        toolbar_mos.setVisibility(View.VISIBLE);
    }

    private void startFocusRegionAnimations() {
        if (focusRegionAnimation != null) {
            focusRegionAnimation.startAnimations();
        }
    }

    /**
     * Starts the animator only when scanning is not already started, so repeated calls do not
     * restart the sweep. The line is made visible either way.
     */
    private void startScan() {
        if (!uiVisible) {
            return;
        }

        if (animator != null && !isScanStart()) {
            animator.start();
            scanStart = true;
        }

        if (scanView != null) {
            scanView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Animator.pause exists only from KitKat. Clearing scanStart lets the next startScan start the
     * animator again.
     */
    private void stopScan() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            animator.pause();
        }

        scanStart = false;

        if (scanView != null) {
            scanView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps the detected box into screen pixels and moves the bubble anchor. scale combines the
     * scale and deflate ratios, and height is the focus height in deflated units. Example: scale
     * 1.5, height 300, top 100, bottom 200, left 40 and region origin (52, 338) give focusCenterY
     * 75 and roiCenterY 150. The first argument is then 150 + 75 + 52 = 277, and the second is 60
     * + 338 = 398.
     */
    private void updateBubblePos(DetectedObject object) {
        if (!bubbleReady) {
            return;
        }

        float scale = ARServiceControl.getInstance().getScaleRatio() * ARServiceControl.getInstance().getDeflateRatio();

        float height = ARServiceControl.getInstance().getFocusHeight() / ARServiceControl.getInstance().getDeflateRatio();
        float bottomY = object.bottom_;
        float topY = object.top_;

        float focusCenterY = (bottomY - topY) * scale / 2.0f;
        float roiCenterY = (height - bottomY) * scale;

        float finalY = roiCenterY + focusCenterY + getFocusRegionX();
        float finalX = (int) (object.left_ * scale) + getFocusRegionY();

        MagicAR.setBubbleAnchorPos((int) finalY, (int) finalX);
    }

    /**
     * Returns null here, so updateBubbleText sends nothing unless an override supplies bitmaps.
     */
    protected Bitmap[] getBubbleBitmaps() {
        return null;
    }

    protected int getMaxBubbleCount() {
        return MagicAR.getBubbleCount();
    }

    /**
     * Each non-null bitmap's pixels are copied into a heap buffer of rowBytes times height bytes
     * and passed with its width and height. Null entries are skipped.
     */
    private void updateBubbleText() {
        Bitmap[] bitmaps = getBubbleBitmaps();
        if (bitmaps == null) {
            return;
        }

        for (int i = 0; i < bitmaps.length; ++i) {
            Bitmap bitmap = bitmaps[i];
            if (bitmap != null) {
                ByteBuffer buffer = ByteBuffer.allocate(bitmap.getRowBytes() * bitmap.getHeight());
                bitmap.copyPixelsToBuffer(buffer);

                MagicAR.updateBubbleText(buffer.array(), bitmap.getWidth(), bitmap.getHeight());
            }
        }
    }

    private void updateDuration(int duration) {
        if (durationText != null) {
            durationText.setText(millisecondToTimeString(duration));
        }
    }

    private void updateProgressText(int position) {
        if (progressText != null) {
            progressText.setText(millisecondToTimeString(position));
        }
    }

    /**
     * Maps a media position onto the bar's range, so 30000 ms of 120000 with max 100 gives 25. It
     * returns early on a zero duration, before the division.
     */
    private void updateSeekBar(int position) {
        if (seekBar != null) {
            final MediaControl control = cameraView.getVideoControl();

            int duration = control.getDuration();
            int totalLength = seekBar.getMax();
            if (duration == 0) {
                return;
            }

            int progress = (int) (position / (float) duration * totalLength);
            seekBar.setProgress(progress);
        }
    }

    private void vibrate() {
        vibrator.vibrate(vibratePattern, -1);
    }

    /**
     * Set by destroyManual so onDestroy does not destroy and delete the ARServiceControl singleton
     * a second time.
     */
    private boolean isDestroyManualCalled = false;
    private boolean bubbleReady = false;

    /**
     * Releases the AR service before the activity is destroyed.
     */
    public void destroyManual() {
        isDestroyManualCalled = true;
        ARServiceControl.getInstance().destroy();
        ARServiceControl.deleteInstance();
    }

    // Open the url in a WebViewActivity
    public void loadWebView(String title, String url) {
        // Passes the title and url as extras named "title" and "url".
        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * The views are looked up only when ArApplication.fpsEnable is set. Otherwise they stay null
     * and each FPS callback does nothing.
     */
    public void initFPSProfiler() {
        if (ArApplication.fpsEnable) {
            fpsLinearLayout = (LinearLayout) findViewById(R.id.fps);
            fpsLinearLayout.setVisibility(View.VISIBLE);

            fpsCamera = (TextView) findViewById(R.id.fps_camera);
            fpsAlgorithm = (TextView) findViewById(R.id.fps_algorithm);
            fpsRender = (TextView) findViewById(R.id.fps_render);
        }
    }

    @Override
    public void onCameraFPS(int fps) {
        // Posts only when the value changed, giving one UI update per new value.
        if (ArApplication.fpsEnable && fpsCamera != null && fpsCameraText != fps) {
            fpsCameraText = fps;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fpsCamera.setText("Camera fps: " + fpsCameraText);
                }
            });
        }
    }

    @Override
    public void onCameraWithAlgorithmFPS(int fps) {
        if (ArApplication.fpsEnable && fpsAlgorithm != null && fpsAlgorithmText != fps) {
            fpsAlgorithmText = fps;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fpsAlgorithm.setText("Algorithm Camera fps: " + fpsAlgorithmText);
                }
            });
        }
    }

    /**
     * isShown also requires every parent to be visible, so a pad under a hidden parent is set
     * VISIBLE on tap.
     */
    public void onClickMediaControlPad() {
        if (mediaControlPad == null) {
            return;
        }
        mediaControlPad.setVisibility(mediaControlPad.isShown() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Runs its checks before creating resources. Missing credentials or an unsupported OS,
     * platform or native library finish the activity early, which is why onDestroy null-checks its
     * fields. The init calls must keep their order: screen metrics before the focus region and MOS
     * toolbar, the toast before the receiver can show it, and the camera view before the handler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ArLog.d(TAG, "onCreate start");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ar);

        TopCommonHelper.getInstance().setTopEntry(0);

        if (!TopCommonHelper.getInstance().checkTopParamValid()) {
            Log.e(TAG, "onCreate: You need to set top key and secret first");
            finish();
            return;
        }

        // Starts the asset copy before the support checks, into the same cache directory later
        // given to ARServiceControl.init.
        initAirResource(this, getCacheDir().getPath());

        if (!ArApplication.checkOsVersionSupportKITKAT() || !Platform.isPrepared() || !ARServiceControl.isLibraryReady()) {
            Toast.makeText(this, R.string.ar_toast_not_support, Toast.LENGTH_LONG).show();
            finish();

            return;
        }

        // Keeps the screen on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ARServiceControl.getInstance().init(getCacheDir().getPath());

        initScreenParam();
        initToast();
        checkHardwareSupport();
        initCameraView();
        initNetworkReceiver();
        initMediaControlPad();
        initScanView();
        initFocusRegion();
        initEffectAndVibrator();
        initMoveOnScreenToolBar();
        initDownloaderManager();
        initFocusTest();
        initHandler();
        initStatusBarColor();
        initTaobaoDecode();

        // The SSL helper is initialized for any environment other than "online" (compared
        // case-insensitively). onDestroy calls its destroy in every case.
        if (!"online".equalsIgnoreCase(TopCommonHelper.getInstance().topEnv)) {
            HttpClientSslHelper.init(this);
        }

        initFPSProfiler();
    }

    /**
     * unregisterReceiver throws when the receiver was never registered, for example after an early
     * finish in onCreate. The exception is caught and only logged.
     */
    @Override
    protected void onDestroy() {
        ArLog.d(TAG, "onDestroy: start");

        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                ArLog.d(TAG, "onDestroy:" + e);
            }
        }

        // release frees the player's native resources.
        if (soundEffect != null) {
            soundEffect.stop();
            soundEffect.release();
            soundEffect = null;
        }

        // Nulled after its onDestroy so later null checks skip the camera view.
        if (cameraView != null) {
            cameraView.onDestroy();
            cameraView = null;
        }

        // Ends the scan animator and removes its listeners before clearing the field, so no update
        // callback touches scanView afterward.
        if (animator != null) {
            animator.end();
            animator.removeUpdateListener(animatorUpdateListener);
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }

        HttpClientSslHelper.destroy();

        if (!isDestroyManualCalled) {
            ARServiceControl.getInstance().destroy();
            ARServiceControl.deleteInstance();
        }

        QuickResponseCode.getInstance().destroy();
        ChladniCode.getInstance().destroy();

        // Session and the state machine are shared singletons. Deleting and resetting them here
        // gives the next launch fresh state.
        Session.deleteInstance();
        ArStateMachine.getInstance().reset();

        ArLog.d(TAG, "onDestroy: finish");
        super.onDestroy();
    }

    /**
     * Callback when tracking lost
     */
    @Override
    public void onDisappearAIR() {
        // The UI reset goes through runOnUiThread, while destroyBubble runs on the calling thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reset the corner view
                restoreFocusRegionAnimations();

                // start scannings
                startScan();
            }
        });

        destroyBubble();
    }

    /**
     * call on target lost,
     */
    @Override
    public void onDisappearNFT() {
        // Runs on the UI thread because both branches touch views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Current tracking target always show and have not created an icon, do not end tracking status
                if (cameraView.isCurrentTargetAlwaysShow() && !cameraView.isCurrentShowObjsModel()) {
                    showToolBarMOS();
                } else {
                    // Hide progress bar
                    setDownloadProgressVisible(View.INVISIBLE);
                    // Reset the corner view
                    restoreFocusRegionAnimations();
                    // start scanning
                    startScan();
                }
            }
        });
    }

    @Override
    public void onFirstTrackAIR(DetectedObject object) {
        // Null objects are ignored before any sound or vibration.
        if (object == null) {
            return;
        }

        // plays effect
        soundEffect.start();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startFocusRegionAnimations();

                vibrate();
                stopScan();
            }
        });

        // Only targets labelled "tmjl" (compared case-insensitively) get a bubble. onTrackingAIR
        // applies the same test before moving it.
        if (object.label_.equalsIgnoreCase("tmjl")) {
            createBubble();
        }
    }

    /**
     * Called when an NFT target is first tracked
     */
    @Override
    public void onFirstTrackNFT(TrackResult trackResult) {
        // plays effect
        soundEffect.start();

        // Gives the same feedback as onFirstTrackAIR, but no bubble is created for NFT targets.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startFocusRegionAnimations();

                vibrate();
                stopScan();
            }
        });
    }

    /**
     * Stops scanning and tracking before pausing the camera view. The camera stays connected until
     * onStop.
     */
    @Override
    protected void onPause() {
        super.onPause();

        stopScan();

        Session.getInstance().stopTracking();

        ArLog.d(TAG, "onPause start");
        if (cameraView != null) {
            cameraView.onPause();
        }
        ArLog.d(TAG, "onPause finish");
    }

    @Override
    public void onRecognizeNearFarTips(int tips) {
        recognizeNearFarTips(tips);
    }

    /**
     * Callback when recognize fails
     *
     * @param tips
     */
    @Override
    public void onRecognizeNoResult(int tips) {
        resetNoResultTips(tips);
    }

    @Override
    public void onRenderFPS(int fps) {
        if (ArApplication.fpsEnable && fpsRender != null && fpsRenderText != fps) {
            fpsRenderText = fps;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fpsRender.setText("Render fps: " + fpsRenderText);
                }
            });
        }
    }

    /**
     * Ignores the request code and arrays and checks the permission again. If it was granted,
     * nothing happens here, and showCamera connects the camera when onResume runs after the
     * dialog. If it was denied, the settings screen opens and the activity finishes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!PermissionHelper.hasCameraPermission(this)) {
            PermissionHelper.launchPermissionSettings(this);
            Toast.makeText(this, R.string.ar_permission_inactive, Toast.LENGTH_LONG).show();
            finish();
            Log.i(TAG, "CAMERA permission was NOT granted.");
        }
    }

    /**
     * showCamera runs first, so the camera is connected before tracking starts. The callbacks are
     * registered again on every resume, and initChladniCode also runs each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ArLog.d(TAG, "onResume start");

        showCamera();

        // When returning while content was rendering but no marker is tracked, the scanning UI is
        // restored much as handleBackAction does.
        if (cameraView != null && cameraView.isLastStateRenderingAndMarkerNotTracking()) {
            startScan();

            restoreFocusRegionAnimations();
            MagicAR.showWaterMask(true);

            setMediaControlPadVisibility(View.INVISIBLE);
        }

        if (cameraView != null) {
            cameraView.onResume();
            cameraView.setOnRecognizeCallback(this);
            cameraView.setOnMediaCallback(this);
            cameraView.setOnWebViewCallback(this);
            cameraView.setOnFPSCallback(this);
        }

        Session.getInstance().startTracking();
        initChladniCode();

        ArLog.d(TAG, "onResume finish");
    }

    /**
     * Unlike onPause, this also resets the UI flags and disconnects the camera, which onResume
     * reconnects through showCamera.
     */
    @Override
    protected void onStop() {
        ArLog.d(TAG, "onStop start");
        super.onStop();
        stopScan();
        resetUIState();

        Session.getInstance().stopTracking();

        if (cameraView != null) {
            cameraView.onStop();
        }

        // 取消camera预览
        Session.getInstance().disconnectCamera();

        ArLog.d(TAG, "onStop finish");
    }

    /**
     * Moves the bubble only for "tmjl" targets. updateBubblePos itself returns if no bubble has
     * been created.
     */
    @Override
    public void onTrackingAIR(DetectedObject object) {
        if (object == null) {
            return;
        }

        if (object.label_.equalsIgnoreCase("tmjl")) {
            updateBubblePos(object);
        }
    }

    /**
     * Update playback bar
     */
    @Override
    public void onUpdateMediaControlPad() {
        // Only a video currently shown in move-on-screen mode updates the pad. Duration and
        // position are read on the UI thread.
        if (cameraView.isCurrentShowObjsVideo() && cameraView.isCurrentShowObjsMoveOnScreen()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MediaControl contrl = cameraView.getVideoControl();

                    updateDuration(contrl.getDuration());
                    updateProgressText(contrl.getPosition());
                    updateSeekBar(contrl.getPosition());
                }
            });
        }
    }

    @Override
    public void onWebViewLoad(String title, String url) {
        loadWebView(title, url);
    }

    public void setDownloadProgressVisible(int visibility) {
        if (downloadProgress != null) {
            downloadProgress.setVisibility(visibility);
        }
    }

    /**
     * Also read by the full-screen button when it decides whether to clear FLAG_FULLSCREEN.
     */
    public void setFullScreenActive(boolean active) {
        fullScreenActive = active;
    }

    protected void setNearFarTips(int resId) {
        if (nearFarTips != null) {
            nearFarTips.setText(resId);
        }
    }

    protected void setScanTips(int resId) {
        if (tips != null) {
            tips.setText(resId);
        }
    }

    /**
     * Empty in this class. hideToolBarMOS, showToolBarMOS and the full-screen path call it, so an
     * override receives each of those changes.
     */
    public void setToolbarVisibility(int visibility) {
    }

    /**
     * Returns false without changing anything until initScanView and initFocusRegion have created
     * the views. On success, uiVisible records whether the overlay is visible.
     */
    public boolean setUIVisibility(int visibility) {
        if (showCons != null && nearFarTips != null && scanView != null) {
            showCons.setVisibility(visibility);
            nearFarTips.setVisibility(visibility);
            scanView.setVisibility(visibility);
            toast.setVisibility(visibility);

            uiVisible = (visibility == View.VISIBLE);

            return true;
        }

        return false;
    }

    /**
     * Public entry points for the tips. They go through setNearFarTips and setScanTips, which skip
     * views not yet created.
     */
    public void showFarTips() {
        setNearFarTips(R.string.ar_too_far);
    }

    public void showNearTips() {
        setNearFarTips(R.string.ar_too_near);
    }

    public void showNoResultTips() {
        setScanTips(R.string.ar_no_result);
    }

    public void showScanTips() {
        setScanTips(R.string.ar_scan_tips);
    }

    /**
     * Cancels any pending auto-hide first, so an earlier toast's timer cannot hide this one. When
     * show is true the toast hides after 5000 ms. When false it stays until hideToast, the close
     * button or another toast.
     */
    public void showToast(int resId, boolean show) {
        if (!uiVisible) {
            return;
        }

        mHandler.removeCallbacks(runnable);
        toast.setVisibility(View.INVISIBLE);
        toastText.setText(resId);
        toast.setBackgroundColor(getResources().getColor(R.color.colorToast));
        toast.startAnimation(toastAnimation);
        toast.setVisibility(View.VISIBLE);
        if (show) {
            mHandler.postDelayed(runnable, 5000);
        }

        ArLog.d("ArActivity", "show Toast:" + getResources().getText(resId));
    }

    /**
     * Requires initDownloaderManager to have run, because downloadProgress is used here without a
     * null check.
     */
    public void updateDownloadProgressText(String text) {
        downloadProgress.setText(text);
    }

    /**
     * Static, so it holds no implicit reference to the activity; the weak reference is read on
     * each message. Each handler method forwards view work through runOnUiThread.
     */
    private static class ARHandler extends Handler {

        private WeakReference<ArActivity> arActivityWeakReference = null;
        /**
         * The toasts are kept and reused, so repeated messages cancel or re-show one toast instead
         * of stacking new ones.
         */
        private Toast switchSceneToast = null;
        private Toast mediaToast = null;

        public ARHandler(WeakReference<ArActivity> activityWeakReference) {

            this.arActivityWeakReference = activityWeakReference;
        }

        /**
         * Cancels the switch-scene toast only if handleSwitchScene has created it.
         */
        private void handleCancelSwitchScene() {
            if (switchSceneToast != null) {
                arActivityWeakReference.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switchSceneToast.cancel();
                    }
                });
            }
        }

        /**
         * Creates the centered loading toast once. Later calls cancel it, reset the text
         * (handleMediaStateError may have changed it) and show it again.
         */
        private void handleMediaLoadingBegin() {
            arActivityWeakReference.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mediaToast == null) {
                        mediaToast = Toast.makeText(arActivityWeakReference.get(), "视频加载中", Toast.LENGTH_LONG);
                        mediaToast.setGravity(Gravity.CENTER, 0, 0);
                    } else {
                        mediaToast.cancel();
                        mediaToast.setText("视频加载中");
                    }
                    mediaToast.show();
                }
            });
        }

        private void handleMediaLoadingEnd() {
            if (mediaToast == null) {
                return;
            }
            arActivityWeakReference.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mediaToast.cancel();
                }
            });
        }

        /**
         * Reuses the loading toast to show the error for a short duration. If no loading toast was
         * ever created, nothing is shown.
         */
        private void handleMediaStateError(final String errString) {
            arActivityWeakReference.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mediaToast != null) {
                        mediaToast.cancel();
                        mediaToast.setText(errString);
                        mediaToast.setDuration(Toast.LENGTH_SHORT);
                        mediaToast.show();
                    }
                }
            });
        }

        /**
         * Builds a new centered short toast on each call instead of reusing one.
         */
        private void handleModelLoadFailed() {
            arActivityWeakReference.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(arActivityWeakReference.get(), "资源格式错误", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        }

        private void handleSwitchScene() {
            if (arActivityWeakReference != null) {
                arActivityWeakReference.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (switchSceneToast == null) {
                            switchSceneToast = Toast.makeText(arActivityWeakReference.get(), "场景切换中", Toast.LENGTH_LONG);
                            switchSceneToast.setGravity(Gravity.CENTER, 0, 0);
                        }
                        switchSceneToast.show();
                    }
                });
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Dispatches msg.what values 1 to 6 to the handler methods and ignores any other
            // value. Value 6 uses the text of msg.obj and is dropped when obj is null.
            switch (msg.what) {
                case 1:
                    handleModelLoadFailed();
                    break;
                case 2:
                    handleSwitchScene();
                    break;
                case 3:
                    handleCancelSwitchScene();
                    break;
                case 4:
                    handleMediaLoadingBegin();
                    break;
                case 5:
                    handleMediaLoadingEnd();
                    break;
                case 6:
                    if (msg.obj != null)
                        handleMediaStateError(msg.obj.toString());
                    break;
            }
        }
    }
}
