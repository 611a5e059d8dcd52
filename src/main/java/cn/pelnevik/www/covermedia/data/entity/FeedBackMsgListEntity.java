/*
 * Wraps a list of feedback message entities, read through its getter and null until filled.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class FeedBackMsgListEntity implements Serializable {
    private List<FeedBackMsgEntity> list;


    public List<FeedBackMsgEntity> getList() {
        return list;
    }
}
