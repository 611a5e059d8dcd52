package cn.pelnevik.lib.common.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One shared SQLite database, opened by init(context, name, version); its tables are made by the
 * users of the database (for example the player cache).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;

    protected DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, Math.max(1, version));
    }

    public static synchronized void init(Context context, String name, int version) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext(), name, null, version);
        }
    }

    public static DatabaseHelper getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
