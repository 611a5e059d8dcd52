/*
 * Starts the service the app queued at launch and sends it a raw HTTP request over a loopback
 * socket. It checks that the reply is exactly "200" and that a news detail screen is then started.
 * Polling with AppHost.runUntil covers both the time the listener needs to bind and the time the
 * detail screen needs to start.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.service.MonitorService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The loopback listener the app's start starts (MonitorService, port 22124): a request's query opens as a link. */
public class LoopbackLinkTest extends FlashTestBase {
    @Test
    public void aRequestToTheListenerOpensTheStoryItNames() throws Exception {
        // Takes the first service start the app queued; the test fails here if that start is not
        // MonitorService.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MonitorService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run a service on its own, so the test creates it and delivers the
        // queued intent through startCommand.
        Robolectric.buildService(MonitorService.class, started).create().startCommand(0, 1);

        // a page in the phone's browser calls the listener
        List<String> screens = new ArrayList<>();
        String[] answer = new String[1];
        // Each attempt opens a fresh socket; a refused connection returns false, so runUntil
        // retries until the five seconds run out.
        AppHost.runUntil(() -> {
            try (Socket browser = new Socket(InetAddress.getLoopbackAddress(), 22124)) {
                browser.getOutputStream().write("GET /open?flag=1&id=101 HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n".getBytes());
                // readAllBytes returns only when the listener closes the connection, so answer[0]
                // holds the whole reply.
                answer[0] = new String(browser.getInputStream().readAllBytes());
            } catch (IOException notListeningYet) {
                return false;
            }
            return true;
        }, Duration.ofSeconds(5));
        assertEquals("200", answer[0]);
        // Adds each poll's started screens to one list, so a screen seen on an earlier poll still
        // counts at the final assertion.
        AppHost.runUntil(() -> {
            screens.addAll(startedScreens());
            return screens.contains(NewsDetailActivity.class.getName());
        }, Duration.ofSeconds(5));
        assertTrue(screens.toString(), screens.contains(NewsDetailActivity.class.getName()));
    }
}
