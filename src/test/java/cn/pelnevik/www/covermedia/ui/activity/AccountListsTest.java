/*
 * Robolectric tests for the fans and follows lists, a reader's page, and the Haoti category,
 * channel and home screens. All of them run against the server data provided through
 * AccountTestBase. The tests move from screen to screen through the intents the app starts. build
 * checks that each intent names the expected activity, builds it and waits for it to load. shown
 * collects a screen's visible text through CommunityPostTest, and the tests search that text.
 * Several tests sign in first, so the follow state they check belongs to the signed-in reader.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.media.MediaTestBase;
import cn.pelnevik.www.covermedia.module.user.center.UserCenterActivity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.ui.fragment.HaoTiHomePageFragment;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Accounts: the fans and follows lists (fans apart from follows, readers apart from accounts), a reader's comments
 * on their page, the Haoti category, channel and home screens with a follow, and the Haoti channel's feed.
 */
public class AccountListsTest extends AccountTestBase {

    /**
     * Asserting the target class first makes a wrong navigation fail here, with both class names,
     * rather than later on a missing view. Each screen then gets three seconds to load.
     */
    static <T extends Activity> T build(Class<T> screen, Intent intent) throws InterruptedException {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppHost.run(Duration.ofSeconds(3));
        return activity;
    }

    /**
     * Returns the text found in the screen's whole view tree, so assertions can search it with
     * contains.
     */
    static String shown(Activity screen) {
        return CommunityPostTest.shown(screen.getWindow().getDecorView());
    }

    /** The Haoti home page of an account, reached as a reader does: categories, a group's "more", a row. */
    static HaotiHomeActivity openHaotiHomeFromTheCategories(String account) throws InterruptedException {
        // The path matches what a reader does: the categories screen, the City accounts group's
        // "more" link, then the named account's row in the channel list.
        HaotiCategoryActivity categories = open(HaotiCategoryActivity.class);
        AppHost.run(Duration.ofSeconds(3));
        String text = shown(categories);
        assertTrue(text, text.contains("City accounts") && text.contains("City Haoti Desk"));
        RecyclerView rows = CommunityPostTest.recycler(categories.getWindow().getDecorView(), "City accounts");
        // The RecyclerView only holds views for rows it has laid out, so it is scrolled to its
        // last row before the "more" view is looked up.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // A short run lets the scroll lay out the rows.
        AppHost.run(Duration.ofMillis(200));
        CommunityPostTest.click(rows.findViewById(R.id.txt_more_account));
        // Each click starts an activity, and its intent is taken and built in turn.
        HaotiChannelActivity channel = build(HaotiChannelActivity.class, nextStarted());
        CommunityPostTest.click(CommunityPostTest.card(channel, account).findViewById(R.id.ll_haoti_account_layout));
        return build(HaotiHomeActivity.class, nextStarted());
    }

