package com.aspose.drawing.internal.guids;

import com.aspose.drawing.internal.uri.GuidFormatter;

/**
 * A GUID read from a record (see {@link GuidFormatter}).
 */
public class FrameHeader extends GuidFormatter
{
    /**
     * @param data1 the first field, an unsigned 32-bit number
     * @param data2 the second field, an unsigned 16-bit number
     * @param data3 the third field, an unsigned 16-bit number
     * @param data4 the last eight bytes
     */
    public FrameHeader(long data1, int data2, int data3, byte[] data4)
    {
        super((int) data1, (short) data2, (short) data3, data4);
    }
}
