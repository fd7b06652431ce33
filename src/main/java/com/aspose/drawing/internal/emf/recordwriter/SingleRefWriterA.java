package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.OriginRecord;
import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;

/**
 * Writes an OriginRecord body: its origin through UnsignedPairWriter.
 */
public class SingleRefWriterA extends com.aspose.drawing.internal.writer.RecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        // Throws ClassCastException if the record is not an OriginRecord.
        OriginRecord record = (OriginRecord) metaRecord;
        UnsignedPairWriter instance = new UnsignedPairWriter();
        instance.write(binaryWriter, record.getOrigin());
        return true;
    }
}
