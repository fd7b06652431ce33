/*
 * Writes a SolidBrushData as just its colour: four bytes in blue, green, red, alpha order via
 * ByteQuadWriter, with nothing before or after.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.SolidBrushData;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class WrapperWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        SolidBrushData data = (SolidBrushData) record;
        new ByteQuadWriter().write(data.getColor(), writer);
    }
}
