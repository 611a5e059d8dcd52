package cn.pelnevik.www.covermedia.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.pelnevik.www.covermedia.service.CountDownService;

import com.aheading.news.langzhong.R;

/**
 * The sleep timer of the audio player: off, stop after 15/30/60/90 minutes, or stop when the
 * current audio ends. The chosen row is kept by CountDownService as its position.
 */
public class CountDownDialog {
    private static final long[] MINUTES = {0, 15, 30, 60, 90, 0};

    private final Activity activity;
    private int position = -1;
    private long remainingTime;
    private String mediaId;
    private String stopId;
    private AlertDialog dialog;

    public CountDownDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * position is the row chosen before (-1 none), time the time left in ms, mediaId the audio
     * playing now, stopId the audio the timer waits for.
     */
    public void setCountDownInfo(int position, long time, String mediaId, String stopId) {
        this.position = position;
        this.remainingTime = time;
        this.mediaId = mediaId;
        this.stopId = stopId;
    }

    private String[] labels() {
        String[] labels = activity.getResources().getStringArray(R.array.count_down_labels);
        if (position > 0 && position < 5 && remainingTime > 0) {
            long seconds = remainingTime / 1000;
            labels[position] = labels[position] + String.format(" (%02d:%02d)", seconds / 60, seconds % 60);
        }
        return labels;
    }

    private void choose(int which) {
        if (which == 0) {
            CountDownService.stopCountDown(activity);
        } else if (which == 5) {
            CountDownService.startCountDown(activity, 1, 0, mediaId, which);
        } else {
            CountDownService.startCountDown(activity, 0, MINUTES[which] * 60 * 1000, mediaId, which);
        }
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels(), Math.max(position, 0), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        choose(which);
                        d.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Called when the page goes away; the dialog holds no subscriptions, so it only closes.
     */
    public void unregisterEvents() {
        dismiss();
    }
}
