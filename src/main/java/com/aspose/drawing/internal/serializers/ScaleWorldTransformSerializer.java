/*
 * Writes a ScaleRecord's body through a BinaryWriter that wraps the given stream.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.ScaleRecord;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes sx then sy, unmasked, with each in the type its getter returns.
 */
public class ScaleWorldTransformSerializer extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        // Any record that is not a ScaleRecord fails here with a ClassCastException.
        ScaleRecord record = (ScaleRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        // Sx must go before sy, because swapping these two lines would swap the factors in the
        // output.
        writer.write(record.getSx());
        writer.write(record.getSy());
    }
}
