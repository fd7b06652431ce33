/*
 * Typed list of Transformable items on top of ListBase. add writes to the inner list, and getItem
 * casts entries read from getItems. size2 and getItemAsObject give the base class untyped access
 * to the same contents.
 */
package com.aspose.drawing.internal.transformlist;

import com.aspose.drawing.internal.enums2.ListBase;
import com.aspose.drawing.internal.geometry4.Transformable;

public class TransformableList extends ListBase {
    /**
     * Package-private, so code outside this package obtains instances through create.
     */
    TransformableList() {
        super();
    }

    public static TransformableList create() {
        return new TransformableList();
    }

    public final void add(Transformable item) {
        getInnerList().add(item);
    }

    public final Transformable getItem(int index) {
        // The cast assumes every stored entry is a Transformable, which add guarantees for items
        // added through this class.
        return (Transformable) getItems().get(index);
    }

    @Override
    public int size2() {
        // Counts the inner list that add writes to.
        return getInnerList().size();
    }

    @Override
    public Object getItemAsObject(int index) {
        return getItem(index);
    }
}
