/*
 * Keeps a local SQLite cache of app data: news lists, channels, dynamics, subjects, ads, search
 * history, usage records, audio progress, and two chat logs. Callers reach one process-wide
 * instance through getInstance and must call initialize with a Context before anything else; until
 * then each data method logs, returns early, and hands back null, an empty collection, or nothing.
 * News rows are stored as Gson JSON in a data column and are scoped by a news_from number and,
 * optionally, by the columns of a ChannelEntity. Many writers are synchronized on the instance,
 * but several readers and the audio-progress writers are not. Most failures are caught and printed
 * rather than rethrown.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.text.TextUtils;

import app.social.core.LoginManager;
import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.ChatDBEntity;
import cn.pelnevik.www.covermedia.data.entity.ChatResultBottomEntity;
import cn.pelnevik.www.covermedia.data.entity.ChatResultHistoryEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.NewAdEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.PaikerEntity;
import cn.pelnevik.www.covermedia.data.entity.RecordItemEntity;
import cn.pelnevik.www.covermedia.data.entity.RobotMessageEntity;
import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.data.entity.TopicListEntity;
import cn.pelnevik.www.covermedia.data.entity.VideoEntity;
import cn.pelnevik.www.covermedia.store.db.PelneVikDbHelper;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Every data method checks isDatabaseReady, either directly or through the private helper it
 * delegates to. Only getInstance, initialize and isDatabaseReady itself skip the check.
 */
public class DbManager {
    /**
     * Null until initialize runs. isDatabaseReady tests this field, and it is the only handle to
     * the database.
     */
    private PelneVikDbHelper dbHelper;

    /**
     * Initialization-on-demand holder. The JVM creates INSTANCE the first time getInstance touches
     * this class, and class initialization makes that creation thread-safe without explicit
     * locking.
     */
    private static class InstanceHolder {
        private static final DbManager INSTANCE = new DbManager();
    }

    private DbManager() {
    }

    public static DbManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Must run before any data method, or they all return early. Calling it again replaces the
     * helper with whatever PelneVikDbHelper.getInstance returns for the new context.
     */
    public void initialize(Context context) {
        dbHelper = PelneVikDbHelper.getInstance(context);
    }

    /**
     * Gate used at the top of the data methods. It logs a debug message and returns false while
     * dbHelper is still null.
     */
    public boolean isDatabaseReady() {
        if(dbHelper == null) {
            Logger.logDebug("DbManager没有初始化");
            return false;
        }

        return true;
    }

    /**
     * Reads every channel_news_list row with news_from 12, whatever its channel columns hold.
     * Returns null if the database is not ready or is locked.
     */
    public List<NewsListItemEntity> getNewsFrom12() {
        return queryNewsList(12, null);
    }

    public List<NewsListItemEntity> getNewsFrom3(){
        return queryNewsFrom(3);
    }

