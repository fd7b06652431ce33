package com.aspose.drawing.internal.lists;

/**
 * The list of {@link com.aspose.drawing.internal.collections.ByteList}, under the name its callers here use.
 */
public class ByteList extends com.aspose.drawing.internal.collections.ByteList {
    /**
     * Creates an empty list.
     */
    public ByteList() {
    }

    /**
     * @param capacity the initial capacity
     */
    public ByteList(int capacity) {
        super(capacity);
    }
}
