package cn.pelnevik.www.covermedia.store.db;

public class CoverChatListDrop {

    /**
     * Run by PelneVikDbHelper.onUpgrade; IF EXISTS makes it a no-op when the table is absent.
     */
    public static String sql = "DROP TABLE IF EXISTS cover_chat_list";

}
