/*
 * Serializes PathData in this order: version key, point count, point flags, reserved value, the
 * points in one of three encodings, one byte per point type, and optional padding. Bits 11 and 14
 * of the point flags pick the point encoding, and bit 11 also decides how each point type becomes
 * a byte. ListEntryWriter and TaggedRecordWriter call it for nested paths.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.PathData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.idmap.EmfPlusConverter;
import com.aspose.drawing.internal.serialization7.ArrayWriters;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.emfplus.IntPoint;
import com.aspose.drawing.internal.emfplus.Point16;
import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.PathPointTypes;
import com.aspose.drawing.internal.emfplus.PenPackedData;

public class TableWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        PathData data = (PathData) record;
        ArrayWriters.writeKey(data.getVersion(), writer);
        writer.write(data.getPointCount() & 0xFFFFFFFFl);
        writer.write(data.getPointFlags());
        writer.write(data.getReserved());
        // Bit 11 is tested first, so with both 11 and 14 set the points are cast to IntPoint and
        // written by writeReversedPairs. With neither bit set they are written as FloatPoint
        // pairs.
        if (EmfPlusConverter.isBitSet(data.getPointFlags(), 11))
            ArrayWriters.writeReversedPairs(TypeHelper.castTo(data.getPathPoints(), IntPoint[].class), writer);
        else if (EmfPlusConverter.isBitSet(data.getPointFlags(), 14))
            ArrayWriters.writeIndexPairs(TypeHelper.castTo(data.getPathPoints(), Point16[].class), writer);
        else
            ArrayWriters.writePairs(TypeHelper.castTo(data.getPathPoints(), FloatPoint[].class), writer);
        if (EmfPlusConverter.isBitSet(data.getPointFlags(), 11)) {
            // With bit 11 set, each type is read as PathPointTypes and its bits are written;
            // otherwise it is read as PenPackedData and its value is written. In both cases the
            // byte cast keeps only the low 8 bits.
            for (int i = 0; i < data.getPathPointTypes().length; i++) writer.write((byte) (((PathPointTypes) data.getPathPointTypes()[i])).getBits());
        } else {
            for (int i = 0; i < data.getPathPointTypes().length; i++) writer.write((byte) (((PenPackedData) data.getPathPointTypes()[i])).getValue());
        }
        // Padding is written only when the array is non-null and non-empty, so null padding is
        // accepted.
        if (data.getAlignmentPadding() != null && data.getAlignmentPadding().length > 0) writer.write(data.getAlignmentPadding());
    }
}
