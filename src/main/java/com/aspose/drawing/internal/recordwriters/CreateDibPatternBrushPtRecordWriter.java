/*
 * Writes a BitBltRecord: the header, six unsigned 32-bit source and destination fields, then the
 * bitmap through DibWriter. DibWriter receives the record's start position, its size and several
 * of the same fields.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.BitBltRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class CreateDibPatternBrushPtRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {
        // Read before writeHeader so it marks the record's first byte; reading it later would hand
        // DibWriter a position past the header.
        long baseStart = writer.getBaseStream().getPosition();
        writeHeader(record, writer);

        BitBltRecord eraseRecord = (BitBltRecord) record;

        writer.writeUInt32(eraseRecord.getSrcLeft() & 0xffffffffL);
        writer.writeUInt32(eraseRecord.getSrcTop() & 0xffffffffL);
        writer.writeUInt32(eraseRecord.getSrcWidth() & 0xffffffffL);
        writer.writeUInt32(eraseRecord.getSrcHeight() & 0xffffffffL);
        writer.writeUInt32(eraseRecord.getDestLeft() & 0xffffffffL);
        writer.writeUInt32(eraseRecord.getDestTop() & 0xffffffffL);

        // Only the low 16 bits of srcTop reach DibWriter, so 0x00030005 becomes 5. The bitmap is
        // cast to the icon Record type, so any other bitmap type fails the cast.
        new DibWriter(baseStart, eraseRecord.getSize(), eraseRecord.getSrcWidth(), eraseRecord.getSrcHeight(),
                eraseRecord.getDestLeft(), eraseRecord.getDestTop(), (int) (eraseRecord.getSrcTop() & 0xffffL))
                .writeWithOffset(writer, (Record) eraseRecord.getBitmap());

        return true;
    }
}
