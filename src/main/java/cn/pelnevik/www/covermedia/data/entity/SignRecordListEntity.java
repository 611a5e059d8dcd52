/*
 * Wraps an insertion-ordered map from string keys to lists of sign records; the constructor keeps
 * the caller's map itself, so later changes to it show through.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class SignRecordListEntity implements Serializable {
    private LinkedHashMap<String, List<ScoreSignEntity>> map;

    public SignRecordListEntity() {
    }

    public SignRecordListEntity(LinkedHashMap<String, List<ScoreSignEntity>> map) {
        this.map = map;
    }


    public LinkedHashMap<String, List<ScoreSignEntity>> getMap() {
        return map;
    }
}
