package com.aspose.drawing.internal.enums2;

import java.util.Iterator;

/**
 * Walks a collection; {@link #reset()} puts it back before the first element.
 */
public interface IEnumerator<T> extends Iterator<T> {
    /**
     * Sets the enumerator back before the first element.
     */
    void reset();
}
