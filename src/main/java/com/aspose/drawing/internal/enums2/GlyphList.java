package com.aspose.drawing.internal.enums2;

/**
 * A growable list of objects (see {@link ObjectList}).
 */
public class GlyphList extends ObjectList {
    public GlyphList() {
    }

    public GlyphList(int capacity) {
        super(capacity);
    }
}
