/*
 * Writes a PathRecord2 as an EMF record: the common header, then the source rectangle through
 * QuadShortWriter, then the start and end points through UnsignedPairWriter, in that order.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PathRecord2;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class ArcRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {
        writeHeader(record, writer);
        // The cast runs after writeHeader, so a record of another type throws with the header
        // already written.
        PathRecord2 brush = (PathRecord2) record;
        new QuadShortWriter().write(writer, brush.getSource());
        new UnsignedPairWriter().write(writer, brush.getStart());
        new UnsignedPairWriter().write(writer, brush.getEnd());

        return true;
    }
}
