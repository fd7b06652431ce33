/*
 * Defines the resampling filter kinds as int constants 0 to 2 and registers their names with the
 * enum support, so each number maps to Adaptive, Lanczos3 or Wbrf.
 */
package com.aspose.drawing.internal.geometry2;

/**
 * Specifies the type of resampling filter.
 */
public final class ResampleFilter extends com.aspose.drawing.system.Enum
{

    private static final class Values extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        Values()
        {
            super(ResampleFilter.class, Integer.class);
            addConstant("Adaptive", 0L);
            addConstant("Lanczos3", 1L);
            addConstant("Wbrf", 2L);
        }
    }

    static
    {
        register(new Values());
    }

    public static final int ADAPTIVE = 0;
    public static final int LANCZOS3 = 1;
    public static final int WBRF = 2;

    private ResampleFilter()
    {
    }
}
