/*
 * Checks three unhappy answers from the server in one test. An empty channel list must show the
 * empty view's "No stories yet" text. A detail request for an unknown story must post one
 * NewsDetailEvent with code 5 and the server's message. A comment posted with an unknown sign-in
 * must show "Unauthorized" and leave the user signed out. The test subscribes itself to the
 * default EventBus only around the detail request and collects the events through onDetail.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.social.core.LoginManager;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.NewsDetailEvent;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.activity.SubChannelActivity;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class EmptyAndRefusedReadTest extends ApiTestBase {
    /**
     * Read after unregister, so only the events posted while the test was registered are counted.
     */
    private final List<NewsDetailEvent> details = new ArrayList<>();

    @Subscribe
    public void onDetail(NewsDetailEvent event) {
        details.add(event);
    }

    @Test
    public void emptyRefusedAndUnauthorizedAnswersTakeTheirPaths() throws Exception {
        // data.json has no news in channel 14: the answer is status 0 with an empty list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubChannelActivity.class)
                .putExtra("bundle_channel_entity", channel(14, "Matrix"));
        SubChannelActivity screen = Robolectric.buildActivity(SubChannelActivity.class, intent).setup().get();
        AppHost.run(Duration.ofSeconds(3));
        // The cast assumes the screen's first fragment is the news list; any other fragment there
        // throws ClassCastException.
        NewsListFragment list = (NewsListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        EmptyMessageView empty = list.superRecyclerView.getEmptyView();
        assertEquals(View.VISIBLE, empty.getVisibility());
        List<String> texts = new ArrayList<>();
        // Only the empty view's direct children are read; text views nested deeper are not
        // searched.
        for (int i = 0; i < empty.getChildCount(); i++) {
            if (empty.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) empty.getChildAt(i)).getText().toString());
            }
        }
        assertTrue(texts.toString(), texts.contains("No stories yet"));

        // a detail the server does not have: HTTP 200 with status != 0 and no data
        EventBus.getDefault().register(this);
        NewsListItemEntity missing = new NewsListItemEntity();
        missing.setNews_id(999);
        NewsActionHelper.getInstance().loadNewsDetail(missing, screen);
        AppHost.run(Duration.ofSeconds(2));
        EventBus.getDefault().unregister(this);
        // Exactly one event is expected; a second post for the same request would fail the count.
        assertEquals(1, details.size());
        assertEquals(5, details.get(0).event_code);
        assertEquals("no such record", details.get(0).msg);

        // a post with a sign-in the server no longer knows: HTTP 401, the failure path, and the sign-in is dropped
        BaseLoginResultEntity stale = new BaseLoginResultEntity();
        stale.setUser_id(1);
        stale.setToken("stale-token");
        // The user id and token are ones the server does not know, so the post below is refused.
        LoginManager.getInstance().getPlatform().setLoginResult(stale);
        NewsActionHelper.getInstance().sendComment(105, "Too late", new NewsActionHelper.CommentPostCallback(), 1);
        AppHost.run(Duration.ofSeconds(2));
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast());
        // Being signed out afterwards shows that the failure path cleared the stored sign-in.
        assertFalse(LoginManager.getInstance().isLoggedIn());
    }
}
