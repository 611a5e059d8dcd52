/*
 * Opens NewsDetailActivity for stories of several flags and checks that each one builds its own
 * detail fragment and content: gallery, medical, assistant, video, external and a pushed partner
 * story. open() takes the path of a list tap through NewsActionHelper.openDetail, after resetting
 * the helper's last-open time, and builds the activity from the intent it started. body() finds
 * the GenericDetailFragment, scrolls to its kind-1002 row and returns the CoverWebView inside it.
 * follow() hands an address to that view's client and returns the next intent started. The After
 * hook adds two seconds of app time at the end of each test.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import cn.pelnevik.business.common.gallery.ui.ImageGalleryActivity;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.activity.SetActivity;
import cn.pelnevik.www.covermedia.ui.activity.WebViewActivity;
import cn.pelnevik.www.covermedia.ui.activity.WikiActivity;
import cn.pelnevik.www.covermedia.ui.widget.coverwebview.CoverWebView;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

/** The detail pages NewsDetailActivity picks by the story's flag, each opened as the app opens it (stubs/server/data.json, stories 310-314 and the video story 103). */
public class DetailPageKindsTest extends HomeTestBase {
    /** The page's image downloads bind the downloader's service from their own thread: let them land in this test. */
    @org.junit.After
    public void settle() throws Exception {
        // JUnit runs this after every test, including one that failed, so background work never
        // spills into the next test.
        AppHost.run(Duration.ofSeconds(2));
    }

    @Test
    public void aGalleryStoryShowsItsImagesWithTheirCaptions() throws Exception {
        // With story 310 and flag 3 the activity must hold a GalleryDetailFragment, which the
        // lookup below expects.
        NewsDetailActivity detail = open(310, 3);
        GalleryDetailFragment page = find(detail.getSupportFragmentManager().getFragments(), GalleryDetailFragment.class);
        TextView caption = page.getView().findViewById(R.id.text);
        // The caption reads "Bridge at dawn" only once the first image's data has arrived, so the
        // test waits for it.
        AppHost.runUntil(() -> "Bridge at dawn".equals(caption.getText().toString()), Duration.ofSeconds(5));
        assertEquals("Sample photo gallery", ((TextView) page.getView().findViewById(R.id.title)).getText().toString());
        assertEquals("Bridge at dawn", caption.getText().toString());
        assertEquals(2, page.mViewPager.getAdapter().getCount());

        // Moving to index 1 of the 2 pages must replace the caption; the 500 ms lets the
        // page-change handling run.
        page.mViewPager.setCurrentItem(1);
        AppHost.run(Duration.ofMillis(500));
        assertEquals("Market at noon", caption.getText().toString());
    }

    @Test
    public void aMedicalStoryShowsItsBodyAndTheBookingBlock() throws Exception {
        NewsDetailActivity detail = open(311, 17);
        MedicalDetailFragment page = find(detail.getSupportFragmentManager().getFragments(), MedicalDetailFragment.class);
        // indexOfKindPublic is negative until the adapter holds a row of that kind, so ">= 0"
        // means the row has arrived.
        AppHost.runUntil(() -> page.adapter.indexOfKindPublic(1012) >= 0, Duration.ofSeconds(5));
        assertTrue(shows(detail, "Sample clinic booking"));
        assertTrue("the booking block", page.adapter.indexOfKindPublic(1012) >= 0);
    }

    @Test
    public void aMedicalStoryShowsItsBriefUnderTheTitle() throws Exception {
        NewsDetailActivity detail = open(311, 17);
        MedicalDetailFragment page = find(detail.getSupportFragmentManager().getFragments(), MedicalDetailFragment.class);
        AppHost.runUntil(() -> page.adapter.indexOfKindPublic(1012) >= 0, Duration.ofSeconds(5));
        // The extra second after the kind-1012 row arrives lets the remaining rows bind; the
        // failure message dumps every text in the list.
        AppHost.run(Duration.ofSeconds(1));
        assertTrue(texts(page.mNewsDetailListView, new ArrayList<>()).toString(), shows(detail, "Open every weekday."));
    }

