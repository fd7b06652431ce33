package com.aspose.drawing.internal.lists;

/**
 * The list of {@link com.aspose.drawing.internal.collections.LongList}, under the name its callers here use.
 */
public class LongList extends com.aspose.drawing.internal.collections.LongList {
    /**
     * Creates an empty list.
     */
    public LongList() {
    }

    /**
     * @param capacity the initial capacity
     */
    public LongList(int capacity) {
        super(capacity);
    }
}
