/*
 * Fallback for comments with an unrecognized signature. It reads exactly DataSize bytes, starting
 * at the peeked signature that the dispatcher stepped back over, and stores them as opaque private
 * data on a PrivateDataComment.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.EmfComment;
import com.aspose.drawing.internal.metafile.PrivateDataComment;
import com.aspose.drawing.system.io.Stream;

public class CommentDataReader
{
    public final boolean readPrivateData(EmfComment[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        PrivateDataComment record = new PrivateDataComment(output[0]);
        
        record.setPrivateData(reader.readBytes((int)record.getDataSize()));

        output[0] = record;

        return true;
    }
}
