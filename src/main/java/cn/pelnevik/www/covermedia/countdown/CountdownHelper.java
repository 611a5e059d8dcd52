/*
 * Drives a timed button such as one for requesting a code. startCountdown disables the TextView
 * and starts a CountDownTimer. Each tick writes the remaining seconds into the
 * R.string.get_code_tick format. When the timer finishes, the view is enabled again, shows the
 * retry text, and notifies the listener if one is set.
 */
package cn.pelnevik.www.covermedia.countdown;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.aheading.news.langzhong.R;

public class CountdownHelper {
    private CountDownTimer timer;
    private TextView textView;
    private OnFinishListener listener;

    public CountdownHelper(TextView textView, int limition, int tick) {

        this.textView = textView;
        // Both arguments are in seconds. For example, limition 60 and tick 1 give a 60000 ms total
        // and a 990 ms interval.
        timer = new CountDownTimer(limition * 1000, tick * 1000 - 10) {
            // For example, 4990 ms left gives (4990 + 15) / 1000 = 5, where plain division would
            // show 4.
            @Override
            public void onTick(long millisUntilFinished) {
                // 多加15毫秒后再取整为秒
                textView.setText(CountdownHelper.this.textView.getContext().getString(R.string.get_code_tick,
                        (millisUntilFinished + 15) / 1000));
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(CountdownHelper.this.textView.getContext().getString(R.string.retry_get_code));
                if (listener != null)
                    listener.onCountdownFinished();
            }
        };
    }

    public void startCountdown() {

        // The view stays disabled until onFinish, so taps during the countdown have no effect.
        textView.setEnabled(false);
        timer.start();
    }



    public interface OnFinishListener {
        void onCountdownFinished();
    }
}
