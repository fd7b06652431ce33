package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.emf.FloatMatrix;
import com.aspose.drawing.internal.fG.TransformDataReader;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.BitmapRecord;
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
    public boolean readRecords(MetaRecord[] iterator, Stream s)
    {
        long baseOffset = s.getPosition() - 8L;

        BinaryStreamReader r = new BinaryStreamReader(s);
        BitmapRecord m = new BitmapRecord(iterator[0]);

        m.setBounds((IntRectangle) (new WmfExtentReader()).read(r));
        m.setPoints(new IntPoint[3]);

        m.getPoints()[0] = (IntPoint) (new WmfSizeReader()).read(r);
        m.getPoints()[1] = (IntPoint) (new WmfSizeReader()).read(r);
        m.getPoints()[2] = (IntPoint) (new WmfSizeReader()).read(r);

        m.setMode(r.readInt16());
        m.setColumns(r.readInt16());
        m.setRows(r.readInt16());
        m.setStride(r.readInt16());

        m.setXform((FloatMatrix) (new TransformDataReader()).read(r));
        m.setColor((RgbQuad) (new BitfieldsReader()).read(r));
        m.setFlags(r.readUInt32() & 0xFFFFFFFFL);
        m.setOffset(r.readUInt32());
        m.setLength(r.readUInt32());
        m.setSize(r.readUInt32());
        m.setCount(r.readUInt32());
        m.setBitsPerPixel(r.readInt16());
        m.setCompression(r.readInt16());
        m.setImageSize(r.readUInt32() & 0xFFFFFFFFL);
        m.setXPelsPerMeter(r.readUInt32());
        m.setYPelsPerMeter(r.readUInt32());
        m.setClrUsed(r.readUInt32());
        m.setClrImportant(r.readUInt32());

        m.setDib(new DibRecordReader(
            baseOffset,
            m.getSize(),
            m.getBmiOffset(),
            m.getBmiSize(),
            m.getBitsOffset(),
            m.getBitsSize(),
            (int) (m.getBitCount() & 0xFFFFL)
        ).readRemainder(r));
        m.setSrcDib(new DibRecordReader(
            baseOffset,
            m.getSize(),
            m.getSrcBmiOffset(),
            m.getSrcBmiSize(),
            m.getSrcBitsOffset(),
            m.getSrcBitsSize(),
            (int) (m.getSrcBitCount() & 0xFFFFL)
        ).readRemainder(r));

        iterator[0] = m;
        return true;
    }
}
