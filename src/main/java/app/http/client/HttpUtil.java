/*
 * Singleton for HTTP calls. init stores the application context and a config object, and the first
 * getInstance builds one OkHttpClient and Retrofit from it. Each request passes through an
 * interceptor that adds User-Agent, tenant, optional token and fmio headers, read from config at
 * send time. The GET and form-POST helpers wrap Retrofit Observables in ResultParser, run the call
 * on the io scheduler and deliver on the main thread. File transfers are forwarded to
 * FileDownloader.
 */
package app.http.client;

import android.content.Context;
import android.text.TextUtils;

import cn.pelnevik.lib.common.utils.Logger;
import cn.pelnevik.lib.http.data.entity.HttpRequestEntity;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.http.data.handler.FileDownLoadHandler;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 数据请求中转工具
 * 调用 HttpUtil.init 初始化
 *
 */
public class HttpUtil {
    private static String TAG = "HttpUtil";
    private static HttpUtil instance;
    /**
     * Application context saved by init and read by buildParams and uploadFile.
     */
    public static Context appContext;

    private OkHttpClient httpClient;

    private retrofit2.Retrofit retrofit;

    /**
     * Set only by init. While it is null, the constructor returns early and the getters return
     * empty strings.
     */
    private static BaseFragment config;

    /**
     * When init has not run, logs and returns with httpClient and retrofit left null, and
     * getInstance still caches that instance, so init must come first.
     */
    private HttpUtil() {
        if (config == null || appContext == null) {
            Logger.error(TAG, "please call init first");
            return;
        }
        // Release client: 8-second connect, read and write timeouts, platform default trust store
        // and hostname check, and Proxy.NO_PROXY, so any system proxy setting is ignored.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(8, TimeUnit.SECONDS)
                .readTimeout(8, TimeUnit.SECONDS)
                .writeTimeout(8, TimeUnit.SECONDS)
                .sslSocketFactory(createSslSocketFactory(), createTrustManager())
                .hostnameVerifier(createHostnameVerifier())
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request;
                        // A blank token leaves the token header out entirely rather than sending
                        // it empty; otherwise the two branches build the same headers.
                        if (TextUtils.isEmpty(getToken())) {
                            // removeHeader before addHeader replaces any User-Agent or tenantId
                            // already on the request instead of adding a second value. fmio_token
                            // and fmio_appid fall back to an empty string when config returns
                            // null.
                            request = chain.request()
                                    .newBuilder()
                                    .removeHeader("User-Agent")
                                    .addHeader("User-Agent", "covermedia-android")
                                    .removeHeader("tenantId")
                                    .addHeader("tenantId", config.getTenantId())
                                    .addHeader("fmio_token", config.getFmioToken() != null ? config.getFmioToken() : "")
                                    .addHeader("fmio_appid", config.getFmioAppId() != null ? config.getFmioAppId() : "")
                                    .build();
                        } else {
                            request = chain.request()
                                    .newBuilder()
                                    .removeHeader("User-Agent")
                                    .addHeader("User-Agent", "covermedia-android")
                                    .removeHeader("tenantId")
                                    .addHeader("tenantId", config.getTenantId())
                                    .addHeader("token", getToken())
                                    .addHeader("fmio_token", config.getFmioToken() != null ? config.getFmioToken() : "")
                                    .addHeader("fmio_appid", config.getFmioAppId() != null ? config.getFmioAppId() : "")
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();

//          添加log
        if (config.isDebug()) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(8, TimeUnit.SECONDS)
                    .readTimeout(8, TimeUnit.SECONDS)
                    .writeTimeout(8, TimeUnit.SECONDS)
                    .sslSocketFactory(createSslSocketFactory(), createTrustManager())
                    .hostnameVerifier(createHostnameVerifier())
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {

                            Request request;
                            if (TextUtils.isEmpty(getToken())) {
                                request = chain.request()
                                        .newBuilder()
                                        .removeHeader("User-Agent")
                                        .addHeader("User-Agent", "covermedia-android")
                                        .removeHeader("tenantId")
                                        .addHeader("tenantId", config.getTenantId())
                                        .addHeader("fmio_token", config.getFmioToken() != null ? config.getFmioToken() : "")
                                        .addHeader("fmio_appid", config.getFmioAppId() != null ? config.getFmioAppId() : "")
                                        .build();
                            } else {
                                request = chain.request()
                                        .newBuilder()
                                        .removeHeader("User-Agent")
                                        .addHeader("User-Agent", "covermedia-android")
                                        .removeHeader("tenantId")
                                        .addHeader("tenantId", config.getTenantId())
                                        .addHeader("token", getToken())
                                        .addHeader("fmio_token", config.getFmioToken() != null ? config.getFmioToken() : "")
                                        .addHeader("fmio_appid", config.getFmioAppId() != null ? config.getFmioAppId() : "")
                                        .build();
                            }
                            // Logs the toString of request and response, which does not read the
                            // response body, so Retrofit can still consume it afterwards.
                            Logger.info(TAG, "request:" + request.toString());
                            Response response = chain.proceed(request);
                            try {
                                Logger.info(TAG, "response all:" + response.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return response;
                        }
                    })
                    .build();
        }

        // Scalars is registered before Gson because Retrofit uses the first converter that accepts
        // a type, so String responses stay raw text and other types go to Gson. The RxJava2
        // adapter lets service methods return Observable.
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        builder.baseUrl(config.getBaseUrl());
        builder.client(httpClient);
        builder.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        retrofit = builder.build();
    }

