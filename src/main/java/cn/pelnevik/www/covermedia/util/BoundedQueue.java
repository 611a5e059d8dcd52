/*
 * Wraps a LinkedList as a Queue whose offer keeps at most capacity elements by dropping the head
 * before it appends. Every other Queue method passes straight to the list.
 */
package cn.pelnevik.www.covermedia.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class BoundedQueue<E> implements Queue<E> {
    /**
     * Backing store whose head is the oldest element, which is the one offer evicts.
     */
    Queue<E> queue = new LinkedList<>();
    private int capacity;

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean add(E e) {
        return queue.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return queue.addAll(collection);
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public boolean contains(Object o) {
        return queue.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return queue.containsAll(collection);
    }

    @Override
    public E element() {
        return queue.element();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return queue.iterator();
    }

    @Override
    public boolean offer(E e) {
        // Only offer enforces the bound: with capacity 3 holding [a, b, c], offer(d) polls a and
        // leaves [b, c, d]. add and addAll append without evicting.
        if (queue.size() >= capacity) {
            queue.poll();
        }

        return queue.offer(e);
    }

    @Override
    public E peek() {
        return queue.peek();
    }

    @Override
    public E poll() {
        return queue.poll();
    }

    @Override
    public E remove() {
        return queue.remove();
    }

    @Override
    public boolean remove(Object o) {
        return queue.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return queue.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return queue.retainAll(collection);
    }

    @Override
    public int size() {
        // Reports the smaller of capacity and the real count. After add or addAll push the list
        // past capacity, this can be lower than the number of elements the iterator walks.
        return capacity > queue.size() ? queue.size() : capacity;
    }

    @Override
    public Object[] toArray() {
        return queue.toArray();
    }

    @Override
    public <T> T[] toArray(T[] ts) {
        return queue.toArray(ts);
    }

}
