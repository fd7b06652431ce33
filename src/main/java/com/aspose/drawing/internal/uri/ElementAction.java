package com.aspose.drawing.internal.uri;

/**
 * An action applied to each element of a sequence.
 *
 * @param <T> the element type
 */
public interface ElementAction<T>
{
    /**
     * @param element the element
     */
    void accept(T element);
}
