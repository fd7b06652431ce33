package com.aspose.drawing.internal.compression;

/**
 * Facts about the compression field of a bitmap header.
 */
public final class CompressionHelper
{
    private static final int BI_BITFIELDS = 3;
    private static final int BI_ALPHABITFIELDS = 6;

    private CompressionHelper()
    {
    }

    /**
     * @return whether colour masks follow the header: the bit-field (3) and alpha bit-field (6)
     *     compressions.
     */
    public static boolean isBitFields(long compression)
    {
        return compression == BI_BITFIELDS || compression == BI_ALPHABITFIELDS;
    }
}
