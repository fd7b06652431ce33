/*
 * Writes an EmbeddedFontHeaderCopy as four fields masked to unsigned 32 bits, a ColorTriplet
 * payload through CieTripleWriter, three writeInt32 values, then the name. It matches
 * V5ExtendedHeaderWriter step for step, except that the name is encoded with
 * ByteEncoder.getUnicode instead of getAscii.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.EmbeddedFontHeaderCopy;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.uri.StringFormatter;

public class V4ExtendedHeaderWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        EmbeddedFontHeaderCopy value = (EmbeddedFontHeaderCopy) record;

        writer.write((value.getMagic() & (0xFFFFFFFFL)));
        writer.write(value.getVersion() & (0xFFFFFFFFL));
        writer.write(value.getFlags() & (0xFFFFFFFFL));
        writer.write(value.getCount() & (0xFFFFFFFFL));
        CieTripleWriter tripleWriter = new CieTripleWriter();
        tripleWriter.write(writer, value.getPayload());
        writer.writeInt32(value.getOffset());
        writer.writeInt32(value.getLength());
        writer.writeInt32(value.getReserved());

        // A null or empty name writes nothing, and no length or terminator marks where a name
        // ends.
        if (!StringFormatter.isNullOrEmpty(value.getName())) {
            writer.write(ByteEncoder.getUnicode().getBytes(value.getName()));
        }
    }
}
