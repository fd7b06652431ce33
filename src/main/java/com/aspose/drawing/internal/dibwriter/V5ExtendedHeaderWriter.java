/*
 * Writes an EmbeddedFontHeader as four fields masked to unsigned 32 bits, a payload through
 * CieTripleWriter, three writeInt32 values and the name encoded with ByteEncoder.getAscii, its
 * only difference from V4ExtendedHeaderWriter.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.EmbeddedFontHeader;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.uri.StringFormatter;

public class V5ExtendedHeaderWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        EmbeddedFontHeader value = (EmbeddedFontHeader) record;

        writer.write((value.getMagic() & (0xFFFFFFFFL)));
        writer.write(value.getVersion() & (0xFFFFFFFFL));
        writer.write(value.getFlags() & (0xFFFFFFFFL));
        writer.write(value.getCount() & (0xFFFFFFFFL));
        CieTripleWriter tripleWriter = new CieTripleWriter();
        tripleWriter.write(writer, value.getPayload());
        writer.writeInt32(value.getOffset());
        writer.writeInt32(value.getLength());
        writer.writeInt32(value.getReserved());

        // The name is skipped when null or empty; otherwise its bytes follow with no length prefix
        // or terminator, so the record's size depends on the name.
        if (!StringFormatter.isNullOrEmpty(value.getName())) {
            writer.write(ByteEncoder.getAscii().getBytes(value.getName()));
        }
    }
}
