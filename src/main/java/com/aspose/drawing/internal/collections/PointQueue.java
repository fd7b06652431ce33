package com.aspose.drawing.internal.collections;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;

import java.util.ArrayDeque;
import java.util.Objects;

/**
 * A first-in first-out queue of values of one type.
 *
 * @param <T> the value type
 */
public class PointQueue<T> {
    private final ArrayDeque<Object> items = new ArrayDeque<Object>();
    /** Stands for null, which the deque can't hold. */
    private static final Object NULL = new Object();

    /**
     * Adds a value at the tail.
     *
     * @param value the value
     */
    public void enqueue(T value) {
        items.addLast(value == null ? NULL : value);
    }

    /** Adds a value at the tail, as {@link #enqueue(Object)}. */
    public void add(T value) {
        enqueue(value);
    }

    /**
     * Removes and returns the value at the head.
     *
     * @throws InvalidOperationException when the queue is empty
     */
    public T dequeue() {
        T head = peek();
        items.removeFirst();
        return head;
    }

    /**
     * The value at the head, left in the queue.
     *
     * @throws InvalidOperationException when the queue is empty
     */
    @SuppressWarnings("unchecked")
    public T peek() {
        if (items.isEmpty()) {
            throw new InvalidOperationException("Queue empty.");
        }
        Object head = items.peekFirst();
        return head == NULL ? null : (T) head;
    }

    /** @return the number of values */
    public int size() {
        return items.size();
    }

    /**
     * @param value a value
     * @return true if the queue holds an equal value
     */
    public boolean contains(T value) {
        for (Object each : items) {
            if (Objects.equals(each == NULL ? null : each, value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param array an array of the element type, used when it is large enough
     * @return the values from head to tail
     */
    @SuppressWarnings("unchecked")
    public T[] toArray(T[] array) {
        T[] result = array.length >= items.size() ? array
                : (T[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), items.size());
        int i = 0;
        for (Object each : items) {
            result[i++] = each == NULL ? null : (T) each;
        }
        return result;
    }
}
