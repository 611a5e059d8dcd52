package cn.pelnevik.www.covermedia.helper;

import android.app.Activity;

import app.common.manager.ActivityStack;

/**
 * Tells which kind of screen is on top, for the statistics of the dynamic (post) screens, and
 * remembers from which list a dynamic detail was opened (the pending type).
 * Types: 1 home, 2 video play list, 3 dynamic detail, 4 my published dynamics, 0 any other.
 */
public class ActivityTypeTracker {
    public static final int TYPE_OTHER = 0;
    public static final int TYPE_HOME = 1;
    public static final int TYPE_VIDEO_LIST = 2;
    public static final int TYPE_DYNAMIC_DETAIL = 3;
    public static final int TYPE_MY_ISSUE = 4;

    private static final ActivityTypeTracker INSTANCE = new ActivityTypeTracker();
    private int pendingType;

    public static ActivityTypeTracker getInstance() {
        return INSTANCE;
    }

    public int detectType() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return TYPE_OTHER;
        }
        switch (activity.getClass().getSimpleName()) {
            case "ContainerActivity":
                return TYPE_HOME;
            case "VideoPlayListActivity":
                return TYPE_VIDEO_LIST;
            case "DynamicDetailActivity":
                return TYPE_DYNAMIC_DETAIL;
            case "MyIssueActivity":
                return TYPE_MY_ISSUE;
            default:
                return TYPE_OTHER;
        }
    }

    public int getPendingType() {
        return pendingType;
    }

    public void setPendingType(int pendingType) {
        this.pendingType = pendingType;
    }

    public void reset() {
        pendingType = TYPE_OTHER;
    }
}
