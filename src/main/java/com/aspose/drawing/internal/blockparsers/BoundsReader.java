/*
 * Reads two unsigned 32-bit values and then a signed flags integer into a LongPairData, in that
 * order.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.LongPairData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class BoundsReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final LongPairData record = new LongPairData();

        // The mask keeps the low 32 bits, so the stored long is never negative.
        record.setFirstLong(reader.readUInt32() & 0xFFFFFFFFL);
        record.setSecondLong(reader.readUInt32() & 0xFFFFFFFFL);
        record.setFlags(reader.readInt32());

        return record;
    }
}
