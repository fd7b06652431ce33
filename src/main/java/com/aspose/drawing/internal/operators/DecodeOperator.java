/*
 * Parses a CurvePointsRecord2 body: brush id, tension as a float, a signed point count, then the
 * points. The typed record is returned in value[0]. The fields must be read in exactly this order
 * because the stream is consumed sequentially.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.CurvePointsRecord2;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

public class DecodeOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        CurvePointsRecord2 curvePointsRecord2 = new CurvePointsRecord2(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        curvePointsRecord2.setBrushId(reader.readInt32());
        curvePointsRecord2.setTension(reader.readSingle());
        curvePointsRecord2.setCount(reader.readInt32());
        // The count comes from readInt32, so a stored value with the top bit set arrives negative.
        // It is rejected here, along with any count above the data size.
        if (curvePointsRecord2.getCount() < 0 || curvePointsRecord2.getCount() > curvePointsRecord2.getDataSize()) {
            throw new IllegalArgumentException("Point count exceeds record size");
        }

        // isFlag11 wins over isFlag14: when isFlag11 is set, signed pairs are read; otherwise
        // isFlag14 picks unsigned pairs, and the remaining case reads unsigned long pairs.
        if (curvePointsRecord2.isFlag11()) {
            curvePointsRecord2.setPoints(RecordArrayReader.readPairArray(curvePointsRecord2.getCount(), reader));
        } else if (curvePointsRecord2.isFlag14()) {
            curvePointsRecord2.setPoints(RecordArrayReader.readPairArrayUnsigned(curvePointsRecord2.getCount(), reader));
        } else {
            curvePointsRecord2.setPoints(RecordArrayReader.readLongPairArrayUnsigned(curvePointsRecord2.getCount(), reader));
        }
        value[0] = curvePointsRecord2;
        return true;
    }
}
