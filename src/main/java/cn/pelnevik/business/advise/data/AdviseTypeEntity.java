/*
 * Serializable bean of label, itemType, channel and action_url; AdviseService.createTypeFragment
 * and openPublish receive it. The ints default to 0 and the strings to null until set.
 */
package cn.pelnevik.business.advise.data;

import java.io.Serializable;

public class AdviseTypeEntity implements Serializable {
    private int label;
    private int itemType;
    private String channel;
    /**
     * The field and its accessors keep the underscore name as it stands.
     */
    private String action_url;


    public int getLabel() {
        return label;
    }

    public int getItemType() {
        return itemType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public String getChannel() {
        return channel;
    }

    public String getAction_url() {
        return action_url;
    }
}
