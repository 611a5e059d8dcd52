/*
 * Runs on the main thread once per timer tick and moves the task's TextView to the next of three
 * fixed strings.
 */
package cn.pelnevik.lib.views.view;

import android.widget.TextView;

class LoadingTextUpdater implements Runnable {
    final LoadingTextTask task;


    LoadingTextUpdater(LoadingTextTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Steps go 0 to 1 to 2 and back to 0; the three strings differ only in their trailing
        // dots.
        if (task.state == 0) {
            task.state = 1;
            task.textView.setText("正在加载中，请稍候·  ");
        } else if (task.state == 1) {
            task.state = 2;
            task.textView.setText("正在加载中，请稍候·· ");
        } else {
            task.textView.setText("正在加载中，请稍候···");
            task.state = 0;
        }
    }
}
