/*
 * Pairs a string value with a string id, both read-only through getters.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class PathEntity implements Serializable {
    private String value;
    private String id;


    public String getValue() {
        return value;
    }

    public String getId() {
        return id;
    }
}
