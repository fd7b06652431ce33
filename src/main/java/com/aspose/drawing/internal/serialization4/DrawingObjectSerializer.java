/*
 * Converts drawing effect and shape objects to and from a binary stream through the
 * ObjectSerializer contract. serialize writes a presence flag, the object's runtime type display
 * name and then the fields for that type. deserialize reads the flag and name back, builds a new
 * instance of the matching type and fills it through the read helper paired with that type's write
 * helper. Each write helper and its read twin must handle fields in the same order: type-specific
 * values first, then pen or brush data, then the four integers of the base block. Nested values
 * such as rectangles, points, paths, images and matrices are passed to serializers looked up from
 * SerializerFactory by type.
 */
package com.aspose.drawing.internal.serialization4;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Font;
import com.aspose.drawing.Image;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.effects.ArcEffect;
import com.aspose.drawing.internal.effects.BezierEffect;
import com.aspose.drawing.internal.effects.BrushEffect;
import com.aspose.drawing.internal.effects.ClearEffect;
import com.aspose.drawing.internal.effects.ClosedCurveEffect;
import com.aspose.drawing.internal.effects.ClosedCurveShape;
import com.aspose.drawing.internal.effects.ColorFillEffect;
import com.aspose.drawing.internal.effects.CurveEffect;
import com.aspose.drawing.internal.effects.EllipseEffect;
import com.aspose.drawing.internal.effects.EllipseFillShape;
import com.aspose.drawing.internal.effects.ImagePathEffect;
import com.aspose.drawing.internal.effects.ImageRectEffect;
import com.aspose.drawing.internal.effects.ImageShape;
import com.aspose.drawing.internal.effects.LineShape;
import com.aspose.drawing.internal.effects.PathFillShape;
import com.aspose.drawing.internal.effects.PathOutlineShape;
import com.aspose.drawing.internal.effects.PathTextShape;
import com.aspose.drawing.internal.effects.PenEffect;
import com.aspose.drawing.internal.effects.PieFillShape;
import com.aspose.drawing.internal.effects.PieOutlineShape;
import com.aspose.drawing.internal.effects.PolygonFillShape;
import com.aspose.drawing.internal.effects.PolygonOutlineShape;
import com.aspose.drawing.internal.effects.RasterEffect;
import com.aspose.drawing.internal.effects.RectangleFillShape;
import com.aspose.drawing.internal.effects.RectangleOutlineShape;
import com.aspose.drawing.internal.effects.RegionFillShape;
import com.aspose.drawing.internal.effects.TextShape;
import com.aspose.drawing.internal.effects.TransformEffect;
import com.aspose.drawing.internal.effects.UnscaledImageEffect;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.FontInfo;
import com.aspose.drawing.internal.imaging2.GraphicsPath2;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.Pen2;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.Region2;
import com.aspose.drawing.internal.R.SerializationUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Serializes drawing effects and shapes, writing each object's runtime type name before its fields.
 */
public class DrawingObjectSerializer implements com.aspose.drawing.internal.serializer.ObjectSerializer {

