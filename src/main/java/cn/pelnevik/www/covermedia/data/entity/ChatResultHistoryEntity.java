package cn.pelnevik.www.covermedia.data.entity;

/**
 * The divider above the chats loaded from history.
 */
public class ChatResultHistoryEntity extends ChatEntity {

    public ChatResultHistoryEntity() {
        type = 91;
    }

    public static ChatDBEntity makeHistoryEntity() {
        return toDBEntity("", new ChatResultHistoryEntity());
    }
}
