package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.ImageHeader;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;

public class BezierReader extends RecordReader
{
    public BezierReader() {}

    @Override
    public ImageHeader read(BinaryStreamReader reader)
    {
        ImageHeader header = new ImageHeader();

        header.setBitCount(reader.readInt64());
        header.setPlanes(reader.readInt64());
        header.setWidth(reader.readInt64());
        header.setHeight(reader.readInt64());
        header.setPalette((IntRectangle) new WmfExtentReader().read(reader));

        return header;
    }
}
