/*
 * Tree node of viewType 104 carrying only a text label and no ChannelEntity; the no-argument
 * constructor leaves label null.
 */
package cn.pelnevik.www.covermedia.data.entity.citylist;

public class LabelEntity extends TreeEntity {
    private String label;

    public LabelEntity() {
        viewType = 104;
    }

    public LabelEntity(String label) {
        this.label = label;
        viewType = 104;
    }


    public String getLabel() {
        return label;
    }
}
