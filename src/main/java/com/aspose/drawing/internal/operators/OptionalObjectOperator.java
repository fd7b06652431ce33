/*
 * Builds a RectRecord from value[0] and reads just one rectangle from the body, choosing the short
 * or float form by isCompressed. The record is returned through value[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.blockparsers.QuadLongReader;
import com.aspose.drawing.internal.blockparsers.QuadShortReader;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RectRecord;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.ShortRectangle;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class OptionalObjectOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        RectRecord rectRecord = new RectRecord(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        // Nothing is read before it, so the rectangle starts at the first byte of the body. The
        // reader chosen here fixes how many bytes are consumed.
        if (rectRecord.isCompressed()) {
            rectRecord.setRectData((ShortRectangle) new QuadShortReader().parse(reader));
        } else {
            rectRecord.setRectData((FloatRectangle) new QuadLongReader().parse(reader));
        }
        value[0] = rectRecord;
        return true;
    }
}
