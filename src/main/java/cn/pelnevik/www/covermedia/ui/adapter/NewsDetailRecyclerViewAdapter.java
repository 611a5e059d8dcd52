/*
 * Feeds a news detail screen's RecyclerView from a single list of NewsDetailEntity rows; each
 * row's integer kind is also its view type and picks one of the inner holder classes in
 * onCreateViewHolder. The public add and update methods are called as the detail body, dynamic
 * info, ads, related news and comment pages arrive. Each one either rewrites the existing row of
 * its kind or inserts a new row at the slot computeInsertIndex derives from a fixed top-to-bottom
 * order of kinds. Many list changes are applied at once, while the matching notify call is posted
 * to the main thread through ThreadPoolManager. First-level comments (1007) are followed directly
 * by their replies (1015) and counted in commentCount. Holders pass user actions on through
 * EventBus, navigation helpers and the CommentActionListener.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnevik.business.common.gallery.ui.ImageGalleryActivity;
import cn.pelnevik.business.reporter.entity.ReporterEntity;
import cn.pelnevik.business.reporter.view.NewsDetailReporterView;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.view.AutoSplitTextView;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.CommentList;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicInfo;
import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.data.entity.NewAdEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsAudioPlayEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsDetail;
import cn.pelnevik.www.covermedia.data.entity.NewsDetailEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.PraiseEntity;
import cn.pelnevik.www.covermedia.data.entity.RelatedNewsList;
import cn.pelnevik.www.covermedia.event.BaseEvent;
import cn.pelnevik.www.covermedia.event.CommentModifyEvent;
import cn.pelnevik.www.covermedia.event.CommentOthersEvent;
import cn.pelnevik.www.covermedia.event.NewsAudioDetailPlayEvent;
import cn.pelnevik.www.covermedia.event.NewsDetailAudioModeEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.NewFlashAdActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.activity.SubChannelActivity;
import cn.pelnevik.www.covermedia.ui.view.RigistrationView;
import cn.pelnevik.www.covermedia.ui.view.SubscribeViewHolder;
import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;
import cn.pelnevik.www.covermedia.ui.widget.CommonDialog;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.ImageViewCrop;
import cn.pelnevik.www.covermedia.ui.widget.NewsInfoAtBottom;
import cn.pelnevik.www.covermedia.ui.widget.TagImageView;
import cn.pelnevik.www.covermedia.ui.widget.TitleTextView;
import cn.pelnevik.www.covermedia.ui.widget.coverwebview.CoverWebView;
import cn.pelnevik.www.covermedia.ui.widget.floating.FloatingText;
import cn.pelnevik.www.covermedia.ui.widget.media.news.NewsAudioManager;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ImageUrlUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;
import cn.pelnevik.www.covermedia.util.TextSizeUtil;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import app.social.callback.CancelableTask;
import app.social.core.LoginManager;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.manager.ActivityStack;
import app.common.base.util.theme.NightModeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新闻详情，adapter 当前类包含了，看起来有些乱，分为以下几类
 * （一）私有成员
 * （二）深度优先排序
 * （三）里面包含的holder，表现，有相对排序
 */
public class NewsDetailRecyclerViewAdapter extends RecyclerView.Adapter<NewsDetailRecyclerViewAdapter.BaseDetailHolder> {

    /**
     * List item the detail page was opened from. Its news id and channel id go into the ad,
     * comment and praise records, and its flag and VR state decide isNormalNews.
     */
    NewsListItemEntity newsItem;

    /**
     * Used for inflating every holder layout and for string, color and activity lookups inside the
     * holders.
     */
    Context context;
    /**
     * Backing rows in display order. A row's kind is both its view type and the key that
     * indexOfKind and computeInsertIndex search by. The list is created empty in the constructor
     * and never reassigned, so getEntities returns the live list.
     */
    List<NewsDetailEntity> entities;

    /**
     * Number of first-level comments the list is taken to hold. addCommentList sets it to the
     * page's first-level size when it finishes, and insertNewComment adds one for each locally
     * posted first-level comment. Zero means the slot under the comment header holds the empty
     * placeholder or nothing.
     */
    private long commentCount = 0;

    /**
     * Set once related content has been inserted by addRecommendNews. It blocks a second recommend
     * batch and is a precondition for addSeriesNews.
     */
    private boolean relatedLoaded = false;

    /**
     * The most recently created reporter-list holder (kind 1021), kept so hasReporterAt can rebind
     * a single reporter view without a full adapter refresh.
     */
    private DetailReporterInfoListHolder reporterHolder;

