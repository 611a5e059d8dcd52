/*
 * Drives the video detail's comment pop-up and the live broadcast's catch-up list against the
 * server's data. openVideoCommentsPage builds VideoDetailActivity for video 103 with an intent
 * that opens the pop-up by itself. showsTheVideoComments then waits until the fragment tagged
 * "video_comment" shows text containing "sample video". Tests post, delete and reply through the
 * pop-up's SuperEditText and the rows commentRow finds. Others check that the pop-up leaves the
 * default EventBus when closed with the back key, that it returns after the page is recreated, and
 * that a chosen catch-up point seeks the LiveVideoView's player. Every test calls
 * AppHost.bindLibraryServices before opening a page, and the tests that post or reply sign in
 * first.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import cn.pelnevik.lib.views.comment.SuperEditText;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.VideoEntity;
import cn.pelnevik.www.covermedia.ui.view.VideoDetailCommentPopupWindow;

import com.aheading.news.langzhong.R;

import android.app.Dialog;
import android.widget.ListView;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.LiveVideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The video detail's comment pop-up and the live catch-up points (stubs/server/data.json). */
public class VideoAndLivePopupsTest extends AccountTestBase {

    /** The video page as a news list's comment icon opens it (NewsListRecyclerAdapter): with its comment pop-up. */
    private static VideoDetailActivity openVideoComments() throws InterruptedException {
        // Drops the controller and keeps only the activity, so callers of this method cannot
        // recreate the page; the recreate test uses openVideoCommentsPage instead.
        return openVideoCommentsPage().get();
    }

    private static ActivityController<VideoDetailActivity> openVideoCommentsPage() throws InterruptedException {
        // The trailing true is what makes the page open its comment pop-up without a tap, which
        // the first test asserts.
        ActivityController<VideoDetailActivity> page = Robolectric.buildActivity(VideoDetailActivity.class, VideoDetailActivity.buildIntentWithDialog(
                RuntimeEnvironment.getApplication(), new VideoEntity(103, 42), new DetailFromWhereEntity(1), true)).setup();
        // Waits for the comments before handing the page back, so callers can read the pop-up's
        // view at once.
        showsTheVideoComments(page.get());
        return page;
    }

