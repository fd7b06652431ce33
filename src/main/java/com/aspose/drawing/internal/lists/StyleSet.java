package com.aspose.drawing.internal.lists;

/**
 * The list of {@link com.aspose.drawing.internal.collections.StyleSet}, under the name its callers here use.
 */
public class StyleSet extends com.aspose.drawing.internal.collections.StyleSet {
    /**
     * Creates an empty list.
     */
    public StyleSet() {
    }

    /**
     * @param capacity the initial capacity
     */
    public StyleSet(int capacity) {
        super(capacity);
    }
}
