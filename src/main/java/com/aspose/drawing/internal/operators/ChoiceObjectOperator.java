/*
 * Turns the generic record in value[0] into a DrawImageRecord by reading its body in a fixed
 * order: image attributes id, source unit, source rectangle, then a destination rectangle whose
 * width depends on isCompressed. The typed record is written back into value[0], so the caller
 * sees the replacement through the array.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.blockparsers.QuadLongReader;
import com.aspose.drawing.internal.blockparsers.QuadShortReader;
import com.aspose.drawing.internal.emf2.DrawImageRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emfplus.BoundsData;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.ShortRectangle;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class ChoiceObjectOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        DrawImageRecord imagePointsRecord = new DrawImageRecord(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        imagePointsRecord.setImageAttributesId(reader.readUInt32());
        imagePointsRecord.setSrcUnit(reader.readInt32());
        // The source rectangle is read with QuadLongReader whatever the flags say; only the
        // rectangle that follows switches readers.
        imagePointsRecord.setSrcRect((FloatRectangle) new QuadLongReader().parse(reader));
        BoundsData bounds;
        // isCompressed is read from the record built from value[0], and it picks between the short
        // and the float rectangle reader.
        if (imagePointsRecord.isCompressed()) {
            bounds = (ShortRectangle) new QuadShortReader().parse(reader);
        } else {
            bounds = (FloatRectangle) new QuadLongReader().parse(reader);
        }
        imagePointsRecord.setRectData(bounds);
        // value[0] works as an in-out slot: after this, the caller's array holds the typed record
        // instead of the one passed in.
        value[0] = imagePointsRecord;
        return true;
    }
}
