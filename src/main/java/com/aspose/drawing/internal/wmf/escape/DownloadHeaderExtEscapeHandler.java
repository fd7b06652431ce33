/*
 * Reads a fixed escape body into an ImageRecordBlock: two sizes through fresh WmfSizeReader
 * instances, then two 32-bit integers. A ByteCount other than 0x14 is only logged, and true is
 * returned on every path.
 */
package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.ImageRecordBlock;
import com.aspose.drawing.internal.wmf2.WmfSizeReader;
import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for escape records holding two points and two integer values
 * Actually, ByteCount MUST be 0x0014
 *
 */
public class DownloadHeaderExtEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        ImageRecordBlock record = new ImageRecordBlock(rec[0]);
        if ((record.getByteCount() & 0xffff) != 0x14) {
            Debug.writeLine("Warning: Invalid ByteCount for WmfDownloadHeaderEscape record. MUST be 0x0014.");
        }
        // These reads happen in this order whatever ByteCount says, so a wrong count does not
        // change how far the stream advances.
        record.setFirst(new WmfSizeReader().read(reader));
        record.setSecond(new WmfSizeReader().read(reader));
        record.setWidth(reader.readInt32());
        record.setHeight(reader.readInt32());
        rec[0] = record;
        return true;
    }
}
