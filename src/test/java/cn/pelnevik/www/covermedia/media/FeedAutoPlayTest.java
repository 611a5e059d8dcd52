/*
 * Opens the community feed through CommunityPostTest, finds the shown PlayerControlView with id
 * weight_dynamic_player, climbs from it to its list row, and clicks the row's effect view. It then
 * builds DynamicDetailActivity from the intent that click started. One test first sets the
 * shadowed network to Wi-Fi and expects playback without a tap, then pauses and stops the activity
 * and expects playback to end. The other keeps the default mobile network and expects the confirm
 * button and the not-Wi-Fi tip, with playback only after the button is clicked. find searches the
 * window's view tree depth first.
 */
package cn.pelnevik.www.covermedia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.fuction.player.ctrl.base.PlayerControlView;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.module.dynamic.detail.DynamicDetailActivity;
import cn.pelnevik.www.covermedia.ui.activity.CommunityPostTest;
import cn.pelnevik.www.covermedia.ui.activity.SubChannelActivity;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/**
 * Feed auto-play (cn.pelnevik.fuction.player.ctrl: ListPlayerController with AutoPlayController, ListVideoView):
 * the community feed's video post (dynamic 2 of data.json), opened from its card, plays its video by itself on
 * Wi-Fi once shown, and leaving the page stops it; on a mobile network (Robolectric's default) it asks first.
 * A tall screen keeps the whole player in view.
 */
@Config(qualifiers = "h1200dp")
public class FeedAutoPlayTest extends MediaTestBase {

    @Test
    public void theVideoPostInViewPlaysByItselfAndLeavingStopsIt() throws Exception {
        // Set before the page is built; the mobile-network test skips this and keeps Robolectric's
        // default.
        onWifi();
        ActivityController<DynamicDetailActivity> screen = openVideoPost();
        // One-slot array, so the polling lambda keeps the player it found for the checks after the
        // wait.
        PlayerControlView[] player = new PlayerControlView[1];
        AppHost.runUntil(() -> (player[0] = find(screen.get().getWindow().getDecorView())) != null
                && player[0].isCurrentlyPlaying(), Duration.ofSeconds(20));
        assertNotNull("the post shows its player", player[0]);
        assertTrue("the post's video plays without a tap", player[0].isCurrentlyPlaying());

        // Only pause and stop here; destroy comes after the check, so the check sees the effect of
        // leaving the page and not of tearing it down.
        screen.pause().stop();
        AppHost.run(Duration.ofSeconds(1));
        assertFalse("leaving the post stops it", player[0].isCurrentlyPlaying());
        screen.destroy();
    }

    @Test
    public void onAMobileNetworkThePostAsksFirstAndPlaysOnceTheUserAgrees() throws Exception {
        ActivityController<DynamicDetailActivity> screen = openVideoPost();
        // find runs afresh on each poll because the player view may not exist yet; a shown confirm
        // button is the sign that the page asked first.
        AppHost.runUntil(() -> find(screen.get().getWindow().getDecorView()) != null
                && find(screen.get().getWindow().getDecorView()).findViewById(R.id.lib_exo_video_player_confirm_ok_btn).isShown(),
                Duration.ofSeconds(20));
        PlayerControlView player = find(screen.get().getWindow().getDecorView());
        assertFalse(player.isCurrentlyPlaying());
        TextView tip = player.findViewById(R.id.lib_exo_video_player_error_desc);
        assertEquals(screen.get().getString(R.string.tips_not_wifi), tip.getText().toString());

        player.findViewById(R.id.lib_exo_video_player_confirm_ok_btn).performClick();
        AppHost.runUntil(player::isCurrentlyPlaying, Duration.ofSeconds(20));
        assertTrue("it plays once the user agrees", player.isCurrentlyPlaying());
        screen.pause().stop().destroy();
    }

    /** Opens the community feed and taps the video post's card, as the user does; builds the page it starts. */
    private static ActivityController<DynamicDetailActivity> openVideoPost() throws Exception {
        SubChannelActivity list = CommunityPostTest.openCommunity();
        View post = find(list.getWindow().getDecorView());
        assertNotNull("the feed shows the video post with its player", post);
        // Climbs from the player up to the view whose parent is the RecyclerView, which is the
        // card's row, so the effect view is looked up inside that row.
        while (!(post.getParent() instanceof RecyclerView)) {
            post = (View) post.getParent();
        }
        post.findViewById(R.id.view_dynamic_effect).performClick();
        // The click only records the intent on the application shadow; the page is built from that
        // intent in the next lines.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(DynamicDetailActivity.class, opened).setup();
    }

    /** The device's network is Wi-Fi (Robolectric's default is a mobile network). */
    private static void onWifi() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static PlayerControlView find(View view) {
        // Matches only a shown PlayerControlView with the post player's id, so hidden or other
        // players are passed over; children are searched in order, and the first match wins.
        if (view instanceof PlayerControlView && view.getId() == R.id.weight_dynamic_player && view.isShown()) {
            return (PlayerControlView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PlayerControlView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
