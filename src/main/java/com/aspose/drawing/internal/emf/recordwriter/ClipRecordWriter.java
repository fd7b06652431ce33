/*
 * Writes a ClipRecord as the shared header followed by its left, top, right and bottom values,
 * each as an unsigned 32-bit field in that order.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.writerbase.AbstractRecordWriter;
import com.aspose.drawing.internal.emfrecords.EmfRecord;
import com.aspose.drawing.internal.metafile.ClipRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;

public class ClipRecordWriter extends AbstractRecordWriter {
    @Override
    public boolean write(EmfRecord record, BinaryStreamWriter writer) {
        writeHeader(record, writer);
        ClipRecord clip = (ClipRecord) record;

        // The mask gives the int's unsigned value as a long with the same 32 bits, so -1 is
        // written as 4294967295 rather than being rejected as negative.
        writer.writeUInt32(clip.getLeft() & 0xffffffffL);
        writer.writeUInt32(clip.getTop() & 0xffffffffL);
        writer.writeUInt32(clip.getRight() & 0xffffffffL);
        writer.writeUInt32(clip.getBottom() & 0xffffffffL);

        return true;
    }
}
