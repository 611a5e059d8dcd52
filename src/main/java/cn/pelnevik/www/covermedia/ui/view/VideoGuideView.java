/*
 * Shows a video guide overlay. The constructor inflates the guide layout, binds its two images,
 * registers for EventBus and posts showRunnable. showRunnable fills both images and schedules
 * hideRunnable 5000 ms later. hide() runs either from that timer or from a HideVideoGuideEvent. It
 * acts only while the view is visible: it sets the view GONE, cancels both pending runnables and
 * unregisters, so later calls do nothing.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.event.HideVideoGuideEvent;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoGuideView extends LinearLayout {


    @BindView(R.id.iv_anim)
    ImageView animIv;
    @BindView(R.id.iv_tip)
    ImageView tipIv;

    /**
     * Created with the constructing thread's looper, so both runnables run on that thread.
     */
    private Handler handler = new Handler();

    public VideoGuideView(Context context, AttributeSet attrs) {
        // Only the XML inflation constructors exist, and both go through initView.
        this(context, attrs, 0);
    }

    public VideoGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_guide, this, true);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Posting instead of calling directly defers the image loading until the constructor has
        // returned.
        handler.post(showRunnable);
    }

    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            ImageLoader.getInstance().loadDefault(getContext(), R.mipmap.video_guide_left, animIv);
            tipIv.setImageResource(R.mipmap.video_guide_left_tip);
            handler.postDelayed(hideRunnable, 5000);
        }
    };

    public void hide() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            // Removing the callbacks keeps a pending hide from firing after an early hide by
            // event.
            if (handler != null) {
                handler.removeCallbacks(showRunnable);
                handler.removeCallbacks(hideRunnable);
            }
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HideVideoGuideEvent event) {
        hide();
    }
}
