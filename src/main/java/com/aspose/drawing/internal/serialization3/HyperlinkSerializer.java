/*
 * Stores a Hyperlink as a presence flag, its bounds, its target string and four plain fields:
 * mode, mask, index and local flag. On read, the mode and index choose which Hyperlink constructor
 * rebuilds the link. Only the bounds plus one of target, mask or index reach the new object.
 */
package com.aspose.drawing.internal.serialization3;

import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.pathmodel.Hyperlink;
import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.StringFormatter;

public class HyperlinkSerializer implements ObjectSerializer {
    @Override
    public final void serialize(Object value, BinaryWriter writer) {
        writer.write(value != null);
        if (value == null) {
            return;
        }

        ObjectSerializer boundsSerializer = SerializerFactory.getSerializer(TypeHelper.typeOf(RectangleFloat.class));
        ObjectSerializer textSerializer = SerializerFactory.getSerializer(TypeHelper.typeOf(String.class));

        Hyperlink hyperlink = (Hyperlink) value;
        boundsSerializer.serialize(hyperlink.getBounds(), writer);
        textSerializer.serialize(hyperlink.getTarget(), writer);
        // These fields are read back as three ints and a boolean, in this same order.
        writer.write(hyperlink.getMode());
        writer.write(hyperlink.getMask());
        writer.write(hyperlink.getIndex());
        writer.write(hyperlink.isLocal());
    }

    @Override
    public final Object deserialize(BinaryStreamReader reader) {
        if (!reader.readBoolean()) {
            return null;
        }

        ObjectSerializer boundsSerializer = SerializerFactory.getSerializer(TypeHelper.typeOf(RectangleFloat.class));
        ObjectSerializer textSerializer = SerializerFactory.getSerializer(TypeHelper.typeOf(String.class));

        // The bounds are read as RectangleFloat and converted with RectangleConverter.toRectangleF
        // before being passed to any constructor.
        RectangleFloat bounds = TypeHelper.castTo(boundsSerializer.deserialize(reader), RectangleFloat.class);
        String target = (String) textSerializer.deserialize(reader);
        int mode = reader.readInt();
        int mask = reader.readInt();
        int index = reader.readInt();
        boolean isLocal = reader.readBoolean();
        // Mode 0 builds a target-based link. A local target gets a leading "#"; for example, "top"
        // becomes "#top".
        if (mode == 0) {
            if (isLocal) {
                target = StringFormatter.concat(new String[]{"#", target});
            }
            return new Hyperlink(RectangleConverter.toRectangleF(bounds), target);
        }

        // For any other mode, an index of -1 builds the link from the mask; any other index is
        // passed on as is.
        if (index == -1) {
            return new Hyperlink(RectangleConverter.toRectangleF(bounds), mask);
        }
        return new Hyperlink(RectangleConverter.toRectangleF(bounds), index);
    }
}
