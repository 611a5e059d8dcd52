/*
 * Draws a thumb image at the bottom centre and, on each press, adds a copy of it that rises and
 * fades before removing itself. The touch listener on the hand drives both the animation and the
 * listener calls: a press starts a flight and reports a click, a lift reports a release. The
 * listener may be set at any time or left null.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aheading.news.langzhong.R;

/**
 * The thumb-up hand of a text live page. Pressing it sends a thumb flying up and tells the
 * listener; the page counts the presses and sends them with the live's id.
 */
public class ThumbFlyView extends FrameLayout {

    public interface OnThumbHandClickListener {
        void onThumbHandClick();

        void onThumbHandRelease();
    }

    private final ImageView hand;
    private OnThumbHandClickListener listener;
    private long newsId;

    public ThumbFlyView(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public ThumbFlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hand = new ImageView(context);
        hand.setImageResource(R.drawable.comment_thumb);
        addView(hand, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Returning true for every action makes the hand take the whole gesture, so it also
        // receives the later ACTION_UP.
        hand.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        flyThumb();
                        if (listener != null) {
                            listener.onThumbHandClick();
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (listener != null) {
                            listener.onThumbHandRelease();
                        }
                        return true;
                    default:
                        return true;
                }
            }
        });
    }

    private void flyThumb() {
        // Each press adds its own view, so fast presses show several thumbs at once.
        final ImageView thumb = new ImageView(getContext());
        thumb.setImageResource(R.drawable.comment_thumb);
        addView(thumb, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Example: a 600 px tall view with a 100 px hand makes the thumb rise 500 px, to the top;
        // before layout the height is 0 and 300 px is used.
        float rise = getHeight() > 0 ? getHeight() - hand.getHeight() : 300;
        thumb.animate().translationY(-rise).alpha(0f).setDuration(1000).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Removing the view in the end action keeps finished thumbs from piling up as
                // children.
                removeView(thumb);
            }
        }).start();
    }

    public void setThumbHandClickListener(OnThumbHandClickListener listener) {
        this.listener = listener;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }
}
