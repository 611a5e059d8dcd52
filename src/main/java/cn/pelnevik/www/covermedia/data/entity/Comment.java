/*
 * Models one comment or reply in a thread, read from the server's fields or built on the device
 * with the local flag. Equality and hashing rest on reply_id alone, so two objects with the same
 * reply_id count as one in lists and sets. CommentList.contains and remove rely on that. first_id
 * ties a reply to the head of its thread.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class Comment implements Serializable {
    public long reply_id;
    private int label_kind;
    public long user_id;
    private int ownType;
    public long first_id;
    public String avatar;
    public String content;
    public String reply_nickname;
    public String nickname;
    public long happen_time;
    public boolean local;
    public long reply_user_id;
    public int relate_type;
    public boolean is_praise;
    public int praise_count;
    public boolean reply_deleted;
    public boolean has_second;
    public List<Comment> second_list;

    public Comment() {
    }

    /**
     * Only this constructor sets local; the empty one leaves it false.
     */
    public Comment(boolean local) {
        this.local = local;
    }


    public long getReply_id() {
        return reply_id;
    }

    public int getLabel_kind() {
        return label_kind;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setOwnType(int ownType) {
        this.ownType = ownType;
    }

    public int getOwnType() {
        return ownType;
    }

    public long getFirst_id() {
        return first_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public long getHappen_time() {
        return happen_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * A first-level comment is the head of its own thread: its first_id is its reply_id.
     */
    public boolean isFirstComment() {
        return first_id == reply_id;
    }

    /**
     * A comment is identified by its reply_id.
     */
    @Override
    public boolean equals(Object o) {
        // Content, praise state and every other field are ignored here, and a Comment never equals
        // null or a non-Comment.
        return o instanceof Comment && ((Comment) o).reply_id == reply_id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit reply_id into an int the same way Long.hashCode does, so equal
        // reply_ids always give equal hashes.
        return (int) (reply_id ^ (reply_id >>> 32));
    }
}
