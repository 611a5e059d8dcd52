package app.util;

import cn.pelnevik.lib.common.utils.DatabaseHelper;

/**
 * Frees what the players share once they are released: the player cache's database.
 */
public class PlayerHelper {
    private static final PlayerHelper INSTANCE = new PlayerHelper();

    public static PlayerHelper getInstance() {
        return INSTANCE;
    }

    public void release() {
        DatabaseHelper database = DatabaseHelper.getInstance();
        if (database != null) {
            database.close();
        }
    }
}
