package cn.pelnevik.www.covermedia.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** After a vertical drag the layout tells its listener once the content has stopped moving. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoverCoordinatorLayoutTest {
    private CoverCoordinatorLayout layout;
    private View content;
    private int finished;

    @Test
    public void theListenerWaitsUntilTheContentStops() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new CoverCoordinatorLayout(activity, null);
        content = new View(activity);
        layout.addView(content, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3000));
        activity.setContentView(layout);
        layout.setScrollFinishListener(() -> finished++);
        idle(100);

        // a fling: the content goes on moving up for 300 ms after the finger lifts
        drag(0);
        glide(-10);
        idle(300);
        assertEquals(0, finished);
        idle(100);
        assertEquals(1, finished);

        // the next drag pulls it down past where the last one left it, and it glides back up
        drag(-40);
        glide(10);
        idle(300);
        assertEquals(1, finished);
        idle(100);
        assertEquals(2, finished);
    }

    /** A finger drags 200 px down; the content follows by the given amount before it lifts. */
    private void drag(int follow) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
        content.offsetTopAndBottom(follow);
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    /** From now on the content moves by px every 20 ms, 15 times. */
    private void glide(final int px) {
        Handler main = new Handler(Looper.getMainLooper());
        for (int i = 1; i <= 15; i++) {
            main.postDelayed(() -> content.offsetTopAndBottom(px), 20 * i);
        }
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
