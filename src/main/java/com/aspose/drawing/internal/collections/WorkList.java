package com.aspose.drawing.internal.collections;

/**
 * A last-in first-out list of pending work items; the same stack as {@link Stack}.
 *
 * @param <T> the item type
 */
public class WorkList<T> extends Stack<T> {
}
