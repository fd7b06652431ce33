/*
 * Reads three signed 32-bit integers, in order, into the first, second and third fields of an
 * IntTripleData, storing them without checks.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.IntTripleData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class TripleReader2 extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final IntTripleData record = new IntTripleData();

        record.setFirstValue(reader.readInt32());
        record.setSecondValue(reader.readInt32());
        record.setThirdValue(reader.readInt32());

        return record;
    }
}
