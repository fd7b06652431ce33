/*
 * Writes a record header, then the four edges of a RectRecord as unsigned 32-bit values in left,
 * top, right, bottom order.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RectRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ColorCorrectPaletteRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {
        writeHeader(record, writer);
        RectRecord clip = (RectRecord) record;

        // Masking with 0xffffffffL keeps the low 32 bits as a non-negative long, so -1 becomes
        // 4294967295 before writeUInt32.
        writer.writeUInt32(clip.getLeft() & 0xffffffffL);
        writer.writeUInt32(clip.getTop() & 0xffffffffL);
        writer.writeUInt32(clip.getRight() & 0xffffffffL);
        writer.writeUInt32(clip.getBottom() & 0xffffffffL);

        return true;
    }
}
