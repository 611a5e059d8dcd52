package cn.pelnevik.www.covermedia.util;

import java.util.LinkedList;

/**
 * A queue that holds at most capacity elements; offering one more drops the oldest.
 */
public class BoundedQueue<E> extends LinkedList<E> {
    private final int capacity;

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean offer(E e) {
        while (size() >= capacity && !isEmpty()) {
            removeFirst();
        }
        return super.offer(e);
    }
}
