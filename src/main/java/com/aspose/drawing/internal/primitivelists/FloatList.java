package com.aspose.drawing.internal.primitivelists;

/**
 * The list of {@link com.aspose.drawing.internal.collections.FloatList}, under the name its callers here use.
 */
public class FloatList extends com.aspose.drawing.internal.collections.FloatList {
    /**
     * Creates an empty list.
     */
    public FloatList() {
    }

    /**
     * @param capacity the initial capacity
     */
    public FloatList(int capacity) {
        super(capacity);
    }
}
