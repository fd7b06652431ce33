package com.aspose.drawing.internal.tables;

/**
 * The tables of a JPEG scan keyed by their byte id (see
 * {@link com.aspose.drawing.internal.lists.ObjectList}).
 */
public class TableMap<T> extends com.aspose.drawing.internal.lists.ObjectList<T> {
    public TableMap() {
        super();
    }
}
