package com.aspose.drawing.internal.collections;

/**
 * A last-in first-out stack of values of one type; the same stack as {@link Stack}.
 *
 * @param <T> the value type
 */
public class ArrayFactory<T> extends Stack<T> {
}
