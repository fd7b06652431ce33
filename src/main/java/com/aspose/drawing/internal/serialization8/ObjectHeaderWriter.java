/*
 * Serializes PenData2 as flags, unit and width, then the optional pen fields. The same flag word
 * goes to OptionalPropertyWriter, where each set bit adds one optional field.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.PenData2;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ObjectHeaderWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        PenData2 data = (PenData2) record;
        writer.write(data.getFlags() & 0xFFFFFFFFl);
        writer.write(data.getUnit() & 0xFFFFFFFFl);
        writer.write(data.getWidth());
        new OptionalPropertyWriter(data.getFlags()).write(data.getOptionalData(), writer);
    }
}
