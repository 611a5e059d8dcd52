/*
 * Exercises the home screen's and detail pages' news jobs against the shared server, mostly by
 * tapping real views and waiting with AppHost until the server's answer shows. openDetail builds
 * NewsDetailActivity from a plain row intent and waits for a sample desk name. favourites() reads
 * the texts of My favourites' favourites page, and tap() clicks the parent of each TextView whose
 * text matches. The comment, praise and favourites tests sign in first, and several pin the screen
 * size with @Config qualifiers. The video tests post CurrentVideoEvent and check that only the
 * matching row changes.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.CurrentVideoEvent;
import cn.pelnevik.www.covermedia.event.JumpToChannelEvent;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewSearchActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsFavouriteActivity;
import cn.pelnevik.www.covermedia.ui.activity.SetActivity;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.view.ChannelRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CommentDialog;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.ViewPager;
import cn.pelnevik.www.covermedia.util.DbManager;

import com.aheading.news.langzhong.R;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The news jobs: comment, praise, favourites, search, the channel editor, a video row and its praise, the jump to a home page. */
public class HomeChannelNewsTest extends HomeTestBase {
    @Test
    public void aCommentTypedInTheDetailShowsInItsCommentList() throws Exception {
        signIn();
        NewsDetailActivity detail = openDetail(104, "Sample text-only story");
        // left_control opens the comment dialog; the 500 ms lets it attach so that find() can see
        // CommentDialog among the fragments.
        detail.findViewById(R.id.left_control).performClick();
        AppHost.run(Duration.ofMillis(500));
        View input = find(detail.getSupportFragmentManager().getFragments(), CommentDialog.class).getView();
        ((EditText) input.findViewById(R.id.emotion_editText)).setText("First comment on the text story");
        input.findViewById(R.id.textView_send).performClick();

        CommentFragment comments = find(detail.getSupportFragmentManager().getFragments(), CommentFragment.class);
        // texts gathers the text of every view under the root into the given list; the poll ends
        // once the new comment is among them.
        AppHost.runUntil(() -> texts(comments.getView(), new ArrayList<>()).contains("First comment on the text story"),
                Duration.ofSeconds(5));
        assertTrue(texts(comments.getView(), new ArrayList<>()).toString(),
                texts(comments.getView(), new ArrayList<>()).contains("First comment on the text story"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPraiseTappedInTheDetailIsCountedByTheServer() throws Exception {
        signIn();
        NewsDetailActivity detail = openDetail(104, "Sample text-only story");
        // the short story's praise row shows under it without a scroll: the story's list takes the page
        assertTrue("a praise row on the page", AppHost.runUntil(() -> detail.findViewById(R.id.layout_thumb_circle) != null,
                Duration.ofSeconds(5)));
        AppHost.tap(detail.findViewById(R.id.layout_thumb_circle));
        TextView count = detail.findViewById(R.id.praise_tips_tv);
        // The count must read exactly "1", so the test expects story 104 to have had no praise
        // before this tap on this server.
        AppHost.runUntil(() -> "1".equals(count.getText().toString()), Duration.ofSeconds(5));
        assertEquals("1", count.getText().toString());

        // read again from the server: the praise was kept
        NewsDetailActivity again = openDetail(104, "Sample text-only story");
        // The reopened detail is scrolled to the kind-1003 row before the count is read, so the
        // row is bound.
        scrollToPraiseRow(again);
        assertEquals("1", ((TextView) again.findViewById(R.id.praise_tips_tv)).getText().toString());
    }

    /** The user scrolls the detail down to its praise row (kind 1003). */
    static void scrollToPraiseRow(NewsDetailActivity detail) throws Exception {
        GenericDetailFragment page = find(detail.getSupportFragmentManager().getFragments(), GenericDetailFragment.class);
        AppHost.runUntil(() -> page.adapter.indexOfKindPublic(1003) >= 0, Duration.ofSeconds(5));
        page.mNewsDetailListView.scrollToPosition(page.adapter.indexOfKindPublic(1003));
        AppHost.runUntil(() -> detail.findViewById(R.id.layout_thumb_circle) != null, Duration.ofSeconds(2));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCollectedStoryIsKeptInFavourites() throws Exception {
        signIn();
        NewsDetailActivity detail = openDetail(102, "Sample local story");
        AppHost.tap(detail.findViewById(R.id.collect_control));
        AppHost.run(Duration.ofSeconds(2));
        List<String> kept = favourites();
        assertTrue(kept.toString(), kept.contains("Sample local story"));

        // opened again, the story's bar knows it is collected: a tap removes it
        AppHost.tap(openDetail(102, "Sample local story").findViewById(R.id.collect_control));
        AppHost.run(Duration.ofSeconds(2));
        // favourites() ends its wait early only when the story shows. When the story has been
        // removed, it waits the full three seconds before this check.
        kept = favourites();
        assertFalse(kept.toString(), kept.contains("Sample local story"));
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void loggingOutForgetsTheFavouritesKeptOnTheDevice() throws Exception {
        signIn();
        AppHost.tap(openDetail(102, "Sample local story").findViewById(R.id.collect_control));
        AppHost.run(Duration.ofSeconds(2));
        assertTrue(favourites().contains("Sample local story"));

        // A fresh settings screen is built only to tap its logout button.
        AppHost.tap(Robolectric.buildActivity(SetActivity.class).setup().get().findViewById(R.id.button_logout));
        // the next reader of this device must not be shown them from the device's cache
        AppHost.runUntil(() -> DbManager.getInstance().getNewsFrom3().isEmpty(), Duration.ofSeconds(3));
        assertTrue(DbManager.getInstance().getNewsFrom3().isEmpty());
    }

    /** What My favourites lists, once it shows the sample story or after a few seconds. */
    private static List<String> favourites() throws Exception {
        NewsFavouriteActivity favourites = Robolectric.buildActivity(NewsFavouriteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsFavouriteActivity.class)).setup().get();
        // the favourites tab, not the reading history next to it
        NewsFavouriteFragment kept = find(favourites.getSupportFragmentManager().getFragments(), NewsFavouriteFragment.class);
        // The wait ends when the story shows or after three seconds; the texts are returned either
        // way.
        AppHost.runUntil(() -> texts(kept.getView(), new ArrayList<>()).contains("Sample local story"), Duration.ofSeconds(3));
        return texts(kept.getView(), new ArrayList<>());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theTabTappedInFavouritesIsTheOneMarkedSelected() throws Exception {
        NewsFavouriteActivity favourites = Robolectric.buildActivity(NewsFavouriteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsFavouriteActivity.class)).setup().get();
        AppHost.run(Duration.ofMillis(500));
        TabLayout tabs = favourites.findViewById(R.id.tab_bar);
        // After tab 1 is tapped, its label must take the selected color and tab 0's label the
        // unselected color.
        AppHost.tap(tabs.getTabAt(1).view);
        TextView kept = tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_name);
        TextView history = tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_name);
        assertEquals("History", history.getText().toString());
        assertEquals(favourites.getColor(R.color.history_tab_selected_color), history.getCurrentTextColor());
        assertEquals(favourites.getColor(R.color.history_tab_unselected_color), kept.getCurrentTextColor());
    }

    @Test
    public void searchFromTheHomeBoxFindsStoriesAndSaysWhenNothingMatches() throws Exception {
        ContainerActivity home = openHome();
        home.findViewById(R.id.box_search).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class, opened).setup().get();
        EditText keywords = search.findViewById(R.id.et_keywords);
        // the screen opens on the history, which the hot words' answer shows again whenever it comes
        AppHost.runUntil(() -> shows(search, "1.  sample"), Duration.ofSeconds(15));

        keywords.setText("headline");
        search.findViewById(R.id.btn_search).performClick();
        AppHost.runUntil(() -> shows(search, "Sample headline with one image"), Duration.ofSeconds(15));
        assertTrue(texts(search.getWindow().getDecorView(), new ArrayList<>()).toString(),
                shows(search, "Sample headline with one image"));
        // The "headline" search must leave out the local story, whose title lacks the word.
        assertFalse(shows(search, "Sample local story"));

        keywords.setText("zebra");
        search.findViewById(R.id.btn_search).performClick();
        TextView nothing = search.findViewById(R.id.empty_textview);
        AppHost.runUntil(() -> nothing.isShown(), Duration.ofSeconds(15));
        assertTrue(nothing.isShown());
        // Runs of whitespace are collapsed, so a line break or double space in the message still
        // compares as "No results for zebra".
        assertEquals("No results for zebra", nothing.getText().toString().replaceAll("\\s+", " "));
    }

    @Test
    public void aChannelRemovedInTheEditorIsSavedAndLeavesTheTabs() throws Exception {
        // (Live, so that the other tests of this class keep Headlines and Local on the same server;
        // signed out, the app saves the list by the device's id)
        ContainerActivity home = openHome();
        home.findViewById(R.id.imageView_plus).performClick();
        // The grid is looked up from the toolbar's root view, so the search covers the whole
        // window that holds the toolbar.
        RecyclerView grid = home.findViewById(R.id.layout_tool_bar).getRootView().findViewById(R.id.recyclerView);
        AppHost.runUntil(() -> texts(grid, new ArrayList<>()).contains("Live"), Duration.ofSeconds(5));
        // the edit mode a finished long-press drag turns on (ChannelSetView's touch callback)
        ((ChannelRecyclerAdapter) grid.getAdapter()).setEditMode(true);
        AppHost.run(Duration.ofMillis(300));
        tap(grid, "Live");
        AppHost.run(Duration.ofSeconds(1));
        // Clicking label_subscribed_edit ends editing. The tabs must then drop Live and still show
        // Headlines.
        grid.findViewById(R.id.label_subscribed_edit).performClick();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        AppHost.runUntil(() -> !tabTexts(tabs).contains("Live"), Duration.ofSeconds(5));
        assertTrue(tabTexts(tabs), tabTexts(tabs).contains("Headlines") && !tabTexts(tabs).contains("Live"));
    }

    @Test
    public void aVideoRowOpensTheVideoPageOfTheDetail() throws Exception {
        ContainerActivity home = openHome();
        NewsListFragment page = find(home.getSupportFragmentManager().getFragments(), NewsListFragment.class);
        RecyclerView rows = page.superRecyclerView.getRecyclerView();
        // position is negative until row 103 is in the page's adapter.
        AppHost.runUntil(() -> HomeChannelTabsTest.position(page, 103) >= 0, Duration.ofSeconds(5));
        int row = HomeChannelTabsTest.position(page, 103);
        rows.scrollToPosition(row);
        AppHost.run(Duration.ofMillis(300));
        // findViewHolderForAdapterPosition is null if the 300 ms did not lay the row out, and then
        // this click throws.
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();

        Intent opened = shadowOf(home).getNextStartedActivity();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, opened).setup().get();
        // flag 4 picks the video page, which gets the video's detail with its stream
        VideoDetailFragment video = find(detail.getSupportFragmentManager().getFragments(), VideoDetailFragment.class);
        // newsDetail stays null until the video's detail answer arrives.
        AppHost.runUntil(() -> video.newsDetail != null, Duration.ofSeconds(5));
        assertEquals(103, video.newsDetail.news_id);
        assertTrue(video.newsDetail.video_url, video.newsDetail.video_url.endsWith("/files/sample.m3u8"));
    }

