/*
 * Writes an ImageBrush as a presence flag followed by six fields in fixed order: the settings
 * matrix, the mode, the image bytes, the minimum, the paint colors and the bounds. The nested
 * fields go through serializers looked up from SerializerFactory by type, and only the minimum is
 * written directly as a float. deserialize reads the same sequence into locals and only then
 * builds the brush, because the constructor needs the image bytes, which are the third field in
 * the stream.
 */
package com.aspose.drawing.internal.serialization3;

import com.aspose.drawing.drawing2d.WrapMode;
import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.ImageBrush;
import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.RectangleFloat;

public class ImageBrushSerializer implements ObjectSerializer
{
    @Override
    final public void serialize(Object o, BinaryWriter dataWriter)
    {
        // A leading flag tells whether a value follows.
        dataWriter.writeBoolean(o != null);
        if (o == null)
        {
            return;
        }

        ObjectSerializer SerializableObjectSerializer = SerializerFactory.getSerializer(TypeHelper.getType(Matrix2.class));
        ObjectSerializer srsoSerializer = SerializerFactory.getSerializer(TypeHelper
                .getType(WrapMode.class));
        ObjectSerializer dbSerializer = SerializerFactory.getSerializer(TypeHelper.getType(byte[].class));
        ObjectSerializer floatsSerializer = SerializerFactory.getSerializer(TypeHelper.getType(RectangleFloat.class));
        ObjectSerializer colorsSerializer = SerializerFactory.getSerializer(TypeHelper.getType(ArgbColor[].class));

        ImageBrush curSl4SozBrush = (ImageBrush) o;
        SerializableObjectSerializer.serialize(curSl4SozBrush.getSettings(), dataWriter);
        // The int mode is boxed so it can go through the serializer registered for WrapMode, and
        // the reader unboxes it with an Integer cast, so both sides depend on this boxing.
        srsoSerializer.serialize(Integer.valueOf(curSl4SozBrush.getMode()), dataWriter);
        dbSerializer.serialize(curSl4SozBrush.getImageData(), dataWriter);
        dataWriter.writeFloat(curSl4SozBrush.getMinimum());
        colorsSerializer.serialize(curSl4SozBrush.getPaints(), dataWriter);
        floatsSerializer.serialize(curSl4SozBrush.getBounds(), dataWriter);
    }



    @Override
    final public Object deserialize(BinaryStreamReader dataReader)
    {
        if (!dataReader.readBoolean())
        {
            return null;
        }

        // The serializers are fetched in the same order as in serialize. Each one must consume
        // exactly what its counterpart wrote, or every later field is read from the wrong
        // position.
        ObjectSerializer SerializableObjectSerializer = SerializerFactory.getSerializer(TypeHelper.getType(Matrix2.class));
        ObjectSerializer srsoSerializer = SerializerFactory.getSerializer(TypeHelper
                .getType(WrapMode.class));
        ObjectSerializer dbSerializer = SerializerFactory.getSerializer(TypeHelper.getType(byte[].class));
        ObjectSerializer floatsSerializer = SerializerFactory.getSerializer(TypeHelper.getType(RectangleFloat.class));
        ObjectSerializer colorsSerializer = SerializerFactory.getSerializer(TypeHelper.getType(ArgbColor[].class));

        Matrix2 c = (Matrix2) SerializableObjectSerializer.deserialize(dataReader);
        int tt = (Integer) srsoSerializer.deserialize(dataReader);
        byte[] bb = TypeHelper.cast(dbSerializer.deserialize(dataReader), byte[].class);
        float mi = dataReader.readFloat();
        ArgbColor[] cl = TypeHelper.cast(colorsSerializer.deserialize(dataReader), ArgbColor[].class);
        RectangleFloat tr = TypeHelper.unbox(floatsSerializer.deserialize(dataReader), RectangleFloat.class);

        // The setters run in a different order from the stream, which is possible because every
        // value has already been read.
        ImageBrush rv = new ImageBrush(bb);
        rv.setMinimum(mi);
        rv.setPaints(cl);
        // The bounds come back as a RectangleFloat and are converted by
        // RectangleConverter.toRectangleF before being passed to setBounds.
        rv.setBounds(RectangleConverter.toRectangleF(tr));
        rv.setSettings(c);
        rv.setMode(tt);

        return rv;
    }

}
