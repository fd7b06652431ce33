/*
 * Adapts SinkBase so each submitted item goes straight to the subclass's accept.
 */
package com.aspose.drawing.internal.geometry2;

public abstract class ForwardingSink<T> extends SinkBase<T> {
    public abstract void accept(T item);

    @Override
    public void submit(T input) {
        this.accept(input);
    }
}
