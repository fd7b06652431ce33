/*
 * Reads the two identifiers of a public comment and routes to one of four readers by the second
 * one; each reader may replace the PublicComment with a more specific subtype. The first 32-bit
 * value read here is the one CommentSignatureDispatcher peeked and stepped back over, so the
 * stream lines up again.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.EmfComment;
import com.aspose.drawing.internal.metafile.PublicComment;
import com.aspose.drawing.system.io.Stream;

public class CommentIdentifierDispatcher
{
    public final boolean readCommentBody(EmfComment[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);

        PublicComment record = new PublicComment(output[0]);
        record.setCommentIdentifier(reader.readUInt32() & 0xffffffffL);
        record.setPublicCommentIdentifier(reader.readUInt32() & 0xffffffffL);
        PublicComment[] holder;
        boolean flag;

        // Casting the unsigned long to int is what lets 0x80000001 match, because 0x80000001L
        // becomes the same negative int as that case literal.
        switch ((int)record.getPublicCommentIdentifier())
        {
            case 2:
                // A one-element array acts as an in/out slot so the reader can swap in its own
                // subtype, which is taken back after the call.
                holder = new PublicComment[] { record };
                flag = new TextRecordReader2().readData(holder, stream);
                record = holder[0];
                break;
            case 3:
                holder = new PublicComment[] { record };
                flag = new ReferenceRecordReader().readPayload(holder, stream);
                record = holder[0];
                break;
            case 0x80000001:
                holder = new PublicComment[] { record };
                flag = new CompressedImageReader().readCompressedData(holder, stream);
                record = holder[0];
                break;
            case 0x40000004:
                holder = new PublicComment[] { record };
                flag = new PolyRecordReader3().readPolyData(holder, stream);
                record = holder[0];
                break;
            case 0x40:
            case 0x80:
                throw new ArgumentOutOfRangeException("This comment record is reserved and MUST NOT be used in an EMF metafile.");
            // Any other identifier, like 0x40 and 0x80 above, ends the read with
            // ArgumentOutOfRangeException and leaves output[0] unchanged.
            default:
                throw new ArgumentOutOfRangeException("identefier");
        }

        output[0] = record;
        
        return flag;
    }
}
