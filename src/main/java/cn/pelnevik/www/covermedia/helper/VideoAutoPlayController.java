package cn.pelnevik.www.covermedia.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.fuction.player.ctrl.base.PlayerControlView;
import cn.pelnevik.www.covermedia.listener.ListController;
import cn.pelnevik.www.covermedia.util.NetworkUtils;

/**
 * Plays the first video of a list that is at least three quarters on screen, when videos may
 * play by themselves (Wi-Fi), and stops the one that played before.
 * setRecyclerView/bindRecyclerView check the list again (after scrolling settles or a load);
 * refresh pauses while the page is hidden and loadMore resumes the check when it shows again;
 * hideEmpty stops and showEmpty releases the player when the page goes away.
 */
public class VideoAutoPlayController implements ListController {
    private static final float MIN_VISIBLE = 0.75f;
    private Context context;
    private RecyclerView recyclerView;
    private PlayerControlView player;
    private final Rect rect = new Rect();

    @Override
    public void initContext(Context context) {
        this.context = context;
    }

    @Override
    public void bindRecyclerView(RecyclerView recyclerView) {
        setRecyclerView(recyclerView);
    }

    @Override
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView == null) {
            return;
        }
        PlayerControlView target = null;
        for (int i = 0; i < recyclerView.getChildCount() && target == null; i++) {
            target = findPlayer(recyclerView.getChildAt(i));
        }
        if (target != player && player != null) {
            player.stopPlay();
        }
        player = target;
        Context ctx = context != null ? context : recyclerView.getContext();
        if (player != null && !player.isCurrentlyPlaying() && NetworkUtils.isAutoPlayAllowed(ctx)) {
            player.togglePlay();
        }
    }

    private PlayerControlView findPlayer(View view) {
        if (view instanceof PlayerControlView) {
            PlayerControlView candidate = (PlayerControlView) view;
            if (candidate.hasVideo() && candidate.getLocalVisibleRect(rect)
                    && rect.height() >= candidate.getHeight() * MIN_VISIBLE) {
                return candidate;
            }
            return null;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PlayerControlView found = findPlayer(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void refresh() {
        if (player != null) {
            player.stopPlay();
        }
    }

    @Override
    public void loadMore() {
        setRecyclerView(recyclerView);
    }

    @Override
    public void hideEmpty() {
        if (player != null) {
            player.stopPlay();
            player = null;
        }
    }

    @Override
    public void showEmpty() {
        if (player != null) {
            player.release(true);
            player = null;
        }
        recyclerView = null;
        context = null;
    }
}
