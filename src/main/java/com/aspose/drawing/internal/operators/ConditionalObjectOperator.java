/*
 * Builds an ArcRecord from value[0] and fills it from the stream: start and sweep angles as
 * floats, then a bounding rectangle read short or wide depending on isCompressed. The result
 * replaces value[0]. Unlike the other angle-and-rectangle parsers, this one reads no brush id.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.blockparsers.QuadLongReader;
import com.aspose.drawing.internal.blockparsers.QuadShortReader;
import com.aspose.drawing.internal.emf2.ArcRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emfplus.BoundsData;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.ShortRectangle;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class ConditionalObjectOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        ArcRecord arcRecord = new ArcRecord(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        arcRecord.setStartAngle(reader.readSingle());
        arcRecord.setSweepAngle(reader.readSingle());
        BoundsData bounds;
        // Both branches yield a BoundsData, so setRectangleData accepts either rectangle type.
        if (arcRecord.isCompressed()) {
            bounds = (ShortRectangle) new QuadShortReader().parse(reader);
        } else {
            bounds = (FloatRectangle) new QuadLongReader().parse(reader);
        }
        arcRecord.setRectangleData(bounds);
        value[0] = arcRecord;
        return true;
    }
}
