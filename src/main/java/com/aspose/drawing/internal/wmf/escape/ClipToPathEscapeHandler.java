/*
 * Reads the body of a clip-to-path escape: one 32-bit clip value that must be defined in ClipMode,
 * stored in a ColorTableBlock built from the incoming header.
 */
package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.gdi3.ClipMode;
import com.aspose.drawing.internal.fileformat.ColorTableBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;
import com.aspose.drawing.system.Enum;

/**
 * Reader for WmfClipToPathEscape records
 *
 */
public class ClipToPathEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        ColorTableBlock record = new ColorTableBlock(rec[0]);
        int temp = reader.readInt32();
        // Only a value defined in ClipMode is kept, and only its low 16 bits are stored.
        if (Enum.isDefined(TypeHelper.toType(ClipMode.class), temp)) {
            record.setValue(temp & 0xffff);
        }
        else {
            // On rejection rec[0] keeps the original header, though four bytes have already been
            // taken from the stream.
            Debug.writeLine("Invalid ClipFunction for WmfClipToPathEscape");
            return false;
        }
        rec[0] = record;
        return true;
    }
}
