package cn.pelnevik.www.covermedia.event;

/**
 * An event about a change of counts (praise, comments...) of one item: the item's id and where
 * it comes from.
 */
public class BaseStastChangeEvent<T> extends BaseEvent<T> {
    private long id;
    private int type;

    public BaseStastChangeEvent(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    /**
     * What the id is of (a news item, a dynamic...), as the sender's fromType.
     */
    public int getType() {
        return type;
    }
}
