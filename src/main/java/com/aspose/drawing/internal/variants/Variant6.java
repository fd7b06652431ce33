package com.aspose.drawing.internal.variants;

import com.aspose.drawing.internal.geometry2.SerializableItem;
import com.aspose.drawing.internal.imaging2.GraphicsPath2;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class Variant6 extends SerializableItem {

    /**
     * Initializes a new instance of the Variant6 class.
     */
    public Variant6() {
        this.value = new GraphicsPath2();
    }

    /**
     * Initializes a new instance of the Variant6 class.
     */
    public Variant6(GraphicsPath2 x) {
        // The reference is stored, not copied, and null is kept as given.
        this.value = x;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int getSize() {
        // A fixed 6, independent of the path contents.
        return 6;
    }

    private GraphicsPath2 value;
}