    /**
     * Writes an arc as its bounding rectangle, then the start and sweep angles as floats, then the
     * pen and base fields. readArc consumes them in exactly this order, so reordering either side
     * shifts every later value in the stream instead of failing.
     */
    private static void writeArc(com.aspose.drawing.internal.effects.ArcEffect obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).serialize(obj.getRectangle(), w);
        w.writeFloat(obj.getStartAngle());
        w.writeFloat(obj.getSweepAngle());
        writePenFields(obj, w);
    }

    /**
     * Writes four points in the order start, end, first control, second control, using one
     * FloatPoint serializer fetched once and reused. readBezier restores them in the same
     * sequence, so swapping two calls here would silently exchange points when read back rather
     * than raise an error.
     */
    private static void writeBezier(com.aspose.drawing.internal.effects.BezierEffect obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.ObjectSerializer elemSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(FloatPoint.class));
        elemSerializer.serialize(obj.getStartPoint(), w);
        elemSerializer.serialize(obj.getEndPoint(), w);
        elemSerializer.serialize(obj.getControl1(), w);
        elemSerializer.serialize(obj.getControl2(), w);
        writePenFields(obj, w);
    }

    /**
     * serialize routes both CurveEffect and ClosedCurveEffect here, so both share one layout: the
     * point array, the tension as a float, then the pen and base fields. The type name written
     * earlier is the only thing that tells the two apart on reading.
     */
    private static void writeCurve(com.aspose.drawing.internal.effects.CurveEffect obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(FloatPoint[].class)).serialize(obj.getPoints(), w);
        w.writeFloat(obj.getTension());
        writePenFields(obj, w);
    }

    /**
     * Only the bounding rectangle comes before the pen data. readEllipse copies the decoded
     * rectangle into the instance through copyRectangleTo rather than a setter.
     */
    private static void writeEllipse(EllipseEffect obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).serialize(obj.getRectangle(), w);
        writePenFields(obj, w);
    }

    /**
     * Writes the bounds and then the pen and base fields. readRectangleOutline reads them back in
     * that order.
     */
    private static void writeRectangleOutline(RectangleOutlineShape obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).serialize(obj.getBounds(), w);
        writePenFields(obj, w);
    }

    /**
     * Shared by ImageRectEffect, UnscaledImageEffect and ImageShape. Order: image attributes,
     * image unit as an int, destination rectangle, source rectangle, image, then base fields. No
     * pen or brush block is written, so the four base integers follow the image directly.
     */
    private static void writeImageRect(com.aspose.drawing.internal.effects.ImageRectEffect obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ImageAttributes.class)).serialize(obj.getImageAttributes(), w);
        w.writeInt(obj.getImageUnit());
        // One RectangleFloat serializer is reused for both rectangles. The destination is written
        // before the source, and readImageRect expects the same order.
        com.aspose.drawing.internal.serializer.ObjectSerializer elemSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class));
        elemSerializer.serialize(obj.getDestRect(), w);
        elemSerializer.serialize(obj.getSrcRect(), w);
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Image3.class)).serialize(obj.getImage(), w);
        writeBaseFields(obj, w);
    }

    /**
     * Same order as writeImageRect except that a point array takes the place of the source
     * rectangle and the image comes from getImageSource. readImagePath reads it back field for
     * field, ending with the base block.
     */
    private static void writeImagePath(com.aspose.drawing.internal.effects.ImagePathEffect obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ImageAttributes.class)).serialize(obj.getImageAttributes(), w);
        w.writeInt(obj.getImageUnit());
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).serialize(obj.getDestRect(), w);
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(FloatPoint[].class)).serialize(obj.getPoints(), w);
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Image3.class)).serialize(obj.getImageSource(), w);
        writeBaseFields(obj, w);
    }

    /**
     * Shared by TextShape and PathTextShape: bounds, font, string format and text each go through
     * their own serializer, in that order, before the brush and base fields.
     */
    private static void writeText(TextShape obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).serialize(obj.getBounds(), w);
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(FontInfo.class)).serialize(obj.getFont(), w);
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(StringFormat.class)).serialize(obj.getFormat(), w);
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(String.class)).serialize(obj.getText(), w);
        writeBrushFields(obj, w);
    }

    /**
     * Writes the start point and then the end point through one reused FloatPoint serializer,
     * followed by the pen and base fields. readLine expects start before end.
     */
    private static void writeLine(LineShape obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.ObjectSerializer elemSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(FloatPoint.class));
        elemSerializer.serialize(obj.getStart(), w);
        elemSerializer.serialize(obj.getEnd(), w);
        writePenFields(obj, w);
    }

    /**
     * The path source goes through the GraphicsPath2 serializer, and the pen and base fields
     * follow.
     */
    private static void writePathOutline(PathOutlineShape obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(GraphicsPath2.class)).serialize(obj.getSource(), w);
        writePenFields(obj, w);
    }

    /**
     * Same layout as writeArc (rectangle, start angle, sweep angle, pen), but the rectangle comes
     * from getBounds. readPieOutline restores it with setBounds.
     */
    private static void writePieOutline(PieOutlineShape obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).serialize(obj.getBounds(), w);
        w.writeFloat(obj.getStartAngle());
        w.writeFloat(obj.getSweepAngle());
        writePenFields(obj, w);
    }

    /**
     * Writes the point array through the FloatPoint[] serializer, followed by the pen and base
     * fields.
     */
    private static void writePolygonOutline(PolygonOutlineShape obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(FloatPoint[].class)).serialize(obj.getPoints(), w);
        writePenFields(obj, w);
    }

    /**
     * The bounds and then the brush and base fields. This is the same layout as
     * writeRectangleFill, so only the type name written by serialize separates the two in the
     * stream.
     */
    private static void writeEllipseFill(EllipseFillShape obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).serialize(obj.getBounds(), w);
        writeBrushFields(obj, w);
    }

    /**
     * The bounds followed by the brush and base fields. readRectangleFill reads them back in that
     * order.
     */
    private static void writeRectangleFill(RectangleFillShape obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).serialize(obj.getBounds(), w);
        writeBrushFields(obj, w);
    }

    /**
     * Unlike the curve outline layout, the fill mode int leads, ahead of the points. The tension
     * float follows the points, and the brush and base fields come last. readClosedCurveFill reads
     * the same sequence.
     */
    private static void writeClosedCurveFill(ClosedCurveShape obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        w.writeInt(obj.getFillMode());
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(FloatPoint[].class)).serialize(obj.getPoints(), w);
        w.writeFloat(obj.getTension());
        writeBrushFields(obj, w);
    }

    /**
     * The path goes through the GraphicsPath2 serializer, and the brush and base fields follow.
     */
    private static void writePathFill(PathFillShape obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(GraphicsPath2.class)).serialize(obj.getPath(), w);
        writeBrushFields(obj, w);
    }

    /**
     * The bounds, start angle and sweep angle, in the same order as the pie outline, but followed
     * by brush data instead of a pen.
     */
    private static void writePieFill(PieFillShape obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).serialize(obj.getBounds(), w);
        w.writeFloat(obj.getStartAngle());
        w.writeFloat(obj.getSweepAngle());
        writeBrushFields(obj, w);
    }

    /**
     * The fill mode int first, then the point array. There is no tension here, unlike
     * writeClosedCurveFill.
     */
    private static void writePolygonFill(PolygonFillShape obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        w.writeInt(obj.getFillMode());
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(FloatPoint[].class)).serialize(obj.getPoints(), w);
        writeBrushFields(obj, w);
    }

    /**
     * The region goes through the Region2 serializer, and the brush and base fields follow.
     */
    private static void writeRegionFill(RegionFillShape obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Region2.class)).serialize(obj.getRegion(), w);
        writeBrushFields(obj, w);
    }

    /**
     * The matrix goes through the Matrix2 serializer, then the matrix order and the transform mode
     * as ints, then the base block directly, with no pen or brush.
     */
    private static void writeTransform(TransformEffect obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Matrix2.class)).serialize(obj.getMatrixData(), w);
        w.writeInt(obj.getMatrixOrder());
        w.writeInt(obj.getTransformMode());
        writeBaseFields(obj, w);
    }

    /**
     * Reached only for ClearEffect. The ARGB color settings are written through their serializer
     * and then the base fields.
     */
    private static void writeColorFill(ColorFillEffect obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ArgbColor.class)).serialize(obj.getColorSettings(), w);
        writeBaseFields(obj, w);
    }

    /**
     * Common tail for outline types. Each caller calls it as its last step, so the pen always sits
     * immediately before the base block in the stream.
     */
    private static void writePenFields(PenEffect obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Pen2.class)).serialize(obj.getPenSource(), w);
        writeBaseFields(obj, w);
    }

    /**
     * The brush is written through SerializationUtil with Brush as the declared type rather than
     * through a factory serializer. readBrushFields uses the matching SerializationUtil.read, so
     * both sides must keep using the same utility.
     */
    private static void writeBrushFields(BrushEffect obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        SerializationUtil.write(obj.getBrush(), com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Brush.class), w);
        writeBaseFields(obj, w);
    }

    /**
     * The final block of every object: four ints written in the order height, scale, width,
     * samples. readBaseFields consumes exactly four ints, so adding or removing one here requires
     * the same change there, or every later object in the stream is misread.
     */
    private static void writeBaseFields(RasterEffect obj, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        w.writeInt(obj.getHeight());
        w.writeInt(obj.getScale());
        w.writeInt(obj.getWidth());
        w.writeInt(obj.getSamples());
    }

    /**
     * Mirror of writeArc. TypeHelper.unbox turns the deserialized Object back into a
     * RectangleFloat, which is then copied into the instance. The two angles follow, then the pen
     * and base fields.
     */
    private static void readArc(com.aspose.drawing.internal.effects.ArcEffect obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.copyRectangleTo(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).deserialize(r), RectangleFloat.class));
        obj.setStartAngle(r.readFloat());
        obj.setSweepAngle(r.readFloat());
        readPenFields(obj, r);
    }

    /**
     * Reads the four points in writeBezier's order (start, end, control 1, control 2) through one
     * reused FloatPoint serializer, unboxing each before copying it into the instance.
     */
    private static void readBezier(com.aspose.drawing.internal.effects.BezierEffect obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        com.aspose.drawing.internal.serializer.ObjectSerializer elemSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(FloatPoint.class));
        obj.copyStartPointTo(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(elemSerializer.deserialize(r), FloatPoint.class));
        obj.copyEndPointTo(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(elemSerializer.deserialize(r), FloatPoint.class));
        obj.copyControl1To(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(elemSerializer.deserialize(r), FloatPoint.class));
        obj.copyControl2To(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(elemSerializer.deserialize(r), FloatPoint.class));
        readPenFields(obj, r);
    }

    /**
     * deserialize instantiates either CurveEffect or ClosedCurveEffect and passes it here.
     * TypeHelper.cast converts the returned Object into a FloatPoint array before the tension
     * float is read.
     */
    private static void readCurve(com.aspose.drawing.internal.effects.CurveEffect obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setPoints(com.aspose.drawing.internal.arrays4.TypeHelper.cast(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(FloatPoint[].class)).deserialize(r), FloatPoint[].class));
        obj.setTension(r.readFloat());
        readPenFields(obj, r);
    }

    /**
     * Mirror of writeEllipse: the rectangle is unboxed and copied in, then the pen and base fields
     * are read.
     */
    private static void readEllipse(EllipseEffect obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.copyRectangleTo(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).deserialize(r), RectangleFloat.class));
        readPenFields(obj, r);
    }

    /**
     * Reads the bounds through the RectangleFloat serializer and stores them with setBounds before
     * the pen block.
     */
    private static void readRectangleOutline(RectangleOutlineShape obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setBounds(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).deserialize(r), RectangleFloat.class));
        readPenFields(obj, r);
    }

    /**
     * Reads in writeImageRect's order. Both rectangles come from the RectangleFloat serializer but
     * are unboxed as RectangleF for the setters. The image is cast to Image.
     */
    private static void readImageRect(com.aspose.drawing.internal.effects.ImageRectEffect obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setImageAttributes((ImageAttributes) com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ImageAttributes.class)).deserialize(r));
        obj.setImageUnit(r.readInt());
        com.aspose.drawing.internal.serializer.ObjectSerializer elemSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class));
        obj.setDestRect(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(elemSerializer.deserialize(r), RectangleF.class));
        obj.setSrcRect(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(elemSerializer.deserialize(r), RectangleF.class));
        obj.setImage((Image) com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Image3.class)).deserialize(r));
        readBaseFields(obj, r);
    }

    /**
     * Mirror of writeImagePath. The point array is cast to PointF[], and the image source is cast
     * to Image3 before the base block is read.
     */
    private static void readImagePath(com.aspose.drawing.internal.effects.ImagePathEffect obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setImageAttributes((ImageAttributes) com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ImageAttributes.class)).deserialize(r));
        obj.setImageUnit(r.readInt());
        obj.setDestRect(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).deserialize(r), RectangleF.class));
        obj.setPoints(com.aspose.drawing.internal.arrays4.TypeHelper.cast(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(FloatPoint[].class)).deserialize(r), PointF[].class));
        obj.setImageSource((Image3) com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Image3.class)).deserialize(r));
        readBaseFields(obj, r);
    }

    /**
     * Reads bounds, font, format and text in writeText's order. The font comes from the FontInfo
     * serializer and is cast to Font before setFont.
     */
    private static void readText(TextShape obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setBounds(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).deserialize(r), RectangleFloat.class));
        obj.setFont((Font) com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(FontInfo.class)).deserialize(r));
        obj.setFormat((StringFormat) com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(StringFormat.class)).deserialize(r));
        obj.setText((String) com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(String.class)).deserialize(r));
        readBrushFields(obj, r);
    }

    /**
     * Reads the start point and then the end point, each unboxed to FloatPoint, and then the pen
     * and base fields.
     */
    private static void readLine(LineShape obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        com.aspose.drawing.internal.serializer.ObjectSerializer elemSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(FloatPoint.class));
        obj.setStart(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(elemSerializer.deserialize(r), FloatPoint.class));
        obj.setEnd(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(elemSerializer.deserialize(r), FloatPoint.class));
        readPenFields(obj, r);
    }

    /**
     * Reads the path through the GraphicsPath2 serializer, casts it and then reads the pen block.
     */
    private static void readPathOutline(PathOutlineShape obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setSource((GraphicsPath2) com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(GraphicsPath2.class)).deserialize(r));
        readPenFields(obj, r);
    }

    /**
     * Reads the bounds, then the start and sweep angles as floats, then the pen block, in
     * writePieOutline's order.
     */
    private static void readPieOutline(PieOutlineShape obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setBounds(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).deserialize(r), RectangleFloat.class));
        obj.setStartAngle(r.readFloat());
        obj.setSweepAngle(r.readFloat());
        readPenFields(obj, r);
    }

    /**
     * Reads the point array, casts it to FloatPoint[] and passes it to setPoints before the pen
     * block.
     */
    private static void readPolygonOutline(PolygonOutlineShape obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setPoints(com.aspose.drawing.internal.arrays4.TypeHelper.cast(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(FloatPoint[].class)).deserialize(r), FloatPoint[].class));
        readPenFields(obj, r);
    }

    /**
     * Reads the bounds and then the brush block. This is the same sequence as readRectangleFill;
     * the instance type was chosen earlier by deserialize.
     */
    private static void readEllipseFill(EllipseFillShape obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setBounds(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).deserialize(r), RectangleFloat.class));
        readBrushFields(obj, r);
    }

    /**
     * Reads the bounds through the RectangleFloat serializer and then the brush and base fields.
     */
    private static void readRectangleFill(RectangleFillShape obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setBounds(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).deserialize(r), RectangleFloat.class));
        readBrushFields(obj, r);
    }

    /**
     * The fill mode int is read first because writeClosedCurveFill puts it before the points. The
     * tension float is read after them.
     */
    private static void readClosedCurveFill(ClosedCurveShape obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setFillMode(r.readInt());
        obj.setPoints(com.aspose.drawing.internal.arrays4.TypeHelper.cast(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(FloatPoint[].class)).deserialize(r), FloatPoint[].class));
        obj.setTension(r.readFloat());
        readBrushFields(obj, r);
    }

    /**
     * The path comes from the GraphicsPath2 serializer but is cast to GraphicsPath for setPath.
     */
    private static void readPathFill(PathFillShape obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setPath((GraphicsPath) com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(GraphicsPath2.class)).deserialize(r));
        readBrushFields(obj, r);
    }

    /**
     * Reads the bounds, start angle and sweep angle, then the brush block, mirroring writePieFill.
     */
    private static void readPieFill(PieFillShape obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setBounds(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFloat.class)).deserialize(r), RectangleFloat.class));
        obj.setStartAngle(r.readFloat());
        obj.setSweepAngle(r.readFloat());
        readBrushFields(obj, r);
    }

    /**
     * Reads the fill mode int and then the point array, with no tension, mirroring
     * writePolygonFill.
     */
    private static void readPolygonFill(PolygonFillShape obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setFillMode(r.readInt());
        obj.setPoints(com.aspose.drawing.internal.arrays4.TypeHelper.cast(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(FloatPoint[].class)).deserialize(r), FloatPoint[].class));
        readBrushFields(obj, r);
    }

    /**
     * The region comes from the Region2 serializer and is cast to Region before the brush block.
     */
    private static void readRegionFill(RegionFillShape obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setRegion((Region) com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Region2.class)).deserialize(r));
        readBrushFields(obj, r);
    }

    /**
     * Reads the matrix, then the order and mode ints in that sequence, then the base block, with
     * no pen or brush in between.
     */
    private static void readTransform(TransformEffect obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setMatrixData((Matrix2) com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Matrix2.class)).deserialize(r));
        obj.setMatrixOrder(r.readInt());
        obj.setTransformMode(r.readInt());
        readBaseFields(obj, r);
    }

    /**
     * The ARGB value is unboxed and copied into the instance's color settings, followed by the
     * base block.
     */
    private static void readColorFill(ColorFillEffect obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.copyColorSettingsTo(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ArgbColor.class)).deserialize(r), ArgbColor.class));
        readBaseFields(obj, r);
    }

    /**
     * Reads the pen through the Pen2 serializer and then the base block. Every outline read helper
     * calls this last, matching writePenFields.
     */
    private static void readPenFields(PenEffect obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setPenSource((com.aspose.drawing.internal.imaging2.Pen2) com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Pen2.class)).deserialize(r));
        readBaseFields(obj, r);
    }

    /**
     * Reads the brush through SerializationUtil with Brush as the declared type and then the base
     * block.
     */
    private static void readBrushFields(BrushEffect obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        obj.setBrush((Brush) SerializationUtil.read(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Brush.class), r));
        readBaseFields(obj, r);
    }

    /**
     * Consumes the four ints of the base block in stream order, one readInt per setter call.
     */
    private static void readBaseFields(RasterEffect obj, com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        // RasterEffect pairs each getter with a setter of another name: getHeight/setWidth,
        // getScale/setHeight, getWidth/setQuality and getSamples/setScale.
        obj.setWidth(r.readInt());
        obj.setHeight(r.readInt());
        obj.setQuality(r.readInt());
        obj.setScale(r.readInt());
    }

    /**
     * Entry point for writing. A false flag alone represents null. Otherwise the runtime type's
     * display name comes next and the chain below picks the write helper. Branches compare
     * RuntimeType objects with == rather than instanceof, so each supported class needs its own
     * branch. For example, ColorFillEffect has none; only ClearEffect is routed to writeColorFill.
     */
    @Override
    public final void serialize(Object objValue, com.aspose.drawing.internal.filesystem.BinaryWriter w) {
        // Presence flag: for a null value only this boolean is written, and deserialize returns
        // null after reading it.
        w.writeBoolean(objValue != null);
        if (objValue == null) {
            return;
        }

        RuntimeType objType = ObjectUtils.getType(objValue);
        // deserialize passes this string to RuntimeType.getTypeOrNull. For any branch there to
        // match, that string has to resolve back to the same RuntimeType.
        w.writeString(objType.getDisplayName());

        // ClearEffect uses the ColorFillEffect layout, so it goes to writeColorFill.
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ClearEffect.class)) {
            writeColorFill((ColorFillEffect)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ArcEffect.class)) {
            writeArc((ArcEffect)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(BezierEffect.class)) {
            writeBezier((BezierEffect)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(CurveEffect.class) || objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ClosedCurveEffect.class)) {
            writeCurve((CurveEffect)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(EllipseEffect.class)) {
            writeEllipse((EllipseEffect)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ImageRectEffect.class) || objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(UnscaledImageEffect.class) || objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ImageShape.class)) {
            writeImageRect((ImageRectEffect)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ImagePathEffect.class)) {
            writeImagePath((ImagePathEffect)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(LineShape.class)) {
            writeLine((LineShape)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(PathOutlineShape.class)) {
            writePathOutline((PathOutlineShape)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(PieOutlineShape.class)) {
            writePieOutline((PieOutlineShape)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(PolygonOutlineShape.class)) {
            writePolygonOutline((PolygonOutlineShape)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleOutlineShape.class)) {
            writeRectangleOutline((RectangleOutlineShape)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(TextShape.class) || objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(PathTextShape.class)) {
            writeText((TextShape)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ClosedCurveShape.class)) {
            writeClosedCurveFill((ClosedCurveShape)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(EllipseFillShape.class)) {
            writeEllipseFill((EllipseFillShape)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(PathFillShape.class)) {
            writePathFill((PathFillShape)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(PieFillShape.class)) {
            writePieFill((PieFillShape)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(PolygonFillShape.class)) {
            writePolygonFill((PolygonFillShape)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFillShape.class)) {
            writeRectangleFill((RectangleFillShape)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RegionFillShape.class)) {
            writeRegionFill((RegionFillShape)objValue, w);
        } else if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(TransformEffect.class)) {
            writeTransform((TransformEffect)objValue, w);
        } else {
            // By the time this throws, the presence flag and type name have already gone to the
            // writer, so the stream holds a header with no body for this object.
            throw new NotSupportedException(StringFormatter.format("The {0} does not supported serialize operation for objects with type {1}.", new Object[]{ObjectUtils.getType(this).getName2(), objType.getName2()}));
        }
    }

    /**
     * Mirror of serialize: reads the presence flag and the type name, creates a new instance
     * through the no-argument constructor and fills it with the read helper paired with that
     * type's write helper. Each branch returns at once, so only one helper runs for each object.
     */
    @Override
    public final Object deserialize(com.aspose.drawing.internal.filesystem.BinaryStreamReader r) {
        // A false flag means serialize was given null, and nothing further was written for this
        // object.
        if (!r.readBoolean()) {
            return null;
        }

        // getTypeOrNull yields null for a name it cannot resolve, and null equals none of the
        // types tested below.
        RuntimeType objType = RuntimeType.getTypeOrNull(r.readString());

        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ClearEffect.class)) {
            // The instance is built as ClearEffect but filled through readColorFill, matching the
            // path serialize takes for it.
            ClearEffect objValue = new ClearEffect();
            readColorFill(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ArcEffect.class)) {
            ArcEffect objValue = new ArcEffect();
            readArc(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(BezierEffect.class)) {
            BezierEffect objValue = new BezierEffect();
            readBezier(objValue, r);
            return objValue;
        }
        // ClosedCurveEffect and CurveEffect need separate branches only because each needs its own
        // constructor. Both are filled by readCurve.
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ClosedCurveEffect.class)) {
            ClosedCurveEffect objValue = new ClosedCurveEffect();
            readCurve(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(CurveEffect.class)) {
            CurveEffect objValue = new CurveEffect();
            readCurve(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(EllipseEffect.class)) {
            EllipseEffect objValue = new EllipseEffect();
            readEllipse(objValue, r);
            return objValue;
        }
        // The three image classes each get their own constructor here but share readImageRect,
        // matching how serialize sends all three to writeImageRect.
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ImageRectEffect.class)) {
            ImageRectEffect objValue = new ImageRectEffect();
            readImageRect(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ImagePathEffect.class)) {
            ImagePathEffect objValue = new ImagePathEffect();
            readImagePath(objValue, r);
            return objValue;
        }
        // Filled with the same field sequence as ImageRectEffect.
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(UnscaledImageEffect.class)) {
            UnscaledImageEffect objValue = new UnscaledImageEffect();
            readImageRect(objValue, r);
            return objValue;
        }
        // Also read through readImageRect, because writeImageRect produced its fields.
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ImageShape.class)) {
            ImageShape objValue = new ImageShape();
            readImageRect(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(LineShape.class)) {
            LineShape objValue = new LineShape();
            readLine(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(PathOutlineShape.class)) {
            PathOutlineShape objValue = new PathOutlineShape();
            readPathOutline(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(PieOutlineShape.class)) {
            PieOutlineShape objValue = new PieOutlineShape();
            readPieOutline(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(PolygonOutlineShape.class)) {
            PolygonOutlineShape objValue = new PolygonOutlineShape();
            readPolygonOutline(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleOutlineShape.class)) {
            RectangleOutlineShape objValue = new RectangleOutlineShape();
            readRectangleOutline(objValue, r);
            return objValue;
        }
        // TextShape and PathTextShape are both filled by readText, mirroring their shared write
        // path.
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(TextShape.class)) {
            TextShape objValue = new TextShape();
            readText(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(PathTextShape.class)) {
            PathTextShape objValue = new PathTextShape();
            readText(objValue, r);
            return objValue;
        }
        // Closed curve fills read the fill mode before the points, as writeClosedCurveFill wrote
        // them.
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ClosedCurveShape.class)) {
            ClosedCurveShape objValue = new ClosedCurveShape();
            readClosedCurveFill(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(EllipseFillShape.class)) {
            EllipseFillShape objValue = new EllipseFillShape();
            readEllipseFill(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(PathFillShape.class)) {
            PathFillShape objValue = new PathFillShape();
            readPathFill(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(PieFillShape.class)) {
            PieFillShape objValue = new PieFillShape();
            readPieFill(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(PolygonFillShape.class)) {
            PolygonFillShape objValue = new PolygonFillShape();
            readPolygonFill(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RectangleFillShape.class)) {
            RectangleFillShape objValue = new RectangleFillShape();
            readRectangleFill(objValue, r);
            return objValue;
        }
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(RegionFillShape.class)) {
            RegionFillShape objValue = new RegionFillShape();
            readRegionFill(objValue, r);
            return objValue;
        }
        // TransformEffect has no pen or brush block, so readTransform goes straight from its own
        // fields to the base block.
        if (objType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(TransformEffect.class)) {
            TransformEffect objValue = new TransformEffect();
            readTransform(objValue, r);
            return objValue;
        }
        // Reached when the type read from the stream equals none of the types tested above. The
        // message names this serializer's type and the requested type.
        throw new NotSupportedException(StringFormatter.format("The {0} does not supported deserialize operation for objects with type {1}.", new Object[]{ObjectUtils.getType(this).getName2(), objType.getName2()}));
    }
}
