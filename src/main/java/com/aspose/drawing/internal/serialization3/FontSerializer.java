/*
 * Stores a FontMetrics as a presence flag and four fields, and rebuilds it through the
 * SystemFontPaths singleton rather than a constructor, returning null when the flag is false.
 */
package com.aspose.drawing.internal.serialization3;

import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.font3.SystemFontPaths;
import com.aspose.drawing.internal.serializer.ObjectSerializer;

/**
 * Writes family name, size, style and kind. deserialize passes them to createMetrics in that order,
 * relying on Java's left-to-right argument evaluation.
 */
public class FontSerializer implements ObjectSerializer {
    @Override
    public final void serialize(Object value, BinaryWriter writer) {
        writer.write(value != null);
        if (value == null) {
            return;
        }

        FontMetrics font = (FontMetrics) value;
        writer.write(font.getFamilyName());
        // deserialize reads these fields as string, float, int, int, so getSize, getStyle and
        // getKind must keep writing those exact types or every later field is misread.
        writer.write(font.getSize());
        writer.write(font.getStyle());
        writer.write(font.getKind());
    }

    @Override
    public final Object deserialize(BinaryStreamReader reader) {
        if (!reader.readBoolean()) {
            return null;
        }

        return SystemFontPaths.getInstance().createMetrics(reader.readString(), reader.readFloat(),
                reader.readInt(), reader.readInt());
    }
}
