package cn.pelnevik.www.covermedia.media;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.cache.PlayerCacheManager;
import app.player.exo.util.NetworkPolicy;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.StandInServer;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

/** The media screens against the stand-in server over stubs/server/data.json (media under stubs/server/files). */
@RunWith(RobolectricTestRunner.class)
public abstract class MediaTestBase {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        startServer("stubs/server/data.json");
    }

    static void startServer(String dataFile) throws Exception {
        server = StandInServer.start(dataFile);
        System.setProperty("covermedia.baseUrl", server.baseUrl);
    }

    /**
     * Writes data.json with more records in a collection to target/NAME/data.json (its files/ the
     * stand-in's) and returns that path.
     */
    public static String dataWith(String name, String collection, String... records) throws IOException {
        JsonObject data = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String record : records) data.getAsJsonArray(collection).add(JsonParser.parseString(record));
        Path dir = Files.createDirectories(Paths.get("target", name));
        Files.deleteIfExists(dir.resolve("files"));
        Files.createSymbolicLink(dir.resolve("files"), Paths.get("stubs/server/files").toAbsolutePath());
        Files.write(dir.resolve("data.json"), data.toString().getBytes(StandardCharsets.UTF_8));
        return dir.resolve("data.json").toString();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** Opens a story as its list row does (NewsActionHelper.openDetail). */
    static void openDetail(NewsListItemEntity row, DetailFromWhereEntity from) throws Exception {
        // the helper ignores a second open within a second of its clock; each test's clock starts anew, its statics stay
        java.lang.reflect.Field last = NewsActionHelper.class.getDeclaredField("lastDetailOpenTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), row, from);
    }

    /** A finger pulls the list down from its top. */
    public static void pullDown(View list) throws InterruptedException {
        View root = list.getRootView();
        AppHost.runFrames(root);
        Rect shown = new Rect();
        list.getGlobalVisibleRect(shown);
        long down = SystemClock.uptimeMillis();
        float x = shown.exactCenterX(), y = shown.top + 20;
        for (int step = 0; step <= 12; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent touch = MotionEvent.obtain(down, down + step * 16, action, x, y + Math.min(step, 11) * 60, 0);
            root.dispatchTouchEvent(touch);
            touch.recycle();
        }
        // the spinner's slide ends on a drawn frame (at the frame's time), and then the list asks for its page
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        for (int frame = 0; frame < 40; frame++) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        AppHost.run(Duration.ofMillis(500));
    }

    /** Builds and shows the activity that the app's own code started last, from the intent it made. */
    static <T extends Activity> T openStarted(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("the app started " + intent + ", not " + type.getSimpleName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened = controller;
        return controller.get();
    }

    static ActivityController<?> opened;

    /**
     * The user leaves the screen the test opened, and the shared players end as they do with the app's
     * process: the next test starts as a new run of the app would.
     */
    @After
    public void closeOpenedScreen() {
        if (opened != null) {
            opened.pause().stop().destroy();
            opened = null;
        }
        PlayerCacheManager.getInstance().releaseAll();
        NetworkPolicy.setMobilePlayAllowed(false);
    }
}
