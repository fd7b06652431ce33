package com.aspose.drawing.internal.serialization4;

import com.aspose.drawing.PointF;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serializer.ObjectSerializer;

/**
 * Writes a GraphicsPath as a presence flag, the fill mode, the point count, then each point as two
 * singles followed by its point type byte. deserialize reads them back in the same order.
 */
public class GraphicsPathSerializer implements ObjectSerializer {
    @Override
    public final void serialize(Object obj, BinaryWriter w) {
        boolean hasValue = obj != null;
        w.writeBoolean(hasValue);
        if (!hasValue) return;
        GraphicsPath path = (GraphicsPath) obj;

        w.writeInt(path.getFillMode());
        PointF[] points = path.getPathPoints();
        byte[] types = path.getPathTypes();
        w.writeInt(points.length);
        for (int i = 0; i < points.length; i++) {
            w.writeSingle(points[i].getX());
            w.writeSingle(points[i].getY());
            w.write(types[i]);
        }
    }

    @Override
    public final Object deserialize(BinaryStreamReader r) {
        if (!r.readBoolean()) return null;

        final int fillMode = r.readInt();
        final int count = r.readInt();
        PointF[] points = new PointF[count];
        byte[] types = new byte[count];
        for (int i = 0; i < count; i++) {
            float x = r.readSingle();
            float y = r.readSingle();
            points[i] = new PointF(x, y);
            types[i] = r.readByte();
        }
        return new GraphicsPath(points, types, fillMode);
    }
}
