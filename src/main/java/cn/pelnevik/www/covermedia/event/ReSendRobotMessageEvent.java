/*
 * Event holding text to send again, together with an int send type.
 */
package cn.pelnevik.www.covermedia.event;

import vendor.common.lang.text.util.StringUtil;

public class ReSendRobotMessageEvent extends BaseEvent {

    private String sendData;
    private int sendType;

    /**
     * Returns null when StringUtil.isEmpty reports the content empty, so callers must check the
     * result before posting it. The emotion argument is stored as the send type.
     */
    public static ReSendRobotMessageEvent makeTextEvent(String content, int emotion) {
        if (StringUtil.isEmpty(content))
            return null;
        ReSendRobotMessageEvent event = new ReSendRobotMessageEvent();
        event.setSendData(content);
        event.setSendType(emotion);
        return event;
    }

    public String getSendData() {
        return sendData;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendData(String sendData) {
        this.sendData = sendData;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }
}