    private HostnameVerifier createHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    /**
     * Hands the data, the app context and the current config token to HttpRequestEntity, and posts
     * the map it returns.
     */
    private HashMap buildParams(HashMap data) {
        return new HttpRequestEntity(appContext, data, config.getToken()).getMapParams();
    }

    /**
     * A null or empty path yields the bare base URL. Otherwise base B plus path p gives Bp by
     * plain concatenation, with no slash added.
     */
    private String buildUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        url = config.getBaseUrl() + url;
        return url;
    }

    /**
     * 获取单例
     */
    public static HttpUtil getInstance() {
        if (instance == null) {
            synchronized (HttpUtil.class) {
                if (instance == null) {
                    instance = new HttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     * @param context 上下文
     * @param baseFragment 配置信息
     */
    public static void init(Context context, BaseFragment baseFragment) {
        // Keeps the application context rather than the one passed in, so an Activity passed here
        // is not retained.
        appContext = context.getApplicationContext();
        config = baseFragment;
        setupLibraries(context);
    }

    private static void setupLibraries(Context context) {
        // Logger output follows the debug flag, and the liulishuo FileDownloader is set up with
        // the application context.
        Logger.setEnabled(config.isDebug());
        com.liulishuo.filedownloader.FileDownloader.setup(context.getApplicationContext());
    }

    /**
     * 校验返回结果是否成功
     */
    public boolean checkResult(HttpResultEntity entity) {
        // Before init there is no rule to apply, so the result counts as failed; otherwise config
        // decides.
        if (config == null) return false;
        return config.checkResult(entity);
    }

    /**
     * 获取baseURL
     * @return  base url
     */
    public String getBaseUrl() {
        // This getter and the three below return "" when config is missing or the value is empty,
        // so callers never receive null from them.
        if (config != null && !TextUtils.isEmpty(config.getBaseUrl())) {
            return config.getBaseUrl();
        } else {
            return "";
        }
    }

    /**
     * 获取Key
     * @return  key
     */
    public String getAppKey() {
        if (config != null && !TextUtils.isEmpty(config.getAppKey())) {
            return config.getAppKey();
        } else {
            return "";
        }
    }

    /**
     * 获取用户token
     * @return  token
     */
    public String getToken() {
        // The interceptor calls this for every request, so a token changed on config takes effect
        // without rebuilding the client.
        if (config != null && !TextUtils.isEmpty(config.getToken())) {
            return config.getToken();
        } else {
            return "";
        }
    }

    /**
     * 获取用户Id
     * @return  用户id
     */
    public String getUserId() {
        if (config != null && !TextUtils.isEmpty(config.getUserId())) {
            return config.getUserId();
        } else {
            return "";
        }
    }

    public void downloadFile(String fmutl, File saveFile, FileDownLoadHandler fileDownLoadHandler) {
        FileDownloader.download(fmutl, saveFile, fileDownLoadHandler);
    }

    /**
     * Same as downloadFile.
     */
    public void download(String fmutl, File saveFile, FileDownLoadHandler fileDownLoadHandler) {
        downloadFile(fmutl, saveFile, fileDownLoadHandler);
    }

    public void uploadFile(String fmutl, File file, FileDownLoadHandler fileDownLoadHandler) {
        FileDownloader.upload(appContext, fmutl, file, fileDownLoadHandler);
    }


    public void uploadFiles(String fmutl, List<String> filePaths, FileDownLoadHandler fileDownLoadHandler) {
        FileDownloader.uploadFiles(fmutl, filePaths, fileDownLoadHandler);
    }

    public ResultParser getData(String url, HashMap data) {
        url = appendQuery(url, data);
        return ResultParser.wrap(retrofit.create(ApiService.class).fetchData(url).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
    }

    /**
     * Prefixes the base URL and replaces the caller's map with the one from buildParams before
     * posting it form-encoded.
     */
    public ResultParser postObservable(String url, HashMap data) {
        url = buildUrl(url);
        HashMap parmas = buildParams(data);
        return ResultParser.wrap(retrofit.create(ApiService.class).postFormData(url, parmas).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
    }

    /**
     * Like postData, but AutoDispose binds the subscription to owner's lifecycle. For example, a
     * subscription made in onCreate is disposed at ON_DESTROY.
     */
    public <T> void postDataWithLifecycle(androidx.lifecycle.LifecycleOwner owner, String url, HashMap data, Class<T> clazz, HttpResultObserver<HttpResultEntity<T>> observer) {
        Logger.info(TAG, "postData url:" + url);
        Logger.info(TAG, "postData map:" + (data == null ? "" : data.toString()));
        postObservable(url, data)
                .parseObject(clazz)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
                .subscribe(observer);
    }

    /**
     * Same as postData.
     */
    public <T> void request(String url, HashMap data, Class<T> clazz, HttpResultObserver<HttpResultEntity<T>> observer) {
        postData(url, data, clazz, observer);
    }

    /**
     * The subscription is not tied to any lifecycle, so the observer still receives results after
     * its screen is gone.
     */
    public <T> void postData(String url, HashMap data, Class<T> clazz, HttpResultObserver<HttpResultEntity<T>> observer) {
        Logger.info(TAG, "postData url:" + url);
        Logger.info(TAG, "postData map:" + (data == null ? "" : data.toString()));
        // postObservable already moves results to the main thread, so the Gson parsing in
        // parseObject runs there too. This subscribeOn does not change where the request runs,
        // because the subscribeOn nearest the source decides that.
        postObservable(url, data)
                .parseObject(clazz)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Joins entries as key=value with & and adds them after a ?. For example, {page=1} on list
     * gives list?page=1. Values are appended as their toString, and order follows HashMap
     * iteration. A null or empty map returns url unchanged.
     */
    private String appendQuery(String url, HashMap data) {
        if (data != null && data.size() > 0) {
            StringBuilder params = new StringBuilder();
            for (Object key : data.keySet()) {
                if (params.length() > 0) {
                    params.append("&");
                }
                params.append(key);
                params.append("=");
                params.append(data.get(key));
            }
            url = url + "?" + params.toString();
        }
        return url;
    }

    /**
     * Builds an SSLContext that trusts only what createTrustManager accepts. Any setup failure is
     * rethrown unchecked, which aborts client construction.
     */
    private static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{createTrustManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Initialising the factory with a null KeyStore loads the system default trust store. The
     * first X509TrustManager found is returned; if none exists, an IllegalStateException is
     * thrown.
     */
    private static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("no X509TrustManager available");
    }
}
