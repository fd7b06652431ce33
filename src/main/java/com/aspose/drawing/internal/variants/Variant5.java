package com.aspose.drawing.internal.variants;

import com.aspose.drawing.internal.geometry2.SerializableItem;
import com.aspose.drawing.internal.imaging2.Region2;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class Variant5 extends SerializableItem {

    /**
     * Initializes a new instance of the Variant5 class.
     */
    public Variant5() {
        this.value = new Region2();
    }

    /**
     * Initializes a new instance of the Variant5 class.
     */
    public Variant5(Region2 x) {
        // The reference is stored as given, so later changes through the caller's reference are
        // visible here.
        this.value = x;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int getSize() {
        // A fixed 5, independent of the region held.
        return 5;
    }

    private Region2 value;
}
