/*
 * Cycles through a list of strings on a vertical text view at a fixed interval, driven by a
 * Handler on which scrollTask reposts itself. Each run of scrollTask picks the item at counter
 * modulo the list size, stores it in currentText and index, and sends message 200; ScrollHandler
 * answers that message by reapplying the view's text styles and setting the text. Call setItems
 * before start, because with an empty list the task clears running and stops. stop removes both
 * the pending message and the task, and a click on the view reports the current index and text to
 * the listener.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

// ==========================================================================
// AutoScroll
// ==========================================================================
// 自动滚动
public class AutoVerticalScroller {
    private AutoVerticalScrollTextView textView;
    private OnTextClickListener listener;
    /**
     * Delay between ticks in milliseconds, 1000 by default; the new value takes effect at the next
     * repost of scrollTask.
     */
    private long interval = 1000l;
    /**
     * Cleared by stop, by reset and by scrollTask when the list is empty. scrollTask only advances
     * and reposts itself while it is true.
     */
    private volatile boolean running;
    /**
     * The handler reaches this scroller only through a weak reference, so queued messages do not
     * hold it strongly.
     */
    private ScrollHandler handler = new ScrollHandler(this);
    /**
     * Counts ticks and is never wrapped; index is derived from it modulo the list size. For
     * example, with 3 items and counter 4, index is 1.
     */
    private int counter = 0;
    private int index = 0;
    private List<String> items = new ArrayList<>();
    /**
     * When set, the next tick steps one extra item forward, and the flag is then cleared.
     */
    private boolean pendingAdvance = false;// 是否准备前进
    private String currentText;

    public AutoVerticalScroller(AutoVerticalScrollTextView textView) {
        this.textView = textView;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMyClickListener(index, currentText);
                }
            }
        });
    }

    /**
     * 重新开始滚动，顶掉之间的滚动
     */
    private void restartScrolling() {
        // Removing both the queued message and the task keeps only one scrollTask chain alive; two
        // chains would both repost and double the scrolling rate.
        handler.removeMessages(200);
        handler.removeCallbacks(scrollTask);

        handler.post(scrollTask);
    }

    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            //items没有赋值，则停止滚动
            if (items == null || (items.size() <= 0)) {
                running = false;
                return;
            }

            if (running) {
                // Extra step: with counter 2, pendingAdvance set and 3 items, counter becomes 3
                // and index 0 is shown instead of 2.
                if (pendingAdvance) {
                    counter++;
                    pendingAdvance = false;
                }

                // Example: 3 items and counter 5 give index 2; a list that shrank between ticks is
                // still addressed in range.
                index = counter % items.size();

                currentText = items.get(index);

                if (running) {
                    // Incremented after the current item is read, so the next tick shows the
                    // following item.
                    counter++;
                }

                // The message updates the view, and the repost schedules the next tick. When
                // running is false nothing is reposted, which ends the chain.
                handler.sendEmptyMessage(200);
                handler.postDelayed(this, interval);
            }
        }
    };

    public void setItems(List<String> items) {
        this.items = items;
    }

    // 开始滚动
    public void start() {
        running = true;
        restartScrolling();
    }

    // 停止滚动
    public void stop() {
        running = false;
        handler.removeMessages(200);
        handler.removeCallbacks(scrollTask);
    }

    /**
     * 当前滚动对应的索引
     */
    public int getIndex() {
        return index;
    }

    /**
     * 是否正在运行
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * 当前展示的文本
     */
    public String getCurrentText() {
        return currentText;
    }

    /**
     * 文本滚动间隔
     *
     * @param interval 间隔时间 单位 : ms
     */
    public AutoVerticalScroller setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /**
     * Queued callbacks are not removed here, so the next scrollTask run sees running false and
     * stops the chain. A later start begins again at item 0, unless pendingAdvance is set.
     */
    public void reset() {
        this.counter = 0;
        this.running = false;
    }

    /**
     * 设置下次前进标记
     * 该标记指示下次Item的索引是否要递加
     */
    public void setPendingAdvance(boolean pendingAdvance) {
        this.pendingAdvance = pendingAdvance;
    }

    /**
     * 设置文本点击事件
     * 在点击时需要拿到当前文本对应的索引 因此使用自定义回调
     */
    public void setOnTextClickListener(OnTextClickListener listener) {
        this.listener = listener;
    }

    public interface OnTextClickListener {
        /**
         * 自定义文本点击监听
         *
         * @param index       当前中点点击文本对应的索引
         * @param currentText 当前文本
         */
        void onMyClickListener(int index, String currentText);
    }

    /**
     * 设置文本颜色
     */
    public AutoVerticalScroller setTextColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    /**
     * 设置文本最大显示行数
     */
    public AutoVerticalScroller setTextMaxLine(int maxLine) {
        textView.setTextMaxLine(maxLine);
        return this;
    }

    /**
     * 设置是否文字加粗
     */
    public AutoVerticalScroller setTextBold(boolean textBold) {
        textView.setTextBold(textBold);
        return this;
    }

    /**
     * 设置文字字号
     *
     * @param size 文字大小
     */
    public AutoVerticalScroller setTextSize(float size) {
        textView.setTextSize(size);
        return this;
    }

    private static class ScrollHandler extends Handler {

        private final WeakReference<AutoVerticalScroller> owner;

        ScrollHandler(AutoVerticalScroller scroller) {
            owner = new WeakReference<>(scroller);
        }

        @Override
        public void handleMessage(Message msg) {
            // The scroller is fetched from the weak reference on every message.
            AutoVerticalScroller scroller = owner.get();

            switch (msg.what) {
                case 200:
                    scroller.textView.applyTextStyles();

                    // Empty text leaves the view showing its previous text, but the styles are
                    // still reapplied.
                    if (!TextUtils.isEmpty(scroller.currentText)) {
                        scroller.textView.setText(scroller.currentText);
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
