/*
 * Represents one item of a hot list whose relateInfo JSON is parsed lazily, as a dynamic item or
 * as a news or advice item depending on type. Custom writeObject and readObject store relateInfo
 * as a JSON string and rebuild the JsonObject on reading.
 */
package cn.pelnevik.www.covermedia.data.entity;

import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TopHotItemEntity implements Serializable {
    public static final int ITEM_TYPE_TOP_BANNER = 0;
    public static final int ITEM_TYPE_DYNAMIC = 1;//动态
    public static final int ITEM_TYPE_ADVICE = 2;//建议
    public static final int ITEM_TYPE_NEWS = 3;//新闻
    /**
     * channel_id : 0
     * id : 1
     * relateInfo : {}
     * relate_id : 1
     * type : 1
     */

    public String channel_id;
    public String id;
    /**
     * Raw JSON that the getters parse on demand into a dynamic item or an advice entity.
     */
    public JsonObject relateInfo;
    public String relate_id;
    public int type; // 每项类型：0：顶部横幅，1：动态，2：建议，3：新闻

    /**
     * Parsed dynamic item, kept after the first successful parse. It is not written by
     * writeObject, so after deserialization it is null and gets rebuilt on demand.
     */
    private DynamicItemEntity mDynamicItemEntity = null;//缓存动态解析结果

    public DynamicItemEntity getDynamicEntity() {
        // Parses only while the cache is empty. A null relateInfo or a JsonSyntaxException leaves
        // it null, so every later call retries the parse.
        if (mDynamicItemEntity == null) {
            try {
                if (relateInfo != null) {
                    mDynamicItemEntity = new Gson().fromJson(relateInfo, DynamicItemEntity.class);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        return mDynamicItemEntity;
    }

    public boolean hasDynamicData() {
        return type == ITEM_TYPE_DYNAMIC && getDynamicEntity() != null;
    }

    public boolean hasNewsOrAdviseData() {
        return (type == ITEM_TYPE_ADVICE || type == ITEM_TYPE_NEWS) && getAdviseInfoEntity() != null;
    }

    /**
     * Unlike getDynamicEntity, this parses relateInfo with a new Gson on every call and keeps
     * nothing. Each call returns a new object, or null when relateInfo is null or malformed.
     */
    public NewsAdviseInfoEntity getAdviseInfoEntity() {
        NewsAdviseInfoEntity newsAdviseInfoEntity = null;
        try {
            if (relateInfo != null) {
                newsAdviseInfoEntity = new Gson().fromJson(relateInfo, NewsAdviseInfoEntity.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return newsAdviseInfoEntity;
    }

    /**
     * Writes the fields in a fixed order, with relateInfo as its JSON text or null. readObject
     * must read in exactly this order, so any new field has to be added to both at the same
     * position.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(channel_id);
        out.writeObject(id);
        out.writeObject(relateInfo == null ? null : relateInfo.toString());
        out.writeObject(relate_id);
        out.writeInt(type);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        channel_id = (String) in.readObject();
        id = (String) in.readObject();
        String json = (String) in.readObject();
        // Rebuilds the JsonObject from the stored text, keeping null as null.
        relateInfo = json == null ? null : new JsonParser().parse(json).getAsJsonObject();
        relate_id = (String) in.readObject();
        type = in.readInt();
    }
}
