/*
 * Writes a record header, then a BitmapRecord's address, its clip region through
 * V4ExtendedHeaderWriter, its width and height as unsigned 32-bit values, and finally its raw
 * payload bytes.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.V4ExtendedHeaderWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.BitmapRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class CreateColorSpaceWRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {
        writeHeader(record, writer);
        BitmapRecord bitmap = (BitmapRecord) record;

        writer.writeUInt32(bitmap.getAddress() & 0xffffffffL);
        // The clip region sits between address and width, so the length of this writer's output
        // decides where width, height and payload land.
        new V4ExtendedHeaderWriter().write(writer, bitmap.getClipRegion());
        writer.writeUInt32(bitmap.getWidth() & 0xffffffffL);
        writer.writeUInt32(bitmap.getHeight() & 0xffffffffL);

        writer.writeBytes(bitmap.getPayload());

        return true;
    }
}