    @Test
    public void anImageTappedInTheStoryBodyOpensTheGalleryAtThatImage() throws Exception {
        NewsDetailActivity detail = open(311, 17);
        CoverWebView body = body(detail);
        // the page's script calls this when the reader taps the first <img>
        ((CoverWebView.ImageJavascriptInterface) shadowOf(body).getJavascriptInterface("imagelistener")).openImage("0");

        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), opened.getComponent().getClassName());
        // The -1 default tells a missing extra apart from position 0.
        assertEquals(0, opened.getIntExtra("POS", -1));
        assertTrue(opened.getStringArrayExtra("DATA")[0].contains("/files/banner.png"));
    }

    @Test
    public void linksInTheStoryBodyOpenTheScreenTheirSchemeNames() throws Exception {
        NewsDetailActivity detail = open(311, 17);
        CoverWebView body = body(detail);
        assertEquals(NewActiveContainerActivity.class.getName(), follow(detail, body, server.baseUrl + "files/pages/about.html").getComponent().getClassName());
        Intent wiki = follow(detail, body, "wiki://Bridge");
        assertEquals(WikiActivity.class.getName(), wiki.getComponent().getClassName());
        assertEquals("Bridge", wiki.getStringExtra("URL"));
        Intent inApp = follow(detail, body, "activity://" + server.baseUrl + "files/pages/pact.html");
        assertEquals(WebViewActivity.class.getName(), inApp.getComponent().getClassName());
        assertEquals(server.baseUrl + "files/pages/pact.html", inApp.getStringExtra("URL"));
    }

    @Test
    public void theTextSizeSettingEnlargesTheOpenStory() throws Exception {
        NewsDetailActivity detail = open(311, 17);
        assertEquals(WebSettings.TextSize.NORMAL, body(detail).getSettings().getTextSize());

        // The settings screen is built while the detail stays open, so the size change must reach
        // the web view of the story that is already open, moving it from NORMAL to LARGER.
        SetActivity settings = Robolectric.buildActivity(SetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetActivity.class)).setup().get();
        settings.findViewById(R.id.tv_large).performClick();
        AppHost.run(Duration.ofSeconds(1));
        assertEquals(WebSettings.TextSize.LARGER, body(detail).getSettings().getTextSize());
    }

    @Test
    public void anAssistantStoryShowsItsTopImageAndBodyWithoutComments() throws Exception {
        NewsDetailActivity detail = open(312, 10000);
        RobotDetailFragment page = find(detail.getSupportFragmentManager().getFragments(), RobotDetailFragment.class);
        AppHost.runUntil(() -> page.adapter.indexOfKindPublic(1002) >= 0, Duration.ofSeconds(5));
        assertTrue("the top image", page.adapter.indexOfKindPublic(1016) >= 0);
        // Scrolling to the kind-1000 row binds it, so its text becomes findable by shows().
        page.mNewsDetailListView.scrollToPosition(page.adapter.indexOfKindPublic(1000));
        AppHost.run(Duration.ofMillis(300));
        assertTrue(texts(page.mNewsDetailListView, new java.util.ArrayList<>()).toString(), shows(detail, "Sample assistant answer"));
        assertNull("no comment page", find(detail.getSupportFragmentManager().getFragments(), CommentFragment.class));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aVideoStoryShowsItsCommentsUnderThePlayerAndBackClosesIt() throws Exception {
        NewsDetailActivity detail = open(103, 4);
        // the device's web view finishes the story body, a row of the list under the player
        CoverWebView body = body(detail);
        // The call passes the address the body last loaded, as a finished load would.
        shadowOf(body).getWebViewClient().onPageFinished(body, shadowOf(body).getLastLoadedUrl());
        VideoDetailFragment page = find(detail.getSupportFragmentManager().getFragments(), VideoDetailFragment.class);
        AppHost.runUntil(() -> page.adapter.indexOfKindPublic(1007) >= 0, Duration.ofSeconds(5));
        int row = page.adapter.indexOfKindPublic(1007);
        page.mNewsDetailListView.scrollToPosition(row);
        AppHost.run(Duration.ofMillis(300));
        // If the row is still not laid out after the scroll, findViewHolderForAdapterPosition
        // returns null and this line throws.
        View comment = page.mNewsDetailListView.findViewHolderForAdapterPosition(row).itemView;
        assertTrue(texts(comment, new ArrayList<>()).toString(),
                texts(comment, new ArrayList<>()).contains("First comment on the sample video."));
        // getGlobalVisibleRect returns true only when some part of the view lies inside the
        // window.
        assertTrue("the comment is on the screen", comment.getGlobalVisibleRect(new Rect()));

        AppHost.tap(detail.findViewById(R.id.video_detail_back));
        assertTrue("Back closes the story", detail.isFinishing());
    }

    @Test
    public void anExternalStoryLoadsItsPageAddress() throws Exception {
        NewsDetailActivity detail = open(313, 14);
        ActiveExternalFragment page = find(detail.getSupportFragmentManager().getFragments(), ActiveExternalFragment.class);
        WebView web = page.getView().findViewById(R.id.webView);
        // The web view's last loaded address stays null until the page asks it to load something.
        AppHost.runUntil(() -> shadowOf(web).getLastLoadedUrl() != null, Duration.ofSeconds(5));
        assertEquals(server.baseUrl + "files/pages/about.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPartnerStoryFromAPushLoadsItsPageInTheBody() throws Exception {
        AppHost.bindLibraryServices();
        // the intent CoverMessageReceiver puts in the notification of a flag-10 story
        Intent pushed = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("FROM_PUSH_RECEIVER_DATA", "{\"detail_id\":314,\"flag\":10,\"title\":\"Sample partner story\"}")
                .putExtra("FROM_PUSH_RECEIVER", true);
        // The extra holds detail_id 314 and flag 10. Building the activity with setup() runs it
        // through creation to resume.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, pushed).setup().get();
        assertNotNull(find(detail.getSupportFragmentManager().getFragments(), NewsDetailFragment.class));
        CoverWebView body = body(detail);
        assertEquals(server.baseUrl + "files/pages/news.html", shadowOf(body).getLastLoadedUrl());
    }

    /** The detail screen NewsActionHelper starts for a list row of this story and flag. */
    static NewsDetailActivity open(long newsId, int flag) throws Exception {
        AppHost.bindLibraryServices();
        // A bare Activity plays the list screen, so the intent the helper starts can be read from
        // that activity's shadow.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        NewsListItemEntity row = new NewsListItemEntity();
        row.setNews_id(newsId);
        row.setFlag(flag);
        // the helper ignores a second open within a second; the app's clock restarts with each test, its statics stay
        java.lang.reflect.Field last = NewsActionHelper.class.getDeclaredField("lastDetailOpenTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        NewsActionHelper.openDetail(list, row, new DetailFromWhereEntity(1));
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, opened).setup().get();
        // Two seconds let the detail's first requests answer before the caller inspects the
        // screen.
        AppHost.run(Duration.ofSeconds(2));
        return detail;
    }

    /** The story body, scrolled into view. */
    public static CoverWebView body(NewsDetailActivity detail) throws Exception {
        GenericDetailFragment page = find(detail.getSupportFragmentManager().getFragments(), GenericDetailFragment.class);
        // Up to five seconds for the body row to exist, then a scroll to bind it. findViewById
        // then returns the first webview among the bound rows.
        AppHost.runUntil(() -> page.adapter.indexOfKindPublic(1002) >= 0, Duration.ofSeconds(5));
        page.mNewsDetailListView.scrollToPosition(page.adapter.indexOfKindPublic(1002));
        AppHost.runUntil(() -> page.mNewsDetailListView.findViewById(R.id.webview) != null, Duration.ofSeconds(2));
        return page.mNewsDetailListView.findViewById(R.id.webview);
    }

    /** What the body's client does when the reader taps a link to this address. */
    static Intent follow(Activity detail, CoverWebView body, String url) {
        // The client's return value is not used; only the intent started through the application
        // is checked.
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, url);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
