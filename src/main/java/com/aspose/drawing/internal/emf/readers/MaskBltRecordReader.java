/*
 * Parses a long fixed-layout body into a GraphicsStateRecord that replaces slot 0. The layout is a
 * rectangle, seven 32-bit fields, a matrix, an RgbQuad, a group of five unsigned fields, two
 * signed fields, a second group of five unsigned fields, and then two trailing payloads. Each
 * payload is read by the wmf2 DibRecordReader, not by the class of the same name in this package.
 * That reader receives the record start, the record size and one five-field group. Every value is
 * read in stream order, so the reads cannot be reordered.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.emf.FloatMatrix;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.GraphicsStateRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PackedKey;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;
import com.aspose.drawing.internal.fG.TransformDataReader;

public class MaskBltRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        FloatMatrix floatMatrix;
        RgbQuad rgbQuad;
        // position of the record start, 8 bytes before the current position
        long chunkStart = stream.getPosition() - 8;
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        GraphicsStateRecord graphicsStateRecord = new GraphicsStateRecord(metaRecords[0]);
        IntRectangle intRectangle = new WmfExtentReader().read(binaryStreamReader);
        graphicsStateRecord.setRegion(intRectangle);
        graphicsStateRecord.setMode(binaryStreamReader.readInt32());
        graphicsStateRecord.setQuality(binaryStreamReader.readInt32());
        graphicsStateRecord.setFlags(binaryStreamReader.readInt32());
        graphicsStateRecord.setStyle(binaryStreamReader.readInt32());
        graphicsStateRecord.setKey(new PackedKey(binaryStreamReader.readUInt32()));
        graphicsStateRecord.setWeight(binaryStreamReader.readInt32());
        graphicsStateRecord.setCount(binaryStreamReader.readInt32());
        // The matrix and the RgbQuad are each read by their own helper from the same reader, which
        // moves the stream past them before the next group of fields.
        floatMatrix = new TransformDataReader().read(binaryStreamReader);
        graphicsStateRecord.setFont(floatMatrix);
        rgbQuad = new BitfieldsReader().read(binaryStreamReader);
        graphicsStateRecord.setShape(rgbQuad);
        // The first field of this group is masked to the range 0 to 4294967295 before it is
        // stored; the other four are stored as readUInt32 returns them.
        graphicsStateRecord.setOriginX(0xFFFFFFFFL & binaryStreamReader.readUInt32());
        graphicsStateRecord.setOriginY(binaryStreamReader.readUInt32());
        graphicsStateRecord.setExtentX(binaryStreamReader.readUInt32());
        graphicsStateRecord.setExtentY(binaryStreamReader.readUInt32());
        graphicsStateRecord.setSpacing(binaryStreamReader.readUInt32());
        graphicsStateRecord.setAlignment(binaryStreamReader.readInt32());
        graphicsStateRecord.setTileMode(binaryStreamReader.readInt32());
        graphicsStateRecord.setInsetLeft(0xFFFFFFFFL & binaryStreamReader.readUInt32());
        graphicsStateRecord.setInsetRight(binaryStreamReader.readUInt32());
        graphicsStateRecord.setInsetTop(binaryStreamReader.readUInt32());
        graphicsStateRecord.setInsetBottom(binaryStreamReader.readUInt32());
        graphicsStateRecord.setPadding(binaryStreamReader.readUInt32());
        // The first payload reader gets the originY, extentX, extentY and spacing fields, with the
        // low 16 bits of originX last. For example, an originX of 0x00012345 gives 0x2345, which
        // is 9029. The record start and size are passed as well.
        graphicsStateRecord.setBrush(new DibRecordReader(chunkStart, graphicsStateRecord.getSize(),
                                                         graphicsStateRecord.getOriginY(), graphicsStateRecord.getExtentX(),
                                                         graphicsStateRecord.getExtentY(), graphicsStateRecord.getSpacing(),
                                                         (int) (0xFFFFL & graphicsStateRecord.getOriginX()))
                .readRemainder(binaryStreamReader));
        // This must run after the first payload, because both readRemainder calls consume from the
        // same reader. It uses the inset group in the same way, with the low 16 bits of insetLeft
        // last.
        graphicsStateRecord.setOutlineBrush(new DibRecordReader(chunkStart, graphicsStateRecord.getSize(),
                                                                graphicsStateRecord.getInsetRight(),
                                                                graphicsStateRecord.getInsetTop(),
                                                                graphicsStateRecord.getInsetBottom(),
                                                                graphicsStateRecord.getPadding(),
                                                                (int) (0xFFFFL & graphicsStateRecord.getInsetLeft()))
                .readRemainder(binaryStreamReader));
        metaRecords[0] = graphicsStateRecord;
        return true;
    }
}
