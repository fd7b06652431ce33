/*
 * Registers with SerializerFactory writers and readers for a second set of internal types. Matrix2
 * and ArgbColor get inline pairs that begin with a presence flag, so a null value survives a round
 * trip. Every other type is handed to a dedicated serializer object, and a single
 * GraphicsObjectSerializer instance is shared by sixteen of those classes. The inline readers take
 * fields back in exactly the order their writers put them, because no tags or lengths are written.
 */
package com.aspose.drawing.internal.serialization;

import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization3.FontSerializer;
import com.aspose.drawing.internal.serialization3.GradientBrushSerializer;
import com.aspose.drawing.internal.serialization3.GradientStopSerializer;
import com.aspose.drawing.internal.serialization3.GraphicsObjectSerializer;
import com.aspose.drawing.internal.serialization3.HatchBrushSerializer;
import com.aspose.drawing.internal.serialization3.HyperlinkSerializer;
import com.aspose.drawing.internal.serialization3.ImageBrushSerializer;
import com.aspose.drawing.internal.serialization3.PathGradientBrushSerializer;
import com.aspose.drawing.internal.serialization3.Pen2Serializer;
import com.aspose.drawing.internal.serialization3.SolidBrushSerializer;
import com.aspose.drawing.internal.serialization3.StringPairListSerializer;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.brushes2.HatchBrush2;
import com.aspose.drawing.internal.brushes2.GradientStop;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.brushes2.ImageBrush;
import com.aspose.drawing.internal.brushes2.Path;
import com.aspose.drawing.internal.brushes2.Segment;
import com.aspose.drawing.internal.pathmodel.BezierSegment;
import com.aspose.drawing.internal.pathmodel.NamedValueCollection;
import com.aspose.drawing.internal.pathmodel.LabeledPoint;
import com.aspose.drawing.internal.pathmodel.Marker;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.ClosedPath;
import com.aspose.drawing.internal.pathmodel.PolyLineSegment;
import com.aspose.drawing.internal.pathmodel.TextAnchor;
import com.aspose.drawing.internal.pathmodel.TextBlock;
import com.aspose.drawing.internal.pathmodel.TextBox;
import com.aspose.drawing.internal.pathmodel.TextField;
import com.aspose.drawing.internal.pathmodel.TextRun;
import com.aspose.drawing.internal.pathmodel.NamedPoint;
import com.aspose.drawing.internal.pathmodel.TaggedElement;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;
import com.aspose.drawing.internal.pathmodel.Hyperlink;
import com.aspose.drawing.internal.pathmodel.Slide;

/**
 * Holds static code only. The private constructor blocks instances, so register is the only way
 * in.
 */
public final class InternalSerializers
{
    private InternalSerializers()
    {
    }

