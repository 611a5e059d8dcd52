package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.pelnevik.business.advise.ui.AdviseSubFragment;
import cn.pelnevik.business.advise.ui.MyAdviseActivity;
import cn.pelnevik.business.advise.ui.NewsAdviseDetailActivity;
import cn.pelnevik.business.advise.ui.NewsClueActivity;
import cn.pelnevik.business.common.mediapick.ui.ClueImagePickView;
import cn.pelnevik.lib.mediapick.model.MediaItem;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.fragment.HomeTestBase;
import cn.pelnevik.www.covermedia.ui.widget.TabLayoutView;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Reader tips: sending a tip with an image from the Advise tab, My tips, its detail and its recall. */
public class AdviseTipsTest extends AccountTestBase {
    /**
     * Walks the tree depth first in child order, taking the view itself before its children. A
     * TextView counts only while isShown, which is also false under any hidden parent, so the list
     * holds what a reader sees. Tests use it both as an assertion message and for exact comparison
     * of the error page.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Label 1 is the news tips channel, per tipsTab's kind numbering.
     */
    static AdviseSubFragment clueTab(androidx.fragment.app.FragmentActivity screen) {
        return tipsTab(screen, 1);
    }

    /** The tips channel of a kind: 1 news tips, 2 questions to officials. */
    static AdviseSubFragment tipsTab(androidx.fragment.app.FragmentActivity screen, int label) {
        // Looks only at the child fragments of each top-level fragment, and the first channel with
        // the label wins. A channel at any other depth is not found and ends in the AssertionError
        // below.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment sub : f.getChildFragmentManager().getFragments()) {
                if (sub instanceof AdviseSubFragment && ((AdviseSubFragment) sub).getTypeEntity().getLabel() == label) {
                    return (AdviseSubFragment) sub;
                }
            }
        }
        throw new AssertionError("no tips channel");
    }

    /**
     * After the home opens, bottom tab 2 is tapped and the looper runs for two seconds so the tab
     * can load its channels before callers search them with tipsTab.
     */
    static ContainerActivity homeOnAdviseTab() throws Exception {
        HomeTestBase.placeDevice();
        ContainerActivity home = HomeTestBase.openHome();
        AppHost.tap(((TabLayoutView) home.findViewById(R.id.home_bottom_tab)).getTabAt(2).view);
        AppHost.run(Duration.ofSeconds(2));
        return home;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void tipWithTextAndImageIsListedUnderMyTipsShownInDetailAndRecalled() throws Exception {
        // Signing in starts a screen; reading it off the queue here keeps the later nextStarted
        // calls pointed at the screens this test opens.
        signIn("13800000001", "123456");
        nextStarted();
        ContainerActivity home = homeOnAdviseTab();
        // The post button lives in the news channel's own view, so the channel fragment is found
        // first.
        clueTab(home).getView().findViewById(R.id.advise_post_iv).performClick();
        AppHost.run(Duration.ofMillis(500));
        Intent publish = nextStarted();
        assertEquals(NewsClueActivity.class.getName(), publish.getComponent().getClassName());
        NewsClueActivity clue = Robolectric.buildActivity(NewsClueActivity.class, publish).setup().get();

        ((TextView) clue.findViewById(R.id.edit_phone)).setText("13800000001"); // as the phone dialog sets it
        // The phone field is already filled here, so the disabled button shows that the empty tip
        // text alone blocks sending.
        assertFalse("no text: refused", clue.findViewById(R.id.btn_submit).isEnabled());
        type(clue, R.id.edit_clue, "A tree fell on Elm Street");
        ClueImagePickView images = clue.findViewById(R.id.imagePickView);
        // The first attempt only triggers the permission request. Once it is granted, the second
        // attempt reaches the picker.
        pickFromAlbum(images);
        AppHost.allowRequestedPermissions(clue);
        pickFromAlbum(images);
        // The picker's own intent is kept so the result below is routed back to the request that
        // opened it.
        Intent picker = shadowOf(clue).getNextStartedActivityForResult().intent;
        // A real file in the cache directory gives the upload actual bytes to read.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tree.png");
        Files.copy(Path.of("stubs/server/files/placeholder.png"), photo.toPath());
        MediaItem item = new MediaItem();
        item.setId(7);
        item.setPath(photo.getAbsolutePath());
        item.setUri(photo.getAbsolutePath());
        item.setMediaType(1);
        item.setName("tree.png");
        item.setMimeType("image/png");
        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(item);
        // The picked items go back as a parcelable list under "media_item", the way the picker
        // returns them.
        shadowOf(clue).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media_item", picked));
        // The submit button stays disabled until the image upload ends. runUntil returns false
        // after 20 seconds, failing with this message.
        assertTrue("image uploaded", AppHost.runUntil(() -> clue.findViewById(R.id.btn_submit).isEnabled(), Duration.ofSeconds(20)));
        click(clue, R.id.btn_submit);
        AppHost.run(Duration.ofSeconds(2));
        assertEquals("Sent. Thank you", toast());
        assertTrue(clue.isFinishing());

        // My tips, from the Mine tab
        ((TabLayoutView) home.findViewById(R.id.home_bottom_tab)).getTabAt(4).select();
        AppHost.run(Duration.ofSeconds(1));
        // This opens My tips from the Mine tab. The screen is read from the queue and built below.
        click(home, R.id.item_my_question);
        AppHost.run(Duration.ofMillis(500));
        Intent my = nextStarted();
        assertEquals(MyAdviseActivity.class.getName(), my.getComponent().getClassName());
        MyAdviseActivity mine = Robolectric.buildActivity(MyAdviseActivity.class, my).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        // the questions to officials list no news tip
        assertEquals(texts(tipsTab(mine, 2).getView()).toString(), null, row(tipsTab(mine, 2).getView(), "A tree fell on Elm Street"));
        // The questions channel has just been shown to lack the tip; tab 1 is the news tips
        // channel, where it must appear.
        AppHost.tap(((com.google.android.material.tabs.TabLayout) mine.findViewById(R.id.advise_tabLayout)).getTabAt(1).view);
        View row = row(clueTab(mine).getView(), "A tree fell on Elm Street");
        // A new tip carries the pending status label. The recall below must change this same
        // label.
        assertEquals("待处理", ((TextView) row.findViewById(R.id.tv_clue_processing)).getText().toString());

        // Tapping the row starts the detail screen.
        AppHost.tap(row.findViewById(R.id.clue_item_layout));
        Intent detailIntent = nextStarted();
        assertEquals(NewsAdviseDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        NewsAdviseDetailActivity detail = Robolectric.buildActivity(NewsAdviseDetailActivity.class, detailIntent).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        // The detail draws the tip as a row view too, so row() finds it by its content. Its media
        // grid must hold exactly the one uploaded image.
        View header = row(detail.getWindow().getDecorView(), "A tree fell on Elm Street");
        android.widget.AdapterView<?> media = header.findViewById(R.id.grid_clue_media);
        assertEquals(1, media.getAdapter().getCount());

        // recall from the detail page: the status label opens the confirm dialog
        Thread.sleep(1000); // the row guards double taps by wall-clock time
        // Tapping the status label opens the confirm dialog; its confirm button is pressed on the
        // latest dialog.
        header.findViewById(R.id.tv_clue_processing).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppHost.run(Duration.ofSeconds(2));
        assertEquals("已撤回", ((TextView) row(detail.getWindow().getDecorView(), "A tree fell on Elm Street")
                .findViewById(R.id.tv_clue_processing)).getText().toString());
        // The list row under My tips must show the recalled label too, without the test reloading
        // the list.
        assertEquals("已撤回", ((TextView) row(clueTab(mine).getView(), "A tree fell on Elm Street")
                .findViewById(R.id.tv_clue_processing)).getText().toString());
    }

    /** My tips rebuilt after a turn of the device shows its list once, still under the see-through status bar. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void myTipsRebuiltAfterATurnShowsOneList() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        ContainerActivity home = HomeTestBase.openHome();
        ((TabLayoutView) home.findViewById(R.id.home_bottom_tab)).getTabAt(4).select();
        AppHost.run(Duration.ofSeconds(1));
        click(home, R.id.item_my_question);
        AppHost.run(Duration.ofMillis(500));
        // The controller is kept rather than the activity so that recreate can be called on it.
        org.robolectric.android.controller.ActivityController<MyAdviseActivity> mine =
                Robolectric.buildActivity(MyAdviseActivity.class, nextStarted()).setup();
        AppHost.run(Duration.ofSeconds(2));
        // This rebuilds the activity as a configuration change does, so the fragment manager
        // restores the saved fragments. A list fragment that the activity also adds again would
        // make a second one.
        mine.recreate();
        AppHost.run(Duration.ofSeconds(2));
        // Only top-level fragments are counted; exactly one list fragment may remain.
        long lists = mine.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cn.pelnevik.business.advise.ui.AdviseFragment).count();
        assertEquals(1, lists);
        assertEquals(View.GONE, mine.get().findViewById(R.id.status_bar_view).getVisibility());
    }

    /** At the news tip list's end the next page is empty: the rows stay, with no empty page drawn over them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anEmptyNextPageAtTheListEndLeavesTheRows() throws Exception {
        // No one signs in here; the Advise tab's news channel is opened directly.
        ContainerActivity home = homeOnAdviseTab();
        AppHost.tap(((cn.pelnevik.lib.views.tablayout.TabLayout) home.findViewById(R.id.advise_tabLayout)).getTabAt(1).view);
        AdviseSubFragment tips = clueTab(home);
        swipeUp(tips.mRecyclerView.getRecyclerView());
        AppHost.run(Duration.ofSeconds(2));
        List<String> shown = texts(tips.getView());
        // The stub rows must still be drawn after the empty next page, and the empty-list text
        // must not cover them.
        assertTrue(shown.toString(), shown.contains("A burst pipe floods the market."));
        assertFalse(shown.toString(), shown.contains("No news tips yet"));
    }

    /**
     * At the news tip list's end with the network gone, the error page stands in place of the rows; once the network
     * is back, a tap on its Retry brings the rows back, and after a tap on the shown tab reloads the list it pages on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void withTheNetworkGoneAtTheListEndTheErrorPageStandsInPlaceOfTheRows() throws Exception {
        ContainerActivity home = homeOnAdviseTab();
        View newsTips = ((cn.pelnevik.lib.views.tablayout.TabLayout) home.findViewById(R.id.advise_tabLayout)).getTabAt(1).view;
        AppHost.tap(newsTips);
        AdviseSubFragment tips = clueTab(home);
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back once the error page has been checked.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the app sees itself as offline when the list end asks for more.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        swipeUp(tips.mRecyclerView.getRecyclerView());
        AppHost.run(Duration.ofSeconds(2));
        // An exact match: only the error text and Retry are shown, so no row remains drawn beside
        // the error page.
        assertEquals(List.of(home.getString(R.string.empty_view_server_error), home.getString(R.string.network_retry)),
                texts(tips.getView()));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        AppHost.tap(cn.pelnevik.www.covermedia.media.LiveScreensTest.find(tips.getView(), home.getString(R.string.network_retry)));
        // Retry must bring the stub rows back within ten seconds, and the error text must be gone.
        assertTrue(texts(tips.getView()).toString(), AppHost.runUntil(
                () -> texts(tips.getView()).contains("Placeholder tip from a reader."), Duration.ofSeconds(10)));
        assertFalse(texts(tips.getView()).contains(home.getString(R.string.empty_view_server_error)));
        // Tapping the already shown tab reloads the list, and the rows must come back again.
        AppHost.tap(newsTips);
        assertTrue(texts(tips.getView()).toString(), AppHost.runUntil(
                () -> texts(tips.getView()).contains("Placeholder tip from a reader."), Duration.ofSeconds(10)));
        assertFalse(texts(tips.getView()).contains(home.getString(R.string.empty_view_server_error)));

        // the reloaded list pages on: its end asks for the next page
        int asked = server.log.size();
        swipeUp(tips.mRecyclerView.getRecyclerView());
        // The log is copied on each poll, so the part from asked onward is read from a list that
        // cannot change under it. Only a request sent after the swipe counts, and a next-page
        // request carries last_data_id.
        assertTrue(AppHost.runUntil(() -> {
            List<String> log = new java.util.ArrayList<>(server.log);
            return log.subList(asked, log.size()).toString().contains("last_data_id");
        }, Duration.ofSeconds(10)));
    }

    /** The text of the latest toast that the app shows with its own view (DialogUtils.showToastText). */
    static String shownToast() {
        // The app's toast draws its text in its own view, so the text is read from that view's
        // description field.
        return ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()
                .findViewById(R.id.lib_textView_description)).getText().toString();
    }

    /** The shown tip row whose content is the given text. */
    static View row(View root, String content) {
        // A match needs a shown row view whose content text equals the given text exactly. The
        // search is depth first, returns the first match in child order, and returns null when
        // none exists.
        if (root instanceof cn.pelnevik.business.advise.ui.AdviseItemView && root.isShown()) {
            TextView text = root.findViewById(R.id.tv_clue_content);
            if (content.equals(text.getText().toString())) {
                return root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), content);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's swipe up the middle of the list, to its end. */
    static void swipeUp(View list) throws InterruptedException {
        AppHost.runFrames(list.getRootView()); // the pager ends its scroll to the tab
        // The list's visible rectangle in window coordinates, the space that events dispatched to
        // the root view use.
        android.graphics.Rect shown = new android.graphics.Rect();
        list.getGlobalVisibleRect(shown);
        // Every event shares this down time; the event times run 16 ms apart from it.
        long down = android.os.SystemClock.uptimeMillis();
        // Eleven events: DOWN at step 0, MOVE at steps 1 to 9, UP at step 10. y runs from bottom -
        // 1 to top + 1; for top 100 and bottom 600 that is 599 at step 0, 101 at step 10, and 49.8
        // px per step.
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : step == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(down, down + step * 16, action,
                    shown.exactCenterX(), shown.bottom - 1 - step * (shown.height() - 2) / 10f, 0);
            list.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
            // Each event is followed by 16 ms of looper time, so the list's scroll and fling
            // handling sees finger timing.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Taps the add tile and chooses the album in the dialog that opens. */
    static void pickFromAlbum(ClueImagePickView images) {
        // Adapter position 0 holds the add tile. The looper is idled after each tap so the dialog
        // appears and then acts on the choice.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_media_img).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first entry of the dialog's list is the album choice.
        findList(ShadowDialog.getLatestDialog()).performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Searches the dialog window's whole view tree.
     */
    static ListView findList(Dialog dialog) {
        return findList(dialog.getWindow().getDecorView());
    }

    /**
     * Depth first; returns the first ListView in child order, or null when none exists.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
