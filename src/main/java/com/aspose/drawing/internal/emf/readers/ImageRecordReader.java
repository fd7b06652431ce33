/*
 * Reads a comment whose body is a run of EMF+ records. It consumes the 32-bit identifier that the
 * signature dispatcher stepped back over, then lets RecordSequenceReader parse records from the
 * same stream, given the comment's DataSize.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.emfplus.reader.RecordSequenceReader;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.EmfComment;
import com.aspose.drawing.internal.metafile.EmfPlusRecordsComment;
import com.aspose.drawing.internal.metafile2.MetafileRecordCache;
import com.aspose.drawing.system.io.Stream;

public class ImageRecordReader
{
    /**
     * Record cache handed to RecordSequenceReader; the dispatcher supplies the one from the
     * incoming record's context.
     */
    private final MetafileRecordCache context;

    public ImageRecordReader(MetafileRecordCache context)
    {
        this.context = context;
    }

    public final boolean readImageRecord(EmfComment[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);

        EmfPlusRecordsComment comment = new EmfPlusRecordsComment(output[0]);
        comment.setCommentIdentifier(reader.readUInt32() & 0xffffffffL);
        comment.setRecords(new RecordSequenceReader(this.context, stream).readRecords(comment.getDataSize()));

        output[0] = comment;

        return true;
    }
}
