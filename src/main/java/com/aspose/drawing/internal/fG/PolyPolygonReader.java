/*
 * Reads a LogPen in this order: an unsigned 32-bit handle value, a width parsed by WmfSizeReader,
 * and a style parsed by BitfieldsReader.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.LogPen;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import com.aspose.drawing.internal.wmf2.WmfSizeReader;

public class PolyPolygonReader extends RecordReader
{
    public PolyPolygonReader() {}

    @Override
    public LogPen read(BinaryStreamReader reader)
    {
        LogPen pen = new LogPen();

        pen.setHandle(reader.readUInt32() & 0xFFFFFFFFL);
        pen.setWidth(new WmfSizeReader().read(reader));
        pen.setStyle(new BitfieldsReader().read(reader));

        return pen;
    }
}
