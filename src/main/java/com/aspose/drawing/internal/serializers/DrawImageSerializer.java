/*
 * Writes a draw-image record body in a fixed order: the image attributes id, the source unit, the
 * source rectangle through QuadWriter, and then the rect data. The rect data goes through
 * CoordinateWriter when the record is compressed and through QuadWriter otherwise.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.DrawImageRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.internal.serialization8.CoordinateWriter;
import com.aspose.drawing.internal.serialization8.QuadWriter;
import com.aspose.drawing.system.io.Stream;

public class DrawImageSerializer extends RecordBase {
    
    @Override
    public void writeBody(EmfPlusRecord record, Stream stream) {
        DrawImageRecord imageRecord = (DrawImageRecord)record;
        BinaryWriter writer = new BinaryWriter(stream);
        // Masking with 0xFFFFFFFFL keeps the int's 32 bits without sign extension, so an id of -1
        // reaches writeUInt32 as 4294967295.
        writer.writeUInt32(imageRecord.getImageAttributesId() & 0xFFFFFFFFL);
        writer.writeInt32(imageRecord.getSrcUnit());
        (new QuadWriter()).write(imageRecord.getSrcRect(), writer);
        if (imageRecord.isCompressed()) {
            (new CoordinateWriter()).write(imageRecord.getRectData(), writer);
        } else {
            (new QuadWriter()).write(imageRecord.getRectData(), writer);
        }
    }
}
