/*
 * Drives QQ login and sharing through the Tencent SDK. The constructor creates a Tencent instance;
 * login hands loginListener to tencent.login, whose onComplete stores the returned token and open
 * id on that instance. fetchUserInfo then loads the profile and either binds the account or logs
 * in to the server, depending on the bound flag that bind sets and release clears. Each share
 * method builds a Bundle and runs the SDK share call as a TaskManager task, and shareListener
 * turns the SDK callbacks into the base class's share notifications. savePlatform copies the
 * instance's token into LoginCache, and loadLoginInfo puts it back.
 */
package cn.pelnevik.lib.third.platform;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import app.social.callback.LoginStateListener;
import app.social.core.PlatformRegistry;
import app.core.lib.social.util.LoginCache;
import app.core.lib.social.util.ShortUrlGenerator;

import cn.pelnevik.lib.common.manager.TaskManager;
import cn.pelnevik.lib.common.utils.FileUtils2;
import cn.pelnevik.lib.common.utils.Logger;
import cn.pelnevik.lib.third.data.UserQQData;

import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;

public class QQPlatform extends ThirdPlatform {

    /**
     * One listener serves every share; setActivity is called on it right before each SDK share
     * call.
     */
    public QQShareListener shareListener = new QQShareListener();
    /**
     * Login callbacks report through the inherited loginStateListener, copied into a local before
     * the null check: 4 on cancel, 1 on error, 0 after onComplete.
     */
    public IUiListener loginListener = new IUiListener() {

        @Override
        public void onCancel() {
            LoginStateListener localLoginStateListener = loginStateListener;
            if (localLoginStateListener != null) {
                localLoginStateListener.notifyResult(4, null);
            }
        }

        @Override
        public void onComplete(Object result) {
            try {
                JSONObject json = ((JSONObject) result);
                String token = json.getString("access_token");
                String expires = json.getString("expires_in");
                String openId = json.getString("openid");
                // The token and open id are stored only when all three values are non-empty; a
                // missing key makes getString throw, which skips straight to the catch.
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                        && !TextUtils.isEmpty(openId)) {
                    tencent.setAccessToken(token, expires);
                    tencent.setOpenId(openId);
                }
                // The profile request uses whatever token the Tencent instance now holds, which is
                // the previous one if the check above did not pass.
                fetchUserInfo(tencent.getQQToken(), loginStateListener);
            } catch (Exception e) {
                Logger.error("QQLogin", e.toString());
            }
            // Code 0 is sent once the handling above ends, also after a caught exception, whatever
            // the profile request later reports.
            LoginStateListener localLoginStateListener = loginStateListener;
            if (localLoginStateListener != null) {
                localLoginStateListener.notifyResult(0, null);
            }
        }

