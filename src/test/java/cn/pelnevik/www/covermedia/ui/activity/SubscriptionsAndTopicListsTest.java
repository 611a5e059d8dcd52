/*
 * Builds each screen from an intent, mostly through AccountListsTest.build, and reads what shows
 * through CommunityPostTest's text and card lookups. Taps go through CommunityPostTest.click, and
 * the intents the app starts are taken back with nextStarted and built in turn. Several checks
 * reopen a screen after a change, so what they see is what the new screen loads, not what the
 * tapped screen kept. The recreate tests rebuild a screen through its ActivityController and count
 * the children of its container. signIn decides which stub reader the screens load for.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.module.dynamic.detail.DynamicDetailActivity;
import cn.pelnevik.www.covermedia.module.topic.home.TopicHomeActivity;
import cn.pelnevik.www.covermedia.module.user.issue.MyIssueActivity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Subscriptions and topic lists: the public accounts to subscribe (a subscription and its undoing kept on the
 * next read), a category's page, the accounts of a category, the topic collection, the good selection, the
 * more-topics list (a column subscribed there shows in My subscriptions and Following), My subscriptions of a reader
 * with none (the suggestions, kept on a reload), My issues, and a story disliked with a reason.
 */
public class SubscriptionsAndTopicListsTest extends AccountTestBase {

    /**
     * Joins the visible texts with CommunityPostTest's shown, not Screens.shown.
     */
    static String shown(Activity screen) {
        return CommunityPostTest.shown(screen.getWindow().getDecorView());
    }

