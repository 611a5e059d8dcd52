package cn.pelnevik.www.covermedia.data.entity.citylist;

public class LabelEntity extends TreeEntity {
    private String label;

    public LabelEntity() {
    }

    public LabelEntity(String label) {
        this.label = label;
    }


    public String getLabel() {
        return label;
    }
}
