/*
 * Writes a GradientStop as a presence flag, then its color through the serializer registered for
 * ArgbColor, then its offset as a float. deserialize reads the same three parts in that order and
 * builds a new stop from them.
 */
package com.aspose.drawing.internal.serialization3;

import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.GradientStop;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class GradientStopSerializer implements ObjectSerializer {
    @Override
    public final void serialize(Object value, BinaryWriter writer) {
        writer.write(value != null);
        if (value == null) {
            return;
        }

        ObjectSerializer colorSerializer = SerializerFactory.getSerializer(TypeHelper.typeOf(ArgbColor.class));

        GradientStop stop = (GradientStop) value;
        colorSerializer.serialize(stop.getPaint(), writer);
        writer.write(stop.getOffset());
    }

    @Override
    public final Object deserialize(BinaryStreamReader reader) {
        // A false flag means nothing else was written for this stop, so null is returned before
        // the color serializer is even looked up.
        if (!reader.readBoolean()) {
            return null;
        }

        ArgbColor color = (ArgbColor) SerializerFactory.getSerializer(TypeHelper.typeOf(ArgbColor.class)).deserialize(reader);
        float offset = reader.readFloat();
        return new GradientStop(color, offset);
    }
}
