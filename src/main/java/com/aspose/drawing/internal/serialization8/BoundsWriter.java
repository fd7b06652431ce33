/*
 * Writes a PointFData record as its X coordinate followed by its Y coordinate. Any other record
 * type fails the cast with ClassCastException.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.PointFData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class BoundsWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        PointFData data = (PointFData) record;
        writer.write(data.getPointX());
        writer.write(data.getPointY());
    }
}
