/*
 * Timer task for the custom progress overlay: each tick on the timer thread posts a
 * LoadingTextUpdater to the main-thread handler.
 */
package cn.pelnevik.lib.views.view;

import android.os.Handler;
import android.widget.TextView;

import java.util.TimerTask;

class LoadingTextTask extends TimerTask {
    final Handler handler;
    final TextView textView;

    /**
     * Current step of the three-text cycle (0, 1 or 2), changed only by LoadingTextUpdater.
     */
    int state = 0;


    LoadingTextTask(AuxViewManager manager, Handler handler, TextView textView) {
        super();
        this.handler = handler;
        this.textView = textView;
    }

    @Override
    public void run() {
        handler.post(new LoadingTextUpdater(this));
    }
}