    /**
     * Deletes every news_from 3 row across all channels. It is not synchronized and catches only
     * the locked exception, so other SQLite errors reach the caller.
     */
    public void clearNewsFrom3() {
        if(!isDatabaseReady()) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.delete("channel_news_list", "news_from=?", new String[]{String.valueOf(3)});
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    public List<NewsListItemEntity> getNewsFrom2(){
        return queryNewsFrom(2);
    }

    /**
     * Same as clearNewsFrom3, but for news_from 2.
     */
    public void clearNewsFrom2() {
        if(!isDatabaseReady()) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.delete("channel_news_list", "news_from=?", new String[]{String.valueOf(2)});
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    public List<NewsListItemEntity> getNewsFrom7(){
        return queryNewsFrom(7);
    }

    /**
     * Owner values passed to queryChannels match those written by replaceChannelsOwner0, 3 and 4.
     * A read only sees rows written under the same owner number.
     */
    public List<ChannelEntity> getChannelsOwner0() {
        return queryChannels(0);
    }

    public List<ChannelEntity> getChannelsOwner3() {
        return queryChannels(3);
    }

    /**
     * Reads channels stored under owner 4, the value replaceChannelsOwner4 writes.
     */
    public List<ChannelEntity> getVideoChannels() {
        return queryChannels(4);
    }

    /**
     * Scoped by channel as well as news_from, so the ChannelEntity must carry the same channel_id,
     * list_style, channel and type used when saving with replaceNewsFrom9.
     */
    public List<NewsListItemEntity> getNewsFrom9(ChannelEntity channelEntity){
        return queryNewsList(9, channelEntity);
    }

    public List<NewsListItemEntity> getNewsFrom5(ChannelEntity channelEntity){
        return queryNewsList(5, channelEntity);
    }

    /**
     * Reads news_from 0 rows for one channel. These are the rows written by saveNews,
     * replaceNewsFrom0, appendNews and saveNewsToChannel.
     */
    public List<NewsListItemEntity> getNewsByChannel(ChannelEntity channelEntity){
        return queryNewsList(0, channelEntity);
    }

    /**
     * Deletes record_list rows whose t is at or below the cutoff. saveRecord stamps t in
     * milliseconds. For example, passing the t of the last row returned by getRecords removes
     * every row read so far, plus any later row that carries the same millisecond.
     */
    public void deleteRecords(long t){
        if(!isDatabaseReady()) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.delete("record_list", "t<=?", new String[]{String.valueOf(t)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replacement with no channel scope. The delete in replaceNewsList then drops every row with
     * this news_from.
     */
    private void replaceNewsFrom(List<NewsListItemEntity> list, int from){
        replaceNewsList(list, from, null);
    }

    public void replaceNewsFrom5(List<NewsListItemEntity> list, ChannelEntity channelEntity) {
        replaceNewsList(list, 5, channelEntity);
    }

    public void replaceNewsFrom9(List<NewsListItemEntity> list, ChannelEntity channelEntity) {
        replaceNewsList(list, 9, channelEntity);
    }

    /**
     * Despite its name, this replaces: existing news_from 12 rows are deleted first, and an empty
     * or null list just clears them.
     */
    public void saveNewsFrom12(List<NewsListItemEntity> list) {
        replaceNewsList(list, 12, null);
    }

    public void replaceNewsFrom7(List<NewsListItemEntity> list) {
        replaceNewsFrom(list, 7);
    }

    public void replaceNewsFrom3(List<NewsListItemEntity> list) {
        replaceNewsFrom(list, 3);
    }

    public void replaceNewsFrom2(List<NewsListItemEntity> list){
        replaceNewsFrom(list, 2);
    }

    public void replaceNewsFrom0(List<NewsListItemEntity> list, ChannelEntity channelEntity){
        replaceNewsList(list, 0, channelEntity);
    }

    public List<ChannelEntity> getChannelList() {
        return getChannelsOwner0();
    }

    /**
     * Replaces the channel's news_from 0 rows. appendNews below inserts without deleting anything.
     */
    public void saveNews(List<NewsListItemEntity> list, ChannelEntity channelEntity) {
        replaceNewsFrom0(list, channelEntity);
    }

    public void saveBanners(List<NewsListItemEntity> list, ChannelEntity channelEntity) {
        replaceNewsFrom5(list, channelEntity);
    }

    public void saveColumns(List<NewsListItemEntity> list, ChannelEntity channelEntity) {
        replaceNewsFrom9(list, channelEntity);
    }

    public void saveHotSpots(List<NewsListItemEntity> list) {
        saveNewsFrom12(list);
    }

    /**
     * Adds rows next to the ones already stored for this channel. Repeated calls with the same
     * items store them again.
     */
    public void appendNews(List<NewsListItemEntity> list, ChannelEntity channelEntity) {
        saveNewsToChannel(list, channelEntity);
    }

    public void updateSubscribed(long subject_id, boolean isSubscribed) {
        updateNewsSubscribed(subject_id, isSubscribed);
    }

    public void updateNewsItem(NewsListItemEntity item) {
        updateNewsGuessList(item);
    }

    /**
     * Insert-only. Rows already stored under news_from 2 remain, so use replaceNewsFrom2 or
     * clearNewsFrom2 to drop them.
     */
    public void saveNewsFrom2(List<NewsListItemEntity> list){
        insertNewsFrom(list, 2);
    }

    public void saveNewsFrom3(List<NewsListItemEntity> list) {
        insertNewsFrom(list, 3);
    }

    public void saveNewsToChannel(List<NewsListItemEntity> list, ChannelEntity channelEntity) {
        insertNewsList(list, 0, channelEntity);
    }

    /**
     * Replaces channels under owner 3. An empty or null list leaves the stored channels untouched.
     */
    public void replaceChannelsOwner3(List<ChannelEntity> list){
        replaceChannels(list, 3);
    }

    public void replaceChannelsOwner0(List<ChannelEntity> list){
        replaceChannels(list, 0);
    }

    public void replaceChannelsOwner4(List<ChannelEntity> list){
        replaceChannels(list, 4);
    }

    /**
     * The scope of a replacement is news_from alone when channelEntity is null, and news_from plus
     * the four channel columns otherwise. The delete and the later insert are separate steps: the
     * insert runs in its own transaction, not in one shared with the delete. insertNewsList is
     * synchronized on the same monitor, which is reentrant.
     */
    private synchronized void replaceNewsList(List<NewsListItemEntity> list, int from, ChannelEntity channelEntity) {
        if (!isDatabaseReady()) {
            return;
        }

        // An empty or null list turns the replacement into a clear of the scope. replaceChannels,
        // replaceDynamics and replaceSubjects instead return without deleting.
        if (EmptyUtils.isListEmpty(list)) {
            try {
                SQLiteDatabase database = dbHelper.getWritableDatabase();
                if (channelEntity == null) {
                    database.delete("channel_news_list", "news_from=?", new String[]{String.valueOf(from)});
                } else {
                    // These five columns must equal what insertNewsList wrote from the same
                    // channel's getters, or nothing matches. The channel name is bound as a
                    // string, and the numeric fields via String.valueOf.
                    database.delete("channel_news_list", "news_from=?" + " AND channel_id=?" + " AND list_style=?" + " AND channel=?" + " AND type=?", new String[]{String.valueOf(from), String.valueOf(channelEntity.getChannel_id()), String.valueOf(channelEntity.getList_style()), channelEntity.getChannel(), String.valueOf(channelEntity.getType())});
                }
            } catch (SQLiteDatabaseLockedException sdle) {
                sdle.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            String whereClause;
            if (channelEntity == null) {
                whereClause = "news_from=?";
                database.delete("channel_news_list", whereClause, new String[]{String.valueOf(from)});
                // With no channel, insertNewsFrom writes rows without channel columns. They are
                // therefore reachable only through news_from-only queries.
                insertNewsFrom(list, from);
            } else {
                whereClause = "news_from=?" + " AND channel_id=?" + " AND list_style=?" + " AND channel=?" + " AND type=?";
                database.delete("channel_news_list", whereClause, new String[]{String.valueOf(from), String.valueOf(channelEntity.getChannel_id()), String.valueOf(channelEntity.getList_style()), channelEntity.getChannel(), String.valueOf(channelEntity.getType())});
                insertNewsList(list, from, channelEntity);
            }
        }catch (SQLiteDatabaseLockedException sdle){
            sdle.printStackTrace();
        }
    }

    /**
     * Channel rows are written field by field rather than as JSON. queryChannels reads back
     * exactly the columns put here.
     */
    private synchronized void replaceChannels(List<ChannelEntity> list, int owner){
        if (!isDatabaseReady()) {
            return;
        }

        // An empty or null list returns before the delete, so a failed or empty fetch never wipes
        // the stored channels.
        if (EmptyUtils.isListEmpty(list)) {
            return;
        }

        try {
            // Iterates a copy, so changes the caller makes to list during the inserts do not
            // affect the loop.
            List<ChannelEntity> listTemp = new ArrayList<>(list);

            SQLiteDatabase database = dbHelper.getWritableDatabase();
            // Clears only this owner's rows. Channels stored under other owner numbers survive,
            // and no transaction wraps the delete and the inserts.
            database.delete("channel_list", "owner=?", new String[]{String.valueOf(owner)});

            for (ChannelEntity channel : listTemp) {
                if (channel == null) {
                    continue;
                }

                ContentValues newValues = new ContentValues();
                newValues.put("channel", channel.getChannel());
                newValues.put("type", channel.getType());
                newValues.put("channel_id", channel.getChannel_id());
                newValues.put("action_url", channel.getAction_url());
                newValues.put("attribute", channel.getAttribute());
                newValues.put("owner", owner);
                newValues.put("label", channel.getLabel());
                // Booleans are stored as 1 or 0. queryChannels turns them back with a != 0 test.
                newValues.put("auto_position", channel.isAuto_position() ? 1 : 0);
                newValues.put("local_flag", channel.isLocal_flag() ? 1 : 0);
                newValues.put("icon_normal", channel.getIconNormal());
                newValues.put("icon_selected", channel.getIconSelected());
                newValues.put("list_style", channel.getList_style());

                database.insert("channel_list", null, newValues);
            }
        }catch (SQLiteDatabaseLockedException sdle){
            sdle.printStackTrace();
        }
    }

    private List<NewsListItemEntity> queryNewsFrom(int from){
        return queryNewsList(from, null);
    }

    /**
     * Deserializes each row's data JSON into a NewsListItemEntity. There is no ORDER BY, so order
     * is whatever SQLite returns. If parsing throws partway, the inner catch keeps and returns the
     * items built so far. The method returns null only when the database is not ready or a locked
     * exception escapes the outer try.
     */
    private List<NewsListItemEntity> queryNewsList(int from, ChannelEntity channelEntity){
        if (!isDatabaseReady()) {
            return null;
        }

        try {
            long startTime = System.currentTimeMillis();

            SQLiteDatabase database = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            List<NewsListItemEntity> list = new ArrayList<>();
            try {
                if (channelEntity == null) {
                    cursor = database.query("channel_news_list", null, "news_from=?" , new String[]{String.valueOf(from)}, null, null, null);
                } else {
                    cursor = database.query("channel_news_list", null,
                            "news_from=?" + " AND channel_id=?" + " AND list_style=?" + " AND channel=?" + " AND type=?",
                            new String[]{String.valueOf(from), String.valueOf(channelEntity.getChannel_id()), String.valueOf(channelEntity.getList_style()), channelEntity.getChannel(), String.valueOf(channelEntity.getType())},
                            null, null, null);
                }

                Gson gson = GsonProvider.getGson();
                if (cursor.moveToFirst()) {
                    do {
                        // Only the data column is read. The isRead flag set by markNewsRead, and
                        // the separate news_id and date_update columns, are not reflected in the
                        // returned item unless the JSON itself carries them.
                        String data = cursor.getString(cursor.getColumnIndex("data"));
                        NewsListItemEntity item = gson.fromJson(data, NewsListItemEntity.class);
                        list.add(item);
                    } while (cursor.moveToNext());
                }

                long endTime = System.currentTimeMillis();
                Logger.logInfo("DbManager", "getNewsList cost time:" + (endTime - startTime));
            }catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }

            return list;
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }

        return null;
    }

    /**
     * Builds each ChannelEntity column by column. A failure other than a lock exception propagates
     * to the caller, because the inner try has no catch.
     */
    private List<ChannelEntity> queryChannels(int owner){
        if (!isDatabaseReady()) {
            return null;
        }

        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            List<ChannelEntity> list;
            try {
                cursor = database.query("channel_list", null, "owner=?", new String[]{String.valueOf(owner)}, null, null, null);

                list = new ArrayList<>();
                ChannelEntity channel;
                if (cursor.moveToFirst()) {
                    do {
                        channel = new ChannelEntity();
                        channel.setChannel(cursor.getString(cursor.getColumnIndex("channel")));
                        channel.setType(cursor.getInt(cursor.getColumnIndex("type")));
                        channel.setChannel_id(cursor.getInt(cursor.getColumnIndex("channel_id")));
                        channel.setAction_url(cursor.getString(cursor.getColumnIndex("action_url")));
                        channel.setAttribute(cursor.getInt(cursor.getColumnIndex("attribute")));
                        channel.setLabel(cursor.getInt(cursor.getColumnIndex("label")));
                        channel.setAuto_position(cursor.getInt(cursor.getColumnIndex("auto_position"))!=0);
                        channel.setLocal_flag(cursor.getInt(cursor.getColumnIndex("local_flag"))!=0);
                        channel.setIconNormal(cursor.getString(cursor.getColumnIndex("icon_normal")));
                        channel.setIconSelected(cursor.getString(cursor.getColumnIndex("icon_selected")));
                        channel.setList_style(cursor.getInt(cursor.getColumnIndex("list_style")));
                        list.add(channel);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) cursor.close();
            }

            return list;
        } catch(SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }

        return null;
    }

    private void insertNewsFrom(List<NewsListItemEntity> list, int from){
        insertNewsList(list, from, null);
    }

    /**
     * Serializes each non-null item with Gson into the data column and stamps it isRead 0 and
     * news_from. beginTransactionNonExclusive lets the inserts commit together while other
     * connections can still read.
     */
    private synchronized void insertNewsList(List<NewsListItemEntity> list, int from, ChannelEntity channelEntity) {
        if (!isDatabaseReady()) {
            return;
        }

        if (EmptyUtils.isListEmpty(list)) {
            return;
        }

        try {
            long startTime = System.currentTimeMillis();

            SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.beginTransactionNonExclusive();

            try {
                // Same snapshot copy as in replaceChannels, so the caller's list can change
                // without disturbing the loop.
                List<NewsListItemEntity> listTemp = new ArrayList<>(list);

                String newValues_data;
                Gson gson = GsonProvider.getGson();
                for (NewsListItemEntity news : listTemp) {
                    if (news == null) {
                        continue;
                    }

                    ContentValues newValues = new ContentValues();
                    newValues.put("news_id", news.getNews_id());
                    // news_id and date_update are copied into their own columns alongside the
                    // JSON. markNewsRead matches rows by this news_id column.
                    newValues.put("date_update", news.getDate_update());

                    // Channel columns are filled only for channel-scoped writes. These are the
                    // values the five-column where clauses compare against.
                    if (channelEntity != null) {
                        newValues.put("channel", channelEntity.getChannel());
                        newValues.put("channel_id", channelEntity.getChannel_id());
                        newValues.put("list_style", channelEntity.getList_style());
                        newValues.put("type", channelEntity.getType());
                    }

                    newValues_data = gson.toJson(news);
                    newValues.put("data", newValues_data);
                    newValues.put("isRead", 0);
                    newValues.put("news_from", from);

                    database.insert("channel_news_list", null, newValues);
                }
            }catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This runs in finally, so rows inserted before an exception in the loop are still
                // committed rather than rolled back.
                database.setTransactionSuccessful();
                database.endTransaction();
            }

            long endTime = System.currentTimeMillis();
            Logger.logInfo("DbManager", "addNewsList cost time:" + (endTime - startTime));
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    /**
     * Rebuilds DynamicItemEntity rows from flat columns. Nested values (topic, video_detail,
     * paikers, hot_topics, good_selections) are parsed from Gson JSON only when the column holds
     * real text. Returns null when not ready or locked; otherwise it returns the rows parsed
     * before any inner failure.
     */
    public List<DynamicItemEntity> getDynamicList(int from) {
        if (!isDatabaseReady()) {
            return null;
        }

        try {
            long startTime = System.currentTimeMillis();

            SQLiteDatabase database = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            List<DynamicItemEntity> list = new ArrayList<>();
            try {
                cursor = database.query("dynamic_list", null, "dynamic_from=?" , new String[]{String.valueOf(from)}, null, null, null);

                Gson gson = GsonProvider.getGson();
                if (cursor.moveToFirst()) {
                    do {
                        DynamicItemEntity item = new DynamicItemEntity();
                        item.setDynamic_id(cursor.getLong(cursor.getColumnIndex("dynamic_id")));
                        item.setUser_id(cursor.getLong(cursor.getColumnIndex("user_id")));
                        item.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
                        item.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
                        item.setIs_selected(DynamicItemEntity.Selected.valueOf(cursor.getInt(cursor.getColumnIndex("is_selected"))));
                        item.setContent(cursor.getString(cursor.getColumnIndex("content")));
                        item.setLike_num(cursor.getInt(cursor.getColumnIndex("like_num")));
                        item.setIs_like_oped((byte)cursor.getInt(cursor.getColumnIndex("is_like_oped")));
                        item.setComment_num(cursor.getInt(cursor.getColumnIndex("comment_num")));
                        item.setCreate_time(cursor.getLong(cursor.getColumnIndex("create_time")));
                        item.setDeletable((byte)cursor.getInt(cursor.getColumnIndex("deletable")));
                        item.setFollow_status((byte)cursor.getInt(cursor.getColumnIndex("follow_status")));
                        item.setStatus((byte)cursor.getInt(cursor.getColumnIndex("status")));
                        item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        item.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
                        item.setPic_url(cursor.getString(cursor.getColumnIndex("pic_url")));
                        item.setTopic_id(cursor.getLong(cursor.getColumnIndex("topic_id")));
                        item.setOwn_type(cursor.getInt(cursor.getColumnIndex("own_type")));
                        // insertDynamics leaves these JSON columns unset when the value is null.
                        // isNullOrEmpty also skips the literal text null, so no parse is tried on
                        // absent data.
                        if(!isNullOrEmpty(cursor.getString(cursor.getColumnIndex("topic")))) {
                            Topic topic = gson.fromJson(cursor.getString(cursor.getColumnIndex("topic")),
                                    new TypeToken<Topic>() {
                                    }.getType());
                            item.setTopic(topic);
                        }
                        // pics is handed back to setPics as the stored JSON text. It is not parsed
                        // here, unlike the other JSON columns.
                        if(!isNullOrEmpty(cursor.getString(cursor.getColumnIndex("pics")))) {
                            item.setPics(cursor.getString(cursor.getColumnIndex("pics")));
                        }
                        item.setPosition(cursor.getString(cursor.getColumnIndex("position")));
                        item.setAmount(cursor.getInt(cursor.getColumnIndex("amount")));
                        if(!isNullOrEmpty(cursor.getString(cursor.getColumnIndex("video_detail")))) {
                            VideoEntity videoEntity = gson.fromJson(cursor.getString(cursor.getColumnIndex("video_detail")),
                                    new TypeToken<VideoEntity>() {
                                    }.getType());
                            item.setVideo_detail(videoEntity);
                        }
                        if(!isNullOrEmpty(cursor.getString(cursor.getColumnIndex("paikers")))) {
                            List<PaikerEntity> paikers = gson.fromJson(cursor.getString(cursor.getColumnIndex("paikers")),
                                    new TypeToken<List<PaikerEntity>>() {
                                    }.getType());
                            item.setPaikers(paikers);
                        }
                        if(!isNullOrEmpty(cursor.getString(cursor.getColumnIndex("hot_topics")))) {
                            List<Topic> topics = gson.fromJson(cursor.getString(cursor.getColumnIndex("hot_topics")),
                                    new TypeToken<List<Topic>>() {
                                    }.getType());
                            item.setHotTopics(topics);
                        }
                        if(!isNullOrEmpty(cursor.getString(cursor.getColumnIndex("good_selections")))) {
                            List<DynamicItemEntity> goodSelections = gson.fromJson(cursor.getString(cursor.getColumnIndex("good_selections")),
                                    new TypeToken<List<DynamicItemEntity>>() {
                                    }.getType());
                            item.setGoodSelections(goodSelections);
                        }
                        list.add(item);
                    } while (cursor.moveToNext());
                }

                long endTime = System.currentTimeMillis();
                Logger.logInfo("DbManager", "getNewsList cost time:" + (endTime - startTime));
            }catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }

            return list;
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }

        return null;
    }

    /**
     * Deletes every dynamic_list row for this from value and then inserts the new ones. An empty
     * or null list returns first, keeping the old rows.
     */
    public synchronized void replaceDynamics(List<DynamicItemEntity> list, int from) {
        if (!isDatabaseReady() || EmptyUtils.isListEmpty(list)) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.delete("dynamic_list", "dynamic_from=?", new String[]{String.valueOf(from)});

            insertDynamics(list, from);
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    /**
     * Appends rows under dynamic_from without deleting. Each nullable nested object is serialized
     * to JSON only when present.
     */
    public synchronized void insertDynamics(List<DynamicItemEntity> list, int from) {
        if (!isDatabaseReady() || EmptyUtils.isListEmpty(list)) {
            return;
        }

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        try {
            long startTime = System.currentTimeMillis();
            database.beginTransactionNonExclusive();

            try {
                List<DynamicItemEntity> listTemp = new ArrayList<>(list);
                Gson gson = GsonProvider.getGson();
                for (DynamicItemEntity dynamic : listTemp) {
                    if (dynamic == null) {
                        continue;
                    }

                    ContentValues newValues = new ContentValues();
                    newValues.put("dynamic_id", dynamic.getDynamic_id());
                    newValues.put("user_id", dynamic.getUser_id());
                    // user_name is stored here but getDynamicList does not read it back.
                    newValues.put("user_name", dynamic.getUser_name());
                    newValues.put("avatar", dynamic.getAvatar());
                    newValues.put("nickname", dynamic.getNickname());
                    if (dynamic.getTopic() != null) {
                        // An explicit TypeToken gives Gson the declared type. Each JSON column is
                        // written here with the same type getDynamicList parses it back as, except
                        // pics, which getDynamicList returns as text.
                        newValues.put("topic", gson.toJson(dynamic.getTopic(), new TypeToken<Topic>() {
                        }.getType()));
                    }
                    // is_selected stores the enum's getValue number. getDynamicList converts it
                    // back through Selected.valueOf.
                    if (dynamic.getIs_selected() != null) {
                        newValues.put("is_selected", dynamic.getIs_selected().getValue());
                    }
                    newValues.put("content", dynamic.getContent());
                    if (dynamic.getPics() != null) {
                        newValues.put("pics", gson.toJson(dynamic.getPics(), new TypeToken<List<TopicImage>>() {
                        }.getType()));
                    }
                    newValues.put("like_num", dynamic.getLike_num());
                    newValues.put("is_like_oped", dynamic.getIs_like_oped());
                    newValues.put("comment_num", dynamic.getComment_num());
                    newValues.put("create_time", dynamic.getCreate_time());
                    newValues.put("deletable", dynamic.getDeletable());
                    newValues.put("follow_status", dynamic.getFollow_status());
                    newValues.put("status", dynamic.getStatus());
                    newValues.put("title", dynamic.getTitle());
                    newValues.put("desc", dynamic.getDesc());
                    newValues.put("pic_url", dynamic.getPic_url());
                    newValues.put("topic_id", dynamic.getTopic_id());
                    newValues.put("own_type", dynamic.getOwn_type());
                    newValues.put("dynamic_from", from);
                    newValues.put("position", dynamic.getPosition());
                    newValues.put("amount", dynamic.getAmount());
                    if (dynamic.getVideo_detail() != null) {
                        newValues.put("video_detail", gson.toJson(dynamic.getVideo_detail(), new TypeToken<VideoEntity>() {
                        }.getType()));
                    }
                    if (dynamic.getPaikers() != null) {
                        newValues.put("paikers", gson.toJson(dynamic.getPaikers(), new TypeToken<List<PaikerEntity>>() {
                        }.getType()));
                    }
                    if (dynamic.getHotTopics() != null) {
                        newValues.put("hot_topics", gson.toJson(dynamic.getHotTopics(), new TypeToken<List<Topic>>() {
                        }.getType()));
                    }
                    if (dynamic.getGoodSelections() != null) {
                        newValues.put("good_selections", gson.toJson(dynamic.getGoodSelections(), new TypeToken<List<DynamicItemEntity>>() {
                        }.getType()));
                    }

                    database.insert("dynamic_list", null, newValues);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

            // Marked successful after the inner catch, so a partly built batch still commits.
            // endTransaction, further down, closes the transaction.
            database.setTransactionSuccessful();
            long endTime = System.currentTimeMillis();
            Logger.logInfo("DbManager", "addTopicChannelList cost time:" + (endTime - startTime));
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }

        database.endTransaction();
    }

    /**
     * Treats null, the empty string, and the literal text null as absent. Gson writes that literal
     * when it serializes a null value.
     */
    private boolean isNullOrEmpty(String source) {
        if(TextUtils.isEmpty(source) || "null".equals(source)) {
            return true;
        }

        return false;
    }

    /**
     * Clears the whole subject_list table before inserting. An empty or null list returns first,
     * so the stored subjects survive.
     */
    public synchronized void replaceSubjects(List<NewsListItemEntity> list) {
        if (!isDatabaseReady()) {
            return;
        }

        if (EmptyUtils.isListEmpty(list)) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.delete("subject_list", null, null);

            insertSubjectList(list);
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    /**
     * Unlike most readers here, this never returns null. It gives an empty list when the database
     * is not ready, and a partial list if reading fails midway.
     */
    public List<NewsListItemEntity> getSubjects() {
        List<NewsListItemEntity> list = new ArrayList<>();

        if (!isDatabaseReady()) {
            return list;
        }

        try {
            long startTime = System.currentTimeMillis();

            SQLiteDatabase database = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            try {
                cursor = database.query("subject_list", null, null, null, null, null, null);

                if (cursor.moveToFirst()) {
                    do {
                        NewsListItemEntity item = new NewsListItemEntity();
                        item.setSubject_id(cursor.getLong(cursor.getColumnIndex("subject_id")));
                        item.setSubject_name(cursor.getString(cursor.getColumnIndex("subject_name")));
                        item.setBig_img(cursor.getString(cursor.getColumnIndex("big_img")));
                        item.setSubject_desc(cursor.getString(cursor.getColumnIndex("subject_desc")));
                        item.setFlag(cursor.getInt(cursor.getColumnIndex("flag")));
                        item.setLabel(cursor.getInt(cursor.getColumnIndex("label")));
                        item.setKind(cursor.getInt(cursor.getColumnIndex("kind")));
                        list.add(item);
                    } while (cursor.moveToNext());
                }

                long endTime = System.currentTimeMillis();
                Logger.logInfo("DbManager", "getSubjectList cost time:" + (endTime - startTime));
            }catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch(SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }

        return list;
    }

    /**
     * Stores seven subject fields per item inside one transaction. getSubjects reads back exactly
     * these columns into fresh NewsListItemEntity objects.
     */
    private synchronized void insertSubjectList(List<NewsListItemEntity> list) {
        if (!isDatabaseReady()) {
            return;
        }

        if (EmptyUtils.isListEmpty(list)) {
            return;
        }

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        try {
            long startTime = System.currentTimeMillis();

            database.beginTransactionNonExclusive();

            try {
                List<NewsListItemEntity> listTemp = new ArrayList<>(list);
                for (NewsListItemEntity subject : listTemp) {
                    if (subject == null) {
                        continue;
                    }

                    ContentValues newValues = new ContentValues();
                    newValues.put("subject_id", subject.getSubject_id());
                    newValues.put("subject_name", subject.getSubject_name());
                    newValues.put("big_img", subject.getBig_img());
                    newValues.put("subject_desc", subject.getSubject_desc());
                    newValues.put("flag", subject.getFlag());
                    newValues.put("label", subject.getLabel());
                    newValues.put("kind", subject.getKind());

                    database.insert("subject_list", null, newValues);
                }
            }catch (Exception e) {
                e.printStackTrace();
            } finally {
                // As in insertNewsList, committing in finally keeps the rows inserted before any
                // exception.
                database.setTransactionSuccessful();
                database.endTransaction();
            }

            long endTime = System.currentTimeMillis();
            Logger.logInfo("DbManager", "addSubjectList cost time:" + (endTime - startTime));
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    /**
     * Updates the news_list table, not channel_news_list, setting isSubscribed to 1 or 0 on every
     * row with that subject_id.
     */
    public synchronized void updateNewsSubscribed(long subject_id, boolean isSubscribed) {
        if (!isDatabaseReady()) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("isSubscribed", isSubscribed ? 1 : 0);

            database.update("news_list", values, "subject_id=?", new String[]{String.valueOf(subject_id)});
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    /**
     * Only kind 20 and kind 21 items are written. Kind 20 stores guess_cover_list and kind 21
     * stores guess_topic_list, both as TopicListEntity JSON, in news_list rows matched by news_id.
     * Any other kind leaves values empty and skips the update.
     */
    public synchronized void updateNewsGuessList(NewsListItemEntity item) {
        if(item == null){
            return;
        }

        if (!isDatabaseReady()) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();

            int kind = item.getKind();
            if (kind == 20) {
                Gson gson = GsonProvider.getGson();
                String guess_cover_list = gson.toJson(item.getGuess_cover_list(), new TypeToken<TopicListEntity>(){}.getType());

                values.put("guess_cover_list", guess_cover_list);
            }else if(kind == 21) {
                Gson gson = GsonProvider.getGson();
                String guess_topic_list = gson.toJson(item.getGuess_topic_list(), new TypeToken<TopicListEntity>(){}.getType());

                values.put("guess_topic_list", guess_topic_list);
            }

            // SQLiteDatabase.update rejects an empty ContentValues with IllegalArgumentException.
            // This check avoids that call for kinds other than 20 and 21.
            if (values.size() > 0) {
                database.update("news_list", values, "news_id=?", new String[]{String.valueOf(item.getNews_id())});
            }
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    /**
     * Sets isRead on every channel_news_list row with this news_id, across all news_from values
     * and channels. It is not synchronized.
     */
    public void markNewsRead(long newsId) {
        if (!isDatabaseReady()) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("isRead", 1);

            database.update("channel_news_list", values, "news_id=?", new String[]{String.valueOf(newsId)});
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    /**
     * Appends one record stamped with the current time in milliseconds. A null ops is stored as "".
     * u is the logged-in user id, or 0 when LoginManager, its platform or its login result is
     * null. vno and os are fixed strings.
     */
    public synchronized void saveRecord(int where, int action, String ops) {
        // Normalized before the readiness check, so an empty string rather than null is what
        // reaches the o column.
        ops = ops != null ? ops : "";
        if(!isDatabaseReady()) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("t", new Date().getTime());
            cv.put("w", where);
            cv.put("a", action);
            cv.put("o", ops);
            // The chain is re-fetched at each step and null-checked in order, so a missing login
            // at any level stores 0.
            cv.put("u", LoginManager.getInstance() != null && LoginManager.getInstance().getPlatform() != null && LoginManager.getInstance().getPlatform().getLoginResult() != null ? LoginManager.getInstance().getPlatform().getLoginResult().getUser_id() : 0L);
            cv.put("p", NetworkUtils.getNetworkType(FMApplication.getInstance()));
            cv.put("vno", "1.0.0");
            cv.put("os", "android");
            database.insert("record_list", null, cv);
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    /**
     * Returns records oldest first by t, so the last item carries the largest timestamp, which
     * suits deleteRecords as a cutoff. Returns null when not ready or locked.
     */
    public List<RecordItemEntity> getRecords() {
        if(!isDatabaseReady()) {
            return null;
        }

        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            List<RecordItemEntity> list = new ArrayList<>();
            try {
                cursor = database.query("record_list", null, null, null, null, null, "t ASC");
                if (cursor.moveToFirst()) {
                    do {
                        RecordItemEntity item = new RecordItemEntity();
                        item.setT(cursor.getLong(cursor.getColumnIndex("t")));
                        item.setW(cursor.getInt(cursor.getColumnIndex("w")));
                        item.setA(cursor.getInt(cursor.getColumnIndex("a")));
                        item.setO(cursor.getString(cursor.getColumnIndex("o")));
                        item.setU(cursor.getLong(cursor.getColumnIndex("u")));
                        item.setP(cursor.getString(cursor.getColumnIndex("p")));
                        item.setVno(cursor.getString(cursor.getColumnIndex("vno")));
                        item.setOs(cursor.getString(cursor.getColumnIndex("os")));

                        list.add(item);
                    } while (cursor.moveToNext());
                }
            }catch (Exception ex){
                ex.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }

            return list;
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }

        return null;
    }

    /**
     * Maps audio_id to its stored audio_duration. saveSingleAudioProgress inserts a new row on
     * every call, so one id can have several rows. The one read last wins: rows (7, 1000) then (7,
     * 3000) give 7 → 3000, and with no ORDER BY the read order is SQLite's.
     */
    public HashMap<Long, Long> getSingleAudioProgress() {
        try {
            if(!isDatabaseReady()) {
                return new HashMap<>();
            }

            SQLiteDatabase database = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            HashMap<Long, Long> map = new HashMap<>();
            try {
                cursor = database.query("cover_single_audio_progress", null, null, null, null, null, null);
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            long audio_id = cursor.getLong(cursor.getColumnIndex("audio_id"));
                            long duration = cursor.getLong(cursor.getColumnIndex("audio_duration"));

                            map.put(audio_id, duration);
                        }catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                }
            }catch (Exception e){
                e.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }

            return map;
        }catch(Exception e){
            e.printStackTrace();
        }

        return new HashMap<>();
    }

    /**
     * Ignores ids at or below zero. Each call inserts a fresh row instead of updating the old one,
     * then trims the table back to its newest 500 rows by _id.
     */
    public void saveSingleAudioProgress(long audio_id, long duration) {
        try {
            if (!isDatabaseReady() || audio_id <= 0) {
                return;
            }

            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("audio_id", audio_id);
            values.put("audio_duration", duration);
            database.insert("cover_single_audio_progress", null, values);

            trimTable("cover_single_audio_progress", 500);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every row for this audio_id. The statement is built by concatenating the long value
     * and is logged before it runs.
     */
    public void removeSingleAudioProgress(long audio_id) {
        try {
            if(!isDatabaseReady() || audio_id <= 0) {
                return;
            }
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            String whereClause = "delete from cover_single_audio_progress where audio_id = " + audio_id;
            Logger.logInfo("DbManager", "removeSingleAudioDuration delete_sql:" + whereClause);
            database.execSQL(whereClause);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keys have the form type_subject_audio. For example, type 1, subject 42 and audio 7 give
     * "1_42_7". The same format appears in getSubjectAudioKeys, so callers can build the key to
     * look a value up.
     */
    public HashMap<String, Long> getSubjectAudioProgress() {
        try {
            if (!isDatabaseReady()) {
                return new HashMap<>();
            }

            SQLiteDatabase database = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            HashMap<String, Long> map = new HashMap<>();
            try {
                cursor = database.query("cover_subject_audio_progress", null, null, null, null, null, null);
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            int type = cursor.getInt(cursor.getColumnIndex("type"));
                            long subject_id = cursor.getLong(cursor.getColumnIndex("subject_id"));
                            long audio_id = cursor.getLong(cursor.getColumnIndex("audio_id"));
                            long duration = cursor.getLong(cursor.getColumnIndex("audio_duration"));

                            map.put(String.format("%d_%d_%d", type, subject_id, audio_id), duration);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                }
            }catch (Exception e){
                e.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }

            return map;
        }catch(Exception e){
            e.printStackTrace();
        }

        return new HashMap<>();
    }

    /**
     * Ignores audio ids at or below zero, appends one row, and keeps only the newest 500 rows by
     * _id.
     */
    public void saveSubjectAudioProgress(int type, long subject_id, long audio_id, long duration) {
        try {
            if (!isDatabaseReady() || audio_id <= 0) {
                return;
            }

            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("type", type);
            values.put("subject_id", subject_id);
            values.put("audio_id", audio_id);
            values.put("audio_duration", duration);
            database.insert("cover_subject_audio_progress", null, values);

            trimTable("cover_subject_audio_progress", 500);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row that matches all three numbers, not just the newest.
     */
    public void removeSubjectAudioProgress(int type, long subject_id, long audio_id) {
        try {
            if (!isDatabaseReady() || audio_id <= 0) {
                return;
            }

            SQLiteDatabase database = dbHelper.getWritableDatabase();
            String whereClause = "delete from cover_subject_audio_progress where type = " + type + " and subject_id = " + subject_id + " and audio_id = " + audio_id;
            Logger.logInfo("DbManager", "removeSubjectAudioDuration delete_sql:" + whereClause);
            database.execSQL(whereClause);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns ids in SQLite's row order. saveSingleAudio inserts without checking for an existing
     * id, so the same id can appear more than once.
     */
    public List<Long> getSingleAudioIds() {
        try {
            if(!isDatabaseReady()) {
                return new ArrayList<>();
            }

            SQLiteDatabase database = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            List<Long> list = new ArrayList<>();
            try {
                cursor = database.query("cover_single_audio", null, null, null, null, null, null);
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            long audio_id = cursor.getLong(cursor.getColumnIndex("audio_id"));

                            list.add(audio_id);
                        }catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                }
            }catch (Exception e){
                e.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }

            return list;
        }catch(Exception e){
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Appends the id and trims cover_single_audio to its newest 500 rows. Non-positive ids are
     * dropped.
     */
    public void saveSingleAudio(long audio_id) {
        try {
            if (!isDatabaseReady() || audio_id <= 0) {
                return;
            }

            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("audio_id", audio_id);
            database.insert("cover_single_audio", null, values);

            trimTable("cover_single_audio", 500);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same type_subject_audio key strings as getSubjectAudioProgress from the
     * cover_subject_audio table.
     */
    public List<String> getSubjectAudioKeys() {
        try {
            if(!isDatabaseReady()) {
                return new ArrayList<>();
            }

            SQLiteDatabase database = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            List<String> list = new ArrayList<>();
            try {
                cursor = database.query("cover_subject_audio", null, null, null, null, null, null);
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            int type = cursor.getInt(cursor.getColumnIndex("type"));
                            long subject_id = cursor.getLong(cursor.getColumnIndex("subject_id"));
                            long audio_id = cursor.getLong(cursor.getColumnIndex("audio_id"));

                            list.add(String.format("%d_%d_%d", type, subject_id, audio_id));
                        }catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                }
            }catch (Exception e){
                e.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }

            return list;
        }catch(Exception e){
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Appends one row for the key triple, then caps cover_subject_audio at its newest 500 rows.
     */
    public void saveSubjectAudio(int type, long subject_id, long audio_id) {
        try {
            if (!isDatabaseReady() || audio_id <= 0) {
                return;
            }

            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("type", type);
            values.put("subject_id", subject_id);
            values.put("audio_id", audio_id);
            database.insert("cover_subject_audio", null, values);

            trimTable("cover_subject_audio", 500);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void clearFlashAds() {
        if(!isDatabaseReady()) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();

            database.delete("ad_list", null, null);
        }catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    /**
     * Appends without clearing, so a caller wanting a fresh set calls clearFlashAds first. Each ad
     * goes in as one Gson JSON string in the item column.
     */
    public synchronized void saveFlashAds(List<NewAdEntity> ads) {
        if(!isDatabaseReady() || EmptyUtils.isListEmpty(ads)) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();

            for(NewAdEntity ad : ads) {
                ContentValues values = new ContentValues();
                Gson gson = GsonProvider.getGson();
                // A null ad serializes to the text null, which getFlashAds later parses back into
                // a null list entry.
                String item = gson.toJson(ad);
                values.put("item", item);

                database.insert("ad_list", null, values);
            }
        }catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    /**
     * Parses each item column back into a NewAdEntity. A row with malformed JSON is printed and
     * skipped, and the rest are still returned.
     */
    public synchronized List<NewAdEntity> getFlashAds() {
        if(!isDatabaseReady()) {
            return null;
        }

        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            List<NewAdEntity> list = new ArrayList<>();
            try {
                cursor = database.query("ad_list", null, null, null, null, null, null);

                if (cursor.moveToFirst()) {
                    do {
                        try {
                            String item = cursor.getString(cursor.getColumnIndex("item"));
                            Gson gson = GsonProvider.getGson();
                            NewAdEntity ad = gson.fromJson(item, NewAdEntity.class);

                            list.add(ad);
                        }catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                }
            }catch (Exception ex){
                ex.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }

            return list;
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }

        return null;
    }

    /**
     * Empty or null keywords are ignored. No de-duplication is done, so searching the same word
     * twice stores two rows.
     */
    public synchronized void saveSearchKeyword(String keyword) {
        if (!isDatabaseReady()) {
            return;
        }

        try {
            if (TextUtils.isEmpty(keyword)) return;

            SQLiteDatabase database = dbHelper.getReadableDatabase();
            ContentValues values = new ContentValues();
            values.put("keyWord", keyword);
            database.insert("search_history_list", null, values);
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    public synchronized void clearSearchHistory() {
        if (!isDatabaseReady()) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.delete("search_history_list", null, null);
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    /**
     * Returns at most 20 keywords, newest first, ordered by _id descending. Starting from the
     * cursor's before-first position, moveToNext visits each row in turn.
     */
    public synchronized List<String> getSearchHistory() {
        List<String> list = new ArrayList<>();
        if (!isDatabaseReady()) {
            return list;
        }

        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            try {
                cursor = database.query("search_history_list", null, null, null, null, null, "_id  DESC", "20");
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(cursor.getColumnIndex("keyWord")));
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }

        return list;
    }

    /**
     * Returns up to the 50 newest chats in oldest-first order. readChatDBList then appends a
     * history entry when any chat exists, and always a bottom entry.
     */
    public List<ChatDBEntity> getLatestChats() {
        return queryLatestChats(50);
    }

    /**
     * Pages backwards from the given chat: up to 20 rows whose _id is below chat's, with no extra
     * entries added.
     */
    public List<ChatDBEntity> getChatsBefore(ChatDBEntity chat) {
        return queryChatsBefore(chat, 20);
    }

    /**
     * Example: for chat _id 100 the query takes _id 99 down to 80, and readChatDBList reverses
     * them to 80 through 99. Returns null for a null chat or a non-positive count.
     */
    private List<ChatDBEntity> queryChatsBefore(ChatDBEntity chat, int howMany) {
        if (!isDatabaseReady() || (chat == null) || (howMany <= 0)) {
            return null;
        }

        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            String whereClause = "_id<?";
            String[] whereArgs = new String[] {String.valueOf(chat.get_id())};
            String orderBy = "_id DESC";
            String limit = String.valueOf(howMany);
            Cursor cursor = database.query("cover_chat_list", null, whereClause, whereArgs, null, null, orderBy, limit);

            return readChatDBList(cursor, false);
        } catch(SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }

        return null;
    }

    /**
     * Stores item_id, send_status and send_data. No _id is supplied here; parseChatDB reads _id
     * back, and the paging queries order by it.
     */
    public synchronized void saveChat(ChatDBEntity chat) {
        if ((!isDatabaseReady()) || (chat == null)) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("item_id", chat.getItemId());
            values.put("send_status", chat.getSendStatus());
            values.put("send_data", chat.getSendData());

            database.insert("cover_chat_list", null, values);
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    /**
     * Sets send_status to 1 on every cover_chat_list row with this item_id. Empty ids are ignored.
     */
    public synchronized void markCoverSent(String itemId) {
        if ((!isDatabaseReady()) || TextUtils.isEmpty(itemId)) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("send_status", 1);
            database.update("cover_chat_list", values, "item_id=?", new String[]{itemId});
        } catch(SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    public void trimCoverChats() {
        trimCoverChat(500);
    }

    /**
     * Counts rows by querying the whole table, then deletes the oldest surplus by _id. For
     * example, 503 rows with max 500 give howMany 3, removing the three smallest _ids.
     */
    private synchronized void trimCoverChat(int max) {
        if (!isDatabaseReady() || (max <= 0)) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            Cursor cursor = null;
            try {
                cursor = database.query("cover_chat_list", null, null, null, null, null, null);
                int totalCount = cursor.getCount();
                if (totalCount <= max) return;

                int howMany = totalCount - max;
                // The subquery orders by _id ascending with a limit, so only the oldest rows are
                // removed. Newer chats are kept.
                String sql = "delete from cover_chat_list where _id in " + "" + "(select _id from cover_chat_list order by _id limit " + howMany + ");";
                database.execSQL(sql);
            }catch(Exception ex) {
                ex.printStackTrace();
            } finally {
                if(cursor != null) cursor.close();
            }
        }catch(SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    private List<ChatDBEntity> queryLatestChats(int howMany) {
        if (!isDatabaseReady() || (howMany <= 0)) {
            return null;
        }

        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            Cursor cursor = database.query("cover_chat_list", null, null, null, null, null, "_id DESC", String.valueOf(howMany));

            return readChatDBList(cursor, true);
        } catch(SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }

        return null;
    }

    /**
     * Closes the cursor it is given. Rows arrive newest first and are reversed into oldest-first
     * order. When showExtraItems is set, a history marker goes at the end only if some chat was
     * read, and a bottom marker is always added last.
     */
    private List<ChatDBEntity> readChatDBList(Cursor cursor, boolean showExtraItems) {
        List<ChatDBEntity> result = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                ChatDBEntity oneChatDB = parseChatDB(cursor);
                // Inserting at index 0 reverses the descending cursor. Ids 90, 89 and 88 arrive in
                // that order and end up as 88, 89, 90.
                result.add(0, oneChatDB);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        if (showExtraItems) {
            if (!EmptyUtils.isListEmpty(result)) {
                result.add(ChatResultHistoryEntity.makeHistoryEntity());
            }

            result.add(ChatResultBottomEntity.makeBottomEntity());
        }

        return result;
    }

    /**
     * Reads one row at the cursor's current position and does not move the cursor. The caller
     * drives iteration.
     */
    private ChatDBEntity parseChatDB(Cursor cursor) {
        ChatDBEntity vo = new ChatDBEntity();
        vo.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
        vo.setItemId(cursor.getString(cursor.getColumnIndex("item_id")));
        vo.setSendStatus(cursor.getInt(cursor.getColumnIndex("send_status")));
        vo.setSendData(cursor.getString(cursor.getColumnIndex("send_data")));

        return vo;
    }

    /**
     * Robot messages mirror the cover chat methods, with limits of 50 for the latest page and 20
     * for paging backwards.
     */
    public List<RobotMessageEntity> getLatestRobotChats() {
        return queryLatestRobotChats(50);
    }

    public List<RobotMessageEntity> getRobotMessagesBefore(RobotMessageEntity message) {
        return queryRobotMessagesBefore(message, 20);
    }

    /**
     * Writes seven message fields. No _id is supplied; parseRobotMessage reads _id back for
     * paging.
     */
    public synchronized void saveRobotMessage(RobotMessageEntity message) {
        if ((!isDatabaseReady()) || (message == null)) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("type", message.getType());
            values.put("content", message.getContent());
            values.put("item_id", message.getItemId());
            values.put("send_status", message.getSendStatus());
            values.put("send_type", message.getSendType());
            values.put("send_data", message.getSendData());
            values.put("heard_status", message.getHeardStatus());

            database.insert("robot_chat_list", null, values);
        } catch (SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    public synchronized void markRobotSent(String itemId) {
        if ((!isDatabaseReady()) || TextUtils.isEmpty(itemId)) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("send_status", 1);
            database.update("robot_chat_list", values, "item_id=?", new String[]{itemId});
        } catch(SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    /**
     * Sets heard_status to 1 on every robot_chat_list row with this item_id, leaving send_status
     * as it is.
     */
    public synchronized void markRobotHeard(String itemId) {
        if ((!isDatabaseReady()) || TextUtils.isEmpty(itemId)) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("heard_status", 1);

            database.update("robot_chat_list", values, "item_id=?", new String[]{itemId});
        } catch(SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    public void trimRobotChats() {
        trimRobotChat(500);
    }

    /**
     * Generic row cap shared by the audio tables. It is not synchronized and swallows every
     * exception. If a table has at most max rows, nothing is deleted; otherwise the oldest rows by
     * _id are removed until max remain.
     */
    private void trimTable(String table, int max) {
        try {
            if (!isDatabaseReady() || (max <= 0)) {
                return;
            }

            SQLiteDatabase database = dbHelper.getWritableDatabase();
            Cursor cursor = null;
            try {
                cursor = database.query(table, null, null, null, null, null, null);
                int totalCount = cursor.getCount();
                if (totalCount <= max) return;

                int howMany = totalCount - max;
                // The table name is concatenated straight into the SQL, so it must be one of the
                // literal names passed in by this class.
                String sql = "delete from " + table + " where _id in " + "" + "(select _id from " + table + " order by _id limit " + howMany + ");";
                database.execSQL(sql);
            }catch(Exception ex) {
                ex.printStackTrace();
            } finally {
                if(cursor != null) cursor.close();
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same count-then-delete cap as trimCoverChat, applied to robot_chat_list.
     */
    private synchronized void trimRobotChat(int max) {
        if (!isDatabaseReady() || (max <= 0)) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            Cursor cursor = null;
            try {
                cursor = database.query("robot_chat_list", null, null, null, null, null, null);
                int totalCount = cursor.getCount();
                if (totalCount <= max) return;

                int howMany = totalCount - max;
                String sql = "delete from robot_chat_list where _id in " + "" + "(select _id from robot_chat_list order by _id limit " + howMany + ");";
                database.execSQL(sql);
            }catch(Exception ex) {
                ex.printStackTrace();
            } finally {
                cursor.close();
            }
        }catch(SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    /**
     * Returns up to howMany robot messages with _id below the given one, oldest first, with no
     * extra entries. Returns null when the message is null or the count is not positive.
     */
    private List<RobotMessageEntity> queryRobotMessagesBefore(RobotMessageEntity robotMessageEntity, int howMany) {
        if (!isDatabaseReady() || (robotMessageEntity == null) || (howMany <= 0)) {
            return null;
        }

        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            String whereClause = "_id<?";
            String[] whereArgs = new String[] {String.valueOf(robotMessageEntity.get_id())};
            String orderBy = "_id DESC";
            String limit = String.valueOf(howMany);
            Cursor cursor = database.query("robot_chat_list", null, whereClause, whereArgs, null, null, orderBy, limit);

            return readRobotMessages(cursor, false);
        } catch(SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }

        return null;
    }

    /**
     * Newest page of robot messages. readRobotMessages reverses it and appends the history and
     * bottom stub entries.
     */
    private List<RobotMessageEntity> queryLatestRobotChats(int howMany) {
        if (!isDatabaseReady() || (howMany <= 0)) {
            return null;
        }

        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            Cursor cursor = database.query("robot_chat_list", null, null, null, null, null, "_id DESC", String.valueOf(howMany));

            return readRobotMessages(cursor, true);
        } catch(SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }

        return null;
    }

    /**
     * Overwrites content on every row with this item_id. A null content is put as-is.
     */
    public synchronized void updateRobotContent(String item_id, String content) {
        if ((!isDatabaseReady()) || TextUtils.isEmpty(item_id)) {
            return;
        }

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("content", content);
            database.update("robot_chat_list", values, "item_id=?", new String[]{item_id});
        }catch(SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }
    }

    /**
     * Returns robot_chat_list rows whose type column is 1, in SQLite's row order and without extra
     * entries. A parse failure is printed, and the rows read so far are returned.
     */
    public List<RobotMessageEntity> getRobotUserMessages() {
        if(!isDatabaseReady()) {
            return null;
        }

        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            List<RobotMessageEntity> list = new ArrayList<>();
            try {
                cursor = database.query("robot_chat_list", null, "type=?", new String[] {String.valueOf(1)}, null, null, null, null);

                RobotMessageEntity vo;
                if (cursor.moveToFirst()) {
                    do {
                        vo = parseRobotMessage(cursor);
                        list.add(vo);
                    } while (cursor.moveToNext());
                }
            }catch(Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }

            return list;
        }catch(SQLiteDatabaseLockedException sdle) {
            sdle.printStackTrace();
        }

        return null;
    }

    /**
     * Same reversal and marker logic as readChatDBList, but the history and bottom entries come
     * from RobotMessageEntity factory methods.
     */
    private List<RobotMessageEntity> readRobotMessages(Cursor cursor, boolean showExtraItem) {
        List<RobotMessageEntity> result = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                RobotMessageEntity oneMessage = parseRobotMessage(cursor);
                result.add(0, oneMessage);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        if (showExtraItem) {
            if (!EmptyUtils.isListEmpty(result)) {
                result.add(RobotMessageEntity.makeHistoryEntity());
            }

            result.add(RobotMessageEntity.makeBottomStubEntity());
        }

        return result;
    }

    /**
     * Reads one robot_chat_list row at the current cursor position into a fresh entity. It does
     * not move the cursor.
     */
    private RobotMessageEntity parseRobotMessage(Cursor cursor) {
        RobotMessageEntity vo = new RobotMessageEntity();
        vo.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
        vo.setContent(cursor.getString(cursor.getColumnIndex("content")));
        vo.setType(cursor.getInt(cursor.getColumnIndex("type")));
        vo.setItemId(cursor.getString(cursor.getColumnIndex("item_id")));
        vo.setSendStatus(cursor.getInt(cursor.getColumnIndex("send_status")));
        vo.setSendData(cursor.getString(cursor.getColumnIndex("send_data")));
        vo.setSendType(cursor.getInt(cursor.getColumnIndex("send_type")));
        vo.setHeardStatus(cursor.getInt(cursor.getColumnIndex("heard_status")));

        return vo;
    }
}
