/*
 * Writes the optional tail of a TransformBlendData. The flag word fixed at construction chooses
 * which parts are written: a transform matrix first when bit 0x2 is set, then blend patterns
 * picked by bits 0x4, 0x8 and 0x10. StreamEntryWriter passes in the gradient brush's own
 * brush-data flags, so the tail follows the flags written at the start of that record.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.TransformBlendData;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ChannelFlagWriter extends Serializer {
    private final long flags;

    public ChannelFlagWriter(long j) {
        flags = j;
    }

    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        TransformBlendData data = (TransformBlendData) record;
        if ((flags & 0x2l) > 0l)
            new HeaderRecordWriter().write(data.getTransformMatrix(), writer);
        // 0x8 alone writes pattern[1]; 0x10 alone writes pattern[0]; 0x8 with 0x10 writes
        // pattern[0] then pattern[1]; neither bit set writes nothing.
        if ((flags & 0x4l) == 0l) {
            if ((flags & 0x8l) == 0l) {
                if ((flags & 0x10l) == 0l) {
                } else {
                    new PathRecordWriter().write(data.getBlendPattern()[0], writer);
                }
            } else if ((flags & 0x10l) == 0l) {
                new PathRecordWriter().write(data.getBlendPattern()[1], writer);
            } else {
                new PathRecordWriter().write(data.getBlendPattern()[0], writer);
                new PathRecordWriter().write(data.getBlendPattern()[1], writer);
            }
        } else if ((flags & 0x8l) == 0l) {
            if ((flags & 0x10l) == 0l) {
                new ShapeRecordWriter().write(data.getBlendPattern()[0], writer);
            } else {
                new PathRecordWriter().write(data.getBlendPattern()[0], writer);
            }
        }
    }
}
