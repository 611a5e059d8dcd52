package cn.pelnevik.www.covermedia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** What the device does around the app under Robolectric: services, the permission dialog, time. */
public final class AppHost {
    private AppHost() {
    }

    /** As the device would, binds the services the libraries declare (the download service). */
    public static void bindLibraryServices() {
        for (Class<? extends Service> service : java.util.Arrays.asList(
                FileDownloadService.SharedMainProcessService.class, FileDownloadService.SeparateProcessService.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), service);
            Service created = Robolectric.buildService(service, intent).create().get();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    intent.getComponent(), created.onBind(intent));
        }
    }

    /** The user allows what the screen asks for in the system's permission dialog. */
    public static void allowRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        Intent dialog = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("[start] " + activity.getClass().getSimpleName() + " asks for "
                + String.join(", ", request.requestedPermissions) + " (" + dialog.getAction() + "): allowed");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /** A finger's tap: a touch down and up at the centre of the view's part on the screen, given to its window. */
    public static void tap(View view) throws InterruptedException {
        View root = view.getRootView();
        runFrames(root);
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError("a finger can't reach " + view + ": " + view.getWidth() + "x" + view.getHeight()
                    + (view.isShown() ? " px, not on the screen" : ", not shown"));
        }
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(down, down + (action == MotionEvent.ACTION_UP ? 50 : 0), action,
                    shown.exactCenterX(), shown.exactCenterY(), 0);
            root.dispatchTouchEvent(touch);
            touch.recycle();
        }
        run(Duration.ofMillis(500));
    }

    /** The screen's frames: pagers and lists end their scrolls. */
    public static void runFrames(View root) {
        for (int frame = 0; frame < 40; frame++) {
            drawFrame(root);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static void drawFrame(View view) {
        view.computeScroll();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                drawFrame(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Runs the main looper until the condition holds, for at most the given real time (a busy machine answers late). */
    public static boolean runUntil(java.util.function.BooleanSupplier condition, Duration max)
            throws InterruptedException {
        for (long end = System.nanoTime() + max.toNanos(); System.nanoTime() < end; ) {
            if (condition.getAsBoolean()) {
                return true;
            }
            run(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /** Runs the main looper for the given app time, letting network answers arrive in real time. */
    public static void run(Duration total) throws InterruptedException {
        for (long ms = 0; ms < total.toMillis(); ms += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

}
