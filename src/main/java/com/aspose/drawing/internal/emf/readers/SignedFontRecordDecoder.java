package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyPolyline;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;
import com.aspose.drawing.internal.records2.RecordArrayReaders;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class SignedFontRecordDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        PolyPolyline d = new PolyPolyline(output[0]);
        d.setBounds((IntRectangle) (new WmfExtentReader()).read(reader));
        d.setNumberOfPolygons(reader.readUInt32());
        d.setPointCount(reader.readUInt32());
        d.setPolygonPointCounts(
            PrimitiveArrayReaders.readLongArray(
                d.getNumberOfPolygons(),
                reader
            )
        );
        d.setPoints(RecordArrayReaders.readIntPoints(d.getPointCount(), reader));

        output[0] = d;
        return true;
    }
}
