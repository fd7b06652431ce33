package com.aspose.drawing.internal.variants;

import com.aspose.drawing.internal.geometry2.SerializableItem;
import com.aspose.drawing.internal.imaging2.GraphicsPath2;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class Variant14 extends SerializableItem {

    /**
     * Initializes a new instance of the Variant14 class.
     */
    public Variant14() {
        this.value = new GraphicsPath2();
    }

    /**
     * Initializes a new instance of the Variant14 class.
     */
    public Variant14(GraphicsPath2 x) {
        // The reference is stored, not copied, and null is kept as given.
        this.value = x;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int getSize() {
        // A fixed 14, independent of the path contents.
        return 14;
    }

    private GraphicsPath2 value;
}
