/*
 * Reads an AngleRectRecord body in stream order: brush id, then start and sweep angles as 32-bit
 * floats, then one rectangle. The typed record goes into value[0] for the caller. No count is
 * read, so the body size depends only on the rectangle encoding.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.blockparsers.QuadLongReader;
import com.aspose.drawing.internal.blockparsers.QuadShortReader;
import com.aspose.drawing.internal.emf2.AngleRectRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.ShortRectangle;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class CompositeOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        AngleRectRecord angleRectRecord = new AngleRectRecord(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        angleRectRecord.setBrushId(reader.readInt32());
        angleRectRecord.setStartAngle(reader.readSingle());
        angleRectRecord.setSweepAngle(reader.readSingle());

        // isFlag14 selects the short-coordinate rectangle reader; otherwise a FloatRectangle is
        // read with QuadLongReader. Reading the wrong width would shift every later byte of the
        // stream.
        if (angleRectRecord.isFlag14()) {
            angleRectRecord.setRect((ShortRectangle) new QuadShortReader().parse(reader));
        } else {
            angleRectRecord.setRect((FloatRectangle) new QuadLongReader().parse(reader));
        }
        value[0] = angleRectRecord;
        return true;
    }
}
