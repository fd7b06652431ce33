package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.PathObjectData;
import com.aspose.drawing.internal.emfplus.SizedPayload;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class ReadableFieldReader extends BlockReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final SizedPayload record = new SizedPayload();

        record.setLength(reader.readInt32());
        record.setPayload((PathObjectData) new ArrayTableReader().parse(reader));

        return record;
    }
}
