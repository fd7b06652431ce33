package com.aspose.drawing.internal.enums2;

/**
 * A growable list of objects (see {@link ObjectList}).
 */
public class List2 extends ObjectList {
    public List2() {
    }

    public List2(int capacity) {
        super(capacity);
    }

    /**
     * The list as a Java list; changes to either show in the other.
     */
    public static java.util.List<Object> toJavaList(List2 list) {
        return list;
    }
}
