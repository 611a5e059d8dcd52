package cn.pelnevik.www.covermedia.store.db;

public class RobotChatListDrop {

    /**
     * Run by PelneVikDbHelper.onUpgrade; it does nothing when robot_chat_list is absent.
     */
    public static String sql = "DROP TABLE IF EXISTS robot_chat_list";

}
