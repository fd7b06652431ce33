/*
 * Reads a comment selected by a zero signature into a SpoolFontComment, and consumes DataSize
 * bytes in total when DataSize is greater than 8.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.EmfComment;
import com.aspose.drawing.internal.metafile.SpoolFontComment;
import com.aspose.drawing.system.io.Stream;

public class SpoolRecordReader
{
    public final boolean readSpoolRecord(EmfComment[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);

        SpoolFontComment record = new SpoolFontComment(output[0]);

        // At a DataSize of 8 or less nothing is read, and the stream is left at the peeked value.
        if ((record.getDataSize() & 0xffffffffL) > 8L)
        {
            // With a DataSize of 20, the two fields take 8 bytes and the seek below skips the
            // remaining 12.
            record.setFontSize(reader.readUInt32() & 0xffffffffL);
            record.setFontOffset(reader.readUInt32() & 0xffffffffL);

            Debug.writeLine2("Reading EmfCommentEmfSpool record is not implemented");
            // Skip the rest of the comment data
            stream.seek((record.getDataSize() & 0xffffffffL) - 8L & 0xffffffffL, 1);
        }

        output[0] = record;

        return true;
    }
}
