package com.aspose.drawing.internal.enumerables;

import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.internal.collections.ReadOnlyList;

/**
 * The elements of an array as a read-only sequence, in order; it reads through to the array.
 *
 * @param <T> the element type
 */
public class ArrayView<T> extends ReadOnlyList<T> {
    /**
     * @param list the list view of the array
     */
    public ArrayView(IGenericList<T> list) {
        super(list);
    }
}
