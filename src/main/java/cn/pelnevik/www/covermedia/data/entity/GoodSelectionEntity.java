/*
 * Carries one batch of dynamic posts together with last_data_id, an int value returned alongside
 * them; both are plain properties.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.util.List;

public class GoodSelectionEntity {
    private int last_data_id;
    private List<DynamicItemEntity> dynamic;

    public int getLast_data_id() {
        return last_data_id;
    }

    public void setLast_data_id(int last_data_id) {
        this.last_data_id = last_data_id;
    }

    public List<DynamicItemEntity> getDynamic() {
        return dynamic;
    }

    public void setDynamic(List<DynamicItemEntity> dynamic) {
        this.dynamic = dynamic;
    }
}
