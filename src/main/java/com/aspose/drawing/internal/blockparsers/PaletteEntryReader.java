package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.EmfPlusBlendColors;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;

public class PaletteEntryReader extends BlockReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final EmfPlusBlendColors record = new EmfPlusBlendColors();

        record.setCount(reader.readUInt32());
        record.setPositions(PrimitiveArrayReaders.readFloats(record.getCount(), reader));
        record.setBlendColors(RecordArrayReader.readColors(record.getCount(), reader));

        return record;
    }
}
