/*
 * Writes a Segment to a binary stream and reads it back, so serialize and deserialize must agree
 * field for field. After a presence flag, every field goes through the serializer that
 * SerializerFactory returns for its type. The order is settings matrix, mode, gradient stops, Y
 * values, X values, source StyledPath, paint, paint array, first point and second point. The first
 * five fields use the same layout as GradientBrushSerializer. Deserialization reads the same
 * sequence, builds the Segment from the source and the first point, and then sets the rest.
 */
package com.aspose.drawing.internal.serialization3;

import com.aspose.drawing.PointF;
import com.aspose.drawing.drawing2d.WrapMode;
import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.GradientStop;
import com.aspose.drawing.internal.brushes2.Segment;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.pathmodel.StyledPath;

public class PathGradientBrushSerializer implements ObjectSerializer
{
    /**
     * Expects a Segment. Because the flag is written before the cast, a value of any other type
     * fails with one boolean already in the stream.
     */
    @Override
    final public void serialize (Object o, BinaryWriter dataWriter)
    {
        // A leading flag tells whether a value follows.
        dataWriter.writeBoolean(o != null);
        // A null value leaves only the false flag.
        if (o == null)
        {
            return;
        }

        // Eight helpers are looked up on every call. The float[] helper and the PointF helper each
        // serve two fields.
        ObjectSerializer SerializableObjectSerializer = SerializerFactory.getSerializer(TypeHelper.getType(Matrix2.class));
        ObjectSerializer srsoSerializer = SerializerFactory.getSerializer(TypeHelper
                .getType(WrapMode.class));
        ObjectSerializer srsoFrrsSerializer = SerializerFactory.getSerializer(TypeHelper.getType(GradientStop[].class));
        ObjectSerializer bPIDSerializer = SerializerFactory.getSerializer(TypeHelper.getType(float[].class));
        ObjectSerializer sbSerializer3 = SerializerFactory.getSerializer(TypeHelper.getType(PointF.class));
        ObjectSerializer sobsSerializer3 = SerializerFactory.getSerializer(TypeHelper.getType(ArgbColor.class));
        ObjectSerializer sobsrsSerializer = SerializerFactory.getSerializer(TypeHelper.getType(ArgbColor[].class));
        ObjectSerializer sessSerializer = SerializerFactory.getSerializer(TypeHelper.getType(StyledPath.class));

        Segment curSl4PathGBrush = (Segment) o;
        SerializableObjectSerializer.serialize(curSl4PathGBrush.getSettings(), dataWriter);
        // The mode is boxed for the WrapMode serializer, and deserialize unboxes it from that same
        // serializer.
        srsoSerializer.serialize(Integer.valueOf(curSl4PathGBrush.getMode()), dataWriter);
        srsoFrrsSerializer.serialize(curSl4PathGBrush.getEntries(), dataWriter);
        // Y values come before X values on both sides; swapping one side would exchange the
        // arrays.
        bPIDSerializer.serialize(curSl4PathGBrush.getYValues(), dataWriter);
        bPIDSerializer.serialize(curSl4PathGBrush.getXValues(), dataWriter);
        // The source path is written sixth. The reader takes it from the same position and passes
        // it to the Segment constructor.
        sessSerializer.serialize(curSl4PathGBrush.getSource(), dataWriter);
        // The single paint precedes the paint array, and each uses its own helper, ArgbColor and
        // ArgbColor[].
        sobsSerializer3.serialize(curSl4PathGBrush.getPaint(), dataWriter);
        sobsrsSerializer.serialize(curSl4PathGBrush.getPaints(), dataWriter);
        sbSerializer3.serialize(curSl4PathGBrush.getFirstPoint(), dataWriter);
        sbSerializer3.serialize(curSl4PathGBrush.getSecondPoint(), dataWriter);
    }

    /**
     * A false flag yields null with nothing more read. Otherwise the reads below follow the exact
     * order of the writes in serialize.
     */
    @Override
    final public Object deserialize (BinaryStreamReader dataReader) {
        if (!dataReader.readBoolean()) {
            return null;
        }

        // The order of these lookups does not matter; only the order of the reads must match.
        ObjectSerializer SerializableObjectSerializer = SerializerFactory.getSerializer(TypeHelper.getType(Matrix2.class));
        ObjectSerializer srsoSerializer = SerializerFactory.getSerializer(TypeHelper
                .getType(WrapMode.class));
        ObjectSerializer srsoFrrsSerializer = SerializerFactory.getSerializer(TypeHelper.getType(GradientStop[].class));
        ObjectSerializer bPIDSerializer = SerializerFactory.getSerializer(TypeHelper.getType(float[].class));
        ObjectSerializer sbSerializer3 = SerializerFactory.getSerializer(TypeHelper.getType(PointF.class));
        ObjectSerializer sobsSerializer3 = SerializerFactory.getSerializer(TypeHelper.getType(ArgbColor.class));
        ObjectSerializer sobsrsSerializer = SerializerFactory.getSerializer(TypeHelper.getType(ArgbColor[].class));
        ObjectSerializer sessSerializer = SerializerFactory.getSerializer(TypeHelper.getType(StyledPath.class));

        Matrix2 c = (Matrix2) SerializableObjectSerializer.deserialize(dataReader);
        int tt = (Integer) srsoSerializer.deserialize(dataReader);
        GradientStop[] rr = TypeHelper.cast(srsoFrrsSerializer.deserialize(dataReader), GradientStop[].class);
        float[] pp = TypeHelper.cast(bPIDSerializer.deserialize(dataReader), float[].class);
        float[] px = TypeHelper.cast(bPIDSerializer.deserialize(dataReader), float[].class);
        StyledPath s = (StyledPath) sessSerializer.deserialize(dataReader);
        ArgbColor pe = (ArgbColor) sobsSerializer3.deserialize(dataReader);
        ArgbColor[] cl = TypeHelper.cast(sobsrsSerializer.deserialize(dataReader), ArgbColor[].class);
        PointF p1 = TypeHelper.unbox(sbSerializer3.deserialize(dataReader), PointF.class);
        PointF p2 = TypeHelper.unbox(sbSerializer3.deserialize(dataReader), PointF.class);
        // Only the source and the first point go to the constructor. Paint, paints, second point
        // and the gradient fields are set afterwards, with settings and mode last.
        Segment rv = new Segment(s, p1);
        rv.setPaint(pe);
        rv.setPaints(cl);
        rv.setSecondPoint(p2);
        rv.setEntries(rr);
        rv.setYValues(pp);
        rv.setXValues(px);
        rv.setSettings(c);
        rv.setMode(tt);

        return rv;
    }
}
