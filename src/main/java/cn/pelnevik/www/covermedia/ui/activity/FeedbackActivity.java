/*
 * Runs the feedback screen, where the user writes text, may add a contact, picks one of six
 * feedback kinds and attaches up to three images before sending. Tapping any image slot checks the
 * storage permission, then opens a picker. Its result comes back through onActivityResult into
 * addPic. addPic fills the free slots from the last one toward the first. The arrays bitmaps and
 * imagePaths and each slot view's tag share the slot state, and removePic moves entries to keep
 * them in step. Submitting first uploads any picked files, then posts the feedback with the
 * returned image URLs. The submit button is enabled only while there is text and a kind is
 * checked.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.business.common.mediapick.data.FileUploadEntity;
import cn.pelnevik.lib.common.utils.PermissionUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.http.data.handler.FileDownLoadHandler;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.view.MultiRowRadioGroup;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.util.FilePathUtils;
import cn.pelnevik.www.covermedia.util.ImageUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;
import cn.pelnevik.www.covermedia.util.FileUtils2;

import com.aheading.news.langzhong.R;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Field bindings and the click handlers marked with OnClick are wired up by the generated
 * FeedbackActivity_ViewBinding. So the fields stay package-visible and must not be renamed without
 * regenerating it.
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_qq)
    EditText et_qq;
    @BindView(R.id.ll_image_container)
    LinearLayout ll_image_container;
    @BindView(R.id.button_logout)
    TextView submitBtn;
    @BindView(R.id.my_toolbar)
    CoverToolBarLayout myToolBarLayout;
    @BindView(R.id.feedback_type)
    MultiRowRadioGroup mFeedbackTypeRG;


    @BindView(R.id.pic1_del)
    ImageView pic1Del;
    @BindView(R.id.pic2_del)
    ImageView pic2Del;
    @BindView(R.id.pic3_del)
    ImageView pic3Del;

    @BindView(R.id.iv_pic1)
    ImageView pic1;

    @BindView(R.id.iv_pic2)
    ImageView pic2;

    @BindView(R.id.iv_pic3)
    ImageView pic3;

    /**
     * URLs returned by the image upload, read by submitFeedback. Stays null when no image was
     * uploaded.
     */
    List<String> imageUrls;

    /**
     * Recreated before every pick and stored as each filled slot's tag. Request 101 reads its path
     * as the picked image.
     */
    private File photoFile;

    /**
     * Decoded previews per slot. Index i matches child i of ll_image_container (pic1, pic2, pic3)
     * and runs parallel to imagePaths.
     */
    Bitmap[] bitmaps = new Bitmap[3];

    /**
     * Local file per slot. Null or "" marks an empty slot, since TextUtils.isEmpty treats both as
     * empty.
     */
    String[] imagePaths = new String[3];

    /**
     * Clears the slot at pos and shifts the entries of lower slots up by one, because addPic fills
     * from index 2 down and the filled slots form a tail of the array.
     */
    private void removePic(final int pos) {
        switch (pos) {
            case 0:
                pic1.setImageResource(R.mipmap.icon_add_image);
                pic1.setTag(null);
                pic1Del.setVisibility(View.INVISIBLE);
                bitmaps[0] = null;
                imagePaths[0]="";
                break;
            case 1:
                ImageView v1 = pic1;
                if (pic1.getTag() != null) {
                    pic2.setImageBitmap(bitmaps[0]);
                    pic1.setImageResource(R.mipmap.icon_add_image);
                    pic1.setTag(null);
                    v1 = pic1Del;
                } else {
                    pic2.setImageResource(R.mipmap.icon_add_image);
                    pic2.setTag(null);
                    pic2Del.setVisibility(View.INVISIBLE);
                }
                v1.setVisibility(View.INVISIBLE);
                // Example: with bitmaps [A, B, C], deleting slot 1 gives [null, A, C], and pic2
                // now shows A.
                bitmaps[1] = bitmaps[0];
                bitmaps[0] = null;
                imagePaths[1]=imagePaths[0];
                imagePaths[0]="";
                break;
            case 2:
                ImageView v2;
                if (pic1.getTag() != null) {
                    pic2.setImageBitmap(bitmaps[0]);
                    pic3.setImageBitmap(bitmaps[1]);
                    pic1.setImageResource(R.mipmap.icon_add_image);
                    pic1.setTag(null);
                    v2 = pic1Del;
                } else if (pic2.getTag() != null) {
                    pic3.setImageBitmap(bitmaps[1]);
                    pic2.setImageResource(R.mipmap.icon_add_image);
                    pic2.setTag(null);
                    pic2Del.setVisibility(View.INVISIBLE);
                    v2 = pic1;
                } else {
                    pic3.setImageResource(R.mipmap.icon_add_image);
                    pic3.setTag(null);
                    pic2.setVisibility(View.INVISIBLE);
                    v2 = pic3Del;
                }
                v2.setVisibility(View.INVISIBLE);
                // Example: with [A, B, C], deleting slot 2 gives [null, A, B].
                bitmaps[2] = bitmaps[1];
                bitmaps[1] = bitmaps[0];
                bitmaps[0] = null;
                imagePaths[2]=imagePaths[1];
                imagePaths[1]=imagePaths[0];
                imagePaths[0]="";
                break;
            default:break;

        }
    }

    /**
     * Builds the form map from the text fields, the image URLs, the chosen kind and device and
     * network details. It posts this as "sendMyFeedBack" behind a progress view.
     */
    private void submitFeedback() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", et_content.getText().toString());
        params.put("contact", et_qq.getText().toString());
        // Keys are numbered from 1: two URLs become img_url1 and img_url2.
        if (!EmptyUtils.isListEmpty(imageUrls)) {
            for (int i = 0; i < imageUrls.size(); i++) {
                params.put("img_url" + (i + 1), imageUrls.get(i));
            }
        }

        // Maps the checked radio id to 1–6. Any other id leaves -1, so the "kind" key is left out.
        int kind = -1;
        switch (mFeedbackTypeRG.getCheckedRadioButtonId()) {
            case R.id.choice_1:
                kind = 1;
                break;
            case R.id.choice_2:
                kind = 2;
                break;
            case R.id.choice_3:
                kind = 3;
                break;
            case R.id.choice_4:
                kind = 4;
                break;
            case R.id.choice_5:
                kind = 5;
                break;
            case R.id.choice_6:
                kind = 6;
                break;

        }
        if (kind >= 0) {
            params.put("kind", kind);
        }
        params.put("os", "android");
        //手机型号
        params.put("phone_style", Build.MODEL);
        //手机系统版本
        params.put("phone_version", Build.VERSION.RELEASE);
        params.put("vno", FileUtils2.getVersionName(FeedbackActivity.this));

        // Device id from the cloud push service, sent so the server can link the feedback to this
        // device.
        String pushId = PushServiceFactory.getCloudPushService().getDeviceId();

        params.put("push_id", pushId);
        params.put("network_type", NetworkUtils.getNetworkType(this));
        AuxViewManager.getInstance().showProgress(this);
        // onFinish removes the progress view whatever the result. Only a success with status 0
        // thanks the user and closes the screen.
        HttpUtil.getInstance().postData("sendMyFeedBack", params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                AuxViewManager.getInstance().removeProgressView(FeedbackActivity.this);
            }

            @Override
            protected void onSuccess(HttpResultEntity<Object> result) {
                super.onSuccess(result);
                if (result != null && result.getStatus() == 0) {
                    ToastUtils.show(FeedbackActivity.this, FeedbackActivity.this.getString(R.string.toast_feed_thank));
                    FeedbackActivity.this.finish();
                }
            }
        });
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.FEEDBACK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results are dropped, including unknown request codes, which reach super only when
        // the result is OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    String path;
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // A null cursor adds no image.
                    Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
                    if (cursor != null) {
                        // Before KITKAT the DATA column holds the file path. From KITKAT on,
                        // FilePathUtils resolves the returned URI instead.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                            int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                            cursor.moveToFirst();
                            path = cursor.getString(column_index);

                        } else {
                            path = FilePathUtils.getPath(this,  data.getData());
                        }
                        addPic(path);
                        cursor.close();
                    }

                    break;
                // Request 101 uses photoFile's path.
                case 101:
                    Uri uri = Uri.fromFile(photoFile);
                    addPic(uri.getPath());
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 7004:
                // A value of 0 in grantResults[0] is PackageManager.PERMISSION_GRANTED. When it is
                // granted, this does the same as clickPic's granted branch. A denial does nothing
                // more.
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == 0) {
                    photoFile = new File(FileUtils2.getCoverImageStorageDir(this), System.currentTimeMillis() + "temp_file" + ".jpg");
                    checkStorageAndPick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // All three long-click listeners test pic1's tag before showing their own delete icon, and
        // each returns true to consume the press.
        pic1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (pic1.getTag() != null)
                    pic1Del.setVisibility(View.VISIBLE);
                return true;
            }
        });
        pic2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (pic1.getTag() != null)
                    pic2Del.setVisibility(View.VISIBLE);
                return true;
            }
        });
        pic3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (pic1.getTag() != null)
                    pic3Del.setVisibility(View.VISIBLE);
                return true;
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same test as the radio listener below, so editing text or changing the kind both
                // refresh the button: there must be at least one character and a positive checked
                // id.
                if (et_content.getText().length() > 0 && mFeedbackTypeRG.getCheckedRadioButtonId() > 0) {
                    setSubmitEnabled(true);
                    submitBtn.setTextColor(getResources().getColor(R.color.bind_enable_text_color));
                } else {
                    setSubmitEnabled(false);
                    submitBtn.setTextColor(getResources().getColor(R.color.bind_disable_text_color));

                }
            }
        });
        myToolBarLayout.setBackgroundColor(getResources().getColor(R.color.tablayout_bg));
        // Starts disabled until both listeners see text and a checked kind.
        setSubmitEnabled(false);
        mFeedbackTypeRG.setOnCheckedChangeListener(new MultiRowRadioGroup.RadioCheckedListener() {

            @Override
            public void onRadioChecked(MultiRowRadioGroup group, int checkedId) {
                if (et_content.getText().length() > 0 && mFeedbackTypeRG.getCheckedRadioButtonId() > 0) {
                    setSubmitEnabled(true);
                    submitBtn.setTextColor(getResources().getColor(R.color.bind_enable_text_color));
                } else {
                    setSubmitEnabled(false);
                    submitBtn.setTextColor(getResources().getColor(R.color.bind_disable_text_color));
                }
            }
        });
    }

    /**
     * Decodes the file to a compressed bitmap with parameter 320 and puts it in the first slot,
     * scanning from index 2 down, whose view has no tag. If all three slots are tagged, the image
     * is dropped.
     */
    private void addPic(String path) {
        final Bitmap bitmap = ImageUtils.decodeAndCompress(path, 320);
        // Example: with no images, the first pick fills index 2 (pic3), the next fills index 1,
        // then index 0.
        for (int i = 2; i >= 0; i--) {
            RelativeLayout container = (RelativeLayout) ll_image_container.getChildAt(i);
            ImageView iv = (ImageView) container.getChildAt(0);
            ImageView del = (ImageView) container.getChildAt(1);
            if (iv.getTag() == null) {
                iv.setImageBitmap(bitmap);
                bitmaps[i] = bitmap;
                imagePaths[i]=path;
                iv.setVisibility(View.VISIBLE);
                iv.setTag(photoFile);
                del.setVisibility(View.VISIBLE);
                // Makes the next slot to the left visible so another image can be added.
                if (i != 0) {
                    View previous = ((RelativeLayout) ll_image_container.getChildAt(i - 1)).getChildAt(0);
                    previous.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    /**
     * Disabled backgrounds follow night mode. The enabled state has one background.
     */
    private void setSubmitEnabled(boolean enabled) {
        submitBtn.setEnabled(enabled);
        if (!enabled) {
            if (NightModeUtils.isNightMode(this)) {
                submitBtn.setBackgroundResource(R.drawable.cover_short_normal_button_bg_disable_night);
                return;
            } else {
                submitBtn.setBackgroundResource(R.drawable.cover_short_normal_button_bg_disable_day);
                return;
            }
        }

        submitBtn.setBackgroundResource(R.drawable.cover_short_normal_button_bg);
    }

    /**
     *
     * 上传的logic
     *
     */
    private void uploadImagesAndSubmit() {
        // With no image in any slot, nothing is uploaded and the feedback is sent at once.
        if (TextUtils.isEmpty(imagePaths[0])
        && TextUtils.isEmpty(imagePaths[1])
        && TextUtils.isEmpty(imagePaths[2])) {
            submitFeedback();
            return;
        }
        // Collects the non-empty paths in slot order, so the server receives at most three files.
        final ArrayList<String> imagePathList = new ArrayList<>();
        for(int i=0;i<imagePaths.length;i++ ){
            if(!TextUtils.isEmpty(imagePaths[i]))
            imagePathList.add(imagePaths[i]);
        }
        HttpUtil.getInstance().uploadFiles("uploadImg", imagePathList, new FileDownLoadHandler(this) {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // The feedback is posted only after an upload whose reply has at least one URL. A
                // parse error is just logged, and then nothing is submitted.
                try {
                    FileUploadEntity result = GsonProvider.getGson().fromJson(content, FileUploadEntity.class);
                    if (result != null && !EmptyUtils.isListEmpty(result.getImg_urls())) {
                        imageUrls = result.getImg_urls();
                        submitFeedback();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // This progress view is removed in onFinish. submitFeedback then shows its own.
                AuxViewManager.getInstance().showTextProgress(FeedbackActivity.this, FeedbackActivity.this.getString(R.string.text_progress_feedback_des));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                AuxViewManager.getInstance().removeProgressView(FeedbackActivity.this);
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String responseString) {
                super.onFailure(statusCode, error, responseString);
            }

            // 0 is the upload status that FileDownLoadHandler treats as success.
            @Override
            public int getSuccessCode() {
                return 0;
            }
        });
    }

    /**
     * Request code 100 sends the result to the gallery branch of onActivityResult. Without an app
     * to handle the intent, a toast is shown instead.
     */
    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (intent.resolveActivity(FeedbackActivity.this.getPackageManager()) != null) {
            FeedbackActivity.this.startActivityForResult(intent, 100);
        } else {
            ToastUtils.show(FeedbackActivity.this, getString(R.string.toast_no_image_pick));
        }
    }

    /**
     * Picking is allowed only while external storage is mounted.
     */
    void checkStorageAndPick() {
        if (FileUtils2.isSdCardMounted()) {
            pickImage();
        } else {
            ToastUtils.show(FeedbackActivity.this, getString(R.string.toast_file_unavailable));
        }
    }

    /**
     * The button is enabled for any non-empty text, so this check also stops text that is only
     * whitespace.
     */
    @OnClick(R.id.button_logout)
    void submit() {
        if (EmptyUtils.isBlank(et_content.getText().toString())) {
            ToastUtils.show(this, getString(R.string.toast_feed_back));
            return;
        }
        uploadImagesAndSubmit();
    }

    /**
     * All three image views share this handler. Which slot gets the image is decided by addPic,
     * not by the view that was tapped.
     */
    @OnClick({R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3})
    void clickPic() {
        if (PermissionUtils.hasStoragePermission(this)) {
            // A new photoFile is made on every tap, so each filled slot carries its own tag
            // object.
            photoFile = new File(FileUtils2.getCoverImageStorageDir(this), System.currentTimeMillis() + "temp_file" + ".jpg");
            checkStorageAndPick();
        } else {
            Toast.makeText(this, R.string.permission_no_read_image, Toast.LENGTH_SHORT).show();
            PermissionUtils.requestStoragePermission(this);
        }
    }

    /**
     * The delete icons map to slots 0, 1 and 2 (pic1 to pic3).
     */
    @OnClick(R.id.pic1_del)
    void delPic1() {
        removePic(0);
    }

    @OnClick(R.id.pic2_del)
    void delPic2() {
        removePic(1);
    }

    @OnClick(R.id.pic3_del)
    void delPic3() {
        removePic(2);
    }
}
