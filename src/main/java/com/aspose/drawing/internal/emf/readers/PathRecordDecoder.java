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

        BinaryStreamReader reader = new BinaryStreamReader(stream);
        BitmapMaskRecord m = new BitmapMaskRecord(output[0]);
        m.setBounds((IntRectangle) (new WmfExtentReader()).read(reader));
        m.setDestinationPoints(new IntPoint[3]);
        m.getDestinationPoints()[0] = (IntPoint) (new WmfSizeReader()).read(reader);
        m.getDestinationPoints()[1] = (IntPoint) (new WmfSizeReader()).read(reader);
        m.getDestinationPoints()[2] = (IntPoint) (new WmfSizeReader()).read(reader);
        m.setXSrc(reader.readInt32());
        m.setYSrc(reader.readInt32());
        m.setCxSrc(reader.readInt32());
        m.setCySrc(reader.readInt32());
        m.setXformSrc((FloatMatrix) (new TransformDataReader()).read(reader));
        m.setBkColorSrc((RgbQuad) (new BitfieldsReader()).read(reader));
        m.setUsageSrc(reader.readUInt32() & 0xFFFFFFFFL);
        m.setOffBmiSrc(reader.readUInt32());
        m.setCbBmiSrc(reader.readUInt32());
        m.setOffBitsSrc(reader.readUInt32());
        m.setCbBitsSrc(reader.readUInt32());
        m.setXMask(reader.readInt32());
        m.setYMask(reader.readInt32());
        m.setUsageMask(reader.readUInt32() & 0xFFFFFFFFL);
        m.setOffBmiMask(reader.readUInt32());
        m.setCbBmiMask(reader.readUInt32());
        m.setOffBitsMask(reader.readUInt32());
        m.setCbBitsMask(reader.readUInt32());
        // Both bitmaps are found through their offsets from the start of the record.
        m.setSourceBitmap(new DibRecordReader(
            baseOffset,
            m.getSize(),
            m.getOffBmiSrc(),
            m.getCbBmiSrc(),
            m.getOffBitsSrc(),
            m.getCbBitsSrc(),
            (int) (m.getUsageSrc() & 0xFFFFL)
        ).readRemainder(reader));
        m.setMaskBitmap(new DibRecordReader(
            baseOffset,
            m.getSize(),
            m.getOffBmiMask(),
            m.getCbBmiMask(),
            m.getOffBitsMask(),
            m.getCbBitsMask(),
            (int) (m.getUsageMask() & 0xFFFFL)
        ).readRemainder(reader));

        output[0] = m;
        return true;
    }
}
