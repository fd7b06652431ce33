package com.aspose.drawing.internal.collections;

/**
 * A growable list of objects; the list of {@link com.aspose.drawing.internal.enums2.ObjectList}.
 */
public class ObjectList extends com.aspose.drawing.internal.enums2.ObjectList {
    /**
     * Creates an empty list.
     */
    public ObjectList() {
    }

    /**
     * @param capacity the initial capacity
     */
    public ObjectList(int capacity) {
        super(capacity);
    }
}
