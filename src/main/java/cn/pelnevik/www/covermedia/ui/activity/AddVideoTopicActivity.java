/*
 * Publishes a video topic. The screen shows a cover frame of the picked video and takes short text
 * with emoji. On submit it uploads the video and the cover, then posts the topic. submit() either
 * publishes at once or, for each part, gets an upload token through uploadFile() and hands the
 * file to UploadDispatcher; results return as FileUploadEvent to onEventMainThread, which fills
 * topicVideo and calls publishTopic() once it reports ready. The submit button and a blocking
 * progress view are shared state that most failure paths restore, and the cover JPEG written by
 * loadVideoCover() is the file uploaded as the image part.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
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

import cn.pelnevik.business.common.mediapick.data.FileUploadEntity;
import cn.pelnevik.business.common.mediapick.data.FileUploadEvent;
import cn.pelnevik.business.common.mediapick.data.MediaInfoEntity;
import cn.pelnevik.business.common.mediapick.ui.VideoPlayAppActivity;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.emoji.EmotionEditText;
import cn.pelnevik.lib.views.emoji.EmotionPopuView;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.data.entity.TopicVideo;
import cn.pelnevik.www.covermedia.event.TopicAddEvent;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.FileUtils2;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.GsonBuilder;

import media.pick.upload.UploadDispatcher;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.keyboard.KeyboardHeightListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the picked media, the latest upload event for each part and the topicVideo payload being
 * assembled across asynchronous upload callbacks.
 */
@Deprecated
public class AddVideoTopicActivity extends BaseActivity{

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

    @BindView(R.id.video_cover)
    ImageView video_cover;

    /**
     * Local path of the picked video, copied from mediaEntity in initParams(); used for the
     * upload, for playback when the cover is tapped and as the local video_url after publishing.
     */
    private String videoPath;

    /**
     * Payload filled in by successful upload events; it is sent only after isReady() returns true.
     */
    private TopicVideo topicVideo=new TopicVideo();
    /**
     * Empty until loadVideoCover() assigns a new file; the cover bitmap is saved here, then
     * uploaded and measured in onEventMainThread.
     */
    private String coverPath="";

    /**
     * Latest upload events per part; when set, submit() resubmits them to UploadDispatcher instead
     * of requesting fresh tokens.
     */
    private MediaInfoEntity videoEntity;
    private MediaInfoEntity imageEntity;
    /**
     * Picked media passed in through start(); supplies the video path and the duration.
     */
    private MediaInfoEntity mediaEntity;

    /**
     * Puts the media under the "entity" key that initParams() reads; launching the screen without
     * it makes initParams() fail on the null entity.
     */
    public static void start(Activity context, MediaInfoEntity data){
        Intent intent=new Intent(context, AddVideoTopicActivity.class);
        intent.putExtra("entity",data);
        context.startActivity(intent);
    }

