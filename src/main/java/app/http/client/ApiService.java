package app.http.client;

import android.util.ArrayMap;

import cn.pelnevik.lib.http.data.entity.HttpRespEntity;

import java.util.HashMap;
import java.util.Map;

import n.b0.a;
import n.b0.d_2;
import n.b0.e_2;
import n.b0.f_2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * api
 *
 */

public interface ApiService {
    /**
     * Takes the full url from buildUrl and the form map from buildParams.
     */
    @e_2
    @n.b0.n_2
    h.a.h_2<n.t<String>> postFormData(@n.b0.w String url, @d_2 Map<String, String> fields);

    /**
     * Takes the url with the query already appended by appendQuery.
     */
    @f_2
    h.a.h_2<n.t<String>> fetchData(@n.b0.w String url);

    /**
     * ApiMarker has runtime retention, so it can be read from this method by reflection.
     */
    @ApiMarker
    @n.b0.n_2("{url}")
    h.a.h_2<n.t<HttpRespEntity>> postBody(@n.b0.r("url") String url, @a ArrayMap<String, Object> map);

    @n.b0.k_2
    @n.b0.n_2("{url}")
    n.d_2<ResponseBody> uploadFile(@n.b0.r("url") String url, @n.b0.t HashMap<String, String> maps, @n.b0.p("description") RequestBody description, @n.b0.p MultipartBody.Part file);
}
