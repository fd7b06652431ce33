package com.aspose.drawing.internal.variants;

import com.aspose.drawing.internal.geometry2.SerializableItem;
import com.aspose.drawing.internal.imaging2.Region2;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class Variant2 extends SerializableItem {

    /**
     * Initializes a new instance of the Variant2 class.
     */
    public Variant2() {
        this.value = new Region2();
    }

    /**
     * Initializes a new instance of the Variant2 class.
     */
    public Variant2(Region2 x) {
        // The reference is stored as given. The class is not final, so subclasses may override
        // getSize.
        this.value = x;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int getSize() {
        // A fixed 2 for this class, independent of the region held.
        return 2;
    }

    private Region2 value;
}
