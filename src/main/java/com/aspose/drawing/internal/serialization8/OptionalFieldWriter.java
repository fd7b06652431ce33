/*
 * Writes the optional tail of a TransformFocusData selected by flags from ExtendedRecordWriter. A
 * transform is written when 0x2 is set, one blend pattern when 0x4 or 0x8 is set, and focus-scale
 * data when 0x40 is set, in that order.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.TransformFocusData;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class OptionalFieldWriter extends Serializer {
    private final long flags;

    public OptionalFieldWriter(long j) {
        flags = j;
    }

    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        TransformFocusData data = (TransformFocusData) record;
        if ((flags & 0x2l) == 2l)
            new HeaderRecordWriter().write(data.getTransformMatrix(), writer);
        if ((flags & 0x4l) != 0l || (flags & 0x8l) != 0l) {
            // Bit 0x4 takes precedence, so flags 0xC write only the ShapeRecordWriter form.
            if ((flags & 0x4l) == 4l)
                new ShapeRecordWriter().write(data.getBlendPattern(), writer);
            else if ((flags & 0x8l) == 8l)
                new PathRecordWriter().write(data.getBlendPattern(), writer);
        }
        // Comparing with 64 is the same as a non-zero test, because 0x40 equals 64.
        if ((flags & 0x40l) == 64l)
            new ColorRecordWriter().write(data.getFocusScaleData(), writer);
    }
}
