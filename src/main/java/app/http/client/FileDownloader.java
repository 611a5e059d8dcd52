/*
 * Entry points for file transfer. Downloads use the FileDownloader library: startDownload builds a
 * task whose DownloadListener2 reports to the handler and records the task id in runningTasks by
 * url, so a repeated call while that task is in progress is ignored and ProgressChecker can
 * restart a stalled one. upload sends one file as a multipart Retrofit call wrapped in
 * ProgressRequestBody, with createCallback turning the outcome into main-thread handler calls.
 * uploadFiles sends a list of paths through MultipartConverterFactory and maps the response or any
 * error to HttpResultEntity for an HttpResultObserver.
 */
package app.http.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArrayMap;

import cn.pelnevik.lib.common.manager.GsonManager;
import cn.pelnevik.lib.common.manager.ThreadManager;
import cn.pelnevik.lib.common.utils.Logger;
import cn.pelnevik.lib.http.data.entity.HttpRequestEntity;
import cn.pelnevik.lib.http.data.entity.HttpRespEntity;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.http.data.handler.FileDownLoadHandler;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FileDownloader {
    final static String TAG = "i";
    /**
     * Url to library task id. startDownload adds an entry per started task and DownloadListener2
     * removes it when the task completes or fails; ProgressChecker reads it to find the task to
     * restart.
     */
    public static Map<String, Integer> runningTasks = new HashMap<>();
    /**
     * Connect, read and write timeout in seconds for the clients built by upload and uploadFiles;
     * read on each call, so a change applies to later uploads.
     */
    public static int timeoutSeconds = 60;

    /**
     * The path is set as a file rather than a directory; progress callbacks are capped at 300 per
     * task, speed is updated at most every 400 ms, and the library retries a failing task up to 5
     * times.
     */
    private static BaseDownloadTask buildTask(String url, File file, FileDownLoadHandler handler) {
        BaseDownloadTask task = com.liulishuo.filedownloader.FileDownloader.getImpl().create(url);
        task.setPath(file.getAbsolutePath(), false);
        task.setCallbackProgressTimes(300);
        task.setMinIntervalUpdateSpeed(400);
        task.setAutoRetryTimes(5);
        task.setListener(new DownloadListener2(url, file, handler));
        return task;
    }

    /**
     * synchronized so concurrent callers make the running check and the runningTasks update one at
     * a time; a task for the url that is pending or paused does not block a new one.
     */
    @SuppressLint("CheckResult")
    public static synchronized void startDownload(String url, long position, File file, FileDownLoadHandler handler) {
        // Status 3 means the task for this url is still running
        if (runningTasks.containsKey(url) && com.liulishuo.filedownloader.FileDownloader.getImpl().getStatus(runningTasks.get(url), file.getAbsolutePath()) == FileDownloadStatus.progress) {
            return;
        }

        // Posted through ThreadManager like the handler calls from DownloadListener2; a
        // zero-length file already at the target is deleted here.
        ThreadManager.getInstance().post(() -> {
            if (handler != null) {
                handler.onStart();
            }

            if (file != null && file.exists() && file.length() == 0L) {
                file.delete();
            }

        });
        // start returns the library's task id, which getStatus, getSoFar and ProgressChecker's
        // pause look up through runningTasks.
        int id = buildTask(url, file, handler).start();
        runningTasks.put(url, id);
    }

    @SuppressLint("CheckResult")
    public static void download(String url, File file, FileDownLoadHandler handler) {
        // Starts from position 0; ProgressChecker calls this to restart a stalled download with
        // the same url, file and handler.
        startDownload(url, 0L, file, handler);
    }

    @SuppressLint("CheckResult")
    private static DownloadCallback<ResponseBody> createCallback(FileDownLoadHandler downloadHandler) {
        return new DownloadCallback<ResponseBody>() {

            @Override
            public void onResponseSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                Observable.just(0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    public void accept(Integer o) {
                        if (downloadHandler == null) {
                            return;
                        }
                        boolean parsed = true;
                        try {
                            // No response or body gives 404 with 'network error'; a non-200 code
                            // reports that code and the HTTP message; a 200 body is parsed as
                            // HttpRespEntity, where status 0 or 200 sends its data re-serialized
                            // as JSON to onSuccess and any other status reports the server message
                            // under code 200.
                            if (response != null && response.body() != null) {
                                if (response.code() == 200) {
                                    // parsed is false only while the body is read and parsed, so
                                    // only an exception there is reported as 'data error';
                                    // exceptions thrown by the handler elsewhere are only printed.
                                    parsed = false;
                                    String body = response.body().string();
                                    HttpRespEntity result = GsonManager.getGson().fromJson(body, HttpRespEntity.class);
                                    parsed = result != null;
                                    if (result.getStatus() != 0 && result.getStatus() != 200) {
                                        downloadHandler.onFailure(response.code(), new Throwable("server error"), result.getMessage());
                                    } else {
                                        downloadHandler.onSuccess(response.code(), GsonManager.getGson().toJson(result.getData()));
                                    }
                                } else {
                                    downloadHandler.onFailure(response.code(), new Throwable("server error"), response.message());
                                }
                            } else {
                                downloadHandler.onFailure(404, new Throwable("response is null"), "network error");
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            if (!parsed) {
                                try {
                                    downloadHandler.onFailure(response.code(), e, "data error");
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            }
                        }
                        // Reached after the try in every case, so onFinish follows any outcome,
                        // including a handler that threw.
                        downloadHandler.onFinish();
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                Observable.just(0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    public void accept(Integer o) {
                        if (downloadHandler == null) {
                            return;
                        }
                        try {
                            downloadHandler.onFailure(-111222333, e, "network error");
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        downloadHandler.onFinish();
                    }
                });
            }

            @Override
            public void onLoading(long total, long progress) {
                // Called by ProgressRequestBody on the writing thread for each chunk; each report
                // is posted separately to the main thread.
                Observable.just(0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    public void accept(Integer o) {
                        if (downloadHandler != null) {
                            downloadHandler.onLoading(total, progress);
                        }
                    }
                });
            }
        };
    }

    @SuppressLint("CheckResult")
    public static void upload(Context context, String url, File file, FileDownLoadHandler downloadHandler) {
        Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            public void accept(Integer o) {
                if (downloadHandler != null) {
                    downloadHandler.onStart();
                }
            }
        });
        DownloadCallback<ResponseBody> callback = createCallback(downloadHandler);
        // A new client and Retrofit instance are built per upload, with timeoutSeconds for all
        // three timeouts and the base url from HttpUtil.
        OkHttpClient httpClient = (new OkHttpClient.Builder()).writeTimeout(timeoutSeconds, TimeUnit.SECONDS).connectTimeout(timeoutSeconds, TimeUnit.SECONDS).readTimeout(timeoutSeconds, TimeUnit.SECONDS).build();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(HttpUtil.getInstance().getBaseUrl());
        builder.client(httpClient);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit retrofit = builder.build();

        MediaType MEDIA_TYPE_TEXT = MediaType.parse("multipart/form-data");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_TEXT, file);
        String filename = file.getName();
        MultipartBody.Part multiPart = MultipartBody.Part.createFormData("file", filename, requestBody);

        // Wraps the same file body so each chunk written through it reaches callback.onLoading;
        // multiPart keeps the unwrapped requestBody.
        ProgressRequestBody<ResponseBody> progressRequestBody = new ProgressRequestBody(requestBody, callback);

        // Only the common parameters HttpRequestEntity builds from the context and HttpUtil's
        // token go with the file; the map passed in is empty.
        HttpRequestEntity nativeRequestMap = new HttpRequestEntity(context, new HashMap<>(), HttpUtil.getInstance().getToken());
        HashMap<String, String> commonParams = nativeRequestMap.getMapParams();

        retrofit.create(ApiService.class).uploadFile(url, commonParams, progressRequestBody, multiPart).enqueue(callback);
    }

    @SuppressLint("CheckResult")
    public static void uploadFiles(String url, List<String> filePathList, FileDownLoadHandler downloadHandler) {

        Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            public void accept(Integer o) {
                if (downloadHandler != null) {
                    downloadHandler.onStart();
                }
            }
        });
        // One DownloadProgress is shared by every FileRequestBody of this request:
        // MultipartBodyConverter takes it from the 'UploadOnSubscribe' key and sets its total, and
        // the bodies add the bytes written.
        DownloadProgress listener = new DownloadProgress();

        // These keys are what MultipartBodyConverter.convert reads; MultipartConverterFactory is
        // added before Gson, so Retrofit asks it first and it claims methods marked with
        // ApiMarker.
        ArrayMap<String, Object> params = new ArrayMap();
        params.put("filePathList", filePathList);
        params.put("UploadOnSubscribe", listener);

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(HttpUtil.getInstance().getBaseUrl());
        OkHttpClient httpClient = (new OkHttpClient.Builder()).writeTimeout(timeoutSeconds, TimeUnit.SECONDS).connectTimeout(timeoutSeconds, TimeUnit.SECONDS).readTimeout(timeoutSeconds, TimeUnit.SECONDS).build();
        builder.client(httpClient);
        builder.addConverterFactory(new MultipartConverterFactory());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<HttpResultEntity> observable = apiService.postBody(url, params).flatMap(new Function<Response<HttpRespEntity>, ObservableSource<HttpResultEntity>>() {
            @Override
            public Observable<HttpResultEntity> apply(Response<HttpRespEntity> response) {
                // Round-trips through JSON to turn HttpRespEntity into HttpResultEntity, then
                // attaches the response headers.
                String body = GsonManager.getGson().toJson(response.body());
                HttpResultEntity result = GsonManager.getGson().fromJson(body, HttpResultEntity.class);
                result.setHeaders(response.headers());
                return Observable.just(result);
            }
        }).onErrorResumeNext(new Function<Throwable, Observable<HttpResultEntity<Object>>>() {
            @Override
            public Observable<HttpResultEntity<Object>> apply(Throwable be) {
                return ExceptionHandler.toResult(be);
            }
        });

        // A result whose httpCode differs from the handler's success code (200 without a handler)
        // goes through HttpUtil.checkResult and onFailure in HttpResultObserver, not onSuccess
        // below.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResultObserver<HttpResultEntity>(downloadHandler == null ? 200 : downloadHandler.getSuccessCode()) {
            protected void onSuccess(HttpResultEntity result) {
                Logger.info(TAG, "onSuccess result:" + GsonManager.getGson().toJson(result.getData()));
                if (downloadHandler == null) {
                    return;
                }
                // Status 0 or 200 in the body counts as success; any other goes to onFailure with
                // the body's status and message.
                if (result.getStatus() != 0 && result.getStatus() != 200) {
                    downloadHandler.onFailure(result.getStatus(), new Throwable(result.getMessage()), result.getMessage());
                } else {
                    downloadHandler.onSuccess(result.getStatus(), GsonManager.getGson().toJson(result.getData()));
                }

                downloadHandler.onFinish();
            }

            protected void onFailure(int code, String msg) {
                if (downloadHandler == null) {
                    return;
                }
                // Failures from HttpResultObserver reach the handler as 404, whatever code
                // arrived.
                downloadHandler.onFailure(404, new Throwable(msg), msg);
                downloadHandler.onFinish();
            }
        });
    }
}
