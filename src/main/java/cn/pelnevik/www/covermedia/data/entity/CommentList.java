package cn.pelnevik.www.covermedia.data.entity;

import android.content.Context;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentList implements Serializable {
    private long firstSize;
    public List<Comment> list;
    public long total;


    public long getFirstSize() {
        return firstSize;
    }

    public int size() {
        return list == null ? 0 : list.size();
    }

    public Comment get(int index) {
        return list.get(index);
    }

    public void add(Comment comment) {
        if (list == null) list = new ArrayList<>();
        list.add(comment);
    }

    public void addAll(List<Comment> comments) {
        if (comments == null) return;
        if (list == null) list = new ArrayList<>();
        list.addAll(comments);
    }

    public void addAll(CommentList comments) {
        if (comments != null) addAll(comments.list);
    }

    public boolean contains(Comment comment) {
        return list != null && list.contains(comment);
    }

    public Comment remove(int index) {
        return list.remove(index);
    }

    /**
     * Whether the server holds more comments than this list.
     */
    public boolean hasMore() {
        return size() < total;
    }

    /**
     * Keeps at most the first length comments.
     */
    public void trimLength(int length) {
        while (size() > length) {
            list.remove(list.size() - 1);
        }
    }

    /**
     * The server marks a first-level comment with first_id -1: make it the head of its thread, and
     * point the replies in its second_list at it; the replies follow their comment in the list.
     */
    public void norm() {
        if (list == null) {
            list = new ArrayList<>();
            return;
        }
        List<Comment> rows = new ArrayList<>();
        for (Comment c : list) {
            if (c.first_id == -1) c.first_id = c.reply_id;
            rows.add(c);
            if (c.second_list != null) {
                for (Comment s : c.second_list) {
                    if (s.first_id == -1) s.first_id = c.reply_id;
                    rows.add(s);
                }
            }
        }
        list = rows;
    }

    /**
     * Removes a first-level comment, with its thread, from the list.
     */
    public void remove(Context context, Comment comment) {
        if (list != null && list.remove(comment)) {
            total--;
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).first_id == comment.reply_id) list.remove(i);
            }
        }
    }

    /**
     * The comment with this reply_id, or null.
     */
    public Comment get(long replyId) {
        if (list != null) {
            for (Comment comment : list) {
                if (comment.reply_id == replyId) {
                    return comment;
                }
            }
        }
        return null;
    }
}
