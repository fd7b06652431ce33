/*
 * Writes optional pen fields from a PenOptionalData, at most one field per flag bit, in ascending
 * bit order from 0x1 to 0x1000. A clear bit skips its field and writes nothing in its place, so
 * the order of these tests fixes the byte layout. The flag word comes from ObjectHeaderWriter,
 * which also writes it ahead of this data.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.PenOptionalData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class OptionalPropertyWriter extends Serializer {
    private final long flags;

    public OptionalPropertyWriter(long j) {
        flags = j;
    }

    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        PenOptionalData data = (PenOptionalData) record;
        // For example, flags 0x12 write the start cap and then the miter limit, and nothing else.
        if ((flags & 0x1l) > 0l)
            new HeaderRecordWriter().write(data.getTransform(), writer);
        if ((flags & 0x2l) > 0l)
            writer.writeValue((int) data.getStartCap());
        if ((flags & 0x4l) > 0l)
            writer.writeValue((int) data.getEndCap());
        if ((flags & 0x8l) > 0l)
            writer.writeValue(data.getJoin());
        if ((flags & 0x10l) > 0l)
            writer.write(data.getMiterLimit());
        if ((flags & 0x20l) > 0l)
            writer.writeValue(data.getLineStyle());
        if ((flags & 0x40l) > 0l)
            writer.writeValue(data.getDashCapType());
        if ((flags & 0x80l) > 0l)
            writer.write(data.getDashOffset());
        if ((flags & 0x100l) > 0l)
            new DashedLineWriter().write(data.getDashedLineData(), writer);
        if ((flags & 0x200l) > 0l)
            writer.writeValue(data.getPenAlignment());
        if ((flags & 0x400l) > 0l)
            new IndexedRecordWriter().write(data.getCompoundLineData(), writer);
        // The custom start cap and end cap go through different writers: WrappedRecordWriter here
        // and SizedRecordWriter below.
        if ((flags & 0x800l) > 0l)
            new WrappedRecordWriter().write(data.getCustomStartCap(), writer);
        if ((flags & 0x1000l) > 0l)
            new SizedRecordWriter().write(data.getCustomEndCap(), writer);
    }
}
