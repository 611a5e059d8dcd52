package cn.pelnevik.www.covermedia.helper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import app.http.client.BaseFragment;
import app.http.client.HttpUtil;
import app.pipe.PipeRegistry;
import app.res.ids.CacheItem;
import app.res.ids.ReporterCacheConfig;
import app.resources.drawable.AdviseService;
import app.social.core.LoginManager;
import app.social.core.PlatformRegistry;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.www.covermedia.account.AccountApi;
import cn.pelnevik.www.covermedia.advise.AdviseAdapter;
import cn.pelnevik.www.covermedia.account.LoginNavigator;
import cn.pelnevik.www.covermedia.event.CloudPushServiceInitCompletedEvent;
import cn.pelnevik.www.covermedia.receiver.ConnectionChangeReceiver;
import cn.pelnevik.www.covermedia.record.ProvinceRecordManager;
import cn.pelnevik.www.covermedia.service.MonitorService;
import cn.pelnevik.www.covermedia.service.RecordService;
import cn.pelnevik.www.covermedia.store.url.ServerUrls;
import cn.pelnevik.www.covermedia.util.ChannelNameHelper;
import cn.pelnevik.www.covermedia.util.DbManager;

import com.aheading.news.langzhong.R;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts the libraries the rest of the app relies on. Called from FMApplication.onCreate and again
 * from FlashActivity; only the first call does the work.
 */
public class BootManager {
    /**
     * System property that points the app at another API server (the stand-in server on 127.0.0.1
     * for the start command and the tests). Without it, ServerUrls.apiBaseUrl is used.
     */
    public static final String BASE_URL_PROPERTY = "covermedia.baseUrl";

    /**
     * The route tables arouter-compiler writes for each module (and arouter-api's own). The
     * arouter-register plugin would put one LogisticsCenter.register call per table into
     * loadRouterMap; with no plugin and no dex to scan for them, they are registered here.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$business_advise",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$business_advise"
    };

    private static boolean initialized;

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        Context app = context.getApplicationContext();
        HttpUtil.init(app, httpConfig(app));
        DbManager.getInstance().initialize(app);
        initLogin(app);
        initPush(app);
        BaseLoginResultEntity login = LoginManager.getInstance().getLoginResult();
        ProvinceRecordManager.provinceRecordInit(app.getPackageName(), app.getString(R.string.app_name),
                login == null ? "" : String.valueOf(login.getUser_id()), login == null ? "" : login.getToken(),
                ChannelNameHelper.getChannelFromAssets(app));
        initRouter((Application) app);
        PipeRegistry.registerPipe(AdviseService.class, new AdviseAdapter());
        PipeRegistry.registerPipe(CacheItem.class, new ReporterCacheConfig().getItem());
        app.startService(new Intent(app, MonitorService.class));
        // Android 7 and later deliver CONNECTIVITY_CHANGE only to receivers registered at run time.
        app.registerReceiver(new ConnectionChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void release(Context context) {
        if (!initialized) {
            return;
        }
        initialized = false;
        context.stopService(new Intent(context, RecordService.class));
        ARouter.getInstance().destroy();
    }

    private static void initLogin(Context context) {
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.setProtocol(new AccountApi());
        loginManager.setLoginListener(new LoginNavigator());
        String name = context.getString(R.string.app_name);
        int image = R.mipmap.ic_cover_launcher;
        // Types as BasePlatform.getPlatform numbers them: 3 WeChat, 1 QQ, 2 Weibo, 4 DingTalk.
        // WeChat's sign-in request carries the entry's scope and state (the SDK refuses one without a scope).
        PlatformRegistry.registerPlatform(context, 3, "", "", "", "snsapi_userinfo", "covermedia_wechat_login", name, image);
        PlatformRegistry.registerPlatform(context, 1, "", "", "", "", "", name, image);
        PlatformRegistry.registerPlatform(context, 2, "", "", "", "", "", name, image);
        PlatformRegistry.registerPlatform(context, 4, "", "", "", "", "", name, image);
        // 0 the app's own account (password sign-in), 6 the same account by SMS code: the screens
        // read the signed-in platform's entry (ProfileActivity, restorePlatform's default type 0).
        PlatformRegistry.registerPlatform(context, 0, "", "", "", "", "", name, image);
        PlatformRegistry.registerPlatform(context, 6, "", "", "", "", "", name, image);
        loginManager.restorePlatform(context);
    }

    private static void initPush(Context context) {
        PushServiceFactory.init(context);
        PushServiceFactory.getCloudPushService().register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // RecordService waits for this to send the device's push id.
                EventBus.getDefault().post(new CloudPushServiceInitCompletedEvent());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
    }

    private static void initRouter(Application application) {
        Method register;
        try {
            register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
        for (String table : ROUTE_TABLES) {
            try {
                register.invoke(null, table);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ARouter.init(application);
    }

    /**
     * The HTTP settings HttpUtil reads for every request.
     */
    private static BaseFragment httpConfig(Context context) {
        String url = System.getProperty(BASE_URL_PROPERTY);
        final String baseUrl = TextUtils.isEmpty(url) ? ServerUrls.apiBaseUrl : url;
        final boolean debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return new BaseFragment() {
            @Override
            public String getBaseUrl() {
                return baseUrl;
            }

            @Override
            public String getTenantId() {
                return "6";
            }

            @Override
            public String getFmioToken() {
                return "";
            }

            @Override
            public String getFmioAppId() {
                return "";
            }

            @Override
            public String getAppKey() {
                return "";
            }

            @Override
            public String getToken() {
                BaseLoginResultEntity result = LoginManager.getInstance().getLoginResult();
                return result == null ? "" : result.getToken();
            }

            @Override
            public String getUserId() {
                BaseLoginResultEntity result = LoginManager.getInstance().getLoginResult();
                return result == null ? "" : String.valueOf(result.getUser_id());
            }

            @Override
            public boolean isDebug() {
                return debug;
            }

            /**
             * Called for answers whose HTTP status is not the expected one. A 401 means the saved sign-in
             * is no longer valid: it is dropped. The caller still gets its failure.
             */
            @Override
            public boolean checkResult(HttpResultEntity entity) {
                if (entity != null && entity.httpCode == 401 && LoginManager.getInstance().isLoggedIn()) {
                    LoginManager.getInstance().logout();
                }
                return false;
            }
        };
    }
}
