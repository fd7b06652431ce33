/*
 * Parses an ArcRecord2 body: start and sweep angles as floats, followed by one rectangle. The
 * typed record is returned through value[0]. No brush id and no count are read, so the body size
 * depends only on the rectangle encoding.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.blockparsers.QuadLongReader;
import com.aspose.drawing.internal.blockparsers.QuadShortReader;
import com.aspose.drawing.internal.emf2.ArcRecord2;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.ShortRectangle;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class ObjectChoiceOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value,Stream stream) {
        ArcRecord2 curvePointsRecord2 = new ArcRecord2(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        curvePointsRecord2.setStartAngle(reader.readSingle());
        curvePointsRecord2.setSweepAngle(reader.readSingle());
        // isFlag14 selects the QuadShortReader rectangle; otherwise a FloatRectangle is read with
        // QuadLongReader.
        if (curvePointsRecord2.isFlag14()) {
            curvePointsRecord2.setRect((ShortRectangle)new QuadShortReader().parse(reader));
        } else {
            curvePointsRecord2.setRect((FloatRectangle)new QuadLongReader().parse(reader));
        }
        value[0] = curvePointsRecord2;
        return true;
    }

}
