package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.emf.FloatMatrix;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.TransformDataReader;
import com.aspose.drawing.internal.metafile.AlphaBlendRecord;
import com.aspose.drawing.internal.metafile.BlendFunction;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class ExtTextRecordDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        long baseOffset = stream.getPosition() - 8L;

        BinaryStreamReader reader = new BinaryStreamReader(stream);
        AlphaBlendRecord c = new AlphaBlendRecord(output[0]);
        c.setBounds((IntRectangle) (new WmfExtentReader()).read(reader));
        c.setXDest(reader.readInt32());
        c.setYDest(reader.readInt32());
        c.setCxDest(reader.readInt32());
        c.setCyDest(reader.readInt32());
        c.setBlendFunction(new BlendFunction(reader.readUInt32()));
        c.setXSrc(reader.readInt32());
        c.setYSrc(reader.readInt32());
        c.setXformSrc((FloatMatrix) (new TransformDataReader()).read(reader));
        c.setBkColorSrc((RgbQuad) (new BitfieldsReader()).read(reader));
        c.setUsageSrc(reader.readUInt32() & 0xFFFFFFFFL);
        c.setOffBmiSrc(reader.readUInt32());
        c.setCbBmiSrc(reader.readUInt32());
        c.setOffBitsSrc(reader.readUInt32());
        c.setCbBitsSrc(reader.readUInt32());
        c.setCxSrc(reader.readInt32());
        c.setCySrc(reader.readInt32());

        c.setSourceBitmap(new DibRecordReader(
            baseOffset,
            c.getSize(),
            c.getOffBmiSrc(),
            c.getCbBmiSrc(),
            c.getOffBitsSrc(),
            c.getCbBitsSrc(),
            (int) (c.getUsageSrc() & 0xFFFFL)
        ).readRemainder(reader));

        output[0] = c;
        return true;
    }
}
