package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.ArcRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.internal.wmf2.WmfSizeReader;
import com.aspose.drawing.system.io.Stream;

public class PairedStructDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] iterator, Stream s)
    {
        BinaryStreamReader r = new BinaryStreamReader(s);
        ArcRecord d = new ArcRecord(iterator[0]);
        d.setBounds((IntRectangle) (new WmfExtentReader()).read(r));
        d.setStart((IntPoint) (new WmfSizeReader()).read(r));
        d.setEnd((IntPoint) (new WmfSizeReader()).read(r));

        iterator[0] = d;
        return true;
    }
}
