package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.uri.FlagsAttribute;

@FlagsAttribute
public final class PathVerb extends com.aspose.drawing.system.Enum
{
    private PathVerb()
    {
    }
    /**
     * Non-empty values are distinct bits that combine as a mask. PathData2 ORs 1, 2 and 8 into its
     * flags for verbs 1, 2 and 4.
     */
    public static final int EMPTY = 0;
    public static final int LINE = 1;
    public static final int QUAD = 2;
    public static final int CONIC = 4;
    public static final int CUBIC = 8;

    /// <summary>
    /// Provides definitions for Enum class.
    /// </summary>
    static 
    {
        register(new _reg());
    }

    /// <summary>
    /// Provides registration holder for Enum class.
    /// </summary>
    final private static class _reg extends FlaggedEnum
    {
        /// <summary>
        /// Initializes new instance of holder.
        /// </summary>
        _reg()
        {
            super(PathVerb.class, Integer.class);
            addConstant("Empty", 0L);
            addConstant("Line", 1L);
            addConstant("Quad", 2L);
            addConstant("Conic", 4L);
            addConstant("Cubic", 8L);
        }
    }
}
