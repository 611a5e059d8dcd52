package cn.pelnevik.www.covermedia.data.entity;

import android.text.TextUtils;

import cn.pelnevik.lib.common.manager.GsonManager;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of the assistant chat. The row is kept in cover_chat_list as a ChatDBEntity whose
 * send data is this entity as JSON; type says which subclass it is: 90 waiting, 91 history
 * divider, 92 bottom stub, 100/101 question types, 102 the user's own message, 103 an answer in
 * detail, 104 plain text, 105 no answer.
 */
public class ChatEntity implements Serializable {
    public static final int TYPE_WAIT = 90;
    public static final int TYPE_HISTORY = 91;
    public static final int TYPE_BOTTOM = 92;
    public static final int TYPE_TYPES = 100;
    public static final int TYPE_TYPES_MORE = 101;
    public static final int TYPE_ME = 102;
    public static final int TYPE_DETAIL = 103;
    public static final int TYPE_TEXT = 104;
    public static final int TYPE_NO_ANSWER = 105;

    private int id;
    protected int type;
    private String itemId;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Wraps a chat entity in a database row.
     */
    protected static ChatDBEntity toDBEntity(String itemId, ChatEntity entity) {
        entity.itemId = itemId;
        ChatDBEntity db = new ChatDBEntity();
        db.setItemId(itemId);
        db.setSendData(GsonManager.getGson().toJson(entity));
        return db;
    }

    private static Class<? extends ChatEntity> classOf(int type) {
        switch (type) {
            case TYPE_WAIT:
                return ChatResultWaitEntity.class;
            case TYPE_HISTORY:
                return ChatResultHistoryEntity.class;
            case TYPE_BOTTOM:
                return ChatResultBottomEntity.class;
            case TYPE_TYPES:
            case TYPE_TYPES_MORE:
                return ChatResultTypesEntity.class;
            case TYPE_ME:
                return ChatResultMyEntity.class;
            case TYPE_DETAIL:
                return ChatResultDetailEntity.class;
            case TYPE_NO_ANSWER:
                return ChatResultNoAnswerEntity.class;
            default:
                return ChatResultTextEntity.class;
        }
    }

    /**
     * Reads a database row back into the entity of its type; null for a row without data.
     */
    public static ChatEntity getChatEntity(ChatDBEntity db) {
        if (db == null || TextUtils.isEmpty(db.getSendData())) {
            return null;
        }
        try {
            JsonObject json = GsonManager.getGson().fromJson(db.getSendData(), JsonObject.class);
            int type = json.has("type") ? json.get("type").getAsInt() : TYPE_TEXT;
            ChatEntity entity = GsonManager.getGson().fromJson(json, classOf(type));
            entity.id = db.get_id();
            entity.itemId = db.getItemId();
            if (entity instanceof ChatResultMyEntity) {
                ((ChatResultMyEntity) entity).setSendStatus(db.getSendStatus());
            }
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<ChatEntity> getChatEntityList(List<ChatDBEntity> list) {
        List<ChatEntity> result = new ArrayList<>();
        if (list != null) {
            for (ChatDBEntity db : list) {
                ChatEntity entity = getChatEntity(db);
                if (entity != null) {
                    result.add(entity);
                }
            }
        }
        return result;
    }
}
