/*
 * Parses a DrawImagePointsRecord body in stream order: image attributes id, source unit, a source
 * rectangle, then a point count and that many points. The typed record replaces value[0]. The
 * fields up to the source rectangle match ChoiceObjectOperator's, but a point list follows here
 * instead of a destination rectangle.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.blockparsers.QuadLongReader;
import com.aspose.drawing.internal.emf2.DrawImagePointsRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class ObjectWithFilterOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        DrawImagePointsRecord imagePointsRecord = new DrawImagePointsRecord(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        imagePointsRecord.setImageAttributesId(reader.readUInt32());
        imagePointsRecord.setSrcUnit(reader.readInt32());
        // The source rectangle is always read in the wide form, whatever the record's flags say.
        imagePointsRecord.setSrcRect((FloatRectangle) new QuadLongReader().parse(reader));
        imagePointsRecord.setCount(reader.readUInt32());
        // For example, a count of 3 with data size 40 passes, while a count above 40 throws before
        // any points are read.
        if (imagePointsRecord.getCount() < 0 || imagePointsRecord.getCount() > imagePointsRecord.getDataSize()) {
            throw new IllegalArgumentException("Point count exceeds record size");
        }

        // isRelative is tested before isCompressed, so when both are set the points are read as
        // short pairs. readLongPairArray is used only when neither is set.
        if (imagePointsRecord.isRelative()) {
            imagePointsRecord.setPointData(
                    RecordArrayReader.readShortPairArray(imagePointsRecord.getCount(), reader));
        } else if (imagePointsRecord.isCompressed()) {
            imagePointsRecord.setPointData(
                    RecordArrayReader.readPairArray(imagePointsRecord.getCount(), reader));
        } else {
            imagePointsRecord.setPointData(
                    RecordArrayReader.readLongPairArray(imagePointsRecord.getCount(), reader));
        }
        value[0] = imagePointsRecord;
        return true;
    }
}
