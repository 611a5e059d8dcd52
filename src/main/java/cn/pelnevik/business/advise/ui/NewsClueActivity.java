/*
 * This screen is a form for publishing a news clue. It collects a description, a phone number, a
 * public or private choice, an anonymous flag, an optional location, and images and videos capped
 * at nine per picker. Media are uploaded as soon as they are added: uploadMedia asks "uploadToken"
 * for tokens and URLs and hands them to the pick view, and picked videos also get a first-frame
 * cover uploaded the same way. updateSubmitButton reruns after text changes, upload completions
 * and activity results, and enables submit only when both pickers are ready, the description is
 * non-empty and the phone is valid. mediaType is set by MediaEvent before a permission check, and
 * the later callbacks read it to route results to the image or video picker.
 */
package cn.pelnevik.business.advise.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;
import app.pipe.PipeRegistry;
import app.common.base.util.theme.NightModeUtils;
import app.resources.drawable.AdviseConfig;
import app.resources.drawable.AdviseLayouts;
import app.resources.drawable.AdviseService;
import app.common.module.res.ColorRes;
import app.resources.drawable.DrawableIdsBase;
import app.resources.drawable.DrawableIdsExtra;
import app.resources.drawable.StringRes;
import app.keyboard.KeyboardHeightListener;
import app.common.module.support.location.util.LocationClient;
import app.location.prefs.LocationPrefs;
import app.common.module.support.media.listener.FileUploadCompleteListener;
import media.pick.upload.MediaType2;

import cn.pelnevik.business.advise.data.AdvisePublishBaseInfo;
import cn.pelnevik.business.advise.data.NewsClueMediaEntity;
import cn.pelnevik.business.common.location.data.ChooseLocationEvent;
import cn.pelnevik.business.common.location.data.LocationEvent;
import cn.pelnevik.business.common.location.data.LocationItemEntity;
import cn.pelnevik.business.common.location.model.ChooseLocationActivity;
import cn.pelnevik.business.common.mediapick.data.FileUploadEntity;
import cn.pelnevik.business.common.mediapick.data.ImageVideoPrevEvent;
import cn.pelnevik.business.common.mediapick.data.MediaEvent;
import cn.pelnevik.business.common.mediapick.data.MediaInfoEntity;
import cn.pelnevik.business.common.mediapick.ui.ClueImagePickView;
import cn.pelnevik.business.common.mediapick.ui.ImagePickView;
import cn.pelnevik.business.common.mediapick.ui.MediaCaptureActivity;
import cn.pelnevik.business.common.mediapick.ui.PreviewAppActivity;
import cn.pelnevik.business.common.mediapick.ui.VideoPlayAppActivity;
import cn.pelnevik.lib.common.dialog.CustomDialog;
import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.common.utils.DensityUtils;
import cn.pelnevik.lib.common.utils.FileUtils2;
import cn.pelnevik.lib.common.utils.ListUtils;
import cn.pelnevik.lib.common.utils.PermissionUtils;
import cn.pelnevik.lib.common.utils.PhoneUtils;
import cn.pelnevik.lib.common.utils.VideoUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.mediapick.MediaPickBuilder;
import cn.pelnevik.lib.mediapick.model.MediaItem;
import cn.pelnevik.lib.views.comment.SimpleCommentDialog;
import cn.pelnevik.lib.views.comment.SuperEditText;
import cn.pelnevik.lib.views.emoji.EmotionEditText;
import cn.pelnevik.lib.views.view.AuxViewManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

//路由跳转
@Route(path = "/advise/new")
public class NewsClueActivity extends MediaCaptureActivity {

    /**
     * Filled by router injection in initParams, with a direct intent read as fallback.
     * updateTitleAndIcons, onCheckRule, onBackPressed, onSubmit and submitClue dereference it, so
     * the activity needs the "clue_type_key" extra, which start() supplies.
     */
    @Autowired(name = "clue_type_key")
    public AdvisePublishBaseInfo publishInfo;//线索类型信息

    @BindView(2024)
    public ImageView img_back;//返回键
    @BindView(2444)
    public TextView textTitleView;//标题
    @BindView(2038)
    public ImageView ruleImageView;//标题栏查看规则
    @BindView(1926)
    public TextView btn_submit;//提交按钮
    @BindView(1971)
    public EmotionEditText editNewsClue;//问题简述
    /**
     * Not typed into directly. onPhoneClick opens commentDialog, and its onComplete writes the
     * result here. That fires the TextWatcher added in initPhoneInput, which reruns
     * updateSubmitButton.
     */
    @BindView(1973)
    public AppCompatTextView editPhone;//手机号码
    @BindView(2441)
    public AppCompatTextView txtContentSize;//线索简述字数
    @BindView(2394)
    public TextView tvLocationView;//定位
    @BindView(2421)
    public TextView tvPublicView;//公开
    @BindView(2420)
    public TextView tvPrivateView;//私密
    @BindView(1933)
    public CheckBox cbAnonymousCheckView;//匿名
    @BindView(2026)
    public AppCompatImageView imgMsg;//页面底部信息图片
    /**
     * The image and video lists live inside these two views. Their getData, isAllReady and
     * isReadyCountMismatch drive the submit checks. initMediaPickers gives them picker types 1 and
     * 2, the same values that MediaEvent and ImageVideoPrevEvent carry.
     */
    @BindView(2010)
    public ClueImagePickView imagePickView;//上传图片View
    @BindView(2453)
    public ClueImagePickView videoPickView;//上传视频View

