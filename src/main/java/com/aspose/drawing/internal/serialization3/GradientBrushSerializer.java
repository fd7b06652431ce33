/*
 * Writes a Path to a binary stream and reads it back, so serialize and deserialize must agree
 * field for field. Each call starts with a presence flag, then hands each field to a serializer
 * that SerializerFactory returns for its type. The closed flag and the tension go straight to the
 * stream. Fields follow a fixed order: settings matrix, mode, gradient stops, Y values, X values,
 * bounds, fill, stroke, closed flag, tension, start point and end point.
 */
package com.aspose.drawing.internal.serialization3;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.WrapMode;
import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.GradientStop;
import com.aspose.drawing.internal.brushes2.Path;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.geometry2.Matrix2;

public class GradientBrushSerializer implements ObjectSerializer
{
    /**
     * Expects o to be a Path. The true flag is written before the cast, so a value of any other
     * type fails after one boolean is already in the stream.
     */
    @Override
    final public void serialize (Object o, BinaryWriter dataWriter)
    {
        // A leading flag tells whether a value follows.
        dataWriter.writeBoolean(o != null);
        // For null the stream holds only the false flag.
        if (o == null)
        {
            return;
        }

        // Helpers are fetched from the factory on every call. The float[] helper serves both value
        // arrays, and the ArgbColor helper serves both fill and stroke.
        ObjectSerializer SerializableObjectSerializer = SerializerFactory.getSerializer(TypeHelper.getType(Matrix2.class));
        ObjectSerializer srsoSerializer = SerializerFactory.getSerializer(TypeHelper
                .getType(WrapMode.class));
        ObjectSerializer srsoFrrsSerializer = SerializerFactory.getSerializer(TypeHelper.getType(GradientStop[].class));
        ObjectSerializer bPIDSerializer = SerializerFactory.getSerializer(TypeHelper.getType(float[].class));
        ObjectSerializer brsoSerializer = SerializerFactory.getSerializer(TypeHelper.getType(RectangleF.class));
        ObjectSerializer sbSerializer3 = SerializerFactory.getSerializer(TypeHelper.getType(PointF.class));
        ObjectSerializer sobsSerializer3 = SerializerFactory.getSerializer(TypeHelper.getType(ArgbColor.class));

        Path curSl4SozGBrush = (Path) o;
        SerializableObjectSerializer.serialize(curSl4SozGBrush.getSettings(), dataWriter);
        // The int mode is boxed and passed to the serializer registered for WrapMode, so the
        // reader must unbox it from that same serializer.
        srsoSerializer.serialize(Integer.valueOf(curSl4SozGBrush.getMode()), dataWriter);
        srsoFrrsSerializer.serialize(curSl4SozGBrush.getEntries(), dataWriter);
        // Y values are written before X values, and deserialize reads pp before px. Swapping the
        // order on either side would exchange the two arrays.
        bPIDSerializer.serialize(curSl4SozGBrush.getYValues(), dataWriter);
        bPIDSerializer.serialize(curSl4SozGBrush.getXValues(), dataWriter);
        brsoSerializer.serialize(curSl4SozGBrush.getBounds(), dataWriter);
        sobsSerializer3.serialize(curSl4SozGBrush.getFill(), dataWriter);
        sobsSerializer3.serialize(curSl4SozGBrush.getStroke(), dataWriter);
        // Written with the writer directly instead of through a looked-up serializer.
        dataWriter.writeBoolean(curSl4SozGBrush.isClosed());
        dataWriter.writeDouble(curSl4SozGBrush.getTension());
        sbSerializer3.serialize(curSl4SozGBrush.getStartPoint(), dataWriter);
        sbSerializer3.serialize(curSl4SozGBrush.getEndPoint(), dataWriter);
    }

    /**
     * Returns null and reads nothing more when the flag is false. Otherwise it consumes the
     * sequence serialize wrote, in the same order.
     */
    @Override
    final public Object deserialize (BinaryStreamReader dataReader) {
        if (!dataReader.readBoolean()) {
            return null;
        }

        // The PointF and ArgbColor helpers are fetched in a different order than in serialize,
        // which has no effect. Only the order of the reads below must match the writes.
        ObjectSerializer SerializableObjectSerializer = SerializerFactory.getSerializer(TypeHelper.getType(Matrix2.class));
        ObjectSerializer srsoSerializer = SerializerFactory.getSerializer(TypeHelper
                .getType(WrapMode.class));
        ObjectSerializer srsoFrrsSerializer = SerializerFactory.getSerializer(TypeHelper.getType(GradientStop[].class));
        ObjectSerializer bPIDSerializer = SerializerFactory.getSerializer(TypeHelper.getType(float[].class));
        ObjectSerializer brsoSerializer = SerializerFactory.getSerializer(TypeHelper.getType(RectangleF.class));
        ObjectSerializer sobsSerializer3 = SerializerFactory.getSerializer(TypeHelper.getType(ArgbColor.class));
        ObjectSerializer sbSerializer3 = SerializerFactory.getSerializer(TypeHelper.getType(PointF.class));

        Matrix2 c = (Matrix2) SerializableObjectSerializer.deserialize(dataReader);
        int tt = (Integer) srsoSerializer.deserialize(dataReader);
        GradientStop[] rr = TypeHelper.cast(srsoFrrsSerializer.deserialize(dataReader), GradientStop[].class);
        float[] pp = TypeHelper.cast(bPIDSerializer.deserialize(dataReader), float[].class);
        float[] px = TypeHelper.cast(bPIDSerializer.deserialize(dataReader), float[].class);
        RectangleF tr = TypeHelper.unbox(brsoSerializer.deserialize(dataReader), RectangleF.class);
        ArgbColor fill = (ArgbColor) sobsSerializer3.deserialize(dataReader);
        ArgbColor pe = (ArgbColor) sobsSerializer3.deserialize(dataReader);
        boolean isClosed = dataReader.readBoolean();
        double ten = dataReader.readDouble();
        PointF p1 = TypeHelper.unbox(sbSerializer3.deserialize(dataReader), PointF.class);
        PointF p2 = TypeHelper.unbox(sbSerializer3.deserialize(dataReader), PointF.class);
        // Only the two points and the fill and stroke colors go to the constructor; the other
        // fields are applied through setters. Settings and mode are set last here, although they
        // were read first.
        Path rv = new Path(p1, p2, fill, pe);
        rv.setTension(ten);
        rv.setClosed(isClosed);
        rv.setBounds(tr);
        rv.setEntries(rr);
        rv.setYValues(pp);
        rv.setXValues(px);
        rv.setSettings(c);
        rv.setMode(tt);

        return rv;
    }

}
