/*
 * Wraps the public comment in a PublicCommentRecord and returns true without reading from the
 * stream, so the position stays where the identifiers ended.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.metafile.PublicComment;
import com.aspose.drawing.internal.metafile.PublicCommentRecord;
import com.aspose.drawing.system.io.Stream;

public class ReferenceRecordReader
{
    public final boolean readPayload(PublicComment[] output, Stream stream)
    {
        output[0] = new PublicCommentRecord(output[0]);

        return true;
    }
}
