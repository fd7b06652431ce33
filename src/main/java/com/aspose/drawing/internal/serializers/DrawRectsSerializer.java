/*
 * Writes a rectangle-array record body: the count as an unsigned 32-bit value, then the
 * rectangles, as ShortRectangle items when isFlag14 is set and as FloatRectangle values otherwise.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RectArrayRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.ShortRectangle;
import com.aspose.drawing.internal.serialization7.ArrayWriters;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.Stream;

public class DrawRectsSerializer extends RecordBase {
    
    @Override
    public void writeBody(EmfPlusRecord record, Stream stream) {
        RectArrayRecord rectArrayRecord = (RectArrayRecord)record;
        BinaryWriter writer = new BinaryWriter(stream);
        // The count is taken from getCount and written as given; this method does not compare it
        // with the number of rectangles that follow.
        writer.writeUInt32(rectArrayRecord.getCount() & 0xFFFFFFFFL);
        if (rectArrayRecord.isFlag14()) {
            ArrayWriters.writeItems(TypeHelper.cast(rectArrayRecord.getRects(), ShortRectangle[].class), writer);
        } else {
            ArrayWriters.writeValues(TypeHelper.cast(rectArrayRecord.getRects(), FloatRectangle[].class), writer);
        }
    }
}
