/*
 * A VideoEntity with an ad_index that has only a getter and an added flag that callers set.
 */
package cn.pelnevik.www.covermedia.data.entity;

public class AdVideoEntity extends VideoEntity {
    private boolean added;
    private int ad_index;

    public AdVideoEntity(long id, int flag) {
        super(id, flag);
    }


    public boolean isAdded() {
        return added;
    }

    public int getAd_index() {
        return ad_index;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
