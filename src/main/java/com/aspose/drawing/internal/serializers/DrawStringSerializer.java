/*
 * Writes a draw-string record body: brush id, format id and length as 32-bit ints, the layout
 * rectangle through QuadWriter, the string data, and finally any alignment padding bytes.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.DrawStringRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization5.ArrayUtils;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.internal.serialization8.QuadWriter;
import com.aspose.drawing.system.io.Stream;

public class DrawStringSerializer extends RecordBase {
    
    @Override
    public void writeBody(EmfPlusRecord record, Stream stream) {
        DrawStringRecord stringRecord = (DrawStringRecord)record;
        BinaryWriter writer = new BinaryWriter(stream);
        // the position is queried but its value is not used
        stream.getPosition();
        writer.writeInt32(stringRecord.getBrushId());
        writer.writeInt32(stringRecord.getFormatId());
        // The length is written as stored on the record; this method does not derive it from
        // getStringData.
        writer.writeInt32(stringRecord.getLength());
        (new QuadWriter()).write(stringRecord.getLayoutRect(), writer);
        ArrayUtils.writeString(stringRecord.getStringData(), writer);
        // Padding is written only when present, so a null or empty array adds no bytes after the
        // string.
        if (stringRecord.getAlignmentPadding() != null && stringRecord.getAlignmentPadding().length > 0) {
            writer.writeBytes(stringRecord.getAlignmentPadding());
        }
    }
}
