/*
 * Writes an IntTripleRecord as its first, second and third values in that order through
 * writeValue, with no count or header around them.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.IntTripleRecord;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class SizeTripleWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        IntTripleRecord data = (IntTripleRecord) record;
        writer.writeValue(data.getFirst());
        writer.writeValue(data.getSecond());
        writer.writeValue(data.getThird());
    }
}
