/*
 * Reads an ArrayOperand body with a fixed layout: two rectangles, each read with QuadLongReader,
 * followed by an unsigned 32-bit value. The typed record is stored into value[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.blockparsers.QuadLongReader;
import com.aspose.drawing.internal.emf2.ArrayOperand;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class DualObjectOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        ArrayOperand arrayOperand = new ArrayOperand(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        // No flag is consulted, so both rectangles here are always in the wide FloatRectangle
        // form.
        arrayOperand.setFirstRect((FloatRectangle) new QuadLongReader().parse(reader));
        arrayOperand.setSecondRect((FloatRectangle) new QuadLongReader().parse(reader));
        arrayOperand.setValue(reader.readUInt32());
        value[0] = arrayOperand;
        return true;
    }
}
