/*
 * Writes a record header, a FontRecord's handle as an unsigned 32-bit value, then its font through
 * ColorTableRecordWriter. The table bytes follow the handle directly, so the order sets the
 * layout.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.FontRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization6.ColorTableRecordWriter;

public class CreatePaletteRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {
        writeHeader(record, writer);

        FontRecord font = (FontRecord) record;

        writer.writeUInt32(font.getHandle() & 0xffffffffL);
        new ColorTableRecordWriter().write(writer, font.getFont());

        return true;
    }
}
