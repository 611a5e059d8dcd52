package cn.pelnevik.www.covermedia.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.RecordItemEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Collects user-behaviour records into the local database and uploads them in batches. All methods
 * are static and share the Gson instance and the upload flag below.
 */
public class RecordManager {
    /**
     * Created by toJsonOps on first use; it stays null until a record with options is made.
     */
    private static Gson gson;
    /**
     * True while no upload request is outstanding. It starts true so that the first sync can send.
     */
    private static AtomicBoolean canUpload = new AtomicBoolean(true);

    /**
     * 记录用户行为
     *
     * @param where  日志从哪里发起
     * @param action 触发的动作
     */
    public static void record(Where where, Action action) {
        // Same as recordWithOps with no options; the stored options string is empty.
        recordWithOps(where, action, null);
    }

    /**
     * 记录用户行为
     *
     * @param where  日志从哪里发起
     * @param action action:用户触发的动作
     * @param ops    用户的选项
     */
    public static void recordWithOps(final Where where, final Action action, final HashMap ops) {
        try {
            // A null action, or one built with silent set to true, is dropped before anything is
            // scheduled. Marking an Action silent therefore stops it from being stored at all.
            if (action == null || action.silent) return;
            // A null where is stored as APP, code 0. For example, whereOf(7) returns null, and a
            // record made with that result is saved under code 0.
            final Where finalWhere = where == null ? Where.APP : where;

            // The JSON conversion and the database write run on the thread pool. The surrounding
            // try only catches failures while scheduling, not ones thrown later inside run().
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The code fields are stored, not enum ordinals. Moving a constant within
                    // Where or Action leaves saved values unchanged, while changing a code number
                    // changes what is saved.
                    DbManager.getInstance().saveRecord(finalWhere.code, action.code, toJsonOps(ops));
                    Logger.logInfo("RecordManager", "where:"
                            + (finalWhere == null ? null : finalWhere.code) + " action:" + (action == null ? null : action.code) + " ops:" + (ops != null ? ops.toString() : null));
                }
            });
        } catch (Exception e) {
            // This is only reached if scheduling throws. The record is then not saved, and the
            // caller is not told.
            Logger.logError("记录埋点失败!");
        }
    }

    /**
     * 删除已上传的埋点记录
     *
     * @param t 最后一条已上传记录的时间戳
     */
    private static void deleteRecord(long t) {
        // Called on the thread pool after a successful upload, with the timestamp of the last
        // record in the sent batch.
        DbManager.getInstance().deleteRecords(t);
    }

    /**
     * 载入待上传的埋点记录
     *
     * @return
     */
    private static List<RecordItemEntity> loadRecords() {
        // Called on a pool thread from syncRecords, never on the main thread.
        return DbManager.getInstance().getRecords();
    }

    /**
     * 获取当前tab页的渠道
     *
     * @return
     */
    public static int getSourceCode() {
        int channelId = ChannelSession.getInstance().getChannelId();
        switch (channelId) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 4;
        }
        // Reached for any channel id other than 1, 2 or 3.
        return 0;
    }

    /**
     * Returns an empty string for null ops, so records without options store "" rather than the
     * JSON text null.
     */
    private static String toJsonOps(HashMap ops) {
        String json = "";
        if (ops != null) {
            // The Gson instance is built on the first record that has options and is reused for
            // every later one.
            if (gson == null) {
                gson = new GsonBuilder().disableHtmlEscaping().create();
            }
            json = gson.toJson(ops);
        }
        return json;
    }

    /**
     * Applies the same mapping as whereOf to the current channel id. Ids outside 0 to 3 give null,
     * which recordWithOps then stores as APP.
     */
    public static Where getCurrentWhere() {
        int channelId = ChannelSession.getInstance().getChannelId();
        switch (channelId) {
            case 0:
                return Where.PAGE_HOME;
            case 1:
                return Where.PAGE_CHANNEL;
            case 2:
                return Where.PAGE_LIVE_BROADCAST;
            case 3:
                return Where.PAGE_AUDIO;
        }
        return null;
    }

    /**
     * Maps 0 to home, 1 to channel, 2 to live broadcast and 3 to audio. Any other id, including a
     * negative one, gives null, so callers that pass the result to record() get APP.
     */
    public static Where whereOf(int id) {
        switch (id) {
            case 0:
                return Where.PAGE_HOME;
            case 1:
                return Where.PAGE_CHANNEL;
            case 2:
                return Where.PAGE_LIVE_BROADCAST;
            case 3:
                return Where.PAGE_AUDIO;
        }
        return null;
    }

    /**
     * Options are stored as enum ordinals. For example, Platform.QQ with ShareType.VIDEO gives
     * platform 2 and type 8. A null p or s throws here, before anything is scheduled.
     */
    public static void recordShare(Where w, Platform p, ShareType s) {
        HashMap ops = new HashMap();
        ops.put("platform", p.ordinal());
        ops.put("type", s.ordinal());
        RecordManager.recordWithOps(w, Action.SHARE, ops);
    }

    /**
     * 上传埋点记录
     *
     * @param records 埋点记录
     * @param t       保存记录的时间戳,用来删除这些记录
     */
    private static void uploadRecords(Context context, final List<RecordItemEntity> records, final long t) {
        // Only one batch is uploaded at a time. A call that finds the flag false drops its list,
        // and nothing here deletes those records, so they remain for a later sync.
        if (!canUpload.get()) return;

        HashMap params = new HashMap();
        params.put("list", records);

        // The flag is cleared before the request is sent, so a sync that starts while this request
        // is in flight returns at the check above. Both callbacks set it back to true; without
        // that reset, no later batch would ever be sent.
        canUpload.set(false);

        HttpUtil.getInstance()
                .postData("track", params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // On failure nothing is deleted, so the same stored records are still
                        // there for the next sync.
                        canUpload.set(true);
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<Object> entity) {
                        try {
                            //删除已上传的记录
                            ThreadPoolManager.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // t is the timestamp of the last record in the batch this
                                    // request sent, read in syncRecords. The delete runs on the
                                    // thread pool rather than inside the callback.
                                    deleteRecord(t);
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            // This runs even when handing the delete to the pool throws, so a
                            // failure there cannot leave the flag false and block every later
                            // upload.
                            canUpload.set(true);
                        }
                    }
                });
    }

    /**
     * Entry point for sending stored records. It returns at once, and when no records are stored
     * nothing is posted to the main thread.
     */
    public static void syncRecords(final Context context) {
        try {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Records are read on a pool thread, and the upload is started on the main
                    // looper. So canUpload is checked and cleared on the main thread.
                    final List<RecordItemEntity> records = loadRecords();

                    if (!EmptyUtils.isListEmpty(records)) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Reading the last element needs the list to hold at least one
                                // record. The emptiness check above guarantees that before this
                                // task is posted.
                                uploadRecords(context, records, records.get(records.size() - 1).getT());
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            // Only catches failures while scheduling; errors during loading or during the upload
            // are not caught here.
            e.printStackTrace();
        }

    }


    /**
     * The page or place a record comes from. The number in parentheses is what is stored and
     * uploaded, not the ordinal, so each constant needs its own code.
     */
    public enum Where {
        APP(0),
        BASIC(1),           // 资讯流
        NEWS_FLASH(2),      // 速览
        NEWS_SPECIAL(3),    // 专题
        MINE(4),            // 我的
        TAB_COVER(5),       // 订阅tab
        TAB_DISCOVER(6),    // 发现tab
        TAB_MINE(7),        // 我的tab
        NEWS_DETAIL(8),     // 资讯详情
        COMMENT(9),         // 评论
        NEWS_TOPIC(10),     // 专题tab
        BANNER(11),         // 首页广告banner
        NEWS_DISCOVER(12),  // 发现tab的专题
        SEARCH(13),         // 搜索列表
        SEARCH_RESULT(14),  // 搜索结果
        NEWS_FAVOURITE(15), // 首页tag - 我的收藏
        NEWS_HISTORY(16),   // 首页tag - 历史记录
        FEEDBACK(17),       // 我的tab - 意见反馈
        SET(18),            // 我的tab - 系统设置
        ABOUT(19),          // 我的tab - 关于
        PROFILE(20),        // 我的tab - 个人资料
        LOGIN(21),          // 我的tab - 登录页
        REGISTER(22),       // 我的tab - 注册页
        SPLASH(23),         // 闪屏页
        AD(24),             // 闪屏页前的广告
        CHANNEL_SET(25),    // 频道设置
        VIDEO_FULL(26),     // 视频全屏
        DRAWER(27),
        DAILY_NEWS(28),
        NEWS_MAIN(29),  //新闻焦点
        NEWS_SUBJECT(30), //资讯专题
        SUB_CHANNEL(31), //二级分类页
        TOPIC_CENTER(32),   //话题广场
        LABEL_PAGE(33),  //子栏目tab
        PUSH_SET(34), //消息推送开关设置
        DAILY_NEWS_CUSTOM(35), //每日早报定制
        MY_SUBSCRIPTION_PAGE(36), //我的订阅页
        TOPIC_PAGE_IN_MY_SUBSCRIPTION(37), //我的订阅页面 -> 订阅话题页
        COVER_PAGE_IN_MY_SUBSCRIPTION(38), //我的订阅页面 -> 订阅封面页
        COVER_PAGE(39), //订阅频道
        WIKI_PAGE(40), //发现页延伸列表
        COVER_CHANNEL(41), //封面栏目tab
        COVER_GROUP_PAGE(42), //封面组页面
        COMMENT_PAGE_IN_MY_MESSAGE(43),  //评论页面
        PRAISE_PAGE_IN_MY_MESSAGE(44), //赞页面
        NOTIFICATION_PAGE_IN_MY_MESSAGE(45), //通知页面
        MY_MESSAGE(46), //我的消息
        ACTIVITY_CENTER(47), //活动中心
        PAGE_MAIN(48),//主页

        PAGE_LIVE(49),
        PAGE_COVER(50),//订阅页
        PAGE_MINE(51),//我的
        PAGE_HOME(52),//首页
        PAGE_LIVE_BROADCAST(53),//直播
        PAGE_VIDIO(54),//视频
        PAGE_AUDIO(55),//音频
        PAGE_MINE_SETTING(56),//设置页
        PAGE_CHANNEL(57),//频道页
        PAGE_30S(58),//30s速览
        ;

        /**
         * Stored as the record's where value; it is read only inside this class.
         */
        private int code;

        Where(int code) {
            this.code = code;
        }

    }

    /**
     * The action a record describes. The code is what is stored, and the numbers are not tied to
     * position; for example, 355 is followed by 357. A second argument of true marks the action
     * silent.
     */
    public enum Action {
        NONE(0),
        AD(1),
        ENTER(2),
        EXIT(3),
        CLICK_SUBSCRIBE(4, true), //热点、推荐
        REFRESH(5, true),  //热点、推荐
        MORE(6, true),  //热点
        VIDEO_PLAY(7),  //热点
        VIDEO_FULL(8, true),  //热点
        SCROLL_BOTTOM(9),  //热点、推荐
        FAVOURITE(10, true),  //热点、推荐
        CLICK_SEARCH(11, true),  //热点、推荐
        CLICK_COMMENT(12, true),  //热点、推荐
        SHARE(13, true),  //热点、推荐
        CLICK_NEWS_RELATIVE(14),  //热点、推荐
        CLICK_NEWS(15),  //热点、推荐,from:0表示热点，from表示推荐
        SCROLL(16, true),  //热点、推荐,from:0表示热点，from表示推荐
        SEARCH(17, true),  //热点、推荐,from:0表示热点，from表示推荐
        SET_TEXT_SIZE(18),  //热点、推荐
        VERSION_CHECK(19),  //热点、推荐
        CLEAR_CACHE(20),
        SET_PUSH(21),  //热点、推荐
        SET_NIGHT(22, true),  //热点、推荐
        MODIFY_AVATAR(23),  //热点、推荐
        MODIFY_NICKNAME(24),  //热点、推荐
        MODIFY_GENDER(25),  //热点、推荐
        BIND_PHONE(26),  //热点、推荐
        MODIFY_PASSWORD(27),  //热点、推荐
        REGISTER(28),  //热点、推荐
        PASSWORD_FORGET(29),  //热点、推荐
        CODE(30),  //热点、推荐
        AGREEMENT(31),  //热点、推荐
        PASSWORD_SHOW(32),  //热点、推荐,open:1显示，0隐藏
        LOGIN_THIRD(33),  //热点、推荐
        LOG_OUT(34),  //热点、推荐
        MODIFY_AGE(35),  //热点、推荐 BIRTHDAY格式毫秒
        PRAISE(36, true),  //热点、推荐 praised 0表示取消点赞、1表示点赞
        CLICK_EDIT(37, true),  //订阅, 点击编辑按钮
        CLICK_ADD_ITEM(38, true),  //订阅, 点击添加item
        CLICK_DELETE_ITEM(39, true),  //订阅, 点击删除item
        DRAG_ITEM(40, true),  //订阅, 拖动item
        ENTER_BACKGROUND(41),  //进入后台
        CLICK_SEE_MORE(42, true),  //订阅, 点击查看更多
        CLICK_SHARE_SUBJECT(43),  //订阅, 分享话题
        CLICK_DELETE_NEWS(44, true),  //热点, 删除新闻
        SWIPE_RIGHT_TO_EXIT(45, true),   //滑动退出
        CLICK_CHANNEL_SUBSCRIBE(46, true),  //订阅, 已订阅按钮
        CLICK_ATTENTION(47, true),
        CLICK_CUSTOM_COVER(48, true),   //点击定制封面按钮
        CLICK_CUSTOM_BEGIN(49, true),    //点击定制封面开始按钮
        CLICK_CUSTOM_COMPLETE(50, true),//点击定制封面完成按钮
        READ_TIME(51),   //阅读时长
        CLICK_CHANGE(52, true), //推荐频道,点击换一换
        CLICK_GUESS_FAVOURITE_LABEL(53, true),
        CLICK_GUESS_FAVOURITE_ITEM(54, true),
        CLICK_GUESS_FAVOURITE_SUBSCRIBE_BUTTON(55, true),
        CLICK_MY_SUBSCRIPTION_LABEL(56, true),
        CLICK_MY_SUBSCRIPTION_ITEM(57, true),
        CLICK_MY_SUBSCRIPTION_SUBJECT_NAME(58, true),
        CLICK_AD_IN_FLASH(59), //点击侧滑栏广告
        CLICK_COVER_IN_SEARCH(60), //搜索页 点击封面Item
        SUBSCRIBE_COVER(61, true),  //订阅封面的日志
        CLICK_SUBSCRIBE_MORE(62, true),  //点击订阅更多
        CLICK_COVER_GROUP(63, true),  //封面切换组的日志
        NEWS_DETAIL_ROUTE(64), //资讯详情来源路径
        CLICK_COMMENT_REPLY(65, true), //资讯详情评论评论
        CLICK_DELETE_REPLY(66, true), //资讯详情评论删除
        CLICK_EMOTION_SWITCH(67), //在评论页面点击表情按钮
        CLICK_COMMENT_PRAISE(68, true), //在资讯详情页点击评论的点赞数
        CLICK_EMOTION(69), //在评论页面点击一个表情
        CLICK_REPLY_IN_MY_MESSAGE(70), //点击通知页列表项 **1
        CLICK_REPLY_REGION(71), //点击通知页列表项评论区域 **2
        CLICK_GO_TO_NEWS_DETAIL_REGION(72), //点击通知页列表项相关资讯区域 **3
        CLICK_GO_TO_URL_REGION(73), //点击通知页列表项URL链接区域 **4
        PAGE_SWITCH_IN_MY_MESSAGE(74, true), //点击 评论, 点赞, 通知
        CLICK_CHANNEL_IN_CHANNEL_SET_VIEW(75), //点击频道设置界面的频道 **1
        IOS_VIDEO_FULLSCREEN(76), //iOS视频全屏播放
        IOS_VIDEO_CLOSE(77),   //iOS播放器关闭按钮
        PICTURE_IN_PICTURE_SCROLL(78, true),  //热点、推荐，画中画滚动
        TOPIC_ROUTE(79, true),  //话题来源路径
        COVER_ROUTE(80, true), //封面来源路径
        ENTER_APP_ROUTE(81),//进入app 路径
        ENTER_DAILY_NEWS_ROUTE(82),//进入早报 路径

        PAGE_ENTER(83,true),//页面进入
        PAGE_EXIT(84,true),//页面退出

        FAVOR_NEWS(85),//收藏资讯
        COMMENT(86,true),//评论
        SET_MODIFY(87,true),//修改设置页面
        REFRESH_NEWS(88),//下拉刷新资讯列表
        DELETE_NEWS(89,true),//删除资讯
        SUBSCRIBE(90,true),//提交订阅
        SEARCH_NEW(91,true),//搜索
        SCROLL_NEW(92),//滚动
        CHANNEL_SWITCH(93),//频道切换
        TIME_USE(94),//使用时长
        CLICK_EVENT(95),//点击列表事件
        ROUTE_OF_TOPIC_LIST(96,true),//话题列表进入子页面
        ROUTE_OF_COVER_LIST(97,true),//封面列表进入子页面
        ROBOT(98),//点击专题上方的内容
        ROUTE_OF_TASK(99),//任务 //点击任务列表进入子页面 099
        ROUTE_OF_EVENT(100,true),//事件  //点击对应事件列表进入子页面 100


        LIVE_TYPE_SWITCH(101),//直播类型切换
        LIVE_BANNER_CLICK(102),//直播Banner点击
        VIDEO_TYPE_SWITCH(103),//视频切换
        VIDEO_QUICK_MODE(104,true),//视频速览模式

        SLIDE_ITEM_CLICK(105),//用户点击封面页左右滑动切换
        COLUMN_AD_CLICK(106),//用户点击栏目广告
        BOTTOM_AD_CLICK(107),//底部广告点击

        PLAY_VIDIO(108),//视频播放现象
        DRAG_VIDIO_SEEKBAR(109,true),//视频拖动进度条现象
        LIKE_VIDIO_CLICK(110,true),//视频点赞现象
        COMMENT_VIDIO_CLICK(111,true),//视频评论现象
        SHARE_VIDIO_CLICK(112),//视频分享现象


        AUDIO_VIEW(113),     //音频内页视图被展示

        COLUMN_PLAY_ALL_CICK(114),//音频栏目被点击
        COLUMN_SORT_ORDER_CLICK(115),//音频栏目排序按钮被点击


        PLAY_AUDIO(116),//音频首页+二级页点击播放现象
        DETAIL_DRAG_AUDIO_SEEKBAR(117),//音频首页+二级页，音频进度条拖动现象

        DETAIL_COUNT_DOWN_CLICK(118),        //音频内页定时视图被点击
        DETAIL_COUNT_DOWN_ITEM_CLICK(119),    //音频内页定时项被点击

        DETAIL_AUDIO_LIST_ITEM_CLICK(120),    //音频内页列表项被点击

        MINE_SETTING_SLIDE_CLICK(121),        //我的资料页音频开关被点
        DETAIL_AUDIO_LIST_CLICK(122),        //音频内页用户点击列表按钮被点击

        DETAIL_COLLECT(123,true),             //音频内页点击收藏次数
        DETAIL_COLLECT_CANCEL(124,true),      //音频内页点击取消收藏次数
        DETAIL_COMMENT_SUCCESS(125,true),         //音频内页评论成功次数
        DEATIL_COMMENT_DIANZAN(126,true),     //音频内页评论点赞

        LOCAL_ENTER(127),//点击进入[本地推荐].
        LOCAL_CHANNEL_SWITCH_CITY(128), //本地频道，切换城市
        LOCAL_CHANNEL_SUB_COLUMN(129), //本地频道，切换当前栏目
        SUBSCIBE_MORE_CITY(130),//点击更多城市.

        SHARE_DINGDING(131), //分享钉钉

        SHARE_SCREEN_SHOT(132), //截图分享

        SHARE_COPY_LINK(133), //复制链接

        SCREEN_SHOT_SHARE_BUTTON(134), //截屏分享点击

        SCREEN_SHOT_SHARE_CHANNEL(135),   //截屏分享渠道

        SCORE_MALL(136), //积分商城
        SCORE_EXCHANGE(137), //积分兑换
        SCORE_TASK(138), //用户积分任务详情

        //stage: 指点击的是n-1阶段展示出来的内容，n代表阶段[0,1,2,3,4,5,6,7]
        AVATAR_CLICK_IN_DYNAMIC_LIST(139), //stage:3 用户动态列表页,删除话题编辑模式下，点击头像
        USER_FOLLOW_IN_DYNAMIC_LIST(140), //stage:4 用户动态列表页,删除话题编辑模式下，对用户 关注/取消关注
        TOPIC_LINK_CLICK_IN_DYNAMIC_LIST(141), //stage:4 用户动态列表页,删除话题编辑模式下，点击话题链接
        PRAISE_IN_DYNAMIC_LIST(142), //stage:3&4 对动态头像下方"点赞"做了点赞action
        SHARE_IN_DYNAMIC_LIST(143), //stage:3&4 对动态头像下方"分享"做了分享action
        DYNAMIC_DETAIL_IN_DYNAMIC_LIST(144), //stage:3&4 对动态文本区域做了点击action
        AVATAR_CLICK_IN_DYNAMIC_DETAIL_IN_DYNAMIC_LIST(145), //stage:5 动态详情页,点击头像
        FOLLOW_RESULT_IN_DYNAMIC_DETAIL_IN_DYNAMIC_LIST(146), //stage:5 动态详情页,关注/取消关注
        TOPIC_LINK_CLICK_IN_DYNAMIC_DETAIL_IN_DYNAMIC_LIST(147), //stage:6 点击发布动态时插入的话题
        COMMENT_CLICK_IN_DYNAMIC_DETAIL_IN_DYNAMIC_LIST(148), //stage:5 动态详情页,发表评论
        COMMENT_DELETE_IN_DYNAMIC_DETAIL_IN_DYNAMIC_LIST(149), //stage:6 动态详情页,删除评论
        PRAISE_CLICK_IN_DYNAMIC_DETAIL_IN_DYNAMIC_LIST(150), //stage:6 动态详情页发表点赞action
        SHARE_CLICK_IN_DYNAMIC_DETAIL_IN_DYNAMIC_LIST(151), //stage:6 动态详情页分享按钮发表分享action
        TOPIC_FOLLOW_IN_BANNER_IN_DYNAMIC_LIST(152), // 用户关注/取消轮播关注话题
        MORE_TOPIC_CLICK_IN_DYNAMIC_LIST(153), // 广场点击"更多话题"
        TOPIC_DELETE_IN_DYNAMIC_LIST(154), //动态列表，点击移除话题
        FOLLOW_BUTTON_CLICK_IN_TOPIC_DETAIL_IN_DYNAMIC_LIST(155), //话题详情 关注
        VOTE_BUTTON_CLICK_IN_TOPIC_DETAIL_IN_DYNAMIC_LIST(156),  //话题详情 投票
        RECOMMEND_TAB_CLICK_IN_TOPIC_DETAIL_IN_DYNAMIC_LIST(157),  //话题详情 热门
        NEWEST_TAB_CLICK_IN_TOPIC_DETAIL_IN_DYNAMIC_LIST(158), //话题详情 最新
        PUBLISH_DYNAMIC_BUTTON_CLICK_IN_TOPIC_DETAIL_IN_DYNAMIC_LIST(159), //话题详情 动态发布
        PUBLISH_DYNAMIC_SUCCESS_IN_DYNAMIC_PUBLISH(160), //动态发布 "文本 + 图像/视频" 发布成功
        IMAGE_CLICK_IN_DYNAMIC_PUBLISH(161), //动态发布 点击图像
        HOT_TOPIC_CLICK_IN_SEARCH(162), //"热门话题"action
        MORE_TOPIC_CLICK_IN_SEARCH(163), //"更多话题"action
        TOPIC_CLICK_IN_SEARCH_RESULT(164), //话题搜索底部的话题内容被点击
        PUBLISH_CLICK_IN_MINE(165),
        ATTENTION_CLICK_IN_MINE(166),
        FAN_CLICK_IN_MINE(167),
        PRAISE_CLICK_IN_MINE(168),
        DYNAMIC_TAB_CLICK_IN_PUBLISH(169),
        PRAISE_TAB_CLICK_IN_PUBLISH(170),
        TOPIC_LINK_CLICK_IN_DYNAMIC_IN_PUBLISH(171), //我的动态列表,点击话题信息
        PRAISE_CLICK_IN_DYNAMIC_IN_PUBLISH(172), //点赞我的动态
        DYNAMIC_CLICK_IN_PUBLISH(173), //点击我的动态列表的动态内容
        TOPIC_LINK_CLICK_IN_DYNAMIC_DETAIL_IN_PUBLISH(174), //点击动态详情的话题信息
        SHARE_CLICK_IN_DYNAMIC_IN_PUBLISH(175), //点击我的动态列表的分享按钮
        COMMENT_CLICK_IN_DYNAMIC_DETAIL_IN_PUBLISH(176), //进入动态详情发表评论
        COMMENT_DELETE_IN_DYNAMIC_DETAIL_IN_PUBLISH(177), //删除动态详情评论
        PRAISE_CLICK_IN_DYNAMIC_DETAIL_IN_PUBLISH(178), //点击动态详情的点赞按钮 (赞我的动态和我的动态赞评论
        SHARE_CLICK_IN_DYNAMIC_DETAIL_IN_PUBLISH(179), //点击动态详情的分享按钮
        TOPIC_TAB_CLICK_IN_ATTENTION(180),
        USER_TAB_CLICK_IN_ATTENTION(181),
        INTEREST_BUTTON_CLICK_IN_ATTENTION(182), //关注点击
        INTEREST_RESULT_IN_TOPIC_IN_ATTENTION(183), //用户对话题"关注/取消关注"
        TOPIC_CLICK_IN_TOPIC_IN_ATTENTION(184), //点击进入该话题详情页外观
        USER_CLICK_IN_USER_IN_ATTENTION(185, true), //点击进入个人主页
        ITEM_CLICK_IN_MESSAGE(186), //点击消息中心item
        DYNAMIC_DETAIL_LOAD(187),  //动态详情页加载完毕
        PERSONAL_HOMEPAGE_OPEN(188),  // 进入个人主页
        BROKE_NEWS_CLICK_IN_NEWS_DETAIL(189), //资讯详情 爆料按钮点击
        SUBMIT_CLICK_IN_BROKE_NEWS(190), //提交爆料
        OPTION_CLICK_IN_NEWS_DETAIL(191), //资讯详情+选项点击
        OPEN_COMMEN_PUSH_SUCCESS(192), //开启普通推送(首次)
        OPEN_ASSIST_PUSH_SUCCESS(193), //开启辅助推送(第二次)
        RECEIVE_COMMEN_PUSH(194), //收到普通推送日志
        OPEN_PUSH_EXCEPTION(195), //开启推送异常
        SHARE_WEIXIN(196), //微信分享
        SHARE_CIRCLE(197), //朋友圈分享
        SHARE_QQ(198), //qq分享
        SHARE_QQ_ZONE(199), //qq空间分享
        SHARE_WEIBO(200), //微博分享
        START_AD_CONSUME_TIME(201), //开屏广告耗时
        GET_AD_RESULT(202), //拉广告结果
        OPEN_TOPIC(203), //正式打开话题
        CLICK_MORE_IN_TOPIC_LIST(204), //热门话题列表点击进入更多话题
        OPEN_COLOMUN(205,true),
        SHARE_POSTER(206), //分享海报
        CLICK_SHARE_ITEM_IN_POSTER(207), //海报分享渠道
        CLICK_HISTORY_PUSH(208), //点击历史推送列表
        OPEN_NEWS_IN_HSTORY_PUSH(209), //点击历史推送具体新闻跳转
        CLICK_OPEN_PUSH(210), //设置提示列表的点击推送开关
        CLICK_PUBLISH_IN_TOPIC_CHANNEL(211, true), //点击话题频道发布
        CLICK_LIKE_IN_VIDEO_LIST(212, true), //点赞热门视频列表
        CLICK_COMMEN_IN_VIDEO_LIST(213, true), //评论热门视频列表
        CLICK_MORE_IN_VIDEO_LIST(214, true), //点击热门视频列表"更多"按钮
        CLICK_WEIXIN_IN_VIDEO_LIST(215, true), //点击热门视频分享到微信
        CLICK_CIRCLE_IN_VIDEO_LIST(216, true), //点击热门视频分享到朋友圈
        OPEN_VIDEO_DETAIL(217), //点击热门视频打开视频详情
        CLICK_WEIXIN_IN_QUICK_VIDEO_LIST(218), //点击速览视频分享到微信
        CLICK_CIRCLE_IN_QUICK_VIDEO_LIST(219), //点击速览视频分享到朋友圈
        CLICK_MORE_IN_QUICK_VIDEO_LIST(220), //点击速览视频更多按钮
        CLICK_FLOAT_BALL(221), //点击侧滑栏浮球
        HOME_CHANNEL_LOAD(222), //首页频道加载
        CLICK_SWITCH_CITY_IN_HOME(223), //点击主页城市切换
        CLICK_OPEN_LOCATION(224), //首次切换城市点击开启定位
        CLICK_SWICH_CITY_IN_POP(225), //弹窗中切换城市
        CLICK_CHANNEL_TAG_IN_NEWSLIST(226), //点击更多频道角标资讯列表
        CLICK_CHANNEL_TAG_IN_NEWSDETAIL(227), //首页点击进入更多频道角标资讯详情
        CLICK_AUDIO_IN_HOME(228), //首页点击进入音频
        CLICK_XIAOBING_ENTRANCE(229),
        CLICK_CHAT_IN_XIAOBING(230), //点击聊天按钮
        SWITCH_TEXT_INPUT(231), //语音和文本切换
        MESSAGE_HAS_SEND(232), //消息已经发送
        CLICK_SORT_IN_CHANNEL(233), //编辑订阅频道
        DRAG_CHANNEL(234), //拖动订阅频道
        EXIT_CHANNEL_ORDER_ADJUST(235), //退出订阅频道编辑模式
        CLICK_NEWS_DETAIL_NEWS_CLUE(236), //点击资讯详情引导
        CLICK_LIVE_FORENOTICE(237), //点击直播预告
        CLICK_LIVE_SUBSCRIBE(238), //点击直播订阅
        CLICK_BACK_TO_BOTTOM_INNER_CHAT_ROOM(239), //投票区域收起,点击直播底部按钮回到直播底部
        CHAT_ROOM_AND_LIVE_HALL_CUT(240), //直播间和直播大厅界面切换
        CLICK_MINE_COVER_CLUB(241), //点击我的栏目封面俱乐部
        CLICK_MINE_SCORE_TASK_INVITE_FRIEND(242), //点击我的栏目积分任务列表邀请好友
        CLICK_MINE_SCORE_TASK_SHARE_INVITE_FRIEND(243), //分享邀请好友
        MINE_SCORE_TASK_INPUT_FRIEND_INVITE_CODE_SUCCESS(244), //成功输入邀请码
        MINE_SCORE_TASK_COPY_INVITE_CODE_SUCCESS(245), //成功复制邀请码
        CLICK_RECOMMEDNDED_NEWS_CARD_INNER_XIAOBING(246), //点击小冰局内相关推荐文章
        CLICK_NEWS_DETAIL_TEXT_FONT(247), //资讯详情调整文字
        CLICK_NEWS_DETAIL_REPORT(248), //点击资讯详情举报
        CLICK_NEWS_DETAIL_NIGHT_MODE(249), //点击资讯详情夜间模式
        CLICK_PLAYER_PREV(250), //点击播放条上一条
        CLICK_PLAYER_NEXT(251), //点击播放条下一条
        CLICK_FENGMI_CLUB_FEEDBACK(252), //点击俱乐部吐槽
        CITY_CHANNEL_SUB_COLUMN(253), //切换本地频道子栏目
        CLICK_NEWS_DETAIL_SUMMARY_BROADCAST(254), //点击详情页摘要语音播报
        CLICK_MINE_SIGN(255), //点击我的栏目签到
        CLICK_MINE_SUBSCRIBE(256, true), //点击我的栏目我的订阅
        CLICK_MINE_COLLECTION_AND_HISTORY(257), //点击我的收藏&历史
        CLICK_MINE_COLLECT_AND_HISTORY_MY_COLLECTION(258), //点击收藏&历史收藏
        CLICK_MINE_COLLECT_AND_HISTORY_MY_RECORDS(259), //点击收藏&历史历史
        CLICK_MINE_BANNER(260, true), //点击我的栏目banner
        CLICK_MINE_COVER_MARKET(261), //点击我的封面市场
        CLICK_MINE_SCORE_TASK_SIGN(262), //积分任务签到
        CLICK_MINE_SCORE_TASK_BIND_PHONE(263), //积分任务绑定手机号点击
        CLICK_LIVE_TAB_LIST_ITEM(264), //点击直播tab列表item
        CLICK_MINE_HELP(265), //个人中心中的帮助功能点击
        CLICK_SPLASH_ACTVITY_ADVERTISEMENT(266),//闪屏页点击广告
        CLICK_SPLASH_ACTVITY_SKIP(267),//闪屏页点击跳过
        NEWS_FLOW_ADVERTISEMENT_SHOW(268),//信息流广告展示
        NEWS_DETAIL_BOTTOM_ADVERTISEMENT_SHOW(269),//资讯详情底部广告展示
        CLICK_TING_FENG_BOTTOM_PLAYER_TITLE(270),//点击音频底部条
        CLICK_TING_FENG_BOTTOM_PLAYER_STOP(271),//点击音频底部暂停
        CLICK_REGISTERED_ENTRY(272),//点击注册入口
        SHOW_HOME_TAB(273),//显示首页
        SHOW_CHANNEL_TAB(274),//显示频道页
        SHOW_VIDEO_TAB(275),//显示视频页
        SHOW_LIVE_TAB(276),//显示直播页
        SHOW_MINE_TAB(277),//显示我的页
        APP_ENTER_FRONT_DESK(278), //进入前台
        APP_EXIT_BACKGROUND(279), //退到后台
        SHOW_NEWS_DETAILS_PAGE(280),//显示新闻详情页
        CLICK_BANNER_INNER_QINGJIAO_CHANNEL(281), //点击频道轮播图
        SHOW_LOGIN_PAGE(282), //显示登录页
        CLICK_PAIKER_HEAD(283), //点击拍客头像
        FOCUS_PAIKER_USER(284), //关注拍客
        CLICK_MORE_TOPIC_IN_TOPIC_CHANNEL(285), //话题频道点击更多话题
        CLICK_TOPIC_ITEM_IN_TOPIC_CHANNEL(286), //话题频道点击话题项
        CLICK_DISCLOSE_IN_TOPIC_CHANNEL(287), //话题频道爆料按钮
        CLICK_VIDEO_IN_GOOD_SELECTION(288), //精选点击视频
        CLICK_BOTTOM_IN_GOOD_SELECTION(289), //精选点击底部板块
        CLICK_PUBLISH_BUTTON_IN_TOPIC_CHANNEL(290), //话题频道点击发布按钮
        CLICK_IMAGE_TEXT_IN_VIDEO_EDIT(291), //视频编辑点击图文发布
        CLICK_LOCAL_IN_VIDEO_EDIT(292), //视频编辑点击本地视频
        CLICK_SUBMIT_IN_VIDEO_EDIT(293), //视频编辑提交
        CLICK_SAVE_IN_TAILOR(294), //裁减功能点击保存
        CLICK_SAVE_IN_FILTER(295), //滤镜调整点击保存
        CLICK_CHOOSE_COVER_IN_PUBLISH(296), //发布点击封面选择
        CLICK_CHOOSE_TOPIC_IN_PUBLISH(297), //发布点击话题选择
        CLICK_LOCATION_IN_PUBLISH(298), //发布点击所在位置
        CLICK_CREATE_IN_VIDEO_EDIT(299), //视频编辑点击创建
        VIDEO_DYNAMIC_PUBLISH_SUCCESS(300), //视频动态发布成功
        CLICK_FOCUS_IN_TOPIC_COLLECTION(301), //话题合辑点击关注
        CLICK_BANNER_IN_TOPIC_COLLECTION(302), //话题合辑点击banner
        CLICK_DYNAMIC_IN_TOPIC_COLLECTION(303), //话题合辑点击动态
        CLICK_ACTIVITY_IN_TOPIC_HOMEPAGE(304), //话题首页点击活动
        VIDEO_PLAY_FROM(305), //视频播放来源
        VIDEO_PLAY_TIME(306), //视频播放时长
        VIDEO_PLAY_COUNT(307), //视频播放量
        CLICK_PRAISE_IN_VIDEO_DETAIL(308), //视频内页点击点赞
        CLICK_COMMENT_IN_VIDEO_DETAIL(309), //视频内页点击评论
        CLICK_SHARE_IN_VIDEO_DETAIL(310), //视频内页点击分享
        CLICK_COLLECT_IN_VIDEO_DETAIL(311), //视频内页点击收藏
        CLICK_HEAD_IN_VIDEO_DETAIL(312), //视频内页 用户头像点击
        CLICK_FOCUS_IN_VIDEO_DETAIL(313), //视频内页 用户点击关注
        CLICK_TOPIC_LINK_IN_VIDEO_DETAIL(314), //视频内页 话题跳转链接点击
        CLICK_PLAY_IN_VIDEO_DETAIL(315), //视频内页 播放按钮点击
        CLICK_FOCUS_SOURCE_IN_NEWS_DETAIL(316), //点击资讯来源
        OFFICIAL_SOURCE_OPEN_COUNT(317), //官方账号打开次数
        CLICK_MINE_PROFIT(318), //点击我的收益
        CLICK_CHECK_WITHDRAW_RECORD(319), //点击查看提现记录
        CLICK_WITHDRAW(320), //点击提现
        CLICK_VIDEO_IN_PROFIT(321), //点击收益视频
        CLICK_ADD_FOLLOW_INTERESTED_PERSON(322), //点击添加关注感兴趣的人
        CLICK_SEARCH_MULTIPLE_TAB(323), //点击搜索综合
        CLICK_SEARCH_VIDEO_TAB(324), //点击搜索视频
        CLICK_SEARCH_LIVE_TAB(325), //点击搜索直播
        CLICK_SEARCH_USER_TAB(326), //点击搜索用户
        CLICK_SEARCH_TOPIC_TAB(327), //点击搜索话题
        CLICK_SEARCH_NEWS(328), //点击搜索资讯
        CLICK_SEARCH_VIDEO(329),//点击搜索视频
        CLICK_SEARCH_LIVE(330),//点击搜索直播
        CLICK_SEARCH_USER(331),//点击搜索用户
        SEARCH_USER_FOLLOW(332),//关注用户
        SEARCH_TOPIC_FOLLOW(333),//关注话题
        SHOW_REGISTER_PAGE(334),//显示注册页面
        CLICK_LOGIN_IN_REGISTER_PAGE(335),//注册页点击立即登录
        CLICK_GET_CODE_IN_REGISTER_PAGE(336),//注册页点击获取验证码
        SHOW_PASSWORD_IN_REGISTER_PAGE(337),//注册页显示密码
        CLICK_COVER_AGREEMENT_IN_REGISTER_PAGE(338),//注册页点击用户协议
        CLICK_REGISTER_IN_REGISTER_PAGE(339),//注册页点击注册
        REGISTER_SUCCESS(340),//注册成功
        CLICK_REGISTER_IN_LOGIN_PAGE(341,true),//登陆页点击立即注册
        CLICK_FORGET_PASSWORD_IN_LOGIN_PAGE(342,true),//登陆页点击忘记密码
        MODIFY_PASSWORD_SUCCESS_IN_FORGET_PASSWORD_PAGE(343,true),//修改密码成功

        CLICK_LOGIN_IN_LOGIN_PAGE(344, true), //登陆页点击登录
        PHONE_LOGIN_SUCCES(345, true), //手机号登录成功
        THIRD_PART_LOGIN(346, true), //第三方登陆
        THIRD_PART_LOGIN_SUCCES(347, true), //第三方登陆成功
        LOGIN_PAGE_BACK(348, true), //登陆页返回

        CLICK_LOGOUT(349),//点击退出
        SHOW_PERSON_INFO_PAGE(350),//显示个人信息页

        CLICK_PHONE_PERSON_INFO_PAGE(351, true), //绑定手机号点击
        BIND_PHONE_SUCCESS(352, true),//绑定手机号成功

        OPEN_AD_LINK(353), //单图标题信息流广告打开次数  OpenType:3代表首页

        CLICK_AUTO_SWITCH_LOCAL_CHANNEL_IN_HOME(354), //主页调位置服务导致定位频道切换

        AD_PLAY_AMOUNT_IN_VIDEO_DETAIL(355), //视频内页 广告播放成功量

        CLICK_ARTICLE_DETAIL_IN_SCORE(357), //点击积分详情成功

        CLICK_PLAY_VIDEO_IN_SCORE(358), //点击积分视频成功

        CLICK_LIVE_IN_SCORE(359), //点击积分直播成功

        CLICK_AUDIO_IN_SCORE(360), //点击积分音频成功

        CLICK_SHARE_IN_SCORE(361), //点击积分转发成功

        CLICK_COMMENT_IN_SCORE(362), //点击积分评论成功

        CLICK_FAVORITE_ARTICLE_IN_SCORE(363), //点击积分收藏文章成功

        CLICK_FOCUS_IN_SCORE(364), //点击积分关注成功

        CLICK_PUBLISH_DYNAMIC(365), //点击积分内容发布成功

        CLICK_FAVORITE_LIVE(366), //点击积分收藏直播成功

        CLICK_SEARCH_BOX_IN_HOME(367), //点击主页搜索框

        CLICK_SEARCH_IN_SEARCH_PAGE(368), //点击搜索页面搜索按钮

        CLICK_CLEAR_HISTORY_IN_SEARCH_PAGE(369), //清除历史搜索记录

        CLICK_HISTORY_ITEM_IN_SEARCH_PAGE(370), //点击搜索历史记录

        CLICK_HOT_ITEM_IN_SEARCH_PAGE(371), //点击热搜

        CLICK_SETTING_IN_MINE(376), //个人中心页 设置按钮

        CLICK_AUDIO_SWITCH_IN_SETTING(377), //个人设置页切换音频语音提示

        CLICK_ABOUT_IN_SETTING(378), //点击关于我们

        CLICK_PRAISE_IN_NORMAL_NEWS_DETAIL(379), //文章详情页点击赞

        CLICK_COMMENT_PRAISE_IN_NORMAL_NEWS__DETAIL(380),//点击文章详情评论上的赞

        CLICK_PRAISE_IN_VIDEO(381),//视频文章详情页点击赞

        CLICK_PRAISE_IN_AUDIO(382),//进入音频页面后点击赞

        CLICK_COMMENT_BOX_IN_NORMAL_DETAIL(383),//文章详情页点击评论框

        CLICK_COMMENT_SEND_IN_NORMAL_DETAIL(384),//进入文章详情页面后点击发送

        CLICK_COMMENT_ICON_IN_NORMAL_DETAL(385),//文章详情页点击评论图标

        COMMENT_SUCCESS(386),//文章详情评论成功

        CLICK_COMMENT_INPUT_IN_VIDEO_COMMENT_PAGE(387),//点击评论输入框

        CLICK_COMMENT_PUSH_IN_VIDEO_COMMENT_PAGE(388),//输入完评论点击发布

        VIDEO_COMMENT_SUCCESS(389),//评论成功

        CLICK_COMMENT_INPUT_IN_AUDIO(390),//音频页面点击输入框

        CLICK_COMMENT_PUSH_IN_AUDIO(391),//音频页面点击发布

        AUDIO_COMMENT_SUCCESS(392),//音频页面评论成功

        CLICK_COMMENT_INPUT_IN_LIVE_DETAIL(393),//点击输入评论

        CLICK_COMMENT_PUSH_IN_LIVE_DETAIL(394),//点击发布评论

        LIVE_COMMENT_SUCCESS(395),//直播评论成功

        DELETE_COMMENT(396),//点击删除评论

        REPLY_COMMENT_SUCCESS(397),//回复评论成功

        DELETE_COMMENT_IN_MY_PUBLISH_COMMENT_PAGE_CARD(398),//删除评论我的评论

        CLICK_PRAISE_IN_MY_PUBLISH_COMMENT_PAGE_CARD(399),//我的评论页卡片点赞

        CLICK_MSG_CENTER_IN_MINE(400),//个人中心点击消息中心入口

        QUIT_APP(401, true),  //退出app

        QING_JIAO_CHANNEL_USE_TIME(402),//频道使用时长

        SUBPAGE_USE_TIME_IN_MINE(403),//我的子页面使用时长

        LOAD_LIVE_DETAIL(404),//加载直播详情

        LIVE_DETAIL_REMAIN_TIME(405),//直播间停留时长

        LOAD_AUDIO_DETAIL(406),//加载音频详情

        CLICK_ADD_IN_TOPIC_CHANNEL(407),//话题频道点击添加话题

        CLICK_FORK_IN_TOPIC_CHANNEL(408),//话题频道点击取消话题添加

        CLICK_PAIKER_DISCLOSE_IN_TOPIC_CHANNEL(409),//话题频道里按栏目爆新闻

        CLICK_PLAY_COURSE_IN_MY_DISCLOSE(401),//我的爆料区点击播放教程

        CLICK_GO_IN_MY_DISCLOSE(410),//我的爆料区点击去爆新闻

        CLICK_RECORD_IN_MY_DISCLOSE(411),//我的爆料区点击爆新闻记录

        CLICK_RULE_IN_MY_DISCLOSE(412),//我的爆料区点击爆料规则

        CLICK_SEARCH_BOX_IN_TOPIC_SET(413),//话题搜索框点击【话题】

        CLICK_SEARCH_RESULT_IN_TOPIC_SET(414),//话题搜索框下搜索结果话题点击【话题】

        CLICK_PAIKER_DISCLOSE_IN_MINE(415),//我的页面点击按钮【我的爆料】

        CLICK_DISCLOSE_IN_EARNING(416),//我的收益点击按钮【爆新闻】

        OPEN_TO_DISCLOSE(417),//打开【爆新闻页】

        CLICK_DISCLOSE_ITEM_IN_EARNING(418),//点击【爆新闻页】下一条新闻内容

        CLICK_CANCEL_IN_DISCLOSE_HISTORY(419),//在【我的爆料】中点击新闻的【撤回】按钮

        CLICK_CANCEL_CONFIRM_IN_DISCLOSE_HISTORY(420),//在【我的爆料】中点击【确认撤回】按钮

        CLICK_PIC_VIDEO_IN__DISCLOSE_HISTORY(421),//在【我的爆料】中点击图片或视频，打开预览

        CLICK_NEWS_LINK_IN__DISCLOSE_HISTORY(422),//在【我的爆料】中点击新闻链接跳转到指定url

        CLICK_VIEW_SUMMARY_IN_VIDEO_DETAIL(423),//视频内页广告点击查看详情

        CLICK_PACK_UP_IN_VIDEO_DETAIL(424),//视频内页广告点击收起广告

        SHOW_PAUSE_AD_IN_VIDEO_DETAIL(425),//视频暂停广告展示

        CLICK_PAUSE_AD_IN_VIDEO_DETAIL(426),//视频暂停广告点击

        VIEW_BIG_AD_IN_NEWS_LIST(427),//资讯列表大广告区展示

        CLICK_BIG_AD_IN_NEWS_LIST(428),//资讯列表大广告区点击

        CLICK_BANNER_IN_TAB_CHANNEL(429),//频道tab点击banner

        CLICK_BANNER_IN_TAB_AUDIO(430),//音频tab点击banner

        LOAD_AUDIO_COLUMN_HOME_PAGE(431),//音频栏目主页加载

        CLICK_LEFT_ICON_PLAY_AUDIO_IN_TING_FENG_TAB_LIST(432),//音频列表中点击左侧播放图标播放音频

        CLICK_SHARE_IN_IMAGE_TEXT_NEWS_DETAIL(433),//点击资讯详情分享

        CLICK_SHARE_IN_LIVE_DETAIL(434),//点击直播间分享

        CLICK_FOLLOW_OTHERS_IN_PERSONAL_HOMEPAGE(435),//点击【关注other】

        CLICK_SHARE_IN_PERSONAL_HOMEPAGE(436),//点击【分享】

        CLICK_TA_FOLLOWS_IN_PERSONAL_HOMEPAGE(437),//点击【Ta关注】

        CLICK_TA_FANS_IN_PERSONAL_HOMEPAGE(438),//点击【Ta的粉丝】

        CLICK_TA_PRAISE_IN_PERSONAL_HOMEPAGE(439),//点击【Ta赞过】

        CLICK_TA_COMMENT_TAB_IN_PERSONAL_HOMEPAGE(440),//点击【Ta的评论】tab

        CLICK_TA_DYNAMIC_TAB_IN_PERSONAL_HOMEPAGE(441),//点击【Ta的动态】tab

        TO_DYNAMIC_DETAIL_OF_DYNAMIC_TAB_IN_PERSONAL_HOMEPAGE(442),//进入动态详情【Ta的动态】

        CLICK_PRAISE_OF_DYNAMIC_TAB_IN_PERSONAL_HOMEPAGE(443),//点赞动态详情【Ta的动态】

        COMMENT_SUCCESS_OF_DYNAMIC_TAB_IN_PERSONAL_HOMEPAGE(444),//评论动态详情【Ta的动态】

        CLICK_SHARE_OF_DYNAMIC_TAB_IN_PERSONAL_HOMEPAGE(445),//分享动态详情【Ta的动态】

        CLICK_COMMENT_PRAISE_IN_PERSONAL_HOMEPAGE(446),//点赞评论动态列表【Ta的评论】

        REPLAY_COMMENT_SUCCESS_IN_PERSONAL_HOMEPAGE(447),//评论动态列表【Ta的评论】

        CLICK_FOLLOW_IN_TA_FOLLOWS_LIST_OF_PERSONAL_HOMEPAGE(448),//点击【Ta的关注】列表的关注按钮

        CLICK_FOLLOW_IN_TA_FANS_LIST_OF_PERSONAL_HOMEPAGE(449),//点击【Ta的粉丝】列表的关注按钮

        CLICK_FOLLOW_IN_MY_FOLLOWS_LIST_OF_MINE(450),//点击【我的关注】列表的关注按钮

        CLICK_FOLLOW_IN_MY_FANS_LIST_OF_MINE(451),//点击【我的粉丝】列表的关注按钮

        CLICK_SHARE_IN_AUDIO_DETAIL(452),//点击音频页的分享

        CLICK_PRAISE_IN_AUDIO_DETAIL(453),//点击音频点赞

        MINE_MESSAGE_COMMENT_PAGE_CARD_REPLY_COMMENT_SUCCESS(454),//回复我的评论页面的卡片回复评论

        MINE_MESSAGE_FANS_PAGE_CARD_FOLLOW_OR_UNFOLLOW(455),//关注/取消关注我的消息里的我的粉丝

        QINGJIAO_DYNAMIC_COMMENT_CLICK_PRAISE(456),//动态点击评论页面列表的点赞按钮

        TOPIC_USE_LONG_TIME(457),//话题使用时长

        MINE_SETTING_CLICK_PRIVACY(458),//个人中心对隐私开关的点击

        RECOMMEND_CHANNEL_CLICK_24H_HOT_NEWS(459),//推荐频道点击【24小时热点】

        CLICK_24H_NEWS_LIST_ITEM(460),//点击【24小时热点】新闻列表

        CLICLK_CHANNEL_TAG_IN_24H_NEWS_LIST_ITEM(461),//点击新闻项左下角所属频道

        SHOW_QINGJIAO_CHANNEL_AD(462),//展示频道广告

        CLICK_QINGJIAO_CHANNEL_AD(463),//点击频道广告

        CLICK_ACCOUNT_PASSWORD_LOGIN_IN_IDENTIFY_CODE_PAGE(464),//验证码登陆界面点击账号密码登录

        CLICK_GET_CODE_IN_IDENTIFY_CODE_PAGE(465),//验证码登陆界面点击获取验证码

        CLICK_LOGIN_IN_IDENTIFY_CODE_PAGE(466),// 验证码登陆界面点击登陆

        IDENTIFY_CODE_LOGIN_SUCCESS(467),//验证码登陆

        CLICK_PHONE_IDENTIFY_CODE_LOGIN_IN_ACCOUNT_PASSWORD_LOGIN_PAGE(468),//账号密码登陆界面点击手机验证码登陆

        CLICK_LOGIN_IN_ACCOUNT_PASSWORD_LOGIN_PAGE(469),//账号密码登陆界面点击登陆

        ACCOUNT_PASSWORD_LOGIN_SUCCESS(470),//账号密码登陆

        CLICK_FORGET_PASSWORD_IN_ACCOUNT_PASSWORD_LOGIN_PAGE(471),//账号密码登陆界面点击忘记密码

        CLICK_GET_IDENTIFY_CODE_IN_FORGET_PASSWORD_PAGE(472), //忘记密码界面点击获取验证码

        CLICK_FINISH_IN_FORGET_PASSWORD_PAGE(473), //忘记密码界面点击完成

        ONE_CLICK_LOGIN_STATUS(474), //一键登陆状态改变
        CLICK_USE_OTHER_PHIONE_LOGIN_PHONE_ONE_CLICK_LOGIN_PAGE(475), //一键登陆界面使用其他号码登陆按钮点击

        CLICK_ACCOUNT_AND_BIND_SET_IN_MINE_SETTING(476), //个人设置页面点击 账户与绑定设置
        CLICK_BIND_PHONE_NUMBER(477), //点击绑定手机号
        CLICK_GET_IDENTIFY_CODE_IN_BIND_PHONE_NUMBER_PAGE(478), //点击 输入手机号 页面的获取验证码
        CLICK_FINISH_IN_BIND_PHONE_NUMBER_PAGE(479), //点击绑定手机号 页面的完成
        BIND_PHONE_NUMBER_SUCCESS(480), //绑定手机号成功
        CLICK_MODIFY_BIND_PHONE_NUMBER(481), //点击解绑并重新绑定手机号
        CLICK_WX_SWITCH_IN_ACCOUNT_BIND_PAGE(482), //点击账号与绑定页面上的微信开关按钮
        CLICK_QQ_SWITCH_IN_ACCOUNT_BIND_PAGE(483), //点击账号与绑定页面上的QQ开关按钮
        CLICK_WB_SWITCH_IN_ACCOUNT_BIND_PAGE(484), //点击账号与绑定页面上的微博开关按钮

        UPLOAD_VIDEO_IMG_NUMS_IN_PRESENTATION_UPLOAD_PAGE_WHEN_PUBLISH_PRESENTATION(485), //发帖成功后，上传图片/视频的数量

        CLICK_SEARCH_RESULT_MULTIPLE_ITEM_TOPIC(486), //点击搜索结果综合页话题
        OPERATE_SEARCH_RESULT_MULTIPLE_ITEM_TOPIC_FOLLOW(487), //搜索结果综合页话题的关注或取消关注
        CLICK_SEARCH_RESULT_MULTIPLE_ITEM_ALL_TOPIC(488), //搜索结果综合页话题的查看全部
        CLICK_SEARCH_RESULT_MULTIPLE_ITEM_USER_HEAD_ICON(489), //搜索结果综合页用户点击头像
        OPERATE_SEARCH_RESULT_MULTIPLE_ITEM_USER_FOLLOW(490), //搜索结果综合页用户关注/取消关注
        CLICK_SEARCH_RESULT_MULTIPLE_ITEM_ALL_USER(491), //搜索结果综合页用户查看全部
        CLICK_SEARCH_RESULT_MULTIPLE_ITEM_USER_SORT_NEWS(492), //搜索结果综合页用户点击最新动态
        CLICK_ARTICLE_TOPIC_TOPIC_HOMEPAGE(493), //点击话题首页文章
        CLICK_ARTICLE_TOPIC_NEWS_IN_TOPIC_CHANNEL(494), //点击话题频道的话题合辑文章
        CLICK_NEWS_IN_TOPIC_HOMEPAGE(495), //点击话题首页的新闻
        USE_TIME_IN_RECOMMEND_CHANNEL(496), //花费在推荐频道的时间
        RELATED_NEWS_EXPOSE(497), //相关资讯被展示的次数
        CLICK_SEARCH_RESULT_MULTIPLE_ITEM_DYNAMIC(498), //搜索结果综合页点击查看某条动态
        CLICK_SEARCH_RESULT_MULTIPLE_ITEM_MORE_DYNAMIC(499), //搜索结果综合页点击查看更多动态
        CLICK_TOPIC_INTERACT_CARD_IN_RECOMMEND_CONTAINER(500), //推荐频道点击[话题互动]模块
        CLICK_TOPIC_DYNAMIC_CARD_IN_RECOMMEND_CONTAINER(501), //推荐频道点击[话题动态]
        CLICK_NEWS_CARD_IN_RECOMMEND_CONTAINER(502), //推荐频道点击[新闻]
        CLICK_MORNING_NEWSPAPER_CARD_IN_RECOMMEND_CONTAINER(503), //推荐频道点击[早报]
        CLICK_EVENING_NEWSPAPER_CARD_IN_RECOMMEND_CONTAINER(504), //推荐频道点击[晚报]
        CLICK_HOT_TOPIC_CARD_IN_RECOMMEND_CONTAINER(505), //推荐频道点击[热门话题]
        CLICK_MORE_TOPIC_IN_RECOMMEND_CONTAINER(506), //推荐频道点击[更多话题]
        CLICK_TOPIC_IN_SUBJECT(507), //专题中进入话题
        CLICK_TOPIC_IN_ARTICLE(508), //文章资讯话题
        CLICK_TOPIC_IN_VIDEO_DETAIL(509, true), //视频详情话题
        CLICK_TOPIC_IN_LIVE_DETAIL(510), //直播间话题
        CLICK_TOPIC_INTERACT_IN_QINGJIAO_HOME(511), //首页话题互动的点击行为
        SHARE_TOPIC_INTERACT(512), //话题互动的分享行为
        CLICK_UPLOAD_SUB_BUTTON_IN_PAIKE_ADVISE(513), //投稿页提交按钮
        VIDEO_TIME_EXCEED_15_MIN_SHOW_DIALOG(514), //视频超过15min弹出dialog
        ADVISE_SOURCE_NUM_EXCEED_30_SHOW_DIALOG(515), //投稿素材超过30个弹出dialog
        CLICK_XIAO_FENG_HELP_IN_PAIKE_ADVISE_PAGE(516), //小风帮忙
        LOAD_ADVISE_RECORD_PAGE(517), //进入投稿记录页
        CLICK_REEDIT_IN_ADVISE_RECORD_PAGE(518), //重新编辑
        CLICK_TO_CLUE_INTRODUCE(519), //线索知多点
        CLICK_CLUE_VIDEO(520), //线索视频
        CLICK_HOT_COMMENT_CONTAINER(521), //点击资讯详情热门评论区
        CLICK_FOCUSE_IN_HOT_TOPIC(522), //热点话题区域点击关注
        CLICK_DIG_TREASURE_VIEW(523), //进入挖宝页
        CLICK_FIND_IN_TREASURE(524), //挖宝页发现点击
        CLICK_SHARE_IN_TREASURE(525), //挖宝分享
        CLICK_XIAO_FENG_FLOATING(526), //小风飘窗
        FLOOR_H5_LOADING(527), //楼层H5加载
        FLOOR_H5_STAY_TIME(528), //楼层H5停留时间
        CLICK_BLOCK_CHAIN_ENTER_NEWS(529), //点进区块链新闻列表页面
        CLICK_BLOCK_CHAIN_ENTER_VIDEO_NEWS(530), //点进区块链视频新闻列表页面
        READ_COMPLETE_RATION(531), //新闻阅读完成率
        CLICK_30S_IN_HOME(532), //首页点击30S
        ;


        private int code;
        /**
         * Stays false unless the two-argument constructor passes true. recordWithOps never saves
         * or uploads a silent action.
         */
        private boolean silent = false;

        /**
         * Non-silent action; records with this action are saved and later uploaded.
         */
        Action(int code) {
            this.code = code;
        }

        /**
         * silent decides whether recordWithOps drops the action before scheduling.
         */
        Action(int code, boolean silent) {
            this.code = code;
            this.silent = silent;
        }
    }


    /**
     * Values start at 1, not 0, and are read through getFrom() rather than ordinal(). FROM_SUBJEC
     * has ordinal 0 but its from value is 1.
     */
    public enum TopicInteractFrom {
        FROM_SUBJEC(1),//专题
        FROM_ARTICLE(2),//文章
        FROM_LIVE(3),//直播
        FROM_QINGJIAO_HOME(4),//首页
        FROM_TOPIC_DETAIL(5),//话题详情页
        ;
        private int from;

        TopicInteractFrom(int from) {
            this.from = from;
        }

        /**
         * Returns the fixed number given in the constructor, which does not change if constants
         * are reordered.
         */
        public int getFrom() {
            return from;
        }
    }

    /**
     * recordShare sends ordinal(), so the order is the stored value: WeiXin is 0 and DingTalk is
     * 5. New platforms must go at the end to keep earlier numbers.
     */
    public enum Platform {
        WeiXin,
        WeiBo,
        QQ,
        PYQ,
        QQZone,
        DingTalk
    }

    /**
     * recordShare sends ordinal(), so NEWS is 0 and VIDEO is 8. Inserting a constant in the middle
     * shifts every value after it.
     */
    public enum ShareType {
        NEWS,
        SUBJECT,
        PAPER,//报纸
        ACTIVITY,//活动
        INVITE,//邀请码
        EVENT,//事件
        AUDIO,//音频
        XIAOFENG,//小风
        VIDEO,//视频
    }

    public enum TextSize {
        S,
        M,
        L
    }

    public enum NewsDetailRoute {
        DAILY_NEWS,  //每日早报点击进入新闻详情
        PUSH,        //消息推送点击进入新闻详情
        NEWS_LIST,   //资讯焦点tab页
        NEWS_RELATIVE,   //详情页，相关资讯点击
        MY_MESSAGE,      //评论消息点击资讯 [我的消息]资源来源
        NEWS_HISTORY,    //历史浏览列表点击
        SEARCH_LIST,     //搜索结果列表点击
        MY_SUBSCRIBE,    //我的订阅频道内容
        TOPIC_LIST_IN_NEWS,  //话题页面新闻列表点击
        SUBJECT_LIST,        //资讯焦点专题列表子项点击
        TOPIC_LIST,      //封面话题进入新闻详情
        COVER_LIST,      //封面列表点击
        BANNER_IN_RECOMMEND,  //banner点击
        NEWS_FAVOURITE,       //收藏列表点击
        PUSH_SET,  //通知设置页
        GUESS_YOU_LIKE, //猜你喜欢点击
        SUBSCRIBE_CENTER, //订阅中心点击
        NEWS_DETAIL,  //新闻详情，用于其他来源
        COVER_MANAGE_PAGE, //封面页面
        TOPIC_ALL_IN_CENTER, //话题中心 《所有话题》
        COVER_RECOMMEND_IN_CENTER, //话题中心 《推荐封面》
        LAUNCH_NORMAL, // 正常启动
        LAUNCH_PUSH, // 推送启动
        DRAWER, // 侧滑栏
        TAB_LIVE, // 直播
        TAB_COVER, // 订阅
        BANNER_IN_LIVE, // 直播的 banner
        BANNER_IN_COVER, //订阅的 banner
        CHANNEL_QM,
        SERIES_RECOMMEND,
        EVENT,//事件
    }
}
