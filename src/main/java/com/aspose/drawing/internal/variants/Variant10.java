package com.aspose.drawing.internal.variants;

import com.aspose.drawing.internal.geometry2.SerializableItem;
import com.aspose.drawing.internal.imaging2.Region2;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class Variant10 extends SerializableItem {

    /**
     * Initializes a new instance of the Variant10 class.
     */
    public Variant10() {
        this.value = new Region2();
    }

    /**
     * Initializes a new instance of the Variant10 class.
     */
    public Variant10(Region2 x) {
        // The reference is stored as given, so the caller shares the region with this item.
        this.value = x;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int getSize() {
        // A fixed 10, independent of the region held.
        return 10;
    }

    private Region2 value;
}
