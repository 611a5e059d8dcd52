package cn.pelnevik.lib.upgrade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.StandInServer;
import cn.pelnevik.www.covermedia.ui.activity.SetActivity;

import com.aheading.news.langzhong.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The version check (settings screen's version row, home screen start) against the stand-in server, whose
 * "versions" each test sets (the app is version code 1). One class per case: the app keeps singletons.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UpgradeTestBase {
    static StandInServer server;

    /** Serves data.json with the given newest version (isForce 0/1, apk_md5); null serves only the current one. */
    static void serveVersion(String name, Integer isForce, String md5) throws Exception {
        JsonObject data = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject newest = data.getAsJsonArray("versions").get(1).getAsJsonObject();
        if (isForce == null) {
            data.getAsJsonArray("versions").remove(1);
        } else {
            newest.addProperty("isForce", isForce);
            newest.addProperty("apk_md5", md5);
        }
        File file = new File("target/upgrade-" + name + "/data.json");
        file.getParentFile().mkdirs();
        if (!new File(file.getParentFile(), "files").exists()) {
            // the server serves files/ beside its data file: the same app.apk as stubs/server/files
            Files.createSymbolicLink(new File(file.getParentFile(), "files").toPath(),
                    Paths.get("stubs/server/files").toAbsolutePath());
        }
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = StandInServer.start(file.getPath());
        System.setProperty("covermedia.baseUrl", server.baseUrl);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** Opens the settings screen, taps the version row and waits for the answer; the dialog shown, if any. */
    static Dialog tapVersionRow() throws InterruptedException {
        AppHost.bindLibraryServices();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.rl_version).performClick();
        AppHost.run(Duration.ofSeconds(2));
        return ShadowDialog.getLatestDialog();
    }

    /** The content the app put in a dialog (the dialog's own hidden title area has the same ids). */
    static View content(Dialog dialog) {
        return dialog.findViewById(R.id.lib_layout_user);
    }

    /** Lets the download run, then the install screen the app started, if any. */
    /** The installer the app starts once the download is checked (null when none comes in 20 s). */
    static Intent installAfterDownload() throws InterruptedException {
        Intent[] install = new Intent[1];
        AppHost.runUntil(() -> (install[0] = startedInstall()) != null, Duration.ofSeconds(20));
        return install[0];
    }

    static Intent startedInstall() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if ("application/vnd.android.package-archive".equals(next.getType())) {
                return next;
            }
        }
        return null;
    }
}
