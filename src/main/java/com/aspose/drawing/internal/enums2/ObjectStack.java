package com.aspose.drawing.internal.enums2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;

/**
 * A last-in first-out stack of objects.
 */
public class ObjectStack {
    private final java.util.ArrayList<Object> items = new java.util.ArrayList<Object>();

    public void push(Object value) {
        items.add(value);
    }

    /**
     * Removes and returns the top object.
     *
     * @throws InvalidOperationException when the stack is empty
     */
    public Object pop() {
        Object top = peek();
        items.remove(items.size() - 1);
        return top;
    }

    /**
     * The top object, left on the stack.
     *
     * @throws InvalidOperationException when the stack is empty
     */
    public Object peek() {
        if (items.isEmpty()) {
            throw new InvalidOperationException("Stack empty.");
        }
        return items.get(items.size() - 1);
    }

    public int size() {
        return items.size();
    }

    public void clear() {
        items.clear();
    }
}
