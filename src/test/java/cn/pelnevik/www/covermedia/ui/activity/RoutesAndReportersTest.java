/*
 * Covers the Advise tab, screens reached through ARouter paths, and following a reporter. Most
 * tests share openPath, which navigates a Postcard from the application and waits briefly. It then
 * takes the started Intent, checks that it names the expected activity, builds that activity and
 * asserts that it stayed open. Helpers imported from AdviseTipsTest are used for the home screen,
 * its tip tab and the texts under a view. The follow test signs in first, and it builds the
 * reporter list twice from one Intent so that only the server's answer can differ.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static cn.pelnevik.www.covermedia.ui.activity.AdviseTipsTest.clueTab;
import static cn.pelnevik.www.covermedia.ui.activity.AdviseTipsTest.homeOnAdviseTab;
import static cn.pelnevik.www.covermedia.ui.activity.AdviseTipsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import cn.pelnevik.business.advise.data.AdvisePublishBaseInfo;
import cn.pelnevik.business.advise.ui.AdviseFragment;
import cn.pelnevik.business.advise.ui.AdviseSubFragment;
import cn.pelnevik.business.advise.ui.MyAdviseActivity;
import cn.pelnevik.business.advise.ui.NewsAdviseDetailActivity;
import cn.pelnevik.business.advise.ui.NewsAdviseRankActivity;
import cn.pelnevik.business.advise.ui.NewsClueActivity;
import cn.pelnevik.business.reporter.ui.ReporterCenterActivity;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.reporter.ReporterHomeActivity;

import com.aheading.news.langzhong.R;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** The Advise tab, the router's paths and following a reporter. */
public class RoutesAndReportersTest extends AccountTestBase {

    @Test
    public void adviseTabListsTheTipsOfTheData() throws Exception {
        // The tip text from the data and its author's name must both appear among the texts under
        // the tip tab's view.
        ContainerActivity home = homeOnAdviseTab();
        List<String> shown = texts(clueTab(home).getView());
        assertTrue(shown.toString(), shown.contains("Placeholder tip from a reader."));
        assertTrue(shown.toString(), shown.contains("Second Reader"));
    }

    /** Navigates as the app does and builds the screen the router started. */
    private static Activity openPath(com.alibaba.android.arouter.facade.Postcard card, Class<? extends Activity> screen)
            throws InterruptedException {
        card.navigation(RuntimeEnvironment.getApplication());
        AppHost.run(Duration.ofMillis(300)); // the interceptors run off the main thread
        Intent started = nextStarted();
        // The path is the failure message, so a mismatch names the route that went wrong.
        assertEquals(card.getPath(), screen.getName(), started.getComponent().getClassName());
        // The activity is built from the started Intent, so the extras set on the Postcard reach
        // it.
        Activity opened = Robolectric.buildActivity(screen, started).setup().get();
        AppHost.run(Duration.ofSeconds(1));
        // A screen that finishes itself during setup or in the second after it fails here,
        // reported by its path.
        assertFalse(card.getPath(), opened.isFinishing());
        return opened;
    }

