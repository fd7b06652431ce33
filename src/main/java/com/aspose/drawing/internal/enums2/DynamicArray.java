package com.aspose.drawing.internal.enums2;

/**
 * A growable list of objects reached through {@link IList} (see {@link ArrayList}).
 */
public class DynamicArray extends ArrayList {
    public DynamicArray(int capacity) {
        super(capacity);
    }

    /**
     * A new list with the same elements.
     */
    public DynamicArray copy() {
        DynamicArray result = new DynamicArray(size());
        for (int i = 0; i < size(); i++) {
            result.add(get(i));
        }
        return result;
    }
}
