/*
 * Writes a TranslateRecord's body as its two offsets, through a BinaryWriter that wraps the given
 * stream.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.TranslateRecord;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes first then second, unmasked, each in the type its getter returns.
 */
public class TranslateWorldTransformSerializer extends RecordBase {

    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        // Any record that is not a TranslateRecord fails here with a ClassCastException.
        TranslateRecord record = (TranslateRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        // Dx must go before dy, because swapping these lines would swap the offsets in the output.
        writer.write(record.getDx());
        writer.write(record.getDy());
    }
}
