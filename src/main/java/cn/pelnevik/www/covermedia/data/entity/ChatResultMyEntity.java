package cn.pelnevik.www.covermedia.data.entity;

/**
 * The user's own message: what was shown, what was sent (sendData, of kind sendKind), and
 * whether sending failed (send status 1).
 */
public class ChatResultMyEntity extends ChatEntity {
    private int sendStatus;
    private String showText;
    private int sendKind;
    private String sendData;

    public ChatResultMyEntity() {
        type = TYPE_ME;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getShowText() {
        return showText;
    }

    public int getSendKind() {
        return sendKind;
    }

    public String getSendData() {
        return sendData;
    }

    public static ChatDBEntity makeMyTextEntity(String itemId, int sendKind, String sendData, String showText) {
        ChatResultMyEntity entity = new ChatResultMyEntity();
        entity.sendKind = sendKind;
        entity.sendData = sendData;
        entity.showText = showText;
        return toDBEntity(itemId, entity);
    }
}
