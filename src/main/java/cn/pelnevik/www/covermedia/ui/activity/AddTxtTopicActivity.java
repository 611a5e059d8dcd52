/*
 * Composes a post of text and images with an optional topic and location, publishes it, and then
 * posts a TopicAddEvent. Images come from the picker (request 1000) or the camera (1001) into
 * imagePickView, whose upload-complete listener replaces selectedImages. That list, the text, the
 * topic and the location become the form parameters for "topic/dynamicPublish". Submit is enabled
 * only when the text is non-empty, selectedImages is non-empty and imagePickView reports no count
 * mismatch; this is rechecked after text edits, upload completion and activity results. Events
 * update the permission flow, location and topic, and keyboard changes reach a Handler that
 * switches the emoji panel.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.business.common.location.data.ChooseLocationEvent;
import cn.pelnevik.business.common.location.data.LocationItemEntity;
import cn.pelnevik.business.common.location.model.ChooseLocationActivity;
import cn.pelnevik.business.common.mediapick.data.MediaEvent;
import cn.pelnevik.business.common.mediapick.data.MediaInfoEntity;
import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.business.common.mediapick.ui.ImagePickView;
import cn.pelnevik.business.common.mediapick.ui.MediaCaptureActivity;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.mediapick.MediaPickBuilder;
import cn.pelnevik.lib.mediapick.model.MediaItem;
import cn.pelnevik.lib.views.emoji.EmotionEditText;
import cn.pelnevik.lib.views.emoji.EmotionPopuView;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.event.TopicAddEvent;
import cn.pelnevik.www.covermedia.event.TopicCheckEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.CommonDialog;
import cn.pelnevik.www.covermedia.util.FileUtils2;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.keyboard.KeyboardHeightListener;
import ext.core.base.ui.media.callback.OnFileUploadCompleteListener;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class AddTxtTopicActivity extends MediaCaptureActivity {

    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.txt_topic)
    TextView txt_topic;
    @BindView(R.id.imagePickView)
    ImagePickView imagePickView;
    @BindView(R.id.edit_topic)
    EmotionEditText edit_topic;
    @BindView(R.id.emotionPopuView)
    EmotionPopuView emotionPopuView;
    @BindView(R.id.txt_location)
    TextView txt_location;

    @BindView(R.id.edit_txt_counter)
    TextView edit_txt_counter;

    /**
     * Comes from the "topic" intent extra and is replaced by TopicCheckEvent; while null, no
     * topic_id is sent.
     */
    private Topic topic;
    private LocationItemEntity location;
    /**
     * Replaced wholesale by the upload listener's list; when non-empty its JSON is sent as "pics".
     */
    private List<TopicImage> selectedImages = new ArrayList<>();
    /**
     * True only when started without a topic; it controls the right arrow and whether txt_topic
     * opens the topic picker.
     */
    private boolean canChooseTopic = true;

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        // Returns silently on a mismatch, even if the button is currently enabled.
        if (imagePickView.isReadyCountMismatch()) {
            return;
        }
        submitDynamic();
    }


    @Override
    protected void initParams() {
        super.initParams();
        topic = (Topic) getIntent().getSerializableExtra("topic");
        canChooseTopic = topic == null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Keep equal to setMaxImageCount in onStoragePermitted.
        imagePickView.setMaxCount(9);
        emotionPopuView.setEmotionEditText(edit_topic);
        setSubmitEnabled(false);

        new KeyboardHeightListener(this).setListener(new KeyboardHeightListener.KeyboardStateCallback() {
            @Override
            public void onKeyboardChanged(boolean shown, int height) {
                // The token is the same string literal as msg.obj, so a pending unhandled keyboard
                // message is dropped and only the latest state is handled; arg1 is 1 for shown and
                // 2 for hidden.
                keyboardHandler.removeCallbacksAndMessages("onKeyboardChange");
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = shown ? 1 : 2;
                msg.obj = "onKeyboardChange";
                keyboardHandler.sendMessage(msg);
            }
        });


        if (null != topic) {
            txt_topic.setText(topic.getTopic_title());
            txt_topic.setTextColor(getResources().getColor(R.color.color_red));
            // The right arrow appears only when the topic can still be changed.
            txt_topic.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_topic_icon_selected, 0, canChooseTopic ? R.mipmap.ic_arrow_right : 0, 0);
            if (!TextUtils.isEmpty(topic.getHint())) {
                edit_topic.setHint(topic.getHint());
            }
        }
        txt_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                if (topic != null && topic.getTopic_id() > 0) {
                    params.put("topicId", topic.getTopic_id());
                }
                RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_CHOOSE_TOPIC_IN_PUBLISH, params);
                // The click is logged even when the topic is fixed and the picker does not open.
                if (!canChooseTopic) {
                    return;
                }
                Intent intent = new Intent(AddTxtTopicActivity.this, TopicSetActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });
        edit_topic.setTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int count = s.length();
                // Shows the length against 200; for example, 37 characters gives "37/200".
                edit_txt_counter.setText(count + "/200");
                boolean canSubmit = true;
                // Uses selectedImages as last set by the upload listener, so typing alone can't
                // enable submit before an upload has reported.
                if (s.length() <= 0 || selectedImages.size() <= 0 || imagePickView.isReadyCountMismatch()) {
                    canSubmit = false;

                }
                setSubmitEnabled(canSubmit);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        HashMap<String, Object> params = new HashMap<>();
        params.put("topicId", topic != null ? topic.getTopic_id() : 0);
        // Channel id 0 logs under the home page; any other id logs under the mine-setting page.
        RecordManager.Where where = ChannelSession.getInstance().getChannelId() == 0 ? RecordManager.Where.PAGE_HOME : RecordManager.Where.PAGE_MINE_SETTING;
        RecordManager.recordWithOps(where, RecordManager.Action.PUBLISH_DYNAMIC_BUTTON_CLICK_IN_TOPIC_DETAIL_IN_DYNAMIC_LIST, params);
        //如果edit_text嵌套在scrollview里面  滑动时 无法滑动edittext内容。解决方法如下
        edit_topic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the text can scroll, the parent is told not to intercept so drags scroll
                // the text; this is released on ACTION_UP. Returning false lets the EditText
                // handle the event as usual.
                if (v == edit_topic) {
                    if (AddTxtTopicActivity.this.isEditTextScrollable()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

        imagePickView.setOnFileUploadComplete(new OnFileUploadCompleteListener() {
            @Override
            public void onUploadComplete(List list) {
                // The raw list replaces the previous selection rather than adding to it.
                selectedImages = list;
                boolean canSubmit = true;
                if (edit_topic.getText().length() <= 0 || selectedImages.size() <= 0 || imagePickView.isReadyCountMismatch()) {
                    canSubmit = false;

                }
                setSubmitEnabled(canSubmit);
            }
        });
    }

    /**
     * 输入框是否可滚动
     */
    private boolean isEditTextScrollable(){
        int value = edit_topic.getScrollY();
        // The range is the text layout height minus the visible content height. With a layout of
        // 600, a view of 300 and paddings of 20 and 20, the range is 340, so scrollY 0 gives true
        // because 0 < 339. Text shorter than the view gives a negative range and false at scrollY
        // 0.
        int scrollRange = edit_topic.getLayout().getHeight() - (edit_topic.getHeight() - edit_topic.getCompoundPaddingTop() -
                edit_topic.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        return ((value > 0) || (value < scrollRange - 1));
    }

    private void onImagesChanged() {
    }

    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity;
     * only what == 1 is handled.
     */
    private Handler keyboardHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                boolean show = msg.arg1 == 1;
                if (show) {
                    emotionPopuView.showEmotionMode();
                } else {
                    emotionPopuView.hideIfNotKeyboardMode(false);
                }

            }
        }
    };

    @OnClick(R.id.txt_location)
    public void getLocation() {
        RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_LOCATION_IN_PUBLISH);
        ChooseLocationActivity.startChooseLocation(this, location);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addtxttopic;
    }

    private void setSubmitEnabled(boolean enabled) {
        btn_submit.setEnabled(enabled);
        // Red marks the enabled state and b4_day the disabled one.
        btn_submit.setTextColor(getResources().getColor(enabled ? R.color.color_red : R.color.b4_day));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Exceptions here, such as null data, are printed, and the submit state below is still
        // recalculated.
        try {
            // 1000 is the request code from onStoragePermitted's picker. 1001 is the capture result
            // and depends on the inherited outputFile being set.
            if (requestCode == 1000 && resultCode == RESULT_OK) {
                // Each path is checked. If three items are picked and one file was deleted,
                // setData gets two entries and one toast is shown.
                List<MediaItem> mediaIlst = data.getParcelableArrayListExtra("media_item");
                List<MediaInfoEntity> mediaInfoEntities = new ArrayList<>();
                for (MediaItem item : mediaIlst) {
                    File file = new File(item.getPath());
                    if (!file.exists()){
                        ToastUtils.showToast(AddTxtTopicActivity.this, getString(R.string.toast_file_not_exist,item.getPath()));
                        continue;
                    }
                    mediaInfoEntities.add(MediaInfoEntity.mediaEntityToMediaInfoEntity(item, null));
                }
                // setData replaces the view's items with the picker's full selection, which was
                // preselected in onStoragePermitted.
                imagePickView.setData(mediaInfoEntities);
                onImagesChanged();
            } else if (requestCode == 1001 && resultCode == RESULT_OK && outputFile != null) {
                String path = outputFile.getAbsolutePath();
                MediaInfoEntity info = new MediaInfoEntity();
                info.setMimeType(FileUtils2.getMimeType(path));
                info.setName(new File(path).getName());
                info.setPath(path);
                // A capture is added to the existing items instead of replacing them.
                imagePickView.addItem(info);
                onImagesChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // This result does not change selectedImages directly; only the upload listener does.
        boolean canSubmit = true;
        if (edit_topic.getText().length() <= 0 || selectedImages.size() <= 0 || imagePickView.isReadyCountMismatch()) {
            canSubmit = false;
        }
        setSubmitEnabled(canSubmit);
    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible emoji panel and stays on the page.
        if (emotionPopuView.getVisibility() == View.VISIBLE) {
            emotionPopuView.reset();
            return;
        } else {
            // A confirm dialog appears only when there is text or at least one item. Confirm
            // caches the items and finishes, and cancel keeps editing; setCancelable(false) means
            // only these buttons close it.
            if (edit_topic.getText().length() > 0 || imagePickView.getData().size() > 0) {
                final CommonDialog dialog = new CommonDialog(this, false);
                dialog.setContentResId(R.string.topic_exit_tips);
                dialog.setCancelable(false);
                dialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        //缓存已经加入的媒体
                        imagePickView.cacheAllEntities();
                        AddTxtTopicActivity.this.finish();
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MediaEvent event) {
        // Code 1 asks for camera permission, 2 for storage permission, 5 reports changed images.
        switch (event.event_code) {
            case 1:
                checkCameraPermission();
                break;
            case 2:
                checkStoragePermission();
                break;
            case 5:
                onImagesChanged();
                break;

            // Other codes are ignored.
            default:
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location permission results are forwarded together with the current location.
        ChooseLocationActivity.handlePermissionResult(requestCode, grantResults, this, location);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseLocationEvent event) {
        // Only status 6 is handled. Choosing TYPE_NOT_SHOW_LOCATION clears location and restores
        // the hint, so no position, lat or lng is sent.
        if (event.status_code == 6) {
            LocationItemEntity item = event.data;
            if (item.getType() == LocationItemEntity.TYPE_NOT_SHOW_LOCATION) {
                location = null;
                txt_location.setText(R.string.add_topic_location_hint_msg);
                txt_location.setTextColor(getResources().getColor(R.color.b4_day));
                txt_location.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_topic_location_icon, 0, R.mipmap.ic_arrow_right, 0);
            } else {
                location = item;
                txt_location.setText(item.getName());
                txt_location.setTextColor(getResources().getColor(R.color.color_red));
                txt_location.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_topic_location_icon_selected, 0, R.mipmap.ic_arrow_right, 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicCheckEvent event) {
        // The new Topic carries only the title and id, so no hint comes from it; canChooseTopic is
        // left unchanged.
        topic = new Topic();
        topic.setTopic_title(event.title);
        topic.setTopic_id(event.id);
        txt_topic.setText(event.title);
        txt_topic.setTextColor(getResources().getColor(R.color.color_red));
        txt_topic.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_topic_icon_selected, 0, canChooseTopic ? R.mipmap.ic_arrow_right : 0, 0);
    }

    @Override
    protected void onCameraPermitted() {
        // The capture result comes back under request code 1001.
        captureImage();
    }

    @Override
    protected void onStoragePermitted() {
        MediaPickBuilder builder = MediaPickBuilder.from(this);
        // Limits are 9 images and 15 × 1024 × 1024 = 15,728,640 bytes per image; current items are
        // preselected, and the result returns under 1000.
        builder.setMaxImageCount(9);
        builder.setSpanCount(4);
        builder.setImageSizeLimit(15 * 1024 * 1024);
        builder.setSelected(MediaInfoEntity.convertMediaInfoEntityList(imagePickView.getData()));
        builder.setColumnCount(1);
        builder.startForResult(1000);
    }

    private void submitDynamic() {
        emotionPopuView.reset();
        String content = edit_topic.getText().toString();
        HashMap<String, Object> params = new HashMap<>();
        if (topic != null) {
            params.put("topic_id", topic.getTopic_id());
        }
        params.put("content", content);
        // content_type is always 0.
        params.put("content_type", 0);
        if (selectedImages.size() != 0) {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            params.put("pics", gson.toJson(selectedImages));
        }
        if (null != location) {
            params.put("position", location.getName());
            params.put("lat", location.getLatitude());
            params.put("lng", location.getLongitude());
        }
        // Disabled during the request to block repeat submits; both callbacks enable it again.
        setSubmitEnabled(false);
        AuxViewManager.getInstance().showTextProgress(this, getString(R.string.text_progress_feedback_des));
        HttpUtil.getInstance().postDataWithLifecycle(this, "topic/dynamicPublish", params,
                DynamicItemEntity.class, new HttpResultObserver<HttpResultEntity<DynamicItemEntity>>() {

                    @Override
                    protected void onFailure(int code, String des) {
                        ToastUtils.showToast(AddTxtTopicActivity.this, des);
                        setSubmitEnabled(true);
                        AuxViewManager.getInstance().removeBlankProgressView(AddTxtTopicActivity.this);
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<DynamicItemEntity> data) {
                        AuxViewManager.getInstance().removeBlankProgressView(AddTxtTopicActivity.this);
                        setSubmitEnabled(true);
                        // Failures while scoring or posting the event are caught, so finish still
                        // runs.
                        try {
                            ScoreTaskManager.getInstance().onAddTopic();
                            TopicAddEvent event = new TopicAddEvent(2);
                            event.data = data.getData();
                            EventBus.getDefault().post(event);
                            emotionPopuView.reset();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        finish();
                    }
                });
    }
}
