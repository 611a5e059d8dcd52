/*
 * Asks the server whether a red packet activity should be shown and, if so, lays a full-screen
 * overlay holding a two-page pager over the given activity's content view. The overlay is closed
 * either by its close button or by a RedPacketDetailEvent, which arrives on the main thread
 * because the instance registers with EventBus in its constructor. release() unregisters the
 * instance and clears the stored context, after which a pending response no longer shows the
 * overlay.
 */
package cn.pelnevik.www.covermedia.navigation;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.common.manager.ActivityStack;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.CoverRedPacketEntity;
import cn.pelnevik.www.covermedia.event.RedPacketDetailEvent;
import cn.pelnevik.www.covermedia.ui.fragment.RedPacketGetFragment;
import cn.pelnevik.www.covermedia.ui.fragment.RedPacketShowFragment;
import cn.pelnevik.www.covermedia.ui.fragment.TimedBaseFragment;
import cn.pelnevik.www.covermedia.ui.view.JazzyViewPager;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPacketOverlay {
    /**
     * The overlay that is currently attached, or null when none is showing; both close paths set
     * it back to null after removing it.
     */
    private View overlayView = null;
    /**
     * Set by checkRedPacket and cleared by release; the callbacks use it only as a
     * not-yet-released check.
     */
    private Context context = null;

    public RedPacketOverlay() {
        EventBus.getDefault().register(this);
    }

    /**
     * Looks up the content frame of whatever activity ActivityStack reports as current; any
     * exception, such as there being no current activity, yields null.
     */
    private View findContentView() {
        try {
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            return activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
        } catch (Exception e) {
            return null;
        }
    }

    private int getTopPadding() {
        return 0;
    }

    private void showOverlay(Activity activity, CoverRedPacketEntity entity) {
        // Inflated with no parent, so its size comes from the MATCH_PARENT params given when it is
        // added below.
        overlayView = LayoutInflater.from(activity).inflate(R.layout.cover_red_packet_view_layout, null);
        overlayView.setPadding(0, getTopPadding(), 0, 0);

        ImageView ivBg = (ImageView)overlayView.findViewById(R.id.imageView_bg);
        // The empty listener makes the background clickable, so taps on the overlay are consumed
        // instead of reaching the screen beneath.
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ImageView ivClose = (ImageView)overlayView.findViewById(R.id.btn_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (overlayView == null) {
                    return;
                }
                View contentView = findContentView();
                // The view is removed only when it is still attached and a content frame was
                // found; otherwise overlayView stays set.
                if (contentView instanceof ViewGroup && overlayView.getParent() != null) {
                    ((ViewGroup) contentView).removeView(overlayView);
                    overlayView = null;
                }
            }
        });

        // Page order is fixed: the show page carrying the entity comes first, then the get page.
        List<TimedBaseFragment> fragments = new ArrayList<>();
        RedPacketShowFragment showFragment = new RedPacketShowFragment();
        showFragment.setRedPacketEntity(entity);
        fragments.add(showFragment);
        fragments.add(new RedPacketGetFragment());
        JazzyViewPager viewPager = (JazzyViewPager) overlayView.findViewById(R.id.view_pager);
        // activity must be a FragmentActivity, or this cast throws ClassCastException.
        viewPager.setupPager(
                ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), fragments);

        final View decorView = activity.findViewById(android.R.id.content);
        // addView throws if the view already has a parent, so the getParent() check keeps the
        // overlay from being attached twice.
        if (decorView != null && decorView instanceof ViewGroup && overlayView.getParent() == null) {
            ((ViewGroup) decorView).addView(overlayView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

    }

    public void checkRedPacket(final Activity activity) {
        context = activity.getApplicationContext();
        HashMap<String, Object> postParams = new HashMap<>();
        HttpUtil.getInstance().postData("enews/judgeActivity", postParams, CoverRedPacketEntity.class,
                new HttpResultObserver<HttpResultEntity<CoverRedPacketEntity>>() {
                    @Override
                    protected void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<CoverRedPacketEntity> response) {
                        super.onSuccess(response);
                        // The overlay appears only when status is 0, the payload is present, its
                        // show flag is true, release() has not cleared context, and the activity
                        // is not finishing.
                        if(response != null && response.getStatus() == 0) {
                            if (response.getObject() != null) {
                                if (response.getObject().isIs_show()) {
                                    if (context == null || activity.isFinishing()) {
                                        return;
                                    }
                                    showOverlay(activity, response.getObject());
                                }
                            }
                        }
                    }
                });
    }

    public void release() {
        // Must pair with the constructor's register call; after this the instance receives no more
        // RedPacketDetailEvents.
        EventBus.getDefault().unregister(this);
        context = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedPacketDetailEvent event) {
        if (overlayView == null) {
            return;
        }
        if (context == null) {
            return;
        }
        // Unlike the close button, this removes the view from its actual parent rather than
        // looking up the current activity.
        if (overlayView.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlayView.getParent()).removeView(overlayView);
            overlayView = null;
        }
    }
}
