package com.aspose.drawing.system.collections.Generic;

import com.aspose.drawing.internal.enums2.IEnumerator;
import com.aspose.drawing.internal.uri.Disposable;

/**
 * Walks the elements of a sequence once; it can be reset to the start and should be disposed when
 * the walk ends.
 *
 * @param <T> the element type
 */
public interface IGenericEnumerator<T> extends IEnumerator<T>, Disposable {
    /**
     * Moves back to before the first element.
     */
    @Override
    void reset();
}
