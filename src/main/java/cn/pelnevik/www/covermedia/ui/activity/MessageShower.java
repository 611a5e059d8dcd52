/*
 * Main-thread step paired with MessageSaver: shows one saved reply in the chat list and applies
 * send-type side effects (type 3 clears the pending-init flag, type 0 empties the text box). When
 * its index is the last in the result, it ends the sending state.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import cn.pelnevik.www.covermedia.data.entity.RobotMessageEntity;

class MessageShower implements Runnable {
    final MessageSaver saver;
    final RobotMessageEntity message;
    final int index;

    MessageShower(MessageSaver saver, RobotMessageEntity message, int index) {
        this.saver = saver;
        this.message = message;
        this.index = index;
    }

    @Override
    public void run() {
        saver.activity.robotRecyclerView.updateMessage(message);
        if (saver.sendType == 3) {
            saver.activity.markRobotInitialized();
        }
        if (null != saver.activity.robotSuperEditText && saver.sendType == 0) {
            saver.activity.robotSuperEditText.setContent("");
        }
        if (index == saver.result.getMessage().size() - 1) {
            saver.activity.onSendFinished();
        }
    }
}
