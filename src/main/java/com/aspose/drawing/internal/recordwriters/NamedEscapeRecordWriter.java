package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ByteArrayPairRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;

/**
 * Writes a NamedEscape record: the header, the escape function, the driver name and escape data
 * sizes, the encoded driver name, then the escape data.
 */
public class NamedEscapeRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        ByteArrayPairRecord record = (ByteArrayPairRecord) metaRecord;
        binaryWriter.write(record.getCount() & 4294967295L);
        binaryWriter.write(record.getLength1() & 4294967295L);
        binaryWriter.write(record.getLength2() & 4294967295L);
        binaryWriter.write(ByteEncoder.getInstance().getBytes(record.getDecodedValue()));
        binaryWriter.write(record.getData());
        return true;
    }
}
