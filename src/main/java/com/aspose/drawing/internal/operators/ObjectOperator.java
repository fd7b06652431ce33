/*
 * Reads a RectRecord2 body: a signed brush id followed by one rectangle whose encoding depends on
 * isFlag14. The typed record is placed in value[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.blockparsers.QuadLongReader;
import com.aspose.drawing.internal.blockparsers.QuadShortReader;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RectRecord2;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.ShortRectangle;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class ObjectOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        RectRecord2 rectRecord2 = new RectRecord2(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        rectRecord2.setBrushId(reader.readInt32());
        // Each cast matches its reader: QuadShortReader's result is cast to ShortRectangle and
        // QuadLongReader's to FloatRectangle. A reader that returned another type would cause a
        // ClassCastException.
        if (rectRecord2.isFlag14()) {
            rectRecord2.setRect((ShortRectangle) new QuadShortReader().parse(reader));
        } else {
            rectRecord2.setRect((FloatRectangle) new QuadLongReader().parse(reader));
        }
        value[0] = rectRecord2;
        return true;
    }
}
