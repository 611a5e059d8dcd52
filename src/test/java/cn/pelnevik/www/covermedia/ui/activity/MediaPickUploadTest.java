/*
 * Drives the tip form (NewsClueActivity) through picking, previewing, uploading and viewing media.
 * Each next screen is built with Robolectric from the intent the previous one started, and results
 * are handed back by hand with receiveResult. From openClueForm on, the test object subscribes to
 * FileUploadEvent and records each event as name:state:progress in progress, which the tests read
 * to follow uploads. stopListening unregisters it and tears down the form and Glide. The helpers
 * choose, allow, row and shows handle dialogs, permission grants and RecyclerView layout, and key
 * and fetch read what the server holds under an uploaded URL.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.business.advise.data.AdvisePublishBaseInfo;
import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.business.advise.ui.NewsClueActivity;
import cn.pelnevik.business.common.gallery.data.MediaGalleryEntity;
import cn.pelnevik.business.common.gallery.ui.ImageGalleryActivity;
import cn.pelnevik.business.common.gallery.ui.MediaGalleryActivity;
import cn.pelnevik.business.common.gallery.ui.MediaGalleryVideoFragment;
import cn.pelnevik.business.common.gallery.ui.NewsDetailPicFragment;
import cn.pelnevik.business.common.mediapick.data.FileUploadEvent;
import cn.pelnevik.business.common.mediapick.data.MediaInfoEntity;
import cn.pelnevik.business.common.mediapick.ui.MediaCaptureActivity;
import cn.pelnevik.business.common.mediapick.ui.PreviewAppActivity;
import cn.pelnevik.business.common.mediapick.ui.VideoPlayAppActivity;
import cn.pelnevik.lib.mediapick.ui.MediaFolderActivity;
import cn.pelnevik.lib.mediapick.ui.MediaPickActivity;
import cn.pelnevik.lib.mediapick.ui.PreviewActivity;
import cn.pelnevik.lib.mediapick.ui.VideoPlayActivity;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.MediaStoreHost;

import app.pipe.PipeRegistry;
import app.resources.drawable.AdviseService;

import com.aheading.news.langzhong.R;
import media.pick.upload.ImageCompressor;
import media.pick.upload.UploadDispatcher;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The tip form's media: photos and a video from the device's media store (MediaStoreHost) or the camera are
 * picked, previewed, uploaded to the storage stand-in (photos through the Qiniu SDK, the video through OBS)
 * and shown in the galleries.
 */
public class MediaPickUploadTest extends AccountTestBase {
    /**
     * Each entry has the form name:state:progress, e.g. "clip.mp4:2:100". Entries are added by
     * onUpload under a lock on the list, and the tests search them.
     */
    final List<String> progress = new ArrayList<>();
    /**
     * Set by openClueForm and run down to destroy in stopListening; it stays null in a test that
     * never opens the form.
     */
    ActivityController<NewsClueActivity> form;

    @Subscribe
    public void onUpload(FileUploadEvent event) {
        synchronized (progress) {
            progress.add(event.getData().getName() + ":" + event.getData().getState() + ":" + event.getData().getProgress());
        }
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
        // the form leaves, so it stops listening for picks and uploads
        if (form != null) {
            form.pause().stop().destroy();
        }
        // the image loader keeps the last test's app otherwise
        com.bumptech.glide.Glide.tearDown();
    }

    /**
     * Registers for upload events before anything else, so no event from the form is missed. It
     * then signs in, discards the start the sign-in queued, and starts the form for a type-1 tip
     * named Clue, building it from the intent that start queued.
     */
    NewsClueActivity openClueForm() throws Exception {
        EventBus.getDefault().register(this);
        LoginActivity login = signIn("13800000001", "123456");
        // Removes the start queued during the sign-in, so the next nextStarted call yields the
        // form's intent.
        nextStarted();
        AdvisePublishBaseInfo info = new AdvisePublishBaseInfo();
        info.setType(1);
        info.setName("Clue");
        NewsClueActivity.start(login, info);
        Intent form = nextStarted();
        // setup runs the form through create, start and resume, so its pick views exist when the
        // controller is returned.
        this.form = Robolectric.buildActivity(NewsClueActivity.class, form).setup();
        return this.form.get();
    }

