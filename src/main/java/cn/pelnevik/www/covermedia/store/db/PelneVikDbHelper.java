/*
 * Single shared SQLite helper for the app's local cache. It creates sixteen tables and one index
 * in onCreate. For any version change, up or down, onUpgrade ignores the version numbers, drops
 * every one of those tables and rebuilds them through onCreate. Some drop statements come from
 * separate constant classes, and the rest are inline. The database is opened in
 * write-ahead-logging mode as soon as the helper is built.
 */
package cn.pelnevik.www.covermedia.store.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库操作
 */
public class PelneVikDbHelper extends SQLiteOpenHelper{

    /*
     * 数据库版本改变会清除所有的数据.
     * */
    public static final int DATABASE_VERSION = 52;
    /**
     * File name of the database inside the app's storage.
     */
    public static final String DATABASE_NAME = "PelneVik.db";

    private PelneVikDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening here runs onCreate or onUpgrade right away, on the thread that first calls
        // getInstance. WAL mode lets reads proceed while a write is in progress.
        getWritableDatabase().enableWriteAheadLogging();
    }

    /**
     * Created lazily by getInstance and then shared by all callers.
     */
    private static PelneVikDbHelper instance;

    /**
     * Only the context from the first call is used to build the helper. Contexts passed in later
     * calls are ignored.
     */
    public static PelneVikDbHelper getInstance(Context context){
        if(null == instance){
            synchronized (PelneVikDbHelper.class){
                if(null == instance){
                    instance = new PelneVikDbHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE channel_list (_id INTEGER PRIMARY KEY,channel TEXT,type INTEGER,channel_id INTEGER,attribute INTEGER,owner INTEGER,label INTEGER,icon_normal TEXT,icon_selected TEXT,auto_position INTEGER,local_flag INTEGER,list_style INTEGER,action_url TEXT )");
        db.execSQL("CREATE TABLE news_list (_id INTEGER PRIMARY KEY,news_id INTEGER,news_title TEXT,img_url TEXT,brief TEXT,reply_count TEXT,review_count TEXT,happen_time INTEGER,source TEXT,sourceUrl TEXT,kind INTEGER,label INTEGER,flag INTEGER,video_url TEXT,video_time INTEGER,channel TEXT,type INTEGER,channel_id INTEGER,subject_name TEXT,subject_type INTEGER,subject_id INTEGER,sub_list TEXT,share_url TEXT,isSubscribed INTEGER,subject_icon TEXT,guess_list TEXT,guess_cover_list TEXT,guess_topic_list TEXT,my_list TEXT,news_flag INTEGER,share_title TEXT,day TEXT,time TEXT,position TEXT,face_label INTEGER,own_type INTEGER,qm_author TEXT,isRead INTEGER,date_update INTEGER,news_from INTEGER,event_today TEXT,rec_tag TEXT,session_id TEXT,impression_id TEXT,pos INTEGER,plista_ad TEXT,url TEXT,third_config TEXT,local_column_id INTEGER,local_background_url TEXT,local_column_name TEXT,local_column_url TEXT,audio_flag INTEGER,column_type INTEGER,audio_content TEXT,source_channel TEXT,source_type INTEGER )");
        db.execSQL("CREATE TABLE channel_news_list (_id INTEGER PRIMARY KEY,news_id INTEGER,channel TEXT,type INTEGER,channel_id INTEGER,list_style INTEGER,data TEXT,isRead INTEGER,date_update INTEGER,news_from INTEGER )");
        db.execSQL("CREATE TABLE record_list (_id INTEGER PRIMARY KEY,t INTEGER,w INTEGER,a INTEGER,u INTEGER,p TEXT,vno TEXT,os TEXT,o TEXT )");
        db.execSQL("CREATE TABLE robot_chat_list (_id INTEGER PRIMARY KEY,type INTEGER,content TEXT,item_id TEXT,send_type INTEGER,send_data TEXT,heard_status TEXT,send_status TEXT )");
        db.execSQL("CREATE TABLE xiaobing_list (_id INTEGER PRIMARY KEY,item TEXT )");
        db.execSQL("CREATE TABLE cover_chat_list (_id INTEGER PRIMARY KEY,item_id TEXT,send_data TEXT,send_status TEXT )");
        db.execSQL("CREATE TABLE ad_list (_id INTEGER PRIMARY KEY,item TEXT )");
        // The index columns run news_from, channel_id, channel, type, so lookups that filter on a
        // leading prefix of these columns can use it.
        db.execSQL("CREATE INDEX channel_index ON news_list (news_from,channel_id,channel,type)");
        // Keyed on id rather than _id, unlike the other tables.
        db.execSQL("CREATE TABLE my_banner_list (id INTEGER PRIMARY KEY,creator INTEGER,dateCreate INTEGER,dateUpdate INTEGER,banner_id INTEGER,img TEXT,isDisable INTEGER,isPublish INTEGER,location INTEGER,name TEXT,skipType INTEGER,skipUrl TEXT,updator INTEGER )");
        // UNIQUE makes a plain insert of an existing keyword fail unless the caller picks a
        // conflict algorithm.
        db.execSQL("CREATE TABLE search_history_list (_id INTEGER PRIMARY KEY,keyWord TEXT UNIQUE )");
        db.execSQL("CREATE TABLE cover_single_audio (_id INTEGER PRIMARY KEY,audio_id INTEGER )");
        db.execSQL("CREATE TABLE cover_single_audio_progress (_id INTEGER PRIMARY KEY,audio_id INTEGER,audio_duration INTEGER )");
        db.execSQL("CREATE TABLE cover_subject_audio (_id INTEGER PRIMARY KEY,type INTEGER,subject_id INTEGER,audio_id INTEGER )");
        db.execSQL("CREATE TABLE cover_subject_audio_progress (_id INTEGER PRIMARY KEY,type INTEGER,subject_id INTEGER,audio_id INTEGER,audio_duration INTEGER )");

        db.execSQL("CREATE TABLE dynamic_list (_id INTEGER PRIMARY KEY,dynamic_id INTEGER,user_id INTEGER,user_name TEXT,avatar TEXT,nickname TEXT,topic TEXT,is_selected INTEGER,content TEXT,pics TEXT,like_num INTEGER,is_like_oped INTEGER,comment_num INTEGER,create_time INTEGER,deletable INTEGER,follow_status INTEGER,status INTEGER,title TEXT,desc TEXT,pic_url TEXT,topic_id INTEGER,own_type INTEGER,amount INTEGER,video_detail TEXT,paikers TEXT,hot_topics TEXT,good_selections TEXT,position TEXT,dynamic_from INTEGER )");
        db.execSQL("CREATE TABLE subject_list (_id INTEGER PRIMARY KEY,subject_id INTEGER,subject_name TEXT,big_img TEXT,subject_desc TEXT,flag INTEGER,label INTEGER,kind INTEGER )");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Routing downgrades through onUpgrade wipes and recreates the schema instead of letting
        // SQLiteOpenHelper's default throw.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This list must name every table onCreate builds. If one is missed, that table survives
        // and onCreate then fails with "table already exists". The channel_index index goes away
        // together with news_list.
        db.execSQL("DROP TABLE IF EXISTS channel_list");
        db.execSQL("DROP TABLE IF EXISTS news_list");
        db.execSQL("DROP TABLE IF EXISTS channel_news_list");
        db.execSQL("DROP TABLE IF EXISTS record_list");
        db.execSQL(RobotChatListDrop.sql);
        db.execSQL("DROP TABLE IF EXISTS xiaobing_list");
        db.execSQL(CoverChatListDrop.sql);
        db.execSQL("DROP TABLE IF EXISTS ad_list");
        db.execSQL("DROP TABLE IF EXISTS my_banner_list");
        db.execSQL("DROP TABLE IF EXISTS search_history_list");
        db.execSQL(CoverSingleAudioDrop.sql);
        db.execSQL(CoverSingleAudioProgressDrop.sql);
        db.execSQL(CoverSubjectAudioDrop.sql);
        db.execSQL(CoverSubjectAudioProgressDrop.sql);
        db.execSQL("DROP TABLE IF EXISTS dynamic_list");
        db.execSQL("DROP TABLE IF EXISTS subject_list");
        // IF EXISTS on each drop lets this run even when some tables were never created.
        onCreate(db);
    }
}
