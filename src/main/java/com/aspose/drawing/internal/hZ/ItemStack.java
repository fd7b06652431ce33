package com.aspose.drawing.internal.hZ;

/**
 * A last-in first-out stack of items (see {@link com.aspose.drawing.internal.collections.Stack}).
 *
 * @param <T> the item type
 */
public class ItemStack<T> extends com.aspose.drawing.internal.collections.Stack<T> {
}
