/*
 * Opens ImageGalleryActivity with the intent extras the news detail uses, taps its download
 * button, and polls the public Pictures folder until the file appears. The first test compares the
 * saved bytes with the file on disk and looks among the app's broadcasts for a media-scanner
 * request naming that exact file. The second uploads two different images by PUT, saves each from
 * its own pager page, and checks that both contents are present.
 */
package cn.pelnevik.business.common.gallery.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.fragment.ApiTestBase;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** The image gallery a news detail opens on its pictures: the download button saves the image for the gallery apps. */
public class ImageGallerySaveTest extends ApiTestBase {

    @Test
    public void theDownloadButtonSavesTheImageToPicturesAndTellsTheMediaScanner() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs(); // a device has its Pictures folder
        String url = System.getProperty("covermedia.baseUrl").replaceAll("/*$", "/") + "files/banner.png";
        // as NewsDetailRecyclerViewAdapter's openImageGallery builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageGalleryActivity.class)
                .putExtra("DATA", new String[]{url}).putExtra("POS", 0);
        // setup() takes the activity through create, start and resume; the second of looper time
        // lets work posted while the screen opened run before the tap.
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get();
        AppHost.run(Duration.ofSeconds(1));

        gallery.findViewById(R.id.download).performClick();
        File folder = new File(pictures, "examplenews");
        // Waits up to 10 s of real time for exactly one file with content, since a file can exist
        // before its bytes are written.
        assertTrue("saved in " + folder, AppHost.runUntil(() -> folder.list() != null && folder.list().length == 1
                && new File(folder, folder.list()[0]).length() > 0, Duration.ofSeconds(10)));

        File saved = folder.listFiles()[0];
        // Must be byte-for-byte equal to the file on disk at stubs/server/files/banner.png.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/banner.png")), Files.readAllBytes(saved.toPath()));
        boolean scanned = false;
        for (Intent broadcast : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(broadcast.getAction())
                    && Uri.fromFile(saved).equals(broadcast.getData());
        }
        assertTrue("the media scanner is told of " + saved, scanned);
    }

    /** Two pictures whose addresses differ only in a capital letter (A.jpg, B.jpg) are both saved, each as itself. */
    @Test
    public void picturesWhoseNamesDifferInCaseAreSavedApart() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        String files = System.getProperty("covermedia.baseUrl").replaceAll("/*$", "/") + "files/uploads/";
        byte[] red = Files.readAllBytes(Paths.get("stubs/server/files/media/red.jpg"));
        byte[] blue = Files.readAllBytes(Paths.get("stubs/server/files/media/blue.jpg"));
        // The two images are uploaded first so the gallery's URLs resolve to them; put fails the
        // test unless the server answers 200.
        put(files + "A.jpg", red);
        put(files + "B.jpg", blue);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageGalleryActivity.class)
                .putExtra("DATA", new String[]{files + "A.jpg", files + "B.jpg"}).putExtra("POS", 0);
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get();
        AppHost.run(Duration.ofSeconds(1));
        File folder = new File(pictures, "examplenews");

        // Saves page 0 (A.jpg) and waits for that single file before moving on, so the second save
        // can be told apart.
        gallery.findViewById(R.id.download).performClick();
        assertTrue(AppHost.runUntil(() -> folder.list() != null && folder.list().length == 1, Duration.ofSeconds(10)));
        gallery.mViewPager.setCurrentItem(1);
        AppHost.run(Duration.ofSeconds(1));
        gallery.findViewById(R.id.download).performClick();
        // Not asserted: if B.jpg never arrives or overwrites A.jpg, the set comparison below
        // fails.
        AppHost.runUntil(() -> folder.list().length == 2, Duration.ofSeconds(10));
        // Contents are stored as Arrays.toString strings, because arrays compare by identity and a
        // HashSet of arrays would never match.
        java.util.Set<String> saved = new java.util.HashSet<>();
        for (File file : folder.listFiles()) {
            saved.add(java.util.Arrays.toString(Files.readAllBytes(file.toPath())));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(java.util.Arrays.toString(red),
                java.util.Arrays.toString(blue))), saved);
    }

    /**
     * Sends content to url with an HTTP PUT; getResponseCode sends the request and reads the
     * status, which must be 200.
     */
    static void put(String url, byte[] content) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.getOutputStream().write(content);
        assertEquals(200, connection.getResponseCode());
    }
}
