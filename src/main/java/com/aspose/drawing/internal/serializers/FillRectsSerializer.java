/*
 * Writes a rectangle fill body: brush id, rectangle count as an unsigned 32-bit value, then the
 * rectangle data as ShortRectangle items when isFlag14 is set and FloatRectangle values otherwise.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RectsRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.ShortRectangle;
import com.aspose.drawing.internal.serialization7.ArrayWriters;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.Stream;

public class FillRectsSerializer extends RecordBase {
    
    @Override
    public void writeBody(EmfPlusRecord record, Stream stream) {
        RectsRecord rectsRecord = (RectsRecord)record;
        BinaryWriter writer = new BinaryWriter(stream);
        writer.writeInt32(rectsRecord.getBrushId());
        // Masking with 0xFFFFFFFFL keeps the count's 32 bits unsigned; the count is written as
        // given and is not checked against the length of getRectData.
        writer.writeUInt32(rectsRecord.getCount() & 0xFFFFFFFFL);
        if (rectsRecord.isFlag14()) {
            ArrayWriters.writeItems(TypeHelper.cast(rectsRecord.getRectData(), ShortRectangle[].class), writer);
        } else {
            ArrayWriters.writeValues(TypeHelper.cast(rectsRecord.getRectData(), FloatRectangle[].class), writer);
        }
    }
}
