package com.aspose.drawing.system.collections.Generic;

import com.aspose.drawing.internal.uri.Disposable;

import java.util.Iterator;

/**
 * Walks the elements of a sequence once; it can be reset to the start and should be disposed when
 * the walk ends.
 *
 * @param <T> the element type
 */
public interface IGenericEnumerator<T> extends Iterator<T>, Disposable {
    /**
     * Moves back to before the first element.
     */
    void reset();
}
