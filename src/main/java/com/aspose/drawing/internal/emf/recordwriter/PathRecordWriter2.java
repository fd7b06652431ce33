/*
 * Serializes a PathRecord as the shared header, then its handle as an unsigned 32-bit value, then
 * its path data through PathDataWriter.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.dibwriter.PathDataWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfrecords.PathRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class PathRecordWriter2 extends EmfRecordWriter {

    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {
        writeHeader(record, writer);
        PathRecord path = (PathRecord) record;
        // The handle has to come before the path data, because that data has no fixed length.
        writer.writeUInt32(path.getHandle() & 0xffffffffL);
        new PathDataWriter().write(writer, path.getPathData());

        return true;
    }
}
