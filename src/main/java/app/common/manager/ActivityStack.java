/*
 * Keeps a process-wide list of live activities in the order addActivity was called, so the last
 * entry is the newest. removeActivity drops entries. Callers must pair add and remove themselves,
 * because nothing here watches lifecycles. Every read and write of the list runs under the same
 * instance lock.
 */
package app.common.manager;

import android.app.Activity;

import app.core.framework.ui.theme.ThemeAware;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, in the order they were created; the last one is on top.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized Activity getCurrentActivity() {
        // Returns null on an empty list instead of throwing.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    /**
     * The newest live activity of the given class, or null.
     */
    public synchronized Activity findActivity(Class<? extends Activity> cls) {
        // Scans from the end, so the newest instance wins when a class is registered more than
        // once.
        for (int i = activities.size() - 1; i >= 0; i--) {
            // Matches the exact class only, so an instance of a subclass of cls is not found.
            if (activities.get(i).getClass() == cls) {
                return activities.get(i);
            }
        }
        return null;
    }

    public boolean contains(Class<? extends Activity> cls) {
        return findActivity(cls) != null;
    }

    public boolean hasActivity(Class<? extends Activity> cls) {
        return contains(cls);
    }

    /**
     * The live activities that follow theme changes.
     */
    public synchronized List<ThemeAware> getAll() {
        // Returns a fresh list, so the caller can iterate it while activities are added or
        // removed.
        List<ThemeAware> list = new ArrayList<>();
        for (Activity activity : activities) {
            if (activity instanceof ThemeAware) {
                list.add((ThemeAware) activity);
            }
        }
        return list;
    }
}
