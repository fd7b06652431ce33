package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.metafile.PublicComment;
import com.aspose.drawing.internal.metafile.PublicCommentRecord;
import com.aspose.drawing.system.io.Stream;

public class ReferenceRecordReader
{
    public final boolean readPayload(PublicComment[] stackValue, Stream stream)
    {
        stackValue[0] = new PublicCommentRecord(stackValue[0]);

        return true;
    }
}
