/*
 * Entry point for comment records. It reads DataSize, looks at the following 32-bit value without
 * consuming it, and picks a reader for the body from that value. Every branch hands over the same
 * stream and a one-element holder, so the chosen reader starts at the peeked value and may replace
 * the EmfComment with a subtype. That reader's boolean result is returned.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.EmfComment;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class CommentSignatureDispatcher extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);

        EmfComment record = new EmfComment(output[0]);

        record.setDataSize(reader.readUInt32());
        // Peek at the comment identifier, then step back so the specific reader reads it again
        long signature = reader.readUInt32();
        reader.getBaseStream().seek(-4, 1);

        EmfComment[] holder;
        boolean flag;

        switch ((int)signature)
        {
            // The first read in this reader takes the peeked value back as its CommentIdentifier.
            case 0x43494447:
                holder = new EmfComment[] { record };
                flag = new CommentIdentifierDispatcher().readCommentBody(holder, stream);
                record = holder[0];
                break;
            case 0x00:
                holder = new EmfComment[] { record };
                flag = new SpoolRecordReader().readSpoolRecord(holder, stream);
                record = holder[0];
                break;
            case 0x2B464D45:
                holder = new EmfComment[] { record };
                // The record reader is built on each call, from the record cache of the incoming
                // record's context.
                ImageRecordReader imageRecordReader = new ImageRecordReader(holder[0].getContext().getRecordCache());
                flag = imageRecordReader.readImageRecord(holder, stream);
                record = holder[0];
                break;
            // Unrecognized values fall through to opaque private data instead of throwing.
            default:
                holder = new EmfComment[] { record };
                flag = new CommentDataReader().readPrivateData(holder, stream);
                record = holder[0];
                break;
        }

        output[0] = record;

        return flag;
    }
}
