/*
 * Reads a pair of signed 16-bit values, X then Y, into a ShortPoint, consuming 4 bytes;
 * WmfPenReader uses it for the pen width.
 */
package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.bmp2.ShortPoint;
import com.aspose.drawing.internal.icon.Record;

public class WmfCoordPairReader extends WmfRecordReader {
    @Override
    public ShortPoint read(BinaryStreamReader reader) {
        ShortPoint point = new ShortPoint();
        point.setX(reader.readInt16()); // int16_t
        point.setY(reader.readInt16()); // int16_t
        return point;
    }
}
