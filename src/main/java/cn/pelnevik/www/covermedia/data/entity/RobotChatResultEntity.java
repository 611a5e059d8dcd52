/*
 * Represents a chat result holding robot messages, paths and a status, with static factories that
 * build a result carrying one outgoing message. The text and GIF factories go through
 * makeMyEntity, which wraps the content in a RobotResultTextEntity and serializes it with Gson.
 * The audio factory passes its content string straight through. All three end in
 * makeMyEntityWithContentString, which builds the single message and its one-element list.
 */
package cn.pelnevik.www.covermedia.data.entity;

import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;

import vendor.common.lang.text.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RobotChatResultEntity {
    public static final int STATUS_OK = 0;
    private List<RobotMessageEntity> message;
    private List<PathEntity> paths;
    private int status;

    public List<RobotMessageEntity> getMessage() {
        return this.message;
    }

    public void setMessage(List<RobotMessageEntity> message) {
        this.message = message;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<PathEntity> getPaths() {
        return this.paths;
    }

    public void setPaths(List<PathEntity> paths) {
        this.paths = paths;
    }

    /**
     * Uses message type 100. makeMyGifEntity follows the same path with type 105, and
     * makeMyAudioEntity uses 106.
     */
    public static RobotChatResultEntity makeMyTextEntity(String content, String itemId, int sendType, String sendData) {
        return makeMyEntity(content, itemId, sendType, sendData, 100);
    }

    public static RobotChatResultEntity makeMyGifEntity(String content, String itemId, int sendType, String sendData) {
        return makeMyEntity(content, itemId, sendType, sendData, 105);
    }

    /**
     * A null content becomes an empty string before wrapping, so the serialized text value is
     * never null.
     */
    private static RobotChatResultEntity makeMyEntity(String content, String itemId, int sendType, String sendData, int contentType) {
        if (content == null) {
            content = "";
        }
        RobotResultTextEntity textMessage = new RobotResultTextEntity();
        textMessage.setText(content);
        return makeMyEntityWithContentString(GsonProvider.getGson().toJson(textMessage), itemId, sendType, sendData, contentType);
    }

    /**
     * Takes content last, unlike the text and GIF factories, and stores it as given without
     * wrapping it in JSON.
     */
    public static RobotChatResultEntity makeMyAudioEntity(String itemId, int sendType, String sendData, String content) {
        return makeMyEntityWithContentString(content, itemId, sendType, sendData, 106);
    }

    private static RobotChatResultEntity makeMyEntityWithContentString(String content, String itemId, int sendType, String sendData, int contentType) {
        if (content == null) {
            content = "";
        }
        RobotMessageEntity messageEntity = new RobotMessageEntity();
        messageEntity.setType(contentType);
        messageEntity.setContent(content);
        messageEntity.setItemId(itemId);
        messageEntity.setSendType(sendType);
        // sendData is attached only when StringUtil.isEmpty reports it as non-empty; otherwise the
        // message keeps its default sendData.
        if (!StringUtil.isEmpty(sendData)) {
            messageEntity.setSendData(sendData);
        }
        List<RobotMessageEntity> lists = new ArrayList<>();
        lists.add(messageEntity);
        // status is left at its default of 0, which equals STATUS_OK, and paths stays null.
        RobotChatResultEntity entity = new RobotChatResultEntity();
        entity.setMessage(lists);
        return entity;
    }
}