    /**
     * 键盘显示状态监听处理器
     */
    private Handler keyboardHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 is the only handled message; arg1 is 1 when the keyboard is shown and 2 when
            // it is hidden, as set in initViews().
            switch (msg.what) {
                case 1:
                    if(msg.arg1 == 1) { // 键盘显示
                        emotionPopuView.showEmotionMode();
                    } else { // 键盘隐藏
                        emotionPopuView.hideIfNotKeyboardMode(false);
                    }
                    break;
            }
        }
    };

    /**
     * Compares the text layout height with the height inside the compound padding. Example: layout
     * 600, view 300, padding 20 and 20 gives 600 - 260 = 340, and at scrollY 0 the check 0 < 339
     * is true. When the text fits, the range is zero or negative, scrollY stays 0 and the result
     * is false.
     */
    private boolean isEditTextScrollable() {
        int scrollY = edit_topic.getScrollY();
        int scrollRange = edit_topic.getLayout().getHeight()
                - (edit_topic.getHeight() - edit_topic.getCompoundPaddingTop()
                - edit_topic.getCompoundPaddingBottom());
        if (scrollRange == 0)
            return false;

        return (scrollY > 0 || scrollY < scrollRange - 1);
    }

    /**
     * Shows the enabled state by colour as well: red when enabled, the b4_day colour when
     * disabled.
     */
    private void setSubmitEnabled(boolean flag){
        btn_submit.setEnabled(flag);
        Resources resources = getResources();
        btn_submit.setTextColor(resources.getColor(flag?R.color.color_red:R.color.b4_day));
    }

    /**
     * Requests one upload token for the given type (submit() passes 1 for the video and 0 for the
     * cover). On success it hands a MediaInfoEntity carrying that token and URL to
     * UploadDispatcher.
     */
    private void uploadFile(int type){
        HashMap<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("count", 1);
        paramsMap.put("type", type);

        // 正常请求
        HttpUtil.getInstance().postData("uploadToken", paramsMap,
                FileUploadEntity.class, new HttpResultObserver<HttpResultEntity<FileUploadEntity>>() {
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<FileUploadEntity> object) {
                        super.onSuccess(object);
                        // 成功获得token处理方式
                        try {
                            FileUploadEntity uploadEntity = object.getObject();
                            List<String> tokens = uploadEntity.getTokens();
                            List<String> urls = uploadEntity.getUrls();

                            // Without a token and URL nothing can be uploaded, so the form is made
                            // editable again.
                            if (tokens == null || tokens.size() == 0 || urls == null || urls.size() == 0) {
                                //没有token 上传失败
                                setSubmitEnabled(true);
                                AuxViewManager.getInstance().removeBlankProgressView(AddVideoTopicActivity.this);
                                ToastUtils.show(AddVideoTopicActivity.this, "上传失败");
                                return;
                            }

                            MediaInfoEntity mediaInfo = new MediaInfoEntity();

                            // Type 1 describes the video and records its size; any other type
                            // describes the cover file at coverPath and sets no size.
                            if(type==1){
                                mediaInfo.setMimeType(FileUtils2.getMimeType(videoPath));
                                mediaInfo.setName(new File(videoPath).getName());
                                mediaInfo.setPath(videoPath);
                                mediaInfo.setToken(tokens.get(0));
                                mediaInfo.setUrl(urls.get(0));
                                // The cast applies to the byte count before dividing, so the size
                                // is in whole kilobytes: 2,050,000 bytes gives 2001.
                                mediaInfo.setSize((int) FileUtils2.getFileSize(new File(videoPath)) / 1024);
                            }else {
                                mediaInfo.setMimeType(FileUtils2.getMimeType(coverPath));
                                mediaInfo.setName(new File(coverPath).getName());
                                mediaInfo.setPath(coverPath);
                                mediaInfo.setToken(tokens.get(0));
                                mediaInfo.setUrl(urls.get(0));
                            }
                            // The result arrives asynchronously in onEventMainThread,
                            // not here.
                            UploadDispatcher.getInstance().submit(mediaInfo, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                            setSubmitEnabled(true);
                            AuxViewManager.getInstance().removeBlankProgressView(AddVideoTopicActivity.this);
                            ToastUtils.show(AddVideoTopicActivity.this, object != null ? object.getMessage() : "上传失败");
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        super.onFailure(code, message);

                        try {
                            // 上传失败
                            AuxViewManager.getInstance().removeBlankProgressView(AddVideoTopicActivity.this);
                            setSubmitEnabled(true);
                            // Only a non-empty message is shown; otherwise the failure just
                            // re-enables submit.
                            if (!TextUtils.isEmpty(message)) {
                                ToastUtils.show(AddVideoTopicActivity.this, message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Makes sure coverPath names a file. It then decodes a bitmap from the video path at original
     * size, since Glide treats Integer.MIN_VALUE as its original-size marker. The bitmap is shown
     * as the cover and written to coverPath as JPEG, and exceptions are only logged.
     */
    private void loadVideoCover(){
        try {
            if(TextUtils.isEmpty(coverPath)) {
                coverPath = createImageFilePath();
            }

            RequestOptions requestOptions = ImageLoader.getInstance().createOptions(mediaEntity.getPath())
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE);

            Glide.with(this)
                    .asBitmap()
                    .load(mediaEntity.getPath())
                    .apply(requestOptions)
                    .into(new BitmapImageViewTarget(video_cover) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The JPEG is written only when a bitmap arrives; until then the cover
                            // file stays as createImageFilePath() left it.
                            if(resource!=null){
                                video_cover.setImageBitmap(resource);
                                FileUtils2.saveBitmapAsJpeg(coverPath,  resource);
                            }
                        }
                    });

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 发表视频话题
     */
    private void publishTopic() {
        // Without a ready payload, the button and progress view are restored and no request is
        // sent.
        if(!topicVideo.isReady()){
            setSubmitEnabled(true);
            AuxViewManager.getInstance().removeBlankProgressView(AddVideoTopicActivity.this);
            return;
        }

        emotionPopuView.reset();

        HashMap<String, Object> paramsMap = new HashMap<>();
        // topic_id is sent only when a topic is set; otherwise the request carries no topic.
        if(topic != null) {
            paramsMap.put("topic_id", topic.getTopic_id());
        }

        final String text = edit_topic.getText().toString();
        // Empty text removes the progress view and shows a hint. The upload results stay in
        // topicVideo, so once typing re-enables submit through the text watcher, a new submit
        // publishes without uploading again.
        if (TextUtils.isEmpty(text)) {
            AuxViewManager.getInstance().removeBlankProgressView(AddVideoTopicActivity.this);
            ToastUtils.showRes(AddVideoTopicActivity.this, R.string.topic_no_title);
            return;
        }

        paramsMap.put("content", text);
        paramsMap.put("content_type", 1);

        List<TopicVideo> list=new ArrayList<>();
        list.add(topicVideo);

        // The single TopicVideo is sent as a JSON array string with HTML escaping off, so
        // characters such as = and & in the uploaded URLs are written literally instead of as
        // Unicode escapes.
        paramsMap.put("videos", new GsonBuilder().disableHtmlEscaping().create().toJson(list));

        HttpUtil.getInstance().postData("topic/dynamicPublish",  paramsMap, DynamicItemEntity.class, new HttpResultObserver<HttpResultEntity<DynamicItemEntity>>() {
            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<DynamicItemEntity> object) {
                super.onSuccess(object);

                // The button and progress view are restored before the finishing check, so they
                // are reset even when the activity is already closing.
                setSubmitEnabled(true);
                AuxViewManager.getInstance().removeBlankProgressView(AddVideoTopicActivity.this);
                // 如果Activity页面正在关闭，提前返回
                if (isFinishing()) {
                    return;
                }
                // Status 0 with a body counts as success; anything else posts a type-1
                // TopicAddEvent and shows the server message.
                if (object.getStatus() == 0 && object.getObject() != null) {
                    try{
                        ScoreTaskManager.getInstance().onAddTopic();

                        TopicAddEvent topicAddEvent=new TopicAddEvent(2);
                        if (object.getObject() != null && object.getObject().getVideo_detail() != null) {
                            // The returned video detail gets a file URI of the local video in
                            // place of the remote URL, so subscribers of the type-2 event receive
                            // the local file.
                            object.getObject().getVideo_detail().setVideo_url(Uri.fromFile(new File(videoPath)).toString());
                        }
                        topicAddEvent.data = object.getObject();
                        EventBus.getDefault().post(topicAddEvent);

                        // 关闭页面
                        emotionPopuView.reset();
                        finish();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                } else {
                    TopicAddEvent fail = new TopicAddEvent(1);
                    EventBus.getDefault().post(fail);

                    if (object != null) {
                        ToastUtils.show(AddVideoTopicActivity.this, object.getMessage());
                    }
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);

                AuxViewManager.getInstance().removeBlankProgressView(AddVideoTopicActivity.this);
                setSubmitEnabled(true);

                // A network or server failure posts the same type-1 event as a rejected publish,
                // after the form is restored.
                TopicAddEvent fail = new TopicAddEvent(1);
                EventBus.getDefault().post(fail);
            }
        });
    }

    /**
     * Builds IMG_<yyyyMMdd_HHmmss>.jpg in the cover directory, creates the parent folders and an
     * empty file if missing, and returns the absolute path. Any exception returns an empty string,
     * and two calls within the same second give the same name.
     */
    public String createImageFilePath() {
        try {
            File coverImageDir = FileUtils2.getCoverImageStorageDir(this);
            String timeStamp = DateUtils2.formatWithPattern("yyyyMMdd_HHmmss", new Date());
            String coverImagePath = "IMG_" + timeStamp + ".jpg";
            File coverImageFile = new File(coverImageDir, coverImagePath);
            if(!coverImageFile.exists()){
                coverImageFile.getParentFile().mkdirs();
                coverImageFile.createNewFile();
            }

            return coverImageFile.getAbsolutePath();
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return "";
    }

    @OnClick(R.id.btn_back)
    public void back(){
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addvideo;
    }

    /**
     * Both the back button and the system back key end here and simply finish the activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Releases the shared UploadDispatcher instance when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        UploadDispatcher.getInstance().release();
    }

    /**
     * Receives upload results from UploadDispatcher on the main thread. Each event's media is
     * cached by kind so a retry can resubmit it. A success writes the remote data into topicVideo
     * and may publish, and state 1 restores the form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileUploadEvent event) {
        try {
            MediaInfoEntity mediaInfo = event.getData();
            if (mediaInfo == null) {
                return;
            }

            if(mediaInfo.isImage()){
                imageEntity=mediaInfo;
            }

            if(mediaInfo.isVideo()){
                videoEntity=mediaInfo;
            }

            // 如果上传成功
            if (mediaInfo.getState() == 3) {
                if(mediaInfo.isImage()) {
                    topicVideo.setImg_url(mediaInfo.getUrl());

                    int[] imgSize=FileUtils2.getImageSize(coverPath);
                    topicVideo.setHeight(imgSize[0]);
                    topicVideo.setWidth(imgSize[1]);
                    topicVideo.setIndex_no(1);
                    topicVideo.setIs_gif(mediaInfo.isGIF() ? 1 : 0);
                }

                if(mediaInfo.isVideo()) {
                    topicVideo.setVideo_url(mediaInfo.getUrl());
                    topicVideo.setVideo_size(mediaInfo.getSize());
                    // Duration comes from the picked media rather than the upload event, divided
                    // by 1000.
                    topicVideo.setVideo_duration((mediaEntity.getDuration()/1000L));
                }

                // Checked after every successful event, so publishing starts from whichever upload
                // leaves the payload ready.
                if(topicVideo.isReady()){
                    publishTopic();
                }
            }

            // 上传失败
            if(mediaInfo.getState() == 1){
                setSubmitEnabled(true);
                AuxViewManager.getInstance().removeBlankProgressView(AddVideoTopicActivity.this);
                ToastUtils.show(this, "上传失败");
            }
        } catch (Exception ex) {
            // An exception here removes the progress view and shows a toast but leaves submit
            // disabled until the text changes.
            ex.printStackTrace();
            AuxViewManager.getInstance().removeBlankProgressView(AddVideoTopicActivity.this);
            ToastUtils.show(this, "上传失败");
        }
    }

    /**
     * Reads the picked media from the intent; it must have been put there by start(), or the
     * getPath() call throws.
     */
    @Override
    protected void initParams() {
        super.initParams();
        mediaEntity= (MediaInfoEntity) getIntent().getParcelableExtra("entity");

        videoPath=mediaEntity.getPath();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // 关联编辑框和表情选择弹窗
        emotionPopuView.setEmotionEditText(edit_topic);
        // 键盘显示状态监听
        KeyboardHeightListener listener = new KeyboardHeightListener(this);
        listener.setListener(new KeyboardHeightListener.KeyboardStateCallback() {

            @Override
            public void onKeyboardChanged(boolean keyboardOn, int keyboardHeight) {
                // 移除尚未处理的键盘状态消息
                keyboardHandler.removeCallbacksAndMessages("onKeyboardChange");
                // Each keyboard change is queued with the same token "onKeyboardChange", so
                // removing by that token drops any earlier state not yet handled and only the
                // latest one is applied.
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = keyboardOn ? 1 : 2;
                msg.obj = "onKeyboardChange";
                keyboardHandler.sendMessage(msg);
            }
        });

        // 编辑框文字监听
        edit_topic.setTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length over 40, for example 12/40; submit is
                // enabled only while the text is non-empty.
                edit_txt_counter.setText(editable.length()+"/40");
                setSubmitEnabled(editable.length()>0);
            }
        });

        // While the editor has text to scroll, the parent is asked not to intercept touches, so a
        // drag scrolls the text; interception is allowed again on ACTION_UP. Returning false keeps
        // normal EditText touch handling.
        edit_topic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view == edit_topic) {
                    if (isEditTextScrollable()) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if ((event.getAction() == MotionEvent.ACTION_UP))
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        video_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the cover plays the local video file.
                VideoPlayAppActivity.start(AddVideoTopicActivity.this, videoPath);
            }
        });

        // Submit starts disabled because the editor is empty; the watcher enables it on the first
        // character.
        setSubmitEnabled(false);

        // The cover is loaded after the views are bound, since it draws into video_cover.
        loadVideoCover();
    }

    @OnClick(R.id.btn_submit)
    public void submit(){
        setSubmitEnabled(false);
        emotionPopuView.hideKeyboard();
        AuxViewManager.getInstance().showTextProgress(this, getString(R.string.text_progress_feedback_des));

        if(topicVideo.isReady()){
            publishTopic();
        }else {
            if(videoEntity==null){
                uploadFile(1);
            }else {
                UploadDispatcher.getInstance().submit(videoEntity, 1);
            }

            if(imageEntity==null){
                uploadFile(0);
            }else {
                UploadDispatcher.getInstance().submit(imageEntity, 1);
            }
        }
    }

    /**
     * Optional topic; publishTopic() adds topic_id only when this is non-null.
     */
    protected Topic topic;
}
