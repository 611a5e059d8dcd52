/*
 * Walks the app by taps, starting at the launcher: the splash screen, home, each bottom tab, a
 * story from the second channel tab with its audio control and share dialog, then sign-in and
 * settings. After each step, check walks the shown view tree. Every text and every clickable
 * control with a listener must have a size, be on screen, be the topmost view at its centre,
 * differ from the colour behind it and show something. Problems are not thrown at once; they go
 * into faults. One assertion at the end reports them all. next() turns the activity that the last
 * tap started into a running screen.
 */
package cn.pelnevik.www.covermedia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pelnevik.www.covermedia.ui.activity.FlashActivity;
import cn.pelnevik.www.covermedia.ui.fragment.HomeTestBase;
import cn.pelnevik.www.covermedia.ui.widget.TabLayoutView;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** From the launcher by finger taps over a 360x740 dp phone: each screen's controls and texts can be seen and touched. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest extends HomeTestBase {
    /**
     * One entry per problem, as "screen: view fault". It is shared by all check calls of this test
     * and joined into a single message at the end.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyScreenWithinThreeTouchesShowsItsControls() throws Exception {
        AppHost.bindLibraryServices();
        Activity flash = Robolectric.buildActivity(FlashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        AppHost.allowRequestedPermissions(flash);
        // The skip button shows only after the splash ad loads, so checking earlier would see a
        // different screen.
        AppHost.runUntil(() -> flash.findViewById(R.id.skip_ad).isShown(), Duration.ofSeconds(10));
        check(flash);
        AppHost.tap(flash.findViewById(R.id.skip_ad));
        // The activity that the skip tap started, which is home.
        Activity home = next();
        // The channel tabs are filled later, so this waits for at least one before the tabs are
        // used.
        AppHost.runUntil(() -> ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.tabLayout))
                .getTabCount() > 0, Duration.ofSeconds(10));
        TabLayoutView tabs = home.findViewById(R.id.home_bottom_tab);
        // Each bottom tab is tapped, given a second to load, and then the home screen is checked
        // with that tab showing.
        for (int tab = 0; tab < tabs.getTabCount(); tab++) {
            AppHost.tap(tabs.getTabAt(tab).view);
            AppHost.run(Duration.ofSeconds(1));
            check(home);
            if (tab == 0) {
                // the Local channel's story, its reading aloud and its share panel
                com.google.android.material.tabs.TabLayout channels = home.findViewById(R.id.tabLayout);
                // Needs at least two channel tabs; with fewer, getTabAt returns null here.
                AppHost.tap(channels.getTabAt(1).view);
                tapFirstRow(home);
                Activity story = next();
                // The audio control appears once the story loads, so this waits up to ten seconds
                // before checking.
                AppHost.runUntil(() -> story.findViewById(R.id.layout_audio_control).isShown(), Duration.ofSeconds(10));
                check(story);
                AppHost.tap(story.findViewById(R.id.layout_audio_control));
                check(story);
                AppHost.tap(story.findViewById(R.id.share));
                // The share panel is a dialog, not an activity, so its window is taken from
                // ShadowDialog rather than from next().
                check("share panel", ShadowDialog.getLatestDialog().getWindow().getDecorView());
            }
        }
        // the Mine tab's sign-in, then its settings
        AppHost.tap(home.findViewById(R.id.imageView_avatar_in_set));
        // Still on home, where the loop left its last bottom tab selected; the screen that the
        // avatar tap started is checked.
        check(next());
        AppHost.tap(home.findViewById(R.id.item_my_set));
        check(next());
        // Comparing with "" puts every collected fault into the failure message.
        assertEquals("", String.join("\n", faults));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call takes a later start. Its
     * class is built and set up (created, started, resumed), then given two seconds. The call
     * fails if no activity was started or the intent names no component.
     */
    private static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        return screen;
    }

    /** A finger tap on the first row of the first list on the screen. */
    private static void tapFirstRow(Activity screen) throws InterruptedException {
        // Lays out the screen first, so the child counts and visible rectangles that firstList
        // reads are current.
        AppHost.runFrames(screen.getWindow().getDecorView());
        AppHost.tap(firstList(screen.getWindow().getDecorView()).getChildAt(0));
    }

    /**
     * A depth-first, pre-order search, with children in index order. It returns the first
     * RecyclerView that has rows, is shown and has some part visible, or null.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0 && view.isShown()
                && view.getGlobalVisibleRect(new Rect())) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Notes each control or text of the screen that is 0 px, off the screen, under another view or unreadable. */
    private void check(Activity screen) {
        check(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
    }

    private void check(String screen, View root) {
        AppHost.runFrames(root);
        check(screen, root, root, false, 0);
    }

    private void check(String screen, View root, View view, boolean scrolled, int background) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The colour behind the view: its own background's colour where it paints one, otherwise
        // the one inherited from its parent.
        background = colour(view.getBackground(), background);
        boolean text = view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
        // Only texts, and clickable views that have a click listener, are judged; other views are
        // only descended into.
        if (text || view.isClickable() && view.hasOnClickListeners()) {
            Rect shown = new Rect();
            int[] centre = centre(view);
            // Reached means the visible part contains the view's centre; a view cut off past its
            // middle counts as not reached.
            boolean reached = view.getGlobalVisibleRect(shown) && shown.contains(centre[0], centre[1]);
            View top = reached ? top(root, centre[0], centre[1]) : null;
            // The first matching fault wins. For example, a button whose centre lies under a
            // sibling overlay gets top = overlay, within is false, and the fault is "is under"
            // followed by the overlay's name.
            String fault = view.getWidth() == 0 || view.getHeight() == 0 ? "is 0 px"
                    : !reached ? (scrolled ? null : "is off the screen")
                    : !within(view, top) ? "is under " + name(top)
                    : text && ((TextView) view).getCurrentTextColor() == background ? "has its background's colour"
                    : !text && view.getBackground() == null && !(view instanceof ViewGroup)
                            && !(view instanceof ImageView && ((ImageView) view).getDrawable() != null)
                            ? "has no word or picture" : null;
            if (fault != null) {
                faults.add(screen + ": " + name(view) + " " + fault);
            }
        }
        // With |= the flag, once set, stays set for the whole subtree below any scrolling
        // container.
        scrolled |= view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                || view instanceof RecyclerView || view instanceof AbsListView || view instanceof ViewPager;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            check(screen, root, ((ViewGroup) view).getChildAt(i), scrolled, background);
        }
    }

    /** The colour a background paints, 1 for one that is no plain colour, or the given one where there is none. */
    private static int colour(Drawable background, int under) {
        // ColorDrawable, and GradientDrawable with a fill colour, give their colour. Any other
        // background gives 1, so it replaces the inherited colour rather than being looked
        // through.
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor()
                : background instanceof GradientDrawable && ((GradientDrawable) background).getColor() != null
                ? ((GradientDrawable) background).getColor().getDefaultColor() : background != null ? 1 : under;
    }

    private static int[] centre(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Integer division: a view at (100, 200) that is 41 by 20 px has its centre at (120, 210).
        return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    /** The last drawn view at that point that shows something (a background, a word or a picture) or takes touches. */
    private static View top(View view, int x, int y) {
        Rect shown = new Rect();
        // A view that is not visible, or whose visible part misses the point, hides nothing there
        // and is skipped with its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(shown) || !shown.contains(x, y)) {
            return null;
        }
        // Children are searched last to first, because in the default drawing order the later
        // child is drawn over the earlier ones.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = top(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) {
                return found;
            }
        }
        // A view that takes no touches and shows nothing is passed over, so the search falls back
        // to its parent or to a sibling below it.
        return view.isClickable() || view.getBackground() != null || view instanceof TextView
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null ? view : null;
    }

    private static boolean within(View view, View top) {
        // Walks up from top through its parents. The result is true when top is the checked view
        // or one of its descendants, such as an icon inside a clickable row.
        for (View v = top; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
        }
        return top == null;
    }

    private static String name(View view) {
        // Ids whose top byte is zero are not resource ids and have no entry name, so only the
        // class name and any text are printed.
        return view.getClass().getSimpleName() + (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0 ? ""
                : "#" + view.getResources().getResourceEntryName(view.getId()))
                + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "");
    }
}
