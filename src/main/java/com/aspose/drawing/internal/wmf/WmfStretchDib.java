/*
 * Parses a stretched DIB record into an IndexedRecord, which must pass two checks.
 * BitmapUtil.tryGetRasterOp must accept the raster operation, and the following unsigned 16-bit
 * colour usage must be a defined DibColorUsage. Failing either check logs its own message and
 * returns false without replacing rec[0]. Passing both reads eight shorts and then a DIB.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.internal.gdi3.DibColorUsage;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.IndexedRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.io.Stream;

public class WmfStretchDib extends RecordHeaderReader {
    @Override
    public boolean read(Record[] rec, Stream stm) {
        IndexedRecord record = new IndexedRecord(rec[0]);

        BinaryStreamReader brst = new BinaryStreamReader(stm);
        long rawRasterOp = brst.readUInt32();
        long[] rasterOp = {0};
        if (BitmapUtil.tryGetRasterOp(rasterOp, rawRasterOp)) {
            long rasterOperation = rasterOp[0];
            record.moveTo(rasterOperation);

            // This is read only after the raster operation passes, so a rejected raster operation
            // consumes just 4 bytes.
            int colorUsage = brst.readUInt16();
            if (Enum.isDefined(TypeHelper.toType(DibColorUsage.class), colorUsage)) {
                record.setCount(colorUsage & 0xFFFF);
                record.setKind(brst.readShort());
                record.setDepth(brst.readShort());

                record.setFlags(brst.readShort());
                record.setCount(brst.readShort());
                record.setLevel(brst.readShort());
                record.setMode(brst.readShort());
                record.setRecordLength(brst.readShort());
                record.setChecksum(brst.readShort());

                // DibRecordReader receives the end offset and getOffset() shifted left by one; for
                // example, 60 gives 120.
                record.setPattern((DibImage)new DibRecordReader(record.getEndOffset() & 0xFFFFFFFFL, (int)(record.getOffset() & 0xFFFFFFFFL) << 1).read(brst));

                rec[0] = record;
                return true;
            } else {
                Debug.writeLine("Invalid ColorUsage value for WmfStretchDib");
            }
        } else {
            Debug.writeLine2("Invalid RasterOperation value for WmfStretchDib");
        }
        return false;
    }
}
