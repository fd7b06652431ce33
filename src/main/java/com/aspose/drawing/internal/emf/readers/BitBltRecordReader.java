/*
 * Parses the body of a BitBlt-style record into a BitBltRecord2 that replaces records[0]. Fields
 * are read in fixed stream order, and the value after the raster-operation field goes through
 * BitmapUtil.decodeRasterOp. Only if that succeeds are the destination size and the trailing
 * bitmap read through DibRecordReader. When decoding fails it returns false and leaves records[0]
 * unchanged.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.internal.metafile.BitBltRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as EMF BitBlt record.</p>
 */
public class BitBltRecordReader extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        long bitPos = stream.getPosition() - 8;

        BinaryStreamReader binaryReader = new BinaryStreamReader(stream);
        BitBltRecord2 bitBltRecord = new BitBltRecord2(records[0]);
        bitBltRecord.setBounds(new WmfExtentReader().read(binaryReader));
        bitBltRecord.setXDest(binaryReader.readInt());
        bitBltRecord.setYDest(binaryReader.readInt());
        bitBltRecord.setXSrc(binaryReader.readInt());
        bitBltRecord.setYSrc(binaryReader.readInt());
        bitBltRecord.setCxSrc(binaryReader.readInt());
        bitBltRecord.setCySrc(binaryReader.readInt());
        bitBltRecord.setOffBmiSrc(binaryReader.readInt());
        bitBltRecord.setCbBmiSrc(binaryReader.readInt());
        bitBltRecord.setOffBitsSrc(binaryReader.readInt());
        bitBltRecord.setCbBitsSrc(binaryReader.readInt());
        // The value is stored unsigned: the signed int is masked into a long, so 0xFFFFFFFF stays
        // 4294967295.
        bitBltRecord.setBitBltRasterOperation(binaryReader.readInt() & 0xffffffffL);

        long usageSrc = binaryReader.readInt(); // colors

        long[] usageSrcArr = {0};

        // decodeRasterOp writes its result into the one-element array, which serves as an out
        // parameter, and its return value reports whether the input was accepted.
        boolean validRasterOp = BitmapUtil.decodeRasterOp(usageSrcArr, usageSrc);
        usageSrc = usageSrcArr[0];

        // On failure the bytes read so far are already consumed from the stream and no record is
        // stored, so the caller sees false with the header record still in records[0].
        if (!validRasterOp) {
            Debug.writeLine2("Invalid RasterOperation value for EmfBitBlt");
            return false;
        }

        bitBltRecord.setUsageSrc(usageSrc);
        bitBltRecord.setCxDest(binaryReader.readInt());
        bitBltRecord.setCyDest(binaryReader.readInt());
        // Only the low 16 bits of the stored raster-operation value reach DibRecordReader, so
        // 0x00120034 gives 0x0034.
        bitBltRecord.setSourceBitmap(new DibRecordReader(bitPos, bitBltRecord.getSize(), bitBltRecord.getOffBmiSrc(), bitBltRecord.getCbBmiSrc(),
                bitBltRecord.getOffBitsSrc(), bitBltRecord.getCbBitsSrc(), (int) (bitBltRecord.getBitBltRasterOperation() & 0xffffL))
                .readRemainder(binaryReader));
        records[0] = bitBltRecord;
        return true;
    }
}
