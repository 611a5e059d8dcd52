package cn.pelnevik.www.covermedia.helper;

import android.content.Context;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.Map;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;

/**
 * Loads the news the "cover club" entry of the mine page opens, and keeps its id and title in
 * the preferences.
 */
public class CoverClubLoader {
    /** The server endpoint that answers the club news (news_id, news_title). */
    public static final String URL_COVER_CLUB = "getCoverClub";

    public static void fetchCoverClub(Context context) {
        if (context == null) {
            return;
        }
        final Context app = context.getApplicationContext();
        HttpUtil.getInstance().postData(URL_COVER_CLUB, new HashMap<String, Object>(), Map.class,
                new HttpResultObserver<HttpResultEntity<Map>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<Map> result) {
                        Map data = result.getData();
                        if (data == null) {
                            return;
                        }
                        Object id = data.get("news_id");
                        Object title = data.get("news_title");
                        PreferenceUtils.putLongPref(app, app.getString(R.string.preference_club_news_id),
                                id instanceof Number ? ((Number) id).longValue() : 0L);
                        PreferenceUtils.putStringPref(app, app.getString(R.string.preference_club_news_title),
                                title == null ? "" : String.valueOf(title));
                    }
                });
    }
}
