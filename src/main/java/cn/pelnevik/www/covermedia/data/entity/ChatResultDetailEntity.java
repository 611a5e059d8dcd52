/*
 * Holds one question-and-answer row of the chat. makeDetailEntity copies the question, answer,
 * link and mark from a server reply, and toDBEntity, inherited from ChatEntity, turns the row into
 * a stored chat row of type TYPE_DETAIL.
 */
package cn.pelnevik.www.covermedia.data.entity;

/**
 * A question with its answer, a link to the full answer, and a clickable mark.
 */
public class ChatResultDetailEntity extends ChatEntity {
    private String question;
    private String answer;
    private String question_url;
    private ChatResultEntity.Mark mark;

    public ChatResultDetailEntity() {
        type = TYPE_DETAIL;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion_url() {
        return question_url;
    }

    public ChatResultEntity.Mark getMark() {
        return mark;
    }

    public static ChatDBEntity makeDetailEntity(String itemId, ChatResultEntity result) {
        ChatResultDetailEntity entity = new ChatResultDetailEntity();
        // When the reply has no content, the four fields stay null, and the row is still built and
        // stored under itemId.
        if (result.getContent() != null) {
            entity.question = result.getContent().getQuestion();
            entity.answer = result.getContent().getAnswer();
            entity.question_url = result.getContent().getQuestion_url();
            entity.mark = result.getContent().getMark();
        }
        return toDBEntity(itemId, entity);
    }
}