    @Test
    public void aPraiseOfOneVideoChangesOnlyThatVideosRow() throws Exception {
        ContainerActivity home = openHome();
        NewsListFragment page = find(home.getSupportFragmentManager().getFragments(), NewsListFragment.class);
        AppHost.runUntil(() -> HomeChannelTabsTest.position(page, 103) >= 0, Duration.ofSeconds(5));
        // The row is taken from the adapter itself, so the event must change this very object.
        NewsListItemEntity video = page.adapter.getDataList().get(HomeChannelTabsTest.position(page, 103));
        // The extra row for story 2004 keeps its default praise state, which the assert below
        // expects to be unpraised with count 0.
        NewsListItemEntity other = videoRow(2004);
        page.adapter.getDataList().add(other);
        int likes = video.getPraise_count();
        // The assertions follow the post with no wait, so the test relies on the page handling the
        // event during post.
        EventBus.getDefault().post(new CurrentVideoEvent(8, 103, -1001));
        assertTrue(video.is_praise());
        assertEquals(likes + 1, video.getPraise_count());
        assertFalse("another video's row is left as it was", other.is_praise() || other.getPraise_count() != 0);

        // the grid page takes the same event
        NewsGridFragment grid = new NewsGridFragment();
        // The grid fragment is never attached; its adapter is set by hand and its handler is
        // called directly.
        grid.adapter = new NewsListRecyclerAdapter(new SuperRecyclerView(home), null);
        NewsListItemEntity gridVideo = videoRow(103);
        NewsListItemEntity gridOther = videoRow(2004);
        // The other video is added first and 103 second, so the handler must match the row by id,
        // not by position.
        grid.adapter.getList().add(gridOther);
        grid.adapter.getList().add(gridVideo);
        grid.onEventMainThread(new CurrentVideoEvent(8, 103, -1001));
        assertTrue(gridVideo.is_praise() && gridVideo.getPraise_count() == 1);
        assertFalse(gridOther.is_praise() || gridOther.getPraise_count() != 0);
    }

