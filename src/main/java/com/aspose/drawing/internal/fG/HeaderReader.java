/*
 * Reads twelve consecutive 16-bit values into ExtendedMetrics, 24 bytes in all. The first eight
 * use unsigned reads and the last four use signed reads.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.ExtendedMetrics;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class HeaderReader extends RecordReader
{
    public HeaderReader() {}

    @Override
    public ExtendedMetrics read(BinaryStreamReader reader)
    {
        ExtendedMetrics metrics = new ExtendedMetrics();
        metrics.setAscender(reader.readUInt16());
        metrics.setDescender(reader.readUInt16() & 0xFFFF);
        metrics.setLineGap(reader.readUInt16()   & 0xFFFF);
        metrics.setXHeight(reader.readUInt16());
        metrics.setCapHeight(reader.readUInt16());
        metrics.setStemWidth(reader.readUInt16());
        metrics.setWeight(reader.readUInt16());
        metrics.setSlant(reader.readUInt16());
        // From the flags field onward the reads are signed, so a stored 0xFFFF arrives here as -1
        // and not as 65535.
        metrics.setFlags(reader.readInt16());
        metrics.setLigatureCount(reader.readInt16());
        metrics.setSpaceWidth(reader.readInt16());
        metrics.setTabWidth(reader.readInt16());

        return metrics;
    }
}
