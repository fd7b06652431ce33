package com.aspose.drawing.internal.variants;

import com.aspose.drawing.internal.geometry2.SerializableItem;
import com.aspose.drawing.internal.imaging2.GraphicsPath2;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class Variant17 extends SerializableItem {

    /**
     * Initializes a new instance of the Variant17 class.
     */
    public Variant17() {
        this.value = new GraphicsPath2();
    }

    /**
     * Initializes a new instance of the Variant17 class.
     */
    public Variant17(GraphicsPath2 x) {
        // The reference is stored, not copied, and null is kept as given.
        this.value = x;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int getSize() {
        // A fixed 17, independent of the path contents.
        return 17;
    }

    private GraphicsPath2 value;
}
