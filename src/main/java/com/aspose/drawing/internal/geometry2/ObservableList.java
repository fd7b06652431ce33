/*
 * Stores items in a list and, once each is stored, hands it to the listener if one is set; addItem
 * casts its argument to SerializableItem and goes through the same path.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.uri.ListenerAnnotation;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * A list that passes every added item to its listener.
 */
@SerializableAttribute
public class ObservableList extends List {
    @ListenerAnnotation
    public PaletteVisitor listener;

    public final void addWithNotify(SerializableItem obj) {
        super.addItem(obj);
        if (listener != null)
            listener.visit(obj);
    }

    @Override
    public void addItem(Object obj) {
        addWithNotify((SerializableItem) obj);
    }
}
