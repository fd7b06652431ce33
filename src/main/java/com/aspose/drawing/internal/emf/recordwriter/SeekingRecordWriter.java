/*
 * Writes a record's header and then moves the stream position past the body without writing any of
 * it.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class SeekingRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {
        writeHeader(record, writer);

        // The record body is not written; the stream just moves past it.
        final int SEL_HEADER = 8;
        // The record size is taken to include the 8 bytes subtracted here, so a size of 24
        // advances the position by 16; a size below 8 gives a negative length and moves the
        // position backwards.
        int length = record.getSize() - SEL_HEADER;
        writer.getBaseStream().setPosition(writer.getBaseStream().getPosition() + length);

        return true;
    }
}
