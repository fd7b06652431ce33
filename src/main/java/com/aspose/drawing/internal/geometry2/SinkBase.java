package com.aspose.drawing.internal.geometry2;

/**
 * Receives the items of a sequence one at a time.
 */
public abstract class SinkBase<T> {
    /**
     * Takes the next item.
     *
     * @param input the item
     */
    public abstract void submit(T input);
}
