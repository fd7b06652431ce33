package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.writerbase.AbstractRecordWriter;
import com.aspose.drawing.internal.emfrecords.EmfRecord;
import com.aspose.drawing.internal.emfrecords.ColorRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;

public class ColorRecordWriter2 extends AbstractRecordWriter {
    @Override
    public boolean write(EmfRecord record, BinaryStreamWriter writer) {
        writeHeader(record, writer);
        // Fields go out as palette, offset, scaleX, scaleY; this call order is the byte layout.
        ColorRecord commentRecord = (ColorRecord) record;

        new UnsignedPairWriter().write(writer, commentRecord.getPalette());

        // The mask keeps the int's 32 bits as an unsigned value, e.g. -1 becomes 4294967295.
        writer.writeUInt32(commentRecord.getOffset5() & 0xffffffffL);

        writer.writeUInt32(TypeHelper.toUInt32(commentRecord.getScaleX()));
        writer.writeUInt32(TypeHelper.toUInt32(commentRecord.getScaleY()));

        return true;
    }
}
