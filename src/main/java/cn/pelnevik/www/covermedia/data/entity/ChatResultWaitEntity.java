package cn.pelnevik.www.covermedia.data.entity;

/**
 * The waiting row shown while the assistant answers.
 */
public class ChatResultWaitEntity extends ChatEntity {

    public ChatResultWaitEntity() {
        type = 90;
    }

    public static ChatDBEntity makeWaitEntity() {
        return toDBEntity("", new ChatResultWaitEntity());
    }
}
