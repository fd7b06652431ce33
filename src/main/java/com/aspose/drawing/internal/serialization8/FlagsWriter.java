/*
 * Writes the optional parts of composite data selected by a mask given at construction: the header
 * through ChildRecordWriter, then the body through ListEntryWriter, in that order. A mask of 3
 * writes both parts, and 0 writes nothing.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.CompositeData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class FlagsWriter extends Serializer
{
    /**
     * Only bits 0x1 and 0x2 are tested; any other bits have no effect on the output.
     */
    private final long flags;

    public FlagsWriter(long flags){
        this.flags = flags;
    }

    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        CompositeData cast = (CompositeData) data;
        // Flag bit 0x1: write header data.
        if ((flags & 1) > 0)
        {
            new ChildRecordWriter().write(cast.getHeader(), writer);
        }
        // Flag bit 0x2: write body data.
        if ((flags & 2) > 0)
        {
            new ListEntryWriter().write(cast.getBody(), writer);
        }
    }
}
