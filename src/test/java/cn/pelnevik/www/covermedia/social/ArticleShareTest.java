/*
 * Opens an article in NewsDetailActivity before each test and drives the title bar's "more" sheet
 * and the comment bar. The sheet's entries share, report, change the text size, disclose and
 * switch night mode. A share's outcome is set through the sdkstub.share.result system property
 * before its entry is tapped. The test subscribes to EventBus and counts ShareSuccessEvents in
 * done. Weibo, DingTalk and WeChat answer by starting an activity, so the test takes the next
 * started intent from the shadow application and delivers it to the page or to a built activity.
 */
package cn.pelnevik.www.covermedia.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.ListView;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.common.base.util.theme.NightModeUtils;
import cn.pelnevik.business.advise.ui.NewsClueActivity;
import cn.pelnevik.lib.common.utils.FileUtils2;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.share.PosterShareDialog;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.fragment.ApiTestBase;
import cn.pelnevik.www.covermedia.ui.fragment.DetailPageKindsTest;
import cn.pelnevik.www.covermedia.ui.fragment.HomeTestBase;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.ShareSuccessEvent;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;
import com.aheading.news.langzhong.ddshare.DDShareActivity;
import com.aheading.news.langzhong.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import java.time.Duration;

/**
 * An article shared from its "more" sheet to each platform; the platform's stand-in answers done,
 * cancel or fail (sdkstub.share.result). On done the app tells the pages waiting for it
 * (ShareSuccessEvent); cancel and fail show nothing. The sheet's report, text size and disclose entries.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleShareTest extends ApiTestBase {
    /**
     * Reassigned by each open call, so it always refers to the article opened last.
     */
    ActivityController<NewsDetailActivity> detail;
    /**
     * Counts the ShareSuccessEvents received. Tests that loop over platforms reset it to 0 per
     * platform.
     */
    int done;

    @AfterClass
    public static void clearResult() {
        // Cleared once after the class so the last result set here doesn't carry over into other
        // test classes.
        System.clearProperty("sdkstub.share.result");
    }

    /**
     * With EventBus's default thread mode the method runs on the posting thread, so done is
     * already updated when the post returns.
     */
    @Subscribe
    public void onShared(ShareSuccessEvent event) {
        done++;
    }

    @Before
    public void openArticle() throws Exception {
        // Registered before the article opens and unregistered after each test. Registering the
        // same subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
        open(105, "Sample headline with one image");
    }

    private void open(long id, String title) throws Exception {
        NewsListItemEntity story = new NewsListItemEntity();
        story.setNews_id(id);
        story.setFlag(0);
        story.setNews_title(title);
        // The story goes in the "data" extra, the way the detail page is opened with it here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("data", story);
        // setup takes the activity through create, start and resume. The two seconds that follow
        // let the article load.
        detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        AppHost.run(Duration.ofSeconds(2));
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** Taps "more" in the article's title bar, then the sheet's entry, with the platform set to answer as given. */
    private void share(int entry, String result) throws Exception {
        // The property is read when the share runs, so it has to be set before the tap.
        System.setProperty("sdkstub.share.result", result);
        more(entry);
    }

    /** Taps "more" in the article's title bar, then the sheet's entry. */
    private void more(int entry) throws Exception {
        detail.get().findViewById(R.id.img_item_right).performClick();
        // Idling the looper lets the sheet's popup show before it is looked up as the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(entry).performClick();
        // One second lets the share finish and its answer arrive before the caller checks done.
        AppHost.run(Duration.ofSeconds(1));
    }

    private static Intent nextStarted() {
        // Robolectric removes the intent from its queue as it returns it and gives null when none
        // is left. Each call therefore consumes one start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void qqAndQzone() throws Exception {
        // Per platform the trace runs done to 1, cancel leaves it at 1, fail leaves it at 1. So
        // only done fires the event.
        for (int entry : new int[]{R.id.share_qq, R.id.share_qzone}) {
            done = 0;
            share(entry, "done");
            assertEquals(1, done);
            share(entry, "cancel");
            share(entry, "fail");
            assertEquals(1, done);
        }
        // Null means no toast appeared anywhere in the test, so neither cancel nor fail told the
        // user anything.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weibo() throws Exception {
        // The Weibo app answers by starting the sharing screen again (single top) with its result.
        share(R.id.share_weibo, "done");
        // The result reaches the page through onNewIntent, as a single-top restart would deliver
        // it.
        detail.newIntent(nextStarted());
        assertEquals(1, done);
        share(R.id.share_weibo, "cancel");
        detail.newIntent(nextStarted());
        share(R.id.share_weibo, "fail");
        detail.newIntent(nextStarted());
        assertEquals(1, done);
        assertNull(ShadowToast.getTextOfLatestToast());
        // another story, text only, shares as well
        open(104, "Sample text-only story");
        share(R.id.share_weibo, "done");
        detail.newIntent(nextStarted());
        assertEquals(2, done);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // bitmaps as a device makes them: a decoded picture is immutable
    public void weiboWithAPictureAlreadyThumbnailSized() throws Exception {
        // The story's picture, as the app keeps it downloaded, is 150 by 150: the size of Weibo's thumbnail.
        String[] picture = new String[1];
        // The cached path is fetched off the main thread, and the test waits at most 5 s for that
        // thread to end before writing to the path.
        Thread fetch = new Thread(() -> picture[0] = ImageLoader.getInstance().getCachedFilePath(
                RuntimeEnvironment.getApplication(), server.baseUrl + "files/placeholder.png"));
        fetch.start();
        AppHost.runUntil(() -> !fetch.isAlive(), Duration.ofSeconds(5));
        // The cached file is overwritten with a 150×150 PNG, so the picture the sheet reads is
        // already thumbnail sized.
        try (FileOutputStream out = new FileOutputStream(picture[0])) {
            Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("sdkstub.share.result", "done");
        AppHost.tap(detail.get().findViewById(R.id.img_item_right));
        AppHost.run(Duration.ofSeconds(1)); // the sheet fetches the story's picture meanwhile
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.share_weibo).performClick();
        AppHost.run(Duration.ofSeconds(1));
        detail.newIntent(nextStarted());
        assertEquals(1, done);
    }

    @Test
    public void dingTalk() throws Exception {
        // DingTalk answers by starting <package>.ddshare.DDShareActivity with its result; only
        // a cancel is told to the user ("share cancelled").
        String[][] answers = {{"done", null}, {"cancel", "分享取消"}, {"fail", null}};
        for (String[] answer : answers) {
            // Resetting keeps an earlier iteration's toast from being read as the latest one.
            ShadowToast.reset();
            share(R.id.share_dingding, answer[0]);
            Intent started = nextStarted();
            assertEquals(DDShareActivity.class.getName(), started.getComponent().getClassName());
            // Building the app's DDShareActivity from the started intent is what processes
            // DingTalk's answer.
            Robolectric.buildActivity(DDShareActivity.class, started).setup();
            assertEquals(1, done);
            assertEquals(answer[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void weChatAndMoments() throws Exception {
        // Before WeChat is installed the share stops at a toast, and nothing is sent.
        share(R.id.share_wechat, "done");
        assertEquals("WeChat isn't installed", ShadowToast.getTextOfLatestToast());

        installWeChat();
        for (int entry : new int[]{R.id.share_wechat, R.id.share_circle}) {
            done = 0;
            // "-" matches no outcome. WeChat's answer comes from weChatAnswers and not from the
            // property.
            share(entry, "-");
            weChatAnswers(BaseResp.ErrCode.ERR_OK);
            assertEquals(1, done);
            share(entry, "-");
            weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
            share(entry, "-");
            weChatAnswers(BaseResp.ErrCode.ERR_SENT_FAILED);
            assertEquals(1, done);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theCommentBarsShareOpensTheShareMenu() throws Exception {
        // The comment bar's share opens ShareMenuDialog as a dialog, not the sheet's popup.
        AppHost.tap(detail.get().getCommentBar().findViewById(R.id.share));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareMenuDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void posterMadeFromTheArticleAndSharedToQq() throws Exception {
        share(R.id.share_post_share, "done");
        // The poster is drawn from the article before its dialog shows, hence the wait of up to 5
        // s.
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof PosterShareDialog
                && ShadowDialog.getLatestDialog().isShowing(), Duration.ofSeconds(5));
        PosterShareDialog dialog = (PosterShareDialog) ShadowDialog.getLatestDialog();
        Bitmap poster = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iv_poster_image)).getDrawable()).getBitmap();
        assertEquals(1080, poster.getWidth());

        // share1.png in the app's image folder is where the poster lands when it is sent. Its
        // width is decoded again after the QQ tap.
        File sent = new File(FileUtils2.getImageDir(RuntimeEnvironment.getApplication()), "share1.png");
        dialog.findViewById(R.id.share_qq).performClick();
        AppHost.run(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
        assertEquals(1080, BitmapFactory.decodeFile(sent.getPath()).getWidth());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void reportListsTheServersReasonsAndSendsThePickedOne() throws Exception {
        more(R.id.article_report);
        Dialog report = ShadowDialog.getLatestDialog();
        RecyclerView reasons = ((SuperRecyclerView) report.findViewById(R.id.superRecyclerView)).getRecyclerView();
        assertTrue(report.isShowing());
        // The reasons and their order come from the server's list.
        assertEquals("[False information, Offensive content, Advertising, Other]",
                HomeTestBase.texts(reasons, new ArrayList<>()).toString());
        // Picks the second row; the request below must carry tips=[2] for it.
        View picked = reasons.getChildAt(1).findViewById(R.id.report_item);
        AppHost.tap(picked);
        // The picked row's background colour has to differ from an unpicked row's, row 0 here.
        assertNotEquals("the picked reason looks picked", shade(reasons.getChildAt(0).findViewById(R.id.report_item)), shade(picked));
        assertFalse("no buttons without listeners", report.findViewById(R.id.button_confirm).isShown());
        AppHost.tap(report.findViewById(R.id.btn_commit));
        // Server log lines read "METHOD path params -> status", so the request and its 200 answer
        // can be found by prefix.
        AppHost.runUntil(() -> server.log.toString().contains("POST setMyTips "), Duration.ofSeconds(5));
        String sent = server.log.stream().filter(line -> line.startsWith("POST setMyTips ")).findFirst().orElse("");
        assertTrue(sent, sent.contains("news_id=105") && sent.contains("tips=[2]") && sent.contains("-> 200"));
    }

    /** The colour behind the view in its present state. */
    private static int shade(View view) {
        // getCurrent gives the drawable for the view's present state, which is expected to be a
        // ColorDrawable. A view without a background counts as 0.
        return view.getBackground() == null ? 0 : ((ColorDrawable) view.getBackground().getCurrent()).getColor();
    }

    @Test
    public void textSizePickedEnlargesTheArticle() throws Exception {
        assertEquals(WebSettings.TextSize.NORMAL, DetailPageKindsTest.body(detail.get()).getSettings().getTextSize());
        more(R.id.text_font);
        ListView sizes = ShadowDialog.getLatestDialog().findViewById(R.id.list_items);
        assertEquals("[Small, Medium, Large]", HomeTestBase.texts(sizes, new ArrayList<>()).toString());
        // Position 2 is "Large", which the article's WebView shows as TextSize.LARGER.
        shadowOf(sizes).performItemClick(2);
        AppHost.run(Duration.ofMillis(500));
        assertEquals(WebSettings.TextSize.LARGER, DetailPageKindsTest.body(detail.get()).getSettings().getTextSize());
    }

    @Test
    public void discloseOpensTheTipForm() throws Exception {
        more(R.id.ll_disclose);
        Intent form = nextStarted();
        assertEquals(NewsClueActivity.class.getName(), form.getComponent().getClassName());
        // Building the started activity shows that the intent opens a working tip form with its
        // text field.
        assertNotNull(Robolectric.buildActivity(NewsClueActivity.class, form).setup().get().findViewById(R.id.edit_clue));
    }

    @Test
    public void nightSwitchTurnsNightModeOnAndOff() throws Exception {
        // Each tap on the entry toggles, so two taps return to day mode.
        more(R.id.ll_night_switch);
        assertTrue(NightModeUtils.isNightMode(detail.get()));
        more(R.id.ll_night_switch);
        assertFalse(NightModeUtils.isNightMode(detail.get()));
    }

    /** The device has WeChat: its package, signed with WeChat's certificate. */
    static void installWeChat() {
        // A package named com.tencent.mm and signed with WECHAT_CERT is what makes the SDK see
        // WeChat as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        // Signature(String) takes the certificate as hex text.
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * WeChat got the share (its entry activity was started) and answers as it does, through the
     * SDK's message channel to the app's <package>.wxapi.WXEntryActivity.
     */
    private static void weChatAnswers(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        // Consumes the intent the share started, then answers it.
        weChatAnswers(nextStarted(), resp);
    }

    static void weChatAnswers(Intent request, BaseResp resp) {
        // The share must have gone to WeChat's own entry activity before any answer is sent.
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", request.getComponent().getClassName());
        Bundle bundle = new Bundle();
        // The response's fields go into the bundle the SDK's message channel carries to the target
        // package.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send starts the app's WXEntryActivity, which the next lines pick up and build so that it
        // handles the response.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent answer = nextStarted();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    /** WeChat's signing certificate, the one the WeChat SDK checks the installed WeChat app against. */
    static final String WECHAT_CERT = ""
            + "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302"
            + "383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355"
            + "040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564"
            + "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f"
            + "706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a17"
            + "0d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f"
            + "6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f"
            + "6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e742047"
            + "75616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06035504"
            + "03130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb13"
            + "23670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859"
            + "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c37355"
            + "0ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c"
            + "8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad"
            + "341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93e"
            + "ce5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
}
