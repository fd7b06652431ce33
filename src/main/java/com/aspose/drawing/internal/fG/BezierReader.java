/*
 * Reads a fixed header: four unsigned 32-bit values (bit count, planes, width, height, in that
 * order) and then a nested value parsed by WmfExtentReader. It returns them together as an
 * ImageHeader.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.ImageHeader;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;

public class BezierReader extends RecordReader
{
    public BezierReader() {}

    @Override
    public ImageHeader read(BinaryStreamReader reader)
    {
        ImageHeader header = new ImageHeader();

        header.setBitCount(reader.readUInt32());
        header.setPlanes(reader.readUInt32());
        header.setWidth(reader.readUInt32());
        header.setHeight(reader.readUInt32());
        header.setPalette(new WmfExtentReader().read(reader));

        return header;
    }
}
