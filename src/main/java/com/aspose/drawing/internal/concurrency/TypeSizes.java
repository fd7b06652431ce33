package com.aspose.drawing.internal.concurrency;

import com.aspose.drawing.internal.allocation.MemorySizes;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Helper class for type size detection.
 */
public final class TypeSizes
{
    private TypeSizes()
    {
    }

    /**
     * Returns size of specified type.
     *
     * @param type Type to be measured.
     * @return Returns size in bytes of required type.
     */
    public static int sizeOf(Class type) {
        // The class is first mapped to its runtime type, which MemorySizes then measures.
        return MemorySizes.sizeOf(TypeHelper.getRuntimeType(type));
    }
}
