/*
 * Writes a pen-style record as a fixed sequence. Three floats (offsets and miter limit) come
 * first, then the enabled flag as 0 or 1, then three unsigned fields (flags, count, mode). Two
 * floats (width and height) follow, and last the transform and the matrix through PairWriter. The
 * call order is the stream layout, so reordering changes the output format.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.PenData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class BrushWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        PenData cast = (PenData) data;
        writer.writeFloat(cast.getOffsetX());
        writer.writeFloat(cast.getOffsetY());
        writer.writeFloat(cast.getMiterLimit());
        writer.writeInt32(cast.isEnabled() ? 1 : 0);
        writer.writeUInt32(cast.getFlags());
        writer.writeUInt32(cast.getCount());
        writer.writeUInt32(cast.getMode());
        writer.writeFloat(cast.getWidth());
        writer.writeFloat(cast.getHeight());
        new PairWriter().write(cast.getTransform(), writer);
        new PairWriter().write(cast.getMatrix(), writer);
    }
}
