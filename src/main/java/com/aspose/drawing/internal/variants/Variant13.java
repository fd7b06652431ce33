package com.aspose.drawing.internal.variants;

import com.aspose.drawing.internal.geometry2.SerializableItem;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class Variant13 extends SerializableItem {

    /**
     * Initializes a new instance of the Variant13 class.
     */
    public Variant13() {
        this.value = new Matrix2();
    }

    /**
     * Initializes a new instance of the Variant13 class.
     */
    public Variant13(Matrix2 x) {
        // The reference is stored, not copied, so changes through the caller's matrix are visible
        // here.
        this.value = x;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int getSize() {
        // A fixed 13, independent of the matrix held.
        return 13;
    }

    private Matrix2 value;
}
