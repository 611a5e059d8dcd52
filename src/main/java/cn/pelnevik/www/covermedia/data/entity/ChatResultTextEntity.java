/*
 * Wraps one plain text answer as a chat row of type TYPE_TEXT and passes it to toDBEntity under
 * the given itemId, with the text unchanged.
 */
package cn.pelnevik.www.covermedia.data.entity;

/**
 * A plain text answer.
 */
public class ChatResultTextEntity extends ChatEntity {
    private String text;

    public ChatResultTextEntity() {
        type = TYPE_TEXT;
    }

    public String getText() {
        return text;
    }

    public static ChatDBEntity makeTextEntity(String itemId, String text) {
        ChatResultTextEntity entity = new ChatResultTextEntity();
        entity.text = text;
        return toDBEntity(itemId, entity);
    }
}
