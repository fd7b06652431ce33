package com.aspose.drawing.internal.enums2;

/**
 * A growable list of objects (see {@link ObjectList}).
 */
public class EnumCollection extends ObjectList {
    public EnumCollection() {
    }

    public EnumCollection(int capacity) {
        super(capacity);
    }

    /**
     * The list as a Java list; changes to either show in the other.
     */
    public static java.util.List<Object> toList(EnumCollection list) {
        return list;
    }
}
