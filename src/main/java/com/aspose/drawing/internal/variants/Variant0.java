package com.aspose.drawing.internal.variants;

import com.aspose.drawing.internal.geometry2.SerializableItem;
import com.aspose.drawing.internal.imaging2.GraphicsPath2;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Holds a GraphicsPath2 that is never null after the no-argument constructor.
 */
@SerializableAttribute
public final class Variant0 extends SerializableItem {

    /**
     * Initializes a new instance of the Variant0 class.
     */
    public Variant0() {
        this.value = new GraphicsPath2();
    }

    /**
     * Initializes a new instance of the Variant0 class.
     *
     * @param x the wrapped value
     */
    public Variant0(GraphicsPath2 x) {
        // The reference is stored, not copied, and null is kept as given.
        this.value = x;

    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int getSize() {
        // A fixed 0 for this class, not derived from the path.
        return 0;
    }

    private final GraphicsPath2 value;

}
