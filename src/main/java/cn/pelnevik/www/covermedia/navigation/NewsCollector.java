/*
 * Sends a collect or uncollect request for a news detail and, once the server answers
 * successfully, either credits the collect score task or shows an uncollect toast, then refreshes
 * the cached detail.
 */
package cn.pelnevik.www.covermedia.navigation;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.NewsDetail;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

public class NewsCollector {

    public static void setCollected(final NewsDetail newsDetail, final boolean collected, NewsListItemEntity item) {
        HashMap<String, Object> customParams = new HashMap<>();
        customParams.put("news_id", newsDetail.news_id);
        // The server flag is the inverse of the argument: collected=true posts undo=false, and
        // collected=false posts undo=true.
        customParams.put("undo", !collected);
        HttpUtil.getInstance().postData("collect", customParams, Object.class,
                new HttpResultObserver<HttpResultEntity<Object>>() {

                    @Override
                    protected void onSuccess(HttpResultEntity<Object> response) {
                        // Only a successful collect advances the score task; an uncollect gets the
                        // toast instead.
                        if (collected) {
                            ScoreTaskManager.getInstance().onCollect();
                        } else {
                            ToastUtils.showToast(FMApplication.getInstance(), FMApplication.getInstance().getString(R.string.uncollect_success));
                        }
                        // Runs after both branches, so the cache is refreshed whether the item was
                        // collected or uncollected.
                        NewsActionHelper.getInstance().cacheNewsDetail(newsDetail);
                    }
                });
    }
}
