/*
 * Tests topic and account following under Robolectric: following a topic and voting, the subscribe
 * icon in the top bar after scrolling, and following an account then finding it under My follows.
 * It also covers the empty view for an account with no follows, the empty page for an unknown
 * topic, and opening a recommended account. The static helpers open screens from the intents the
 * app's own navigation starts. They also read a view's image resource, on-screen rectangle, text
 * or drawn pixel. Other test classes use them too. Checks that need server state reopen the screen
 * after the change.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.social.core.LoginManager;
import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.module.user.center.UserCenterActivity;
import cn.pelnevik.www.covermedia.module.topic.home.TopicHomeActivity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * Topics and accounts: following a topic and voting on its home page, a topic the server lacks, following an
 * account and finding it under My follows (a tap on it opens its page; or the empty view), the recommended accounts list.
 */
public class FollowTest extends AccountTestBase {

    /**
     * FollowActions only starts an intent; the activity is built from that queued intent and given
     * 3 s to load the topic.
     */
    static TopicHomeActivity openTopic(long id) throws InterruptedException {
        AppHost.bindLibraryServices();
        FollowActions.openTopicHome(RuntimeEnvironment.getApplication(), id);
        TopicHomeActivity topic = Robolectric.buildActivity(TopicHomeActivity.class, nextStarted()).setup().get();
        AppHost.run(Duration.ofSeconds(3));
        return topic;
    }

