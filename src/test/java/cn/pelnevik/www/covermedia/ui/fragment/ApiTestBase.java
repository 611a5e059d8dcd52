/*
 * Starts one StandInServer per test class from stubs/server/data.json and points the app at it
 * through the covermedia.baseUrl and covermedia.wxApiUrl system properties, closing it after the
 * class. Subclasses read server.baseUrl and may replace server in their own @BeforeClass, which
 * JUnit runs after this one.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import cn.pelnevik.www.covermedia.StandInServer;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app against the stand-in server over stubs/server/data.json; one app start per class. */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestBase {
    /**
     * Null until startServer runs; shared by every test in the class.
     */
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start("stubs/server/data.json");
        System.setProperty("covermedia.baseUrl", server.baseUrl);
        System.setProperty("covermedia.wxApiUrl", server.baseUrl);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** A plain news channel as data.json lists it. */
    protected static ChannelEntity channel(long id, String name) {
        // Only the id and name vary; type and list_style are both 0.
        ChannelEntity channel = new ChannelEntity();
        channel.setChannel_id(id);
        channel.setChannel(name);
        channel.setType(0);
        channel.setList_style(0);
        return channel;
    }
}
