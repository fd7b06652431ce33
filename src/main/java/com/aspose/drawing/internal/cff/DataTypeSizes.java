package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

/**
 * Byte sizes of the data type codes that the font table fields are read and written with: 0 int8,
 * 1 uint8, 2 int16, 3 uint16, 4 int32, 5 uint32, 6 Fixed, 7 FWORD, 8 UFWORD, 9 LONGDATETIME,
 * 10 char, 11 four-byte tag, 12 F2DOT14, 13 uint24.
 */
public final class DataTypeSizes
{
    private static final long[] SIZES = { 1, 1, 2, 2, 4, 4, 4, 2, 2, 8, 1, 4, 2, 3 };

    private DataTypeSizes()
    {
    }

    /**
     * Gets the byte size of a data type.
     *
     * @param dataType the data type code
     * @return the size in bytes
     */
    public static long getSize(int dataType)
    {
        if (dataType < 0 || dataType >= SIZES.length)
        {
            throw new ArgumentException("Unknown data type " + dataType + ".");
        }
        return SIZES[dataType];
    }
}
