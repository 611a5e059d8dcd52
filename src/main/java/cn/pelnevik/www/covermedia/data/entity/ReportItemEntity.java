/*
 * Represents one report reason with an id, tip text and selection flag. Child reasons can be
 * nested in tip_list to form a tree.
 */
package cn.pelnevik.www.covermedia.data.entity;

import cn.pelnevik.www.covermedia.util.EmptyUtils;

import java.util.Iterator;
import java.util.List;

public class ReportItemEntity {
    private int id;
    private boolean isSelect = false;
    private String tip;
    private List<ReportItemEntity> tip_list;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTip() {
        return this.tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<ReportItemEntity> getTip_list() {
        return this.tip_list;
    }

    public void setTip_list(List<ReportItemEntity> tipList) {
        this.tip_list = tipList;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    /**
     * Builds the text recursively. It writes this node's id and tip, then, when EmptyUtils reports
     * tip_list as non-empty, appends each child's toString in list order with no separator. For
     * example, id 1 with tip Spam and no children gives "id:1, tip:Spam".
     */
    @Override
    public String toString() {
        String head = "id:" + this.id + ", tip:" + this.tip;
        if (EmptyUtils.isListEmpty(this.tip_list)) {
            return head;
        }
        String text = head + ", tip_list:";
        Iterator<ReportItemEntity> it = this.tip_list.iterator();
        while (it.hasNext()) {
            text = text + it.next().toString();
        }
        return text;
    }
}
