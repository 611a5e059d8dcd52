/*
 * Two checks on MediaInfoEntity and ClueImagePickView under Robolectric. The first writes a video
 * entity to a Parcel, rewinds it and reads it back through CREATOR, requiring the token, cover,
 * state and path to survive. The second gives the picker one photo that is already uploaded. It
 * then passes in a new selection built by mediaEntityToMediaInfoEntity from that photo plus a new
 * one, and expects only the new photo in getToUploadFile.
 */
package cn.pelnevik.business.common.mediapick;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import cn.pelnevik.business.common.mediapick.data.MediaInfoEntity;
import cn.pelnevik.business.common.mediapick.ui.ClueImagePickView;
import cn.pelnevik.lib.mediapick.model.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the media pick and upload jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MediaUploadRulesTest {

    /** A picked video travels between screens as a Parcel: its OBS credentials and cover go with it. */
    @Test
    public void parcelKeepsTheObsTokenAndTheCover() {
        MediaInfoEntity video = new MediaInfoEntity();
        video.setUri("/sdcard/DCIM/Camera/clip.mp4");
        video.setMediaType(3);
        video.setAk("ak");
        video.setSecurityToken("sts-token");
        video.setCover("http://127.0.0.1/files/uploads/cover");
        video.setState(MediaInfoEntity.STATE_COMPLETION);
        Parcel parcel = Parcel.obtain();
        video.writeToParcel(parcel, 0);
        // Reading must start where writing began; without the rewind, createFromParcel would read
        // from the end of the written data.
        parcel.setDataPosition(0);
        MediaInfoEntity read = MediaInfoEntity.CREATOR.createFromParcel(parcel);
        assertEquals("sts-token", read.getSecurityToken());
        assertEquals("http://127.0.0.1/files/uploads/cover", read.getCover());
        assertEquals(MediaInfoEntity.STATE_COMPLETION, read.getState());
        // The path set with setUri is read back through getPath.
        assertEquals("/sdcard/DCIM/Camera/clip.mp4", read.getPath());
    }

    /** Picking again keeps what was already uploaded: only the new photo is sent. */
    @Test
    public void pickingAgainUploadsOnlyTheNewPhoto() {
        MediaInfoEntity sent = new MediaInfoEntity();
        sent.setUri("/sdcard/DCIM/Camera/red.jpg");
        sent.setUrl("http://127.0.0.1/files/uploads/red");
        sent.setState(MediaInfoEntity.STATE_COMPLETION);
        sent.setType(1);
        ClueImagePickView picker = new ClueImagePickView(RuntimeEnvironment.getApplication(), null);
        picker.setPickerType(1);
        picker.setData(new ArrayList<>(Arrays.asList(sent)));

        MediaItem red = new MediaItem();
        red.setUri("/sdcard/DCIM/Camera/red.jpg");
        MediaItem blue = new MediaItem();
        blue.setUri("/sdcard/DCIM/Camera/blue.jpg");
        // Each conversion is given the picker's current data, which is where the red photo's
        // uploaded URL can come from.
        List<MediaInfoEntity> again = new ArrayList<>(Arrays.asList(
                MediaInfoEntity.mediaEntityToMediaInfoEntity(red, picker.getData()),
                MediaInfoEntity.mediaEntityToMediaInfoEntity(blue, picker.getData())));
        // Gives the new entities type 1, the same type as the existing entity and the picker.
        for (MediaInfoEntity entity : again) {
            entity.setType(1);
        }
        picker.setData(again);

        // The red photo keeps its uploaded URL after the new selection replaces the data.
        assertEquals("http://127.0.0.1/files/uploads/red", picker.getData().get(0).getUrl());
        List<MediaInfoEntity> toUpload = picker.getToUploadFile();
        assertEquals(1, toUpload.size());
        assertEquals("/sdcard/DCIM/Camera/blue.jpg", toUpload.get(0).getUri());
    }
}
