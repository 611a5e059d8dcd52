package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The video detail's comment pop-up and the live catch-up points (stubs/server/data.json). */
public class VideoAndLivePopupsTest extends AccountTestBase {

    /** The video page as a news list's comment icon opens it (NewsListRecyclerAdapter): with its comment pop-up. */
    private static VideoDetailActivity openVideoComments() throws InterruptedException {
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, VideoDetailActivity.buildIntentWithDialog(
                RuntimeEnvironment.getApplication(), new VideoEntity(103, 42), new DetailFromWhereEntity(1), true)).setup().get();
        AppHost.runUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("video_comment") != null
                && Screens.shown(detail.getSupportFragmentManager().findFragmentByTag("video_comment").getView()).contains("sample video"),
                Duration.ofSeconds(5));
        return detail;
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
        assertTrue(Screens.shown(shown), Screens.shown(shown).contains("First comment on the sample video."));

        shown.findViewById(R.id.edit_text_mask).performClick();
        SuperEditText input = CommentPageTestBase.firstOfType(shown, SuperEditText.class);
        input.getEmotionEditText().append("Great footage");
        input.getTextViewSend().performClick();
        AppHost.run(Duration.ofSeconds(2));
        assertTrue(Screens.shown(shown), Screens.shown(shown).contains("Great footage"));

        detail.finish();
        VideoDetailActivity again = openVideoComments();
        assertTrue("the server keeps it", Screens.shown(again.getSupportFragmentManager().findFragmentByTag("video_comment").getView()).contains("Great footage"));
    }

    @Test
    public void theVideoCommentPopupShowsTheVideosPictureBehindTheComments() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        AppHost.bindLibraryServices();
        VideoDetailActivity detail = openVideoComments();
        View shown = detail.getSupportFragmentManager().findFragmentByTag("video_comment").getView();
        AppHost.run(Duration.ofSeconds(2));
        // the loaded video's picture (files/placeholder.png, blurred): the link that opened the page has none
        Drawable behind = ((ImageView) shown.findViewById(R.id.bg_img)).getDrawable();
        assertTrue(String.valueOf(behind), behind instanceof BitmapDrawable);
    }

    @Test
    public void aCatchUpPointChosenInTheLiveBackPopupMovesTheBroadcastThere() throws Exception {
        AppHost.bindLibraryServices();
        NewsListItemEntity row = new NewsListItemEntity();
        row.setNews_id(108);
        row.setFlag(24);
        row.setNews_title("Sample broadcast replay");
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), row, new DetailFromWhereEntity(1));
        NewsDetailActivity detail = Screens.openStarted(NewsDetailActivity.class);
        AppHost.run(Duration.ofSeconds(2));
        LiveVideoView video = CommentPageTestBase.firstOfType(detail.getWindow().getDecorView(), LiveVideoView.class);

        detail.findViewById(R.id.bottom_bar).findViewById(R.id.time_point).performClick();
        Dialog points = ShadowDialog.getLatestDialog();
        assertTrue("the catch-up points show", points != null && points.isShowing());
        ListView list = points.findViewById(R.id.live_back_list);
        assertEquals(3, list.getAdapter().getCount());
        View press = list.getAdapter().getView(2, null, list);
        assertTrue(Screens.shown(press), Screens.shown(press).contains("Questions from the press"));
        press.performClick();
        AppHost.run(Duration.ofMillis(300));

        assertNotNull("the broadcast is loaded", video.videoPlayer);
        assertEquals(300_000L, video.videoPlayer.getPosition());
    }
}