    static NewsListItemEntity videoRow(long newsId) {
        NewsListItemEntity row = new NewsListItemEntity();
        row.setNews_id(newsId);
        // Flag 4 is the video flag the detail test above relies on; the praise fields keep their
        // defaults.
        row.setFlag(4);
        return row;
    }

    @Test
    public void aJumpToAFarPageSkipsTheSlideAnimation() throws Exception {
        ContainerActivity home = openHome();
        ViewPager pages = home.findViewById(R.id.home_viewPager);
        JumpToChannelEvent jump = new JumpToChannelEvent();
        jump.index = 2;
        EventBus.getDefault().post(jump);
        // two pages away: no smooth scroll, the page is in place at once
        assertEquals(2, pages.getCurrentItem());
        assertEquals(2 * pages.getWidth(), pages.getScrollX());
    }

    static void tap(View root, String text) {
        // The whole text must match. The parent is clicked, not the label, and the search goes on
        // through every child, so each matching label's parent is clicked.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            ((View) root.getParent()).performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tap(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** The detail screen with the intent NewsActionHelper builds for a plain news row, once its content has arrived. */
    static NewsDetailActivity openDetail(long newsId, String title) throws Exception {
        AppHost.bindLibraryServices();
        NewsListItemEntity row = new NewsListItemEntity();
        row.setNews_id(newsId);
        row.setNews_title(title);
        // The row travels in the "data" extra with only its id and title set.
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("data", row);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, opened).setup().get();
        // The wait ends at either desk name or after five seconds; the activity is returned in
        // both cases.
        AppHost.runUntil(() -> shows(detail, "Sample Desk") || shows(detail, "Local Desk"), Duration.ofSeconds(5));
        return detail;
    }

}
