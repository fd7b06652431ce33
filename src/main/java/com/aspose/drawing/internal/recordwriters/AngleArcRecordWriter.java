/*
 * Writes a TransformRecord as an EMF record: the common header, the pair from getPalette through
 * UnsignedPairWriter, then three 32-bit unsigned fields, getOffset5 and the scaleX and scaleY
 * values converted by TypeHelper.toUInt32.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.TransformRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class AngleArcRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {
        writeHeader(record, writer);
        TransformRecord commentRecord = (TransformRecord) record;

        new UnsignedPairWriter().write(writer, commentRecord.getPalette());

        // The mask keeps the low 32 bits, so an offset of -1 is written as 4294967295.
        writer.writeUInt32(commentRecord.getOffset5() & 0xffffffffL);

        writer.writeUInt32(TypeHelper.toUInt32(commentRecord.getScaleX()));
        writer.writeUInt32(TypeHelper.toUInt32(commentRecord.getScaleY()));

        return true;
    }
}