    public static void register()
    {
        SerializerFactory.register(Matrix2.class, new SerializerFactory.Serializer()
        {
            @Override
            public void invoke(Object o, BinaryWriter binaryWriter)
            {
                // Layout: a presence flag, then an identity flag, then six singles only for a
                // non-identity matrix. Null is written as false; identity as true, true. A uniform
                // scale by 2 is written as true, false, 2, 0, 0, 2, 0, 0.
                boolean isNull = o == null;
                binaryWriter.writeBoolean(!isNull);
                if (isNull)
                {
                    return;
                }

                Matrix2 matrix = (Matrix2) o;
                // The identity test lets an untransformed matrix skip all six elements in the
                // stream.
                boolean isIdentity = matrix.isIdentity();
                binaryWriter.writeBoolean(isIdentity);
                if (!isIdentity)
                {
                    binaryWriter.writeSingle(matrix.getM11());
                    binaryWriter.writeSingle(matrix.getM12());
                    binaryWriter.writeSingle(matrix.getM21());
                    binaryWriter.writeSingle(matrix.getM22());
                    binaryWriter.writeSingle(matrix.getDx());
                    binaryWriter.writeSingle(matrix.getDy());
                }
            }
        }, new SerializerFactory.Deserializer()
        {
            @Override
            public Object invoke(BinaryStreamReader binaryStreamReader)
            {
                if (!binaryStreamReader.readBoolean())
                {
                    return null;
                }

                // an identity matrix is written without its elements
                if (binaryStreamReader.readBoolean())
                {
                    // Rebuilt with the no-argument constructor rather than from stored values,
                    // since no elements follow the identity flag.
                    return new Matrix2();
                }
                float a = binaryStreamReader.readSingle();
                float b = binaryStreamReader.readSingle();
                float c = binaryStreamReader.readSingle();
                float d = binaryStreamReader.readSingle();
                float e = binaryStreamReader.readSingle();
                float f = binaryStreamReader.readSingle();
                // The six singles are read in the writer's order M11, M12, M21, M22, Dx, Dy and
                // passed positionally to the constructor.
                return new Matrix2(a, b, c, d, e, f);
            }
        });
        // Unlike the Color pair in DrawingSerializers, this pair writes a presence flag first. A
        // null ArgbColor is stored as false alone and read back as null.
        SerializerFactory.register(ArgbColor.class, new SerializerFactory.Serializer()
        {
            @Override
            public void invoke(Object o, BinaryWriter binaryWriter)
            {
                boolean isNull = o == null;

                binaryWriter.writeBoolean(!isNull);

                if (isNull)
                {
                    return;
                }

                ArgbColor target = (ArgbColor) o;

                binaryWriter.writeInt32(target.toArgb());
            }
        }, new SerializerFactory.Deserializer()
        {
            @Override
            public Object invoke(BinaryStreamReader binaryStreamReader)
            {
                if (!binaryStreamReader.readBoolean())
                {
                    return null;
                }

                // After a true flag, the packed Int32 goes straight to the ArgbColor constructor.
                return new ArgbColor(binaryStreamReader.readInt32());
            }
        });

        // Each of these classes gets its own serializer instance. Key and serializer are paired
        // exactly as written, and the byte layout for each key is whatever that serializer
        // defines.
        SerializerFactory.register(Pen2.class, new Pen2Serializer());
        SerializerFactory.register(Segment.class, new PathGradientBrushSerializer());
        SerializerFactory.register(PaintBrush.class, new SolidBrushSerializer());
        SerializerFactory.register(HatchBrush2.class, new HatchBrushSerializer());
        SerializerFactory.register(Path.class, new GradientBrushSerializer());
        SerializerFactory.register(GradientStop.class, new GradientStopSerializer());
        SerializerFactory.register(ImageBrush.class, new ImageBrushSerializer());
        SerializerFactory.register(FontMetrics.class, new FontSerializer());

        // One GraphicsObjectSerializer instance serves all sixteen classes registered below, so
        // whatever state it holds is shared by them.
        GraphicsObjectSerializer graphicsObjectSerializer = new GraphicsObjectSerializer();
        SerializerFactory.register(PageSize.class, graphicsObjectSerializer);
        SerializerFactory.register(TransformedCanvas.class, graphicsObjectSerializer);
        SerializerFactory.register(TaggedElement.class, graphicsObjectSerializer);
        SerializerFactory.register(StyledPath.class, graphicsObjectSerializer);
        SerializerFactory.register(ClosedPath.class, graphicsObjectSerializer);
        SerializerFactory.register(BezierSegment.class, graphicsObjectSerializer);
        SerializerFactory.register(NamedPoint.class, graphicsObjectSerializer);
        SerializerFactory.register(TextRun.class, graphicsObjectSerializer);
        SerializerFactory.register(Slide.class, graphicsObjectSerializer);
        SerializerFactory.register(LabeledPoint.class, graphicsObjectSerializer);
        SerializerFactory.register(PolyLineSegment.class, graphicsObjectSerializer);
        SerializerFactory.register(TextBlock.class, graphicsObjectSerializer);
        SerializerFactory.register(Marker.class, graphicsObjectSerializer);
        SerializerFactory.register(TextBox.class, graphicsObjectSerializer);
        SerializerFactory.register(TextAnchor.class, graphicsObjectSerializer);
        SerializerFactory.register(TextField.class, graphicsObjectSerializer);

        // NamedValueCollection and Hyperlink use dedicated serializers, again with one instance
        // per class.
        SerializerFactory.register(NamedValueCollection.class, new StringPairListSerializer());

        SerializerFactory.register(Hyperlink.class, new HyperlinkSerializer());
    }
}
