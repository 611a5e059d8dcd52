package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The assistant's reply: a list of messages, each with its type (see ChatEntity) and content.
 */
public class ChatResultEntity implements Serializable {
    private List<ChatResultEntity> messages;
    private int type;
    private Content content;

    public List<ChatResultEntity> getMessages() {
        return messages;
    }

    public int getType() {
        return type;
    }

    public Content getContent() {
        return content;
    }

    /**
     * What one message says: plain text, a list of question types with its title, or a question
     * with its answer, and a mark (a clickable part of a sentence).
     */
    public static class Content implements Serializable {
        private String content;
        private String name;
        private List<ChatResultTypesEntity> list;
        private String question;
        private String answer;
        private String question_url;
        private Mark mark;

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public List<ChatResultTypesEntity> getList() {
            return list;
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

        public Mark getMark() {
            return mark;
        }
    }

    /**
     * A sentence whose characters start to end (end exclusive) can be clicked; flag says what the
     * click does.
     */
    public static class Mark implements Serializable {
        private String content;
        private int start;
        private int end;
        private int flag;

        public String getContent() {
            return content;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public int getFlag() {
            return flag;
        }
    }
}
