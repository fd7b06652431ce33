package com.aspose.drawing.internal.variants;

import com.aspose.drawing.internal.geometry2.SerializableItem;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class Variant1 extends SerializableItem {

    /**
     * Initializes a new instance of the Variant1 class.
     */
    public Variant1() {
    }

    /**
     * Initializes a new instance of the Variant1 class.
     */
    public Variant1(RectangleFloat x) {

        // x is only passed to copyTo and never stored. A null x throws NullPointerException.
        x.copyTo(value);
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int getSize() {
        return 1;
    }

    /**
     * Always holds its own RectangleFloat, even after the no-argument constructor.
     */
    private RectangleFloat value = new RectangleFloat();
}