    static int imageOf(TopicHomeActivity screen, int id) {
        // The shadow keeps the resource id the drawable was made from, so the follow icon's state
        // is compared as a resource id.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The part of the view on the screen (empty when none is). */
    static Rect shown(TopicHomeActivity screen, int id) {
        // The rectangle starts empty, and getGlobalVisibleRect leaves it so when no part of the
        // view is on screen.
        Rect part = new Rect();
        screen.findViewById(id).getGlobalVisibleRect(part);
        return part;
    }

    /** The colour that drawing the given view puts at the centre of the part of the screen where {@code at} is. */
    static int centrePixel(View drawn, View at) {
        // Draws drawn into a bitmap of its own size and maps at's on-screen centre into that
        // bitmap by subtracting drawn's on-screen origin. For example, a centre at (200, 50) with
        // drawn starting at (0, 24) reads pixel (200, 26). The centre must lie inside drawn, or
        // getPixel throws.
        Bitmap picture = Bitmap.createBitmap(drawn.getWidth(), drawn.getHeight(), Bitmap.Config.ARGB_8888);
        drawn.draw(new Canvas(picture));
        Rect where = new Rect(), origin = new Rect();
        at.getGlobalVisibleRect(where);
        drawn.getGlobalVisibleRect(origin);
        return picture.getPixel(where.centerX() - origin.left, where.centerY() - origin.top);
    }

    static String text(TopicHomeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aTopicIsFollowedAndAVoteCounted() throws Exception {
        signIn("13800000001", "123456");
        // Takes the screen the sign-in started off the queue, so openTopic's nextStarted gets the
        // topic page.
        nextStarted();
        TopicHomeActivity topic = openTopic(1);
        assertEquals(R.mipmap.rmt_ic_unfollowed, imageOf(topic, R.id.iv_topic_header_status));
        assertEquals("Tea", text(topic, R.id.tv_left_option));
        click(topic, R.id.iv_topic_header_status);
        Rect tea = shown(topic, R.id.tv_left_option), teaVote = shown(topic, R.id.tv_left_button);
        Rect coffee = shown(topic, R.id.tv_right_option), coffeeVote = shown(topic, R.id.tv_right_button);
        // Each option's centre must lie within its Vote button's width and above it. Tea's button
        // must end where coffee's begins or before, with both buttons on the same top line.
        assertTrue("each option over its own Vote button, side by side",
                teaVote.left <= tea.centerX() && tea.centerX() <= teaVote.right && tea.top < teaVote.top
                        && coffeeVote.left <= coffee.centerX() && coffee.centerX() <= coffeeVote.right
                        && teaVote.right <= coffeeVote.left && teaVote.top == coffeeVote.top);
        AppHost.tap(topic.findViewById(R.id.tv_left_button));
        AppHost.run(Duration.ofSeconds(2));

        // A fresh page reads the follow state and vote shares from the server, so these values
        // reflect the follow and the vote made above.
        TopicHomeActivity reread = openTopic(1);
        assertEquals(R.mipmap.rmt_ic_followed, imageOf(reread, R.id.iv_topic_header_status));
        assertEquals("33%", text(reread, R.id.tv_left_progress));
        assertEquals("67%", text(reread, R.id.tv_right_progress));
    }

    /** Once the header has scrolled under the top bar, the bar's subscribe is drawn over it and takes a finger's tap. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTopBarsSubscribeFollowsTheTopicAfterTheHeaderScrolls() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        TopicHomeActivity topic = openTopic(1);
        // Swiping the pager up scrolls the header under the top bar, where the bar's subscribe
        // icon takes over.
        AdviseTipsTest.swipeUp(topic.findViewById(R.id.vp_topic_pager));
        View subscribe = topic.findViewById(R.id.iv_topic_subscribe);
        // The icon's centre pixel drawn alone must equal the window's pixel there, which holds
        // only if nothing is drawn over the icon.
        assertEquals("the screen shows the subscribe icon", centrePixel(subscribe, subscribe),
                centrePixel(topic.getWindow().getDecorView(), subscribe));
        AppHost.tap(subscribe);
        AppHost.run(Duration.ofSeconds(2));
        assertEquals(R.mipmap.rmt_ic_followed, imageOf(topic, R.id.iv_topic_subscribe));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anAccountFollowedOnItsHomePageShowsUnderMyFollowsAndOpensFromThere() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        AppHost.bindLibraryServices();
        // Opens the home page of account 2; the started intent is then built into
        // UserCenterActivity.
        FollowActions.openUserCenter(RuntimeEnvironment.getApplication(), 2, 0);
        Activity home = Robolectric.buildActivity(UserCenterActivity.class, nextStarted()).setup().get();
        AppHost.run(Duration.ofSeconds(3));
        assertEquals("Second Reader", ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());
        click(home, R.id.btn_follow);
        AppHost.run(Duration.ofSeconds(2));

        MyFollowActivity follows = openMyFollowsOnAccountsTab();
        String text = CommunityPostTest.shown(follows.getWindow().getDecorView());
        assertTrue(text, text.contains("Second Reader"));
        // a finger on the account's name opens its page
        AppHost.tap(CommunityPostTest.card(follows, "Second Reader").findViewById(R.id.textView_name));
        Intent opened = nextStarted();
        assertEquals(UserCenterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2L, opened.getLongExtra("account_id", 0));
    }

    /** My follows as the Mine tab opens it, on its first tab (the subscribed columns). */
    static MyFollowActivity openMyFollows() throws InterruptedException {
        // The extras come from the current login result, so a reader must be signed in before this
        // is called.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MyFollowActivity.class)
                .putExtra("account_id", LoginManager.getInstance().getLoginResult().getAccount_id())
                .putExtra("user_id", LoginManager.getInstance().getLoginResult().getUser_id());
        MyFollowActivity follows = Robolectric.buildActivity(MyFollowActivity.class, mine).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        return follows;
    }

    /** My follows as the Mine tab opens it, on its second tab (the followed accounts). */
    static MyFollowActivity openMyFollowsOnAccountsTab() throws InterruptedException {
        MyFollowActivity follows = openMyFollows();
        ((TabLayout) follows.findViewById(R.id.tabLayout)).getTabAt(1).select();
        AppHost.run(Duration.ofSeconds(2));
        return follows;
    }

    @Test
    public void aReaderWhoFollowsNoAccountSeesTheEmptyView() throws Exception {
        // The second account follows no one, so the accounts tab shows its empty text.
        signIn("13800000002", "654321");
        nextStarted();
        MyFollowActivity follows = openMyFollowsOnAccountsTab();
        String text = CommunityPostTest.shown(follows.getWindow().getDecorView());
        assertTrue(text, text.contains(follows.getString(R.string.empty_follow_hao_ti)));
    }

    @Test
    public void aTopicTheServerDoesNotKnowShowsTheEmptyPage() throws Exception {
        // The server has no topic with id 99, so the page must show its empty view and hide the
        // pager.
        TopicHomeActivity topic = openTopic(99);
        assertTrue(topic.findViewById(R.id.ll_topic_empty).isShown());
        assertFalse(topic.findViewById(R.id.vp_topic_pager).isShown());
    }

    @Test
    public void theRecommendedAccountsAreListedAndOneOpensItsHome() throws Exception {
        AppHost.bindLibraryServices();
        // start only queues the intent; the activity is built from it, and tapping a card must
        // start HaotiHomeActivity for account 2.
        HaotiRecommendAnchorActivity.start(RuntimeEnvironment.getApplication());
        HaotiRecommendAnchorActivity anchors = Robolectric.buildActivity(HaotiRecommendAnchorActivity.class, nextStarted()).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        CommunityPostTest.click(CommunityPostTest.card(anchors, "Second Reader"));
        Intent home = nextStarted();
        assertEquals(HaotiHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(2L, home.getLongExtra("arg_account_id", 0));
    }
}
