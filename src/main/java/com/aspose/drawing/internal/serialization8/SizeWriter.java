/*
 * Writes a PointData as X then Y through writeValue, unlike BoundsWriter, which writes PointFData
 * through write. Any other record fails the cast.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.PointData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class SizeWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        PointData data = (PointData) record;
        writer.writeValue(data.getPointX());
        writer.writeValue(data.getPointY());
    }
}
