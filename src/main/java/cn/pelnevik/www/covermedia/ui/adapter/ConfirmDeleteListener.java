/*
 * Deletes one comment after the user confirms, then tells the rest of the screen about it through
 * a DynamicNewCommentEvent and, for two tracked screen states, logs an analytics record. All its
 * inputs come from the DeleteClickListener that built it: the comment, the row position captured
 * at bind time, and the holder. The holder leads to the adapter, which gives the dynamic's id and
 * comment count and the hasSubCommentAt check. The comment object is changed before the event is
 * posted, so subscribers see the new content and flag.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import cn.pelnevik.www.covermedia.event.DynamicNewCommentEvent;
import cn.pelnevik.www.covermedia.helper.ActivityTypeTracker;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

class ConfirmDeleteListener implements View.OnClickListener {
    final DeleteClickListener deleteListener;

    ConfirmDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(View delView) {
        NewsActionHelper.getInstance().deleteReply(deleteListener.comment.getReply_id());
        DynamicNewCommentEvent event = new DynamicNewCommentEvent(deleteListener.holder.adapter.dynamicItem.getDynamic_id(), deleteListener.comment, 2);
        // The count sent to listeners is the dynamic's current count less one, e.g. 5 becomes 4.
        event.commentNumber = deleteListener.holder.adapter.dynamicItem.getComment_num()- 1;
        event.first_id = deleteListener.comment.getFirst_id();
        // A first-level comment (first_id equal to reply_id) whose next row is a reply is not
        // removed. Its text becomes the deleted placeholder and reply_deleted is set, so its
        // replies keep a parent. isRemove false plus the position tells subscribers to refresh
        // that row. Every other case asks them to remove it.
        if (deleteListener.comment.getFirst_id() == deleteListener.comment.getReply_id()
                && deleteListener.holder.adapter.hasSubCommentAt(deleteListener.position)) {
            deleteListener.comment.setContent(deleteListener.holder.adapter.getContext().getString(R.string.comment_has_delete));
            deleteListener.comment.reply_deleted = true;
            event.isRemove = false;
            event.position = deleteListener.position;
        }else {
            event.isRemove = true;
        }

        EventBus.getDefault().post(event);
        // The two checks are separate ifs that differ only in the pending type. Each records the
        // dynamic id against its own page and action constants.
        if (ActivityTypeTracker.getInstance().detectType() == 3
                && ActivityTypeTracker.getInstance().getPendingType() == 1) {
            HashMap map = new HashMap<>();
            map.put("dynamicId", deleteListener.holder.adapter.dynamicItem.getDynamic_id());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.COMMENT_DELETE_IN_DYNAMIC_DETAIL_IN_DYNAMIC_LIST, map);
        }
        if (ActivityTypeTracker.getInstance().detectType() == 3
                && ActivityTypeTracker.getInstance().getPendingType() == 3) {
            HashMap map = new HashMap<>();
            map.put("dynamicId", deleteListener.holder.adapter.dynamicItem.getDynamic_id());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.COMMENT_DELETE_IN_DYNAMIC_DETAIL_IN_PUBLISH, map);
        }

    }

}
