/*
 * Writes a FloatRectangle as X, Y, width and height. StreamEntryWriter uses it for the gradient
 * rectangle, and TypedEntryWriter uses it for region nodes flagged 0x10000000.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class QuadWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        FloatRectangle data = (FloatRectangle) record;
        writer.write(data.getX());
        writer.write(data.getY());
        writer.write(data.getWidth());
        writer.write(data.getHeight());
    }
}
