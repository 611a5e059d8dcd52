/*
 * Holds one message item: database and display ids, a content map parsed from JSON, send and heard
 * status flags and a view type. The content is stored as a Map but read and written as a JSON
 * string through getContent and setContent. Because of that, copy moves content by serializing it
 * and parsing it again. Equality rests on itemId alone. Static factories build placeholder items
 * that carry nothing but a type.
 */
package cn.pelnevik.www.covermedia.data.entity;

import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class RobotMessageEntity {

    /**
     * Values for heardStatus. isHead tests for HAS_HEARD and sendHeard stores it; a new entity
     * starts at NOT_HEARD.
     */
    public static final int NOT_HEARD = 0;
    public static final int HAS_HEARD = 1;

    /**
     * Values for sendStatus. isSendSuccess tests for SEND_STATUS_OK and sendFail stores
     * SEND_STATUS_FAIL; a new entity starts at OK.
     */
    public static final int SEND_STATUS_OK = 0;
    public static final int SEND_STATUS_FAIL = 1;

    /**
     * Values for type. Codes 0 to 8 form one range and 100 to 106 another. Since type is a plain
     * int, a new code must differ from every existing one, or two kinds of item would be read as
     * the same.
     */
    public static final int TYPE_ME_TEXT = 100;

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_LINK = 2;
    public static final int TYPE_NEWS = 3;
    public static final int TYPE_WEATHER = 4;
    public static final int TYPE_CONSTELLATION = 5;
    public static final int TYPE_H5_CARD = 6;
    public static final int TYPE_AUDIO = 7;
    public static final int TYPE_MULTI_NEWS = 8;


    public static final int TYPE_HISTORY = 101;
    public static final int TYPE_HINT_5M = 102;
    public static final int TYPE_BOTTOM_STUB = 103;
    public static final int TYPE_WAITING = 104;

    public static final int TYPE_ME_GIF = 105;
    public static final int TYPE_ME_AUDIO = 106;

    private long _id;//数据库的_id 用来删除数据等。
    private String itemId;//当前条展示的唯一标识
    private Map content;//机器人发的消息，json转化为map
    private String sendData = "";//用户输入的消息,如果有返回多条对应一条就用此字段
    private int sendStatus = SEND_STATUS_OK;//此字段目前只用于进行中，用户自己发的消息
    private int sendType;//0---文本类型,1--语音类型
    private int type;//消息类型
    private int heardStatus = NOT_HEARD;
    private boolean shouldAudioPlay;//用来在用户完成语音输入跳页面回来后，
    // 知道该页面应该不该播放动画



    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public boolean isShouldAudioPlay() {
        return shouldAudioPlay;
    }

    public void setShouldAudioPlay(boolean shouldAudioPlay) {
        this.shouldAudioPlay = shouldAudioPlay;
    }

    public int getHeardStatus() {
        return heardStatus;
    }

    public void setHeardStatus(int heardStatus) {
        this.heardStatus = heardStatus;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSendData() {
        return sendData;
    }

    public void setSendData(String sendData) {
        this.sendData = sendData;
    }


    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public boolean isSendSuccess() {
        return getSendStatus() == SEND_STATUS_OK;
    }

    public void sendFail() {
        setSendStatus(SEND_STATUS_FAIL);
    }

    /**
     * Serializes the stored map back to a JSON string with the Gson from GsonProvider. Any
     * exception during serialization is swallowed and yields an empty string.
     */
    public String getContent() {
        try {
            return GsonProvider.getGson()
                    .toJson(content, new TypeToken<Map>() {
                            }
                                    .getType());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Parses the JSON string into a Map. On a parse failure the stack trace is printed and the
     * field is left unassigned, so any previously held map stays in place.
     */
    public void setContent(String content) {
        try {
            this.content = GsonProvider.getGson()
                    .fromJson(content, new TypeToken<Map>() {
                            }
                                    .getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An entity whose itemId is null equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        // Apart from reference identity, only itemId is compared. Two instances with the same
        // non-null itemId are equal even when their type, content or statuses differ.
        return obj == this || (obj instanceof RobotMessageEntity && getItemId() != null
                && getItemId().equals(((RobotMessageEntity) obj).getItemId()));
    }

    public boolean isHead() {
        return getHeardStatus() == HAS_HEARD;
    }

    public void sendHeard() {
        setHeardStatus(HAS_HEARD);
    }

    /**
     * Overwrites every field of this entity with the values of the given one; a null argument
     * leaves this entity unchanged.
     */
    public void copy(RobotMessageEntity entity) {
        if (entity != null) {
            setType(entity.getType());
            // Content goes through a JSON round trip, so this entity ends up with a map parsed
            // from the string, not the source's Map instance. If getContent fails, the empty
            // string it returns is what setContent parses.
            setContent(entity.getContent());
            setSendStatus(entity.getSendStatus());
            set_id(entity.get_id());
            setItemId(entity.getItemId());
            setSendType(entity.getSendType());
            setSendData(entity.getSendData());
            setHeardStatus(entity.getHeardStatus());
            setShouldAudioPlay(entity.isShouldAudioPlay());
        }
    }

    /**
     * Creates an entity with only type set. The others keep their defaults: sendData "",
     * SEND_STATUS_OK, NOT_HEARD, null content and null itemId. So, by equals, each such
     * placeholder equals only itself.
     */
    private static RobotMessageEntity makeTypeEntity(int type) {
        RobotMessageEntity entity = new RobotMessageEntity();
        entity.setType(type);
        return entity;
    }

    public static RobotMessageEntity makeHistoryEntity() {
        return makeTypeEntity(TYPE_HISTORY);
    }

    public static RobotMessageEntity makeWaitingEntity() {
        return makeTypeEntity(TYPE_WAITING);
    }

    public static RobotMessageEntity makeBottomStubEntity() {
        return makeTypeEntity(TYPE_BOTTOM_STUB);
    }

    public static RobotMessageEntity makeHint5MEntity() {
        return makeTypeEntity(TYPE_HINT_5M);
    }
}
