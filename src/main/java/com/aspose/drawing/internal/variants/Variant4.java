package com.aspose.drawing.internal.variants;

import com.aspose.drawing.internal.geometry2.SerializableItem;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class Variant4 extends SerializableItem {

    /**
     * Initializes a new instance of the Variant4 class.
     */
    public Variant4() {
    }

    /**
     * Initializes a new instance of the Variant4 class.
     */
    public Variant4(RectangleFloat x) {

        // x is passed to copyTo, not stored, and a null x throws NullPointerException. The class
        // is not final.
        x.copyTo(value);
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int getSize() {
        return 4;
    }

    /**
     * Initialized inline, so the no-argument constructor still leaves a usable value.
     */
    private RectangleFloat value = new RectangleFloat();
}
