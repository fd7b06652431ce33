/*
 * Reads a signed point count, followed by that many pairs, into an EmfPlusPathPoints.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.EmfPlusPathPoints;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;

public class ClipDataReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final EmfPlusPathPoints record = new EmfPlusPathPoints();

        record.setCount(reader.readInt32());

        // A count of zero or less reads nothing more and leaves the points unset. A positive count
        // is passed on widened to an unsigned long.
        if (record.getCount() > 0)
        {
            record.setPoints(RecordArrayReader.readLongPairArray(record.getCount() & 0xFFFFFFFFL, reader));
        }

        return record;
    }
}
