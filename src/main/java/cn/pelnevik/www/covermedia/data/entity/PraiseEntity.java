/*
 * Holds a single praise count, exposed by a getter with no setter.
 */
package cn.pelnevik.www.covermedia.data.entity;

public class PraiseEntity {
    private int praise_count;

    public int getPraise_count() {
        return this.praise_count;
    }

}
