/*
 * Serves data with no splash ads and checks that the launcher shows no skip button and starts the
 * home container on its own after its wait.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.aheading.news.langzhong.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

public class FlashNoAdTest extends FlashTestBase {
    @BeforeClass
    public static void serveNoAds() throws Exception {
        // JUnit runs the base class's @BeforeClass first, so this replaces the default server:
        // startServer closes it and serves a copy whose flash_ads is an empty array.
        JsonObject data = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        data.add("flash_ads", new JsonArray());
        File file = new File("target/data-no-ads.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        startServer(file.getPath());
    }

    @Test
    public void withoutAnAdTheLauncherGoesHomeAfterItsWait() throws Exception {
        FlashActivity flash = launch(new Intent(Intent.ACTION_MAIN));
        // Without an ad the skip button stays gone; launch returned because a screen was started
        // or queued, not because an ad showed.
        assertEquals(View.GONE, flash.findViewById(R.id.skip_ad).getVisibility());
        // Three seconds of app time cover the launcher's wait before it moves on.
        cn.pelnevik.www.covermedia.AppHost.run(Duration.ofSeconds(3));
        // startedScreens drains the queue; the home container must come first.
        assertEquals(ContainerActivity.class.getName(), startedScreens().get(0));
    }
}
