package com.aspose.drawing.internal.collections;

/**
 * A last-in first-out stack of values of one type.
 *
 * @param <T> the value type
 */
public class Stack<T> extends com.aspose.drawing.internal.enums2.ObjectStack {
    /**
     * Removes and returns the top value.
     *
     * @throws com.aspose.drawing.internal.Exceptions.InvalidOperationException when the stack is empty
     */
    @Override
    @SuppressWarnings("unchecked")
    public T pop() {
        return (T) super.pop();
    }

    /**
     * The top value, left on the stack.
     *
     * @throws com.aspose.drawing.internal.Exceptions.InvalidOperationException when the stack is empty
     */
    @Override
    @SuppressWarnings("unchecked")
    public T peek() {
        return (T) super.peek();
    }
}