    /**
     * Posts a full notifyDataSetChanged to the main thread. The position argument does not narrow
     * the refresh, so every visible row is rebound.
     */
    private void refreshAt(int position){
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Callback the hosting screen supplies so that a tap on the "more comments" footer row (kind
     * 1014) can trigger loading of the next page.
     */
    public interface CommentActionListener {
        void onMoreRequested();
    }

    /**
     * Called by MoreCommentHolder on a footer tap. It is taken from the constructor and is not
     * null-checked before use.
     */
    private CommentActionListener listener;

    /**
     * Parent view that ContentDetailHolder adds the WebView's full-screen video view to, and later
     * removes it from.
     */
    ViewGroup container;

    /**
     * The list is changed at once and only the range notify is posted to the main thread. An index
     * of 0 or below is dropped silently, so no row can be inserted above the first one, and a 0
     * returned by computeInsertIndex when no anchor kind exists inserts nothing.
     */
    private void insertEntity(final int index, NewsDetailEntity entity) {
        if (index > 0) {
            entities.add(index, entity);
            ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyItemRangeInserted(index, 1);
                }
            });
        }
    }

    /**
     * Bounds-checked lookup that returns null instead of throwing for a negative index or one past
     * the end.
     */
    private NewsDetailEntity getEntity(int index) {
        return index >= entities.size() || index < 0 ? null : entities.get(index);
    }

    /**
     * Linear scan that returns the first row whose kind matches, or -1. Most callers treat a
     * result of 0 as absent as well by testing for a value above 0.
     */
    private int indexOfKind(int kind) {
        int index = 0;
        for (NewsDetailEntity entity : entities) {
            if (entity.kind == kind) {
                return index;
            }
            index++;
        }
        return -1;
    }
    /**
     * 深度排序，从底部往上排序，确定需要添加的位置
     */
    private int computeInsertIndex(int kind) {
        // Each case looks for the nearest existing kind that sits above the requested one and
        // falls through to the next higher kind when it is missing. The implied top-to-bottom
        // order is 1016, 1000, 1020, 1002, 1021, 1003, 1001, 1019, 1011, 1012, 1004 with its
        // 1005/1017 items, 1010, 1006, then comments and 1014. Example: rows [1016, 1000, 1002,
        // 1003] and kind 1011 find no 1019 or 1001, then find 1003 at 3, so the result is 4.
        int index;
        // 依次向上查找已存在的类别，找不到则继续找更上面的类别
        switch (kind) {
            // A comment header goes right below the sub-channel row when one exists. Otherwise
            // control falls into the 1010 case and lands below the related-news block.
            case 1006:
                index = indexOfKind(1010);
                if (index > 0) {
                    break;
                }
                // fall through
            case 1010:
                // When the related header exists, the loop walks past every 1005 or 1017 item
                // directly after it. Example: 1004 at 7 and 1005 rows at 8 and 9 give 10, so the
                // new row follows the last related item.
                index = indexOfKind(1004);
                if (index > 0) {
                    // 跳过标题下方的相关新闻
                    while (index + 1 < entities.size()
                            && (getItemViewType(index + 1) == 1005 || getItemViewType(index + 1) == 1017)) {
                        index++;
                    }
                    return index + 1;
                }
                // fall through
            case 1004:
                index = indexOfKind(1012);
                if (index > 0) {
                    break;
                }
                // fall through
            case 1012:
                index = indexOfKind(1011);
                if (index > 0) {
                    break;
                }
                // fall through
            case 1011:
                index = indexOfKind(1019);
                if (index > 0) {
                    break;
                }
                // fall through
            case 1019://话题
                index = indexOfKind(1001);
                if (index > 0) {
                    break;
                }
                // fall through
            case 1001:
                index = indexOfKind(1003);
                if (index > 0) {
                    break;
                }
                // fall through
            case 1003:
                index = indexOfKind(1021);
                if (index > 0) {
                    break;
                }
                // fall through
            case 1021:
                index = indexOfKind(1002);
                if (index > 0) {
                    break;
                }
                // fall through
            case 1002:
                index = indexOfKind(1020);
                if (index > 0) {
                    break;
                }
                // fall through
            case 1020:
                // Only this step accepts a match at index 0 (>= 0), because the title row can be
                // the first row when there is no banner.
                index = indexOfKind(1000);
                if (index >= 0) {
                    break;
                }
                // fall through
            case 1000:
                // Last resort anchor is the banner. When it is absent too, index is -1, the method
                // returns 0, and insertEntity then ignores the insert.
                index = indexOfKind(1016);
                break;
            // The empty-comment placeholder and the "more" footer are appended at the end of the
            // list.
            case 1013:
            case 1014:
                return entities.size();
            default:
                // Unknown kinds also end up as 0, which insertEntity rejects.
                index = -1;
                break;
        }

        return index + 1;
    }

    /**
     * 查找列表中评论的index
     * @return
     */
    private int findLastCommentIndex() {
        // Scans backwards, so it returns the bottom-most first-level comment row, or -1 when there
        // is none.
        int size = entities.size();
        for (int i = size - 1; i >= 0; i--) {
            if (entities.get(i).kind == 1007) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds or rewrites the topic row (1019). Nothing happens when the dynamic info carries no
     * subject. The entity takes the news id so the holder can stamp it onto the subject before
     * opening it.
     */
    private void addSubjectInfo(NewsDetail news, DynamicInfo dynamicInfo){
        if (dynamicInfo == null || dynamicInfo.subject == null) {
            return;
        }
        int id = indexOfKind(1019);
        NewsDetailEntity entity = new NewsDetailEntity(1019,dynamicInfo);
        entity.news_id = news.news_id;
        if (id > 0) {
            replaceAt(id, entity);
            refreshAt(id);

        } else {
            insertEntity(computeInsertIndex(1019), entity);

        }
    }
    /**
     * Unlike the other mutators, this one notifies synchronously, so it has to run on the main
     * thread.
     */
    private void removeAt(int index) {
        entities.remove(index);
        notifyDataSetChanged();
    }


    /**
     * Removes count + 1 rows starting at start, walking from the highest index down so the earlier
     * removals do not shift the later indices. Example: removeRange(5, 2) removes rows 7, 6 and 5,
     * which is a first-level comment with its two replies. A count of 0 removes just the one row.
     */
    private void removeRange(final int start, int count) {
        if (count >= 0) {
            for (int i = count; i >= 0; i--) {
                entities.remove(start + i);
            }
        }
        // The notify is posted after the list has already shrunk, which matches the order
        // insertEntity uses.
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                notifyItemRangeRemoved(start, count + 1);
            }
        });
    }

    /**
     * Swaps the row object in place. Because refreshAt rebinds everything, the new row shows even
     * when its kind changes, as when a placeholder becomes a comment.
     */
    private void replaceAt(int index, NewsDetailEntity entity) {
        entities.set(index, entity);
        refreshAt(index);
    }

    /**
     * A new first-level comment goes right below the 1006 header, which is added first if it is
     * missing. While commentCount is 0 the row there is overwritten if one exists, which is the
     * spot addCommentList fills with the 1013 placeholder.
     */
    public void insertNewComment(Comment comment) {
        // Finds the header or creates it at its ordered slot, then moves to the first row below
        // it.
        int commentIndex = indexOfKind(1006);
        if (commentIndex < 0) {
            commentIndex = computeInsertIndex(1006);
            insertEntity(commentIndex, new NewsDetailEntity(1006, context.getString(R.string.lastest_comment)));
        }
        commentIndex++;
        // No first-level comment is counted yet, so the slot under the header is reused rather
        // than pushing a placeholder down.
        if (commentCount == 0) {
            if (commentIndex < entities.size()) {
                replaceAt(commentIndex, new NewsDetailEntity(1007, comment));
            } else {
                insertEntity(commentIndex, new NewsDetailEntity(1007, comment));
            }
            commentCount++;
        } else if (comment.isFirstComment()) {
            insertEntity(commentIndex, new NewsDetailEntity(1007, comment));
            commentCount++;
            // The list keeps at most 20 first-level comments. Example: the 21st local comment
            // removes the bottom-most 1007 row plus as many following rows as its second_list
            // holds, so its replies go with it.
            if (commentCount > 20) {
                // This relies on reply rows directly following their first-level comment, which is
                // how every insert path lays them out.
                int lastCommentIndex = findLastCommentIndex();
                NewsDetailEntity entity = entities.get(lastCommentIndex);
                int count = EmptyUtils.isListEmpty(entity.comment.second_list) ? 0 : entity.comment.second_list.size();
                removeRange(lastCommentIndex, count);
            }
        } else {
            // A reply is placed by finding the row whose reply_id equals the reply's first_id,
            // then placing it after that row and the number of replies in its second_list.
            int index = 0;
            // Replies do not change commentCount, which tracks first-level comments only.
            for (NewsDetailEntity entity : entities) {
                if (entity.comment != null && entity.comment.reply_id == comment.first_id) {
                    int count = EmptyUtils.isListEmpty(entity.comment.second_list) ? 0 : entity.comment.second_list.size();
                    insertEntity(index + count + 1, new NewsDetailEntity(1015, comment));
                    break;
                }
                index++;
            }
        }
    }

    /**
     * An empty adapter takes the whole list at once.
     */
    public void setEntities(List<NewsDetailEntity> list) {
        if (EmptyUtils.isListEmpty(entities)) {
            entities.addAll(0, list);
            ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
            return;
        }

        // Otherwise rows are overwritten position by position and extra ones are appended. Rows
        // beyond the new list's length stay. Example: 5 existing rows and a 3-item list give the 3
        // new rows followed by old rows 3 and 4.
        for (int i = 0; i < list.size(); i++) {
            if (i < entities.size()) {
                entities.set(i, list.get(i));
            } else {
                entities.add(list.get(i));
            }
        }
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Handles both a deleted reply and a deleted first-level comment, matching rows by reply_id.
     */
    public void removeComment(Comment comment) {
        int index = 0;
        for (NewsDetailEntity entity : entities) {
            if (entity.comment != null) {
                // First the deleted reply is dropped from each parent's second_list, so a later
                // removeRange on that parent counts one row fewer.
                if (entity.comment.isFirstComment() && !EmptyUtils.isListEmpty(entity.comment.second_list)) {
                    for (int i = 0; i < entity.comment.second_list.size(); i++) {
                        if (entity.comment.second_list.get(i).reply_id == comment.reply_id) {
                            entity.comment.second_list.remove(i);
                        }
                    }
                }
                // When the matching row is found, it is removed together with as many following
                // rows as its (already pruned) second_list holds, and the scan stops.
                if (entity.comment.reply_id == comment.reply_id) {
                    int count = EmptyUtils.isListEmpty(entity.comment.second_list) ? 0 : entity.comment.second_list.size();
                    removeRange(index, count);
                    break;
                }
            }
            index++;
        }
    }

    /**
     * Returns the position of the first comment header (1006). With no header it returns the last
     * index, and with an empty list it returns -1.
     */
    public int findCommentHeaderIndex() {
        if (EmptyUtils.isListEmpty(getEntities())) {
            return getEntities().size() - 1;
        }

        for (int i = 0; i < getEntities().size(); i++) {
            if (getItemViewType(i) == 1006) {
                return i;
            }
        }
        return getEntities().size() - 1;
    }

    /**
     * Returns the adapter's own list, so callers that change it must notify the adapter
     * themselves.
     */
    public List<NewsDetailEntity> getEntities() {
        return entities;
    }

    public int indexOfKindPublic(int kind) {
        return indexOfKind(kind);
    }

    /**
     * False for items whose flag is 4 (the flag that shows the play icon in related rows) or that
     * are VR items.
     */
    public boolean isNormalNews(){
        return newsItem.getFlag()!=4&&!newsItem.isVr();
    }




    /************************* 详情类别 deep first search ordered start ************************/
    /**
     * 插入广告
     * @param entity
     */
    public void addAd(NewAdEntity entity) {
        if (entity == null) {
            return;
        }
        // An existing ad row is only refreshed and keeps its previous entity. A new ad replaces
        // nothing.
        int id = indexOfKind(1011);
        if (id > 0) {
            refreshAt(id);
        } else {
            insertEntity(computeInsertIndex(1011), new NewsDetailEntity(1011, entity));
        }
    }

    /**
     * 插入专栏信息
     * @param news
     */
    public void addNewsChannel(NewsDetail news) {
        // Adds or rewrites the column (专栏) row. NewsChannelHolder reads the owner data from this
        // entity, and the news id is carried over for click records.
        int id = indexOfKind(1020);
        NewsDetailEntity entity = new NewsDetailEntity(1020, news);
        entity.news_id = news.news_id;
        if (id > 0) {
            replaceAt(id, entity);
            refreshAt(id);
        } else {
            insertEntity(computeInsertIndex(1020), entity);
        }
    }

    /**
     * 插入点赞信息，并更新标题、订阅、话题和记者信息
     * @param news
     */
    public void addShareInfo(NewsDetail news,DynamicInfo dynamicInfo) {
        // Writes the praise/share row first, so the subscribe, topic and reporter rows inserted
        // afterwards can use it, or the rows above it, as their anchor in computeInsertIndex.
        int id = indexOfKind(1003);
        NewsDetailEntity entity = new NewsDetailEntity(1003,news);
        entity.dynamicInfo = dynamicInfo;

        if (id > 0) {
            replaceAt(id, entity);
            refreshAt(id);

        } else {
            insertEntity(computeInsertIndex(1003), entity);
        }

        // The title row is replaced only when it already exists. This method never creates it.
        int titleIndex = indexOfKind(1000);
        NewsDetailEntity titleEntity = new NewsDetailEntity(1000,news);
        titleEntity.dynamicInfo = dynamicInfo;
        if (titleIndex >= 0) {
            replaceAt(titleIndex, titleEntity);
        }

        // These calls run after the title row has been replaced, so updateDynamicInfo inside
        // addDynamicInfo writes to the new title entity.
        addDynamicInfo(dynamicInfo);
        addSubjectInfo(news,dynamicInfo);
        addReporters(news,dynamicInfo);
    }


    /**
     * Returns false when no reporter holder has been created yet or the position is -1. Otherwise
     * it reports whether the holder could rebind that reporter.
     */
    public boolean hasReporterAt(int position){
        if(position==-1||reporterHolder==null){
            return false;
        }
        return reporterHolder.bindReporterAt(position);
    }

    /**
     * 更新评论的点赞状态
     */
    public void updateCommentPraise(boolean isPraise, long replyId, int praiseCount) {
        // Updates every row carrying the comment. The same comment can appear as a first-level row
        // and inside a parent's second_list.
        for (NewsDetailEntity entity : entities) {
            Comment comment = entity.comment;
            if (comment != null && comment.reply_id == replyId) {
                comment.is_praise = isPraise;
                comment.praise_count = praiseCount;
            }
        }
        // Synchronous full refresh, so this must be called on the main thread.
        notifyDataSetChanged();
    }



    /**
     * 添加评论列表
     * @param commentList
     */
    public void addCommentList(CommentList commentList, boolean hasMoreComment) {
        // A null page is ignored. An empty page still gets an empty placeholder below the header.
        if (commentList == null) {
            return;
        }
        int index = indexOfKind(1013);


        // A placeholder exists, so the page is walked backwards. The last comment replaces the
        // placeholder and each earlier one is inserted at the same index, pushing the later ones
        // down. Example: [A, B, C] gives C, then B C, then A B C. Rows are created only for the
        // list's own entries, without expanding second_list.
        if (index > 0) {
            for (int i = commentList.size() - 1; i >= 0; i--) {
                if (commentList.get(i) != null) {
                    Comment comment = commentList.get(i);
                    if (i == commentList.size() - 1) {
                        replaceAt(index, comment.isFirstComment() ? new NewsDetailEntity(1007, comment) : new NewsDetailEntity(1015, comment));
                    } else {
                        insertEntity(index, comment.isFirstComment() ? new NewsDetailEntity(1007, comment) : new NewsDetailEntity(1015, comment));
                    }
                }
            }
        } else {// 插入评论的头部
            // No placeholder: make sure a header exists and start just below it.
            index = indexOfKind(1006);

            if (index < 0) {
                index = computeInsertIndex(1006);
                insertEntity(index, new NewsDetailEntity(1006, context.getString(R.string.lastest_comment)));
            }

            index++;

            // An empty page turns the first slot under the header into the placeholder, or appends
            // one when the header is the last row.
            if (commentList.size() <= 0) {
                if (index < entities.size()) {
                    replaceAt(index, new NewsDetailEntity(1013));
                } else {
                    insertEntity(index, new NewsDetailEntity(1013));
                }
            } else if (commentCount > commentList.getFirstSize()) {
                // The new page has fewer first-level comments than are counted, for example after
                // deletions elsewhere. With more pages pending, the rows are merged in place.
                if (hasMoreComment) {
                    addComments(commentList, index);
                } else {
                    // With no more pages, each comment row missing from the page is removed along
                    // with its reply rows. The index is stepped back so the row that moved into
                    // the slot is checked too.
                    for (int i = index; i < entities.size(); i++) {
                        if (entities.get(i) != null) {
                            NewsDetailEntity entity = entities.get(i);
                            if (entity.comment != null) {
                                if (!commentList.contains(entity.comment)) {
                                    int count = EmptyUtils.isListEmpty(entity.comment.second_list) ? 0 : entity.comment.second_list.size();
                                    removeRange(i, count);
                                    i--;
                                } else {
                                    // Rows still present take the page's copy of the comment. A
                                    // deleted one triggers a refresh so it redraws in its deleted
                                    // state.
                                    entity.comment = commentList.get(entity.comment.reply_id);
                                    if (entity.comment != null && entity.comment.reply_deleted) {
                                        refreshAt(i);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (commentCount < commentList.getFirstSize() && index == entities.size()) {
                // The page has more first-level comments than counted and nothing sits below the
                // header, so every comment is appended with its replies directly after it.
                for (Comment comment : commentList.list) {
                    if (comment.isFirstComment()) {
                        insertEntity(index++, new NewsDetailEntity(1007, comment));
                        if (!EmptyUtils.isListEmpty(comment.second_list)) {
                            for (Comment c : comment.second_list) {
                                insertEntity(index++, new NewsDetailEntity(1015, c));
                            }
                        }
                    } else {
                        insertEntity(index++, new NewsDetailEntity(1015, comment));
                    }
                }
            } else {
                addComments(commentList, index);
            }
        }

        // The footer is added only once, at the end of the list. Removing it drops the last row,
        // which assumes the footer is still the final row.
        index = indexOfKind(1014);
        if (hasMoreComment) {
            if (index < 0) {
                insertEntity(computeInsertIndex(1014), new NewsDetailEntity(1014));
            }
        } else if (index > 0) {
            removeRange(entities.size() - 1, 0);
        }

        // Stored last, so the branch checks above compare against the count from before this page.
        commentCount = commentList.getFirstSize();

    }

    /**
     * Merges a page into the rows that start at index, or turns that slot into the placeholder
     * when the page is empty.
     */
    private void addComments(CommentList commentList, int index) {
        if (EmptyUtils.isListEmpty(commentList.list)) {
            replaceAt(index, new NewsDetailEntity(1013));
        } else {
            // computeInsertIndex(1014) is the list size, so count is the number of rows from index
            // to the end. Example: index 10 in a 13-row list gives 3, so comments 0 to 2 overwrite
            // rows and the rest are inserted.
            int count = computeInsertIndex(1014) - index;
            for (int i = 0; i < commentList.size(); i++) {
                Comment comment = commentList.get(i);
                if (comment != null) {
                    if (i < count) {
                        replaceAt(index, new NewsDetailEntity(1007, comment));
                        // The row below the one just overwritten is fetched before index moves on.
                        // It receives this comment, and then it and the rows after it are
                        // overwritten by one 1015 row per reply.
                        NewsDetailEntity entity = getEntity(index + 1);//要更新的评论的下一个评论实体
                        index++;
                        if (entity != null) {
                            entity.comment = comment;
                            if (!EmptyUtils.isListEmpty(entity.comment.second_list)) {
                                for (Comment c : entity.comment.second_list) {//遍历，替换实体
                                    replaceAt(index++, new NewsDetailEntity(1015, c));
                                }
                            }
                        }
                    } else {
                        // Past the existing rows, each comment is inserted with its replies right
                        // after it.
                        insertEntity(index++, new NewsDetailEntity(1007, comment));
                        if (!EmptyUtils.isListEmpty(comment.second_list)) {
                            for (Comment c : comment.second_list) {
                                insertEntity(index++, new NewsDetailEntity(1015, c));
                            }
                        }
                    }
                }
            }
        }

    }
    /**
     * 插入子频道信息
     * @param quickTip
     */
    public void addSubChannel(ChannelEntity quickTip) {
        if (quickTip == null) {
            return;
        }
        int id = indexOfKind(1010);
        // An existing sub-channel row only gets its title replaced. SubChannelHolder draws from
        // second_channels, which this branch leaves untouched.
        if (id > 0) {
            entities.get(id).title = quickTip.channel;
            refreshAt(id);
        } else {
            insertEntity(computeInsertIndex(1010), new NewsDetailEntity(1010, quickTip));
        }
    }

    /**
     * 插入报名信息
     * @param medical
     */
    public void addRegistration(NewsDetail.Medical medical) {
        if (medical == null) {
            return;
        }
        // As with ads, an existing registration row is refreshed but keeps its old medical data.
        int id = indexOfKind(1012);
        if (id > 0) {
            refreshAt(id);
        } else {
            insertEntity(computeInsertIndex(1012), new NewsDetailEntity(1012, medical));
        }
    }




    /**
     * 更新订阅信息，替换
     *
     * @param dynamicInfo
     */
    public void updateDynamicInfo(DynamicInfo dynamicInfo) {
        // Attaches the dynamic info to the title row (1000) so the title holder can show the
        // publisher block and the audio control. Nothing happens when there is no title row.
        int pos = indexOfKind(1000);
        if (pos >= 0) {
            if (getEntity(pos) != null) {
                getEntity(pos).dynamicInfo = dynamicInfo;
                refreshAt(pos);
            }
            return;
        }
    }

    public void addDynamicInfo(DynamicInfo info) {
        // Nothing is shown unless the info has event or subscription data.
        if (info == null || (info.event_info == null && info.sub_info == null)) {
            return;
        }
        int id = indexOfKind(1001);
        // 订阅信息
        if (info.sub_info!=null&&info.sub_info.getSubject_type()==10){
            // Subscription type 10 is shown only inside the title row, so no separate subscribe
            // row (1001) is added.
            updateDynamicInfo(info);
            return;
        }

        if (id > 0) {
            if (entities.get(id).dynamicInfo != null) {
                // An existing subscribe row copies only the subscribed flag from the new info,
                // taken from the same kind (sub or event) the row already shows.
                if (entities.get(id).dynamicInfo.sub_info != null) {
                    entities.get(id).dynamicInfo.sub_info.setSubscribed(info.sub_info.isSubscribed());
                } else if (entities.get(id).dynamicInfo.event_info != null) {
                    entities.get(id).dynamicInfo.event_info.setSubscribed(info.event_info.isSubscribed());
                }
                refreshAt(id);
            }
        } else {
            insertEntity(computeInsertIndex(1001), new NewsDetailEntity(1001, info));
        }

        // The title row receives the same info in both the insert and the update cases.
        updateDynamicInfo(info);
    }

    public void removeNewsChannel() {
        // Removes the first column row, if any, and refreshes synchronously through removeAt.
        int index = indexOfKind(1020);
        if (index >= 0) {
            removeAt(index);
        }
    }

    public void refreshRelated() {
        // Rebinds the body row (1002), for example after a text-size change, when it exists below
        // the first position.
        int id = indexOfKind(1002);
        if (id > 0) {
            refreshAt(id);
        }
    }

    /**
     * 只在已加载过相关内容后执行，判断flag。
     * @param relatedList
     */
    public void addSeriesNews(RelatedNewsList relatedList) {
        // Runs only after addRecommendNews has inserted the related block. Empty or null lists are
        // ignored.
        if(relatedList==null||EmptyUtils.isListEmpty(relatedList.list)||!relatedLoaded){
            return;
        }
        int index = indexOfKind(1004);

        // The header text depends on which method creates it first. Here the header is created
        // only when recommend news had none.
        if(index<0){
            //插入title
            index = computeInsertIndex(1004);
            insertEntity(index, new NewsDetailEntity(1004,
                    "相关新闻"));
        }

        int latestIndex = index;
        int count = 0;
        if(relatedList.size()>0){

            for (NewsListItemEntity item :
                    relatedList.list) {

                NewsDetailEntity entity = new NewsDetailEntity(
                        1017,
                        item);
                // Items go right below the header in list order, above any existing 1005 recommend
                // items.
                insertEntity(latestIndex + (++count),entity);

            }
        }

        relatedLoaded = true;
    }

    /**
     * 只执行一次，判断flag。
     * @param relatedList
     */
    public void addRecommendNews(RelatedNewsList relatedList) {
        // Runs at most once, guarded by relatedLoaded. Later calls with new recommendations are
        // ignored.
        if(relatedList==null||EmptyUtils.isListEmpty(relatedList.list)){
            return;
        }

        if(relatedLoaded){
            return;
        }
        int index = indexOfKind(1004);

        if(index<0){
            //插入title
            index = computeInsertIndex(1004);
            insertEntity(index, new NewsDetailEntity(1004,
                    "相关推荐"));
        }

        int latestIndex = index;
        int count = 0;

        for (NewsListItemEntity item :
                relatedList.list) {


            NewsDetailEntity entity = new NewsDetailEntity(
                    1005,
                    item);
            // Items are numbered from the header down. Example: a header at 12 gets its items at
            // 13, 14 and onward.
            insertEntity(latestIndex + (++count),entity);


        }

        relatedLoaded = true;
    }

    /**
     * 添加记者信息
     * @param dynamicInfo
     */
    public void addReporters(NewsDetail news,DynamicInfo dynamicInfo){
        // The reporter row (1021) is added or rewritten only when the dynamic info lists at least
        // one reporter.
        if (dynamicInfo == null || EmptyUtils.isListEmpty(dynamicInfo.reporters)) {
            return;
        }
        int id = indexOfKind(1021);
        NewsDetailEntity entity = new NewsDetailEntity(1021,dynamicInfo);
        entity.news_id = news.news_id;
        if (id > 0 ) {
            replaceAt(id, entity);
            refreshAt(id);

        } else {
            insertEntity(computeInsertIndex(1021), entity);
        }
    }

    /************************ 详情类别 deep first search ordered end **************************/


    public NewsDetailRecyclerViewAdapter(Context context, boolean b,
                                         NewsListItemEntity newsItem, CommentActionListener listener, ViewGroup container) {
        // The row list starts empty and is filled by setEntities and the add methods. The listener
        // and container are kept for the footer and full-screen video respectively.
        this.context = context;
        entities = new ArrayList<>();
        this.newsItem = newsItem;
        this.listener = listener;
        this.container = container;

    }

    /**
     * Floating "+1" text, reassigned by each ShareHolder that is created.
     */
    FloatingText popupTip;

    @Override
    public int getItemViewType(int position) {
        // A negative position or a null row yields -1, which onCreateViewHolder turns into the
        // title holder through its default branch.
        return position >= 0 && entities.get(position) != null ? entities.get(position).kind : -1;
    }
    /**
     * Record location used when a comment row is tapped.
     */
    public RecordManager.Where getWhere() {
        return RecordManager.Where.NEWS_DETAIL;
    }

    /**
     * Layouts inflated with a null parent lose their layout params, which the BaseDetailHolder
     * constructor then sets. Kinds 1004 and 1006 share TitleHolder and differ only in their align
     * value.
     */
    @Override
    public BaseDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseDetailHolder holder = null;
        View view = null;
        switch (viewType) {
            case 1001:
                holder = new SubscribeHolder(LayoutInflater.from(context).inflate(R.layout.vw_subscribe_module, null));
                break;
            case 1002:
                holder = new ContentDetailHolder(LayoutInflater.from(context).inflate(R.layout.vw_news_detail_webview, null));
                break;
            case 1003:
                holder = new ShareHolder(LayoutInflater.from(context).inflate(R.layout.vw_detail_praise_and_so_on, null));
                break;
            case 1004:
                holder = new TitleHolder(new TitleTextView(context, 1), 1);
                break;
            case 1005:
                holder = new RelativeNewsHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_new_one_image,null));
                break;
            case 1006:
                holder = new TitleHolder(new TitleTextView(context, 1), 2);
                break;
            case 1007:
                holder = new CommentHolder(LayoutInflater.from(context).inflate(R.layout.vw_item_news_comment, null));
                break;
            case 1010:
                holder = new SubChannelHolder(LayoutInflater.from(context).inflate(R.layout.vw_sub_channel_layout, null));
                break;
            case 1011:
                holder = new AdHolder(LayoutInflater.from(context).inflate(R.layout.vw_ads, null));
                break;
            case 1012:
                holder = new RegistrationHolder(LayoutInflater.from(context).inflate(R.layout.vw_registration_layout, null));
                break;
            case 1013:
                holder = new EmptyCommentHolder(new EmptyMessageView(context));
                break;
            case 1014:
                holder = new MoreCommentHolder(LayoutInflater.from(context).inflate(R.layout.vw_item_news_comment_more, null));
                break;
            case 1015:
                holder = new SecondCommentHolder(LayoutInflater.from(context).inflate(R.layout.vw_sub_item_news_comment, null));
                break;
            case 1016:
                holder = new BannerHolder(LayoutInflater.from(context).inflate(R.layout.vw_detail_banner, null));
                break;
            case 1017:
                holder = new RelativeNewsHolder(LayoutInflater.from(context).inflate(R.layout.vw_series_news, null));
                break;
            case 1018:
                holder = new QMTitleHolder(LayoutInflater.from(context).inflate(R.layout.vw_news_qm_detail_title, null));
                break;
            case 1019://话题
                holder = new NewsSubjectHolder(LayoutInflater.from(context).inflate(R.layout.vw_sub_item_news_subject, null));
                break;
            case 1020://专栏
                holder = new NewsChannelHolder(LayoutInflater.from(context).inflate(R.layout.vw_sub_item_news_channel, null));
                break;
            case 1021:
                // Only the reporter list is inflated against the parent. The holder is also stored
                // in reporterHolder for hasReporterAt.
                holder = reporterHolder = new DetailReporterInfoListHolder(LayoutInflater.from(context).inflate(R.layout.vw_detail_reporter_list,parent,false));
                break;
            default:
                // Every kind not listed here, including the title kind 1000, gets the news title
                // layout.
                view = LayoutInflater.from(context).inflate(R.layout.vw_news_detail_title, null);
                holder = new NewsTitleHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseDetailHolder holder, int position) {
        // Skips positions the list no longer has, which can happen while a posted notify has not
        // caught up with a list change.
        if (holder == null || position >= entities.size()) {
            return;
        }
        holder.bind(entities.get(position), position);
    }

    @Override
    public void onViewAttachedToWindow(BaseDetailHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Each time an ad row comes on screen, an ad-impression record is sent with the ad id and
        // news id under the current channel's location.
        if (holder instanceof AdHolder) {
            NewsDetailEntity entity = getEntity(holder.getAdapterPosition());
            if (entity == null) {
                return;
            }
            final NewAdEntity adInfo = entity.adInfo;
            if (adInfo == null) {
                return;
            }

            RecordManager.Where channel = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
            HashMap<String, Object> entityMap = new HashMap<>();
            entityMap.put("adverId", adInfo.getId());
            entityMap.put("newsId", newsItem.getNews_id());
            RecordManager.recordWithOps(channel,
                    RecordManager.Action.NEWS_DETAIL_BOTTOM_ADVERTISEMENT_SHOW, entityMap);
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 while there is no list.
        return entities == null ? 0 : entities.size();
    }

    /************************************************ holders start ****************************************/
    abstract class BaseDetailHolder extends RecyclerView.ViewHolder {
        BaseDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Forces full width and wrap-content height, because most holders are inflated with a
            // null parent and otherwise would have no RecyclerView params.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        /**
         * Called from onBindViewHolder with the row at that position. Implementations read only
         * the fields their kind fills.
         */
        public abstract void bind(NewsDetailEntity entity, int position);
    }

    /**
     * 新闻详情顶部头图holder
     */

    class BannerHolder extends BaseDetailHolder {
        @BindView(R.id.image)
        BigSingleImageView mImage;

        BannerHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(NewsDetailEntity entity, int position) {
            // The top image uses the same 16:9 placeholder while loading and on error.
            ImageLoader.getInstance().loadSized(context, entity.img_top, mImage, R.mipmap.rmt_no_logo_default_image_16_9, R.mipmap.rmt_no_logo_default_image_16_9);
        }
    }
    /**
     * 新闻详情头部
     */

    class NewsTitleHolder extends BaseDetailHolder {
        @BindView(R.id.news_title)
        AutoSplitTextView mNewsTitleTv;
        @BindView(R.id.sub_channel)
        ImageView mSubChlStatusIV;
        @BindView(R.id.haoti_layout)
        RelativeLayout mHaotiLayout;
        @BindView(R.id.haoti_avatar)
        ImageView mHaotiAvatar;
        @BindView(R.id.haoti_name)
        TextView mHaotiName;
        @BindView(R.id.haoti_time)
        TextView mHaotiTime;
        @BindView(R.id.btn_subscribe)
        ImageView mHaotiSubscribe;
        @BindView(R.id.source_layout)
        LinearLayout mSourceLayout;
        @BindView(R.id.source)
        TextView mSourceTv;
        @BindView(R.id.happen_time)
        TextView mHappenTime;
        /**
         * The audio strip is shown only when the dynamic info carries audio_flag.
         */
        @BindView(R.id.layout_audio_control)
        LinearLayout mLayoutAudioControl;//音频播放控制条布局
        @BindView(R.id.img_play_icon)
        ImageView mPlayIcon;
        @BindView(R.id.tv_play_label)
        TextView mPlayLabel;

        NewsTitleHolder(View itemView) {
            super(itemView);

        }

        /**
         * Draws the audio strip in one of three states. Mode inactive shows the play icon with a
         * label chosen by audio_content_flag; active and playing shows the playing image; active
         * and paused shows the paused image.
         */
        private void bindAudioControl(final NewsDetailEntity entity) {
            if (entity.dynamicInfo != null && entity.dynamicInfo.audio_flag) {
                mLayoutAudioControl.setVisibility(View.VISIBLE);
                if (!NewsAudioManager.getInstance().isModeActive()) {
                    mPlayIcon.setImageResource(R.mipmap.ic_news_title_audio_play);
                    mPlayLabel.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b1));
                    mPlayLabel.setText(itemView.getContext().getResources().getString(entity.dynamicInfo.audio_content_flag == 0 ? R.string.news_audio_play_label3 : R.string.news_audio_play_label4));
                } else if (NewsAudioManager.getInstance().isPlaying()) {
                    ImageLoader.getInstance().loadDefault(context, R.mipmap.rmt_ic_news_audio_playing, mPlayIcon);
                    mPlayLabel.setTextColor(itemView.getContext().getResources().getColor(R.color.news_play_audio_label_color));
                    mPlayLabel.setText(itemView.getContext().getResources().getString(R.string.news_audio_play_label2));
                } else {
                    ImageLoader.getInstance().loadDefault(context, R.mipmap.ic_news_detail_audio_pause, mPlayIcon);
                    mPlayLabel.setTextColor(itemView.getContext().getResources().getColor(R.color.news_pause_audio_label_color));
                    mPlayLabel.setText(itemView.getContext().getResources().getString(R.string.news_audio_play_label5));
                }
                // A tap toggles the mode. The icon and label change right away, and an audio-mode
                // event is posted for other components to act on.
                mLayoutAudioControl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsDetailAudioModeEvent event = new NewsDetailAudioModeEvent();
                        // Active mode: the strip returns to the idle look and a stop event
                        // (isPlayAudio false) is posted.
                        if (NewsAudioManager.getInstance().isModeActive()) {//正在播放，点击操作为，关闭播放器
                            mPlayIcon.setImageResource(R.mipmap.ic_news_title_audio_play);
                            mPlayLabel.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b1));
                            mPlayLabel.setText(itemView.getContext().getResources().getString(entity.dynamicInfo.audio_content_flag == 0 ? R.string.news_audio_play_label3 : R.string.news_audio_play_label4));
                            event.isPlayAudio = false;
                            EventBus.getDefault().post(event);
                        } else {//未播放，播放音频
                            ImageLoader.getInstance().loadDefault(context, R.mipmap.rmt_ic_news_audio_playing, mPlayIcon);
                            mPlayLabel.setTextColor(itemView.getContext().getResources().getColor(R.color.news_play_audio_label_color));
                            mPlayLabel.setText(itemView.getContext().getResources().getString(R.string.news_audio_play_label2));
                            event.isPlayAudio = true;
                            EventBus.getDefault().post(event);
                            // playAudio checks isModeActive again, so the play request is posted
                            // only if handling the event above has activated the mode.
                            playAudio(entity);
                            HashMap map = new HashMap<>();
                            map.put("newsId", entity.news_id);
                            RecordManager.recordWithOps(RecordManager.whereOf(
                                    (ChannelSession.getInstance().getChannelId())),
                                    RecordManager.Action.CLICK_NEWS_DETAIL_SUMMARY_BROADCAST, map);
                        }
                    }
                });
            } else {
                mLayoutAudioControl.setVisibility(View.GONE);
            }
        }

        /**
         * Builds a play request from the entity's id, title and audio_content and posts it on
         * EventBus.
         */
        private void playAudio(NewsDetailEntity entity) {
            if (entity.dynamicInfo != null && entity.dynamicInfo.audio_flag && NewsAudioManager.getInstance().isModeActive()) {
                NewsAudioDetailPlayEvent event = new NewsAudioDetailPlayEvent();
                NewsAudioPlayEntity mPlayEntity = new NewsAudioPlayEntity();
                mPlayEntity.setNewsId(entity.news_id);
                mPlayEntity.setTitle(entity.news_title);
                mPlayEntity.setContent(entity.dynamicInfo.audio_content);
                event.mPlayEntity = mPlayEntity;
                EventBus.getDefault().post(event);
            }
        }

        @Override
        public void bind(final NewsDetailEntity entity, int position) {
            mNewsTitleTv.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b1));

            // The title text is posted to the view's queue, so it is set after the current bind
            // pass instead of inside it.
            mNewsTitleTv.post(() -> mNewsTitleTv.setText(entity.news_title));

            mHaotiSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Follow and unfollow share one record action. The type field is 0 for follow
                    // and 1 for unfollow, and the icon and the stored flag change only on a
                    // successful reply.
                    if (!entity.dynamicInfo.sub_info.isSubscribed()) {//Haoti未订阅，则订阅
                        HashMap map = new HashMap<>();
                        map.put("newsId", entity.news_id);
                        map.put("channelId", ChannelSession.getInstance().getCurrentChannel());
                        map.put("type", 0);
                        RecordManager.recordWithOps(RecordManager.whereOf(
                                (ChannelSession.getInstance().getChannelId())),
                                RecordManager.Action.CLICK_FOCUS_SOURCE_IN_NEWS_DETAIL, map);

                        FollowActions.followUser(itemView.getContext(), entity.dynamicInfo.sub_info.getAccount_id(), new FollowActions.FollowUserCallback() {
                            @Override
                            public void onSuccess(FollowFansEntity fansEntity) {

                                // The icon follows the follow status returned by the server, while
                                // the local flag is set to the requested state.
                                mHaotiSubscribe.setImageResource(fansEntity.getFollowStatus() == 1 ? R.mipmap.rmt_ic_followed : R.mipmap.rmt_ic_unfollowed);
                                entity.dynamicInfo.sub_info.setSubscribed(true);

                            }
                            @Override
                            public void onFailure() {

                            }
                        });
                    } else {//Haoti已订阅，则取消订阅
                        HashMap map = new HashMap<>();
                        map.put("newsId", entity.news_id);
                        map.put("channelId", ChannelSession.getInstance().getCurrentChannel());
                        map.put("type", 1);
                        RecordManager.recordWithOps(RecordManager.whereOf(
                                (ChannelSession.getInstance().getChannelId())),
                                RecordManager.Action.CLICK_FOCUS_SOURCE_IN_NEWS_DETAIL, map);
                        FollowActions.unfollowUser(itemView.getContext(), entity.dynamicInfo.sub_info.getAccount_id(), new FollowActions.FollowUserCallback() {
                            @Override
                            public void onSuccess(FollowFansEntity fansEntity) {
                                mHaotiSubscribe.setImageResource(fansEntity.getFollowStatus() == 1 ? R.mipmap.rmt_ic_followed : R.mipmap.rmt_ic_unfollowed);
                                entity.dynamicInfo.sub_info.setSubscribed(false);
                            }

                            @Override
                            public void onFailure() {

                            }
                        });

                    }

                }
            });

            // The sub-channel marker depends on the first sub-channel having a name and the entity
            // wanting it under the title.
            if (!EmptyUtils.isListEmpty(entity.second_channels)) {
                if (TextUtils.isEmpty(entity.second_channels.get(0).channel) || !entity.hasSubchlUnderTitle()) {
                    mSubChlStatusIV.setVisibility(View.GONE);
                } else {
                    mSubChlStatusIV.setVisibility(View.VISIBLE);
                }
            }
            bindAudioControl(entity);
            mSourceTv.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b3));
            mHappenTime.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b3));
            mSourceTv.setText(TextUtils.isEmpty(entity.source) ? "" : entity.source);
            mSourceTv.setClickable(false);
            mHappenTime.setText(DateUtils2.formatMillis(entity.happen_time, "yyyy-MM-dd HH:mm"));
            mSubChlStatusIV.setVisibility(View.GONE);
            // A publisher account replaces the source/time line with avatar, name, time and follow
            // button, and also hides the audio strip that bindAudioControl may have shown.
            if (entity.dynamicInfo != null && entity.dynamicInfo.sub_info != null) {
                mHaotiLayout.setVisibility(View.VISIBLE);
                mSourceLayout.setVisibility(View.GONE);
                mLayoutAudioControl.setVisibility(View.GONE);
                ImageLoader.getInstance().loadNoTransition(itemView.getContext(), entity.dynamicInfo.sub_info.getHead_img(), mHaotiAvatar, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);

                mHaotiSubscribe.setImageResource(entity.dynamicInfo.sub_info.isSubscribed() ? R.mipmap.rmt_ic_followed : R.mipmap.rmt_ic_unfollowed);
                mHaotiAvatar.setClickable(true);
                mHaotiAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FollowActions.openHaotiHome(itemView.getContext(), 0L,entity.dynamicInfo.sub_info.getAccount_id());

                    }
                });
                mHaotiName.setText(entity.dynamicInfo.sub_info.getSubject_name());
                mHaotiTime.setText(DateUtils2.formatMillis(entity.happen_time, "yyyy-MM-dd HH:mm"));
            } else {
                mHaotiLayout.setVisibility(View.GONE);
                mSourceLayout.setVisibility(View.VISIBLE);
                mSubChlStatusIV.setVisibility(View.GONE);
                // After layout, if the last line of the time text is ellipsized, the source text
                // gets weight 1 and the time weight 0, so the source shrinks and the time shows in
                // full.
                mHappenTime.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mHappenTime == null || mHappenTime.getLayout() == null) {
                            return;
                        }
                        int count = mHappenTime.getLayout().getLineCount();
                        if (count > 0) {
                            int subChlCount = mHappenTime.getLayout().getEllipsisCount(count - 1);
                            if (subChlCount > 0) {
                                LinearLayout.LayoutParams mSourceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                                mSourceTv.setLayoutParams(mSourceParams);
                                LinearLayout.LayoutParams mHappenTimeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0);
                                mHappenTime.setLayoutParams(mHappenTimeParams);
                            }
                        }
                    }
                });
            }
        }
    }
    /**
     * Topic card (kind 1019). It shows the subject's blurred image and name and opens the topic on
     * a tap.
     */
    class NewsSubjectHolder extends BaseDetailHolder {
        @BindView(R.id.imageView)
        BigSingleImageView mSubjectImage;
        @BindView(R.id.textView_title)
        TextView mSubjectTitle;
        @BindView(R.id.txt_subject_belong)
        TextView mSubjectBelong;
        @BindView(R.id.item_bg)
        LinearLayout mItemBg;
        private View rootView;
        /**
         * Subject from the last bind. onItemClick uses it, so a tap before any successful bind
         * does nothing.
         */
        private NewsListItemEntity subjectInfo;

        NewsSubjectHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

        @Override
        public void bind(NewsDetailEntity entity, int position) {
            if (entity == null || entity.dynamicInfo == null || entity.dynamicInfo.subject == null) {
                return;
            }
            subjectInfo = entity.dynamicInfo.subject;
            // The subject entity itself is changed: it gets the news id and a resized image URL,
            // which the image load then reads back.
            entity.dynamicInfo.subject.setNews_id(entity.news_id);
            entity.dynamicInfo.subject.setImg_url_opt(ImageUrlUtils.resizeImageUrl(entity.dynamicInfo.subject.getBig_img(), 2));
            ImageLoader.getInstance().loadBlurredWithRadius(mSubjectImage.getContext(), entity.dynamicInfo.subject.getImg_url_opt(), mSubjectImage, R.mipmap.rmt_no_logo_default_image_16_9, R.mipmap.rmt_no_logo_default_image_16_9, (int) DisplayUtils.dpToPxByApp(3.0F));
            mSubjectTitle.setText(entity.dynamicInfo.subject.getSubject_name());
            mSubjectBelong.setTextColor(ThemeAttrUtils.resolveThemeColor(rootView.getContext(), R.attr.b1));
            mSubjectTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(rootView.getContext(), R.attr.b1));
        }

        @OnClick(R.id.item_bg)
        public void onItemClick() {
            if (subjectInfo == null) {
                return;
            }
            // The subject's from value is set to 10000 and the detail is opened with a
            // DetailFromWhereEntity of 8.
            subjectInfo.setFrom(10000);
            NewsActionHelper.openDetail(rootView.getContext(), subjectInfo, new DetailFromWhereEntity(8));
        }

    }
    /**
     * 订阅信息holder
     */
    private class SubscribeHolder extends BaseDetailHolder {
        SubscribeViewHolder subscribeView;

        /**
         * The SubscribeViewHolder is kept in the view's tag, so one exists for each item view.
         */
        SubscribeHolder(View itemView) {
            super(itemView);
            subscribeView = (SubscribeViewHolder) itemView.getTag();
            if (subscribeView == null) {
                itemView.setTag(subscribeView = new SubscribeViewHolder(itemView));
            }
        }

        @Override
        public void bind(NewsDetailEntity entity, int position) {
            DynamicInfo dynamicInfo = entity.dynamicInfo;
            // Event info takes precedence over subscription info. It is wrapped in a list item
            // with flag 18 so the shared subscribe view can render it.
            if (dynamicInfo.event_info != null) {
                NewsListItemEntity item = new NewsListItemEntity();
                item.setFlag(18);
                item.setEvent_today(dynamicInfo.event_info);
                subscribeView.bind(itemView.getContext(), item);
            } else if (dynamicInfo.sub_info != null) {
                subscribeView.bind(itemView.getContext(), dynamicInfo.sub_info);
            }
        }
    }

    /**
     * 报名信息holder
     */
    private class RegistrationHolder extends BaseDetailHolder {
        RigistrationView registrationView;

        /**
         * The registration view is cached in the item view's tag like the subscribe view, and
         * setFrom(1) is applied on every construction.
         */
        RegistrationHolder(View itemView) {
            super(itemView);
            registrationView = (RigistrationView) itemView.getTag();
            if (registrationView == null) {
                itemView.setTag(registrationView = new RigistrationView(itemView.getContext(), itemView));
            }
            registrationView.setFrom(1);
        }

        @Override
        public void bind(NewsDetailEntity entity, int position) {
            // Reads entity.medical without a null check. addRegistration creates this row only for
            // non-null medical data.
            registrationView.loadRegistration(itemView.getContext(), entity.medical.url, entity.medical.img_url, entity.medical.third_config);
            registrationView.setNewsId(newsItem.getNews_id());
        }
    }

    class AdHolder extends BaseDetailHolder {
        @BindView(R.id.ads_image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;

        AdHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(NewsDetailEntity entity, int position) {
            final NewAdEntity adInfo = entity.adInfo;
            title.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b1));
            title.setText(adInfo.getTitle());
            ImageLoader.getInstance().loadBlurredSized(itemView.getContext(), adInfo.getImgUrl(), image, R.mipmap.rmt_no_logo_default_image_19_5, R.mipmap.rmt_no_logo_default_image_19_5);
            // Only type-2 ads with a non-empty URL react to a tap. They open the ad page with the
            // URL, title and the whole ad, then record a click under the home-page location.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adInfo.getType() == 2) {
                        if (TextUtils.isEmpty(adInfo.getAdvertUrl())) {
                            return;
                        }
                        Intent intent = new Intent(AdHolder.this.itemView.getContext(), NewFlashAdActivity.class);
                        intent.putExtra("URL", adInfo.getAdvertUrl());
                        intent.putExtra("title", adInfo.getTitle());
                        intent.putExtra("bundle_ad", adInfo);
                        AdHolder.this.itemView.getContext().startActivity(intent);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("newsId", newsItem.getNews_id());
                        map.put("channelId", newsItem.getChannel_id());
                        RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.BOTTOM_AD_CLICK, map);
                    }
                }
            });
        }
    }

    class SubChannelHolder extends BaseDetailHolder {
        @BindView(R.id.text)
        TextView mTextView;

        SubChannelHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(NewsDetailEntity entity, int position) {
            // Draws from the entity's first sub-channel, not from its title field.
            final ChannelEntity quickTip = entity.second_channels.get(0);
            mTextView.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b3));
            SpannableStringBuilder spannable = new SpannableStringBuilder(context.getString(R.string.text_more_sub_channel_news_in_detail,
                    quickTip.getChannel()));
            // The color and bold spans run from character 2 to 4 plus the channel name's length,
            // which assumes the format string puts the name at offset 2 followed by two
            // characters. Example: a 3-letter name gives span 2 to 7.
            spannable.setSpan(new ForegroundColorSpan(ThemeAttrUtils.resolveThemeColor(context, R.attr.r5)), 2, 4 + quickTip.getChannel().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 2, 4 + quickTip.getChannel().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextView.setText(spannable);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SubChannelActivity.class);
                    intent.putExtra("bundle_channel_entity", quickTip);
                    context.startActivity(intent);
                }
            });

        }
    }

    class ShareHolder extends BaseDetailHolder {
        /**
         * Explicit reference to the outer adapter, reachable from listeners created for this
         * holder.
         */
        final NewsDetailRecyclerViewAdapter adapter = NewsDetailRecyclerViewAdapter.this;
        @BindView(R.id.praise_icon_iv)
        ImageView mPraiseStatusIv;
        @BindView(R.id.praise_tips_tv)
        TextView mPraiseTv;
        @BindView(R.id.layout_thumb_circle)
        LinearLayout mThumbCircle;
        @BindView(R.id.praise_tips_iv)
        TextView mPraiseTipsIv;
        @BindView(R.id.has_news_btn)
        ImageView mBreakNewsBtn;



        ShareHolder(View itemView) {
            super(itemView);
            // Casts the item view's context to Activity, so the adapter must be built with an
            // Activity context. The floating "+1" is shown as soon as the holder is created.
            FloatingText.FloatingTextBuilder builder = new FloatingText.FloatingTextBuilder((Activity) itemView.getContext());
            builder.setColor(Color.RED);
            builder.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.trans_font_size));
            // The vertical offset is the negated trans_y_offset dimension.
            builder.setOffsetY(-0 - context.getResources().getDimensionPixelSize(R.dimen.trans_y_offset));
            builder.setText("+1");
            popupTip = builder.build();
            popupTip.show();
        }

        @Override
        public void bind(NewsDetailEntity entity, int position) {
            if (entity == null || entity.dynamicInfo == null) {
                return;
            }
            // The break-news button appears only when the switch value is above 0.
            if (entity.dynamicInfo.news_brokenews_switch > 0) {
                mBreakNewsBtn.setVisibility(View.VISIBLE);
            } else {
                mBreakNewsBtn.setVisibility(View.GONE);
            }
            // The praise listener is attached to the thumb circle only while the news is not
            // praised yet, so a praised item cannot be tapped again from here.
            PraiseClickListener listener = new PraiseClickListener(ShareHolder.this, entity);
            if (entity.dynamicInfo.is_praise) {
                mThumbCircle.setOnClickListener(null);
            } else {
                mThumbCircle.setOnClickListener(listener);
            }
            updatePraiseView(entity.dynamicInfo.praise_count, entity.dynamicInfo.is_praise);
        }

        final void updatePraiseView(int count, boolean isPraise) {
            // Example: 1000 shows the max-count string, 0 hides the count, and 42 shows "42".
            if (count > 999) {
                mPraiseTv.setText(itemView.getContext().getString(R.string.thumb_max_num));
                mPraiseTv.setVisibility(View.VISIBLE);
            } else if (count <= 0) {
                mPraiseTv.setText("");
                mPraiseTv.setVisibility(View.GONE);
            } else {
                mPraiseTv.setText(String.valueOf(count));
                mPraiseTv.setVisibility(View.VISIBLE);
            }

            // In the praised state the icon and count lose their click listeners and turn red. The
            // unpraised state sets no listeners here.
            if (isPraise) {
                mPraiseStatusIv.setOnClickListener(null);
                mPraiseTv.setOnClickListener(null);
                mPraiseTv.setTextColor(Color.parseColor("#D01A08"));
                mPraiseStatusIv.setImageResource(R.mipmap.ic_news_detail_thumbed);
                mThumbCircle.setBackgroundResource(R.drawable.new_detail_thumbed_bg);
            } else {
                mPraiseTv.setTextColor(Color.parseColor("#999999"));
                mPraiseStatusIv.setImageResource(R.mipmap.ic_news_detail_unthumb);
                mThumbCircle.setBackgroundResource(R.drawable.new_detail_unthumb_bg);
            }
        }


        @OnClick(R.id.has_news_btn)
        public void goCluePub() {


            if(itemView== null || itemView.getContext() == null){
                return;
            }
            // The break-news submit page opens through the router only after the login check
            // passes. Cancelling does nothing.
            LoginManager.getInstance()
                    .verifyLogin(itemView.getContext(), new CancelableTask() {
                        @Override
                        public void run() {
                            ARouter.getInstance()
                                    .build("/advise/new")
                                    .navigation();
                        }

                        @Override
                        public void cancel() {}
                    });

        }

        /**
         * Posts to the "praise" endpoint with the news id. The undo field carries isPraise, so
         * true asks to withdraw an existing praise.
         */
        public void praise(long newsId, boolean isPraise, HttpResultObserver socialAuthHttpCallback) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("news_id", newsId);
            params.put("undo", isPraise);
            HttpUtil.getInstance().postData("praise", params,
                    PraiseEntity.class, socialAuthHttpCallback);
        }

    }

    private class EmptyCommentHolder extends BaseDetailHolder {

        EmptyCommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(NewsDetailEntity entity, int position) {
            final EmptyMessageView emptyMessageView = (EmptyMessageView) itemView;
            // Keeps whatever height the view already has but forces full width, because
            // EmptyMessageView is created in code without params from inflation.
            if (emptyMessageView.getLayoutParams() != null) {
                emptyMessageView.getLayoutParams().width = RecyclerView.LayoutParams.MATCH_PARENT;
            } else {
                emptyMessageView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
            }
            emptyMessageView.setEmptyHint(itemView.getContext().getString(R.string.empty_comment));
            emptyMessageView.setEmptyImageIcon(R.mipmap.rmt_ic_comment_empty);
            emptyMessageView.setEmptyViewHasRetryBtn(false);
            emptyMessageView.setEmptyViewTitle("");

        }
    }

    class CommentHolder extends BaseDetailHolder {
        @BindView(R.id.avatar)
        ImageView mAvatar;
        @BindView(R.id.nickname)
        TextView mNickname;

        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.time)
        TextView mTime;

        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.thumb_comment)
        TextView thumbComent;
        @BindView(R.id.label_iv)
        ImageView lableIv;
        @BindView(R.id.layout)
        RelativeLayout mLayout;

        CommentHolder(View itemView) {
            super(itemView);
        }

        /**
         * Avatar, nickname and time open the commenter's user center, using the row at the
         * holder's current adapter position.
         */
        @OnClick({R.id.avatar, R.id.nickname, R.id.time})
        public void goUserCenter() {
            Comment comment = entities.get(getAdapterPosition()).comment;
            if (comment != null) {
                FollowActions.openUserCenter(itemView.getContext(), comment.getUser_id(), 0L);
            }
        }

        @Override
        public void bind(final NewsDetailEntity entity, int position) {

            if (entity == null || entity.comment == null) {
                return;
            }
            final Comment comment = entity.comment;
            // The label icon is shown for any label_kind above 0.
            if (comment.getLabel_kind() > 0) {
                lableIv.setVisibility(View.VISIBLE);
            } else {
                lableIv.setVisibility(View.GONE);
            }
            mAvatar.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadNoTransition(context, comment.avatar, mAvatar, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
            mContent.setText(comment.content);
            mContent.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b2));
            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View inputView) {
                    FollowActions.openUserCenter(itemView.getContext(), comment.getUser_id(),0L);
                }
            });
            mNickname.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b3));

            mNickname.setText(comment.nickname);
            mTime.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b4));

            mTime.setText(DateUtils2.formatRelativeTime(comment.happen_time));
            updateThumbIcon(comment.is_praise, context);
            String thumb =  NumberFormatUtils2.formatCount(comment.praise_count);
            // A formatted count of "0" is shown as empty text.
            if(thumb!=null&&thumb.trim().equals("0")){
                thumb="";
            }
            thumbComent.setText(thumb);

            // Delete is offered only on the signed-in user's own comments that are not already
            // deleted.
            if (LoginManager.getInstance().isSameUser(comment.user_id)&&!comment.reply_deleted){
                delete.setVisibility(View.VISIBLE);
            }else {
                delete.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A tap on the row is always recorded. Reply is then blocked for deleted
                    // comments, for users who are not logged in, and for the user's own comments
                    // (with a toast); otherwise a CommentOthersEvent carrying the comment is
                    // posted for the screen to open a reply.
                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("type", 2);
                        map.put("newsId", newsItem.getNews_id());
                        map.put("replyId", comment.reply_id);
                        RecordManager.recordWithOps(  (getWhere()), RecordManager.Action.COMMENT, map);
                    } catch (Exception e) {

                    }
                    if (comment.reply_deleted) {
                        return;
                    }
                    if (!LoginManager.getInstance().checkLoginResult(itemView.getContext())) {
                        return;
                    }
                    if (LoginManager.getInstance().isSameUser(comment.user_id)) {
                        ToastUtils.show(CommentHolder.this.itemView.getContext(), CommentHolder.this.itemView.getContext().getString(R.string.can_not_reply_self));
                        return;
                    }

                    BaseEvent event = new CommentOthersEvent();
                    event.data = comment;
                    EventBus.getDefault().post(event);
                }
            });
            // Two click records are sent before the checks. Deleted comments, local ones not yet
            // on the server, and comments already praised stop here.
            thumbComent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        RecordManager.record(  RecordManager.Where.APP, RecordManager.Action.CLICK_COMMENT_PRAISE);
                    } catch (Exception e) {

                    }
                    HashMap params = new HashMap();
                    params.put("newsId", newsItem != null ? newsItem.getNews_id() : 0L);
                    params.put("commentId", comment != null ? comment.reply_id : 0L);
                    params.put("type", 1);
                    RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.CLICK_COMMENT_PRAISE_IN_NORMAL_NEWS__DETAIL, params);
                    if (comment.reply_deleted) {
                        return;
                    }
                    if (comment.local) {//本地评论，不能点赞
                        return;
                    }
                    if (comment.is_praise) {//重复点赞

                        return;
                    }

                    // The praise is applied locally first: the flag, count and icon change before
                    // the request is sent.
                    comment.is_praise = !comment.is_praise;

                    if (comment.is_praise)
                        comment.praise_count = comment.praise_count + 1;
                    else
                        comment.praise_count = comment.praise_count - 1;
                    if (comment.praise_count > 0)
                        thumbComent.setText(NumberFormatUtils2.formatCount(comment.praise_count));
                    else thumbComent.setText("");
                    updateThumbIcon(comment.is_praise, itemView.getContext());
                    // The second argument is the negated praise flag, which is false after a new
                    // praise.
                    NewsActionHelper.getInstance().praiseReplyAndNotify(comment.reply_id, !comment.is_praise, comment.relate_type);
                    // The animation is cleared first so a repeated tap restarts it.
                    thumbComent.clearAnimation();
                    thumbComent.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_collect));
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        RecordManager.record(  RecordManager.Where.APP, RecordManager.Action.CLICK_DELETE_REPLY);
                    } catch (Exception e) {

                    }
                    // Local comments cannot be deleted. Others need confirmation before the delete
                    // request and the CommentModifyEvent go out.
                    if (comment.local) {
                        return;
                    }
                    final CommonDialog dialog = new CommonDialog(itemView.getContext(), true);
                    dialog.setTitleText(itemView.getContext().getString(R.string.delete_comment));
                    dialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            NewsActionHelper
                                    .getInstance()
                                    .deleteReply(comment.reply_id);
                            EventBus.getDefault().post(new CommentModifyEvent(newsItem.getNews_id(),0, comment,2));
                            Logger.logError("quill","send del comment from news detail fragment");

                        }
                    });
                    // Cancel only hides the confirm button and leaves the dialog handling to
                    // CommonDialog.
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.hideConfirmButton();
                        }
                    });
                    dialog.show();
                }
            });

        }

        /**
         * The thumb drawable sits at the right end of the text, and its color marks praised or
         * not.
         */
        void updateThumbIcon(boolean isPraised, Context context) {
            if (isPraised) {
                thumbComent.setCompoundDrawablesWithIntrinsicBounds
                        (0, 0, R.mipmap.comment_thumbed, 0);
                thumbComent.setTextColor(context.getResources().getColor(R.color.color_main_default));
            } else {
                thumbComent.setCompoundDrawablesWithIntrinsicBounds
                        (0, 0, R.mipmap.comment_thumb, 0);

                thumbComent.setTextColor(Color.parseColor("#333333"));
            }
        }

    }

    class SecondCommentHolder extends CommentHolder {
        /**
         * Binds the same layout id as mLayout in the parent, typed as a ViewGroup so its
         * background can be tinted.
         */
        @BindView(R.id.layout)
        ViewGroup mContainer;

        SecondCommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(NewsDetailEntity entity, int position) {
            if(entity==null||entity.comment==null){
                return;
            }
            // Runs the full comment binding, including all click handlers, then hides the avatar
            // and prefixes the content with "回复@" and the replied user's nickname.
            super.bind(entity, position);
            mAvatar.setVisibility(View.GONE);
            mContent.setText("回复@"
                    + entity.comment.reply_nickname + ":" + entity.comment.content);
            mContainer.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(),
                    R.attr.g8));
        }
    }

    private class MoreCommentHolder extends BaseDetailHolder {

        MoreCommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(NewsDetailEntity entity, int position) {
            TextView tvContent = (TextView) itemView.findViewById(R.id.content);
            tvContent.setTextColor(NightModeUtils.isNightMode(itemView.getContext()) ? itemView.getContext().getResources().getColor(R.color.b2_night) : itemView.getContext().getResources().getColor(R.color.b2_day));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only notifies the listener. The new page arrives later through
                    // addCommentList, which drops the footer when there is nothing more.
                    listener.onMoreRequested();

                }
            });
        }
    }


    private class TitleHolder extends BaseDetailHolder {
        /**
         * 1 for the related-news header and 2 for the comment header. bind applies alignment 13 to
         * both.
         */
        private int align;

        TitleHolder(View itemView, int align) {
            super(itemView);
            this.align = align;
        }

        /**
         * Fills the title text and sets a dark fixed color, 16sp size and a logo from the entity's
         * icon_res_id, which must be a valid drawable id.
         */
        @Override
        public void bind(NewsDetailEntity entity, int position) {

            ((TitleTextView) itemView).setTitle(entity.title);
            ((TitleTextView) itemView).setTextAlign(13);
            ((TitleTextView) itemView).setTextColor(Color.parseColor("#191919"));
            ((TitleTextView) itemView).setTextSizeSp(16);
            ((TitleTextView) itemView).setLogo(itemView.getContext().getResources().getDrawable(entity.icon_res_id));
        }
    }

    class ContentDetailHolder extends BaseDetailHolder {
        @BindView(R.id.webview)
        CoverWebView mContent;

        /**
         * Resized image URLs from the last bind. The image click listener and openImageGallery
         * share them.
         */
        String[] imageUrls;

        ContentDetailHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bind(final NewsDetailEntity entity, int position) {
            if (entity == null) {
                return;
            }
            mContent.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.g3));
            // Handles full-screen video from the WebView by moving the video view into the
            // adapter's container.
            mContent.setWebChromeClient(new WebChromeClient() {

                private View customView;
                private CustomViewCallback customViewCallback;

                // 播放网络视频时全屏会被调用的方法
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    super.onShowCustomView(view, callback);
                    // 如果一个视图已经存在，那么立刻终止
                    if (customView != null) {
                        // Only one custom view is kept. A second request while one is shown is
                        // closed at once through its callback.
                        callback.onCustomViewHidden();
                        return;
                    }

                    customView = view;
                    container.addView(customView);
                    customViewCallback = callback;

                    // Full screen and sensor landscape are applied only when the top activity is a
                    // NewsDetailActivity.
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (activity instanceof NewsDetailActivity) {
                        ((NewsDetailActivity)activity).setFullscreen(true);
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    }
                }

                @Override
                public void onHideCustomView() {
                    if (customView == null) {
                        return;
                    }

                    // Undoes onShowCustomView in reverse: removes the view, tells the WebView it
                    // is hidden, clears the field and returns the top detail activity to portrait.
                    customView.setVisibility(View.GONE);
                    container.removeView(customView);
                    customViewCallback.onCustomViewHidden();
                    customView = null;

                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (activity instanceof NewsDetailActivity) {
                        ((NewsDetailActivity)activity).setFullscreen(false);
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    super.onHideCustomView();
                }
            });
            // Flag 10 loads a web page (the external URL, or the base URL plus
            // files/pages/news.html) with DOM storage and databases on, and skips the image and
            // text-size setup below.
            if (entity.flag == 10) {
                mContent.setWebViewClient(new WebViewClient());
                mContent.getSettings().setDomStorageEnabled(true);
                mContent.getSettings().setDatabaseEnabled(true);
                mContent.loadUrl(TextUtils.isEmpty(entity.external_url) ? HttpUtil.getInstance().getBaseUrl() + "files/pages/news.html" : entity.external_url);
            } else {
                // An empty body is replaced on the entity itself with the text "无效正文内容".
                if (TextUtils.isEmpty(entity.content)) {
                    entity.content = "无效正文内容";
                }
                // The html_style theme attribute holds the HTML prefix. The body and the closing
                // div/body tags are appended to it, so the prefix must open that div.
                TypedValue typedValue = new TypedValue();
                itemView.getContext().getTheme().resolveAttribute(R.attr.html_style,typedValue,true);
                StringBuffer sb = new StringBuffer(typedValue.coerceToString());
                sb.append(entity.content);
                sb.append("</div></body>");

                mContent.loadDataWithBaseURL("", sb.toString(), "text/html", "utf-8", null);

                // imgs_url is split on ';' and each URL is resized before the WebView gets the
                // paths for its image taps.
                if (!TextUtils.isEmpty(entity.imgs_url)) {
                    imageUrls = entity.imgs_url.split(";");

                    if (imageUrls.length > 0) {
                        for (int i = 0; i < imageUrls.length; i++) {
                            imageUrls[i] = ImageUrlUtils.resizeImageUrl(imageUrls[i], 3);
                        }
                    }
                    mContent.setLocalImagePaths(imageUrls);
                }
                mContent.setListener(new CoverWebView.ImageItemListener() {
                    @Override
                    public void onClick(int index) {
                        // Taps are ignored when there are no image URLs or the index is past the
                        // end.
                        if (imageUrls != null && index < imageUrls.length) {


                            openImageGallery(itemView.getContext(), index);
                        }
                    }
                });
                // Text-size setting 1 maps to smaller and 3 to larger; anything else gives normal.
                switch (TextSizeUtil.getTextSize(itemView.getContext())) {
                    case 1:
                        mContent.setTextSize(WebSettings.TextSize.SMALLER);
                        break;
                    case 3:
                        mContent.setTextSize(WebSettings.TextSize.LARGER);
                        break;
                    default:
                        mContent.setTextSize(WebSettings.TextSize.NORMAL);
                        break;
                }
            }


        }

        /**
         * Hands the whole URL array and the start index to the gallery as DATA and POS.
         */
        void openImageGallery(Context context, int startIndex) {
            Intent intent = new Intent(context, ImageGalleryActivity.class);
            intent.putExtra("DATA", imageUrls);
            intent.putExtra("POS", startIndex);
            context.startActivity(intent);
        }

    }

    protected class QMTitleHolder extends BaseDetailHolder {
        @BindView(R.id.banner)
        ImageView mBannerImage;
        @BindView(R.id.abstract_layout)
        ViewStub mAbstractContainer;
        @BindView(R.id.news_title)
        TextView mNewsTitleTV;
        @BindView(R.id.author_time)
        TextView mAuthotTimeTv;


        QMTitleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(NewsDetailEntity entity, int position) {
            ImageLoader.getInstance().loadSized(context, entity.img_top, mBannerImage, R.mipmap.rmt_no_logo_default_image_2_1, R.mipmap.rmt_no_logo_default_image_2_1);
            mNewsTitleTV.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b1));
            mNewsTitleTV.setText(entity.news_title);
            mAuthotTimeTv.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b4));
            mAuthotTimeTv.setText("/ " + entity.author + " /    " + DateUtils2.formatChineseDateTime(entity.happen_time));
            // The brief stub is inflated only when there is a brief, and only the first time.
            if (!TextUtils.isEmpty(entity.brief)) {
                // An inflated ViewStub is removed from its parent, so a null parent means this
                // happened on an earlier bind and the brief is looked up in itemView.
                View briefRoot = mAbstractContainer.getParent() != null ? mAbstractContainer.inflate() : itemView;
                TextView briefTextView = (TextView) briefRoot.findViewById(R.id.brief);
                briefTextView.setText(entity.brief);
                briefTextView.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b3));
            }
        }

    }
    /**
     * Shared by recommend items (1005) and series items (1017), whose two layouts use the same
     * view ids.
     */
    class RelativeNewsHolder extends BaseDetailHolder {
        @BindView(R.id.iv_tag)
        TagImageView tagIv;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.imageView_crop)
        ImageViewCrop imageViewCrop;
        @BindView(R.id.rl)
        NewsInfoAtBottom boxInfo;
        @BindView(R.id.play_iv)
        ImageView videoTag;
        @BindView(R.id.textView_title)
        TextView textViewTitle;
        @BindView(R.id.view_effect)
        View viewEffect;

        RelativeNewsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(NewsDetailEntity entity, int position) {
            final NewsListItemEntity relatedNews = entity.relatedNews;
            textViewTitle.setText(relatedNews.getNews_title());
            tagIv.setTagType(relatedNews.getLabel());
            boxInfo.setInRelative(true);
            boxInfo.bindWithDelete(relatedNews, false);

            // Read items get the b4 color and unread ones b1.
            if (relatedNews.isRead() == 1) {
                textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
            } else {
                textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b1));
            }
            boxInfo.clearContent();
            viewEffect.setBackgroundResource(NightModeUtils.isNightMode(context) ? R.drawable.item_one_image_night_bg : R.drawable.item_one_image_bg);
            if(TextUtils.isEmpty(relatedNews.getImg_url())){
                imageView.setImageResource(R.mipmap.rmt_no_logo_default_image_4_3);
            }else {
                ImageLoader.getInstance().loadBlurredSized(context, relatedNews.getImg_url(), imageView, R.mipmap.rmt_no_logo_default_image_4_3, R.mipmap.rmt_no_logo_default_image_4_3);
            }
            // Flag 4 shows the play overlay on the thumbnail.
            if (relatedNews.getFlag() == 4) {
                videoTag.setVisibility(View.VISIBLE);
            } else {
                videoTag.setVisibility(View.GONE);
            }
            // A tap opens the item through openEventDetail with the relative-news route and a
            // DetailFromWhereEntity of 6.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsActionHelper.openEventDetail(RelativeNewsHolder.this.itemView.getContext(), relatedNews,
                            RecordManager.NewsDetailRoute.NEWS_RELATIVE,new DetailFromWhereEntity(6));
                }
            });
        }
    }
    class NewsChannelHolder extends BaseDetailHolder {

        @BindView(R.id.txt_channel)
        TextView mChannelView;
        @BindView(R.id.line_top)
        View lineTop;
        @BindView(R.id.line_bottom)
        View lineBottom;
        private View rootView;
        /**
         * Built from the entity's owner fields in bind. goChannel uses it and returns early when
         * nothing has been bound.
         */
        private NewsListItemEntity channelInfo;

        NewsChannelHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

        private void bindChannelText() {
            if (TextUtils.isEmpty(channelInfo.getChannel_name())) {
                return;
            }
            // Formats the column sentence with the channel name and highlights the name inside it.
            // An empty name leaves the previous text unchanged.
            mChannelView.setText(buildChannelSpan(rootView.getContext(), rootView.getContext().getString(R.string.txt_news_detail_channel, channelInfo.getChannel_name()), channelInfo.getChannel_id(), channelInfo.getChannel_name()));

        }

        private SpannableString buildChannelSpan(Context context, String text, long channelId, String channel_name) {
            SpannableString ss = new SpannableString(text);
            if (TextUtils.isEmpty(channel_name)) {
                return ss;
            }
            String str = ss.toString();
            // Only the first occurrence of the name gets the span.
            int start = str.indexOf(channel_name);
            ChannelClickSpan span = new ChannelClickSpan(context, channelId);
            ss.setSpan(span, start, start + channel_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }

        /**
         * Taps are handled on the whole text view. A record with the channel and news ids is sent,
         * then the sub-channel screen opens for that channel.
         */
        @OnClick(R.id.txt_channel)
        public void goChannel() {
            if (channelInfo == null) {
                return;
            }
            HashMap<String, Object> channelRecord = new HashMap<>();
            channelRecord.put("channelId", channelInfo.getChannel_id());
            channelRecord.put("newsId", channelInfo.getNews_id());
            RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                    RecordManager.Action.CLICK_CHANNEL_TAG_IN_NEWSDETAIL, channelRecord);
            ChannelEntity entity = new ChannelEntity(channelInfo.getChannel_id(),
                    channelInfo.getChannel_name(), channelInfo.getChannel_type());
            Intent intent = new Intent(context, SubChannelActivity.class);
            intent.putExtra("bundle_channel_entity", entity);
            context.startActivity(intent);

        }

        @Override
        public void bind(NewsDetailEntity entity, int position) {
            // Rows whose entity has no owner are skipped and keep their previous content.
            if (entity == null || entity.owner == null) {
                return;
            }
            channelInfo = new NewsListItemEntity();
            channelInfo.setNews_id(entity.news_id);
            channelInfo.setChannel_id(entity.owner.channelId);
            channelInfo.setChannel_name(entity.owner.channelName);
            channelInfo.setChannel_type(entity.owner.channelType);
            lineTop.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(rootView.getContext(), R.attr.g2));
            lineBottom.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(rootView.getContext(), R.attr.g2));
            mChannelView.setTextColor(ThemeAttrUtils.resolveThemeColor(rootView.getContext(), R.attr.b3));
            bindChannelText();
        }

        /**
         * Only styles the channel name with the r2 theme color and no underline. Its click body is
         * empty, so taps go to goChannel.
         */
        private class ChannelClickSpan extends ClickableSpan {
            private Context context;

            public ChannelClickSpan(Context context, long channelId) {
                this.context = context;
            }

            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.r2));
                ds.setUnderlineText(false);
            }


        }
    }

    protected class DetailReporterInfoListHolder extends BaseDetailHolder {

        @BindView(R.id.ll_container)
        LinearLayout llContainer;


        /**
         * Reporters from the last bind, used by bindReporterAt to rebind a single child.
         */
        private List<ReporterEntity> reporters;

        DetailReporterInfoListHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(NewsDetailEntity entity, int position) {

            // Child views are rebuilt on each bind, one per reporter in list order, so child index
            // i shows reporter i.
            llContainer.removeAllViews();

            reporters = entity.dynamicInfo.reporters;
            for (ReporterEntity reporter : reporters) {
                NewsDetailReporterView view = new NewsDetailReporterView(context);
                view.bind(reporter);
                llContainer.addView(view);
            }
        }

        /**
         * Rebinds child view i with reporter i. It returns false for -1, before views are bound,
         * or when any step throws, for example an index outside the children or the list.
         */
        public boolean bindReporterAt(int position){

            if(llContainer==null||position==-1){
                return false;
            }
            try{
                NewsDetailReporterView view = (NewsDetailReporterView) llContainer.getChildAt(position);

                view.bind(reporters.get(position));

                return true;
            }catch (Exception e){
                return false;
            }
        }
    }


    /************************************************ holders end ****************************************/
}
