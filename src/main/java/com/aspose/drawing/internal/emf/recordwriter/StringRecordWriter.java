package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.writerbase.AbstractRecordWriter;
import com.aspose.drawing.internal.emfrecords.EmfRecord;
import com.aspose.drawing.internal.metafile.FontRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;
import com.aspose.drawing.internal.serialization6.ColorTableRecordWriter;

public class StringRecordWriter extends AbstractRecordWriter {
    @Override
    public boolean write(EmfRecord record, BinaryStreamWriter writer) {
        writeHeader(record, writer);

        FontRecord font = (FontRecord) record;

        // The handle goes out as unsigned 32 bits, then the font via ColorTableRecordWriter; this
        // order follows the header directly.
        writer.writeUInt32(font.getHandle() & 0xffffffffL);
        new ColorTableRecordWriter().write(writer, font.getFont());

        return true;
    }
}
