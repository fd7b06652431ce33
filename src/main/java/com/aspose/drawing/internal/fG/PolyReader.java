/*
 * Reads an ExtLogPen: six fixed fields, with the style parsed by BitfieldsReader, followed by as
 * many unsigned 32-bit style entries as the count field announces.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.ExtLogPen;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import java.util.ArrayList;

public class PolyReader extends RecordReader
{
    public PolyReader() {}

    @Override
    public ExtLogPen read(BinaryStreamReader reader)
    {
        ExtLogPen pen = new ExtLogPen();

        pen.setHandle(reader.readUInt32() & 0xFFFFFFFFL);
        pen.setWidth(reader.readUInt32());
        // Only the low 16 bits of the brush style are kept.
        pen.setBrushStyle((int) (reader.readUInt32() & 0xFFFF));
        pen.setStyle(new BitfieldsReader().read(reader));
        pen.setHatch(reader.readUInt32());
        pen.setNumStyleEntities(reader.readUInt32());

        // The count is treated as unsigned. When it is zero, setStyleEntities is never called
        // rather than being given an empty array.
        long styleCount = pen.getNumStyleEntities() & 0xFFFFFFFFL;

        if (styleCount > 0)
        {
            ArrayList<Long> entries = new ArrayList<Long>();

            for (long i = 0; i < styleCount; ++ i)
            {
                entries.add(reader.readUInt32());
            }

            // The boxed list is copied into a primitive long array of the same length and order.
            long[] styleEntities = new long[entries.size()];

            for (int i = 0; i < styleEntities.length; ++ i)
            {
                styleEntities[i] = entries.get(i);
            }

            pen.setStyleEntities(styleEntities);
        }

        return pen;
    }
}
