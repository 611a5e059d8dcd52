/*
 * One page of CommentIssueEntity replies with last_id, an int, unlike the long ids inside each
 * entry.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class CommentIssueListEntity implements Serializable {
    private List<CommentIssueEntity> reply_list;
    private int last_id;


    public List<CommentIssueEntity> getReply_list() {
        return reply_list;
    }

    public int getLast_id() {
        return last_id;
    }
}
