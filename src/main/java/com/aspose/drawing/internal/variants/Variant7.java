package com.aspose.drawing.internal.variants;

import com.aspose.drawing.internal.geometry2.SerializableItem;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class Variant7 extends SerializableItem {

    /**
     * Initializes a new instance of the Variant7 class.
     */
    public Variant7() {
    }

    /**
     * Initializes a new instance of the Variant7 class.
     */
    public Variant7(RectangleFloat x) {
        // x goes to copyTo and is never stored. A null x throws NullPointerException.
        x.copyTo(value);
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int getSize() {
        return 7;
    }

    /**
     * Initialized inline, so the no-argument constructor still yields a usable value.
     */
    private RectangleFloat value = new RectangleFloat();
}
