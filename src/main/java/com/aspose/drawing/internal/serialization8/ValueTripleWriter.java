/*
 * Writes an RgbTriplet as red, green and blue in that order through writeValue, unlike
 * ByteQuadWriter, which writes colours blue first.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.RgbTriplet;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ValueTripleWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        RgbTriplet data = (RgbTriplet) record;
        writer.writeValue(data.getRed());
        writer.writeValue(data.getGreen());
        writer.writeValue(data.getBlue());
    }
}
