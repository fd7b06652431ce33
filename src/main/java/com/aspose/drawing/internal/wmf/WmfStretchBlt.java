/*
 * Parses a stretch bit-block-transfer record into a LinkedRecord. Once BitmapUtil.tryGetRasterOp
 * accepts the 32-bit raster operation, it reads a run of shorts whose layout depends on
 * isOffsetInvalid(), then possibly an indexed bitmap. A rejected raster operation logs and returns
 * false, and rec[0] is unchanged.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.bmp2.IconImage;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.LinkedRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.wmf2.BitmapIndexedReader;
import com.aspose.drawing.system.io.Stream;

public class WmfStretchBlt extends RecordHeaderReader {
    @Override
    public boolean read(Record[] rec, Stream stm) {
        LinkedRecord record = new LinkedRecord(rec[0]);

        BinaryStreamReader brst = new BinaryStreamReader(stm);
        long rawRasterOp = brst.readUInt32();
        long[] rasterOp = {0};
        if (BitmapUtil.tryGetRasterOp(rasterOp, rawRasterOp)) {
            long rasterOperation = rasterOp[0];
            record.moveTo(rasterOperation);

            record.setFlags2(brst.readShort());

            record.setStyle(brst.readShort());

            record.setFlags(brst.readShort());
            record.setCount(brst.readShort());

            // When isOffsetInvalid() is false, one extra short goes to setWeight and no bitmap
            // follows. When it is true, the weight is skipped and a bitmap read after the checksum
            // goes to setPalette.
            if (!record.isOffsetInvalid())
                record.setWeight(brst.readShort());

            record.setLevel(brst.readShort());
            record.setMode(brst.readShort());
            record.setRecordLength(brst.readShort());
            record.setChecksum(brst.readShort());

            if (record.isOffsetInvalid())
                record.setPalette((IconImage)new BitmapIndexedReader().read(brst));

            rec[0] = record;
            return true;
        } else {
            Debug.writeLine2("Invalid RasterOperation value for WmfStretchBlt");
        }
        return false;
    }
}
