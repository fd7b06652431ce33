/*
 * Registers with SerializerFactory a writer and a matching reader for each public drawing type,
 * and for the internal gradient, effect and shape types imported above. Small value types get
 * inline anonymous pairs: the writer puts fixed fields through BinaryWriter and the reader takes
 * them back in the same order through BinaryStreamReader. The remaining types go to dedicated
 * serializer objects, and some of those objects are shared by many classes. The inline pairs write
 * no field tags or lengths, so each reader must match its writer field for field, or every later
 * read in the stream shifts. These pairs exist in the factory only after register has run.
 */
package com.aspose.drawing.internal.serialization;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.Font;
import com.aspose.drawing.Image;
import com.aspose.drawing.Pen;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.Size;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.drawing2d.CustomLineCap;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization4.CustomLineCapSerializer;
import com.aspose.drawing.internal.serialization4.DrawingObjectSerializer;
import com.aspose.drawing.internal.serialization4.GraphicsPathSerializer;
import com.aspose.drawing.internal.serialization4.ImageAttributesSerializer;
import com.aspose.drawing.internal.serialization4.ImageSerializer;
import com.aspose.drawing.internal.serialization4.ObjectSerializer;
import com.aspose.drawing.internal.serialization4.PenSerializer;
import com.aspose.drawing.internal.serialization4.CustomSerializer;
import com.aspose.drawing.internal.serialization4.StringFormatSerializer;
import com.aspose.drawing.internal.gradients.BlendLinearGradient;
import com.aspose.drawing.internal.gradients.BlendPathGradient;
import com.aspose.drawing.internal.gradients.BrushState;
import com.aspose.drawing.internal.gradients.ColorBlendLinearGradient;
import com.aspose.drawing.internal.gradients.ColorBlendPathGradient;
import com.aspose.drawing.internal.gradients.ImageDrawOperation;
import com.aspose.drawing.internal.gradients.TransformHolder;
import com.aspose.drawing.internal.effects.ArcEffect;
import com.aspose.drawing.internal.effects.BezierEffect;
import com.aspose.drawing.internal.effects.ClearEffect;
import com.aspose.drawing.internal.effects.ClosedCurveEffect;
import com.aspose.drawing.internal.effects.CurveEffect;
import com.aspose.drawing.internal.effects.EllipseEffect;
import com.aspose.drawing.internal.effects.ImagePathEffect;
import com.aspose.drawing.internal.effects.ImageRectEffect;
import com.aspose.drawing.internal.effects.ImageShape;
import com.aspose.drawing.internal.effects.RegionFillShape;
import com.aspose.drawing.internal.effects.TransformEffect;
import com.aspose.drawing.internal.effects.UnscaledImageEffect;
import com.aspose.drawing.internal.effects.LineShape;
import com.aspose.drawing.internal.effects.PathOutlineShape;
import com.aspose.drawing.internal.effects.PieOutlineShape;
import com.aspose.drawing.internal.effects.PolygonOutlineShape;
import com.aspose.drawing.internal.effects.RectangleOutlineShape;
import com.aspose.drawing.internal.effects.TextShape;
import com.aspose.drawing.internal.effects.PathTextShape;
import com.aspose.drawing.internal.effects.ClosedCurveShape;
import com.aspose.drawing.internal.effects.EllipseFillShape;
import com.aspose.drawing.internal.effects.PathFillShape;
import com.aspose.drawing.internal.effects.PieFillShape;
import com.aspose.drawing.internal.effects.PolygonFillShape;
import com.aspose.drawing.internal.effects.RectangleFillShape;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Holds static code only. The private constructor blocks instances, so register is the only way
 * in.
 */
public final class DrawingSerializers
{
    private DrawingSerializers()
    {
    }

