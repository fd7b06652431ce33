/*
 * Writes a FloatPoint as X followed by Y. ExtendedRecordWriter uses it for the centre point of a
 * path gradient.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class PairWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        FloatPoint data = (FloatPoint) record;
        writer.write(data.getX());
        writer.write(data.getY());
    }
}
