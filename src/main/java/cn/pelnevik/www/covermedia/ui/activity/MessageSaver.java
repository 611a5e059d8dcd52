/*
 * Runs on a worker thread and persists each reply message in a chat result. Every message gets a
 * fresh random item id before it is saved, then a MessageShower for it is posted to the activity's
 * main handler, so the screen shows the messages in the order they were saved.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import cn.pelnevik.www.covermedia.data.entity.RobotChatResultEntity;
import cn.pelnevik.www.covermedia.data.entity.RobotMessageEntity;
import cn.pelnevik.www.covermedia.util.DbManager;

import java.util.UUID;

class MessageSaver implements Runnable {
    final RobotActivity activity;
    final RobotChatResultEntity result;
    final int sendType;

    MessageSaver(RobotActivity activity, RobotChatResultEntity result, int sendType) {
        this.activity = activity;
        this.result = result;
        this.sendType = sendType;
    }

    @Override
    public void run() {
        for (int i = 0; i < result.getMessage().size(); i++) {
            final RobotMessageEntity entity = result.getMessage().get(i);
            entity.setItemId(UUID.randomUUID().toString());
            DbManager.getInstance().saveRobotMessage(entity);
            activity.mainHandler.post(new MessageShower(this, entity, i));
        }
    }
}
