/*
 * Writes a Point16 record as X then Y, each through the writer overload that matches its getter's
 * type. Any other record type fails the cast.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.Point16;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class BytePairWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        Point16 data = (Point16) record;
        writer.write(data.getX());
        writer.write(data.getY());
    }
}
