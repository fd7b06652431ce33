/*
 * Reads FontMetrics, 16 bytes in all. It takes a signed 32-bit ascent and descent, then four
 * unsigned 16-bit values for line gap, x-height, cap height and stem width.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.FontMetrics;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class ScaleReader extends RecordReader
{
    public ScaleReader() {}

    @Override
    public FontMetrics read(BinaryStreamReader reader)
    {
        FontMetrics metrics = new FontMetrics();

        metrics.setAscent(reader.readInt32());
        metrics.setDescent(reader.readInt32());
        metrics.setLineGap(reader.readUInt16());
        metrics.setXHeight(reader.readUInt16());
        metrics.setCapHeight(reader.readUInt16());
        metrics.setStemWidth(reader.readUInt16());

        return metrics;
    }
}
