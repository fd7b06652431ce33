/*
 * Produces a record body from one colour value, with the byte layout left entirely to
 * ByteQuadWriter; no size or flag field is added here.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.SolidBrushRecord;
import com.aspose.drawing.internal.serialization8.ByteQuadWriter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes the body as the brush colour alone, through ByteQuadWriter.
 */
public class ClearSerializer extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        // Any record that is not a SolidBrushRecord fails here with a ClassCastException, before
        // the writer is created or any byte reaches the stream.
        SolidBrushRecord brushRecord = (SolidBrushRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        new ByteQuadWriter().write(brushRecord.getColor(), writer);
    }
}
