/*
 * Public mutable chatKind, chatContent and chatText fields; the strings start null.
 */
package cn.pelnevik.www.covermedia.event;

public class ChatTypeEvent {
    public int chatKind;
    public String chatContent;
    public String chatText;
}
