/*
 * Reads six floats into a TransformMatrixData in the order m11, m12, m21, m22, then the x and y
 * offsets. BrushDataReader reads it when flag bit 0x2 is set.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.TransformMatrixData;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class SixIntReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final TransformMatrixData record = new TransformMatrixData();

        record.setM11(reader.readSingle());
        record.setM12(reader.readSingle());
        record.setM21(reader.readSingle());
        record.setM22(reader.readSingle());
        record.setOffsetX(reader.readSingle());
        record.setOffsetY(reader.readSingle());

        return record;
    }
}
