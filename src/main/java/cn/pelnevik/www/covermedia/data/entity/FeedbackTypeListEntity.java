/*
 * Wraps a list of feedback type entities, read-only here and null until something populates it.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class FeedbackTypeListEntity implements Serializable {
    private List<FeedbackTypeEntity> list;


    public List<FeedbackTypeEntity> getList() {
        return list;
    }
}
