/*
 * Parses a stretch-blit record body into a StretchBltRecord2 that replaces records[0]. After the
 * bounds and destination rectangle, the raster operation is validated with
 * BitmapUtil.decodeRasterOp. The source origin, transform, background color, usage, bitmap offset
 * and size fields and source size follow, and DibRecordReader then reads the bitmap from the
 * remaining bytes using those fields. The method returns false without storing a record when the
 * raster operation is rejected, and true otherwise.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.TransformDataReader;
import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.StretchBltRecord2;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as EMF StretchBlt record.</p>
 */
public class StretchBltRecordReader extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        // Taken before the first body read; DibRecordReader is passed this base together with the
        // record size and the offset fields read below.
        long bitPos = stream.getPosition() - 8;
        BinaryStreamReader binaryReader = new BinaryStreamReader(stream);
        StretchBltRecord2 stretchBltRecord = new StretchBltRecord2(records[0]);
        stretchBltRecord.setBounds(new WmfExtentReader().read(binaryReader));
        stretchBltRecord.setXDest(binaryReader.readInt());
        stretchBltRecord.setYDest(binaryReader.readInt());
        stretchBltRecord.setCxDest(binaryReader.readInt());
        stretchBltRecord.setCyDest(binaryReader.readInt());

        long rasterOperation = binaryReader.readInt(); // bitBlt raster operation code

        long[] rasterOp = {0};
        boolean validRasterOp = BitmapUtil.decodeRasterOp(rasterOp, rasterOperation);
        rasterOperation = rasterOp[0];

        // Failure leaves the stream advanced past the raster-operation field and records[0]
        // holding the header record.
        if (!validRasterOp) {
            Debug.writeLine2("Invalid RasterOperation value for EmfStretchBlt");
            return false;
        }

        stretchBltRecord.setRasterOp(rasterOperation);
        stretchBltRecord.setXSrc(binaryReader.readInt());
        stretchBltRecord.setYSrc(binaryReader.readInt());
        stretchBltRecord.setXformSrc(new TransformDataReader().read(binaryReader));
        stretchBltRecord.setBkColorSrc(new BitfieldsReader().read(binaryReader));
        // Masking keeps the value non-negative, so a stored 0xFFFFFFFF gives 4294967295 instead of
        // -1.
        stretchBltRecord.setUsageSrc(binaryReader.readInt() & 0xffffffffL);
        stretchBltRecord.setOffBmiSrc(binaryReader.readInt());
        stretchBltRecord.setCbBmiSrc(binaryReader.readInt());
        stretchBltRecord.setOffBitsSrc(binaryReader.readInt());
        stretchBltRecord.setCbBitsSrc(binaryReader.readInt());
        stretchBltRecord.setCxSrc(binaryReader.readInt());
        stretchBltRecord.setCySrc(binaryReader.readInt());
        // This call comes last because it reads what follows the fixed fields. Only the low 16
        // bits of usage are passed, so 0x00010002 gives 2.
        stretchBltRecord.setSourceBitmap(new DibRecordReader(
                bitPos, stretchBltRecord.getSize(), stretchBltRecord.getOffBmiSrc(),
                stretchBltRecord.getCbBmiSrc(),
                stretchBltRecord.getOffBitsSrc(),
                stretchBltRecord.getCbBitsSrc(), (int) (stretchBltRecord.getUsageSrc() & 0xffffL))
                .readRemainder(binaryReader));
        records[0] = stretchBltRecord;

        return true;
    }
}
