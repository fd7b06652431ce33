package com.aspose.drawing.internal.xmpdimensionkeys;

/**
 * Qualified names of the fields of the XMP Dimensions structure.
 */
public final class DimensionsKeys
{
    public static final String HEIGHT = "stDim:h";

    public static final String UNIT = "stDim:unit";

    public static final String WIDTH = "stDim:w";

    private DimensionsKeys()
    {
    }
}
