/*
 * Database row of one assistant chat item. ChatEntity.toDBEntity fills itemId and puts the entity
 * as JSON in sendData. getChatEntity parses that JSON back and copies _id and itemId onto the
 * result; it copies sendStatus only onto a ChatResultMyEntity.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class ChatDBEntity implements Serializable {
    private int _id;
    private String itemId;
    private int sendStatus;
    private String sendData;


    public int get_id() {
        return _id;
    }

    public String getItemId() {
        return itemId;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public String getSendData() {
        return sendData;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setSendData(String sendData) {
        this.sendData = sendData;
    }
}
