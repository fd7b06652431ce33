package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PaletteRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

/**
 * Writes the end-of-file record: palette entry count and offset, the palette entries, and the last
 * field, which repeats the record size.
 */
public class EofRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {

        writeHeader(record, writer);
        PaletteRecord eof = (PaletteRecord) record;
        writer.writeUInt32(eof.getNumEntries());
        writer.writeUInt32(eof.getOffPalEntries());
        if (eof.getPaletteBuffer() != null) {
            writer.write(eof.getPaletteBuffer());
        }
        writer.writeUInt32(eof.getSizeLast());

        return true;
    }
}
