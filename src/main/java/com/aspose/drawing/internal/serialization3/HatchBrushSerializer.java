/*
 * Stores a hatch brush as a presence flag followed by its style, foreground color and background
 * color, using the serializers that SerializerFactory returns for HatchStyle and ArgbColor.
 * deserialize reads the three values back in the same order and builds a new HatchBrush2.
 */
package com.aspose.drawing.internal.serialization3;

import com.aspose.drawing.drawing2d.HatchStyle;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.HatchBrush2;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class HatchBrushSerializer implements ObjectSerializer {
    @Override
    public final void serialize(Object value, BinaryWriter writer) {
        writer.write(value != null);
        if (value == null) {
            return;
        }

        // The serializers are looked up on every call rather than kept in fields.
        ObjectSerializer colorSerializer = SerializerFactory.getSerializer(TypeHelper.typeOf(ArgbColor.class));
        ObjectSerializer styleSerializer = SerializerFactory.getSerializer(TypeHelper.typeOf(HatchStyle.class));

        HatchBrush2 brush = (HatchBrush2) value;
        // The write order here (style, foreground, background) must match the read order in
        // deserialize, because the two colors share one serializer and can only be told apart by
        // position.
        styleSerializer.serialize(brush.getHatchStyle(), writer);
        colorSerializer.serialize(brush.getForegroundColor(), writer);
        colorSerializer.serialize(brush.getBackgroundColor(), writer);
    }

    @Override
    public final Object deserialize(BinaryStreamReader reader) {
        if (!reader.readBoolean()) {
            return null;
        }

        ObjectSerializer colorSerializer = SerializerFactory.getSerializer(TypeHelper.typeOf(ArgbColor.class));
        ObjectSerializer styleSerializer = SerializerFactory.getSerializer(TypeHelper.typeOf(HatchStyle.class));

        // The cast unboxes an Integer, so a null result from the style serializer would throw
        // NullPointerException.
        int hatchStyle = (Integer) styleSerializer.deserialize(reader);
        ArgbColor foreColor = (ArgbColor) colorSerializer.deserialize(reader);
        ArgbColor backColor = (ArgbColor) colorSerializer.deserialize(reader);
        return new HatchBrush2(hatchStyle, foreColor, backColor);
    }
}