    @Test
    public void eachRouterPathOpensItsScreen() throws Exception {
        AppHost.bindLibraryServices();
        // The cast holds because openPath has already checked the started class name.
        NewsClueActivity clue = (NewsClueActivity) openPath(ARouter.getInstance().build("/advise/new"), NewsClueActivity.class);
        // AdviseInterceptor fills in the default tip kind
        assertEquals(1, clue.publishInfo.getType());
        assertEquals("News tip", ((android.widget.TextView) clue.findViewById(R.id.txt_title)).getText().toString());
        openPath(ARouter.getInstance().build("/advise/my"), MyAdviseActivity.class);
        // The id extra travels on the Postcard into the Intent the activity is built from.
        NewsAdviseDetailActivity detail = (NewsAdviseDetailActivity) openPath(ARouter.getInstance().build("/advise/detail")
                .withLong("key_clue_id", 1L), NewsAdviseDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Placeholder tip from a reader."));
        ReporterHomeActivity reporter = (ReporterHomeActivity) openPath(ARouter.getInstance().build("/main/reporter_home")
                .withLong("EXTRA_REPORTER_ID", 1L), ReporterHomeActivity.class);
        // The reporter's name is expected cut to four characters followed by three dots.
        assertTrue(texts(reporter.getWindow().getDecorView()).contains("Samp..."));
        // The URL extra points at a page the server serves from its files folder.
        openPath(ARouter.getInstance().build("/main/active_container").withString("URL", server.baseUrl + "/files/pages/about.html"),
                NewActiveContainerActivity.class);

        // Paths that name fragments return an instance from navigation() and start nothing, so no
        // Intent is read for them.
        Object main = ARouter.getInstance().build("/advise/main").navigation();
        assertTrue(String.valueOf(main), main instanceof AdviseFragment);
        // withInt and withString become the fragment's arguments, which are checked through
        // getArguments for type 1.
        Object sub = ARouter.getInstance().build("/advise/sub").withInt("type", 1).withString("name", "Tips").navigation();
        assertTrue(String.valueOf(sub), sub instanceof AdviseSubFragment);
        assertEquals(1, ((AdviseSubFragment) sub).getArguments().getInt("type"));
    }

    @Test
    public void reporterThatDoesNotExistIsSaidSo() throws Exception {
        AppHost.bindLibraryServices();
        // Id 99 names a reporter that doesn't exist; the screen must still open and show the
        // not-found text instead of finishing.
        ReporterHomeActivity reporter = (ReporterHomeActivity) openPath(ARouter.getInstance().build("/main/reporter_home")
                .withLong("EXTRA_REPORTER_ID", 99L), ReporterHomeActivity.class);
        AppHost.run(Duration.ofSeconds(1));
        // The collected texts are the failure message, so a missing notice shows what was
        // displayed instead.
        assertTrue(texts(reporter.getWindow().getDecorView()).toString(),
                texts(reporter.getWindow().getDecorView()).contains("记者不存在"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void politicsRankEntryOpensTheRankingWhoseRuleLinkOpensTheActivityContainer() throws Exception {
        // the politics list's ranking entry (showType 1), tapped as a tip row is: AdviseSubFragment opens the ranking
        ContainerActivity home = homeOnAdviseTab();
        AppHost.tap(AdviseTipsTest.row(home.getWindow().getDecorView(), "Ranking of the departments that answer")
                .findViewById(R.id.clue_item_layout));
        Intent ranking = nextStarted();
        assertEquals(NewsAdviseRankActivity.class.getName(), ranking.getComponent().getClassName());
        // The ranking screen receives its base info as a Serializable extra; 2 is the type the
        // tapped politics entry must carry.
        AdvisePublishBaseInfo info = (AdvisePublishBaseInfo) ranking.getSerializableExtra("key_advise_base");
        assertEquals(2, info.getType());
        NewsAdviseRankActivity rank = Robolectric.buildActivity(NewsAdviseRankActivity.class, ranking).setup().get();
        AppHost.run(Duration.ofSeconds(1));
        click(rank, R.id.iv_advise_rule);
        AppHost.run(Duration.ofMillis(300));
        Intent started = nextStarted();
        assertEquals(NewActiveContainerActivity.class.getName(), started.getComponent().getClassName());
        // The rule image must pass the base info's rule URL on unchanged as the container's URL
        // extra.
        assertEquals(info.getRuleUrl(), started.getStringExtra("URL"));
    }

    @Test
    public void reporterIsFollowedFromTheReporterList() throws Exception {
        signIn("13800000001", "123456");
        // The Intent started by signing in is taken and not checked.
        nextStarted();
        // MyFansFollowFragment opens the list through ReporterCenterActivity.launch
        ReporterCenterActivity.launch(RuntimeEnvironment.getApplication());
        Intent intent = nextStarted();
        ReporterCenterActivity list = Robolectric.buildActivity(ReporterCenterActivity.class, intent).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        assertTrue(texts(list.getWindow().getDecorView()).contains("Sample Reporter"));
        ImageView follow = list.findViewById(R.id.img_status);
        // getCreatedFromResId tells which drawable resource the follow icon was made from, so the
        // icons can be compared without knowing the resources.
        int before = shadowOf(follow.getDrawable()).getCreatedFromResId();
        follow.performClick();
        AppHost.run(Duration.ofSeconds(2));
        assertEquals("关注成功", AdviseTipsTest.shownToast());
        int followed = shadowOf(((ImageView) list.findViewById(R.id.img_status)).getDrawable()).getCreatedFromResId();
        assertNotEquals(before, followed);

        // the server keeps it: the list opened again shows the reporter followed
        ReporterCenterActivity again = Robolectric.buildActivity(ReporterCenterActivity.class, intent).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        assertEquals(followed, shadowOf(((ImageView) again.findViewById(R.id.img_status)).getDrawable()).getCreatedFromResId());
    }
}
