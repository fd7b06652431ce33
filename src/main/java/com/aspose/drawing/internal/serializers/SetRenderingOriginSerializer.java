/*
 * Writes a RenderingOriginRecord's body as its x and y values, through a BinaryWriter that wraps
 * the stream.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RenderingOriginRecord;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes first then second, each widened as unsigned, so -1 becomes 4294967295.
 */
public class SetRenderingOriginSerializer extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        // Any record that is not a RenderingOriginRecord fails here with a ClassCastException.
        RenderingOriginRecord offsetPairRecord = (RenderingOriginRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        // X is written before y, and each mask yields a long, e.g. -2 becomes 4294967294 and 7
        // stays 7.
        writer.write(offsetPairRecord.getX() & 0xffffffffL);
        writer.write(offsetPairRecord.getY() & 0xffffffffL);
    }
}
