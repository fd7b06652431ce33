/*
 * Writes an IntPoint as X then Y through writeValue. The width written depends on which overload
 * matches the getters' return type.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.IntPoint;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ShortPairWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        IntPoint data = (IntPoint) record;
        writer.writeValue(data.getX());
        writer.writeValue(data.getY());
    }
}
