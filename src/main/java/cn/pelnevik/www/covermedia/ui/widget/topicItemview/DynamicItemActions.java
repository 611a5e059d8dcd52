/*
 * Declares the callbacks that a dynamic list item passes user actions to: praising, opening the
 * detail, topic or image viewer, deleting, commenting and sharing.
 */
package cn.pelnevik.www.covermedia.ui.widget.topicItemview;

public interface DynamicItemActions {

    /**
     * 点赞
     */
    void praise(boolean b);

    /**
     * 打开详情页面
     */
    void openDetail();

    /**
     * 打开话题页面
     */
    void openTopic();

    /**
     * 打开图片浏览
     */
    void openImage(int postion);

    /**
     * 显示删除对话框
     */
    void showDeleteDialog();

    /**
     * 打开评论
     */
    void openComment();

    /**
     * 分享
     */
    void share();
}
