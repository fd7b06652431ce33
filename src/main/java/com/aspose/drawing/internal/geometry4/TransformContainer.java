package com.aspose.drawing.internal.geometry4;

import com.aspose.drawing.internal.transformlist.TransformableList;

/**
 * Holds one list, created at construction and exposed directly so callers change it in place.
 */
public class TransformContainer {
    private final TransformableList items;

    TransformContainer() {
        this.items = TransformableList.create();
    }

    public static TransformContainer create() {
        return new TransformContainer();
    }

    public final TransformableList getItems() {
        return this.items;
    }

    /**
     * The same list as getItems, under the name the outline builders use.
     */
    public final TransformableList getParts() {
        return this.items;
    }

    /**
     * The same list as getItems, under the name the glyph readers use.
     */
    public final TransformableList getSegments() {
        return this.items;
    }
}