    /**
     * Set only by MediaEvent codes 1 and 2, before the permission check. It is then read by
     * onStoragePermitted, onCameraPermitted and onActivityResult, so each result goes to the
     * picker chosen by the last event.
     */
    protected MediaType2 mediaType = MediaType2.IMAGE; //当前媒体类型，用于在onStoragePermitted()和onCameraPermitted()中区分是图片还是视频
    /**
     * Null means no location, and submitClue then leaves out "position". It is set by setLocation
     * and by ChooseLocationEvent, and cleared when the not-show type is chosen.
     */
    protected LocationItemEntity location;//位置信息
    /**
     * Sent as "open" (1 when true, 0 when false). It also decides which toggle updatePublishToggle
     * highlights.
     */
    protected boolean isPublic = true;//是否是公开的
    /**
     * Created in initPhoneInput during initViews; onPhoneClick relies on that having happened.
     */
    protected SimpleCommentDialog commentDialog;//编辑手机号码弹窗

    @Override
    protected int getLayoutId() {
        return AdviseLayouts.advise_activity_news_clue;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Injection runs before initViews reads publishInfo. The null check repeats the same extra
        // lookup in case injection left the field empty.
        ARouter.getInstance().inject(this);
        if (publishInfo == null) {
            publishInfo = (AdvisePublishBaseInfo) getIntent().getSerializableExtra("clue_type_key");
        }
    }

    @Override
    protected void initViews() {
        // Order matters here. initPhoneInput creates commentDialog and a watcher that calls
        // updateSubmitButton, and initMediaPickers configures both pickers before the final
        // updateSubmitButton sets the initial button state.
        super.initViews();
        updatePublishToggle();
        updateTitleAndIcons();
        initPhoneInput();
        initContentInput();
        initPhoneInputType();
        initMediaPickers();
        updateSubmitButton();
        new ImageView(this);
    }

    @OnClick(2024)
    public void onBack(){
        onBackPressed();
    }

    //登录后打开线索页面
    public static void start(final Context context, final AdvisePublishBaseInfo info) {
        // The activity is opened only from run(), after the login check passes. cancel() does
        // nothing, so in that case no page opens.
        LoginManager.getInstance().checkLoginWithCallback(context, new CancelableTask() {
            @Override
            public void cancel() {

            }

            @Override
            public void run() {
                context.startActivity(new Intent(context, NewsClueActivity.class).
                        putExtra("clue_type_key", info));
            }
        });
    }

