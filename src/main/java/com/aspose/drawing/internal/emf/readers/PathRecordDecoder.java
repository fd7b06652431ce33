package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.emf.FloatMatrix;
import com.aspose.drawing.internal.fG.TransformDataReader;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.BitmapMaskRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.internal.wmf2.WmfSizeReader;
import com.aspose.drawing.system.io.Stream;

public class PathRecordDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        long baseOffset = stream.getPosition() - 8L;

        BinaryStreamReader r = new BinaryStreamReader(stream);
        BitmapMaskRecord m = new BitmapMaskRecord(output[0]);
        m.setBounds((IntRectangle) (new WmfExtentReader()).read(r));
        m.setDestinationPoints(new IntPoint[3]);
        m.getDestinationPoints()[0] = (IntPoint) (new WmfSizeReader()).read(r);
        m.getDestinationPoints()[1] = (IntPoint) (new WmfSizeReader()).read(r);
        m.getDestinationPoints()[2] = (IntPoint) (new WmfSizeReader()).read(r);
        m.setXSrc(r.readInt32());
        m.setYSrc(r.readInt32());
        m.setCxSrc(r.readInt32());
        m.setCySrc(r.readInt32());
        m.setXformSrc((FloatMatrix) (new TransformDataReader()).read(r));
        m.setBkColorSrc((RgbQuad) (new BitfieldsReader()).read(r));
        m.setUsageSrc(r.readUInt32() & 0xFFFFFFFFL);
        m.setOffBmiSrc(r.readUInt32());
        m.setCbBmiSrc(r.readUInt32());
        m.setOffBitsSrc(r.readUInt32());
        m.setCbBitsSrc(r.readUInt32());
        m.setXMask(r.readInt32());
        m.setYMask(r.readInt32());
        m.setUsageMask(r.readUInt32() & 0xFFFFFFFFL);
        m.setOffBmiMask(r.readUInt32());
        m.setCbBmiMask(r.readUInt32());
        m.setOffBitsMask(r.readUInt32());
        m.setCbBitsMask(r.readUInt32());
        // Both bitmaps are found through their offsets from the start of the record.
        m.setSourceBitmap(new DibRecordReader(
            baseOffset,
            m.getSize(),
            m.getOffBmiSrc(),
            m.getCbBmiSrc(),
            m.getOffBitsSrc(),
            m.getCbBitsSrc(),
            (int) (m.getUsageSrc() & 0xFFFFL)
        ).readRemainder(r));
        m.setMaskBitmap(new DibRecordReader(
            baseOffset,
            m.getSize(),
            m.getOffBmiMask(),
            m.getCbBmiMask(),
            m.getOffBitsMask(),
            m.getCbBitsMask(),
            (int) (m.getUsageMask() & 0xFFFFL)
        ).readRemainder(r));

        output[0] = m;
        return true;
    }
}
