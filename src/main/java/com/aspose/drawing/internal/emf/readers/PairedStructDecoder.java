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
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        ArcRecord record = new ArcRecord(output[0]);
        record.setBounds((IntRectangle) (new WmfExtentReader()).read(reader));
        record.setStart((IntPoint) (new WmfSizeReader()).read(reader));
        record.setEnd((IntPoint) (new WmfSizeReader()).read(reader));

        output[0] = record;
        return true;
    }
}
