package com.aspose.drawing.internal.lists;

import com.aspose.drawing.system.collections.Generic.IGenericList;

/**
 * A list read by index, such as the read-only lists that text layout returns.
 *
 * @param <T> the element type
 */
public interface ItemList<T> extends IGenericList<T> {
}
