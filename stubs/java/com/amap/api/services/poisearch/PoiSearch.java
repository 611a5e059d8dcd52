// Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiSearch), which no registry
// serves and which can't search off a device here. It searches the places of a JSON data file,
// given by the system property
//   amap.poi.data (default stubs/server/amap-poi.json)
// an array of {"name", "address", "lat", "lng", "province", "city", "district"}. A place matches
// when its name or address holds the query's keyword (ignoring case; an empty keyword matches all)
// and, with a SearchBound, when it lies within the radius of the center; bound results come
// nearest first, others with the query's city first (the city is no limit, as in the SDK without
// setCityLimit). The result holds page pageNum (from 0) of pageSize places, empty when none match.
// searchPOIAsyn() delivers it to onPoiSearched(result, 1000) on the main thread after it returns;
// when the data file can't be read, onPoiSearched(null, 1900), the SDK's unknown-error code.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

public class PoiSearch {

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        PoiResult result = null;
        int code = 1000;
        try {
            result = new PoiResult(search());
        } catch (IOException | JSONException e) {
            Log.w("PoiSearch", "can't read the places of amap.poi.data: " + e);
            code = 1900;
        }
        final PoiResult found = result;
        final int rCode = code;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(found, rCode);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() throws IOException, JSONException {
        String path = System.getProperty("amap.poi.data", "stubs/server/amap-poi.json");
        JSONArray places = new JSONArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        String keyword = query.keyword == null ? "" : query.keyword.toLowerCase(Locale.ROOT);
        ArrayList<PoiItem> found = new ArrayList<>();
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            PoiItem item = new PoiItem(place.getString("name"), place.getString("address"),
                    new LatLonPoint(place.getDouble("lat"), place.getDouble("lng")),
                    place.optString("province"), place.optString("city"), place.optString("district"));
            if ((item.getTitle().toLowerCase(Locale.ROOT).contains(keyword) || item.getSnippet().toLowerCase(Locale.ROOT).contains(keyword))
                    && (bound == null || distance(bound.center, item.getLatLonPoint()) <= bound.radius)) {
                found.add(item);
            }
        }
        if (bound != null) {
            found.sort(Comparator.comparingDouble(item -> distance(bound.center, item.getLatLonPoint())));
        } else {
            found.sort(Comparator.comparing(item -> !item.getCityName().equals(query.city)));
        }
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        return new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        float[] meters = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), meters);
        return meters[0];
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        /** The category (ctgr) is not kept: the data file has none. */
        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        /** A circle of radiusInMeters around center. */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
