/*
 * Callback that receives the list position removed after a successful delete.
 */
package cn.pelnevik.www.covermedia.ui.widget.topicItemview;

public interface OnItemDeleteListener  {
    void onItemDeleted(int pos);

}
