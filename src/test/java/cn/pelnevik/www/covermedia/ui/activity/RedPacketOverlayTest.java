/*
 * Checks the red packet the home screen shows when the server offers one. Tapping the packet turns
 * the pager to the coupon page, which shows the activity's text, and the close button takes the
 * packet view away. The class setup rewrites the sample data so that its first red packet is
 * marked to show, links the served files folder beside the new data file, and starts the server on
 * it. The test then gives the login platform a signed-in reader before it builds the home screen.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import app.social.core.LoginManager;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.StandInServer;
import cn.pelnevik.www.covermedia.ui.widget.CoverViewPager;

import com.aheading.news.langzhong.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** The red packet the server offers over the home screen: its pager from the packet to the coupon, and closing it. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketOverlayTest {
    static StandInServer server;

    @BeforeClass
    public static void serveARedPacket() throws Exception {
        JsonObject data = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the first packet is changed; the rest of the sample data is served as it is.
        data.getAsJsonArray("red_packets").get(0).getAsJsonObject().addProperty("is_show", true);
        File file = new File("target/data-red-packet.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The link is made once and reused by later runs; Files.createSymbolicLink throws if
        // target/files already exists, hence the check.
        if (!new File("target/files").exists()) { // the server serves files/ beside its data file
            Files.createSymbolicLink(Paths.get("target/files"), Paths.get("stubs/server/files").toAbsolutePath());
        }
        server = StandInServer.start(file.getPath());
        System.setProperty("covermedia.baseUrl", server.baseUrl);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void tappingThePacketTurnsToTheCouponAndCloseTakesTheOverlayAway() throws Exception {
        // A login result with a user id and token is set directly on the platform, without going
        // through the sign-in screens.
        BaseLoginResultEntity reader = new BaseLoginResultEntity();
        reader.setUser_id(1);
        reader.setToken("sample-token-1");
        LoginManager.getInstance().getPlatform().setLoginResult(reader);
        AppHost.bindLibraryServices();
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        View packet = home.findViewById(R.id.imageView_showPacket);
        assertNotNull("the red packet shows over the home screen", packet);

        packet.performClick();
        AppHost.run(Duration.ofSeconds(2));
        CoverViewPager pages = home.findViewById(R.id.view_pager).findViewById(R.id.jazzy_vpager);
        // Index 1 is the pager's second page, the one the tap turns to.
        assertEquals(1, pages.getCurrentItem());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_success).getVisibility());
        assertEquals("Sample red packet activity", ((TextView) home.findViewById(R.id.textView_packet_info)).getText().toString());

        home.findViewById(R.id.btn_close).performClick();
        // findViewById returns null only once the packet view has left the hierarchy, so this
        // proves it was removed, not just hidden.
        assertNull(home.findViewById(R.id.imageView_showPacket));
    }
}
