/*
 * Typed list of TransformedFont entries over CollectionBase's inner list; getItem sends untyped
 * index access through the casting get.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.enums2.CollectionBase;

/**
 * List of Transformed Font items.
 */
public class TransformedFontList extends CollectionBase {
    TransformedFontList() {

    }

    public final void add(TransformedFont item) {
        getList().add(item);
    }

    public final TransformedFont get(int index) {
        return (TransformedFont) getList().get(index);
    }

    @Override
    public Object getItem(int index) {
        return get(index);
    }
}
