package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.EmfPlusBlendFactors;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;

public class ObjectPairReader extends BlockReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final EmfPlusBlendFactors record = new EmfPlusBlendFactors();

        record.setCount(reader.readUInt32());
        record.setPositions(PrimitiveArrayReaders.readFloats(record.getCount(), reader));
        record.setFactors(PrimitiveArrayReaders.readFloats(record.getCount(), reader));

        return record;
    }
}
