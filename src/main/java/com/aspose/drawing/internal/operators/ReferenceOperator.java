/*
 * Replaces value[0] with a SolidBrushRecord whose color is parsed from the body by
 * SimpleRecordReader.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.blockparsers.SimpleRecordReader;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.SolidBrushRecord;
import com.aspose.drawing.internal.emfplus.ArgbColor;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class ReferenceOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        SolidBrushRecord solidBrush = new SolidBrushRecord(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        // The parse result is cast to ArgbColor, so SimpleRecordReader must return that type here
        // or a ClassCastException is thrown.
        solidBrush.setColor((ArgbColor) new SimpleRecordReader().parse(reader));
        value[0] = solidBrush;
        return true;
    }

}
