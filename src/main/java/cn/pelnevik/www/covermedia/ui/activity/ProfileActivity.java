/*
 * Shows the signed-in user's profile fields from LoginManager and lets the user change the avatar,
 * nickname, gender, age, phone and password, or cancel the account. The avatar change runs through
 * one scratch file, avatarFile. A gallery pick or camera capture lands in it, and onActivityResult
 * routes request codes 100, 101 and 6709 to handlers that crop it. The crop result is then
 * compressed and uploaded, and the returned URL goes to UserInfoUpdater. Camera and gallery
 * launches wait on runtime permissions that resume through onRequestPermissionsResult. Displayed
 * values are re-read from LoginManager on every onResume and on each ProfileUpdateEvent, and the
 * scratch file is created in initParams and deleted in onDestroy.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.business.common.mediapick.data.FileUploadEntity;
import cn.pelnevik.lib.crop.Cropper;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.http.data.handler.FileDownLoadHandler;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.platform.WeiboPlatform;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.event.ProfileUpdateEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.navigation.UserInfoUpdater;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.util.ChannelUtils;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.FilePathUtils;
import cn.pelnevik.www.covermedia.util.FileUtils2;
import cn.pelnevik.www.covermedia.util.ImageUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;
import app.social.core.LoginManager;
import app.social.core.PlatformRegistry;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileActivity extends BaseActivity {
    /**
     * Birth date that seeds the date picker: year 1990, month index 0 and day 1 until initParams
     * or a pick overwrites it. The month uses DatePicker's zero-based numbering, as onDateSet
     * stores it.
     */
    private int birthYear = 1990;
    private int birthMonth = 0;
    private int birthDay = 1;
    /**
     * Scratch image shared by the whole avatar flow: camera output target, copy target for gallery
     * picks, crop source and destination, and upload source. It is created with a timestamped name
     * in initParams and deleted in onDestroy, so every handler that reads it depends on initParams
     * having run.
     */
    private File avatarFile;
    @BindView(R.id.my_toolbar)
    CoverToolBarLayout myToolBarLayout;
    @BindView(R.id.box_phone)
    RelativeLayout boxPhone;
    @BindView(R.id.box_password_modify)
    RelativeLayout pwdModifyBox;
    @BindView(R.id.box_age)
    RelativeLayout ageBox;
    @BindView(R.id.box_gender)
    RelativeLayout genderBox;
    @BindView(R.id.textView_phone)
    TextView textViewPhone;
    @BindView(R.id.textView_age)
    TextView textViewAge;
    @BindView(R.id.textView_gender)
    TextView textViewGender;
    @BindView(R.id.imageView_avatar)
    ImageView imageViewAvatar;
    @BindView(R.id.textView_nickname)
    TextView textViewNickname;
    @BindView(R.id.imageViewPhoneArrow)
    ImageView imageViewPhoneArrow;
    @BindView(R.id.box_avatar)
    RelativeLayout avatarBox;
    @BindView(R.id.box_nickname)
    RelativeLayout nicknameBox;

    /**
     * Removes the scratch avatar file when the screen is destroyed; the boolean result of delete
     * is ignored.
     */
    private void deleteAvatarFile() {
        if (null != avatarFile && avatarFile.exists()) {
            avatarFile.delete();
        }
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (null != intent.resolveActivity(getPackageManager())) {
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageUri = FileProvider.getUriForFile(this,
                        "com.aheading.news.langzhong.fileProvider", avatarFile);
            } else {
                imageUri = Uri.fromFile(avatarFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 101);
        } else {
            ToastUtils.showToast(ProfileActivity.this,
                    getString(R.string.com_toast_no_camera));
        }
    }

    /**
     * Asks any app that can return an image for one; the chosen content URI comes back under
     * request code 100 and is handled by handlePickResult.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (null != intent.resolveActivity(getPackageManager())) {
            startActivityForResult(intent, 100);
        } else {
            ToastUtils.showToast(ProfileActivity.this,
                    getString(R.string.toast_no_image_pick));
        }
    }

    /**
     * Requests CAMERA only when it is not yet granted; the answer returns to
     * onRequestPermissionsResult under 7002, which opens the camera if granted.
     */
    private void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 7002);
        }
    }

    /**
     * Resolves a content URI to a filesystem path through the MediaStore DATA column. Returns null
     * when the query gives no cursor, the column is empty, the path points to no existing file, or
     * anything throws. An empty cursor makes the read throw, and the outer catch turns that into
     * null. The cursor is closed in finally, so it is released even when reading fails.
     */
    private String queryDataPath(Uri uri) {
        try {
            String[] projection = new String[] {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) {
                return null;
            }
            String localUri;
            try {
                cursor.moveToFirst();
                localUri = cursor.getString(cursor.getColumnIndex(projection[0]));
            } finally {
                cursor.close();
            }
            if (TextUtils.isEmpty(localUri)) {
                return null;
            }
            if (new File(localUri).exists()) {
                return localUri;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE only when it is missing; a grant under 7003 resumes with
     * openGallery.
     */
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7003);
        }
    }

    /**
     * On success the camera has already written into avatarFile, so the file goes straight to
     * cropping; a cancelled capture starts nothing.
     */
    private void handleCameraResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            cropCapturedImage(avatarFile);
        }
    }

    /**
     * The cropper has written its output into avatarFile, which ImageUtils recompresses in place
     * with the argument 320 before the upload. A cancelled crop uploads nothing.
     */
    private void handleCropResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            ImageUtils.decodeAndCompress(avatarFile.getAbsolutePath(), 320);
            uploadAvatar(avatarFile);
        }
    }

    /**
     * When the picked URI resolves to an existing local file, that file is copied into avatarFile
     * and cropped as a captured image, which also applies EXIF rotation. When no path or file is
     * found, the cropper reads directly from the content URI and writes into avatarFile. A null
     * scratch file ends the flow, because there is nowhere to write.
     */
    private void handlePickResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        if (avatarFile == null) {
            return;
        }
        String filePath = resolveFilePath(getApplicationContext(), data.getData());
        if (TextUtils.isEmpty(filePath)) {
            cropPickedImage(data, avatarFile);
            return;
        }
        File origin = new File(filePath);
        if (!origin.exists()) {
            cropPickedImage(data, avatarFile);
            return;
        }
        ImageUtils.copyFile(filePath, avatarFile.getAbsolutePath());
        cropCapturedImage(avatarFile);
    }

    /**
     * Opens the camera at once if allowed; otherwise it shows a toast and requests the permission,
     * leaving the launch to onRequestPermissionsResult.
     */
    private void takePhotoWithPermission() {
        if (hasCameraPermission()) {
            openCamera();
        } else {
            Toast.makeText(this, R.string.permission_no_camera, Toast.LENGTH_SHORT).show();
            requestCameraPermission();
        }
    }

    /**
     * Crops from the picked content URI into output. The output file must already exist, which
     * initParams ensures for avatarFile; otherwise no crop starts. The crop result returns to
     * onActivityResult, which expects it under 6709.
     */
    private void cropPickedImage(Intent data, File output) {
        if (null != output && output.exists()) {
            Uri sourceUri = data.getData();
            Uri destUri = Uri.fromFile(output);
            Cropper cropper = Cropper.of(sourceUri, destUri);
            cropper.configure();
            cropper.start(this);
        }
    }

    /**
     * Crops a local file onto itself. The EXIF rotation is read first, and a non-zero value such
     * as 90 rotates the image by that many degrees through ImageUtils. Source and destination then
     * point at the same file, so the cropped result replaces it.
     */
    private void cropCapturedImage(File imageFile) {
        if (null != imageFile && imageFile.exists()) {
            int degrees = ImageUtils.readExifRotation(imageFile.getAbsolutePath());
            if (0 != degrees) {
                ImageUtils.rotateImage(imageFile.getAbsolutePath(), degrees);
            }
            Uri sourceUri = Uri.fromFile(imageFile);
            Uri destUri = Uri.fromFile(imageFile);
            Cropper cropper = Cropper.of(sourceUri, destUri);
            cropper.configure();
            cropper.start(this);
        }
    }

    /**
     * Opens the gallery at once if storage access is allowed; otherwise it shows a toast and
     * requests the permission, resuming in onRequestPermissionsResult.
     */
    private void pickImageWithPermission() {
        if (hasStoragePermission()) {
            openGallery();
        } else {
            Toast.makeText(this, R.string.permission_no_read_image, Toast.LENGTH_SHORT).show();
            requestStoragePermission();
        }
    }

    /**
     * Runtime permissions exist only from Android M on; earlier versions grant them at install, so
     * the check returns true there.
     */
    private boolean hasCameraPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as hasCameraPermission, applied to WRITE_EXTERNAL_STORAGE, which gates the gallery
     * pick.
     */
    private boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Records a modify action tagged with the tapped row. The click handlers pass 0 for avatar, 1
     * nickname, 2 gender, 3 age, 4 password and 5 phone.
     */
    private void recordModifyAction(int modifyType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", modifyType);
        RecordManager.recordWithOps(getWhere(), RecordManager.Action.SET_MODIFY, params);
    }

    /**
     * An age of zero or less means unset and shows the empty-text string instead of a number.
     */
    private void setAgeText(int age) {
        if (age <= 0) {
            textViewAge.setText(getString(R.string.text_empty));
        } else {
            textViewAge.setText(getString(R.string.profile_user_age, age));
        }
    }

    private void showAvatar(String avatarUrl) {
        showAvatarImage(avatarUrl, null);
    }

    /**
     * Rounds the corners by 18.5dp converted to pixels and truncated, for example 37 px at density
     * 2.0 or 55 px at 3.0. Without a listener, ImageLoader does the loading. With one, Glide is
     * called directly so the listener sees the bitmap load; all variants are cached on disk, and
     * the default avatar is used as placeholder and on error.
     */
    private void showAvatarImage(String avatarUrl, com.bumptech.glide.request.RequestListener listener) {
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.5f, getResources().getDisplayMetrics());
        if (listener == null) {
            ImageLoader.getInstance().loadBlurredWithRadius(ProfileActivity.this, avatarUrl, imageViewAvatar,
                    R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile, dp);
        } else {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .error(R.mipmap.rmt_ic_avatar_default_in_profile)
                    .transform(new RoundedCorners(dp))
                    .placeholder(R.mipmap.rmt_ic_avatar_default_in_profile);
            com.bumptech.glide.Glide.with(this).asBitmap().listener(listener).apply(requestOptions).load(avatarUrl).into(imageViewAvatar);
        }
    }

    /**
     * Gender is stored as a string code: "1" shows the male text, "0" the female text, and
     * anything else, including null, shows the empty text. setGender writes the same codes.
     */
    private void setGenderText(String gender) {
        if ("1".equals(gender)) {
            textViewGender.setText(getString(R.string.text_male));
        } else if ("0".equals(gender)) {
            textViewGender.setText(getString(R.string.text_female));
        } else {
            textViewGender.setText(getString(R.string.text_empty));
        }
    }

    private void setNicknameText(String nickname) {
        textViewNickname.setText(nickname);
    }

    /**
     * An empty or null phone shows a bind prompt in the edit colour, with the arrow visible. With
     * a number, the arrow is hidden only when the current login platform has type 0; for other
     * types it keeps its previous visibility. This matches setPhone, which opens the bind screen
     * only for the other platforms.
     */
    private void setPhoneText(String phone) {
        if (TextUtils.isEmpty(phone)) {
            textViewPhone.setText(getString(R.string.text_profile_phone_bind));
            textViewPhone.setTextColor(ContextCompat.getColor(this, R.color.color_button_edit));
            imageViewPhoneArrow.setVisibility(View.VISIBLE);
        } else {
            textViewPhone.setText(phone);
            textViewPhone.setTextColor(ContextCompat.getColor(this, R.color.colorTabTextDayMode));
            if (LoginManager.getInstance().getPlatform() != null && LoginManager.getInstance().getPlatform().platform.getPlatform_type() == 0) {
                imageViewPhoneArrow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Redraws every field from the current login result and runs on each onResume and each
     * ProfileUpdateEvent. The password row is shown only for a platform of type 0, the same test
     * used for the phone row; a null platform hides it.
     */
    private void refreshUserInfo() {
        showAvatar(LoginManager.getInstance().getLoginResult().getAvatar());
        setNicknameText(LoginManager.getInstance().getLoginResult().getNickname());
        setGenderText(LoginManager.getInstance().getLoginResult().getGender());
        setAgeText(LoginManager.getInstance().getLoginResult().getAge());
        setPhoneText(LoginManager.getInstance().getLoginResult().getMobile());
        if (LoginManager.getInstance().getPlatform() != null && LoginManager.getInstance().getPlatform().platform.getPlatform_type() == 0) {
            pwdModifyBox.setVisibility(View.VISIBLE);
        } else {
            pwdModifyBox.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the night or day row background from the current mode and applies it to all six rows;
     * initViews and onReload both call it.
     */
    private void updateMenuBackground() {
        int menuBackground;
        if (NightModeUtils.isNightMode(this)) {
            menuBackground = R.drawable.profile_night_menu_bg;
        } else {
            menuBackground = R.drawable.profile_menu_bg;
        }
        boxPhone.setBackgroundDrawable(getResources().getDrawable(menuBackground));
        pwdModifyBox.setBackgroundDrawable(getResources().getDrawable(menuBackground));
        genderBox.setBackgroundDrawable(getResources().getDrawable(menuBackground));
        ageBox.setBackgroundDrawable(getResources().getDrawable(menuBackground));
        avatarBox.setBackgroundDrawable(getResources().getDrawable(menuBackground));
        nicknameBox.setBackgroundDrawable(getResources().getDrawable(menuBackground));
    }

    /**
     * The handler reports 0 as its success code. A progress text is shown in onStart and removed
     * in onFinish. On success the response is parsed as FileUploadEntity, and only the first
     * returned URL is passed to UserInfoUpdater. An empty list or a parse error leaves the avatar
     * unchanged and is only printed. Failures toast the server message.
     */
    private void uploadAvatar(File avatarFile) {
        if (null != avatarFile && avatarFile.exists()) {
            HttpUtil.getInstance().uploadFile("uploadImg", avatarFile, new FileDownLoadHandler(this) {

                @Override
                public int getSuccessCode() {
                    return 0;
                }

                @Override
                public void onFailure(int statusCode, Throwable error, String message) {
                    super.onFailure(statusCode, error, message);
                    ToastUtils.showToast(ProfileActivity.this, message);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    AuxViewManager.getInstance().removeProgressView(ProfileActivity.this);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    AuxViewManager.getInstance().showTextProgress(ProfileActivity.this, "头像上传中...");
                }

                @Override
                public void onSuccess(int code, String response) {
                    super.onSuccess(code, response);
                    try {
                        FileUploadEntity fileUploadEntity = GsonProvider.getGson().fromJson(response, FileUploadEntity.class);
                        if (fileUploadEntity != null && !EmptyUtils.isListEmpty(fileUploadEntity.getImg_urls())) {
                            String avatar = fileUploadEntity.getImg_urls().get(0);
                            UserInfoUpdater.updateAvatar(ProfileActivity.this, avatar);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Before KitKat, or for URIs that are not document URIs, the path comes from the MediaStore
     * DATA column; for document URIs it comes from FilePathUtils. The result may be null, which
     * handlePickResult treats as a signal to crop from the URI instead.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public String resolveFilePath(Context context, Uri uri) {
        String filePath;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                ||
                !DocumentsContract.isDocumentUri(context, uri)) {
            filePath = queryDataPath(uri);
        } else {
            filePath = FilePathUtils.getPathFromDocumentUri(context, uri);
        }
        return filePath;
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.PROFILE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @OnClick(R.id.box_password_modify)
    public void modifyPassword() {
        recordModifyAction(4);
        startActivity(new Intent(ProfileActivity.this, PasswordModifyActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed to the superclass first. Codes other than the three below are
        // forwarded to callbackOnActivityResult of the platform registered under 2, cast to
        // WeiboPlatform.
        super.onActivityResult(requestCode, resultCode, data);
        // 100: gallery pick, 101: camera capture, 6709: crop finished
        if (100 == requestCode) {
            handlePickResult(requestCode, resultCode, data);
        } else if (101 == requestCode) {
            handleCameraResult(requestCode, resultCode, data);
        } else if (6709 == requestCode) {
            handleCropResult(requestCode, resultCode, data);
        } else {
            ((WeiboPlatform) PlatformRegistry.getPlatform(2).platform.getPlatform())
                    .callbackOnActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Deletes the scratch avatar file created in initParams before the superclass teardown.
        deleteAvatarFile();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the views can be updated directly from the refreshed login
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileUpdateEvent event) {
        refreshUserInfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request code resumes the action that asked for it. A denial, or the empty result
        // array of an interrupted request, does nothing further.
        if (requestCode == 7002) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
        if (requestCode == 7003) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume re-reads LoginManager after the user returns from the screens
        // this one starts.
        refreshUserInfo();
        RecordManager.record(RecordManager.whereOf(
                ChannelSession.getInstance().getChannelId()), RecordManager.Action.SHOW_PERSON_INFO_PAGE);
    }

    @OnClick(R.id.text_cancel_account)
    public void onViewClicked() {
        // Asks for confirmation before cancelling the account; only the confirm button has a
        // listener. The request posts an empty map to /cancelAccount.
        ToastUtils.showConfirmDialog(this, null, getString(R.string.unregister_confirm_tips),
                getString(R.string.confirm_invite_code), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HttpUtil.getInstance().postData("/cancelAccount", new HashMap<String, Object>(), Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                            @Override
                            protected void onFailure(int code, String msg) {
                                super.onFailure(code, msg);
                                // Codes 1001 and 1002 show the server's own message; any other
                                // failure shows a fixed string.
                                if (code == 1002 || code == 1001) {
                                    ToastUtils.showToast(ProfileActivity.this, msg);
                                } else {
                                    ToastUtils.showToastRes(ProfileActivity.this, R.string.text_not_unregister);
                                }
                            }

                            @Override
                            protected void onFinish() {
                                super.onFinish();
                            }

                            @Override
                            protected void onSuccess(HttpResultEntity<Object> entity) {
                                super.onSuccess(entity);
                                // On success the user is logged out, two news tables are cleared
                                // on a pool thread so the UI thread does not wait on the database,
                                // the channel list is requested again and the screen closes.
                                LoginManager.getInstance().logout();
                                ThreadPoolManager.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        DbManager.getInstance().clearNewsFrom3();
                                        DbManager.getInstance().clearNewsFrom2();
                                    }
                                });
                                ChannelUtils.requestMyChannels(getApplicationContext());
                                finish();
                            }
                        });
                    }
                }
                , getString(R.string.cancel), null);
    }

    @Override
    protected void initParams() {
        super.initParams();
        long birthday = LoginManager.getInstance().getLoginResult().getBirthday();
        // A birthday of zero or less means none is stored, so the picker keeps its defaults.
        if (birthday > 0) {
            birthYear = DateUtils2.getYear(birthday);
            birthMonth = DateUtils2.getMonth(birthday);
            birthDay = DateUtils2.getDayOfMonth(birthday);
        }
        // The name gets a millisecond prefix, for example 123 gives 123avatar.jpg, so each
        // creation uses a fresh file. If creating it in the cover image directory throws, a second
        // file is tried in the general image directory. If that also throws, an error is logged
        // and the screen finishes.
        avatarFile = new File(FileUtils2.getCoverImageStorageDir(ProfileActivity.this),
                System.currentTimeMillis() + "avatar.jpg");
        if (!avatarFile.exists()) {
            try {
                avatarFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                avatarFile = new File(FileUtils2.getImageDir(ProfileActivity.this),
                        System.currentTimeMillis() + "avatar.jpg");
                if (!avatarFile.exists()) {
                    try {
                        avatarFile.createNewFile();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        Logger.logError("不能创建头像文件");
                        finish();
                    }
                }
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Row backgrounds follow the current night mode setting; onReload repeats this step.
        updateMenuBackground();
        myToolBarLayout.setBackgroundColor(getResources().getColor(R.color.tablayout_bg));
    }

    @OnClick(R.id.box_age)
    public void setAge() {
        recordModifyAction(3);
        ToastUtils.showDatePicker(ProfileActivity.this,
                getString(R.string.title_choose_age), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Stores the picked date so the picker reopens on it next time. Age is
                        // only the current year minus the picked year, ignoring month and day: a
                        // year 30 back gives 30 even if the birthday has not yet come. Both the
                        // age and the millisecond birthday go to UserInfoUpdater.
                        birthYear = year;
                        birthMonth = monthOfYear;
                        birthDay = dayOfMonth;
                        int age = DateUtils2.getCurrentYear() - year;
                        long birthday = DateUtils2.toMillis(birthYear, birthMonth, birthDay);
                        UserInfoUpdater.updateAgeAndBirthday(ProfileActivity.this, age, birthday);
                    }
                }, birthYear, birthMonth, birthDay);
        // Logged when the picker opens, not when a date is chosen.
        RecordManager.record(getWhere(), RecordManager.Action.MODIFY_AGE);
    }

    @OnClick(R.id.box_avatar)
    public void setAvatar() {
        recordModifyAction(0);
        // The choice dialog is not shown when FileUtils2 reports no mounted SD card.
        if (!FileUtils2.isSdCardMounted()) {
            ToastUtils.showToast(ProfileActivity.this, getString(R.string.toast_file_unavailable));
            return;
        }
        ToastUtils.showListDialog(ProfileActivity.this,
                getString(R.string.title_choose_avatar), R.array.imageSource, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 picks from the gallery and 1 takes a photo; any other index does
                        // nothing.
                        switch (which) {
                            case 0:
                                pickImageWithPermission();
                                break;
                            case 1:
                                takePhotoWithPermission();
                                break;
                            default:
                                break;
                        }
                    }
                });
        // Logged when the dialog opens, whatever the user then picks.
        RecordManager.record(getWhere(), RecordManager.Action.MODIFY_AVATAR);
    }

    @OnClick(R.id.box_gender)
    public void setGender() {
        recordModifyAction(2);
        ToastUtils.showListDialog(ProfileActivity.this,
                getString(R.string.title_choose_gender), R.array.gender, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 stores "1" and index 1 stores "0", the codes setGenderText shows
                        // as male and female. Choosing the gender already stored sends no update.
                        if (which == 0 && !"1".equals(LoginManager.getInstance().getLoginResult().getGender())) {
                            UserInfoUpdater.updateGender(ProfileActivity.this, "1");
                        } else if (which == 1 && !"0".equals(LoginManager.getInstance().getLoginResult().getGender())) {
                            UserInfoUpdater.updateGender(ProfileActivity.this, "0");
                        }
                    }
                });
        // Logged when the dialog opens, even if no update is sent.
        RecordManager.record(getWhere(), RecordManager.Action.MODIFY_GENDER);
    }

    @OnClick(R.id.box_nickname)
    public void setNickname() {
        recordModifyAction(1);
        startActivity(new Intent(ProfileActivity.this, NicknameModifyActivity.class));
        RecordManager.record(getWhere(), RecordManager.Action.MODIFY_NICKNAME);
    }

    @OnClick(R.id.box_phone)
    public void setPhone() {
        recordModifyAction(5);
        // Only a login whose platform is absent or not type 0 opens the bind screen, matching
        // setPhoneText, which hides the arrow for type 0 with a number. The click is recorded
        // either way.
        if (LoginManager.getInstance().getPlatform() == null || LoginManager.getInstance().getPlatform().platform.getPlatform_type() != 0) {
            startActivity(new Intent(ProfileActivity.this, PhoneBindActivity.class));
        }
        RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                RecordManager.Action.CLICK_PHONE_PERSON_INFO_PAGE);
    }

    @Override
    public void onReload() {
        super.onReload();
        updateMenuBackground();
    }
}
