/*
 * Writes a begin-container record body: two rectangles through QuadWriter, then one 32-bit value.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.ArrayOperand;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.serialization8.QuadWriter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class BeginContainerSerializer extends RecordBase {

    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        ArrayOperand arrayOperand = (ArrayOperand)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        new QuadWriter().write(arrayOperand.getFirstRectangle(), writer);
        new QuadWriter().write(arrayOperand.getSecondRectangle(), writer);
        // The mask keeps the low 32 bits as a non-negative long, so a value of -1 is passed on as
        // 4294967295.
        writer.write(arrayOperand.getValue() & 0xffffffffL);
    }
}