        @Override
        public void onError(UiError e) {
            LoginStateListener localLoginStateListener = loginStateListener;
            if (localLoginStateListener != null) {
                localLoginStateListener.notifyResult(1, null);
            }
        }


    };
    private Tencent tencent;

    QQPlatform(Context context) {
        super(context, PlatformRegistry.findPlatformEntity(1));
        // The single Tencent instance holds the token state that login, savePlatform,
        // loadLoginInfo and logout all read or write.
        tencent = Tencent.createInstance(this.platform.getPlatform_id(), context);
    }

    /**
     * Requests the QQ profile for the given token. On success it sends 5 with the parsed
     * UserQQData and then calls bindAccount or loginServer with the open id and access token;
     * cancel sends 4, and an error or a null parse result sends 6.
     */
    private void fetchUserInfo(QQToken token, final LoginStateListener listener) {
        // The outer instance is captured so that the anonymous listener can reach bound,
        // bindAccount and loginServer.
        final QQPlatform platform = this;
        UserInfo userInfo = new UserInfo(context, token);
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.notifyResult(4, null);
                }
            }

            @Override
            public void onComplete(Object userInfo) {
                Gson gson = new Gson();
                // The SDK result is turned into text with String.valueOf, and Gson maps that text
                // onto UserQQData.
                UserQQData user = gson.fromJson(String.valueOf(userInfo), UserQQData.class);
                if (user != null) {
                    if (listener != null) {
                        listener.notifyResult(5, user);
                    }
                    // bound is read when the profile arrives, not when login started, so a release
                    // in between leads to loginServer.
                    if (platform.bound) {
                        platform.bindAccount(token.getOpenId(), token.getAccessToken());
                    } else {
                        platform.loginServer(token.getOpenId(), token.getAccessToken());
                    }
                } else {
                    listener.notifyResult(6, null);
                }
            }

            @Override
            public void onError(UiError e) {
                if (listener != null) {
                    listener.notifyResult(6, null);
                }
            }
        });
    }

    /**
     * Writes the bitmap as PNG to share1.png in the image directory, replacing any earlier file,
     * and returns its absolute path. Any exception returns null, and shareImageToQQ then passes
     * that null on as the image path.
     */
    private String saveShareImage(Context context, Bitmap bitmap) {
        try {
            File dir = FileUtils2.getImageDir(context);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir.getPath() + "/share1.png");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream outStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.close();

            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void loadLoginInfo() {
        // Puts the cached token back into the Tencent instance; expires_in is read as a Long and
        // turned into its decimal text, so 7776000 becomes "7776000".
        ContentValues account = LoginCache.getAccountInfo();

        if (tencent != null) {
            tencent.setAccessToken(account.getAsString("access_token"),
                    String.valueOf(account.getAsLong("expires_in")));
            tencent.setOpenId(account.getAsString("user_id"));
        }
        ContentValues user = LoginCache.getUserInfo();
        if (user.size() > 0) {
            UserQQData qqData = new UserQQData();
            qqData.setName(user.getAsString("user_name"));
            qqData.setAvatar(user.getAsString("user_avatar"));
        }
    }

    @Override
    public void bind(Activity activity) {
        // Binding is a login with bound set, which later makes fetchUserInfo call bindAccount
        // instead of loginServer.
        this.bound = true;
        this.login(activity);
    }

    public boolean isSsoLoginSupported(Activity activity) {
        return tencent.isSupportSSOLogin(activity);
    }

    @Override
    public void login(final Activity activity, final String... paramsArray) {
        if (tencent != null) {
            // paramsArray is not used; the scope comes from the platform entity and results go to
            // loginListener.
            tencent.login(activity, this.platform.getPlatform_scope(), loginListener);
        }
    }

    @Override
    public void savePlatform() {
        if (tencent != null) {
            // The open id fills the user-id slot, and null is passed because no refresh token is
            // kept for QQ.
            LoginCache.saveAccount(this.platform.getPlatform_type(), tencent.getAccessToken(), tencent.getOpenId(), tencent.getExpiresIn(), null);
        }
    }

    @Override
    public void logout() {
        super.logout();
        // With token and open id cleared on the instance, a later savePlatform would store null
        // values.
        tencent.setAccessToken(null, null);
        tencent.setOpenId(null);
        LoginCache.clear();
    }


    public void shareToQQ(final Activity activity, String title, String summary, String url,
                          final String imageUrl, final int type) {

        this.shareType = type;

        // The Bundle is built on the calling thread; only the SDK call runs in the TaskManager
        // task, which reads the final params.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("imageUrl", imageUrl);
        params.putString("targetUrl", url);
        shortUrl = "";
        shortUrl += ShortUrlGenerator.getInstance().generate(url);

        TaskManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (QQPlatform.this.tencent != null) {
                    QQPlatform.this.shareListener.setActivity(activity);
                    QQPlatform.this.tencent.shareToQQ(activity, params, QQPlatform.this.shareListener);
                }
            }
        });

    }

    public boolean shareToQzone(final Activity activity, String title, String summary, String url,
                                String imageUrl, int type) {

        this.shareType = type;

        final Bundle params = new Bundle();
        ArrayList<String> images = new ArrayList<String>();

        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", url);
        // Qzone takes the image as a list. An empty or null imageUrl still adds one entry, the
        // empty string, so the list always holds exactly one item.
        params.putStringArrayList("imageUrl", images);
        String imgPath = "";
        if (!TextUtils.isEmpty(imageUrl)) {
            imgPath = imageUrl;
        }
        images.add(imgPath);
        shortUrl = "";
        shortUrl += ShortUrlGenerator.getInstance().generate(url);

        TaskManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (QQPlatform.this.tencent != null) {
                    QQPlatform.this.shareListener.setActivity(activity);
                    QQPlatform.this.tencent.shareToQzone(activity, params, QQPlatform.this.shareListener);
                }
            }
        });

        // Always returns true; the real outcome arrives later through shareListener.
        return true;
    }

    public void shareImageToQQ(final Activity activity, final Bitmap bitmap) {

        this.shareType = 0;

        // The file is saved inside the task before the bundle is built, so the path is known when
        // req_type 5 is sent with imageLocalUrl.
        TaskManager.getInstance().execute(() -> {
            String path = saveShareImage(activity, bitmap);
            Bundle params = new Bundle();
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", path);
            if (tencent != null) {
                shareListener.setActivity(activity);
                tencent.shareToQQ(activity, params, shareListener);
            }
        });
    }

    @Override
    public void release() {
        this.bound = false;
    }

    /**
     * Maps Tencent share callbacks onto the outer platform's share notifications.
     */
    public class QQShareListener implements IUiListener {
        private Activity activity;

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onCancel() {
            QQPlatform.this.notifyShareCancel();
        }

        @Override
        public void onComplete(Object res) {
            // State is reset before listeners hear of the success.
            handleShareSuccess();
            QQPlatform.this.notifyShareSuccess();
        }

        @Override
        public void onError(UiError e) {
            QQPlatform.this.notifyShareFailed();
        }


        public void handleShareSuccess() {
            QQPlatform.this.resetState();
        }
    }
}
