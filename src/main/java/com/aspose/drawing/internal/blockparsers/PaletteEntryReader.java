/*
 * Reads a position count, then that many float positions, then that many colour entries through
 * RecordArrayReader.readPayloadArray, into an EmfPlusBlendColors.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.EmfPlusBlendColors;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;

public class PaletteEntryReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final EmfPlusBlendColors record = new EmfPlusBlendColors();

        record.setPositionCount(reader.readUInt32());
        record.setBlendPositions(PrimitiveArrayReaders.readFloatArray(record.getPositionCount(), reader));
        // Positions come before colours in the stream, so swapping these two calls would misread
        // both arrays.
        record.setBlendColors(RecordArrayReader.readPayloadArray(record.getPositionCount(), reader));

        return record;
    }
}