    /**
     * Each class appears exactly once in this method, so no registration here is repeated for the
     * same class.
     */
    public static void register()
    {
        SerializerFactory.register(Color.class, new SerializerFactory.Serializer()
        {
            @Override
            public void invoke(Object o, BinaryWriter binaryWriter)
            {
                // No presence flag is written, unlike Font or Matrix. Every Color is
                // exactly one Int32 from toArgb, and the reader always consumes one.
                binaryWriter.writeInt32(TypeHelper.cast(o, Color.class).toArgb());
            }
        }, new SerializerFactory.Deserializer()
        {
            @Override
            public Object invoke(BinaryStreamReader binaryStreamReader)
            {
                // Rebuilds the color from the packed value with fromArgb. For example, opaque red
                // 0xFFFF0000 travels as the Int32 -65536.
                return Color.fromArgb(binaryStreamReader.readInt32());
            }
        });
        SerializerFactory.register(Font.class, new SerializerFactory.Serializer()
        {
            @Override
            public void invoke(Object o, BinaryWriter binaryWriter)
            {
                // Null is encoded as a single false flag with nothing after it, and the reader
                // turns that flag back into null.
                if (o == null)
                {
                    binaryWriter.writeBoolean(false);
                }
                else
                {
                    binaryWriter.writeBoolean(true);

                    Font font = (Font)o;

                    // Field order is name, size, style, unit, character set. The reader in this
                    // pair must read the same five values in the same order and with the same
                    // types.
                    binaryWriter.writeString(font.getName());
                    binaryWriter.writeSingle(font.getSize());
                    binaryWriter.writeInt32(font.getStyle());
                    binaryWriter.writeInt32(font.getUnit());
                    // The character set is written as a full Int32, even though the reader narrows
                    // it before use.
                    binaryWriter.writeInt32(font.getCharacterSet());
                }
            }
        }, new SerializerFactory.Deserializer()
        {
            @Override
            public Object invoke(BinaryStreamReader binaryStreamReader)
            {
                // The presence flag is consumed first, whether or not any fields follow it.
                if (!binaryStreamReader.readBoolean())
                {
                    return null;
                }

                String family = binaryStreamReader.readString();
                float emSize = binaryStreamReader.readSingle();
                int style = binaryStreamReader.readInt32();
                int unit = binaryStreamReader.readInt32();
                int charSet = binaryStreamReader.readInt32();

                // The (byte) cast keeps only the low eight bits of the stored Int32, so 1 stays 1
                // but 200 becomes -56. Style and unit reach the constructor unchanged as ints.
                return new Font(family, emSize, style, unit, (byte)charSet);
            }
        });
        // CustomLineCap and Pen each get their own serializer object, and their byte layouts are
        // defined there.
        SerializerFactory.register(CustomLineCap.class, new CustomLineCapSerializer());
        SerializerFactory.register(Pen.class, new PenSerializer());

        // One ObjectSerializer instance is shared by all eight brush and gradient helper
        // registrations below, so whatever state it holds is shared across them.
        ObjectSerializer objectSerializer = new ObjectSerializer();
        SerializerFactory.register(Brush.class, objectSerializer);
        SerializerFactory.register(TransformHolder.class, objectSerializer);
        SerializerFactory.register(BrushState.class, objectSerializer);
        SerializerFactory.register(BlendLinearGradient.class, objectSerializer);
        SerializerFactory.register(ColorBlendLinearGradient.class, objectSerializer);
        SerializerFactory.register(BlendPathGradient.class, objectSerializer);
        SerializerFactory.register(ColorBlendPathGradient.class, objectSerializer);
        SerializerFactory.register(ImageDrawOperation.class, objectSerializer);

        SerializerFactory.register(Matrix.class, new SerializerFactory.Serializer()
        {
            @Override
            public void invoke(Object o, BinaryWriter binaryWriter)
            {
                // Null writes only false, as in the Font pair, and the reader returns null on
                // reading it.
                if (o == null)
                {
                    binaryWriter.writeBoolean(false);
                }
                else
                {
                    binaryWriter.writeBoolean(true);

                    // getElements gives M11, M12, M21, M22, Dx, Dy in that order.
                    float[] elements = ((Matrix)o).getElements();

                    // Exactly six entries are written. The reader takes six singles and passes
                    // them positionally to the six-argument constructor, so the order must match
                    // on both sides.
                    for (int i = 0; i < 6; i++)
                    {
                        binaryWriter.writeSingle(elements[i]);
                    }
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

                float a = binaryStreamReader.readSingle();
                float b = binaryStreamReader.readSingle();
                float c = binaryStreamReader.readSingle();
                float d = binaryStreamReader.readSingle();
                float e = binaryStreamReader.readSingle();
                float f = binaryStreamReader.readSingle();

                // Trace: a translation by (10, 20) is written as true, 1, 0, 0, 1, 10, 20 and
                // rebuilt as new Matrix(1, 0, 0, 1, 10, 20).
                return new Matrix(a, b, c, d, e, f);
            }
        });


        SerializerFactory.register(Point.class, new SerializerFactory.Serializer()
        {
            @Override
            public void invoke(Object o, BinaryWriter binaryWriter)
            {
                // Here the leading boolean is true for an empty point, the opposite sense of the
                // presence flags used for Font and Matrix. An empty point writes only
                // that flag. The layout has no null marker, so null has no encoding here.
                Point point = TypeHelper.cast(o, Point.class);
                boolean isEmpty = point.isEmpty();
                binaryWriter.writeBoolean(isEmpty);

                if (!isEmpty)
                {
                    // Non-empty case: a false flag, then X and Y as Int32. For example, (3, -4) is
                    // written as false, 3, -4.
                    binaryWriter.writeInt32(point.getX());
                    binaryWriter.writeInt32(point.getY());
                }
            }
        }, new SerializerFactory.Deserializer()
        {
            @Override
            public Object invoke(BinaryStreamReader binaryStreamReader)
            {
                if (binaryStreamReader.readBoolean())
                {
                    // An empty flag returns Point.getEmpty at once and reads no coordinates,
                    // matching the writer, which skipped them.
                    return Point.getEmpty();
                }

                int x = binaryStreamReader.readInt32();
                int y = binaryStreamReader.readInt32();

                return new Point(x, y);
            }
        });
        // Same flag-then-coordinates layout as Point, except the coordinates are singles. An empty
        // PointF writes only the true flag.
        SerializerFactory.register(PointF.class, new SerializerFactory.Serializer()
        {
            @Override
            public void invoke(Object o, BinaryWriter binaryWriter)
            {
                PointF pointF = TypeHelper.cast(o, PointF.class);
                boolean isEmpty = pointF.isEmpty();
                binaryWriter.writeBoolean(isEmpty);

                if (!isEmpty)
                {
                    binaryWriter.writeSingle(pointF.getX());
                    binaryWriter.writeSingle(pointF.getY());
                }
            }
        }, new SerializerFactory.Deserializer()
        {
            @Override
            public Object invoke(BinaryStreamReader binaryStreamReader)
            {
                if (binaryStreamReader.readBoolean())
                {
                    // No coordinates follow a true flag, so none are read before returning the
                    // empty value.
                    return PointF.getEmpty();
                }

                float x = binaryStreamReader.readSingle();
                float y = binaryStreamReader.readSingle();

                return new PointF(x, y);
            }
        });

        // Same layout as Point, with width and then height as Int32 after a false flag.
        SerializerFactory.register(Size.class, new SerializerFactory.Serializer()
        {
            @Override
            public void invoke(Object o, BinaryWriter binaryWriter)
            {
                Size size = TypeHelper.cast(o, Size.class);
                boolean isEmpty = size.isEmpty();
                binaryWriter.writeBoolean(isEmpty);

                if (!isEmpty)
                {
                    binaryWriter.writeInt32(size.getWidth());
                    binaryWriter.writeInt32(size.getHeight());
                }
            }
        }, new SerializerFactory.Deserializer()
        {
            @Override
            public Object invoke(BinaryStreamReader binaryStreamReader)
            {
                if (binaryStreamReader.readBoolean())
                {
                    return Size.getEmpty();
                }

                // The locals x and y hold width and height in the order the writer put them, and
                // they go to the Size constructor in that order.
                int x = binaryStreamReader.readInt32();
                int y = binaryStreamReader.readInt32();

                return new Size(x, y);
            }
        });

        // Same flag layout as Size, with width and height written as singles when the size is not
        // empty.
        SerializerFactory.register(SizeF.class, new SerializerFactory.Serializer()
        {
            @Override
            public void invoke(Object o, BinaryWriter binaryWriter)
            {
                SizeF sizeF = TypeHelper.cast(o, SizeF.class);
                boolean isEmpty = sizeF.isEmpty();
                binaryWriter.writeBoolean(isEmpty);

                if (!isEmpty)
                {
                    binaryWriter.writeSingle(sizeF.getWidth());
                    binaryWriter.writeSingle(sizeF.getHeight());
                }
            }
        }, new SerializerFactory.Deserializer()
        {
            @Override
            public Object invoke(BinaryStreamReader binaryStreamReader)
            {
                if (binaryStreamReader.readBoolean())
                {
                    return SizeF.getEmpty();
                }

                float x = binaryStreamReader.readSingle();
                float y = binaryStreamReader.readSingle();

                return new SizeF(x, y);
            }
        });

        // A flag, then X, Y, width and height as Int32 when not empty. An empty rectangle writes
        // only true and is read back as Rectangle.getEmpty.
        SerializerFactory.register(Rectangle.class, new SerializerFactory.Serializer()
        {
            @Override
            public void invoke(Object o, BinaryWriter binaryWriter)
            {
                Rectangle rectangle = TypeHelper.cast(o, Rectangle.class);
                boolean isEmpty = rectangle.isEmpty();
                binaryWriter.writeBoolean(isEmpty);

                if (!isEmpty)
                {
                    binaryWriter.writeInt32(rectangle.getX());
                    binaryWriter.writeInt32(rectangle.getY());
                    binaryWriter.writeInt32(rectangle.getWidth());
                    binaryWriter.writeInt32(rectangle.getHeight());
                }
            }
        }, new SerializerFactory.Deserializer()
        {
            @Override
            public Object invoke(BinaryStreamReader binaryStreamReader)
            {
                if (binaryStreamReader.readBoolean())
                {
                    return Rectangle.getEmpty();
                }

                int x = binaryStreamReader.readInt32();
                int y = binaryStreamReader.readInt32();
                int width = binaryStreamReader.readInt32();
                int height = binaryStreamReader.readInt32();

                // Trace: x 1, y 2, width 30, height 40 is written as false, 1, 2, 30, 40 and
                // rebuilt as new Rectangle(1, 2, 30, 40).
                return new Rectangle(x, y, width, height);
            }
        });

        // Unlike Rectangle, this pair writes no empty flag. Every RectangleF, empty or not, is
        // stored as four singles, and the reader always consumes four.
        SerializerFactory.register(RectangleF.class, new SerializerFactory.Serializer()
        {
            @Override
            public void invoke(Object o, BinaryWriter binaryWriter)
            {
                RectangleF rectangle = TypeHelper.cast(o, RectangleF.class);
                binaryWriter.writeSingle(rectangle.getX());
                binaryWriter.writeSingle(rectangle.getY());
                binaryWriter.writeSingle(rectangle.getWidth());
                binaryWriter.writeSingle(rectangle.getHeight());
            }
        }, new SerializerFactory.Deserializer()
        {
            @Override
            public Object invoke(BinaryStreamReader binaryStreamReader)
            {
                // Reads must stay in the order X, Y, width, height, because nothing in the stream
                // marks which single is which.
                float x = binaryStreamReader.readSingle();
                float y = binaryStreamReader.readSingle();
                float width = binaryStreamReader.readSingle();
                float height = binaryStreamReader.readSingle();

                return new RectangleF(x, y, width, height);
            }
        });

        // GraphicsPath, Region, StringFormat, ImageAttributes and Image are each handed to a fresh
        // serializer instance of their own, which defines that type's layout.
        SerializerFactory.register(GraphicsPath.class, new GraphicsPathSerializer());

        SerializerFactory.register(Region.class, new CustomSerializer());
        SerializerFactory.register(StringFormat.class, new StringFormatSerializer());

        SerializerFactory.register(ImageAttributes.class, new ImageAttributesSerializer());

        SerializerFactory.register(Image.class, new ImageSerializer());

        // A single DrawingObjectSerializer instance covers all 25 effect and shape classes
        // registered below.
        DrawingObjectSerializer drawingObjectSerializer = new DrawingObjectSerializer();
        SerializerFactory.register(ClearEffect.class, drawingObjectSerializer);
        SerializerFactory.register(ArcEffect.class, drawingObjectSerializer);
        SerializerFactory.register(BezierEffect.class, drawingObjectSerializer);
        SerializerFactory.register(ClosedCurveEffect.class, drawingObjectSerializer);
        SerializerFactory.register(CurveEffect.class, drawingObjectSerializer);
        SerializerFactory.register(EllipseEffect.class, drawingObjectSerializer);
        SerializerFactory.register(ImageRectEffect.class, drawingObjectSerializer);
        SerializerFactory.register(ImagePathEffect.class, drawingObjectSerializer);
        SerializerFactory.register(UnscaledImageEffect.class, drawingObjectSerializer);
        SerializerFactory.register(ImageShape.class, drawingObjectSerializer);
        SerializerFactory.register(LineShape.class, drawingObjectSerializer);
        SerializerFactory.register(PathOutlineShape.class, drawingObjectSerializer);
        SerializerFactory.register(PieOutlineShape.class, drawingObjectSerializer);
        SerializerFactory.register(PolygonOutlineShape.class, drawingObjectSerializer);
        SerializerFactory.register(RectangleOutlineShape.class, drawingObjectSerializer);
        SerializerFactory.register(TextShape.class, drawingObjectSerializer);
        SerializerFactory.register(PathTextShape.class, drawingObjectSerializer);
        SerializerFactory.register(ClosedCurveShape.class, drawingObjectSerializer);
        SerializerFactory.register(EllipseFillShape.class, drawingObjectSerializer);
        SerializerFactory.register(PathFillShape.class, drawingObjectSerializer);
        SerializerFactory.register(PieFillShape.class, drawingObjectSerializer);
        SerializerFactory.register(PolygonFillShape.class, drawingObjectSerializer);
        SerializerFactory.register(RectangleFillShape.class, drawingObjectSerializer);
        SerializerFactory.register(RegionFillShape.class, drawingObjectSerializer);
        SerializerFactory.register(TransformEffect.class, drawingObjectSerializer);
    }
}
