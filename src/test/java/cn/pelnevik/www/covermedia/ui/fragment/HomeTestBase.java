/*
 * Shared setup for home-screen tests. A class-level hook sets the amap.location system property
 * before any test runs. openHome binds the library services, grants both location permissions,
 * builds the ContainerActivity and waits until the channel tabs have settled. Settling is judged
 * by the Reloads subscriber, which counts successful location events and channel-change events on
 * the default EventBus while the home starts. The other static helpers walk fragment trees and
 * view trees, and signIn puts a fixed reader into the login platform.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.social.core.LoginManager;
import cn.pelnevik.business.common.location.data.LocationEvent;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.event.ChannelModifyEvent;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;

import com.aheading.news.langzhong.R;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home screen against the stand-in server, with the device placed where the sample data's city is. */
public abstract class HomeTestBase extends ApiTestBase {
    @BeforeClass
    public static void placeDevice() {
        // Set once before the class's tests so the value is in place before any activity is built.
        // It is a comma-separated string of two numbers followed by four place fields.
        System.setProperty("amap.location", "31.58,105.97,Sample Province,Sample City,Central District,1 Market Street");
    }

    public static ContainerActivity openHome() throws Exception {
        AppHost.bindLibraryServices();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Reloads reloads = new Reloads();
        // Registered before the activity is built so events posted during its setup are counted.
        EventBus.getDefault().register(reloads);
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // each location fix reloads the channels (the home takes a second one when it is the first screen in front):
        // the pages are the last reload's
        AppHost.runUntil(() -> tabs.getTabCount() > 0 && reloads.channels >= reloads.fixes, Duration.ofSeconds(10));
        // Unregistered once the home has settled so the counter stops receiving events. The extra
        // second lets work queued by the last reload finish.
        EventBus.getDefault().unregister(reloads);
        AppHost.run(Duration.ofSeconds(1));
        return home;
    }

    /** The location fixes the app takes and the channel reloads it makes. */
    public static class Reloads {
        /**
         * Only successful fixes are counted, and openHome waits until channels is at least fixes.
         */
        int fixes;
        int channels;

        @Subscribe
        public void onEvent(LocationEvent event) {
            // Any other status code adds zero, so a failed fix never makes the wait expect another
            // reload.
            fixes += event.status_code == LocationEvent.EVENT_LOCATION_SUCCESS ? 1 : 0;
        }

        @Subscribe
        public void onEvent(ChannelModifyEvent event) {
            channels++;
        }
    }

    /**
     * Depth-first search: each fragment is tested before its children, and the search descends
     * only into fragments that are added. Returns the first match in list order, or null when none
     * matches, including for an empty list.
     */
    public static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    public static List<String> texts(View view, List<String> out) {
        // Visibility is checked on each view alone. A hidden TextView is skipped, but the
        // recursion below still enters hidden groups, so a visible TextView inside a hidden parent
        // is collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        // Returns the list it was given, so callers can gather several subtrees into one list.
        return out;
    }

    protected static boolean shows(Activity screen, String text) {
        // This is an exact match against one whole text, not a substring search.
        return texts(screen.getWindow().getDecorView(), new ArrayList<>()).contains(text);
    }

    protected static String tabTexts(TabLayout tabs) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Texts are gathered tab by tab in order, giving a string like [Headlines, Local, ...]
            // that callers check with startsWith.
            names.addAll(texts(tabs.getTabAt(i).view, new ArrayList<>()));
        }
        return names.toString();
    }

    public static void signIn() {
        BaseLoginResultEntity reader = new BaseLoginResultEntity();
        reader.setUser_id(1);
        reader.setToken("sample-token-1");
        reader.setMobile("13800000001");
        reader.setNickname("Sample Reader");
        // The reader is stored on the login manager's platform, which is the state read by later
        // code that needs a signed-in user.
        LoginManager.getInstance().getPlatform().setLoginResult(reader);
    }
}
