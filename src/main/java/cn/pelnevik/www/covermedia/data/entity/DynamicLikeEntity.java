/*
 * Carries one dynamic's praise count as read from the server.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class DynamicLikeEntity implements Serializable {
    private int praise_count;


    public int getPraise_count() {
        return praise_count;
    }
}
