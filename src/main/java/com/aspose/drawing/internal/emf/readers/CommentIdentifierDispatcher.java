package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.EmfComment;
import com.aspose.drawing.internal.metafile.PublicComment;
import com.aspose.drawing.system.io.Stream;

public class CommentIdentifierDispatcher
{
    public final boolean readCommentBody(EmfComment[] stackValue, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);

        PublicComment record = new PublicComment(stackValue[0]);
        record.setCommentIdentifier(reader.readUInt32() & 0xffffffffL);
        record.setPublicCommentIdentifier(reader.readUInt32() & 0xffffffffL);
        PublicComment[] stackValue2;
        boolean flag;

        switch ((int)record.getPublicCommentIdentifier())
        {
            case 2:
                stackValue2 = new PublicComment[] { record };
                flag = new TextRecordReader2().readData(stackValue2, stream);
                record = stackValue2[0];
                break;
            case 3:
                stackValue2 = new PublicComment[] { record };
                flag = new ReferenceRecordReader().readPayload(stackValue2, stream);
                record = stackValue2[0];
                break;
            case 0x80000001:
                stackValue2 = new PublicComment[] { record };
                flag = new CompressedImageReader().readCompressedData(stackValue2, stream);
                record = stackValue2[0];
                break;
            case 0x40000004:
                stackValue2 = new PublicComment[] { record };
                flag = new PolyRecordReader3().readPolyData(stackValue2, stream);
                record = stackValue2[0];
                break;
            case 0x40:
            case 0x80:
                throw new ArgumentOutOfRangeException("This comment record is reserved and MUST NOT be used in an EMF metafile.");
            default:
                throw new ArgumentOutOfRangeException("identefier");
        }

        stackValue[0] = record;
        
        return flag;
    }
}