    private static boolean showsTheVideoComments(VideoDetailActivity detail) throws InterruptedException {
        // The three conditions run in order, so a missing fragment or view stops the check before
        // Screens.shown reads it. The fragment is looked up again on each poll, because it may not
        // exist yet or may have been rebuilt. The result is runUntil's, which the recreate test
        // asserts.
        return AppHost.runUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("video_comment") != null
                && detail.getSupportFragmentManager().findFragmentByTag("video_comment").getView() != null
                && Screens.shown(detail.getSupportFragmentManager().findFragmentByTag("video_comment").getView()).contains("sample video"),
                Duration.ofSeconds(5));
    }

    /** The pop-up's comment row that shows the text (null when none does). */
    private static View commentRow(View shown, String text) {
        // Only the RecyclerView's attached children are searched, so a comment scrolled out of
        // view counts as absent. That is why the delete test scrolls to the top and runs frames
        // before calling this. contentEquals compares the text whatever CharSequence type
        // contentOf returns.
        RecyclerView list = CommentPageTestBase.firstOfType(shown, RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.contentEquals(CommentPageTestBase.contentOf(list.getChildAt(i)))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theVideoCommentPopupListsTheCommentsAndShowsOneTyped() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        AppHost.bindLibraryServices();
        VideoDetailActivity detail = openVideoComments();
        VideoDetailCommentPopupWindow popup = (VideoDetailCommentPopupWindow) detail.getSupportFragmentManager().findFragmentByTag("video_comment");
        assertNotNull("the comment pop-up opens by itself", popup);
        View shown = popup.getView();
        // The whole shown text is the failure message, so a failing run prints what the pop-up
        // actually held.
        assertTrue(Screens.shown(shown), Screens.shown(shown).contains("First comment on the sample video."));

        shown.findViewById(R.id.edit_text_mask).performClick();
        SuperEditText input = CommentPageTestBase.firstOfType(shown, SuperEditText.class);
        // The text goes into the inner EmotionEditText and is sent with the send view; the two
        // seconds that follow let the post reach the server and the list refresh.
        input.getEmotionEditText().append("Great footage");
        input.getTextViewSend().performClick();
        AppHost.run(Duration.ofSeconds(2));
        assertTrue(Screens.shown(shown), Screens.shown(shown).contains("Great footage"));

        // Finishing and reopening builds a fresh page that loads its comments from the server
        // again, so finding the text there shows it was stored and not only added on screen.
        detail.finish();
        VideoDetailActivity again = openVideoComments();
        assertTrue("the server keeps it", Screens.shown(again.getSupportFragmentManager().findFragmentByTag("video_comment").getView()).contains("Great footage"));
    }

    @Test
    public void deletingOnesCommentInTheVideoCommentPopupKeepsTheOtherCommentsShown() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        AppHost.bindLibraryServices();
        VideoDetailActivity detail = openVideoComments();
        View shown = detail.getSupportFragmentManager().findFragmentByTag("video_comment").getView();
        SuperEditText input = CommentPageTestBase.firstOfType(shown, SuperEditText.class);
        AppHost.tap(input.getEmotionEditText()); // the input bar stands below the comments
        input.getEmotionEditText().append("Lovely colours");
        AppHost.tap(input.getTextViewSend());
        AppHost.run(Duration.ofSeconds(2));
        // The new comment sits at the top of the list; scrolling to position 0 and running frames
        // attaches its row so commentRow can find it.
        CommentPageTestBase.firstOfType(shown, RecyclerView.class).scrollToPosition(0); // up to the new comment on top
        AppHost.runFrames(shown);
        View own = commentRow(shown, "Lovely colours");
        assertNotNull(Screens.shown(shown), own);

        // Deleting asks for confirmation in a dialog, and button_confirm on the latest dialog
        // accepts it.
        AppHost.tap(own.findViewById(R.id.delete));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm));
        AppHost.run(Duration.ofSeconds(1));

        // The deleted row must be gone while the seeded comment still shows, so the delete removed
        // one row rather than emptying the list.
        assertNull(Screens.shown(shown), commentRow(shown, "Lovely colours"));
        assertTrue(Screens.shown(shown), Screens.shown(shown).contains("First comment on the sample video."));
    }

    @Test
    public void theVideoCommentPopupClosedWithTheBackKeyNoLongerTakesCommentEvents() throws Exception {
        AppHost.bindLibraryServices();
        VideoDetailActivity detail = openVideoComments();
        VideoDetailCommentPopupWindow popup = (VideoDetailCommentPopupWindow) detail.getSupportFragmentManager().findFragmentByTag("video_comment");
        // While open, the pop-up is registered on the default EventBus for comment events.
        assertTrue(EventBus.getDefault().isRegistered(popup));

        View window = popup.getDialog().getWindow().getDecorView();
        // The back key is sent as a down and up pair to the dialog window's decor view, the order
        // in which a key press arrives.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.run(Duration.ofSeconds(1));

        assertNull("the pop-up is closed", detail.getSupportFragmentManager().findFragmentByTag("video_comment"));
        // Besides leaving the fragment manager, the closed pop-up must unregister, or it would
        // keep receiving comment events.
        assertFalse("the closed pop-up is let go", EventBus.getDefault().isRegistered(popup));
    }

    @Test
    public void theVideoCommentPopupRebuiltWithItsPageShowsTheVideosCommentsAndRepliesToOne() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        AppHost.bindLibraryServices();
        ActivityController<VideoDetailActivity> page = openVideoCommentsPage();

        // ActivityController.recreate destroys the activity and builds a new one from its saved
        // state; page.get() now returns the new instance.
        page.recreate(); // as after the system let the app go in the background
        // Here the result of showsTheVideoComments is asserted, since the rebuilt pop-up may fail
        // to come back.
        assertTrue(Screens.shown(page.get().getWindow().getDecorView()), showsTheVideoComments(page.get()));
        View shown = page.get().getSupportFragmentManager().findFragmentByTag("video_comment").getView();
        // Tapping a comment row makes the input a reply to that comment, so the hint changes to
        // the reply prefix followed by the comment author's name and a colon.
        AppHost.tap(commentRow(shown, "First comment on the sample video."));
        SuperEditText input = CommentPageTestBase.firstOfType(shown, SuperEditText.class);
        assertEquals("回复Second Reader:", String.valueOf(input.getEmotionEditText().getHint()));
    }

    @Test
    public void theVideoCommentPopupShowsTheVideosPictureBehindTheComments() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        AppHost.bindLibraryServices();
        VideoDetailActivity detail = openVideoComments();
        View shown = detail.getSupportFragmentManager().findFragmentByTag("video_comment").getView();
        // The extra two seconds let the loaded video's details and picture arrive after the pop-up
        // first shows.
        AppHost.run(Duration.ofSeconds(2));
        // the loaded video's picture (files/placeholder.png, blurred): the link that opened the page has none
        Drawable behind = ((ImageView) shown.findViewById(R.id.bg_img)).getDrawable();
        // A BitmapDrawable shows that a decoded image was set behind the comments; otherwise the
        // message prints whatever drawable is there.
        assertTrue(String.valueOf(behind), behind instanceof BitmapDrawable);
    }

    @Test
    public void aCatchUpPointChosenInTheLiveBackPopupMovesTheBroadcastThere() throws Exception {
        AppHost.bindLibraryServices();
        NewsListItemEntity row = new NewsListItemEntity();
        row.setNews_id(108);
        row.setFlag(24);
        row.setNews_title("Sample broadcast replay");
        // The row carries news_id 108 and flag 24, and openDetail starts NewsDetailActivity for
        // it; the detail page is taken from what was started.
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), row, new DetailFromWhereEntity(1));
        NewsDetailActivity detail = Screens.openStarted(NewsDetailActivity.class);
        AppHost.run(Duration.ofSeconds(2));
        // The LiveVideoView is found before the dialog opens so its player can be checked after a
        // point is chosen.
        LiveVideoView video = CommentPageTestBase.firstOfType(detail.getWindow().getDecorView(), LiveVideoView.class);

        detail.findViewById(R.id.bottom_bar).findViewById(R.id.time_point).performClick();
        // time_point in the bottom bar opens the catch-up points in a dialog, and
        // ShadowDialog.getLatestDialog returns the most recently shown one.
        Dialog points = ShadowDialog.getLatestDialog();
        assertTrue("the catch-up points show", points != null && points.isShowing());
        ListView list = points.findViewById(R.id.live_back_list);
        assertEquals(3, list.getAdapter().getCount());
        // getView(2, null, list) asks the adapter for the third row directly, without layout, and
        // clicking that view chooses the point.
        View press = list.getAdapter().getView(2, null, list);
        assertTrue(Screens.shown(press), Screens.shown(press).contains("Questions from the press"));
        press.performClick();
        AppHost.run(Duration.ofMillis(300));

        assertNotNull("the broadcast is loaded", video.videoPlayer);
        // The third point moves the broadcast to 300 000 ms, five minutes in; 300 ms of running is
        // enough for the seek.
        assertEquals(300_000L, video.videoPlayer.getPosition());
    }
}
