package com.aspose.drawing.internal.enums2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;

import java.util.ArrayDeque;

/**
 * A first-in first-out queue of objects.
 */
public class Queue {
    private final ArrayDeque<Object> items = new ArrayDeque<Object>();

    public void enqueue(Object value) {
        items.addLast(value == null ? NULL : value);
    }

    /**
     * Removes and returns the object at the head.
     *
     * @throws InvalidOperationException when the queue is empty
     */
    public Object dequeue() {
        Object head = peek();
        items.removeFirst();
        return head;
    }

    /**
     * The object at the head, left in the queue.
     *
     * @throws InvalidOperationException when the queue is empty
     */
    public Object peek() {
        if (items.isEmpty()) {
            throw new InvalidOperationException("Queue empty.");
        }
        Object head = items.peekFirst();
        return head == NULL ? null : head;
    }

    public int size() {
        return items.size();
    }

    /**
     * Stands for null, which the deque can't hold.
     */
    private static final Object NULL = new Object();
}
