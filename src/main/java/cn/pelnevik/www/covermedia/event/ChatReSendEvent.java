/*
 * Public mutable type, sendKind, sendData and showText fields; the strings default to null.
 */
package cn.pelnevik.www.covermedia.event;

public class ChatReSendEvent {
    public int type;
    public int sendKind;
    public String sendData;
    public String showText;
}
