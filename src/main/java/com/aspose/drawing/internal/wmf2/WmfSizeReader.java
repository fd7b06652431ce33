/*
 * Reads two signed 32-bit values, X then Y, into an IntPoint, consuming 8 bytes per call.
 */
package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.icon.Record;

public class WmfSizeReader extends WmfRecordReader {
    @Override
    public IntPoint read(BinaryStreamReader reader) {
        IntPoint intSize = new IntPoint();
        intSize.setX( reader.readInt32());
        intSize.setY(reader.readInt32());

        return intSize;
    }
}
