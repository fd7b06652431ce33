/*
 * Reads an unsigned count first, then that many floats as dashes, into a DashedLineData, with the
 * count stored as read.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.DashedLineData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;

public class ReferenceReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final DashedLineData record = new DashedLineData();

        record.setDataSize(reader.readUInt32());
        record.setDashes(PrimitiveArrayReaders.readFloatArray(record.getDataSize(), reader));

        return record;
    }
}
