/*
 * Checks the place picker opened from the tip form. A fixed device position is set as a system
 * property before the class runs. The signed-in reader opens the form, taps the location row once
 * more after granting the permission request, and gets the picker, whose nearby list must hold the
 * two close places and not the far one. Typing keywords then narrows the list, shows the empty
 * page with no stale rows when nothing matches, and clears it on the next match. Tapping the
 * result must close the picker and write the place into the form.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.pelnevik.business.advise.data.AdvisePublishBaseInfo;
import cn.pelnevik.business.advise.ui.NewsClueActivity;
import cn.pelnevik.business.common.location.model.ChooseLocationActivity;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The place picker of the tip form: nearby places of amap-poi.json around the device, keyword search. */
public class ChooseLocationTest extends AccountTestBase {
    @BeforeClass
    public static void deviceIsAtTheMarket() {
        // Set before any test runs, so the picker's nearby search centres on this position.
        System.setProperty("amap.location", "31.5800,105.9705,Sample Province,Sample City,Central District,1 Market Street");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void nearbyAndSearchedPlacesArePickedIntoTheForm() throws Exception {
        LoginActivity login = signIn("13800000001", "123456");
        nextStarted();
        // The form is started directly with a base info object rather than through the Advise tab.
        AdvisePublishBaseInfo info = new AdvisePublishBaseInfo();
        info.setType(1);
        info.setName("Clue");
        // The login screen is only the context for starting the form. The intent goes to the
        // started queue and is built next.
        NewsClueActivity.start(login, info);
        NewsClueActivity clue = Robolectric.buildActivity(NewsClueActivity.class, nextStarted()).setup().get();
        // The first tap only triggers the location permission request. The tap after granting it
        // starts the picker.
        click(clue, R.id.rl_advise_location);
        AppHost.allowRequestedPermissions(clue);
        click(clue, R.id.rl_advise_location);
        Intent choose = nextStarted();
        assertEquals(ChooseLocationActivity.class.getName(), choose.getComponent().getClassName());

        ChooseLocationActivity places = Robolectric.buildActivity(ChooseLocationActivity.class, choose).setup().get();
        // Half a second lets the nearby search finish before the rows are read.
        AppHost.run(Duration.ofMillis(500));
        List<String> nearby = shown(places.recyclerView);
        // within 200 m of the device: the market and the library, not the hospital 450 m away
        assertTrue(nearby.toString(), nearby.contains("Central Market") && nearby.contains("City Library")
                && !nearby.contains("Sample City People's Hospital"));

        EditText keyword = places.findViewById(R.id.edit_keyword);
        // Each keyword change is followed by half a second of looper time, so the search it starts
        // can finish.
        keyword.setText("museum");
        AppHost.run(Duration.ofMillis(500));
        assertEquals(List.of("Harbor Museum"), shown(places.recyclerView));

        keyword.setText("zoo");
        AppHost.run(Duration.ofMillis(500));
        // With no match the empty page must show, with its message among its texts.
        assertTrue(places.recyclerView.getEmptyView().getVisibility() == View.VISIBLE);
        assertTrue(texts(places.recyclerView.getEmptyView()).contains(places.getString(R.string.com_choose_location_empty)));
        // Rows hidden under the empty page fail isShown and are not collected, so an empty list
        // means no place row is shown.
        assertEquals("no place drawn under the empty page", List.of(), shown(places.recyclerView));

        keyword.setText("library");
        AppHost.run(Duration.ofMillis(500));
        // A match again must hide the empty page.
        assertEquals(View.GONE, places.recyclerView.getEmptyView().getVisibility());
        assertEquals(List.of("City Library"), shown(places.recyclerView));
        List<View> rows = new ArrayList<>();
        collect(places.recyclerView, rows);
        ((View) rows.get(0).getParent()).performClick();
        // Idling lets the click handler finish the picker and hand the place to the form.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(places.isFinishing());
        assertEquals("City Library", ((TextView) clue.findViewById(R.id.tv_advise_location)).getText().toString());
    }

    /** The names of the places the list shows. */
    static List<String> shown(SuperRecyclerView list) {
        // Each collected view is a name label, read as a TextView in list order.
        List<View> rows = new ArrayList<>();
        collect(list, rows);
        List<String> names = new ArrayList<>();
        for (View row : rows) {
            names.add(((TextView) row).getText().toString());
        }
        return names;
    }

    /**
     * Depth first, in child order, adding each shown view whose id is the place-name id.
     */
    static void collect(View view, List<View> names) {
        if (view.getId() == R.id.tv_name && view.isShown()) {
            names.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }

    /**
     * Unlike shown, this counts hidden TextViews as well; the empty page's visibility is asserted
     * separately.
     */
    static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        if (view instanceof TextView) {
            all.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }
}
