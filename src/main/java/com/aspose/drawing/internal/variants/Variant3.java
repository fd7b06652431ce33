package com.aspose.drawing.internal.variants;

import com.aspose.drawing.internal.geometry2.SerializableItem;
import com.aspose.drawing.internal.imaging2.GraphicsPath2;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class Variant3 extends SerializableItem {

    /**
     * Initializes a new instance of the Variant3 class.
     */
    public Variant3() {
        this.value = new GraphicsPath2();
    }

    /**
     * Initializes a new instance of the Variant3 class.
     */
    public Variant3(GraphicsPath2 x) {
        // The reference is stored, not copied, so the caller shares the path with this item.
        this.value = x;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int getSize() {
        // A fixed 3, independent of the path contents.
        return 3;
    }

    private GraphicsPath2 value;
}