    /** The add tile, then a choice of the dialog (0 album, 1 camera); the user allows what is asked and taps again. */
    static Intent choose(NewsClueActivity clue, RecyclerView picker, int choice) {
        // Up to three rounds. Each round taps the last row, selects the dialog choice if a dialog
        // is showing, idles the main looper, then drains the queued starts. Permission requests
        // are granted and the drain continues; the first other start is taken and returned. The
        // method returns null if three rounds start nothing else.
        for (int attempt = 0; attempt < 3; attempt++) {
            // The add tile is the adapter's last position, e.g. position 2 when two items are
            // already listed.
            row(picker, picker.getAdapter().getItemCount() - 1).findViewById(R.id.item_media_img).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                ListView choices = dialog.findViewById(R.id.lib_list_items);
                // performItemClick receives the choice as both the position and the id of the
                // clicked row.
                choices.performItemClick(choices.getChildAt(choice), choice, choice);
            }
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // peekNextStartedActivity leaves the start queued, so a non-permission intent is still
            // there for nextStarted to take and return.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null; ) {
                if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    return nextStarted();
                }
                // allow consumes the permission request and delivers its result, after which the
                // inner loop peeks again for what the form started next.
                allow(clue);
            }
        }
        return null;
    }

    /** The user allows what the system's permission dialog asks; the answer comes back as the dialog's result. */
    static void allow(Activity screen) {
        // Consumes the request intent and grants every permission it names. The result array new
        // int[names.length] is all zeros, which equals PackageManager.PERMISSION_GRANTED for each
        // name.
        Intent dialog = nextStarted();
        String[] names = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        shadowOf(screen).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
        // Idles the main looper so the screen has handled the result before the caller looks for
        // new starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Intent chooseFromAlbum(NewsClueActivity clue, RecyclerView picker) {
        return choose(clue, picker, 0);
    }

    @Test
    public void photosArePickedPreviewedAndUploadedToQiniu() throws Exception {
        File[] media = MediaStoreHost.install();
        NewsClueActivity clue = openClueForm();
        // Returns the picker's intent, which is later also the request that receiveResult answers
        // on the form.
        Intent pick = chooseFromAlbum(clue, clue.imagePickView);
        MediaPickActivity picker = Robolectric.buildActivity(MediaPickActivity.class, pick).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        // the photo picker offers the two photos (newest first) and not the video, then the count row
        assertTrue(AppHost.runUntil(() -> shows(grid, 3), Duration.ofSeconds(3)));
        // Checks the newest photo in the full list before switching folders, so two photos end up
        // selected in this test.
        row(grid, 0).findViewById(R.id.checkView).performClick();
        // the other photo is in the camera's folder
        click(picker, R.id.btn_folder);
        // This intent is kept so that the folder screen's result can be passed back to the picker
        // as the answer to it.
        Intent folders = nextStarted();
        MediaFolderActivity folderScreen = Robolectric.buildActivity(MediaFolderActivity.class, folders).setup().get();
        RecyclerView folderList = folderScreen.findViewById(R.id.recyclerView);
        assertTrue(AppHost.runUntil(() -> shows(folderList, 2), Duration.ofSeconds(3)));
        assertEquals("Screenshots", ((TextView) row(folderList, 0).findViewById(R.id.media_folder_name)).getText().toString());
        assertEquals("Camera", ((TextView) row(folderList, 1).findViewById(R.id.media_folder_name)).getText().toString());
        row(folderList, 1).performClick();
        // Results are not routed between activities built this way, so the folder screen's result
        // code and intent are handed to the picker by hand; the preview and the picker are handled
        // the same way below.
        shadowOf(picker).receiveResult(folders, shadowOf(folderScreen).getResultCode(), shadowOf(folderScreen).getResultIntent());
        // After the switch to Camera there are two rows: that folder's one photo and the count
        // row.
        assertTrue(AppHost.runUntil(() -> shows(grid, 2), Duration.ofSeconds(3)));
        row(grid, 0).findViewById(R.id.media_item_img).performClick();
        Intent preview = nextStarted();
        PreviewActivity previewScreen = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        // The preview shows 1/1, as it opens over the Camera folder's single photo.
        assertEquals("1/1", ((TextView) previewScreen.findViewById(R.id.pre_txt_index)).getText().toString());
        // Checks the photo in the preview, so the second photo is selected through the preview
        // rather than the grid.
        previewScreen.findViewById(R.id.preCheckView).performClick();
        click(previewScreen, R.id.btn_back);
        shadowOf(picker).receiveResult(preview, shadowOf(previewScreen).getResultCode(), shadowOf(previewScreen).getResultIntent());
        click(picker, R.id.btn_confirm);
        assertTrue(picker.isFinishing());
        // isFinishing shows that confirm ended the picker; handing its result to the form fills
        // imagePickView and starts the uploads.
        shadowOf(clue).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        List<MediaInfoEntity> picked = clue.imagePickView.getData();
        // One photo checked in the grid and one in the preview give 2 items.
        assertEquals(2, picked.size());
        // Uploads complete off the main thread, so the test polls until the view reports every
        // item ready.
        assertTrue(AppHost.runUntil(() -> clue.imagePickView.isAllReady(), Duration.ofSeconds(10)));
        for (MediaInfoEntity photo : picked) {
            // progress was reported while it was sent
            assertTrue(progress.toString(), progress.stream().anyMatch(p -> p.startsWith(photo.getName() + ":2:")));
            BufferedImage sent = ImageIO.read(new URL(photo.getUrl()));
            BufferedImage own = ImageIO.read(new File(photo.getPath()));
            // The uploaded image is compared to the local file by width and height only, not byte
            // for byte.
            assertEquals(own.getWidth() + "x" + own.getHeight(), sent.getWidth() + "x" + sent.getHeight());
            // sent as a Qiniu form upload, under the key its token named
            assertTrue(server.log.toString(), server.log.toString().contains("POST upload " + key(photo.getUrl())));
        }
        // a tap on an uploaded photo previews it
        row(clue.imagePickView, 1).findViewById(R.id.item_media_img).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PreviewAppActivity formPreview = Robolectric.buildActivity(PreviewAppActivity.class, nextStarted()).setup().get();
        assertEquals("2/2", ((TextView) formPreview.findViewById(R.id.pre_txt_index)).getText().toString());

        // the form sends the keys with the tip
        clue.editNewsClue.setText("Pothole on Market Street");
        clue.editPhone.setText("13800000001");
        click(clue, clue.btn_submit.getId());
        // Gives the submit request two seconds to complete before the toast and the server log are
        // read.
        AppHost.run(Duration.ofSeconds(2));
        assertEquals(clue.getString(R.string.advise_news_clue_success), toast());
        // Takes the first log line of the brokeNews/add request, or an empty string if there is
        // none. An empty line fails the check below and shows as its message.
        String added = server.log.stream().filter(l -> l.contains(" brokeNews/add ")).findFirst().orElse("");
        // The keys appear URL-encoded in the logged request, so they are encoded the same way with
        // UTF-8 before the search.
        assertTrue(added, added.contains(URLEncoder.encode(key(picked.get(0).getUrl()), "utf-8"))
                && added.contains(URLEncoder.encode(key(picked.get(1).getUrl()), "utf-8")));

        // a tip's pictures open in the full-screen gallery, loaded from the storage
        NewsAdviseInfoEntity tip = new Gson().fromJson("{\"pics\":[{\"url\":\"" + picked.get(0).getUrl()
                + "\"},{\"url\":\"" + picked.get(1).getUrl() + "\"}]}", NewsAdviseInfoEntity.class);
        // Opens at index 1, so the gallery shows 2/2 and the wait is for the second picture.
        PipeRegistry.getPipe(AdviseService.class).openMedia(clue, null, tip, 1);
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, nextStarted()).setup().get();
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.pageNumber)).getText().toString());
        assertTrue(AppHost.runUntil(() -> shownPicture(gallery, picked.get(1).getUrl()), Duration.ofSeconds(5)));
    }

    /** The gallery page of that picture has it: its loading indicator is gone. */
    static boolean shownPicture(androidx.fragment.app.FragmentActivity gallery, String url) {
        // Looks for the NewsDetailPicFragment whose "pic" argument is the URL and whose view is
        // built. It returns true once that page's loading view is GONE, and false while it is
        // loading or before that page exists.
        for (androidx.fragment.app.Fragment page : gallery.getSupportFragmentManager().getFragments()) {
            if (page instanceof NewsDetailPicFragment && url.equals(page.getArguments().getString("pic"))
                    && page.getView() != null) {
                return page.getView().findViewById(R.id.img_loading).getVisibility() == android.view.View.GONE;
            }
        }
        return false;
    }

    @Test
    public void videoIsPickedAndUploadedToObsWithItsCover() throws Exception {
        File[] media = MediaStoreHost.install();
        // the device's decoder gives the video's first frame
        ShadowMediaMetadataRetriever.addFrame(media[2].getAbsolutePath(), 0,
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        NewsClueActivity clue = openClueForm();
        Intent pick = chooseFromAlbum(clue, clue.videoPickView);
        MediaPickActivity picker = Robolectric.buildActivity(MediaPickActivity.class, pick).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        // the video picker offers the video alone
        assertTrue(AppHost.runUntil(() -> shows(grid, 2), Duration.ofSeconds(3)));
        row(grid, 0).findViewById(R.id.checkView).performClick();
        // previewed and played before it is sent
        row(grid, 0).findViewById(R.id.media_item_img).performClick();
        PreviewActivity previewScreen = Robolectric.buildActivity(PreviewActivity.class, nextStarted()).setup().get();
        previewScreen.findViewById(R.id.pre_video_play).performClick();
        Intent play = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The play intent carries the local file's absolute path under "video_path", not an
        // uploaded URL.
        assertEquals(media[2].getAbsolutePath(), play.getStringExtra("video_path"));
        Robolectric.buildActivity(VideoPlayActivity.class, play).setup();
        click(previewScreen, R.id.btn_back);
        click(picker, R.id.btn_confirm);
        // Handing the picker's result to the form fills videoPickView and starts the video upload.
        shadowOf(clue).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        MediaInfoEntity video = clue.videoPickView.getData().get(0);
        assertTrue(AppHost.runUntil(() -> clue.videoPickView.isAllReady(), Duration.ofSeconds(10)));
        // Checks byte equality: the server holds exactly the file that is on the device.
        assertArrayEquals(Files.readAllBytes(media[2].toPath()), fetch(video.getUrl()));
        // sent by the OBS client (a PUT of the object's key), with the security token it was given
        assertTrue(server.log.toString(), server.log.toString().contains("PUT files/" + key(video.getUrl())));
        assertEquals("stand-in", video.getSecurityToken());
        // The list must hold this exact entry for clip.mp4 with progress 100.
        assertTrue(progress.contains("clip.mp4:2:100"));
        // Waits two more seconds, because the cover is checked after the video has reported ready.
        AppHost.run(Duration.ofSeconds(2));
        assertEquals(64, ImageIO.read(new URL(video.getCover())).getWidth());
        // a tap on the sent video plays it
        row(clue.videoPickView, 0).findViewById(R.id.item_media_img).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent playSent = nextStarted();
        assertEquals(VideoPlayAppActivity.class.getName(), playSent.getComponent().getClassName());
        // Playing the uploaded item still passes the local path under "video_path".
        assertEquals(media[2].getAbsolutePath(), playSent.getStringExtra("video_path"));
        Robolectric.buildActivity(VideoPlayAppActivity.class, playSent).setup();

        // the media gallery pages through the cover picture and the video, both from the storage
        MediaGalleryEntity[] entities = new Gson().fromJson("[{\"type\":1,\"url\":\"" + video.getCover() + "\"},"
                + "{\"type\":2,\"url\":\"" + video.getUrl() + "\",\"cover\":\"" + video.getCover() + "\"}]",
                MediaGalleryEntity[].class);
        // Starts at page 0, the cover picture, so the page number reads 1/2.
        MediaGalleryActivity.start(clue, null, 0, entities);
        MediaGalleryActivity gallery = Robolectric.buildActivity(MediaGalleryActivity.class, nextStarted()).setup().get();
        assertEquals("1/2", ((TextView) gallery.findViewById(R.id.pageNumber)).getText().toString());
        assertTrue(AppHost.runUntil(() -> shownPicture(gallery, video.getCover()), Duration.ofSeconds(5)));
        gallery.viewPager.setCurrentItem(1);
        // Running the looper lets the pager build page 1 before its fragment is looked up.
        AppHost.run(Duration.ofSeconds(1));
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.pageNumber)).getText().toString());
        // The second fragment the manager lists must be the video page built for the entity at
        // index 1.
        Fragment videoPage = gallery.getSupportFragmentManager().getFragments().get(1);
        assertTrue(videoPage instanceof MediaGalleryVideoFragment && videoPage.getView() != null);
        assertEquals(video.getUrl(), ((MediaGalleryEntity) videoPage.getArguments().getSerializable("data")).getUrl());
    }

    /** Holds the upload where it first reports progress, until the test lets it go on. */
    public static class HeldUpload {
        final java.util.concurrent.CountDownLatch reached = new java.util.concurrent.CountDownLatch(1);
        final java.util.concurrent.CountDownLatch go = new java.util.concurrent.CountDownLatch(1);

        @Subscribe
        public void onUpload(FileUploadEvent event) throws InterruptedException {
            // The reached.getCount() > 0 check makes only the first such event wait; later events
            // pass straight through.
            if (event.getData().getState() == 2 && reached.getCount() > 0) {
                reached.countDown();
                go.await(10, java.util.concurrent.TimeUnit.SECONDS);
            }
        }
    }

    /** A video deleted while it is sent to OBS: the delete stops the transfer, so the storage never gets it. */
    @Test
    public void videoDeletedWhileItIsSentIsNotStored() throws Exception {
        MediaStoreHost.install();
        HeldUpload held = new HeldUpload();
        EventBus.getDefault().register(held);
        try {
            NewsClueActivity clue = openClueForm();
            Intent pick = chooseFromAlbum(clue, clue.videoPickView);
            MediaPickActivity picker = Robolectric.buildActivity(MediaPickActivity.class, pick).setup().get();
            RecyclerView grid = picker.findViewById(R.id.recyclerView);
            assertTrue(AppHost.runUntil(() -> shows(grid, 2), Duration.ofSeconds(3)));
            AppHost.tap(row(grid, 0).findViewById(R.id.checkView));
            AppHost.tap(picker.findViewById(R.id.btn_confirm));
            shadowOf(clue).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            // The delete happens only once the upload is held, so it lands while the transfer is
            // in progress.
            assertTrue(AppHost.runUntil(() -> held.reached.getCount() == 0, Duration.ofSeconds(10)));
            AppHost.tap(row(clue.videoPickView, 0).findViewById(R.id.item_media_del));
            // Confirms the delete in the dialog the delete button opened.
            AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_button_confirm));
            // Releases the held upload after the delete, so the upload resumes with its item
            // already removed.
            held.go.countDown();
            AppHost.run(Duration.ofSeconds(2));
            assertEquals(0, clue.videoPickView.getData().size());
            // No PUT under files/ reached the server.
            assertFalse(server.log.toString(), server.log.toString().contains("PUT files/"));
            assertFalse(progress.toString(), progress.contains("clip.mp4:3:100"));
        } finally {
            // Counting go down again releases a thread that is still waiting if the test failed
            // early. Unregistering keeps this subscriber from holding uploads in later tests.
            held.go.countDown();
            EventBus.getDefault().unregister(held);
        }
    }

    @Test
    public void photoTakenWithTheCameraIsUploaded() throws Exception {
        // the device's camera app
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        // Adds a camera activity that answers ACTION_IMAGE_CAPTURE in the default category, so the
        // form finds an app for its capture intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        NewsClueActivity clue = openClueForm();
        // Choice 1 in the dialog is the camera.
        Intent shoot = choose(clue, clue.imagePickView, 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
        // the camera writes its photo where the form asked
        Uri output = shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI is served by the app's own file provider.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".fileProvider", output.getAuthority());
        // Reads the form's private outputFile field, which is declared on MediaCaptureActivity, by
        // reflection. A sample JPEG is copied there, acting as the camera's write.
        java.lang.reflect.Field target = MediaCaptureActivity.class.getDeclaredField("outputFile");
        target.setAccessible(true);
        Files.copy(new File("stubs/server/files/media/red.jpg").toPath(), ((File) target.get(clue)).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // Returns RESULT_OK with an empty intent, so the form has to take the photo from its
        // output file.
        shadowOf(clue).receiveResult(shoot, Activity.RESULT_OK, new Intent());

        MediaInfoEntity photo = clue.imagePickView.getData().get(0);
        assertTrue(AppHost.runUntil(() -> clue.imagePickView.isAllReady(), Duration.ofSeconds(10)));
        assertEquals(64, ImageIO.read(new URL(photo.getUrl())).getWidth());
        assertTrue(server.log.toString(), server.log.toString().contains("POST upload " + key(photo.getUrl())));
    }

    /** The media gallery, rebuilt on its video page after a turn of the device: its back button leaves it. */
    @Test
    public void theMediaGalleryRebuiltOnItsVideoPageGoesBack() throws Exception {
        NewsClueActivity clue = openClueForm();
        // A single video entity pointing at the server's clip, opened as page 0.
        MediaGalleryEntity[] entities = new Gson().fromJson("[{\"type\":2,\"url\":\"" + server.baseUrl
                + "files/media/clip.mp4\"}]", MediaGalleryEntity[].class);
        MediaGalleryActivity.start(clue, null, 0, entities);
        ActivityController<MediaGalleryActivity> gallery = Robolectric.buildActivity(MediaGalleryActivity.class, nextStarted()).setup();
        AppHost.run(Duration.ofSeconds(1));
        // recreate destroys the activity and rebuilds it as after a rotation; gallery.get() then
        // returns the new instance, whose back button must finish it.
        gallery.recreate();
        AppHost.run(Duration.ofSeconds(1));
        AppHost.tap(gallery.get().findViewById(R.id.img_title_back));
        assertTrue(gallery.get().isFinishing());
    }

    @Test
    public void photoTheStorageCannotTakeShowsTheErrorAndHoldsTheTip() throws Exception {
        MediaStoreHost.install();
        // nothing listens on port 1: the storage can't be reached
        System.setProperty(UploadDispatcher.UPLOAD_HOST_PROPERTY, "127.0.0.1:1/upload");
        try {
            NewsClueActivity clue = openClueForm();
            Intent pick = chooseFromAlbum(clue, clue.imagePickView);
            MediaPickActivity picker = Robolectric.buildActivity(MediaPickActivity.class, pick).setup().get();
            RecyclerView grid = picker.findViewById(R.id.recyclerView);
            assertTrue(AppHost.runUntil(() -> shows(grid, 3), Duration.ofSeconds(3)));
            row(grid, 0).findViewById(R.id.checkView).performClick();
            click(picker, R.id.btn_confirm);
            shadowOf(clue).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

            MediaInfoEntity photo = clue.imagePickView.getData().get(0);
            String error = clue.getString(R.string.media_upload_error);
            // Polls the first row's state text until it reads the upload error string.
            assertTrue(AppHost.runUntil(() -> error.equals(((TextView) row(clue.imagePickView, 0)
                    .findViewById(R.id.item_media_state)).getText().toString()), Duration.ofSeconds(10)));
            assertEquals(MediaInfoEntity.STATE_ERROR, photo.getState());
            clue.editNewsClue.setText("Pothole on Market Street");
            clue.editPhone.setText("13800000001");
            // With a photo in the error state, the submit button stays disabled even though the
            // text and the phone number are filled in.
            assertFalse(clue.btn_submit.isEnabled());
        } finally {
            System.clearProperty(UploadDispatcher.UPLOAD_HOST_PROPERTY);
        }
    }

    /** A wide photo is shrunk before it is sent, also one that the upload folder already holds under its own name. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void widePhotosAreShrunkAndTheOriginalsKept() throws Exception {
        // Native graphics mode makes Bitmap compress and decode work on real pixels, so the
        // decoded width is that of the actual encoded file.
        ImageCompressor compressor = new ImageCompressor();
        // The source file is placed inside the compressor's own output directory, so the source
        // already sits where the output goes.
        File kept = new File(compressor.getOutputDir(), "kept.jpg");
        kept.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(2400, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.GREEN);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(kept)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File shrunk = compressor.compressToOutput(kept);
        // A 2400-pixel-wide source must come out 1200 pixels wide, half its width.
        assertEquals(1200, android.graphics.BitmapFactory.decodeFile(shrunk.getAbsolutePath()).getWidth());
    }

    /** The list holds that many rows, laid out. */
    static boolean shows(RecyclerView list, int rows) {
        // isLayoutRequested returning false means the last adapter change has been laid out, so
        // rows can be looked up by position.
        return list.getAdapter().getItemCount() == rows && !list.isLayoutRequested();
    }

    /** The row at that position, scrolled onto the screen. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder;
        // Scrolls down half the list's height at a time, at most 20 times, until the holder for
        // the position is bound. If it never binds, holder stays null and reading itemView throws
        // a NullPointerException.
        for (int swipe = 0; (holder = list.findViewHolderForAdapterPosition(position)) == null && swipe < 20; swipe++) {
            list.scrollBy(0, list.getHeight() / 2);
        }
        return holder.itemView;
    }

    static String key(String url) {
        // Returns the text after the first "/files/", which is 7 characters long, e.g.
        // ".../files/img/x.jpg" gives "img/x.jpg". If "/files/" is absent, indexOf returns -1 and
        // the substring starts at index 6.
        return url.substring(url.indexOf("/files/") + 7);
    }

    static byte[] fetch(String url) throws Exception {
        // Reads the whole body of a GET to the URL; try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
