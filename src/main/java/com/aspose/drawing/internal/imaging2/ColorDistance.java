/*
 * An integer-backed enumeration with the single constant Euclidian, 0, registered with the shared
 * Enum registry when the class loads.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.system.Enum;

public final class ColorDistance extends Enum
{
    static
    {
        Enum.register(new com.aspose.drawing.internal.imaging2.ColorDistance.ColorDistanceEnum());
    }

    private static class ColorDistanceEnum extends Enum.SimpleEnum
    {
        public ColorDistanceEnum()
        {
            super(com.aspose.drawing.internal.imaging2.ColorDistance.class, Integer.class);

            addConstant("Euclidian", 0L);
        }
    }

    private ColorDistance()
    {
    }


    /**
     * Must keep the value passed to addConstant for Euclidian, or name lookups and the numeric
     * value disagree.
     */
    public static final int EUCLIDIAN = 0;
}
