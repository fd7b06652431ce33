package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.BrushRecord2;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ChordRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {
        writeHeader(record, writer);
        // After the header come source, start and end; swapping these calls changes the byte
        // layout. Any record that is not a BrushRecord2 fails the cast.
        BrushRecord2 brush = (BrushRecord2) record;
        new QuadShortWriter().write(writer, brush.getSource());
        new UnsignedPairWriter().write(writer, brush.getStart());
        new UnsignedPairWriter().write(writer, brush.getEnd());

        return true;
    }
}
