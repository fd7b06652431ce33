/*
 * Writes a ClipRecord as an EMF record with the same layout as ArcRecordWriter: header, source
 * rectangle through QuadShortWriter, then start and end through UnsignedPairWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.ClipRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ArcToRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {
        writeHeader(record, writer);
        // The cast follows writeHeader, so a record of another type throws with the header already
        // in the stream.
        ClipRecord pen = (ClipRecord) record;
        new QuadShortWriter().write(writer, pen.getSource());
        new UnsignedPairWriter().write(writer, pen.getStart());
        new UnsignedPairWriter().write(writer, pen.getEnd());

        return true;
    }
}
