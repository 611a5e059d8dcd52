/*
 * Lets the user write a short post with up to nine images or videos, an optional topic and an
 * optional location, uploads the media, then publishes it with a form request. Picked or captured
 * media goes into imagePickView, which first fetches upload tokens through uploadMediaFiles and
 * then reports finished items back through its completion listener, which refills picImages and
 * videoImages. When the post holds a video, onSubmit first uploads a cover frame that
 * cacheImageToFile saved to photoPath, and the FileUploadEvent for that cover triggers
 * publishDynamic. Topic and location choices arrive as EventBus events handled on the main thread,
 * and the submit button is recomputed after each change to text, selection or upload state.
 */
package cn.pelnevik.www.covermedia.module.dynamic.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.business.common.location.data.ChooseLocationEvent;
import cn.pelnevik.business.common.location.data.LocationItemEntity;
import cn.pelnevik.business.common.location.model.ChooseLocationActivity;
import cn.pelnevik.business.common.mediapick.data.FileUploadEntity;
import cn.pelnevik.business.common.mediapick.data.FileUploadEvent;
import cn.pelnevik.business.common.mediapick.data.MediaEvent;
import cn.pelnevik.business.common.mediapick.data.MediaInfoEntity;
import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.business.common.mediapick.ui.ImagePickView;
import cn.pelnevik.business.common.mediapick.ui.MediaCaptureActivity;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.mediapick.MediaPickBuilder;
import cn.pelnevik.lib.mediapick.model.MediaItem;
import cn.pelnevik.lib.views.emoji.EmotionEditText;
import cn.pelnevik.lib.views.emoji.EmotionPopuView;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.event.TopicAddEvent;
import cn.pelnevik.www.covermedia.event.TopicCheckEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.TopicSetActivity;
import cn.pelnevik.www.covermedia.ui.widget.CommonDialog;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.FileUtils2;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.keyboard.KeyboardHeightListener;
import ext.core.base.ui.media.callback.OnFileUploadCompleteListener;
import media.pick.upload.UploadDispatcher;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishDynamicActivity extends MediaCaptureActivity {

    @BindView(R.id.btn_back)
    ImageView btn_back;

    @BindView(R.id.btn_submit)
    TextView btn_submit;

    @BindView(R.id.edit_topic)
    EmotionEditText edit_topic;

    @BindView(R.id.edit_txt_counter)
    TextView edit_txt_counter;

    @BindView(R.id.emotionPopuView)
    EmotionPopuView emotionPopuView;

    @BindView(R.id.imagePickView)
    ImagePickView imagePickView;

    @BindView(R.id.txt_location)
    TextView txt_location;

    @BindView(R.id.txt_topic)
    TextView txt_topic;

    /**
     * Uploaded images, rebuilt by the upload-complete listener each time it fires and serialized
     * as the pics field when publishing.
     */
    private List<TopicImage> picImages;
    /**
     * Uploaded videos, rebuilt by the same listener; its first entry also receives the cover image
     * url and size before a video post is sent.
     */
    private List<TopicImage> videoImages;
    private Topic topic;
    private LocationItemEntity location;
    /**
     * Path of the JPEG cover frame for the first video. It is created lazily and is empty until
     * then or if file creation failed.
     */
    private String photoPath = "";
    /**
     * Pixel width of the cover bitmap, set when Glide delivers it and copied into the video entry
     * once the cover upload finishes.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * True only when the screen was opened without a topic. It decides whether the topic row shows
     * an arrow and opens the topic chooser.
     */
    private boolean showTopicArrow = true;
    /**
     * Turns keyboard changes into emotion panel changes on the main thread. Messages use what 1,
     * and arg1 1 for an open keyboard or 2 for a closed one.
     */
    private Handler keyboardHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                boolean isShowKeyboard = msg.arg1 == 1;
                if (isShowKeyboard) {
                    // While the keyboard is open the panel is switched to emotion mode; any other
                    // arg1 value takes the hide branch.
                    emotionPopuView.showEmotionMode();
                } else {
                    emotionPopuView.hideIfNotKeyboardMode(false);
                }
            }
        }
    };

    /**
     * 判断编辑框的内容是否可以滚动
     */
    private boolean isEditTopicScrollable() {
        // How far the text is scrolled inside the field, compared below with the overflow that is
        // computed next.
        int scrollY = edit_topic.getScrollY();
        EmotionEditText editText = edit_topic;
        // Overflow is the text layout height minus the visible content height. Example: layout
        // 500, view 300 with paddings 20 and 20 gives 500 - 260 = 240.
        int height = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // Zero overflow means the text fits exactly. Text shorter than the view gives a negative
        // value, so the final test is also false at scrollY 0.
        if (height == 0) {
            return false;
        }
        // With overflow 240, scrollY 0 gives 0 < 239 and counts as scrollable, so the field claims
        // drags while the user can still scroll it.
        return scrollY > 0 || scrollY < height - 1;
    }

    /**
     * Lists start empty so publishDynamic and onSubmit can read their sizes before any upload has
     * completed.
     */
    public PublishDynamicActivity() {
        this.picImages = new ArrayList<>();
        this.videoImages = new ArrayList<>();
    }

    private void disableSubmit() {
        // Callbacks can arrive after finish() has been called, so view updates are skipped once
        // the activity is finishing.
        if (isFinishing()) {
            return;
        }
        setSubmitEnabled(false);
        // The text field is locked as well so the content cannot change while a submission is in
        // flight.
        edit_topic.setEnabled(false);
    }

    private void updateSubmitState() {
        // A mismatch reported by imagePickView, such as items still uploading or failed, blocks
        // submission whatever the text holds.
        if (imagePickView.isReadyCountMismatch()) {
            setSubmitEnabled(false);
        } else {
            // Otherwise submitting needs at least one character of text; media alone is not
            // enough.
            setSubmitEnabled(!TextUtils.isEmpty(edit_topic.getText()));
        }
    }

    private void enableSubmit() {
        if (isFinishing()) {
            return;
        }
        // Unlike updateSubmitState this enables the button with no check on text or media.
        setSubmitEnabled(true);
        edit_topic.setEnabled(true);
    }

    /**
     * Starts token requests for the items in imagePickView that still need uploading, split into
     * images and videos.
     */
    private void uploadSelectedMedia() {
        List<MediaInfoEntity> uploadFiles = imagePickView.getToUploadFile();
        List<MediaInfoEntity> images = new ArrayList<>();
        List<MediaInfoEntity> videos = new ArrayList<>();
        for (MediaInfoEntity mediaItem : uploadFiles) {
            if (mediaItem.isImage()) {
                images.add(mediaItem);
            } else if (mediaItem.isVideo()) {
                videos.add(mediaItem);
            }
        }
        // Images take priority: when any image is pending, pending videos in the same batch are
        // not sent in this call.
        if (!EmptyUtils.isListEmpty(images)) {
            uploadMediaFiles(images, 0);
        } else if (!EmptyUtils.isListEmpty(videos)) {
            // The first video gets a cover frame. It is saved to photoPath, and its size goes
            // to imageWidth and imageHeight for use by the cover upload.
            if (videos.size() >= 1) {
                // Loading the frame is asynchronous, so photoPath, imageWidth and imageHeight are
                // filled later, not before the upload below starts.
                cacheImageToFile(videos.get(0).getPath());
            }
            // Type 1 marks the token request as video; images use type 0.
            uploadMediaFiles(videos, 1);
        }
    }

    /**
     * Requests one upload token per item from the uploadToken endpoint and hands them to
     * imagePickView, which performs the actual uploads.
     */
    private void uploadMediaFiles(final List<MediaInfoEntity> items, final int type) {
        if (isFinishing()) {
            return;
        }
        // Null or empty lists send no request.
        if (EmptyUtils.isListEmpty(items)) {
            return;
        }
        HashMap<String, Object> headerParams = new HashMap<>();
        // The count asks the server for as many token and url pairs as there are items.
        headerParams.put("count", items.size());
        headerParams.put("type", type);//1是表示视频  0是其它类型
        HttpUtil.getInstance().postData("uploadToken", headerParams, FileUploadEntity.class, new HttpResultObserver<HttpResultEntity<FileUploadEntity>>() {
            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
                if (isFinishing()) {
                    return;
                }
                // A failed token request marks every item of this batch as errored in the pick
                // view, which keeps submit disabled through isReadyCountMismatch.
                imagePickView.setErrorState(items);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<FileUploadEntity> entityHttpResultEntity) {
                super.onSuccess(entityHttpResultEntity);
                if (isFinishing()) {
                    return;
                }
                try {
                    // A missing body or an empty token list is handled like a failed request.
                    if (entityHttpResultEntity.getObject() == null || entityHttpResultEntity.getObject().getTokens() == null || entityHttpResultEntity.getObject().getTokens().size() <= 0) {
                        imagePickView.setErrorState(items);
                        return;
                    }
                    Log.e("publish-log", "video file token received");

                    List<String> tokens = entityHttpResultEntity.getObject().getTokens();
                    List<String> urls = entityHttpResultEntity.getObject().getUrls();
                    // Tokens and urls come from getObject(), while the whole getData() payload is
                    // passed on as well, together with the type.
                    imagePickView.applyObsUploadUrls(tokens, urls, items, entityHttpResultEntity.getData(), type);
                } catch (Exception e) {
                    // Exceptions while applying tokens are only printed; the items keep whatever
                    // state the view had.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uploads the video cover image from photoPath using one type-0 token; the result comes back
     * as a FileUploadEvent tagged video_home_image.
     */
    private void uploadVideo() {
        HashMap<String, Object> headerParams = new HashMap<>();
        headerParams.put("count", 1);
        headerParams.put("type", 0);//1是表示视频  0是其它类型
        // The lifecycle-bound request is tied to this activity, unlike the plain postData used for
        // media tokens.
        HttpUtil.getInstance().postDataWithLifecycle(this, "uploadToken", headerParams, FileUploadEntity.class, new HttpResultObserver<HttpResultEntity<FileUploadEntity>>() {
            @Override
            protected void onFailure(int code, String message) {
                // On failure the progress view is removed and the form is unlocked so the user can
                // submit again.
                AuxViewManager.getInstance().removeBlankProgressView(PublishDynamicActivity.this);
                enableSubmit();
                ToastUtils.show(PublishDynamicActivity.this, message);
            }

            @Override
            protected void onSuccess(HttpResultEntity<FileUploadEntity> entityHttpResultEntity) {
                entityHttpResultEntity.getData().getObs();
                List<String> tokens = entityHttpResultEntity.getData().getTokens();
                List<String> urls = entityHttpResultEntity.getData().getUrls();
                // Both a token and a url are needed, because index 0 of each list is read below.
                if (tokens == null || tokens.size() == 0 || urls == null || urls.size() == 0) {
                    enableSubmit();
                    AuxViewManager.getInstance().removeBlankProgressView(PublishDynamicActivity.this);
                    ToastUtils.show(PublishDynamicActivity.this, "上传失败");
                    return;
                }
                MediaInfoEntity fileEntity = new MediaInfoEntity();
                // This tag is how the FileUploadEvent handler recognises the cover upload among
                // all upload events.
                fileEntity.setTag("video_home_image");
                fileEntity.setMimeType(FileUtils2.getMimeType(photoPath));
                fileEntity.setName(new File(photoPath).getName());
                fileEntity.setUri(Uri.fromFile(new File(photoPath)).toString());
                fileEntity.setCompressor(true);//是否执行压缩
                fileEntity.setToken(tokens.get(0));
                fileEntity.setUrl(urls.get(0));
                // The dispatcher performs the upload and reports progress as FileUploadEvent posts
                // handled in onEventMainThreadMainThread.
                UploadDispatcher.getInstance().submit(fileEntity, 1);
            }
        });
    }

    /**
     * Opens the publish screen, optionally preset with a topic; a preset topic also fixes the
     * topic so it cannot be changed.
     */
    public static void start(Context context, Topic topic) {
        Intent intent = new Intent(context, PublishDynamicActivity.class);
        if (topic != null) {
            intent.putExtra("topic", topic);
        }
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, since
        // there is no current task to join.
        if (context instanceof FMApplication) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sends the post to topic/dynamicPublish as a map of form fields built from the text, media,
     * topic and location.
     */
    private void publishDynamic() {
        setSubmitEnabled(false);
        emotionPopuView.reset();
        String dynamicText = edit_topic.getText().toString();
        HashMap<String, Object> map = new HashMap<>();
        if (topic != null) {
            map.put("topic_id", topic.getTopic_id());
        }
        map.put("content", dynamicText);
        // HTML escaping is turned off so characters such as & and = in media urls are written as
        // is in the JSON strings.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // Pictures win over videos: 2 pictures and 1 video give content_type 0 with pics. With no
        // media at all it is still type 0 with an empty pics array.
        if (picImages.size() != 0 || videoImages.size() == 0) {
            map.put("content_type", 0);
            map.put("pics", gson.toJson(picImages));
        } else {
            map.put("content_type", 1);
            map.put("videos", gson.toJson(videoImages));
        }
        // Location fields are sent only when a place was chosen; choosing the hide-location option
        // sets location back to null.
        if (location != null) {
            map.put("position", location.getName());
            map.put("lat", location.getLatitude());
            map.put("lng", location.getLongitude());
        }
        AuxViewManager.getInstance().showTextProgress(this, getString(R.string.text_progress_feedback_des));
        HttpUtil.getInstance().postDataWithLifecycle(this, "topic/dynamicPublish", map, DynamicItemEntity.class, new HttpResultObserver<HttpResultEntity<DynamicItemEntity>>() {
            @Override
            protected void onFailure(int code, String message) {
                ToastUtils.show(PublishDynamicActivity.this, message);
                // enableSubmit runs after updateSubmitState here, so after a failure the button
                // ends up enabled regardless of text or upload state.
                updateSubmitState();
                enableSubmit();
                AuxViewManager.getInstance().removeBlankProgressView(PublishDynamicActivity.this);
            }

            @Override
            protected void onSuccess(HttpResultEntity<DynamicItemEntity> entity) {
                AuxViewManager.getInstance().removeBlankProgressView(PublishDynamicActivity.this);
                // Here the order is reversed, so the final button state follows the text and
                // upload checks.
                enableSubmit();
                updateSubmitState();
                // Status 0 is the only value treated as published; any other status, or a null
                // entity, shows an error and keeps the screen open.
                if (entity != null && entity.getStatus() == 0) {
                    try {
                        ScoreTaskManager.getInstance().onAddTopic();
                        // The created post travels in a TopicAddEvent built with 2, for other
                        // screens listening on EventBus.
                        TopicAddEvent topicAddEvent = new TopicAddEvent(2);
                        topicAddEvent.data = entity.getData();
                        EventBus.getDefault().post(topicAddEvent);
                        emotionPopuView.reset();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // finish() also runs when the bookkeeping above threw, because the exception
                    // is caught inside the try.
                    finish();
                } else {
                    // Fallback text used when the server sends no message.
                    String message = "发布失败！";
                    if (entity != null && !TextUtils.isEmpty(entity.getMessage())) {
                        message = entity.getMessage();
                    }
                    ToastUtils.show(PublishDynamicActivity.this, message);
                }
            }
        });
    }

    private void setSubmitEnabled(boolean enabled) {
        btn_submit.setEnabled(enabled);
        // Red marks the enabled state and the b4_day colour the disabled one.
        btn_submit.setTextColor(getResources().getColor(enabled ? R.color.color_red : R.color.b4_day));
    }

    /**
     * Decodes the given media path into a bitmap and saves it as a JPEG at photoPath, for use as a
     * video cover.
     */
    private void cacheImageToFile(String cropPath) {
        try {
            // The cover file is created once and reused for later videos; a failed creation leaves
            // it empty, so the next call tries again.
            if (TextUtils.isEmpty(photoPath)) {
                photoPath = createTempImageFile();
            }
            // Integer.MIN_VALUE for both sides is Glide's SIZE_ORIGINAL, so the frame is decoded
            // at full size.
            RequestOptions mOptions = ImageLoader.getInstance().createOptions(cropPath).override(Integer.MIN_VALUE, Integer.MIN_VALUE);
            Glide.with(this)
                    .asBitmap()
                    .load(cropPath)
                    .apply(mOptions)
                    .into(new BitmapImageViewTarget(new ImageView(this)) {
                        @Override
                        protected void setResource(Bitmap bitmap) {
                            if (bitmap != null) {
                                // The size is recorded here so the cover entry can send real
                                // dimensions once its upload completes.
                                imageWidth = bitmap.getWidth();
                                imageHeight = bitmap.getHeight();
                                FileUtils2.saveBitmapAsJpeg(photoPath, bitmap);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStoragePermitted() {
        // Opens the media picker with the current selection pre-checked; the result comes back to
        // onActivityResult with request code 1000.
        MediaPickBuilder builder = MediaPickBuilder.from(this);
        // At most nine images and nine videos, matching the nine-slot limit set on imagePickView
        // in initViews.
        builder.setMaxImageCount(9);
        builder.setSpanCount(4);
        builder.setMaxTotal(901000);
        builder.setSelected(MediaInfoEntity.convertMediaInfoEntityList(imagePickView.getData()));
        builder.setColumnCount(5);
        builder.enablePreview(true);
        builder.setMinImageCount(1);
        builder.setMaxVideoCount(9);
        builder.startForResult(1000);
    }

    @Override
    protected void onCameraPermitted() {
        captureImage();
    }

    /**
     * Returns the absolute path of a new JPEG in the cover storage directory, named from the
     * current time to the second.
     */
    public String createTempImageFile() {
        try {
            File dir = FileUtils2.getCoverImageStorageDir(this);
            String timeStamp = DateUtils2.formatWithPattern("yyyyMMdd_HHmmss", new Date());
            String imageFileName = "IMG_" + timeStamp + ".jpg";
            File tempFile = new File(dir, imageFileName);
            // Two calls within the same second produce the same name; an existing file is then
            // reused instead of created again.
            if (!tempFile.exists()) {
                tempFile.getParentFile().mkdirs();
                tempFile.createNewFile();
            }
            return tempFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string tells cacheImageToFile that no cover file exists yet.
            return "";
        }
    }

    @OnClick(R.id.txt_location)
    public void getLocation() {
        // The click is logged before the chooser opens, and the current location is passed so it
        // can be shown as selected.
        RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_LOCATION_IN_PUBLISH);
        ChooseLocationActivity.startChooseLocation(this, location);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 1000 is the picker request code used in onStoragePermitted. 1001 is handled as the
            // camera result, read from outputFile.
            if (requestCode == 1000 && resultCode == RESULT_OK) {
                List<MediaItem> selected = data.getParcelableArrayListExtra("media_item");
                List<MediaInfoEntity> realSelected = new ArrayList<>();
                if (!EmptyUtils.isListEmpty(selected)) {
                    for (MediaItem mediaItem : selected) {
                        // Files that no longer exist on disk are skipped with a toast instead of
                        // failing the whole selection.
                        if (!new File(mediaItem.getPath()).exists()) {
                            ToastUtils.show(this, getString(R.string.toast_file_not_exist, mediaItem.getPath()));
                            continue;
                        }
                        // Conversion is given the current pick view data, so entries already in
                        // the view can be matched to the new items.
                        realSelected.add(MediaInfoEntity.mediaEntityToMediaInfoEntity(mediaItem, imagePickView.getData()));
                    }
                }
                // The whole selection is replaced; confirming an empty selection therefore clears
                // the pick view.
                imagePickView.setData(realSelected);
                uploadSelectedMedia();
            } else if (requestCode == 1001 && resultCode == RESULT_OK) {
                if (outputFile != null) {
                    // This local variable hides the photoPath field, so a camera photo never
                    // replaces the video cover path.
                    String photoPath = outputFile.getAbsolutePath();
                    MediaInfoEntity photo = new MediaInfoEntity();
                    photo.setMimeType(FileUtils2.getMimeType(photoPath));
                    photo.setName(new File(photoPath).getName());
                    photo.setPath(photoPath);
                    imagePickView.addItem(photo);
                    uploadSelectedMedia();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the result was cancelled or an exception was caught, so the button always
        // reflects the current state.
        updateSubmitState();
    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open emotion panel, then leaves directly when there is no text and
        // no media, and asks for confirmation otherwise.
        if (emotionPopuView.getVisibility() == View.VISIBLE) {
            emotionPopuView.reset();
        } else if (edit_topic.getText().length() <= 0 && imagePickView.getData().size() <= 0) {
            finish();
        } else {
            final CommonDialog dialog = new CommonDialog(this, false);
            dialog.setContentResId(R.string.topic_exit_tips);
            dialog.setCancelable(false);
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Confirming exit asks the pick view to cache its entities before the screen
                    // closes.
                    imagePickView.cacheAllEntities();
                    finish();
                }
            });
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseLocationEvent event) {
        // Only status code 6 carries a chosen place; other codes are ignored.
        if (event.status_code == 6) {
            LocationItemEntity data = event.data;
            // The hide-location option resets the row to its hint, grey text and the plain icon.
            if (data.getType() == LocationItemEntity.TYPE_NOT_SHOW_LOCATION) {
                location = null;
                txt_location.setText(R.string.add_topic_location_hint_msg);
                txt_location.setTextColor(getResources().getColor(R.color.b4_day));
                txt_location.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_topic_location_icon, 0, R.mipmap.ic_arrow_right, 0);
            } else {
                location = data;
                txt_location.setText(data.getName());
                txt_location.setTextColor(getResources().getColor(R.color.color_red));
                txt_location.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_topic_location_icon_selected, 0, R.mipmap.ic_arrow_right, 0);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MediaEvent mediaEvent) {
        // Codes 1 request the camera, 2 and 4 the storage picker, and 5 retries a single item;
        // other codes do nothing.
        switch (mediaEvent.event_code) {
            case 1:
                checkCameraPermission();
                break;
            case 2:
            case 4:
                checkStoragePermission();
                break;
            case 5:
                MediaInfoEntity data = mediaEvent.data;
                List<MediaInfoEntity> items = new ArrayList<>();
                items.add(data);
                // Type stays 2 when the item is neither an image nor a video.
                int type = 2;
                if (data.isImage()) {
                    type = 0;
                } else if (data.isVideo()) {
                    type = 1;
                }
                uploadMediaFiles(items, type);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(FileUploadEvent fileUploadEvent) {
        if (fileUploadEvent.getData() == null) {
            return;
        }
        // Only the video cover upload is handled here; other upload events are left to
        // imagePickView.
        if (fileUploadEvent.getData().getTag() != null && fileUploadEvent.getData().getTag().equals("video_home_image")) {
            // Reached only through onSubmit when videoImages is not empty, so index 0 exists then.
            TopicImage para = videoImages.get(0);
            // State 3 with an image result fills the cover url, size and GIF flag, and publishing
            // starts only once the entry reports itself ready.
            if (fileUploadEvent.getData().getState() == 3) {
                if (fileUploadEvent.getData().isImage()) {
                    para.setImg_url(fileUploadEvent.getData().getUrl());
                    para.setHeight(imageHeight);
                    para.setWidth(imageWidth);
                    para.setIs_gif(fileUploadEvent.getData().isGIF() ? 1 : 0);
                    if (para.isReady()) {
                        publishDynamic();
                    }
                }
            } else if (fileUploadEvent.getData().getState() == 1) {
                enableSubmit();
                AuxViewManager.getInstance().removeBlankProgressView(PublishDynamicActivity.this);
                ToastUtils.show(PublishDynamicActivity.this, "上传失败");
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(TopicCheckEvent event) {
        // A fresh Topic holding only the title and id replaces any earlier choice.
        topic = new Topic();
        topic.setTopic_title(event.title);
        topic.setTopic_id(event.id);
        txt_topic.setText(event.title);
        txt_topic.setTextColor(getResources().getColor(R.color.color_red));
        // The right arrow appears only when the topic was not preset on launch.
        txt_topic.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_topic_icon_selected, 0, showTopicArrow ? R.mipmap.ic_arrow_right : 0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to the location helper, which acts on the request codes it
        // uses.
        ChooseLocationActivity.handlePermissionResult(requestCode, grantResults, this, location);
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        // The form is locked first so repeated taps cannot start a second upload or publish.
        disableSubmit();
        AuxViewManager.getInstance().showTextProgress(this, getString(R.string.text_progress_feedback_des));
        // Video posts upload their cover first and publish from the FileUploadEvent handler; image
        // and text posts publish at once.
        if (!EmptyUtils.isListEmpty(videoImages)) {
            uploadVideo();
        } else {
            publishDynamic();
        }
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Null when the screen was opened without a preset topic.
        topic = (Topic) getIntent().getSerializableExtra("topic");
        showTopicArrow = topic == null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Nine slots, matching the picker limits set in onStoragePermitted.
        imagePickView.setMaxCount(9);
        imagePickView.setShowChooseDialog(false);
        emotionPopuView.setEmotionEditText(edit_topic);
        updateSubmitState();
        new KeyboardHeightListener(this).setListener(new KeyboardHeightListener.KeyboardStateCallback() {
            @Override
            public void onKeyboardChanged(boolean isOpen, int keyboardHeight) {
                // Clears any queued keyboard message posted with the same token string, so only
                // the most recent keyboard state is handled.
                keyboardHandler.removeCallbacksAndMessages("onKeyboardChange");
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = isOpen ? 1 : 2;
                msg.obj = "onKeyboardChange";
                keyboardHandler.sendMessage(msg);
            }
        });
        if (topic != null) {
            txt_topic.setText(topic.getTopic_title());
            txt_topic.setTextColor(getResources().getColor(R.color.color_red));
            txt_topic.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_topic_icon_selected, 0, showTopicArrow ? R.mipmap.ic_arrow_right : 0, 0);
            if (!TextUtils.isEmpty(topic.getHint())) {
                edit_topic.setHint(topic.getHint());
            }
        }
        txt_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                // The topic id is logged only when a topic with a positive id is set.
                if (topic != null && topic.getTopic_id() > 0) {
                    params.put("topicId", topic.getTopic_id());
                }
                RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_CHOOSE_TOPIC_IN_PUBLISH, params);
                // With a preset topic the click is still logged, but the chooser is not opened.
                if (!showTopicArrow) {
                    return;
                }
                Intent intent_TopicSetActivity = new Intent(PublishDynamicActivity.this, TopicSetActivity.class);
                intent_TopicSetActivity.putExtra("from", 1);
                startActivity(intent_TopicSetActivity);
            }
        });
        edit_topic.setTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length out of 200 and the submit state is
                // rechecked on each edit.
                edit_txt_counter.setText(s.length() + "/200");
                updateSubmitState();
            }
        });

        HashMap<String, Object> params = new HashMap<>();
        params.put("topicId", topic != null ? topic.getTopic_id() : 0L);
        // The log location depends on the channel: channel id 0 logs under PAGE_HOME, any other
        // value under PAGE_MINE_SETTING.
        RecordManager.recordWithOps(ChannelSession.getInstance().getChannelId() == 0 ? RecordManager.Where.PAGE_HOME : RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.PUBLISH_DYNAMIC_BUTTON_CLICK_IN_TOPIC_DETAIL_IN_DYNAMIC_LIST, params);

        edit_topic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v == edit_topic) {
                    // While the field can scroll, the parent is told not to intercept the gesture,
                    // and it is released again on ACTION_UP.
                    if (isEditTopicScrollable()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }

                }
                // Returning false lets the field still handle the touch itself, for cursor
                // placement and scrolling.
                return false;
            }
        });

        imagePickView.setOnFileUploadComplete(new OnFileUploadCompleteListener<TopicImage>() {
            @Override
            public void onUploadComplete(List<TopicImage> uploadCompleteDataList) {
                // Both lists are rebuilt from scratch each time, so they always mirror the view's
                // latest completed uploads.
                picImages.clear();
                videoImages.clear();
                if (!EmptyUtils.isListEmpty(uploadCompleteDataList)) {
                    for (TopicImage resource : uploadCompleteDataList) {
                        if (resource.isImage()) {
                            picImages.add(resource);
                        } else if (resource.isVideo()) {
                            videoImages.add(resource);
                        }
                    }
                }
                // Completion can change the ready count, so the submit button is recomputed
                // afterwards.
                updateSubmitState();
            }
        });
    }
}
