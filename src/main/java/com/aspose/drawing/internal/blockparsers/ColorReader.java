/*
 * Reads a signed count and then that many floats into a CompoundLineData. The count is stored as
 * read and is used directly as the array length for PrimitiveArrayReaders.readFloatArray.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.CompoundLineData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;

public class ColorReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final CompoundLineData record = new CompoundLineData();

        record.setDataSize(reader.readInt32());
        record.setValues(PrimitiveArrayReaders.readFloatArray(record.getDataSize(), reader));

        return record;
    }
}
