package cn.pelnevik.www.covermedia.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.AppHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the user sees on the secondary pages' list screens, and their row taps. */
final class Screens {
    private Screens() {
    }

    /** The screen the app asked for last, built from the very intent the app made; its network answers are let in. */
    static <T extends Activity> T openStarted(Class<T> screen) throws InterruptedException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("the app started " + intent + ", not " + screen.getSimpleName());
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        return activity;
    }

    /** The texts of every visible TextView under the view, joined by '|'. */
    static String shown(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    static String shown(Activity screen) {
        return shown(screen.getWindow().getDecorView());
    }

    /** The list row (a RecyclerView's child) that shows the text; the user taps it. */
    static void tapRow(Activity screen, String text) throws InterruptedException {
        View row = row(screen.getWindow().getDecorView(), text);
        if (row == null) {
            throw new AssertionError("no row shows '" + text + "' in " + shown(screen));
        }
        row.performClick();
        AppHost.run(Duration.ofMillis(500));
    }

    /** The user taps the view with the given id inside the row that shows the text. */
    static void tapInRow(Activity screen, String text, int id) throws InterruptedException {
        View row = row(screen.getWindow().getDecorView(), text);
        if (row == null || row.findViewById(id) == null) {
            throw new AssertionError("no row shows '" + text + "' in " + shown(screen));
        }
        row.findViewById(id).performClick();
        AppHost.run(Duration.ofMillis(500));
    }

    private static View row(View v, String text) {
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shown(list.getChildAt(i)).contains(text)) {
                    View inner = row(list.getChildAt(i), text);
                    return inner != null ? inner : list.getChildAt(i);
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
