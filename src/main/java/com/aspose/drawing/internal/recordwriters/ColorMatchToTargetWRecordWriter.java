/*
 * Writes a record header, then four unsigned 32-bit fields of a StringRecord, and finally its raw
 * buffer bytes.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.StringRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ColorMatchToTargetWRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {
        writeHeader(record, writer);
        StringRecord str = (StringRecord) record;
        // Field order is fixed because the buffer is written immediately after the fourth value.
        writer.writeUInt32(str.getType2() & 0xffffffffL);
        writer.writeUInt32(str.getCount() & 0xffffffffL);
        writer.writeUInt32(str.getOffset6() & 0xffffffffL);
        writer.writeUInt32(str.getLength() & 0xffffffffL);
        writer.writeBytes(str.getBuffer());
        return true;
    }
}
