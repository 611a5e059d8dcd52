/*
 * Event whose data is a single word string, set at construction.
 */
package cn.pelnevik.www.covermedia.event;

public class HotWordEvent extends BaseEvent<String> {

    public HotWordEvent(String word) {
        setData(word);
    }
}
