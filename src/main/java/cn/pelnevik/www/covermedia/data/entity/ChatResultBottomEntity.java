package cn.pelnevik.www.covermedia.data.entity;

/**
 * The empty row at the bottom of the chat.
 */
public class ChatResultBottomEntity extends ChatEntity {

    public ChatResultBottomEntity() {
        type = 92;
    }

    public static ChatDBEntity makeBottomEntity() {
        return toDBEntity("", new ChatResultBottomEntity());
    }
}
