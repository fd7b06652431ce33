package com.aspose.drawing.internal.enums2;

/**
 * A growable list of objects (see {@link ObjectList}).
 */
public class GlyphStack extends ObjectList {
    public GlyphStack() {
    }

    public GlyphStack(int capacity) {
        super(capacity);
    }

    /**
     * The list as a Java list; changes to either show in the other.
     */
    public static java.util.List<Object> toList(GlyphStack list) {
        return list;
    }
}
