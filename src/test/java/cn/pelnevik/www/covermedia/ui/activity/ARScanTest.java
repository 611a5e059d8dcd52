package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.StandInServer;

import com.aheading.news.langzhong.R;
import com.alibaba.ailabs.ar.ScanDisplay;
import com.alibaba.ailabs.ar.ShadowARServiceControl;
import com.alibaba.ailabs.ar.ShadowYuvImageJpeg;
import com.alibaba.ailabs.ar.StillImageCamera;
import com.alibaba.aivex.MagicAR;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The AR scan, opened with the home screen's AR button, with the camera looking at a still picture
 * (setting ar.camera.image) and the gateway and content server being the stand-in server
 * (ar_apps, ar_targets and files/ar of its data).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowARServiceControl.class, ShadowYuvImageJpeg.class})
public class ARScanTest {
    static final String POSTER = new File("stubs/server/files/ar/poster.png").getAbsolutePath();
    static StandInServer server;
    private ActivityController<ARScanActivity> scan;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start("stubs/server/data.json");
        System.setProperty("covermedia.baseUrl", server.baseUrl);
        System.setProperty("ar.top.key", "ar-sample-key");
        System.setProperty("ar.top.secret", "ar-sample-secret");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** The user leaves the scan screen (its camera and AR service are let go). */
    @After
    public void leaveScan() {
        if (scan != null && !scan.get().isFinishing()) {
            scan.pause().stop().destroy();
        }
    }

    /** Home screen, AR button: the scan screen the app starts, asking for the camera. */
    private ARScanActivity openScan(String picture) throws Exception {
        System.setProperty(StillImageCamera.IMAGE_PROPERTY, picture);
        // the phone: a back camera, the network state, the scan's sound playable
        StillImageCamera.install();
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        AppHost.bindLibraryServices();
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        AppHost.run(Duration.ofSeconds(1));
        home.findViewById(R.id.iv_scan).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        scan = Robolectric.buildActivity(ARScanActivity.class, intent).setup();
        assertFalse("the scan screen stays open", scan.get().isFinishing());
        return scan.get();
    }

    /** The user allows the camera; the permission dialog closes and the scan screen is resumed again. */
    private void allowCamera() {
        AppHost.allowRequestedPermissions(scan.get());
        scan.pause().resume();
    }

    /** The camera sends frames and the screen draws them until the condition holds (at most the given real time). */
    private static boolean scanUntil(ARScanActivity scan, BooleanSupplier condition, Duration max) throws Exception {
        ScanDisplay display = new ScanDisplay(scan);
        long end = System.currentTimeMillis() + max.toMillis();
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            assertTrue(StillImageCamera.deliverFrame());
            display.draw();
            AppHost.run(Duration.ofMillis(500));
        }
        return condition.getAsBoolean();
    }

    /** A shown TextView in the tree has this text. */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void scanningThePosterShowsItsContent() throws Exception {
        ARScanActivity scan = openScan(POSTER);
        allowCamera();
        // the phone is on mobile data, and the scan says it uses it
        assertTrue(shows(scan.getWindow().getDecorView(), scan.getString(R.string.ar_toast_not_wifi)));

        // the poster's config names a banner (id 101) whose picture is the server's files/banner.png (32 x 18)
        assertTrue(scanUntil(scan, () -> MagicAR.getObjects().containsKey("101")
                && MagicAR.getObjects().get("101").image != null, Duration.ofSeconds(10)));
        MagicAR.SceneObject banner = MagicAR.getObjects().get("101");
        assertTrue(banner.visible);
        assertEquals(32, banner.image.getWidth());
        assertEquals(18, banner.image.getHeight());

        // again on the start command's screen (360 x 640 dp), where the app's crop of the frame lies off centre
        leaveScan();
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        ARScanActivity again = openScan(POSTER);
        allowCamera();
        assertTrue(scanUntil(again, () -> MagicAR.getObjects().get("101") != banner
                && MagicAR.getObjects().get("101").image != null, Duration.ofSeconds(10)));
    }

    @Test
    public void aPictureWithNoTargetShowsNoResult() throws Exception {
        Bitmap wall = Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(wall);
        canvas.drawColor(0xff7a8b5c);
        Paint paint = new Paint();
        paint.setColor(0xffe8d36a);
        canvas.drawCircle(120, 140, 90, paint);
        File file = new File("target/ar-scan/wall.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            wall.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ARScanActivity scan = openScan(file.getAbsolutePath());
        allowCamera();

        assertTrue(shows(scan.getWindow().getDecorView(), scan.getString(R.string.ar_scan_tips)));
        // after 8 seconds without a target the scan says so
        String noResult = scan.getString(R.string.ar_no_result);
        assertTrue(scanUntil(scan, () -> shows(scan.getWindow().getDecorView(), noResult), Duration.ofSeconds(12)));
        assertTrue(MagicAR.getObjects().isEmpty());
    }

    @Test
    public void refusingTheCameraClosesTheScanAndOpensTheAppSettings() throws Exception {
        ARScanActivity scan = openScan(POSTER);
        ShadowActivity.PermissionsRequest request = shadowOf(scan).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        scan.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(scan.isFinishing());
        assertEquals(scan.getString(R.string.ar_permission_inactive), ShadowToast.getTextOfLatestToast());
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(next.getAction()));
        assertNotNull("the app's settings page", next);
    }

    @Test
    public void withoutNetworkThePosterIsNotRecognised() throws Exception {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setActiveNetworkInfo(null);
        ARScanActivity scan = openScan(POSTER);
        allowCamera();

        assertTrue(shows(scan.getWindow().getDecorView(), scan.getString(R.string.ar_toast_no_network)));
        scanUntil(scan, () -> !MagicAR.getObjects().isEmpty(), Duration.ofSeconds(3));
        assertTrue(MagicAR.getObjects().isEmpty());
    }
}
