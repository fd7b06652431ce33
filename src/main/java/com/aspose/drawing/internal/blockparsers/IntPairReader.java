/*
 * Reads two signed 32-bit integers into an EmfPlusIntPair, first and then second, with no checks
 * on their values.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.EmfPlusIntPair;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class IntPairReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final EmfPlusIntPair record = new EmfPlusIntPair();

        record.setFirst(reader.readInt32());
        record.setSecond(reader.readInt32());

        return record;
    }
}
