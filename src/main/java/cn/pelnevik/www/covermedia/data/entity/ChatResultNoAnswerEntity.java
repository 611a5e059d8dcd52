package cn.pelnevik.www.covermedia.data.entity;

/**
 * The assistant had no answer: a sentence with a clickable mark (to leave feedback, for example).
 */
public class ChatResultNoAnswerEntity extends ChatEntity {
    private ChatResultEntity.Mark mark;

    public ChatResultNoAnswerEntity() {
        type = TYPE_NO_ANSWER;
    }

    public ChatResultEntity.Mark getMark() {
        return mark;
    }

    public static ChatDBEntity makeNoAnswerEntity(String itemId, ChatResultEntity result) {
        ChatResultNoAnswerEntity entity = new ChatResultNoAnswerEntity();
        if (result.getContent() != null) {
            entity.mark = result.getContent().getMark();
        }
        return toDBEntity(itemId, entity);
    }
}
