/*
 * Reads an unsigned count and then exactly two floats into a FocusScales. The count is stored but
 * does not change how many floats are read.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.FocusScales;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class StructReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final FocusScales record = new FocusScales();

        record.setFocusScaleCount(reader.readUInt32());
        record.setFocusScaleX(reader.readSingle());
        record.setFocusScaleY(reader.readSingle());

        return record;
    }
}
