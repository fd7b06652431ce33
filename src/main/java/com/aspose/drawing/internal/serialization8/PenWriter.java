/*
 * Writes custom line cap data. Flags, base cap and inset, the stroke start and end caps, join,
 * miter limit and width scale come first. The fill and stroke hot spots follow via PairWriter, and
 * the optional data closes the record.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.CustomLineCapData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class PenWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        CustomLineCapData cast = (CustomLineCapData) data;
        // The flags written here are the same value later passed to FlagsWriter, so bits 0x1 and
        // 0x2 of this field decide whether the optional header and body appear at the end.
        writer.writeUInt32(cast.getFlags());
        writer.writeUInt32(cast.getBaseCap());
        writer.writeFloat(cast.getBaseInset());
        writer.writeUInt32(cast.getStrokeStartCap());
        writer.writeUInt32(cast.getStrokeEndCap());
        writer.writeUInt32(cast.getStrokeJoin());
        writer.writeFloat(cast.getStrokeMiterLimit());
        writer.writeFloat(cast.getWidthScale());
        new PairWriter().write(cast.getFillHotSpot(), writer);
        new PairWriter().write(cast.getStrokeHotSpot(), writer);
        // Write the optional data selected by the flags.
        new FlagsWriter(cast.getFlags()).write(cast.getOptionalData(), writer);
    }
}
