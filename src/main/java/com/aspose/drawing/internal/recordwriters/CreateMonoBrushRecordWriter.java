/*
 * Writes a ClipRegionRecord: the header, then six clip fields as unsigned 32-bit values in left,
 * top, width, height, x, y order, then the brush bitmap through DibWriter's writeWithOffset.
 * DibWriter is built from the stream position taken before the header and from the record size.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.ClipRegionRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class CreateMonoBrushRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {
        // Captured before writeHeader so it marks the record's first byte, not the first field
        // after the header.
        long baseStart = writer.getBaseStream().getPosition();
        writeHeader(record, writer);

        ClipRegionRecord clipRecord = (ClipRegionRecord) record;

        writer.writeUInt32(clipRecord.getClipLeft() & 0xffffffffL);
        writer.writeUInt32(clipRecord.getClipTop() & 0xffffffffL);
        writer.writeUInt32(clipRecord.getClipWidth() & 0xffffffffL);
        writer.writeUInt32(clipRecord.getClipHeight() & 0xffffffffL);
        writer.writeUInt32(clipRecord.getClipX() & 0xffffffffL);
        writer.writeUInt32(clipRecord.getClipY() & 0xffffffffL);

        // DibWriter takes clipWidth, clipHeight, clipX, clipY and the low 16 bits of clipTop, e.g.
        // 0x00020007 passes 7, then writes the brush bitmap.
        new DibWriter(baseStart, clipRecord.getSize(), clipRecord.getClipWidth(), clipRecord.getClipHeight(), clipRecord.getClipX(), clipRecord.getClipY(), (int) (clipRecord.getClipTop() & 0xffffL))
                .writeWithOffset(writer, clipRecord.getClipBitmap());

        return true;
    }
}
