/*
 * Parses the body of a record whose header has already been read, and replaces records[0] with a
 * StretchDibRecord built from it. The fixed fields are read in stream order, each through
 * BinaryStreamReader or a small field reader. A DibRecordReader then reads the bitmap that
 * follows, using the base position, the record size and the offset and size fields just read. It
 * always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.TransformDataReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.StretchDibRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as AlphaBlend record.</p>
 */
public class AlphaBlendRecordReader extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        // This is the base position handed to DibRecordReader: 8 bytes before the body start,
        // captured before any field is read so later reads cannot shift it.
        long bitPos = stream.getPosition() - 8;
        BinaryStreamReader binaryReader = new BinaryStreamReader(stream);

        long usageSrc;
        StretchDibRecord stretchDibRecord = new StretchDibRecord(records[0]);
        stretchDibRecord.setBounds(new WmfExtentReader().read(binaryReader));
        stretchDibRecord.setXDest(binaryReader.readInt());
        stretchDibRecord.setYDest(binaryReader.readInt());
        stretchDibRecord.setCxDest(binaryReader.readInt());
        stretchDibRecord.setCyDest(binaryReader.readInt());
        stretchDibRecord.setColorRef(new BitfieldsReader().read(binaryReader));
        stretchDibRecord.setXSrc(binaryReader.readInt());
        stretchDibRecord.setYSrc(binaryReader.readInt());
        stretchDibRecord.setTransform(new TransformDataReader().read(binaryReader));
        stretchDibRecord.setBrush(new BitfieldsReader().read(binaryReader));
        // Masking widens the signed 32-bit value to its unsigned long form, so a stored -1 becomes
        // 4294967295 rather than a negative offset.
        stretchDibRecord.setOffBmiSrc(binaryReader.readInt() & 0xffffffffL);
        stretchDibRecord.setCbBmiSrc(binaryReader.readInt());
        stretchDibRecord.setOffBitsSrc(binaryReader.readInt());
        stretchDibRecord.setCbBitsSrc(binaryReader.readInt());
        usageSrc = binaryReader.readInt();
        stretchDibRecord.setUsageSrc(usageSrc);
        stretchDibRecord.setCxSrc(binaryReader.readInt());
        stretchDibRecord.setCySrc(binaryReader.readInt());
        // The last argument keeps only the low 16 bits of the offset, so 0x00012345 becomes
        // 0x2345. The bitmap is read only after every fixed field, so their order must stay.
        stretchDibRecord.setSourceBitmap(new DibRecordReader(
                bitPos, stretchDibRecord.getSize(), stretchDibRecord.getCbBmiSrc(), stretchDibRecord.getOffBitsSrc(),
                stretchDibRecord.getCbBitsSrc(), stretchDibRecord.getUsageSrc(), (int) (stretchDibRecord.getOffBmiSrc() & 0xffffL))
                .readRemainder(binaryReader));
        records[0] = stretchDibRecord;
        return true;
    }
}
