/*
 * Reads a position count, then that many blend positions, then that many blend factors, in that
 * order, into an EmfPlusBlendFactors.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.EmfPlusBlendFactors;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;

public class ObjectPairReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final EmfPlusBlendFactors record = new EmfPlusBlendFactors();

        record.setPositionCount(reader.readUInt32());
        // Both arrays use the same count, so a count of 3 consumes six floats in all.
        record.setBlendPositions(PrimitiveArrayReaders.readFloatArray(record.getPositionCount(), reader));
        record.setBlendFactors(PrimitiveArrayReaders.readFloatArray(record.getPositionCount(), reader));

        return record;
    }
}