    @Test
    public void anAccountReachedFromTheCategoriesShowsItsNewsAndIsFollowed() throws Exception {
        signIn("13800000001", "123456");
        // Takes the intent the sign-in left off the queue, so the next one read is the screen
        // opened below.
        nextStarted();
        HaotiHomeActivity home = openHaotiHomeFromTheCategories("City Haoti Desk");
        String text = shown(home);
        assertTrue(text, text.contains("City Haoti Desk weekly notes"));
        CommunityPostTest.click(home.findViewById(R.id.iv_haoti_status));
        AppHost.run(Duration.ofSeconds(2));

        // A fresh home screen for account 20, the account whose page shows City Haoti Desk, checks
        // that the follow state comes back from loading and not from the view that was tapped.
        HaotiHomeActivity reread = build(HaotiHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HaotiHomeActivity.class).putExtra("arg_account_id", 20L));
        // The image is compared by the resource id its drawable was created from, read through the
        // Robolectric shadow.
        assertEquals(R.mipmap.rmt_ic_followed, org.robolectric.Shadows.shadowOf(
                ((android.widget.ImageView) reread.findViewById(R.id.iv_haoti_status)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theHomePageOfAnAccountShowsThatAccountsNews() throws Exception {
        AppHost.bindLibraryServices();
        // A plain FragmentActivity hosts the fragment alone; commitNow attaches it at once, so its
        // view exists before the three-second load.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HaoTiHomePageFragment page = new HaoTiHomePageFragment();
        Bundle args = new Bundle();
        args.putLong("arg_account_id", 20L);
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppHost.run(Duration.ofSeconds(3));
        String text = shown(host);
        assertTrue(text, text.contains("City Haoti Desk weekly notes"));
        assertEquals("City Haoti Desk", ((TextView) host.findViewById(R.id.nick_name_tv)).getText().toString());
    }

    @Test
    public void fansAndFollowsAreListedApartAndReadersApartFromAccounts() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        AppHost.bindLibraryServices();
        FollowActions.openUserCenter(RuntimeEnvironment.getApplication(), 2, 0);
        Activity center = build(UserCenterActivity.class, nextStarted());
        // The reader signed in here follows this user, and the user then follows an account, so
        // the fans list can be checked against both.
        click(center, R.id.btn_follow);
        AppHost.run(Duration.ofSeconds(2));
        HaotiHomeActivity.start(center, 20);
        CommunityPostTest.click(build(HaotiHomeActivity.class, nextStarted()).findViewById(R.id.iv_haoti_status));
        AppHost.run(Duration.ofSeconds(2));
        // Only the following reader must appear among the fans, and not the user whose page this
        // is.
        click(center, R.id.tab_dynamic_fans);
        MyFansActivity fans = build(MyFansActivity.class, nextStarted());
        String text = shown(fans);
        assertTrue(text, text.contains("Sample Reader"));
        assertFalse(text, text.contains("Second Reader"));

        // Another reader looks at the first one's follows: the readers tab lists the reader, not the account
        signIn("13800000002", "654321");
        nextStarted();
        FollowActions.openUserCenter(RuntimeEnvironment.getApplication(), 1, 0);
        center = build(UserCenterActivity.class, nextStarted());
        click(center, R.id.tab_dynamic_follow);
        // The readers tab must list the followed reader and leave out the followed account.
        MyFollowActivity follows = build(MyFollowActivity.class, nextStarted());
        text = shown(follows);
        assertTrue(text, text.contains("Second Reader"));
        assertFalse(text, text.contains("City Haoti Desk"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aReadersCommentOnAPostNamesThePostsAuthorOnTheReadersPage() throws Exception {
        // No one signs in here; the user's page and comments are read as a visitor.
        AppHost.bindLibraryServices();
        FollowActions.openUserCenter(RuntimeEnvironment.getApplication(), 2, 0);
        Activity center = build(UserCenterActivity.class, nextStarted());
        tapWord(center, "Comments");
        AppHost.run(Duration.ofSeconds(2));
        // the reader's second comment, under the one on a story, is on a post
        CommunityPostTest.recycler(center.getWindow().getDecorView(), "Placeholder comment whose avatar link is broken.").scrollToPosition(1);
        AppHost.run(Duration.ofMillis(500));
        String text = shown(center);
        assertTrue(text, text.contains("Commented on Second Reader's post"));
    }

    @Test
    public void theCategoryAccountsPulledDownAreAskedAgainAndTheSpinnerStops() throws Exception {
        HaotiCategoryActivity categories = open(HaotiCategoryActivity.class);
        AppHost.run(Duration.ofSeconds(3));
        SuperRecyclerView accounts = categories.findViewById(R.id.srv_haoti_account);
        // The log size is taken before the pull, so only requests made by the pull are searched.
        int before = server.log.size();
        MediaTestBase.pullDown(accounts);
        AppHost.run(Duration.ofSeconds(2));
        // A snapshot of the server log gives a stable list to cut and search.
        java.util.List<String> log = new java.util.ArrayList<>(server.log);
        java.util.List<String> asked = log.subList(before, log.size());
        assertTrue("asked: " + asked, asked.stream().anyMatch(l -> l.contains("rmh/accountList")));
        // The refresh must both ask the server again and clear the spinner.
        assertFalse("the spinner stops", accounts.isRefreshing());
    }

    @Test
    public void theHaotiChannelListsTheAccountsNews() throws Exception {
        AppHost.bindLibraryServices();
        // The channel entity is built by hand and passed as the bundle_channel_entity extra, the
        // way the screen receives it.
        ChannelEntity haoti = new ChannelEntity();
        haoti.setChannel_id(37);
        haoti.setChannel("Accounts");
        haoti.setType(37);
        SubChannelActivity screen = build(SubChannelActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubChannelActivity.class)
                .putExtra("bundle_channel_entity", haoti));
        String text = shown(screen);
        assertTrue(text, text.contains("City Haoti Desk weekly notes"));
    }
}
