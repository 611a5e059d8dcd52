/*
 * Turns a news id and flag, or a deep-link Uri, into the activity launch that shows that content.
 * openDeepLink reads flag and id from the Uri's query. Several flags go straight to dedicated
 * screens; any other flag is packed into a list item by buildListItem and handed, with the Uri's
 * url parameter, to openNewsOrUrl. openNewsById takes that same last step without a Uri. When a
 * launch comes from a push, openNewsOrUrl puts the home ContainerActivity beneath the target so
 * that back leads home.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.EventInListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.VideoEntity;
import cn.pelnevik.www.covermedia.module.dynamic.detail.DynamicDetailActivity;
import cn.pelnevik.www.covermedia.module.topic.home.TopicHomeActivity;
import cn.pelnevik.www.covermedia.module.user.center.UserCenterActivity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.reporter.ReporterHomeActivity;
import cn.pelnevik.www.covermedia.ui.activity.AudioListenerBackDetailActivity;
import cn.pelnevik.www.covermedia.ui.activity.AudioLiveDetailActivity;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.HaotiHomeActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewVideoActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsSetActivity;
import cn.pelnevik.www.covermedia.ui.activity.VideoDetailActivity;

import app.common.manager.ActivityStack;

import com.alibaba.android.arouter.launcher.ARouter;

public class DeepLinkRouter {


    /**
     * Builds a minimal list item holding the id and flag, plus whatever nested field that flag
     * needs. Example: flag 15 with id 7 gives subject_type 10 and subject_id 7. Flags 36 and 30
     * set subject_id only, flag 4 attaches a VideoEntity, and other flags carry just the id. If a
     * setter throws, null is returned, which callers treat as no item.
     */
    private static NewsListItemEntity buildListItem(long newsId, int flag) {
        NewsListItemEntity newsListItemEntity = new NewsListItemEntity();
        try {
            newsListItemEntity.setFlag(flag);
            newsListItemEntity.setNews_id(newsId);
            if (newsListItemEntity.getFlag() == 13 || newsListItemEntity.getFlag() == 5
                    || newsListItemEntity.getFlag() == 15 || newsListItemEntity.getFlag() == 36
                    || newsListItemEntity.getFlag() == 30) {
                switch (newsListItemEntity.getFlag()) {
                    case 5:
                    case 13:
                        newsListItemEntity.setSubject_type(5);
                        break;
                    case 15:
                        newsListItemEntity.setSubject_type(10);
                        break;
                }
                newsListItemEntity.setSubject_id(newsId);
            }
            else if (newsListItemEntity.getFlag() == 4) {
                newsListItemEntity.setVideo_detail(new VideoEntity(newsId,flag));
            }
            else if (newsListItemEntity.getFlag() == 18){
                EventInListEntity eventInListEntity=new EventInListEntity();
                eventInListEntity.setSubject_type(20);
                eventInListEntity.setId(newsId);
                newsListItemEntity.setEvent_today(eventInListEntity);
            }
        } catch (Exception e) {
            newsListItemEntity = null;
        }
        return newsListItemEntity;
    }

    /**
     * Passes an empty url, so if buildListItem returns null, only the home container is opened,
     * and only when isFromPush is true.
     */
    public static void openNewsById(Context ctx, long newsId, int flag, boolean isFromPush) {
        NewsListItemEntity newsListItemEntity = buildListItem(newsId, flag);
        openNewsOrUrl(ctx, newsListItemEntity, "", isFromPush);
    }


    /**
     * A missing or non-numeric flag or id makes the parse throw. The catch then skips every
     * dedicated branch, and the Uri's url parameter decides the result. A null Uri goes straight
     * to openNewsOrUrl with no item and no url.
     */
    public static void openDeepLink(Context ctx, Uri uri) {
        NewsListItemEntity newsListItemEntity = null;
        String url = null;
        if (uri != null) {
            try {
                int flag = Integer.parseInt(uri.getQueryParameter("flag"));
                long id = Long.parseLong(uri.getQueryParameter("id"));
                // Slot 0 is the home container and slot 1 is filled by the branch; startActivities
                // launches both so the target sits on top of home. The pair is used only when
                // ContainerActivity is not already in the activity stack; otherwise just the
                // target is started.
                Intent[] intents = new Intent[2];
                intents[0] = new Intent(ctx, ContainerActivity.class);
                intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                boolean isContainer = ActivityStack.getInstance().contains(ContainerActivity.class);
                if (flag == 42 || flag == 104) {
                    // 视频
                    long account_id;
                    try {
                        account_id = Long.parseLong(uri.getQueryParameter("account_id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A missing or unparsable account_id does not stop the video launch; 0 is
                        // used instead.
                        account_id = 0L;
                    }
                    if (isContainer) {
                        ctx.startActivity(VideoDetailActivity.createIntent(ctx, new VideoEntity(id, flag, account_id), new DetailFromWhereEntity(22)));
                    } else {
                        intents[1] = VideoDetailActivity.createIntent(ctx, new VideoEntity(id, flag, account_id), new DetailFromWhereEntity(22));
                        ctx.startActivities(intents);
                    }
                    return;
                } else if (flag == 107) {
                    // 作者
                    if (isContainer) {
                        FollowActions.openUserCenter(ctx, 0L, id);
                    } else {
                        intents[1] = new Intent(ctx, UserCenterActivity.class);
                        intents[1].putExtra("account_id", id);
                        intents[1].putExtra("user_id", 0);
                        ctx.startActivities(intents);
                    }
                    return;
                } else if (flag == 100) {
                    if (isContainer) {
                        TopicHomeActivity.start(ctx, id);
                    } else {
                        intents[1] = new Intent(ctx, TopicHomeActivity.class);
                        intents[1].putExtra("args_topic_id", id);
                        ctx.startActivities(intents);
                    }
                    return;
                } else if (flag == 101) {
                    //动态
                    DynamicDetailActivity.start(ctx, id);
                    return;
                } else if (flag == 102) {
                    ARouter.getInstance().build("/advise/new").navigation();
                    return;
                } else if (flag == 103) {
                    if (isContainer) {
                        FollowActions.openHaotiHome(ctx, 0L, id);
                    } else {
                        intents[1] = new Intent(ctx, HaotiHomeActivity.class);
                        intents[1].putExtra("arg_account_id", id);
                        ctx.startActivities(intents);
                    }
                    return;
                } else if (flag == 119) {
                    // currenttvid is parsed with no guard of its own, so a missing value throws to
                    // the outer catch and the url fallback runs instead of this screen.
                    NewVideoActivity.start(ctx, 1, id, Long.parseLong(uri.getQueryParameter("currenttvid")));
                    return;
                } else if (flag == 120) {
                    NewVideoActivity.start(ctx, 2, id, Long.parseLong(uri.getQueryParameter("currenttvid")));
                    return;
                } else if (flag == 121) {
                    //音频
                    AudioLiveDetailActivity.start(ctx, id);
                    return;
                } else if (flag == 122) {
                    //音频回听
                    AudioListenerBackDetailActivity.start(ctx, id, Long.parseLong(uri.getQueryParameter("currenttvid")));
                    return;
                } else if (flag == 123) {
                    //记者主页
                    ReporterHomeActivity.launch(ctx, id);
                    return;
                } else {
                    // 普通
                    newsListItemEntity = buildListItem(id, flag);
                }
            } catch (Exception e) {
                // 参数解析或跳转失败时按 url 处理
            }
            try {
                // Read even when an item was built, but openNewsOrUrl looks at url only when the
                // item is null.
                url = uri.getQueryParameter("url");
            } catch (Exception e) {
            }
        }
        // Always passed as coming from a push, so the home container ends up beneath whatever
        // opens.
        openNewsOrUrl(ctx, newsListItemEntity, url, true);
    }

    /**
     * Precedence: a null item uses url; an item flagged -1 or lower opens nothing; flag 20000
     * opens NewsSetActivity with the news id as push_id; any other flag opens a detail through
     * NewsActionHelper. Example: a null item with url "" and isFromPush false starts nothing.
     */
    public static void openNewsOrUrl(Context ctx, NewsListItemEntity newsListItem, String url, boolean isFromPush) {
        if (newsListItem == null) {
            if (TextUtils.isEmpty(url)) {
                if (isFromPush) {
                    Intent intent = new Intent(ctx, ContainerActivity.class);
                    // SINGLE_TOP stops a second home instance being created when one is already at
                    // the top of its task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    ctx.startActivity(intent);
                }
                return;
            }
            if (isFromPush) {
                Intent homeIntent = new Intent(ctx, ContainerActivity.class);
                Intent targetIntent = new Intent(ctx, NewActiveContainerActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                targetIntent.putExtra("URL", url);
                ctx.startActivities(new Intent[]{homeIntent, targetIntent});
            } else {
                Intent intent = new Intent(ctx, NewActiveContainerActivity.class);
                intent.putExtra("URL", url);
                ctx.startActivity(intent);
            }

        } else if (newsListItem.getFlag() <= -1) {
            return;
        } else if (newsListItem.getFlag() == 20000) {
            if (isFromPush) {
                Intent homeIntent = new Intent(ctx, ContainerActivity.class);
                Intent targetIntent = new Intent(ctx, NewsSetActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                targetIntent.putExtra("push_id", newsListItem.getNews_id());
                ctx.startActivities(new Intent[]{homeIntent, targetIntent});
            } else {
                Intent intent = new Intent(ctx, NewsSetActivity.class);
                intent.putExtra("push_id", newsListItem.getNews_id());
                ctx.startActivity(intent);
            }
        } else if (isFromPush) {
            // isFromPush chooses between the helper that keeps the container and the one that
            // opens a new task; both mark the origin with DetailFromWhereEntity(24).
            NewsActionHelper.openDetailWithContainer(ctx, newsListItem, isFromPush,new DetailFromWhereEntity(24));
        } else {
            NewsActionHelper.openDetailInNewTask(ctx, newsListItem, isFromPush,new DetailFromWhereEntity(24));
        }

    }
}
