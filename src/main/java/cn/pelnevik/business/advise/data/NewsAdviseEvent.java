/*
 * Plain event bean, not Serializable, with type, position, id, newReply and status. Every field
 * has a setter, and unset values are 0 or false.
 */
package cn.pelnevik.business.advise.data;

public class NewsAdviseEvent {
    private int type;
    private int position;
    /**
     * id is a long while position is an int.
     */
    private long id;
    private boolean newReply;
    private int status;


    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public long getId() {
        return id;
    }

    public boolean isNewReply() {
        return newReply;
    }

    public int getStatus() {
        return status;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNewReply(boolean newReply) {
        this.newReply = newReply;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