    static CoverSubscribeActivity openCoverSubscribe() throws InterruptedException {
        return AccountListsTest.build(CoverSubscribeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoverSubscribeActivity.class));
    }

    /**
     * Returns the drawable resource that the button's background was created from, which tells the
     * followed icon from the unfollowed one.
     */
    static int followIcon(View button) {
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void aPublicAccountSubscribedThenUnsubscribedOnItsCategoryPageStaysSo() throws Exception {
        signIn("13800000001", "123456");
        // Drops the intent that signing in left, so later nextStarted calls see only screens these
        // steps start.
        nextStarted();
        CoverSubscribeActivity covers = openCoverSubscribe();
        String text = shown(covers);
        assertTrue(text, text.contains("Public services") && text.contains("Water service account"));
        View row = CommunityPostTest.card(covers, "Water service account");
        // The unfollowed icon before the tap shows that the followed icon seen after reopening
        // comes from this tap.
        assertEquals(R.mipmap.rmt_ic_unfollowed, followIcon(row.findViewById(R.id.public_topic_subscribe)));
        CommunityPostTest.click(row.findViewById(R.id.public_topic_subscribe));
        AppHost.run(Duration.ofSeconds(2));

        // A newly built screen, so its icon reflects the stored subscription and not the earlier
        // screen's views.
        covers = openCoverSubscribe();
        row = CommunityPostTest.card(covers, "Water service account");
        assertEquals(R.mipmap.rmt_ic_followed, followIcon(row.findViewById(R.id.public_topic_subscribe)));

        // the category's own page, from its "more" link: the same state, and undone there
        CommunityPostTest.click(covers.findViewById(R.id.txt_type_more));
        // The "more" link starts the category's own page, and its intent is built as
        // CoverTypeActivity.
        CoverTypeActivity type = AccountListsTest.build(CoverTypeActivity.class, nextStarted());
        text = shown(type);
        assertTrue(text, text.contains("Power service account"));
        row = CommunityPostTest.card(type, "Water service account");
        View button = row.findViewById(R.id.public_topic_subscribe);
        assertEquals(R.mipmap.rmt_ic_followed, followIcon(button));
        // The subscription is undone on the category page and read back below on a new subscribe
        // screen.
        CommunityPostTest.click(button);
        AppHost.run(Duration.ofSeconds(2));

        row = CommunityPostTest.card(openCoverSubscribe(), "Water service account");
        assertEquals(R.mipmap.rmt_ic_unfollowed, followIcon(row.findViewById(R.id.public_topic_subscribe)));
    }

    @Test
    public void theAccountsPageListsTheAccountsOfEachCategory() throws Exception {
        CoverSetActivity accounts = AccountListsTest.build(CoverSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoverSetActivity.class));
        // Two seconds for the accounts of each category to load before the text is read.
        AppHost.run(Duration.ofSeconds(2));
        String text = shown(accounts);
        assertTrue(text, text.contains("Public services"));
        assertTrue(text, text.contains("Public service desk"));
    }

    @Test
    public void theTopicCollectionListsTheTopicsAndOneOpensItsHome() throws Exception {
        AppHost.bindLibraryServices();
        FollowActions.openTopicCollection(RuntimeEnvironment.getApplication());
        TopicCollectionActivity topics = AccountListsTest.build(TopicCollectionActivity.class, nextStarted());
        CommunityPostTest.click(CommunityPostTest.card(topics, "Sample community topic"));
        Intent home = nextStarted();
        assertEquals(TopicHomeActivity.class.getName(), home.getComponent().getClassName());
        // Building the topic's home from that intent checks only that it sets up without failing.
        AccountListsTest.build(TopicHomeActivity.class, home);
    }

    @Test
    public void theTopicCollectionRebuiltFromItsSavedStateShowsOneList() throws Exception {
        AppHost.bindLibraryServices();
        FollowActions.openTopicCollection(RuntimeEnvironment.getApplication());
        // The controller is kept, not just the activity, so the screen can be rebuilt with
        // recreate.
        ActivityController<TopicCollectionActivity> topics =
                Robolectric.buildActivity(TopicCollectionActivity.class, nextStarted()).setup();
        AppHost.run(Duration.ofSeconds(2));
        // as after the system let the app go in the background
        topics.recreate();
        AppHost.run(Duration.ofSeconds(2));
        // Exactly one child in frame_layout after the rebuild means the screen shows one list, not
        // two.
        assertEquals(1, ((ViewGroup) topics.get().findViewById(R.id.frame_layout)).getChildCount());
    }

    @Test
    public void theGoodSelectionListsTheSelectedPostsAndOneOpens() throws Exception {
        AppHost.bindLibraryServices();
        GoodSelectionActivity.start(RuntimeEnvironment.getApplication());
        GoodSelectionActivity selection = AccountListsTest.build(GoodSelectionActivity.class, nextStarted());
        // The tap goes to ll_bottom of the chosen post's card, the part of the card that opens the
        // post's detail.
        CommunityPostTest.click(CommunityPostTest.card(selection, "QQ Reader").findViewById(R.id.ll_bottom));
        Intent detail = nextStarted();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is built from the started intent, and its text must hold the post's
        // body.
        String text = shown(AccountListsTest.build(DynamicDetailActivity.class, detail));
        assertTrue(text, text.contains("A selected video post."));
    }

    @Test
    public void theGoodSelectionNamesTheAuthorOfAPicturePost() throws Exception {
        AppHost.bindLibraryServices();
        GoodSelectionActivity.start(RuntimeEnvironment.getApplication());
        GoodSelectionActivity selection = AccountListsTest.build(GoodSelectionActivity.class, nextStarted());
        // An extra second after building lets the selection's cells finish before the author's
        // name is read.
        AppHost.run(Duration.ofSeconds(1));
        // dynamic 1 of data.json is selected and has pictures but no video: its cell names its author
        String text = shown(selection);
        // The trailing '|' from the joined texts makes this a match of one whole text, not the
        // start of a longer name.
        assertTrue(text, text.contains("Second Reader|"));
    }

    @Test
    public void moreTopicsListsTheTopicColumns() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        MoreTopicActivity more = AccountListsTest.build(MoreTopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreTopicActivity.class));
        String text = shown(more);
        assertTrue(text, text.contains("Weekend topic column") && text.contains("What to do this weekend."));
        // The empty_topic text must not show, which means the list loaded some columns.
        assertFalse(text, text.contains(more.getString(R.string.empty_topic)));
        CommunityPostTest.click(CommunityPostTest.card(more, "Weekend topic column"));
        Intent subject = nextStarted();
        assertEquals(NewsSubjectActivity.class.getName(), subject.getComponent().getClassName());
        // The column's own page is built from the intent that tapping its card started.
        text = shown(AccountListsTest.build(NewsSubjectActivity.class, subject));
        assertTrue(text, text.contains("Weekend topic column"));

        // subscribed there, the column shows in My subscriptions
        CommunityPostTest.click(CommunityPostTest.card(more, "Weekend topic column").findViewById(R.id.tv_sub));
        AppHost.run(Duration.ofSeconds(2));
        // A new My subscriptions screen, so the column it shows comes from what it loads.
        text = shown(AccountListsTest.build(TopicListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class)));
        assertTrue(text, text.contains("Weekend topic column"));

        // and in Mine's Following
        text = shown(FollowTest.openMyFollows());
        // The Following list opened from Mine must list the same column.
        assertTrue(text, text.contains("Weekend topic column"));
    }

    @Test
    public void moreTopicsListsTheColumnsOnceAfterTheScreenIsTurned() throws Exception {
        ActivityController<MoreTopicActivity> opened = Robolectric.buildActivity(MoreTopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreTopicActivity.class)).setup();
        // Three seconds for the columns to load before the screen is rebuilt.
        AppHost.run(Duration.ofSeconds(3));
        opened.recreate(); // the screen is built again, as a phone turned does
        AppHost.run(Duration.ofSeconds(3));
        String text = shown(opened.get());
        assertTrue(text, text.contains("Weekend topic column"));
        // Equal first and last positions mean the name shows once, so the rebuilt screen did not
        // list its columns a second time.
        assertEquals(text, text.indexOf("Weekend topic column"), text.lastIndexOf("Weekend topic column"));
    }

    @Test
    public void mySubscriptionsRebuiltFromTheirSavedStateShowOneList() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        ActivityController<TopicListActivity> mine = Robolectric.buildActivity(TopicListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class)).setup();
        AppHost.run(Duration.ofSeconds(2));
        mine.recreate();
        AppHost.run(Duration.ofSeconds(2));
        // One child in the container after the rebuild: the screen holds a single list.
        assertEquals(1, ((ViewGroup) mine.get().findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void aSignedInReaderWithoutSubscriptionsIsOfferedTheSuggestionsAndKeepsThemOnAReload() throws Exception {
        // The second stub reader, the one with no subscriptions that this test needs.
        signIn("13800000002", "654321");
        nextStarted();
        TopicListActivity mine = AccountListsTest.build(TopicListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class));
        String text = shown(mine);
        // The recommand_topic heading must show together with a suggested column.
        assertTrue(text, text.contains(mine.getString(R.string.recommand_topic)) && text.contains("Sample topic column"));

        // a profile change reloads the list; the reader still has none, so the suggestions stay
        ProfileActivity profile = open(ProfileActivity.class);
        // Opens the gender choice on the profile screen, a change that makes the subscriptions
        // list reload.
        tapWord(profile, "Gender");
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.list_items);
        // Clicks the dialog's first gender choice through the list's item click, using the view
        // its adapter makes for row 0.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        AppHost.run(Duration.ofSeconds(2));
        // Reads the earlier TopicListActivity again, not a rebuilt one, after the reload.
        text = shown(mine);
        assertTrue(text, text.contains(mine.getString(R.string.recommand_topic)) && text.contains("Sample topic column"));
    }

    @Test
    public void myIssuesShowTheReadersPostsAndComments() throws Exception {
        signIn("13800000002", "654321");
        nextStarted();
        MyIssueActivity mine = AccountListsTest.build(MyIssueActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyIssueActivity.class));
        String text = shown(mine);
        assertTrue(text, text.contains("Placeholder community post."));
        ((TabLayout) mine.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppHost.run(Duration.ofSeconds(2));
        text = shown(mine);
        assertTrue(text, text.contains("First comment on the community post."));
    }

    @Test
    public void aStoryDislikedWithAReasonLeavesTheRecommendedList() throws Exception {
        AppHost.bindLibraryServices();
        // Channel 2, "Local", is built by hand with the values its list screen reads from the
        // extra.
        cn.pelnevik.www.covermedia.data.entity.ChannelEntity local = new cn.pelnevik.www.covermedia.data.entity.ChannelEntity();
        local.setChannel_id(2);
        local.setChannel("Local");
        local.setType(14);
        SubChannelActivity list = AccountListsTest.build(SubChannelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubChannelActivity.class).putExtra("bundle_channel_entity", local));
        // imageView_delete on the story's card opens the popup of dislike reasons.
        CommunityPostTest.click(CommunityPostTest.card(list, "Sample local story").findViewById(R.id.imageView_delete));
        View popup = latestPopupContent();
        String text = CommunityPostTest.shown(popup);
        assertTrue(text, text.contains("Seen it") && text.contains("Poor quality"));
        // Picks the first item of the popup's reason list, the list that shows "Seen it", by
        // tapping its text view.
        CommunityPostTest.click(CommunityPostTest.recycler(popup, "Seen it").getChildAt(0).findViewById(R.id.text));
        CommunityPostTest.click(popup.findViewById(R.id.submit_btn));
        AppHost.run(Duration.ofSeconds(2));
        // After the submit, the same list screen, not a rebuilt one, no longer shows the story.
        assertTrue(shown(list), !shown(list).contains("Sample local story"));
    }

    static View latestPopupContent() {
        // The latest PopupWindow as Robolectric records it; getContentView below then fails with a
        // NullPointerException if no popup was shown.
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }
}
