/*
 * Retrofit interface with four request shapes. Form POST and GET return raw string responses for
 * ResultParser to parse. A JSON-body POST returns HttpRespEntity, and a multipart upload returns a
 * plain Call.
 */
package app.http.client;

import android.util.ArrayMap;

import cn.pelnevik.lib.http.data.entity.HttpRespEntity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * api
 *
 */

public interface ApiService {
    /**
     * Url replaces the base URL, so HttpUtil passes the absolute URL that buildUrl produces, with
     * the field map sent form-encoded.
     */
    @FormUrlEncoded
    @retrofit2.http.POST
    io.reactivex.Observable<retrofit2.Response<String>> postFormData(@retrofit2.http.Url String url, @FieldMap Map<String, String> fields);

    /**
     * A relative url is resolved against the Retrofit base URL; getData passes it with the query
     * already appended.
     */
    @GET
    io.reactivex.Observable<retrofit2.Response<String>> fetchData(@retrofit2.http.Url String url);

    /**
     * The body map is converted by the Gson factory, since the scalars factory only handles
     * strings and primitives.
     */
    @ApiMarker
    @retrofit2.http.POST("{url}")
    io.reactivex.Observable<retrofit2.Response<HttpRespEntity>> postBody(@retrofit2.http.Path("url") String url, @Body ArrayMap<String, Object> map);

    /**
     * Returns a Call rather than an Observable, so the caller must execute or enqueue it; the
     * query map is added to the URL.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("{url}")
    retrofit2.Call<ResponseBody> uploadFile(@retrofit2.http.Path("url") String url, @retrofit2.http.QueryMap HashMap<String, String> maps, @retrofit2.http.Part("description") RequestBody description, @retrofit2.http.Part MultipartBody.Part file);
}
