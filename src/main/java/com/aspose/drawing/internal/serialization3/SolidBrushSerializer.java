/*
 * Writes a PaintBrush as a presence flag followed by its paint color, using the ArgbColor
 * serializer from SerializerFactory. Reads the same two items back to build a new PaintBrush from
 * that color.
 */
package com.aspose.drawing.internal.serialization3;

import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class SolidBrushSerializer implements ObjectSerializer
{
    /**
     * A non-null value must be a PaintBrush, and the flag is written before the cast.
     */
    @Override
    final public void serialize(Object o, BinaryWriter w) {
        // A leading flag tells whether a value follows.
        w.writeBoolean(o != null);
        if (o == null) {
            return;
        }

        ObjectSerializer sobsSerializer3 = SerializerFactory.getSerializer(TypeHelper.getType(ArgbColor.class));

        PaintBrush sr = (PaintBrush) o;

        sobsSerializer3.serialize(sr.getPaint(), w);
    }

    /**
     * A false flag yields null with nothing more read. Otherwise the color is read and wrapped in
     * a new brush.
     */
    @Override
    final public Object deserialize (BinaryStreamReader r) {
        if (!r.readBoolean()) {
            return null;
        }

        ObjectSerializer sobsSerializer3 = SerializerFactory.getSerializer(TypeHelper.getType(ArgbColor.class));

        ArgbColor pe = (ArgbColor) sobsSerializer3.deserialize(r);

        PaintBrush rv = new PaintBrush(pe);

        return rv;
    }

}
