package cn.pelnevik.www.covermedia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.ui.activity.ARScanActivity;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.FlashActivity;

import com.aheading.news.langzhong.R;
import com.alibaba.ailabs.ar.ScanDisplay;
import com.alibaba.ailabs.ar.ShadowARServiceControl;
import com.alibaba.ailabs.ar.ShadowYuvImageJpeg;
import com.alibaba.ailabs.ar.StillImageCamera;
import com.alibaba.aivex.MagicAR;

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
import org.robolectric.shadows.ShadowMediaPlayer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The start command (see README): FMApplication and the launcher under Robolectric against the stand-in
 * API server, on to the home screen as the app goes; prints what each screen shows and writes a PNG of the
 * home screen. Settings: -Dstart.data (the server's data file), -Dstart.png (the picture), -Dstart.night=true
 * (the server's config sets the night theme and the app is opened twice, as a returning user sees it),
 * -Damap.location (the device's position, see stubs/java/com/amap).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {ShadowARServiceControl.class, ShadowYuvImageJpeg.class})
public class StartCommand {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        String data = System.getProperty("start.data", "stubs/server/data.json");
        if (Boolean.getBoolean("start.night")) {
            // -Dstart.night=true: the server's config asks for the night theme (a copy of the data under target/).
            JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(data)),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            json.getAsJsonArray("config").get(0).getAsJsonObject().addProperty("theme_type", 1);
            Path night = Paths.get("target/start-night/data.json");
            Files.createDirectories(night.getParent());
            Files.write(night, json.toString().getBytes(StandardCharsets.UTF_8));
            Path files = night.resolveSibling("files");
            if (!Files.exists(files, LinkOption.NOFOLLOW_LINKS)) {
                Files.createSymbolicLink(files, Paths.get(data).resolveSibling("files").toAbsolutePath());
            }
            data = night.toString();
        }
        server = StandInServer.start(data);
        System.setProperty("covermedia.baseUrl", server.baseUrl);
        System.setProperty("covermedia.wxApiUrl", server.baseUrl);
        // Where the location stand-in puts the device.
        if (System.getProperty("amap.location") == null) {
            System.setProperty("amap.location", "31.58,105.97,Sample Province,Sample City,Central District,1 Market Street");
        }
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void fromLauncherToHome() throws Exception {
        AppHost.bindLibraryServices();
        Activity first = openApp();
        if (Boolean.getBoolean("start.night")) {
            // The theme the server's config sets (FlashActivity.applyThemeStyle) shows from the next start on.
            first.finish();
        }
        Activity home = Boolean.getBoolean("start.night") ? openApp() : first;
        // The channel tabs come with the channel list, asked for once the location is known.
        AppHost.runUntil(() -> ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.tabLayout))
                .getTabCount() > 0, Duration.ofSeconds(10));
        AppHost.run(Duration.ofSeconds(2));
        print(home);
        View root = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/home.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] home screen written to " + png.getAbsolutePath());
        if (Boolean.getBoolean("start.scan")) {
            scan(home);
        }
    }

    /**
     * -Dstart.scan=true: the home's scan button as a user taps it, the camera allowed, the camera looking at the
     * still picture ar.camera.image until the scan shows a result or says it found none; prints what it shows.
     */
    private static void scan(Activity home) throws InterruptedException {
        // the phone: a back camera, the network state, the scan's sound playable
        StillImageCamera.install();
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        home.findViewById(R.id.iv_scan).performClick();
        ActivityController<ARScanActivity> controller = Robolectric.buildActivity(ARScanActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        ARScanActivity scan = controller.get();
        AppHost.allowRequestedPermissions(scan);
        controller.pause().resume();
        ScanDisplay display = new ScanDisplay(scan);
        String noResult = "[" + scan.getString(R.string.ar_no_result) + "]";
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end && !scan.isFinishing()
                && MagicAR.getObjects().values().stream().noneMatch(o -> o.image != null) && !shown(scan).contains(noResult); ) {
            StillImageCamera.deliverFrame();
            display.draw();
            AppHost.run(Duration.ofMillis(500));
        }
        print(scan);
        for (MagicAR.SceneObject o : MagicAR.getObjects().values()) {
            System.out.println("[start] scan shows object " + o.id + " (type " + o.type + (o.visible ? ", visible" : "")
                    + (o.image == null ? "" : ", image " + o.image.getWidth() + "x" + o.image.getHeight()) + ")");
        }
    }

    /** The launcher, its permissions and splash ad, on to the home screen as the app goes. */
    private static Activity openApp() throws InterruptedException {
        Activity flash = Robolectric.buildActivity(FlashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        AppHost.allowRequestedPermissions(flash);
        AppHost.runUntil(() -> flash.findViewById(R.id.skip_ad).getVisibility() == View.VISIBLE, Duration.ofSeconds(10));
        print(flash);
        AppHost.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null,
                Duration.ofSeconds(15));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && (next.getComponent() == null
                || !ContainerActivity.class.getName().equals(next.getComponent().getClassName()))) {
            System.out.println("[start] opened " + (next.getComponent() == null ? next.getAction()
                    : next.getComponent().getShortClassName()));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("the launcher went on to the home screen", next != null);
        return Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
    }

    static void print(Activity activity) {
        System.out.println("[start] " + activity.getClass().getSimpleName() + " shows:" + shown(activity));
    }

    private static String shown(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        } else if (!(view instanceof ViewGroup) || view.getId() != View.NO_ID) {
            out.append(" <").append(view.getClass().getSimpleName())
                    .append(view.getId() == View.NO_ID ? "" : (view.getId() >>> 24) == 0 ? "#" + view.getId()
                            : ":" + view.getResources().getResourceEntryName(view.getId()))
                    .append('>');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
