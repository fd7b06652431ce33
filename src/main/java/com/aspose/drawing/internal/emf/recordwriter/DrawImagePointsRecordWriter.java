package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.writerbase.AbstractRecordWriter;
import com.aspose.drawing.internal.emfrecords.EmfRecord;
import com.aspose.drawing.internal.emfrecords.DrawImagePointsRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;

public class DrawImagePointsRecordWriter extends AbstractRecordWriter {
    @Override
    public boolean write(EmfRecord record, BinaryStreamWriter writer) {
        // Position before the header, passed to DibWriter as the record's start.
        long baseStart = writer.getStream().getPosition();
        writeHeader(record, writer);

        DrawImagePointsRecord clipRecord = (DrawImagePointsRecord) record;

        writer.writeUInt32(clipRecord.getClipLeft() & 0xffffffffL);
        writer.writeUInt32(clipRecord.getClipTop() & 0xffffffffL);
        writer.writeUInt32(clipRecord.getClipWidth() & 0xffffffffL);
        writer.writeUInt32(clipRecord.getClipHeight() & 0xffffffffL);
        writer.writeUInt32(clipRecord.getClipX() & 0xffffffffL);
        writer.writeUInt32(clipRecord.getClipY() & 0xffffffffL);

        // DibWriter takes clipWidth, clipHeight, clipX, clipY and the low 16 bits of clipTop, e.g.
        // 0x00020007 passes 7, then writes from the whole record.
        new DibWriter(baseStart, clipRecord.getSize(), clipRecord.getClipWidth(), clipRecord.getClipHeight(), clipRecord.getClipX(), clipRecord.getClipY(), (int) (clipRecord.getClipTop() & 0xffffL))
                .writeWithOffset(writer, record);

        return true;
    }
}
