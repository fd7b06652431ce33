/*
 * Reads two signed 32-bit integers into a PointData, x first and then y, with no range checks on
 * either value.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.PointData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class ShortPairReader2 extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final PointData record = new PointData();

        record.setPointX(reader.readInt32());
        record.setPointY(reader.readInt32());

        return record;
    }
}
