package com.aspose.drawing.system.collections.Generic;

/**
 * A sequence of elements that can be walked with an enumerator.
 *
 * @param <T> the element type
 */
public interface IGenericEnumerable<T> extends Iterable<T> {
    /**
     * @return a new enumerator over the elements
     */
    @Override
    IGenericEnumerator<T> iterator();
}
