/*
 * Reads an AxisHeader: a signature, an axis count, and then up to 16 signed 32-bit values.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.AxisHeader;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.uri.MathUtil;

public class IntArrayReader extends RecordReader
{
    public IntArrayReader() {}

    @Override
    public AxisHeader read(BinaryStreamReader reader)
    {
        AxisHeader header = new AxisHeader();

        header.setSignature(reader.readUInt32());
        header.setNumAxes(reader.readUInt32());
        // at most 16 values are read
        long maxIndex = MathUtil.min(header.getNumAxes(), 16L);
        // The array is sized to the capped count. A stated count of 20 yields 16 values, and the
        // remaining four stay unread in the stream.
        header.setValues(new int[(int) maxIndex]);

        for (int k= 0; k < (maxIndex & 0xFFFFFFFFL); ++ k)
        {
            header.getValues()[k] = reader.readInt32();
        }

        return header;
    }
}
