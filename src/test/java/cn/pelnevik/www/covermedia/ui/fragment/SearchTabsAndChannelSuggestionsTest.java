package cn.pelnevik.www.covermedia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewSearchActivity;

import com.aheading.news.langzhong.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The search screen's result tabs, history and hot words, and the channel editor's suggested channels. */
@Config(qualifiers = "w360dp-h640dp") // tall enough that the result rows with their pictures are laid out together
public class SearchTabsAndChannelSuggestionsTest extends HomeTestBase {

    @Test
    public void searchResultsComeUnderTheServersTabsAndEachTabNarrowsThem() throws Exception {
        NewSearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_keywords)).setText("Lantern");
        // the suggestions for the typed word come before the user taps search (later, they would hide the tabs)
        AppHost.run(Duration.ofSeconds(1));
        AppHost.tap(search.findViewById(R.id.btn_search));
        AppHost.runUntil(() -> shows(search, "Lantern festival live"), Duration.ofSeconds(5));
        assertTrue(shows(search, "Lantern makers open their workshop"));
        TabLayout tabs = search.findViewById(R.id.tabLayout);
        Rect back = shown(search, R.id.btn_back), box = shown(search, R.id.et_keywords), go = shown(search, R.id.btn_search);
        assertTrue("back, box and Search in one row above the tabs", back.right <= box.left && box.right <= go.left
                && box.contains(box.centerX(), back.centerY()) && box.contains(box.centerX(), go.centerY())
                && box.bottom <= shown(search, R.id.tabLayout).top);
        assertEquals("[综合, Video, Live]", tabTexts(tabs));

        AppHost.tap(tabs.getTabAt(1).view);
        TextView nothing = search.findViewById(R.id.empty_textview);
        AppHost.runUntil(nothing::isShown, Duration.ofSeconds(5));
        assertEquals("No Video results for Lantern", nothing.getText().toString());

        tabs.getTabAt(2).select();
        AppHost.runUntil(() -> shows(search, "Lantern festival live"), Duration.ofSeconds(5));
        assertTrue(shows(search, "Lantern festival live"));
        assertFalse(shows(search, "Lantern makers open their workshop"));
    }

    @Test
    public void aTappedHotWordIsSearchedAndKeptInTheHistory() throws Exception {
        NewSearchActivity search = openSearch();
        RecyclerView words = search.findViewById(R.id.historyRecyclerView);
        AppHost.runUntil(() -> count(words, "weather") > 0, Duration.ofSeconds(5));
        assertEquals(texts(words, new ArrayList<>()).toString(), 1, count(words, "weather"));

        click(words, "weather");
        EditText keywords = search.findViewById(R.id.et_keywords);
        TextView nothing = search.findViewById(R.id.empty_textview);
        AppHost.runUntil(nothing::isShown, Duration.ofSeconds(5));
        assertEquals("weather", keywords.getText().toString());
        // the all tab names no source
        assertEquals("No results for weather", nothing.getText().toString().replaceAll("\\s+", " "));

        keywords.setText("");
        AppHost.runUntil(() -> count(words, "weather") == 2, Duration.ofSeconds(5));
        List<String> shown = texts(words, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains(search.getString(R.string.history_keyword)));
        assertEquals("in the history and the hot words: " + shown, 2, count(words, "weather"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1800dp") // the editor's grid holds every channel of the data on one screen
    public void aSuggestedChannelAddedInTheEditorBecomesATab() throws Exception {
        signIn();
        ContainerActivity home = openHome();
        home.findViewById(R.id.imageView_plus).performClick();
        RecyclerView grid = home.findViewById(R.id.layout_tool_bar).getRootView().findViewById(R.id.recyclerView);
        // below the reader's channels: the suggested one the server groups, not yet chosen
        AppHost.runUntil(() -> texts(grid, new ArrayList<>()).contains("Culture"), Duration.ofSeconds(5));
        List<String> shown = texts(grid, new ArrayList<>());
        assertTrue(shown.toString(), shown.indexOf("Culture and life") >= 0 && shown.indexOf("Culture and life") < shown.indexOf("Culture"));
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertFalse(tabTexts(tabs).contains("Culture"));

        HomeChannelNewsTest.tap(grid, "Culture");
        AppHost.run(Duration.ofSeconds(1));
        grid.findViewById(R.id.label_subscribed_edit).performClick();
        AppHost.runUntil(() -> tabTexts(tabs).contains("Culture"), Duration.ofSeconds(5));
        assertTrue(tabTexts(tabs), tabTexts(tabs).contains("Culture"));
    }

    /** The part of the view on the screen. */
    static Rect shown(NewSearchActivity screen, int id) {
        Rect part = new Rect();
        screen.findViewById(id).getGlobalVisibleRect(part);
        return part;
    }

    /** How many shown words end with the word (hot words show with their rank, e.g. "2.  weather"). */
    static int count(View root, String word) {
        int n = 0;
        for (String shown : texts(root, new ArrayList<>())) {
            n += shown.endsWith(word) ? 1 : 0;
        }
        return n;
    }

    /** The user taps the first shown word ending with the word. */
    static boolean click(View root, String word) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().endsWith(word)) {
            return root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (click(((ViewGroup) root).getChildAt(i), word)) {
                return true;
            }
        }
        return false;
    }

    /** The search screen as the home screen's search box opens it. */
    static NewSearchActivity openSearch() throws Exception {
        ContainerActivity home = openHome();
        home.findViewById(R.id.box_search).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class, opened).setup().get();
        // the screen opens on the history, which the hot words' answer shows again whenever it comes
        AppHost.runUntil(() -> shows(search, "1.  sample"), Duration.ofSeconds(15));
        return search;
    }
}