    protected void initContentInput() {
        //监听问题简述编辑框改变事件
        final InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides any keyboard open for this window; requestFocus below then puts the cursor in the
        // description field.
        imm.hideSoftInputFromWindow(editNewsClue.getWindowToken(), 0);
        editNewsClue.setTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length through a format string; for example, typing "abc"
                // passes 3. updateSubmitButton then rechecks whether the description is non-empty.
                txtContentSize.setText(getString(StringRes.advise_news_clue_content_size, s.length()));
                updateSubmitButton();
            }
        });

        editNewsClue.requestFocus();

    }

    protected void setLocation(String name){
        // Wraps a bare city name as a TYPE_CITY entity, so it can be shown, passed to
        // ChooseLocationActivity and sent as "position".
        location = new LocationItemEntity(name,"",LocationItemEntity.TYPE_CITY,true);
        tvLocationView.setText(location.getName());
    }

    //先显示缓存的城市，有定位权限则重新定位，否则按需申请权限
    protected void refreshLocation(boolean requestIfDenied) {
        // Shows the cached city first, so the label is filled before any fresh fix.
        // onRequestPermissionsResult calls this with false, so a denied grant does not trigger
        // another request, and the cached city stays.
        setLocation(LocationPrefs.getCity(getApplicationContext()));
        if (PermissionUtils.hasLocationPermission(getApplicationContext())) {
            LocationClient.getInstance().startLocation();
        } else if (requestIfDenied) {
            PermissionUtils.requestLocationPermission(this);
        } else {
            setLocation(LocationPrefs.getCity(getApplicationContext()));
        }
    }

    //定位点击事件
    @OnClick(2282)
    public void onLocationClick(){
        // Passes the current location, which may be null, to the chooser. The choice comes back as
        // a ChooseLocationEvent, handled below.
        if(PermissionUtils.hasLocationPermission(this)) {
            ChooseLocationActivity.startChooseLocation(this,location);
        }else{
            PermissionUtils.requestLocationPermission(this);
        }
    }

    //手机号码输入框点击事件
    @OnClick(1973)
    public void onPhoneClick(){
        // Pre-fills the dialog with the number already shown, so the user edits it rather than
        // retyping it.
        commentDialog.setInitialContent(editPhone.getText().toString());
        commentDialog.showInputDialog();
    }

    //选择公开
    @OnClick(2421)
    public void onSelectPublic(){
        // Only the flag and the colours change here; submitClue reads the flag when it builds
        // "open".
        isPublic = true;
        updatePublishToggle();
    }

    //选择私密
    @OnClick(2420)
    public void onSelectPrivate(){
        isPublic = false;
        updatePublishToggle();
    }

    //查看规则
    @OnClick(2038)
    public void onCheckRule(){
        // Opens the router page with the rule URL from publishInfo. updateTitleAndIcons hides the
        // icon when config.showRule is false.
        ARouter.getInstance().build("/main/active_container")
                .withString("URL", publishInfo.getRuleUrl())
                .navigation();
    }

    protected void initMediaPickers() {

        //监听键盘显示状态变化
        new KeyboardHeightListener(this).setListener(new KeyboardHeightListener.KeyboardStateCallback() {
            @Override
            public void onKeyboardChanged(boolean visibility, int height) {
                Log.d("", "onKeyboardChange: ");
                if(!visibility) {//键盘隐藏时刷新图片和视频列表
                    imagePickView.notifyAllItems();
                    videoPickView.notifyAllItems();
                }
            }
        });

        //配置图片选取View
        imagePickView.setPickerType(1);
        // Both pickers are capped at nine items, matching setMaxImageCount(9) in
        // onStoragePermitted.
        imagePickView.setMaxCount(9);
        // A completed upload can change isAllReady, so the submit state is recomputed here.
        imagePickView.setOnFileUploadComplete(new FileUploadCompleteListener() {
            @Override
            public void onFileUploadComplete(List data) {
                updateSubmitButton();
            }
        });

        //配置视频选取View
        videoPickView.setPickerType(2);
        videoPickView.setMaxCount(9);
        videoPickView.setOnFileUploadComplete(new FileUploadCompleteListener() {
            @Override
            public void onFileUploadComplete(List data) {
                updateSubmitButton();
            }
        });
    }

    protected void initPhoneInput() {
        // The dialog serves as a single-line numeric editor for the phone field, limited to 11
        // characters, with the emoji switch hidden. onComplete copies the text into editPhone and
        // returns true.
        commentDialog = new SimpleCommentDialog(getSupportFragmentManager(), this);
        commentDialog.setCallback(new SimpleCommentDialog.CommentCallback() {
            @Override
            public void onEditTextReady(SuperEditText input) {
                input.getTextViewSend().setText(StringRes.confirm);
                input.setHint(getString(StringRes.advise_phone_not_valid));
                input.setMaxLength(11);
                input.getEmotionEditText().setMaxLines(1);
                input.getEmotionEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                input.getImageViewSwitch().setVisibility(View.GONE);
            }

            @Override
            public boolean onComplete(String comment) {
                editPhone.setText(comment);
                return true;
            }
        });

        //监听手机号输入框，来改变提交按钮的颜色
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

    }

    //设置手机号码输入类型
    protected void initPhoneInputType(){
        // Applied to the display field itself; actual typing goes through commentDialog, which
        // uses TYPE_CLASS_NUMBER.
        editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    //改变标题图标的样式
    protected void updateTitleAndIcons() {
        // The bottom image uses the day drawable in both modes, while the back icon follows
        // NightModeUtils.
        imgMsg.setImageResource(DrawableIdsExtra.advise_news_clue_bottom_day);//页面底部图片
        img_back.setImageResource(NightModeUtils.isNightMode(this) ? DrawableIdsExtra.ic_back_night : DrawableIdsExtra.ic_back_day);//返回图标
        textTitleView.setText(publishInfo.getName());//标题

        // The config comes from the AdviseService pipe; showRule decides whether the rule icon in
        // the title bar is visible.
        AdviseConfig config = PipeRegistry.getPipe(AdviseService.class).getConfig();
        ruleImageView.setVisibility(config.showRule ? View.VISIBLE : View.GONE);//标题栏查看规则
    }

    //打开图片或视频选择器
    @Override
    protected void onStoragePermitted() {
        // Both branches launch the picker with request code 1000, which onActivityResult handles.
        // The matching picker's current data is passed as the preselection, so it comes back
        // together with the new choices.
        if(mediaType==MediaType2.IMAGE) {
            MediaPickBuilder builder = MediaPickBuilder.from(this);
            builder.setMaxImageCount(9);
            builder.setSpanCount(4);
            builder.setSelected(MediaInfoEntity.convertMediaInfoEntityList(imagePickView.getData()));
            builder.setColumnCount(1);
            builder.startForResult(1000);
        }
        if(mediaType==MediaType2.VIDEO) {
            MediaPickBuilder builder = MediaPickBuilder.from(this);
            builder.setMaxImageCount(9);
            builder.setSpanCount(4);
            // 1024*1024*300 is 314,572,800 bytes, the same limit that captureVideo receives in
            // onCameraPermitted.
            builder.setMaxImageSize(1024*1024*300);
            builder.setSelected(MediaInfoEntity.convertMediaInfoEntityList(videoPickView.getData()));
            builder.setColumnCount(4);
            builder.startForResult(1000);

        }
    }

    @Override
    protected void onCameraPermitted() {
        //如果是图片则走拍照逻辑,视频则走录制逻辑
        if(mediaType == MediaType2.IMAGE){
            // onActivityResult reads outputFile when request code 1001 comes back.
            captureImage();
        }else{
            captureVideo(300 * 1024 * 1024);
        }
    }

    //处理选择器和拍摄返回的结果，添加图片或视频到页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 carries picker results in the "media_item" extra. Any exception in
        // this block, including one from a null data intent, is printed and ignored.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            try {
                //获取从图片或视频选择器中选择的条目
                ArrayList<MediaItem> pick = data.getParcelableArrayListExtra("media_item");
                List<MediaInfoEntity> imageList = new ArrayList<>();
                if (!ListUtils.isEmpty(pick)) {
                    //遍历条目，将存在的文件转换后放入imageList中
                    for (MediaItem item : pick) {
                        // Files missing from disk are dropped with a toast that names the path, so
                        // only existing files reach the pickers.
                        if (!new File(item.getPath()).exists()) {
                            DialogUtils.showToastText(this, getString(StringRes.advise_toast_file_not_exist, item.getPath()));
                            continue;
                        }
                        imageList.add(MediaInfoEntity.mediaEntityToMediaInfoEntity(item,
                                (mediaType == MediaType2.VIDEO) ? videoPickView.getData() : imagePickView.getData()));
                    }
                }
                // If nothing usable remains, returning here leaves both pickers unchanged and also
                // skips the updateSubmitButton call at the end.
                if (ListUtils.isEmpty(imageList)) {
                    return;
                }
                switch (mediaType) {//选择后根据图片或视频类型更新相关类型文件的显示信息
                    case IMAGE:
                        for (MediaInfoEntity entity : imageList) {
                            entity.setType(1);
                        }
                        // setData replaces the image list with the returned selection.
                        // uploadImages then sends whatever getToUploadFile returns.
                        imagePickView.setData(imageList);
                        uploadImages();
                        break;
                    case VIDEO:
                        List<MediaInfoEntity> videoCoverList = new ArrayList<>();
                        for (MediaInfoEntity entity : imageList) {
                            entity.setType(2);
                        }
                        videoPickView.setData(imageList);
                        uploadVideos();
                        // Covers are made only for entities with a usable id. For example, ids 5,
                        // 0 and 7 give a cover list of two.
                        for (MediaInfoEntity entity : imageList) {
                            if(entity.getId()==Integer.MIN_VALUE||entity.getId()==0){
                                //id无效的数据直接丢弃
                                Log.e("clue-log","coverEntity error:");
                                continue;
                            }
                            videoCoverList.add(entity);
                        }
                        Log.e("clue-log","coverList size:"+videoCoverList.size());
                        // Requests its own cover tokens, separately from the video upload started
                        // above.
                        uploadVideoCovers(videoCoverList);
                        break;
                    default:break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        //拍摄返回后，outputFile有值时添加到页面
        else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // outputFile is held by MediaCaptureActivity. The entity is built from its path and
            // appended with addItem, rather than replacing the list.
            if (outputFile != null) {
                String path = outputFile.getAbsolutePath();
                MediaInfoEntity entity = new MediaInfoEntity();
                entity.setMimeType(FileUtils2.getMimeType(path));
                entity.setName(new File(path).getName());
                entity.setPath(path);
                entity.setUri(Uri.fromFile(new File(path)).toString());
                switch (mediaType) {//根据图片或视频类型更新相关类型文件的显示信息
                    case IMAGE:
                        entity.setType(1);
                        List<MediaInfoEntity> imageList = new ArrayList<>();
                        imageList.add(entity);
                        //往imagePicker中添加已经拍好的照片
                        imagePickView.addItem(entity);
                        //上传照片
                        uploadImages();
                        break;
                    case VIDEO:
                        entity.setType(2);
                        // A captured video is uploaded here without the cover step used for picked
                        // videos.
                        videoPickView.addItem(entity);
                        uploadVideos();
                        break;
                    default:break;

                }
            }
        }
        // Runs for every request code and result, except after the early return above.
        updateSubmitButton();
    }

    //权限申请结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 7002 is the location request. 7003 re-runs the camera check whatever the grant result.
        if (requestCode == PermissionUtils.REQUEST_LOCATION) {
            //定位权限
            refreshLocation(false);
        } else if (requestCode == PermissionUtils.REQUEST_CAMERA){
            //检查存储权限
            checkCameraPermission();
        }
    }

    //预览图片或视频
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageVideoPrevEvent event) {
        // Type 1 opens the image preview at event.index over the whole image list, and type 2
        // plays the video at that index. Other types are ignored.
        switch (event.type) {
            case 1:
                PreviewAppActivity.start(NewsClueActivity.this, (ArrayList<MediaInfoEntity>)(imagePickView.getData()), event.index, 0, false);
                break;
            case 2:
                VideoPlayAppActivity.start(NewsClueActivity.this,videoPickView.getData().get(event.index).getPath());
                break;
        }
    }


    //MediaEvent用于选取或上传图片和视频
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MediaEvent event) {
        // Code 1 checks camera permission and code 2 checks storage, each after setting mediaType
        // from pickerType; an unknown pickerType returns before the check. Code 5 uploads the
        // single entity in event.data again, with upload type 0 for images and 1 for videos.
        switch (event.event_code){
            case 1:
                switch (event.pickerType) {
                    case 1:
                        mediaType = MediaType2.IMAGE;
                        break;
                    case 2:
                        mediaType = MediaType2.VIDEO;
                        break;
                    default:
                        return;
                }
                checkCameraPermission();
                break;
            case 2:
                switch (event.pickerType) {
                    case 1:
                        mediaType = MediaType2.IMAGE;
                        break;
                    case 2:
                        mediaType = MediaType2.VIDEO;
                        break;
                    default:
                        return;
                }
                checkStoragePermission();
                break;
            case 5:
                MediaInfoEntity entity = event.data;
                List<MediaInfoEntity> imageList = new ArrayList<>();
                imageList.add(entity);
                switch (event.pickerType) {
                    case 1:
                        uploadMedia(imagePickView, imageList, 0);
                        break;
                    case 2:
                        uploadMedia(videoPickView, imageList, 1);
                        // Besides the single entity, this also starts uploadVideos for whatever
                        // the video picker still reports as to upload.
                        uploadVideos();
                        break;
                }
                break;
        }
    }

    //选择位置后的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseLocationEvent event) {
        // Only status_code 6 is handled.
        if (event.status_code == 6) {
            LocationItemEntity data = event.data;
            // The not-show choice clears both the field and the label, so submitClue sends no
            // "position".
            if (data.getType() == LocationItemEntity.TYPE_NOT_SHOW_LOCATION) {
                location = null;
                tvLocationView.setText("");
            } else {
                location = data;
                tvLocationView.setText(data.getName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(LocationEvent event) {
    }

    protected void cancelImageUpload(){
        // An empty list has nothing to cache. Otherwise cacheAllEntities runs on the picker before
        // onBackPressed finishes the page.
        if (imagePickView.getData().size() <= 0) {
            return;
        }
        imagePickView.cacheAllEntities();
    }

    protected void cancelVideoUpload(){
        if (videoPickView.getData().size() <= 0) {
            return;
        }
        videoPickView.cacheAllEntities();
    }

    //返回的点击事件判断
    @Override
    public void onBackPressed() {
        //线索简述、手机号码、图片和视频都为空时直接退出
        if (TextUtils.isEmpty(editNewsClue.getText())  && TextUtils.isEmpty(editPhone.getText())
                && imagePickView.getData().size() <= 0 && videoPickView.getData().size() <= 0){
            // With all four inputs empty, the page closes without asking.
            finish();
        }else{
            // The dialog is made non-cancelable, and its title is the exit tip formatted with the
            // clue type name. Confirm caches both pickers and then finishes; cancel only closes
            // the dialog.
            final CustomDialog dialog = new CustomDialog(this,true);
            dialog.setTitleText(String.format(getResources().getString(StringRes.advise_news_clue_exit_tips), publishInfo.getName()));
            dialog.setCancelable(false);
            //弹窗确认点击事件
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //确认退出，先处理图片和视频再关闭页面
                    dialog.dismiss();
                    cancelImageUpload();
                    cancelVideoUpload();
                    finish();
                }
            });
            //弹窗取消点击事件
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }


    /**
     * Checks run in order: pending uploads, phone format, then description. The first failure
     * shows a toast and stops before submitClue.
     */
    @OnClick(1926)
    public void onSubmit() {
        //如果视频或图片上传没有完成则会提示：等待上传完毕
        if(videoPickView.isReadyCountMismatch() || imagePickView.isReadyCountMismatch()){
            DialogUtils.showSystemToastResource(this,StringRes.advise_wait_upload);
            return;
        }
        if(!PhoneUtils.isPhoneNumber(editPhone.getText().toString())) {
            DialogUtils.showSystemToastResource(this, StringRes.advise_phone_not_valid);
            return;
        }
        //如果用户填写的问题简述为空
        if (TextUtils.isEmpty(editNewsClue.getText())) {
            DialogUtils.showSystemToastText(this, String.format(getResources().getString(StringRes.advise_news_clue_not_valid), publishInfo.getName()));
            return;
        }
        submitClue();
    }

    protected void submitClue() {
        // Builds the form map: broke_type from publishInfo, content, phone, open and anonymous as
        // 1 or 0, and position only when a location is set.
        String content = editNewsClue.getText().toString();

        HashMap<String, Object> params = new HashMap<>();
        params.put("broke_type", publishInfo.getType());
        params.put("content", content);
        params.put("phone", editPhone.getText().toString());
        params.put("open", isPublic ? 1 : 0);
        params.put("anonymous", cbAnonymousCheckView.isChecked() ? 1 : 0);
        if (location != null){
            params.put("position", location.getName());
        }
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson gson = builder.create();
        // "pics" and "videos" are added only when their picker has data. Each value is a JSON
        // array string of NewsClueMediaEntity.
        if (!ListUtils.isEmpty(imagePickView.getData())) {
            String fileList = gson.toJson(buildImageEntities());
            params.put("pics", fileList);
            Log.i("clue-log", "update image urls: " + fileList);
        }
        if (!ListUtils.isEmpty(videoPickView.getData())) {
            String videoList = gson.toJson(buildVideoEntities());
            params.put("videos", videoList);
            Log.i("clue-log", "update video urls: " + videoList);
        }

        // Inputs are locked and a progress view is shown while the post is in flight. A failure or
        // a non-zero status unlocks them, and a zero status finishes the page.
        disableInputs();
        // 显示正在提交的对话框
        AuxViewManager.getInstance().showTextProgress(this, getString(StringRes.text_progress_feedback_des));
        HttpUtil.getInstance().postData(getSubmitUrl(), params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onSuccess(HttpResultEntity<Object> entity) {
                super.onSuccess(entity);
                AuxViewManager.getInstance().removeBlankProgressView(NewsClueActivity.this);
                // The progress view is removed first; the finishing check then stops further UI
                // work on a closing page.
                if (isFinishing()) {
                    return;
                }
                enableInputs();
                // A status other than 0 shows the server message and leaves the form open for
                // editing.
                if (entity.getStatus() != 0) {
                    DialogUtils.showToastText(NewsClueActivity.this, entity.getMessage());
                    return;
                }
                Toast.makeText(NewsClueActivity.this, getString(StringRes.advise_news_clue_success), Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onFailure(int httpCode, String errorMessage) {
                super.onFailure(httpCode, errorMessage);
                AuxViewManager.getInstance().removeBlankProgressView(NewsClueActivity.this);
                enableInputs();
            }
        });
    }

    /**
     * A relative endpoint passed to HttpUtil; because the method is protected, overriding it
     * changes where submitClue posts.
     */
    protected String getSubmitUrl() {
        return "brokeNews/add";
    }

    /**
     * Creates one entity per image, with the URL percent-encoded as UTF-8; for example, "a
     * b/c.jpg" becomes "a+b%2Fc.jpg". If encoding throws, the entity is still added without a URL.
     */
    protected List<NewsClueMediaEntity> buildImageEntities() {
        List<MediaInfoEntity> imageList = imagePickView.getData();
        List<NewsClueMediaEntity> submitList = new ArrayList<>();
        for (MediaInfoEntity image : imageList) {
            NewsClueMediaEntity entity = new NewsClueMediaEntity();
            try {
                String url = URLEncoder.encode(image.getUrl(), "utf-8");
                entity.setUrl(url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            submitList.add(entity);
        }
        return submitList;
    }

    /**
     * Same as buildImageEntities, plus the cover URL, which is copied without encoding;
     * uploadVideoCovers sets that URL once cover tokens arrive.
     */
    protected List<NewsClueMediaEntity> buildVideoEntities() {
        List<MediaInfoEntity> videoList = videoPickView.getData();
        List<NewsClueMediaEntity> submitList = new ArrayList<>();
        for (MediaInfoEntity video : videoList) {
            NewsClueMediaEntity entity = new NewsClueMediaEntity();
            try {
                String url = URLEncoder.encode(video.getUrl(), "utf-8");
                entity.setUrl(url);
                entity.setCover(video.getCover());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            submitList.add(entity);
        }
        return submitList;
    }

    /**
     * Skipped while finishing, so views on a closing page are left alone; enableInputs has the
     * same guard.
     */
    protected void disableInputs() {
        if (isFinishing()) {
            return;
        }
        btn_submit.setEnabled(false);
        editPhone.setEnabled(false);
        editNewsClue.setEnabled(false);
        cbAnonymousCheckView.setEnabled(false);
        tvPrivateView.setEnabled(false);
        tvPublicView.setEnabled(false);
    }

    protected void enableInputs() {
        if (isFinishing()) {
            return;
        }
        btn_submit.setEnabled(true);
        editNewsClue.setEnabled(true);
        editPhone.setEnabled(true);
        cbAnonymousCheckView.setEnabled(true);
        tvPublicView.setEnabled(true);
        tvPrivateView.setEnabled(true);
    }

    /**
     * There are two gates. While either picker is not all ready, the button is disabled and greyed
     * regardless of the text. Otherwise it is enabled with a theme-coloured background only when
     * the description is non-empty and PhoneUtils accepts the phone.
     */
    protected void updateSubmitButton() {
        if (!imagePickView.isAllReady() || !videoPickView.isAllReady()) {
            btn_submit.setEnabled(false);
            btn_submit.setBackgroundResource(DrawableIdsBase.advise_submit_unable_bg);
            return;
        }
        if(editNewsClue.getText().length() > 0 && PhoneUtils.isPhoneNumber(editPhone.getText().toString()) ) {
            btn_submit.setEnabled(true);
            // The theme colour comes from the same AdviseService config used by
            // updatePublishToggle.
            int colorRes = PipeRegistry.getPipe(AdviseService.class).getConfig().themeColor;
            int color = getResources().getColor(colorRes);
            GradientDrawable submitBackground = (GradientDrawable) getResources().getDrawable(DrawableIdsBase.advise_submit_btn);
            submitBackground.setColor(color);
            btn_submit.setBackground(submitBackground);
        }else{
            btn_submit.setEnabled(false);
            btn_submit.setBackgroundResource(DrawableIdsBase.advise_submit_unable_bg);
        }

    }

    protected void uploadImages(){
        // Upload type 0 is for images and 1 for videos, matching the MediaEvent retry path.
        uploadMedia(imagePickView,imagePickView.getToUploadFile(),0);
    }

    protected void uploadVideos(){
        uploadMedia(videoPickView,videoPickView.getToUploadFile(),1);
    }

    /**
     * Asks "uploadToken" for count tokens of the given type; for example, three new images send
     * count 3 and type 0. A non-empty token list sends the tokens, URLs and response data to the
     * picker's applyObsUploadUrls. An empty answer or an HTTP failure marks the same entities as
     * errors. Nothing is sent while finishing or for an empty list.
     */
    protected void uploadMedia(ImagePickView picker, List<MediaInfoEntity> imageList, int type) {
        if (isFinishing()) {
            return;
        }
        if (ListUtils.isEmpty(imageList)) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("count", imageList.size());
        params.put("type", type);

        HttpUtil.getInstance().postData("uploadToken", params, FileUploadEntity.class, new HttpResultObserver<HttpResultEntity<FileUploadEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<FileUploadEntity> entity) {
                super.onSuccess(entity);
                // The page may have closed while the request was in flight; in that case the
                // picker is left untouched.
                if (isFinishing()) {
                    return;
                }
                try{
                    if (entity.getObject() != null && entity.getObject().getTokens() != null && entity.getObject().getTokens().size() > 0) {
                        Log.e("clue-log","video file token received");
                        List<String> tokenList = entity.getObject().getTokens();
                        List<String> urlList = entity.getObject().getUrls();
                        picker.applyObsUploadUrls(tokenList, urlList, imageList, entity.getData(), type);
                    } else {
                        picker.setErrorState(imageList);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onFailure(int httpCode, String errorMessage) {
                super.onFailure(httpCode, errorMessage);
                if (isFinishing()) {
                    return;
                }
                picker.setErrorState(imageList);
            }
        });
    }

    /**
     * Requests type-0 tokens, one per video. For each video, it saves the frame at time 0 as a
     * JPEG at a fresh path, then uploads those files through the video picker's applyUploadUrls
     * with type 0.
     */
    protected void uploadVideoCovers(List<MediaInfoEntity> videoCoverList) {
        final List<MediaInfoEntity> videoList = videoCoverList;
        if (isFinishing()) {
            return;
        }
        if (ListUtils.isEmpty(videoList)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("count", videoList.size());
        params.put("type", 0);
        //获取封面上传token后，生成视频封面图片并上传
        HttpUtil.getInstance().postData("uploadToken", params, FileUploadEntity.class, new HttpResultObserver<HttpResultEntity<FileUploadEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<FileUploadEntity> entity) {
                super.onSuccess(entity);
                if (isFinishing()) {
                    return;
                }
                try{
                    // With no tokens, or on failure, no covers are made, and unlike uploadMedia
                    // nothing is marked as an error.
                    if (entity.getObject() != null && entity.getObject().getTokens() != null && entity.getObject().getTokens().size() > 0) {
                        List<String> tokenList = entity.getObject().getTokens();
                        List<String> urlList = entity.getObject().getUrls();
                        //专门获取videoCover
                        List<MediaInfoEntity> coverEntityList = new ArrayList<>();
                        for (MediaInfoEntity videoInfo : videoList) {
                            MediaInfoEntity newCoverEntity = new MediaInfoEntity();//封面文件实体
                            newCoverEntity.setPath(videoInfo.getPath());
                            newCoverEntity.setCover(newImageFilePath());//生成图片文件路径
                            //保存视频首帧作为封面图片
                            FileUtils2.saveBitmap(newCoverEntity.getCover(), VideoUtils.getVideoFrame(videoInfo.getPath(),0));
                            // Pairs videos and URLs by position, so the video at index 1 gets
                            // urlList.get(1) as its cover. A shorter URL list throws, and the
                            // catch below prints it.
                            int inx = videoList.indexOf(videoInfo);
                            (videoInfo).setCover(urlList.get(inx));
                            Log.e("clue-log","getVideoCoverToken cover image Path:"+urlList.get(inx));
                            //封面相关图片补充
                            newCoverEntity.setMimeType(FileUtils2.getMimeType(newCoverEntity.getCover()));
                            newCoverEntity.setName(new File(newCoverEntity.getCover()).getName());
                            // Once the frame is saved, the entity's path switches from the video
                            // to the cover image, so the upload sends the JPEG.
                            newCoverEntity.setPath(newCoverEntity.getCover());
                            // Marks the entity as a cover for the picker's upload handling.
                            newCoverEntity.isCover = true;//标识为封面文件
                            coverEntityList.add(newCoverEntity);
                        }
                        videoPickView.applyUploadUrls(tokenList, urlList, coverEntityList, entity.getData(), 0);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onFailure(int httpCode, String errorMessage) {
                super.onFailure(httpCode, errorMessage);
                if (isFinishing()) {
                    return;
                }
            }
        });
    }

    //新建图片文件路径
    public String newImageFilePath() {
        // Names the file IMG_ plus a random UUID in the cover directory, creating the parent
        // folders and an empty file. On any exception it returns an empty string.
        try {
            File dir = FileUtils2.getCoverImageDir(this);
            String imageFileName = "IMG_" + UUID.randomUUID().toString() + ".jpg";
            File image = new File(dir, imageFileName);
            if (!image.exists()) {
                image.getParentFile().mkdirs();
                image.createNewFile();
            }
            return image.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The selected option gets white text on advise_select_bg filled with the theme colour. The
     * other gets theme-coloured text on advise_unselect_bg, filled white with a 1dp theme stroke.
     * Drawables are fetched again on each call.
     */
    protected void updatePublishToggle() {
        AdviseConfig config = PipeRegistry.getPipe(AdviseService.class).getConfig();
        int colorRes = config.themeColor;
        int color = getResources().getColor(colorRes);
        if (isPublic) {
            tvPublicView.setTextColor(getResources().getColor(ColorRes.white));
            GradientDrawable selectedBackground = (GradientDrawable) getResources().getDrawable(DrawableIdsBase.advise_select_bg);
            selectedBackground.setColor(color);
            tvPublicView.setBackground(selectedBackground);
            //选择了"公开"

            tvPrivateView.setTextColor(color);
            GradientDrawable unselectedBackground = (GradientDrawable) getResources().getDrawable(DrawableIdsBase.advise_unselect_bg);
            unselectedBackground.setStroke((int)DensityUtils.dpToPx(1,this),color);
            unselectedBackground.setColor(Color.WHITE);
            tvPrivateView.setBackground(unselectedBackground);
        } else {
            //选择了"私密"
            tvPrivateView.setTextColor(getResources().getColor(ColorRes.white));
            GradientDrawable selectedBackground = (GradientDrawable) getResources().getDrawable(DrawableIdsBase.advise_select_bg);
            selectedBackground.setColor(color);
            tvPrivateView.setBackground(selectedBackground);

            tvPublicView.setTextColor(color);
            GradientDrawable unselectedBackground = (GradientDrawable) getResources().getDrawable(DrawableIdsBase.advise_unselect_bg);
            unselectedBackground.setStroke((int)DensityUtils.dpToPx(1,this),color);
            unselectedBackground.setColor(Color.WHITE);
            tvPublicView.setBackground(unselectedBackground);
        }
    }
}
