/*
 * Reads a LogBrush: a 32-bit style, a colour value parsed by BitfieldsReader and a 32-bit hatch
 * value.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.LogBrush;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;

public class ImageRecordReader extends RecordReader
{
    public ImageRecordReader() {}

    @Override
    public LogBrush read(BinaryStreamReader reader)
    {
        LogBrush brush = new LogBrush();

        // Only the low 16 bits of the style are kept; for example, a raw 0x00010002 is stored as
        // 2.
        brush.setStyle((int) (reader.readUInt32() & 0xFFFF));
        brush.setColorRef(new BitfieldsReader().read(reader));
        brush.setHatch(reader.readUInt32() & 0xFFFFFFFFL);

        return brush;
    }
}
