/*
 * Writes the body of a clip-rectangle record: only the record's rectangle, laid out by a
 * QuadWriter onto a BinaryWriter that wraps the target stream.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.SetClipRectRecord;
import com.aspose.drawing.internal.serialization8.QuadWriter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class SetClipRectSerializer extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        // Any record that is not a SetClipRectRecord fails here with a ClassCastException.
        SetClipRectRecord record = (SetClipRectRecord)emfPlusItem;
        // Each call wraps the stream in its own writer, so the serializer keeps no state between
        // records.
        BinaryWriter writer = new BinaryWriter(stream);
        new QuadWriter().write(record.getRect(), writer);
    }
}
