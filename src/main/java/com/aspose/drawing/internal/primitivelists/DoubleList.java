package com.aspose.drawing.internal.primitivelists;

/**
 * The list of {@link com.aspose.drawing.internal.collections.DoubleList}, under the name its callers here use.
 */
public class DoubleList extends com.aspose.drawing.internal.collections.DoubleList {
    /**
     * Creates an empty list.
     */
    public DoubleList() {
    }

    /**
     * @param capacity the initial capacity
     */
    public DoubleList(int capacity) {
        super(capacity);
    }
}
