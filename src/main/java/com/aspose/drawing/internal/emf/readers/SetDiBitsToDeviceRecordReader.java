/*
 * Decodes the fixed fields of this record into a PenAttributes built from slot 0, then hands them
 * to DibRecordReader to read the rest of the record. Fields are read in stream order: a rectangle,
 * six signed 32-bit values, six unsigned 32-bit values, and then the remainder, whose result
 * becomes the transform.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PenAttributes;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class SetDiBitsToDeviceRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        // position of the record start, 8 bytes before the current position
        long chunkStart = stream.getPosition() - 8;
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        PenAttributes penAttributes = new PenAttributes(metaRecords[0]);
        // chunkStart was captured before this first read advances the stream; entering at position
        // 108 gives a start of 100.
        IntRectangle intRectangle = new WmfExtentReader().read(binaryStreamReader);
        penAttributes.setBrush(intRectangle);
        penAttributes.setStartCap(binaryStreamReader.readInt32());
        penAttributes.setEndCap(binaryStreamReader.readInt32());
        penAttributes.setDashCap(binaryStreamReader.readInt32());
        penAttributes.setLineJoin(binaryStreamReader.readInt32());
        penAttributes.setDashStyle(binaryStreamReader.readInt32());
        penAttributes.setAlignment(binaryStreamReader.readInt32());
        penAttributes.setStartOffset(binaryStreamReader.readUInt32());
        penAttributes.setEndOffset(binaryStreamReader.readUInt32());
        penAttributes.setDashOffset(binaryStreamReader.readUInt32());
        penAttributes.setLineWidth(binaryStreamReader.readUInt32());
        penAttributes.setDashLength(0xFFFFFFFFL & binaryStreamReader.readUInt32());
        penAttributes.setSpaceLength(binaryStreamReader.readUInt32());
        // The remainder reader gets the record start and size plus four of the values just read;
        // the dash length is passed as its low 16 bits only, so 0x12345 becomes 0x2345.
        penAttributes.setTransform(new DibRecordReader(chunkStart, penAttributes.getSize(),
                penAttributes.getStartOffset(), penAttributes.getEndOffset(), penAttributes.getDashOffset(),
                penAttributes.getLineWidth(), (int) (0xFFFFL & penAttributes.getDashLength()))
                .readRemainder(binaryStreamReader));
        metaRecords[0] = penAttributes;
        return true;
    }
}
