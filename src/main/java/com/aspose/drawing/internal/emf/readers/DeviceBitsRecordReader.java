/*
 * Parses a record body into a BitBltRecord3 that replaces records[0]. It reads the bounds, the
 * destination rectangle, a raster operation, the source origin, a transform, a background color,
 * the usage and the bitmap offset and size fields, then the bitmap itself through DibRecordReader.
 * The raster operation is checked by BitmapUtil.decodeRasterOp before any later field is read.
 * When it is rejected the method returns false and records[0] keeps the header record.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.TransformDataReader;
import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.internal.metafile.BitBltRecord3;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as EMF BitBlt record.</p>
 */
public class DeviceBitsRecordReader extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer.
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        // Captured before any body read, so the base given to DibRecordReader is 8 bytes before
        // the body start whatever is read afterwards.
        long bitPos = stream.getPosition() - 8;
        BinaryStreamReader binaryReader = new BinaryStreamReader(stream);
        BitBltRecord3 bitBltRecord = new BitBltRecord3(records[0]);
        bitBltRecord.setBounds(new WmfExtentReader().read(binaryReader));
        bitBltRecord.setXDest(binaryReader.readInt());
        bitBltRecord.setYDest(binaryReader.readInt());
        bitBltRecord.setCxDest(binaryReader.readInt());
        bitBltRecord.setCyDest(binaryReader.readInt());

        long rasterOperation = binaryReader.readInt();

        // This one-element array is an out parameter: decodeRasterOp stores the decoded value in
        // element 0, which then replaces the raw value read from the stream.
        long[] rasterOp = {0};
        boolean validRasterOp = BitmapUtil.decodeRasterOp(rasterOp, rasterOperation);
        rasterOperation = rasterOp[0];

        if (!validRasterOp) {
            Debug.writeLine2("Invalid RasterOperation value for EmfBitBlt");
            return false;
        }

        bitBltRecord.setBitBltRasterOperation(rasterOperation);
        bitBltRecord.setXSrc(binaryReader.readInt());
        bitBltRecord.setYSrc(binaryReader.readInt());
        bitBltRecord.setXformSrc(new TransformDataReader().read(binaryReader));
        bitBltRecord.setBkColorSrc(new BitfieldsReader().read(binaryReader));
        // Usage is widened as unsigned, so a stored -1 becomes 4294967295; its low 16 bits, here
        // 0xFFFF, are what DibRecordReader later receives.
        bitBltRecord.setUsageSrc(binaryReader.readInt() & 0xffffffffL);
        bitBltRecord.setOffBmiSrc(binaryReader.readInt());
        bitBltRecord.setCbBmiSrc(binaryReader.readInt());
        bitBltRecord.setOffBitsSrc(binaryReader.readInt());
        bitBltRecord.setCbBitsSrc(binaryReader.readInt());
        bitBltRecord.setSourceBitmap(new DibRecordReader(bitPos, bitBltRecord.getSize(), bitBltRecord.getOffBmiSrc(), bitBltRecord.getCbBmiSrc(),
                bitBltRecord.getOffBitsSrc(), bitBltRecord.getCbBitsSrc(), (int) (bitBltRecord.getUsageSrc() & 0xffffL))
                .readRemainder(binaryReader));
        records[0] = bitBltRecord;
        return true;
    }
}
