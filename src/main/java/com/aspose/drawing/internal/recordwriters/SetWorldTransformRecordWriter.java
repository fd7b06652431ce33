/*
 * Serializes a world-transform record: the shared header, then the transform, which
 * ShortRecordWriter writes as the entire body.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.EmptyRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.serialization6.ShortRecordWriter;

/**
 * Writes an EmptyRecord2 body: its transform through ShortRecordWriter.
 */
public class SetWorldTransformRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        // The header is written before the cast, so a wrong record type leaves header bytes in the
        // stream before the exception.
        writeHeader(metaRecord, binaryWriter);
        // Throws ClassCastException for any other record type.
        EmptyRecord2 record = (EmptyRecord2) metaRecord;
        ShortRecordWriter instance = new ShortRecordWriter();
        instance.write(binaryWriter, record.getTransform());
        return true;
    }
}
