/*
 * Maps a news list item's type code to a destination: a column screen, the live TV screen, a web
 * container for the column URL, a public column list, or a mini program opened through the
 * PlatformWX platform.
 */
package cn.pelnevik.www.covermedia.navigation;

import android.content.Context;
import android.content.Intent;

import app.social.core.PlatformRegistry;

import cn.pelnevik.lib.third.platform.PlatformWX;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.activity.ColumnActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.PublicColumnListActivity;
import cn.pelnevik.www.covermedia.ui.activity.TVLiveActivity;

public class NewsItemNavigator {
    public static void openNewsItem(Context context, NewsListItemEntity item) {

        Intent intent;
        // Any type code not listed here falls through the switch, and nothing is opened.
        switch (item.getType()) {
            case 1:
                intent = new Intent(context, ColumnActivity.class);
                // Case 1 passes the whole item as an extra; case 99 passes nothing, and cases 2
                // and 5 pass only the column URL.
                intent.putExtra("bundle_news_item", item);
                context.startActivity(intent);
                break;
            case 99: //直播类型
                intent = new Intent(context, TVLiveActivity.class);
                context.startActivity(intent);
                break;
            case 2:
            case 5:
                intent = new Intent(context, NewActiveContainerActivity.class);
                intent.putExtra("URL", item.getColumn_url());
                context.startActivity(intent);

                break;
            case 4:
                PublicColumnListActivity.start(context, item);
                break;
            case 3://跳转app
                // Platform slot 3 is cast to PlatformWX, so any other platform registered there
                // throws ClassCastException before the mini program opens.
                PlatformWX wx = (PlatformWX) PlatformRegistry.getPlatform(3).platform.getPlatform();
                wx.openMiniProgram(item.getApp_id(), item.getApp_path());
                break;
        }
    }
}
