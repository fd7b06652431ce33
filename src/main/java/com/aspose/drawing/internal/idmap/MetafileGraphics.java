/*
 * Turns drawing calls into EMF+ records that are appended to one comment record held in the
 * metafile context. State changes are also applied to an in-memory Graphics, which answers the
 * queries. Most drawing methods validate their arguments and funnel integer and rectangle
 * overloads into a float variant. They then register any pen, brush, font, path, region, image or
 * format, writing its object record on first use, before appending the drawing record itself, so
 * definitions come ahead of their users. Save, container and snapshot calls share one stack whose
 * positions become the recorded stack indexes.
 */
package com.aspose.drawing.internal.idmap;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.metafile.EmfPlusRecordsComment;
import com.aspose.drawing.internal.graphics.GraphicsStateWrapper;
import com.aspose.drawing.internal.emfplus.ArgbColor;
import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emf2.ArcRecord;
import com.aspose.drawing.internal.emf2.ArcRecord2;
import com.aspose.drawing.internal.emf2.ArrayOperand;
import com.aspose.drawing.internal.emf2.AngleRectRecord;
import com.aspose.drawing.internal.emf2.BeginContainerNoParamsRecord;
import com.aspose.drawing.internal.emf2.BeginContainerRecord;
import com.aspose.drawing.internal.emf2.BrushRecord;
import com.aspose.drawing.internal.emf2.ByteDataRecord;
import com.aspose.drawing.internal.emf2.ByteValueRecord;
import com.aspose.drawing.internal.emf2.CurvePointsRecord;
import com.aspose.drawing.internal.emf2.CurvePointsRecord2;
import com.aspose.drawing.internal.emf2.DrawImagePointsRecord;
import com.aspose.drawing.internal.emf2.DrawStringRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.EmptyRecord;
import com.aspose.drawing.internal.emf2.NoDataRecord;
import com.aspose.drawing.internal.emf2.NoDataRecord2;
import com.aspose.drawing.internal.emf2.ObjectRecord;
import com.aspose.drawing.internal.emf2.OffsetRecord;
import com.aspose.drawing.internal.emf2.PathDataRecord;
import com.aspose.drawing.internal.emf2.PathRecord;
import com.aspose.drawing.internal.emf2.PenRecord;
import com.aspose.drawing.internal.emf2.PointArrayRecord;
import com.aspose.drawing.internal.emf2.PointsRecord;
import com.aspose.drawing.internal.emf2.RectArrayRecord;
import com.aspose.drawing.internal.emf2.RectRecord;
import com.aspose.drawing.internal.emf2.RectRecord2;
import com.aspose.drawing.internal.emf2.RectsRecord;
import com.aspose.drawing.internal.emf2.RestoreStackRecord;
import com.aspose.drawing.internal.emf2.RotateRecord;
import com.aspose.drawing.internal.emf2.SaveStackRecord;
import com.aspose.drawing.internal.emf2.ScaleRecord;
import com.aspose.drawing.internal.emf2.SetClipPathRecord;
import com.aspose.drawing.internal.emf2.SetClipRectFRecord;
import com.aspose.drawing.internal.emf2.SetClipRegionRecord;
import com.aspose.drawing.internal.emf2.SetCompositingModeRecord;
import com.aspose.drawing.internal.emf2.SetCompositingQualityRecord;
import com.aspose.drawing.internal.emf2.SetInterpolationModeRecord;
import com.aspose.drawing.internal.emf2.SetPageTransformRecord;
import com.aspose.drawing.internal.emf2.SetPixelOffsetModeRecord;
import com.aspose.drawing.internal.emf2.SetRenderingOriginRecord;
import com.aspose.drawing.internal.emf2.SetSmoothingModeRecord;
import com.aspose.drawing.internal.emf2.SetTextContrastRecord;
import com.aspose.drawing.internal.emf2.SetTextRenderingHintRecord;
import com.aspose.drawing.internal.emf2.SetWorldTransformRecord;
import com.aspose.drawing.internal.emf2.SolidBrushRecord;
import com.aspose.drawing.internal.emf2.StackIndexRecord;
import com.aspose.drawing.internal.emf2.TransformRecord;
import com.aspose.drawing.internal.emf2.TranslateTransformRecord;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/// <summary>
/// EMF+ graphics backend.
/// <p>
/// Drawing, transform, clip and state operations are recorded as EMF+
/// records via <em>appendRecords</em>. State changes are mirrored on an
/// in-memory Graphics object, which also answers the read-only queries
/// (measureString, isVisible, getClipBounds, getTransform etc.).
/// </summary>
public class MetafileGraphics extends GraphicsContextHolder
{
    /**
     * The Graphics that each state change is applied to before its record is written, so clip
     * bounds, visibility tests, transforms and text measurement reflect the recorded state.
     * restoreState and applyGraphicsState swap it for the Graphics held by the saved entry.
     */
    private Graphics graphics;

    /**
     * One registry hands out the byte object ids for pens, brushes, fonts, paths, regions, icons,
     * images, string formats and image attributes alike, so all kinds share a single id space. The
     * register methods ask it whether an object record still has to be written.
     */
    private ByteIdRegistry cache = new ByteIdRegistry();

    /**
     * The EMF+ comment record that the constructor inserts into the context's record list.
     * appendRecords later rewrites this same object's record array, data size and total size in
     * place, so it must stay the instance held in the context.
     */
    private EmfPlusRecordsComment header = null;

    /**
     * Every record appended so far, in stream order; after each batch the header receives a fresh
     * array copied from this list.
     */
    private com.aspose.drawing.system.collections.Generic.List<EmfPlusRecord> records = null;

    /**
     * Stack shared by saveState, beginContainerF and getGraphicsState. An entry's position is the
     * stack index written into its record, and restoring an entry removes it together with every
     * entry above it.
     */
    private com.aspose.drawing.system.collections.Generic.List<Object> savedStates = new com.aspose.drawing.system.collections.Generic.List
        <Object>();

    /**
     * The mirror Graphics is backed by a bitmap of the context's width and height. The header
     * starts with an empty record array and a size computed from it. It is placed into the context
     * before anything is appended, because appendRecords reads and updates this very header.
     */
    public MetafileGraphics(com.aspose.drawing.internal.emf.Context context)
    {
        super(context);
        graphics = Graphics.fromImage(new Bitmap(context.getWidth(), context.getHeight()));
        header = new EmfPlusRecordsComment();
        header.setCommentIdentifier(0x2B464D45L);
        records = new com.aspose.drawing.system.collections.Generic.List<EmfPlusRecord>();
        header.setRecords(records.toArray(new EmfPlusRecord[0]));
        header.updateSize();
        // insertRecord puts the header ahead of the last two entries already in the context's
        // record list and then refreshes the stream.
        insertRecord(header);
    }

    /**
     * Converts a length between graphics units by going through inches. The source value is
     * divided by its units per inch: hres for pixel-like units, 72 for Point, 300 for Document,
     * 25.4 for Millimeter. The inch value is then multiplied by the target's units per inch, using
     * vres for pixel-like units. For example, 144 Pixel at hres 96 is 1.5 inches, which becomes
     * 108 Point. Any other unit code throws ArgumentException.
     */
    private static float convertUnits(float value, int fromUnit, int toUnit,
        float hres, float vres)
    {
        // If pixel-like units are converted between equal resolutions, return directly.
        if ((fromUnit == com.aspose.drawing.GraphicsUnit.Display
            || fromUnit == com.aspose.drawing.GraphicsUnit.Pixel
            || fromUnit == com.aspose.drawing.GraphicsUnit.World)
            && (toUnit == com.aspose.drawing.GraphicsUnit.Display
            || toUnit == com.aspose.drawing.GraphicsUnit.Pixel
            || toUnit == com.aspose.drawing.GraphicsUnit.World)
            && (com.aspose.drawing.internal.uri.MathUtil.abs(hres - vres) < 0.001))
        {
            // With hres 96 and vres 96.0005 the gap is under 0.001, so 50 Pixel comes back as 50
            // World unchanged. With hres 96 and vres 192 the shortcut is skipped and 50 Pixel
            // becomes 100 Pixel.
            return value;
        }

        // Convert to inches first
        float inches;
        switch (fromUnit)
        {
            case com.aspose.drawing.GraphicsUnit.World:
            case com.aspose.drawing.GraphicsUnit.Pixel:
                inches = value / hres;
                break;
            case com.aspose.drawing.GraphicsUnit.Display:
                inches = value / hres;
                break;
            case com.aspose.drawing.GraphicsUnit.Point:
                inches = value / 72.0f;
                break;
            case com.aspose.drawing.GraphicsUnit.Inch:
                inches = value;
                break;
            case com.aspose.drawing.GraphicsUnit.Document:
                inches = value / 300.0f;
                break;
            case com.aspose.drawing.GraphicsUnit.Millimeter:
                inches = value / 25.4f;
                break;
            default:
                // An unknown source unit throws before the target switch runs, so the target unit
                // is only checked once the source unit has been accepted.
                throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Invalid GraphicsUnit");
        }

        // Convert from inches to target unit
        float result;
        switch (toUnit)
        {
            case com.aspose.drawing.GraphicsUnit.World:
            case com.aspose.drawing.GraphicsUnit.Pixel:
                // The target side uses vres where the source side used hres, so a Pixel-to-Pixel
                // conversion between different resolutions rescales: 300 pixels at hres 300 are
                // one inch, which becomes 96 at vres 96.
                result = inches * vres;
                break;
            case com.aspose.drawing.GraphicsUnit.Display:
                result = inches * vres;
                break;
            case com.aspose.drawing.GraphicsUnit.Point:
                result = inches * 72.0f;
                break;
            case com.aspose.drawing.GraphicsUnit.Inch:
                result = inches;
                break;
            case com.aspose.drawing.GraphicsUnit.Document:
                result = inches * 300.0f;
                break;
            case com.aspose.drawing.GraphicsUnit.Millimeter:
                result = inches * 25.4f;
                break;
            default:
                throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Invalid GraphicsUnit");
        }

        return result;
    }

    /**
     * Fixes both resolutions at 96. Any pixel-like pair therefore returns the value unchanged
     * through the shortcut, while Point values scale by 96/72: 72 Point gives 96 Pixel.
     */
    private static float convertUnits(float value, int fromUnit, int toUnit)
    {
        return convertUnits(value, fromUnit, toUnit, 96.0F, 96.0F);
    }

    /**
     * Converts the four fields independently with the same resolutions, so width and height scale
     * like coordinates: a 72x36 Point rectangle at 96/96 becomes 96x48 Pixel.
     */
    private static com.aspose.drawing.RectangleF convertRectangle(com.aspose.drawing.RectangleF rect, int fromUnit,
        int toUnit, float hres, float vres)
    {
        return new com.aspose.drawing.RectangleF(convertUnits(rect.getX(), fromUnit, toUnit, hres, vres),
                                           convertUnits(rect.getY(), fromUnit, toUnit, hres, vres),
                                           convertUnits(rect.getWidth(), fromUnit, toUnit, hres, vres),
                                           convertUnits(rect.getHeight(), fromUnit, toUnit, hres, vres));
    }

    /**
     * The 96-dpi form of convertRectangle. The image-drawing paths use it to bring a source
     * rectangle into 96-dpi pixels before rescaling it by the image's own resolution.
     */
    private static com.aspose.drawing.RectangleF convertRectangle(com.aspose.drawing.RectangleF rect, int fromUnit,
        int toUnit)
    {
        return new com.aspose.drawing.RectangleF(convertUnits(rect.getX(), fromUnit, toUnit),
                                           convertUnits(rect.getY(), fromUnit, toUnit),
                                           convertUnits(rect.getWidth(), fromUnit, toUnit),
                                           convertUnits(rect.getHeight(), fromUnit, toUnit));
    }

    /**
     * Display, Pixel and World are the units the conversion treats as device pixels. The image
     * paths test this to decide whether a source rectangle needs rescaling by image resolution,
     * and which way the destination size is derived.
     */
    private static boolean isPixelUnit(int unit)
    {
        return unit == com.aspose.drawing.GraphicsUnit.Display
            || unit == com.aspose.drawing.GraphicsUnit.Pixel
            || unit == com.aspose.drawing.GraphicsUnit.World;
    }

    /// <summary>
    /// Gets context.
    /// </summary>
    /// <returns>The context.</returns>
    public com.aspose.drawing.internal.emf.Context getContext()
    {
        // Narrows the inherited context to the EMF context type, whose record list and stream are
        // what insertRecord and appendRecords update.
        return (com.aspose.drawing.internal.emf.Context)this.context;
    }

    /**
     * Drops the header, record list, saved-state stack and registry but keeps the mirror Graphics.
     * Any later call that records, registers or touches the state stack dereferences one of these
     * null fields and fails with NullPointerException.
     */
    @Override
    public void dispose()
    {
        header = null;
        records = null;
        savedStates = null;
        cache = null;
    }

    /**
     * Writes one solid-brush record carrying the color, with flags zero. The mirror Graphics is
     * not touched and no object id is registered, so each clear adds another record.
     */
    @Override
    public void clear(com.aspose.drawing.Color color)
    {
        SolidBrushRecord rec = new SolidBrushRecord();
        rec.setFlags((short)0);
        rec.setColor(new ArgbColor(color));
        rec.updateSize();
        appendRecords(new EmfPlusRecord[] { rec });
    }

    /**
     * None of the three region-copy operations has a record form here, so each throws
     * NotSupportedException before anything is written.
     */
    @Override
    public void copyRegion(com.aspose.drawing.Point src, com.aspose.drawing.Point dst,
        com.aspose.drawing.Size size)
    {
        throw new com.aspose.drawing.internal.Exceptions.NotSupportedException();
    }

    @Override
    public void copyRegionOp(com.aspose.drawing.Point src, com.aspose.drawing.Point dst,
        com.aspose.drawing.Size size, int op)
    {
        throw new com.aspose.drawing.internal.Exceptions.NotSupportedException();
    }

    @Override
    public void copyRegionAt(int dx, int dy, int dw, int dh,
        com.aspose.drawing.Size size, int op)
    {
        throw new com.aspose.drawing.internal.Exceptions.NotSupportedException();
    }

    @Override
    public void drawArcRect(com.aspose.drawing.internal.graphics.PenWrapper pen,
        com.aspose.drawing.Rectangle rect, float startAngle, float sweepAngle)
    {
        drawArcRectF(pen, com.aspose.drawing.RectangleF.to_RectangleF(rect), startAngle, sweepAngle);
    }

    /**
     * Only the pen is validated. The rectangle and angles go into the arc record unchanged,
     * whether the sweep is negative, zero or greater than a full turn. appendPenRecord registers
     * the pen, which may append its object record first, and then appends the arc record carrying
     * the pen id.
     */
    @Override
    public void drawArcRectF(com.aspose.drawing.internal.graphics.PenWrapper pen,
        com.aspose.drawing.RectangleF rect, float startAngle, float sweepAngle)
    {
        if (pen == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("pen");
        }

        ArcRecord arcRecord = new ArcRecord();
        arcRecord.setRectangleData(new FloatRectangle(rect));
        arcRecord.setStartAngle(startAngle);
        arcRecord.setSweepAngle(sweepAngle);
        arcRecord.updateSize();
        appendPenRecord(pen, arcRecord);
    }

    @Override
    public void drawArcInts(com.aspose.drawing.internal.graphics.PenWrapper pen, int x, int y,
        int width, int height, int startAngle, int sweepAngle)
    {
        drawArcRect(pen,
                                            new com.aspose.drawing.Rectangle(x, y, width, height),
                                            (float)startAngle,
                                            (float)sweepAngle);
    }

    @Override
    public void drawArcFloats(com.aspose.drawing.internal.graphics.PenWrapper pen, float x, float y,
        float width, float height, float startAngle, float sweepAngle)
    {
        drawArcRectF(pen, new com.aspose.drawing.RectangleF(x, y, width, height),
                                             startAngle, sweepAngle);
    }

    /**
     * A single Bezier is the four-point case of drawBeziersF, which applies the count checks.
     */
    @Override
    public void drawBezierF(com.aspose.drawing.internal.graphics.PenWrapper pen, com.aspose.drawing.PointF pt1,
        com.aspose.drawing.PointF pt2, com.aspose.drawing.PointF pt3, com.aspose.drawing.PointF pt4)
    {
        drawBeziersF(pen, new com.aspose.drawing.PointF[] { pt1, pt2, pt3, pt4 });
    }

    @Override
    public void drawBezier(com.aspose.drawing.internal.graphics.PenWrapper pen, com.aspose.drawing.Point p1,
        com.aspose.drawing.Point p2, com.aspose.drawing.Point p3, com.aspose.drawing.Point p4)
    {
        drawBeziers(pen, new com.aspose.drawing.Point[] { p1, p2, p3, p4 });
    }

    @Override
    public void drawBezierFloats(com.aspose.drawing.internal.graphics.PenWrapper pen, float x1, float y1,
        float x2, float y2, float x3, float y3, float x4, float y4)
    {
        drawBezierF(pen, new com.aspose.drawing.PointF(x1, y1), new com.aspose.drawing.PointF(x2, y2),
                    new com.aspose.drawing.PointF(x3, y3), new com.aspose.drawing.PointF(x4, y4));
    }

    @Override
    public void drawBeziers(com.aspose.drawing.internal.graphics.PenWrapper pen, com.aspose.drawing.Point[] points)
    {
        drawBeziersF(pen, toPointFArray(points));
    }

    /**
     * Each curve after the first starts at the previous end point, so valid counts are 3n+1: 4
     * points give one curve, 7 give two. A count of 6 passes the first check but fails the second,
     * and 3 fails the first.
     */
    @Override
    public void drawBeziersF(com.aspose.drawing.internal.graphics.PenWrapper pen, com.aspose.drawing.PointF[] points)
    {
        if (pen == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("pen");
        }

        if (points == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("points");
        }

        if (points.length < 4)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Invalid number of points. Should be >= 4");
        }

        if (points.length % 3 != 1)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException(
                "Invalid number of points. The number of points in the array should be a multiple of 3 plus 1, such as 4, 7, or 10.");
        }

        // appendRecords adds getSize() to the header's data size, so updateSize is called only
        // after the count and point data are set, as with the other records built here.
        PointsRecord rect = new PointsRecord();
        rect.setCount(points.length);
        rect.setPointData(EmfPlusConverter.convertPoints(points));
        rect.updateSize();
        appendPenRecord(pen, rect);
    }

    @Override
    public void drawClosedCurveF(com.aspose.drawing.internal.graphics.PenWrapper pen, com.aspose.drawing.PointF[] points)
    {
        drawClosedCurveF(pen, points, 0.5f, 0);
    }

    @Override
    public void drawClosedCurve(com.aspose.drawing.internal.graphics.PenWrapper pen, com.aspose.drawing.Point[] points)
    {
        drawClosedCurve(pen, points, 0.5f, 0);
    }

    @Override
    public void drawClosedCurve(com.aspose.drawing.internal.graphics.PenWrapper pen, com.aspose.drawing.Point[] points,
        float tension, int fillMode)
    {
        drawClosedCurveF(pen, toPointFArray(points), tension, 0);
    }

    /**
     * At least three points are needed. The tension, point count and converted points go into one
     * curve-points record, and the pen is attached through appendPenRecord.
     */
    @Override
    public void drawClosedCurveF(com.aspose.drawing.internal.graphics.PenWrapper pen, com.aspose.drawing.PointF[] points,
        float tension, int fillMode)
    {
        if (pen == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("pen");
        }
        if (points == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("points");
        }

        if (points.length < 3)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Invalid number of points. Should be >= 3");
        }

        CurvePointsRecord rect = new CurvePointsRecord();
        rect.setTension(tension);
        rect.setCount(points.length);
        rect.setPointData(EmfPlusConverter.convertPoints(points));
        rect.updateSize();
        appendPenRecord(pen, rect);
    }

    /**
     * Both default-tension overloads pass 0.5, the same default used by the closed-curve and
     * closed-curve fill paths.
     */
    @Override
    public void drawCurve(com.aspose.drawing.internal.graphics.PenWrapper pen, com.aspose.drawing.Point[] points)
    {
        drawCurveTensionInt(pen, points, 0.5f);
    }

    @Override
    public void drawCurveF(com.aspose.drawing.internal.graphics.PenWrapper pen, com.aspose.drawing.PointF[] points)
    {
        drawCurveTension(pen, points, 0.5f);
    }

    /**
     * Draws the whole list by asking for offset 0 and length minus one segments, the largest count
     * drawCurveOffsetTensionF accepts; with 5 points that is 4 segments.
     */
    @Override
    public void drawCurveTension(com.aspose.drawing.internal.graphics.PenWrapper pen, com.aspose.drawing.PointF[] points, float tension)
    {
        if (pen == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("pen");
        }
        if (points == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("points");
        }

        if (points.length < 3)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Invalid number of points. Should be >= 3");
        }

        drawCurveOffsetTensionF(pen, points, 0, points.length - 1, tension);
    }

    @Override
    public void drawCurveTensionInt(com.aspose.drawing.internal.graphics.PenWrapper pen, com.aspose.drawing.Point[] points, float tension)
    {
        if (pen == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("pen");
        }
        if (points == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("points");
        }

        if (points.length < 3)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Invalid number of points. Should be >= 3");
        }

        drawCurveOffsetTension(pen, points, 0, points.length - 1, tension);
    }

    /**
     * Offset overload with the default 0.5 tension.
     */
    @Override
    public void drawCurveOffset(com.aspose.drawing.internal.graphics.PenWrapper pen, com.aspose.drawing.PointF[] points,
        int offset, int numberOfSegments)
    {
        drawCurveOffsetTensionF(pen, points, offset, numberOfSegments, 0.5f);
    }

    @Override
    public void drawCurveOffsetTension(com.aspose.drawing.internal.graphics.PenWrapper pen,
        com.aspose.drawing.Point[] points, int offset, int numberOfSegments,
        float tension)
    {
        drawCurveOffsetTensionF(pen, toPointFArray(points), offset, numberOfSegments, tension);
    }

    /**
     * The record carries the whole point array together with the offset and segment count, so
     * every point is written even when only some segments are drawn.
     */
    @Override
    public void drawCurveOffsetTensionF(com.aspose.drawing.internal.graphics.PenWrapper pen,
        com.aspose.drawing.PointF[] points, int offset, int numberOfSegments,
        float tension)
    {
        if (pen == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("pen");
        }

        if (points == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("points");
        }

        if (points.length < 3)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Invalid number of points. Should be >= 3");
        }

        // A segment joins two neighbouring points, so offset plus segments may not pass the last
        // index. With 5 points, offset 1 and 3 segments end at index 4 and pass, while offset 2
        // and 3 segments fail. A zero segment count fails as well.
        if ((numberOfSegments == 0) || (offset + numberOfSegments > points.length - 1))
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException("numberOfSegments");
        }

        PathDataRecord rect = new PathDataRecord();
        rect.setTension(tension);
        rect.setCount(points.length);
        rect.setOffset(offset);
        rect.setNumSegments(numberOfSegments);
        rect.setPointData(EmfPlusConverter.convertPoints(points));
        rect.updateSize();
        appendPenRecord(pen, rect);
    }

    @Override
    public void drawEllipseRect(com.aspose.drawing.internal.graphics.PenWrapper pen,
        com.aspose.drawing.Rectangle rect)
    {
        drawEllipseRectF(pen, com.aspose.drawing.RectangleF.to_RectangleF(rect));
    }

    /**
     * An ellipse is recorded only by its bounding rectangle; the pen id is added through
     * appendPenRecord.
     */
    @Override
    public void drawEllipseRectF(com.aspose.drawing.internal.graphics.PenWrapper pen,
        com.aspose.drawing.RectangleF rect)
    {
        if (pen == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("pen");
        }
        RectRecord r = new RectRecord();
        r.setRectData(new FloatRectangle(rect));
        r.updateSize();
        appendPenRecord(pen, r);
    }

    @Override
    public void drawEllipseInts(com.aspose.drawing.internal.graphics.PenWrapper pen, int x, int y, int width,
        int height)
    {
        drawEllipseRect(pen, new com.aspose.drawing.Rectangle(x, y, width, height));
    }

    @Override
    public void drawEllipseFloats(com.aspose.drawing.internal.graphics.PenWrapper pen, float x, float y, float width,
        float height)
    {
        drawEllipseRectF(pen, new com.aspose.drawing.RectangleF(x, y, width, height));
    }

    /**
     * Registers the icon, writing its object record on first use. The icon is drawn into
     * targetRect as a parallelogram given by its top-left, top-right and bottom-left corners, with
     * the whole icon in pixels as the source.
     */
    @Override
    public void drawIcon(com.aspose.drawing.Icon icon, com.aspose.drawing.Rectangle targetRect)
    {
        if (icon == null)
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("icon");

        DrawImagePointsRecord imgRec = new DrawImagePointsRecord();
        byte iconId = registerIcon(icon);
        imgRec.setObjectId(iconId);
        imgRec.setCompressed(false);
        imgRec.setApplyingAnEffect(false);
        imgRec.setRelative(false);
        // This is the value registerImageAttributes returns for null attributes, so the icon
        // record refers to no image attributes.
        imgRec.setImageAttributesId(0xFFFFFFFFL);
        imgRec.setSrcUnit(com.aspose.drawing.GraphicsUnit.Pixel);
        imgRec.setSrcRect(new FloatRectangle(new com.aspose.drawing.RectangleF(0, 0, icon.getWidth(), icon.getHeight())));
        // Three points suffice because the fourth corner of the parallelogram follows from them.
        imgRec.setCount(3);

        FloatPoint[] pts = new FloatPoint[3];
        pts[0] = new FloatPoint(new com.aspose.drawing.PointF(targetRect.getX(), targetRect.getY()));
        pts[1] = new FloatPoint(new com.aspose.drawing.PointF(targetRect.getX() + targetRect.getWidth(), targetRect.getY()));
        pts[2] = new FloatPoint(new com.aspose.drawing.PointF(targetRect.getX(), targetRect.getY() + targetRect.getHeight()));
        imgRec.setPointData(pts);
        imgRec.updateSize();
        appendRecords(new EmfPlusRecord[] { imgRec });
    }

    /**
     * Places the icon at its natural size with (x, y) as top-left: a 32x32 icon at (10, 20) covers
     * 10..42 by 20..52.
     */
    @Override
    public void drawIconAt(com.aspose.drawing.Icon icon, int x, int y)
    {
        if (icon == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("icon");
        }
        drawIcon(icon, new com.aspose.drawing.Rectangle(x, y, icon.getWidth(), icon.getHeight()));
    }

    @Override
    public void drawIconStretched(com.aspose.drawing.Icon icon,
        com.aspose.drawing.Rectangle targetRect)
    {
        if (icon == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("icon");
        }
        drawIcon(icon, new com.aspose.drawing.Rectangle(targetRect.getX(), targetRect.getY(), icon.getWidth(), icon.getHeight()));
    }

    @Override
    public void drawImagePoint(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.Point point)
    {
        drawImagePointF(image, com.aspose.drawing.Point.to_PointF(point));
    }

    /**
     * Draws the whole image at its natural size. Routing through drawImageAtSrcF with a pixel
     * source lets the destination size be derived from image resolution, page unit and page scale
     * instead of being taken as raw pixels.
     */
    @Override
    public void drawImagePointF(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.PointF point)
    {
        if (image == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("image");
        }

        drawImageAtSrcF(image, point.getX(), point.getY(),
                            new com.aspose.drawing.RectangleF(0, 0, image.getWidth(), image.getHeight()),
                            com.aspose.drawing.GraphicsUnit.Pixel);
    }

    @Override
    public void drawImageParallelogram(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.Point[] destPoints)
    {
        drawImageParallelogramF(image, toPointFArray(destPoints));
    }

    /**
     * Uses the full image in pixels as the source, with no attributes.
     */
    @Override
    public void drawImageParallelogramF(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.PointF[] destPoints)
    {
        if (image == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("image");
        }

        drawImageParallelogramSrcF(image, destPoints,
                                       new com.aspose.drawing.RectangleF(0, 0, image.getWidth(), image.getHeight()),
                                       com.aspose.drawing.GraphicsUnit.Pixel);
    }

    @Override
    public void drawImageRect(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.Rectangle destRect)
    {
        drawImageRectF(image, com.aspose.drawing.RectangleF.to_RectangleF(destRect));
    }

    /**
     * Stretches the whole image into destRect. No unit work is needed here because the source is
     * already in pixels and the destination size comes from destRect itself.
     */
    @Override
    public void drawImageRectF(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.RectangleF destRect)
    {
        drawImageParallelogramAttr(image, this.rectangleToCorners(destRect),
                            new com.aspose.drawing.RectangleF(0, 0, image.getWidth(), image.getHeight()),
                            null);
    }

    @Override
    public void drawImageAt(com.aspose.drawing.internal.graphics.ImageSource image, int x, int y)
    {
        drawImagePoint(image, new com.aspose.drawing.Point(x, y));
    }

    @Override
    public void drawImageAtF(com.aspose.drawing.internal.graphics.ImageSource image, float x, float y)
    {
        drawImagePointF(image, new com.aspose.drawing.PointF(x, y));
    }

    @Override
    public void drawImageSrcRect(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.Rectangle destRect,
        com.aspose.drawing.Rectangle srcRect, int srcUnit)
    {
        drawImageSrcRectF(image, com.aspose.drawing.RectangleF.to_RectangleF(destRect), com.aspose.drawing.RectangleF.to_RectangleF(srcRect), srcUnit);
    }

    /**
     * destRect is turned into its three corners before joining the general parallelogram path.
     */
    @Override
    public void drawImageSrcRectF(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.RectangleF destRect,
        com.aspose.drawing.RectangleF srcRect, int srcUnit)
    {
        drawImageParallelogramSrcF(image, this.rectangleToCorners(destRect), srcRect, srcUnit);
    }

    @Override
    public void drawImageParallelogramSrc(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.Point[] destPoints,
        com.aspose.drawing.Rectangle srcRect,
        int srcUnit)
    {
        drawImageParallelogramSrcF(image, toPointFArray(destPoints), com.aspose.drawing.RectangleF.to_RectangleF(srcRect), srcUnit);
    }

    /**
     * Adds null attributes; the unit handling happens in drawImageParallelogramSrcAttrF.
     */
    @Override
    public void drawImageParallelogramSrcF(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.PointF[] destPoints,
        com.aspose.drawing.RectangleF srcRect,
        int srcUnit)
    {
        drawImageParallelogramSrcAttrF(image, destPoints, srcRect, srcUnit, null);
    }

    @Override
    public void drawImageParallelogramSrcAttr(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.Point[] destPoints,
        com.aspose.drawing.Rectangle srcRect,
        int srcUnit,
        com.aspose.drawing.internal.graphics.ImageAttributesWrapper attributes)
    {
        drawImageParallelogramSrcAttrF(image, toPointFArray(destPoints), com.aspose.drawing.RectangleF.to_RectangleF(srcRect), srcUnit, attributes);
    }

    /**
     * Normalises srcRect to the image's own pixels before recording. A pixel-like srcUnit passes
     * through unchanged. Any other unit is first converted to 96-dpi pixels and then scaled by the
     * image resolution over 96. For example, a 72x72 Point rectangle on a 300-dpi image becomes
     * 96x96 and then 300x300.
     */
    @Override
    public void drawImageParallelogramSrcAttrF(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.PointF[] destPoints,
        com.aspose.drawing.RectangleF srcRect,
        int srcUnit,
        com.aspose.drawing.internal.graphics.ImageAttributesWrapper attributes)
    {
        // Convert srcRect to pixel units for consistent processing.
        convertRectangle(srcRect, srcUnit, com.aspose.drawing.GraphicsUnit.Pixel).CloneTo(srcRect);
        // The preceding conversion assumes 96 dpi, so this rescale maps those 96-dpi pixels onto
        // the image's actual pixel grid; pixel-like source units skip it because they already
        // count image pixels.
        if (!isPixelUnit(srcUnit))
        {
            float hScale = image.getHorizontalResolution() / getImageDpiX();
            float vScale = image.getVerticalResolution() / getImageDpiY();

            srcRect = new com.aspose.drawing.RectangleF(srcRect.getX() * hScale, srcRect.getY() * vScale,
                    srcRect.getWidth() * hScale, srcRect.getHeight() * vScale);
        }

        drawImageParallelogramAttr(image, destPoints, srcRect, attributes);
    }

    /**
     * Common end point of the image overloads. It requires exactly three destination points and
     * registers the image before the attributes, so any new object records land in that order
     * ahead of the draw record. The source unit is written as Pixel because every caller has
     * already brought srcRect into pixels.
     */
    private void drawImageParallelogramAttr(
        com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.PointF[] destPoints,
        com.aspose.drawing.RectangleF srcRect,
        com.aspose.drawing.internal.graphics.ImageAttributesWrapper attributes)
    {
        if (image == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("image");
        }

        if (destPoints == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("destPoints");
        }

        if (destPoints.length != 3)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException(
                "The destPoints parameter should specify three points of a parallelogram.");
        }

        DrawImagePointsRecord imgRec = new DrawImagePointsRecord();
        // When attributes are given, registerImage stores a rendered copy in place of the source
        // image, and registerImageAttributes still writes the attributes object; the record keeps
        // both ids.
        imgRec.setObjectId(registerImage(image, attributes));
        imgRec.setCompressed(false);
        imgRec.setApplyingAnEffect(false);
        imgRec.setRelative(false);
        imgRec.setImageAttributesId(registerImageAttributes(attributes));
        imgRec.setSrcUnit(com.aspose.drawing.GraphicsUnit.Pixel);
        imgRec.setSrcRect(new FloatRectangle(srcRect));
        imgRec.setCount(3);

        FloatPoint[] pts = new FloatPoint[3];
        pts[0] = new FloatPoint(destPoints[0]);
        pts[1] = new FloatPoint(destPoints[1]);
        pts[2] = new FloatPoint(destPoints[2]);
        imgRec.setPointData(pts);
        imgRec.updateSize();
        appendRecords(new EmfPlusRecord[] { imgRec });
    }

    @Override
    public void drawImageInts(com.aspose.drawing.internal.graphics.ImageSource image, int x, int y, int width,
        int height)
    {
        drawImageRect(image, new com.aspose.drawing.Rectangle(x, y, width, height));
    }

    @Override
    public void drawImageFloats(com.aspose.drawing.internal.graphics.ImageSource image, float x, float y,
        float width, float height)
    {
        drawImageRectF(image, new com.aspose.drawing.RectangleF(x, y, width, height));
    }

    @Override
    public void drawImageAtSrc(com.aspose.drawing.internal.graphics.ImageSource image, int x, int y,
        com.aspose.drawing.Rectangle srcRect, int srcUnit)
    {
        drawImageAtSrcF(image, x, y, com.aspose.drawing.RectangleF.to_RectangleF(srcRect), srcUnit);
    }

    /**
     * Draws srcRect at (x, y) at a size derived from the source size, the image resolution, the
     * page unit and the page scale. Display is rejected as a source unit. width and height are
     * read after the 96-dpi conversion but before the resolution rescale. They therefore measure
     * the source in 96-dpi pixels, while srcRect ends up in image pixels.
     */
    @Override
    public void drawImageAtSrcF(com.aspose.drawing.internal.graphics.ImageSource image, float x, float y,
        com.aspose.drawing.RectangleF srcRect, int srcUnit)
    {
        if (image == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("Value of 'image' cannot be null");
        }

        if (srcUnit == com.aspose.drawing.GraphicsUnit.Display)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Invalid parameter", "srcUnit");
        }

        convertRectangle(srcRect, srcUnit, com.aspose.drawing.GraphicsUnit.Pixel).CloneTo(srcRect);
        float destX = x;
        float destY = y;
        float width = srcRect.getWidth();
        float height = srcRect.getHeight();
        if (!isPixelUnit(srcUnit))
        {
            float hScale = image.getHorizontalResolution() / getImageDpiX();
            float vScale = image.getVerticalResolution() / getImageDpiY();

            srcRect = new com.aspose.drawing.RectangleF(srcRect.getX() * hScale, srcRect.getY() * vScale,
                    srcRect.getWidth() * hScale, srcRect.getHeight() * vScale);
        }

        srcRect.getX();
        srcRect.getY();
        srcRect.getWidth();
        srcRect.getHeight();

        // Scale the destination size from source pixels to page units.
        if (isPixelUnit(getPageUnit()) && isPixelUnit(srcUnit))
        {
            // With pixel-like page and source units, only ImageWrapper images are resized, by 96
            // over the image resolution: a 600-pixel-wide source at 300 dpi gives 192. Other image
            // sources keep their pixel size.
            if (TypeHelper.isInstance(image, com.aspose.drawing.internal.graphics.ImageWrapper.class))
            {
                width *= getDpiX() / image.getHorizontalResolution();
                height *= getDpiY() / image.getVerticalResolution();
            }
        }
        else if (isPixelUnit(srcUnit))
        {
            // A pixel source under a physical page unit converts through inches at the image's
            // resolution: 300 pixels at 300 dpi is one inch, which becomes 72 under a Point page
            // unit.
            width = convertUnits(width, com.aspose.drawing.GraphicsUnit.Pixel, getPageUnit(), image.getHorizontalResolution(), getDpiX());
            height = convertUnits(height, com.aspose.drawing.GraphicsUnit.Pixel, getPageUnit(), image.getVerticalResolution(), getDpiY());
        }
        else
        {
            // Here the source came in a physical unit and width is already in 96-dpi pixels, so 96
            // is used on the source side: 96 becomes one inch, or 25.4 under a Millimeter page
            // unit. A pixel-like page unit hits the shortcut and leaves the value unchanged.
            width = convertUnits(width, com.aspose.drawing.GraphicsUnit.Pixel, getPageUnit(), getImageDpiX(), getDpiX());
            height = convertUnits(height, com.aspose.drawing.GraphicsUnit.Pixel, getPageUnit(), getImageDpiY(), getDpiY());
        }

        // Page coordinates are later multiplied by the page scale, so the size is divided by it
        // here: a width of 192 under scale 2 is recorded as 96. A Display page unit skips this
        // step.
        if (getPageUnit() != com.aspose.drawing.GraphicsUnit.Display)
        {
            width /= getPageScale();
            height /= getPageScale();
        }

        // The destination is the axis-aligned rectangle at (x, y) with the computed size, given as
        // its top-left, top-right and bottom-left corners; no attributes are passed on this path.
        drawImageParallelogramAttr(image, new com.aspose.drawing.PointF[] { new com.aspose.drawing.PointF(destX, destY),
                new com.aspose.drawing.PointF(destX + width, destY), new com.aspose.drawing.PointF(destX, destY + height) },
                srcRect, null);
    }

    /**
     * Fixed at 96, the resolution convertRectangle assumes; the rescale steps divide the image's
     * resolution by it.
     */
    private float getImageDpiX()
    {
        return 96.0F;
    }

    @Override
    public void drawImageSrcRectAttr(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.Rectangle destRect,
        int x, int y, int width, int height, int srcUnit)
    {
        drawImageSrcRectFloats(image, destRect, x, y, width, height, srcUnit);
    }

    @Override
    public void drawImageSrcRectFloats(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.Rectangle destRect,
        float x, float y,
        float width, float height, int srcUnit)
    {
        drawImageSrcRectFloatsJ(image, destRect, x, y, width, height, srcUnit, null);
    }

    @Override
    public void drawImageSrcRectAttrJ(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.Rectangle destRect,
        int x, int y, int xx, int yy, int srcUnit,
        com.aspose.drawing.internal.graphics.ImageAttributesWrapper attributes)
    {
        drawImageSrcRectFloatsJ(image, destRect, x, y, xx, yy, srcUnit, attributes);
    }

    /**
     * The four numbers form the source rectangle as x, y, width and height in srcUnit. They go
     * through the same two-step normalisation as drawImageParallelogramSrcAttrF, while destRect is
     * used as given, converted only to its three corners.
     */
    @Override
    public void drawImageSrcRectFloatsJ(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.Rectangle destRect,
        float x, float y,
        float xx, float yy, int srcUnit,
        com.aspose.drawing.internal.graphics.ImageAttributesWrapper attributes)
    {
        com.aspose.drawing.RectangleF srcRect = new com.aspose.drawing.RectangleF(x, y, xx, yy);
        // Convert srcRect to pixel units for consistent processing.
        convertRectangle(srcRect, srcUnit, com.aspose.drawing.GraphicsUnit.Pixel).CloneTo(srcRect);
        com.aspose.drawing.PointF[] dstPoints = this.rectangleToCorners(com.aspose.drawing.RectangleF.to_RectangleF(destRect));

        if (!isPixelUnit(srcUnit))
        {
            float hScale = image.getHorizontalResolution() / getImageDpiX();
            float vScale = image.getVerticalResolution() / getImageDpiY();

            srcRect = new com.aspose.drawing.RectangleF(srcRect.getX() * hScale, srcRect.getY() * vScale,
                    srcRect.getWidth() * hScale, srcRect.getHeight() * vScale);
        }

        drawImageParallelogramAttr(image, dstPoints, srcRect, attributes);
    }

    /**
     * Vertical counterpart of getImageDpiX, also fixed at 96.
     */
    private float getImageDpiY()
    {
        return 96.0F;
    }

    @Override
    public void tileImagePoint(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.Point location)
    {
        tileImageAt(image, location.getX(), location.getY());
    }

    @Override
    public void tileImageRect(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.Rectangle rect)
    {
        tileImagePoint(image, rect.getLocation());
    }

    @Override
    public void tileImageAt(com.aspose.drawing.internal.graphics.ImageSource image, int x, int y)
    {
        drawImageAt(image, x, y);
    }

    @Override
    public void tileImageInts(com.aspose.drawing.internal.graphics.ImageSource image, int x, int y, int width,
        int height)
    {
        tileImageAt(image, x, y);
    }

    /**
     * Uses the top-left part of the image matching rect's size as the source, so the image is
     * drawn unscaled and cut to rect: a 50x40 rect shows image pixels 0..50 by 0..40.
     */
    @Override
    public void drawImageClipped(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.Rectangle rect)
    {
        drawImageSrcRect(image, rect, new com.aspose.drawing.Rectangle(0, 0, rect.getWidth(),
                rect.getHeight()), com.aspose.drawing.GraphicsUnit.Pixel);
    }

    /**
     * A line is recorded as a two-point polyline.
     */
    @Override
    public void drawLineF(com.aspose.drawing.internal.graphics.PenWrapper pen, com.aspose.drawing.PointF a,
        com.aspose.drawing.PointF b)
    {
        drawLinesF(pen, new com.aspose.drawing.PointF[] { a, b });
    }

    @Override
    public void drawLine(com.aspose.drawing.internal.graphics.PenWrapper pen, com.aspose.drawing.Point a,
        com.aspose.drawing.Point b)
    {
        drawLines(pen, new com.aspose.drawing.Point[] { a, b });
    }

    @Override
    public void drawLineInts(com.aspose.drawing.internal.graphics.PenWrapper pen, int x1, int y1, int x2, int y2)
    {
        drawLine(pen, new com.aspose.drawing.Point(x1, y1), new com.aspose.drawing.Point(x2, y2));
    }

    @Override
    public void drawLineFloats(com.aspose.drawing.internal.graphics.PenWrapper pen, float x1, float y1,
        float x2, float y2)
    {
        drawLineF(pen, new com.aspose.drawing.PointF(x1, y1),
                  new com.aspose.drawing.PointF(x2, y2));
    }

    /**
     * A single point is rejected; two or more go into one point-array record with their count.
     */
    @Override
    public void drawLinesF(com.aspose.drawing.internal.graphics.PenWrapper pen,
        com.aspose.drawing.PointF[] points)
    {
        if (pen == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("pen");
        }

        if (points == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("points");
        }

        if (points.length < 2)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Invalid points count.");
        }

        PointArrayRecord rect = new PointArrayRecord();
        // Masking with 0xFFFFFFFFL widens the int length to the long the setter takes without sign
        // extension; for any real array length the value is unchanged.
        rect.setCount(points.length & 0xFFFFFFFFL);

        rect.setPoints(EmfPlusConverter.convertPoints(points));
        rect.updateSize();
        appendPenRecord(pen, rect);
    }

    /**
     * Null and count are checked before converting, because toPointFArray would pass null through.
     * The pen is checked later, in drawLinesF.
     */
    @Override
    public void drawLines(com.aspose.drawing.internal.graphics.PenWrapper pen,
        com.aspose.drawing.Point[] points)
    {
        if (points == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("points");
        }

        if (points.length < 2)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Invalid points count.");
        }

        drawLinesF(pen, toPointFArray(points));
    }

    /**
     * Writes the pen's object record if needed, then the path's, then the draw record, whose
     * pen-id field and flags carry the two ids. The pen id is masked to 0..255 before widening, so
     * a byte of -1 becomes 255 rather than -1.
     */
    @Override
    public void drawPath(com.aspose.drawing.internal.graphics.PenWrapper pen, GraphicsPath path)
    {
        if (pen == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("pen");
        }

        if (path == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("path");
        }

        // Empty paths are not recorded.
        if ((path.getPathData().getPoints() != null) && (path.getPathData().getPoints().length != 0))
        {
            PenRecord objectRec = new PenRecord();
            objectRec.setPenId((long)(registerPen(pen) & 0xFF));
            objectRec.setFlags(this.registerPath(path));
            objectRec.updateSize();
            appendRecords(new EmfPlusRecord[] { objectRec });
        }
    }

    @Override
    public void drawPieRect(com.aspose.drawing.internal.graphics.PenWrapper pen,
        com.aspose.drawing.Rectangle rect, float startAngle, float sweepAngle)
    {
        drawPieRectF(pen, com.aspose.drawing.RectangleF.to_RectangleF(rect), startAngle, sweepAngle);
    }

    /**
     * Recorded like an arc from a rectangle and two angles, but with its own record type; only the
     * pen is validated.
     */
    @Override
    public void drawPieRectF(com.aspose.drawing.internal.graphics.PenWrapper pen,
        com.aspose.drawing.RectangleF rect, float startAngle, float sweepAngle)
    {
        if (pen == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("pen");
        }

        ArcRecord2 arcRecord = new ArcRecord2();
        arcRecord.setRect(new FloatRectangle(rect));
        arcRecord.setStartAngle(startAngle);
        arcRecord.setSweepAngle(sweepAngle);
        arcRecord.updateSize();

        appendPenRecord(pen, arcRecord);
    }

    @Override
    public void drawPieFloats(com.aspose.drawing.internal.graphics.PenWrapper pen, float x, float y,
        float width, float height, float startAngle,
        float sweepAngle)
    {
        drawPieRectF(pen,
                                             new com.aspose.drawing.RectangleF(x, y, width, height),
                                             startAngle,
                                             sweepAngle);
    }

    @Override
    public void drawPieInts(com.aspose.drawing.internal.graphics.PenWrapper pen, int x, int y, int width,
        int height, int startAngle, int sweepAngle)
    {
        drawPieRect(pen,
                                            new com.aspose.drawing.Rectangle(x, y, width, height),
                                            startAngle,
                                            sweepAngle);
    }

    /**
     * Two points are accepted here, the same minimum as a polyline.
     */
    @Override
    public void drawPolygonF(com.aspose.drawing.internal.graphics.PenWrapper pen, com.aspose.drawing.PointF[] points)
    {
        if (pen == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("pen");
        }

        if (points == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("points");
        }

        if (points.length < 2)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Invalid points count.");
        }

        PointArrayRecord rect = new PointArrayRecord();
        rect.setCount(points.length & 0xFFFFFFFFL);
        rect.setPoints(EmfPlusConverter.convertPoints(points));
        // Flag 13 is what distinguishes this record from the one written by drawLinesF; the
        // points and count are the same.
        rect.setFlag13(true);
        rect.updateSize();

        appendPenRecord(pen, rect);
    }

    @Override
    public void drawPolygon(com.aspose.drawing.internal.graphics.PenWrapper pen,
        com.aspose.drawing.Point[] points)
    {
        drawPolygonF(pen, toPointFArray(points));
    }

    /**
     * A single rectangle goes through the array variant, so one record form covers both cases.
     */
    @Override
    public void drawRectangle(com.aspose.drawing.internal.graphics.PenWrapper pen,
        com.aspose.drawing.Rectangle rect)
    {
        drawRectangles(pen, new com.aspose.drawing.Rectangle[] { rect });
    }

    @Override
    public void drawRectangleFloats(com.aspose.drawing.internal.graphics.PenWrapper pen, float x, float y, float width, float height)
    {
        drawRectanglesF(pen, new com.aspose.drawing.RectangleF[] { new com.aspose.drawing.RectangleF(x, y, width, height) });
    }

    @Override
    public void drawRectangleInts(com.aspose.drawing.internal.graphics.PenWrapper pen, int x, int y, int width,
        int height)
    {
        drawRectangle(pen, new com.aspose.drawing.Rectangle(x, y, width, height));
    }

    /**
     * An empty array is rejected here, while fillBrushRectsF accepts one and records a zero count.
     * Each rectangle is copied into the record's float form in order.
     */
    @Override
    public void drawRectanglesF(com.aspose.drawing.internal.graphics.PenWrapper pen,
        com.aspose.drawing.RectangleF[] rects)
    {
        if (pen == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("pen");
        }

        if (rects == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("rects");
        }

        if (rects.length == 0)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Invalid points count.");
        }

        RectArrayRecord rect = new RectArrayRecord();
        rect.setCount(rects.length & 0xFFFFFFFFL);

        FloatRectangle[] frects = new FloatRectangle[rects.length];
        for (int i = 0; i < rects.length; i++)
        {
            frects[i] = new FloatRectangle(rects[i]);
        }

        rect.setRects(frects);
        rect.updateSize();

        appendPenRecord(pen, rect);
    }

    @Override
    public void drawRectangles(com.aspose.drawing.internal.graphics.PenWrapper pen,
        com.aspose.drawing.Rectangle[] rects)
    {
        drawRectanglesF(pen, toRectangleFArray(rects));
    }

    /**
     * Lays text out in a rectangle with no format, which registerStringFormat encodes as -1.
     */
    @Override
    public void drawString(java.lang.String s, com.aspose.drawing.Font font,
        com.aspose.drawing.internal.graphics.BrushWrapper brush,
        com.aspose.drawing.RectangleF layoutRectangle)
    {
        drawStringFormat(s, font, brush, layoutRectangle, null);
    }

    @Override
    public void drawStringAt(java.lang.String s, com.aspose.drawing.Font font,
        com.aspose.drawing.internal.graphics.BrushWrapper brush, com.aspose.drawing.PointF point)
    {
        drawStringAtFormat(s, font, brush, point, null);
    }

    /**
     * A point is recorded as a layout rectangle of zero size located at that point.
     */
    @Override
    public void drawStringAtFormat(java.lang.String s, com.aspose.drawing.Font font,
        com.aspose.drawing.internal.graphics.BrushWrapper brush, com.aspose.drawing.PointF point,
        com.aspose.drawing.internal.graphics.StringFormatWrapper format)
    {
        drawStringFormat(s, font, brush,
                            new com.aspose.drawing.RectangleF(point, new com.aspose.drawing.SizeF(0, 0)), format);
    }

    /**
     * Registers the font, brush and format in that order, each possibly adding an object record
     * before the string record. The record's flags hold the font id. The brush field holds either
     * an ARGB value or an object id. Flag 15 is set exactly when the brush is a SolidBrushWrapper,
     * the same test registerBrush uses, so it tells the two apart.
     */
    @Override
    public void drawStringFormat(java.lang.String s, com.aspose.drawing.Font font,
        com.aspose.drawing.internal.graphics.BrushWrapper brush,
        com.aspose.drawing.RectangleF layoutRectangle,
        com.aspose.drawing.internal.graphics.StringFormatWrapper format)
    {
        if (s == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("s");
        }

        DrawStringRecord record = new DrawStringRecord();
        record.setStringData(s);
        record.setFlags(registerFont(font));
        record.setBrushId(registerBrush(brush));
        record.setFormatId(registerStringFormat(format));
        record.setLength(s.length());
        record.setLayoutRect(new FloatRectangle(layoutRectangle));

        record.setFlag15(com.aspose.drawing.internal.arrays4.TypeHelper
            .isInstance(brush, com.aspose.drawing.internal.graphics.SolidBrushWrapper.class));

        // Pad the UTF-16 string data to a multiple of four bytes.
        record.setAlignmentPadding(new byte[(4 - ((2 * (record.getLength())) % 4)) % 4]);

        // Padding example: 3 characters take 6 bytes and 6 mod 4 is 2, so 2 padding bytes follow.
        // 4 characters need none, since the outer mod 4 turns 4 into 0. The size is computed after
        // the padding is set, so it includes the padding.
        record.updateSize();

        appendRecords(new EmfPlusRecord[] { record });
    }

    @Override
    public void drawStringXY(java.lang.String s, com.aspose.drawing.Font font,
        com.aspose.drawing.internal.graphics.BrushWrapper brush, float x, float y)
    {
        drawStringXYFormat(s, font, brush, x, y, null);
    }

    @Override
    public void drawStringXYFormat(java.lang.String s, com.aspose.drawing.Font font,
        com.aspose.drawing.internal.graphics.BrushWrapper brush, float x, float y,
        com.aspose.drawing.internal.graphics.StringFormatWrapper format)
    {
        drawStringAtFormat(s, font, brush, new com.aspose.drawing.PointF(x, y), format);
    }

    /**
     * Looks up gstate in the saved-state list; an unknown or already-restored state records
     * nothing. Otherwise the mirror Graphics is taken from the state and a record with its index
     * is written. That entry and all later ones are then removed: restoring index 1 of [A, B, C]
     * leaves [A].
     */
    @Override
    public void restoreState(GraphicsStateWrapper gstate)
    {
        if (gstate == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("container");
        }

        int lastIndex = savedStates.indexOf(gstate);
        if (lastIndex != -1)
        {
            this.graphics = gstate.getGraphics();
            StackIndexRecord record = new StackIndexRecord();
            record.setStackIndex(lastIndex & 0xFFFFFFFFL);
            record.updateSize();
            appendRecords(new EmfPlusRecord[] { record });
            savedStates.removeRange(lastIndex, savedStates.size() - lastIndex);
        }
    }

    /**
     * The index is read before the push, so it equals the new entry's position, which is what
     * restoreState later finds through indexOf. The mirror itself is not changed.
     */
    @Override
    public GraphicsStateWrapper saveState()
    {
        int lastIndex = savedStates.size();
        GraphicsStateWrapper gstate = new GraphicsStateWrapper(this.graphics);
        gstate.setGraphics(graphics);
        savedStates.addItem(gstate);

        BeginContainerNoParamsRecord record = new BeginContainerNoParamsRecord();
        record.setStackIndex(lastIndex & 0xFFFFFFFFL);
        record.updateSize();
        appendRecords(new EmfPlusRecord[] { record });

        return gstate;
    }

    @Override
    public GraphicsStateWrapper beginContainer(com.aspose.drawing.Rectangle dstRect,
        com.aspose.drawing.Rectangle srcRect,
        int unit)
    {
        return beginContainerF(com.aspose.drawing.RectangleF.to_RectangleF(dstRect), com.aspose.drawing.RectangleF.to_RectangleF(srcRect), unit);
    }

    /**
     * Pushes a state that also carries the source bounds, destination bounds and unit, and records
     * both rectangles with the unit and stack index. It shares the stack with saveState, so saves
     * and containers nest in one index sequence, and restoreState accepts the returned state like
     * any saved one.
     */
    @Override
    public GraphicsStateWrapper beginContainerF(com.aspose.drawing.RectangleF dstRect,
        com.aspose.drawing.RectangleF srcRect,
        int unit)
    {
        int lastIndex = savedStates.size();
        GraphicsStateWrapper gstate = new GraphicsStateWrapper(this.graphics);
        gstate.setGraphics(graphics);
        gstate.setVisibleBounds(srcRect);
        gstate.setBounds(dstRect);
        gstate.setLevel(unit);
        savedStates.addItem(gstate);

        ArrayOperand record = new ArrayOperand();
        record.setDestRect(new FloatRectangle(dstRect));
        record.setSrcRect(new FloatRectangle(srcRect));
        record.setUnit(unit);
        record.setStackIndex(lastIndex & 0xFFFFFFFFL);
        record.updateSize();
        appendRecords(new EmfPlusRecord[] { record });

        return gstate;
    }

    /**
     * Same push-and-record pattern as saveState, but with a GraphicsSnapshot and its own record
     * type; applyGraphicsState is the matching pop.
     */
    @Override
    public GraphicsSnapshot getGraphicsState()
    {
        int lastIndex = savedStates.size();
        GraphicsSnapshot state = new GraphicsSnapshot(this.graphics);
        state.setGraphics(graphics);
        savedStates.addItem(state);

        RestoreStackRecord record = new RestoreStackRecord();
        record.setStackIndex(lastIndex & 0xFFFFFFFFL);
        record.updateSize();
        appendRecords(new EmfPlusRecord[] { record });

        return state;
    }

    /**
     * Checks membership first, then takes the index, so an unknown snapshot is ignored. Saves and
     * snapshots live in one list, so applying a snapshot also drops any state saved after it.
     */
    @Override
    public void applyGraphicsState(GraphicsSnapshot graphicsState)
    {
        if (graphicsState == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("graphicsState");
        }

        if (savedStates.containsItem(graphicsState))
        {
            this.graphics = graphicsState.getGraphics();
            int lastIndex = savedStates.indexOf(graphicsState);
            SaveStackRecord record = new SaveStackRecord();
            record.setStackIndex(lastIndex & 0xFFFFFFFFL);
            record.updateSize();
            appendRecords(new EmfPlusRecord[] { record });
            savedStates.removeRange(lastIndex, savedStates.size() - lastIndex);
        }
    }

    /**
     * The converter pads the caller's bytes so the data length is a multiple of four; the record
     * holds the padded copy.
     */
    @Override
    public void drawRawBytes(byte[] bytes)
    {
        ByteDataRecord rec = new ByteDataRecord();
        rec.setData(EmfPlusConverter.padToFourBytes(bytes));
        rec.updateSize();
        appendRecords(new EmfPlusRecord[] { rec });
    }

    /**
     * Combine mode values are never interpreted in this class. They are forwarded to the mirror
     * Graphics and stored in the clip record as a byte, and this overload passes 4.
     */
    @Override
    public void clipRectangle(com.aspose.drawing.Rectangle rect)
    {
        this.combineClipRectMode(rect, 4);
    }

    @Override
    public void clipRegion(com.aspose.drawing.Region region)
    {
        this.combineClipRegionMode(region, 4);
    }

    @Override
    public void fillBrushClosedCurveF(com.aspose.drawing.internal.graphics.BrushWrapper brush, PointF[] points)
    {
        this.fillBrushClosedCurveMode(brush, points, 0);
    }

    @Override
    public void fillBrushClosedCurve(com.aspose.drawing.internal.graphics.BrushWrapper brush, Point[] points)
    {
        this.fillBrushClosedCurveModeInt(brush, points, 0);
    }

    @Override
    public void fillBrushClosedCurveMode(com.aspose.drawing.internal.graphics.BrushWrapper brush, PointF[] points, int mode)
    {
        this.fillBrushClosedCurveModeFloat(brush, points, mode, 0.5f);
    }

    @Override
    public void fillBrushClosedCurveModeInt(com.aspose.drawing.internal.graphics.BrushWrapper brush, Point[] points, int mode)
    {
        this.fillBrushClosedCurveModeFloatInt(brush, points, mode, 0.5f);
    }

    /**
     * Validates like drawClosedCurveF and sets flag 13 only for mode 1, so any other mode leaves
     * it clear. updateSize is left to appendBrushRecord, which runs it after the brush id is set.
     */
    @Override
    public void fillBrushClosedCurveModeFloat(com.aspose.drawing.internal.graphics.BrushWrapper brush, PointF[] points, int mode, float tension)
    {
        if (brush == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("brush");
        }

        if (points == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("points");
        }

        if (points.length < 3)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Invalid number of points. Should be >= 3");
        }

        CurvePointsRecord2 rect = new CurvePointsRecord2();
        rect.setFlag13(mode == 1);
        rect.setTension(tension);
        rect.setCount(points.length);
        rect.setPoints(EmfPlusConverter.convertPoints(points));
        appendBrushRecord(brush, rect);
    }

    @Override
    public void fillBrushClosedCurveModeFloatInt(com.aspose.drawing.internal.graphics.BrushWrapper brush, Point[] points, int mode, float tension)
    {
        this.fillBrushClosedCurveModeFloat(brush, toPointFArray(points), mode, tension);
    }

    /**
     * Records the bounding rectangle of the ellipse; the brush is attached by appendBrushRecord.
     */
    @Override
    public void fillBrushEllipseRectF(com.aspose.drawing.internal.graphics.BrushWrapper brush, com.aspose.drawing.RectangleF rc)
    {
        if (brush == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("brush");
        }

        RectRecord2 rect = new RectRecord2();
        rect.setRect(new FloatRectangle(rc));
        appendBrushRecord(brush, rect);
    }

    @Override
    public void fillBrushEllipseRect(com.aspose.drawing.internal.graphics.BrushWrapper brush, com.aspose.drawing.Rectangle rc)
    {
        this.fillBrushEllipseRectF(brush, com.aspose.drawing.RectangleF.to_RectangleF(rc));
    }

    @Override
    public void fillBrushEllipseFloats(com.aspose.drawing.internal.graphics.BrushWrapper brush, float x, float y, float width, float height)
    {
        this.fillBrushEllipseRectF(brush, new com.aspose.drawing.RectangleF(x, y, width, height));
    }

    @Override
    public void fillBrushEllipseInts(com.aspose.drawing.internal.graphics.BrushWrapper brush, int x, int y, int width, int height)
    {
        this.fillBrushEllipseRect(brush, new com.aspose.drawing.Rectangle(x, y, width, height));
    }

    /**
     * The path id is carried in the record's flags. The path's object record is written before the
     * brush's, and both come ahead of the fill record.
     */
    @Override
    public void fillBrushPath(com.aspose.drawing.internal.graphics.BrushWrapper brush, GraphicsPath path)
    {
        if (brush == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("brush");
        }

        if (path == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("path");
        }

        // Empty paths are not recorded.
        if ((path.getPathData().getPoints() == null) || (path.getPathData().getPoints().length == 0))
        {
            return;
        }

        NoDataRecord2 rect = new NoDataRecord2();
        rect.setFlags(this.registerPath(path));
        appendBrushRecord(brush, rect);
    }

    @Override
    public void fillBrushPieRect(com.aspose.drawing.internal.graphics.BrushWrapper brush, com.aspose.drawing.Rectangle rc, float startAngle, float sweepAngle)
    {
        this.fillBrushPieRectF(brush, com.aspose.drawing.RectangleF.to_RectangleF(rc), startAngle, sweepAngle);
    }

    @Override
    public void fillBrushPieFloats(com.aspose.drawing.internal.graphics.BrushWrapper brush, float x, float y, float width, float height, float startAngle, float sweepAngle)
    {
        this.fillBrushPieRectF(brush, new com.aspose.drawing.RectangleF(x, y, width, height), startAngle, sweepAngle);
    }

    @Override
    public void fillBrushPieInts(com.aspose.drawing.internal.graphics.BrushWrapper brush, int x, int y, int width, int height, int startAngle, int sweepAngle)
    {
        this.fillBrushPieRectF(brush, com.aspose.drawing.RectangleF.to_RectangleF(new com.aspose.drawing.Rectangle(x, y, width, height)), startAngle, sweepAngle);
    }

    /**
     * All three public pie-fill overloads end here; the integer variant widens through a Rectangle
     * first.
     */
    private void fillBrushPieRectF(com.aspose.drawing.internal.graphics.BrushWrapper brush, com.aspose.drawing.RectangleF rc, float startAngle, float sweepAngle)
    {
        if (brush == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("brush");
        }

        AngleRectRecord rect = new AngleRectRecord();
        rect.setRect(new FloatRectangle(rc));
        rect.setStartAngle(startAngle);
        rect.setSweepAngle(sweepAngle);
        appendBrushRecord(brush, rect);
    }

    @Override
    public void fillBrushPolygonF(com.aspose.drawing.internal.graphics.BrushWrapper brush, PointF[] points)
    {
        fillBrushPolygonModeF(brush, points, 0);
    }

    @Override
    public void fillBrushPolygon(com.aspose.drawing.internal.graphics.BrushWrapper brush, Point[] points)
    {
        fillBrushPolygonMode(brush, points, 0);
    }

    @Override
    public void fillBrushPolygonMode(com.aspose.drawing.internal.graphics.BrushWrapper brush, Point[] points, int mode)
    {
        fillBrushPolygonModeF(brush, toPointFArray(points), mode);
    }

    /**
     * Unlike drawPolygonF, this method checks no minimum point count. The closed flag is set only
     * for mode 1.
     */
    @Override
    public void fillBrushPolygonModeF(com.aspose.drawing.internal.graphics.BrushWrapper brush, PointF[] points, int mode)
    {
        if (brush == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("brush");
        }

        if (points == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("points");
        }

        PathRecord rect = new PathRecord();
        rect.setPointData(EmfPlusConverter.convertPoints(points));
        rect.setCount(points.length & 0xFFFFFFFFL);
        rect.setClosedFlag(mode == 1);
        appendBrushRecord(brush, rect);
    }

    /**
     * Single rectangles reuse the array record with a count of one.
     */
    @Override
    public void fillBrushRectangleF(com.aspose.drawing.internal.graphics.BrushWrapper brush, com.aspose.drawing.RectangleF rc)
    {
        this.fillBrushRectsF(brush, new com.aspose.drawing.RectangleF[] { rc });
    }

    @Override
    public void fillBrushRectangle(com.aspose.drawing.internal.graphics.BrushWrapper brush, com.aspose.drawing.Rectangle rc)
    {
        this.fillBrushRectangleF(brush, com.aspose.drawing.RectangleF.to_RectangleF(rc));
    }

    @Override
    public void fillBrushRectangleInts(com.aspose.drawing.internal.graphics.BrushWrapper brush, int x, int y, int width, int height)
    {
        this.fillBrushRectangle(brush, new com.aspose.drawing.Rectangle(x, y, width, height));
    }

    @Override
    public void fillBrushRectangleFloats(com.aspose.drawing.internal.graphics.BrushWrapper brush, float x, float y, float width, float height)
    {
        this.fillBrushRectangleF(brush, new com.aspose.drawing.RectangleF(x, y, width, height));
    }

    @Override
    public void fillBrushRects(com.aspose.drawing.internal.graphics.BrushWrapper brush, com.aspose.drawing.Rectangle[] rects)
    {
        this.fillBrushRectsF(brush, toRectangleFArray(rects));
    }

    /**
     * Each rectangle is copied into float form in order, and the count is widened to an unsigned
     * long as in drawLinesF.
     */
    @Override
    public void fillBrushRectsF(com.aspose.drawing.internal.graphics.BrushWrapper brush, RectangleF[] rects)
    {
        if (brush == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("brush");
        }

        if (rects == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("rects");
        }

        RectsRecord rect = new RectsRecord();
        rect.setCount(rects.length & 0xffffffffL);
        FloatRectangle[] data = new FloatRectangle[rects.length];
        for (int i = 0; i < rects.length; i++)
        {
            data[i] = new FloatRectangle(rects[i]);
        }

        rect.setRectData(data);
        appendBrushRecord(brush, rect);
    }

    /**
     * The region's object record is written on first use, and the fill record stores only its id.
     */
    @Override
    public void fillBrushRegion(com.aspose.drawing.internal.graphics.BrushWrapper brush, Region region)
    {
        if (brush == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("brush");
        }

        if (region == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("region");
        }

        ByteValueRecord rect = new ByteValueRecord();
        rect.setByteValue(registerRegion(region));
        appendBrushRecord(brush, rect);
    }

    ///
    /// <summary>
    /// Nothing to flush.
    /// </summary>
    @Override
    public void flush()
    {
    }

    @Override
    public void setSmoothingModeValue(int mode)
    {
        // Intentionally does nothing.
    }

    @Override
    public com.aspose.drawing.Color transformColor(com.aspose.drawing.Color color)
    {
        throw new com.aspose.drawing.internal.Exceptions.NotSupportedException();
    }

    @Override
    public void excludeClip(com.aspose.drawing.Region region)
    {
        this.combineClipRegionMode(region, 1);
    }

    @Override
    public void clipRectangleF(com.aspose.drawing.RectangleF rect)
    {
        this.combineClipRectFMode(rect, 1);
    }

    @Override
    public void excludeClipRect(com.aspose.drawing.Rectangle rect)
    {
        this.combineClipRectMode(rect, 1);
    }

    /**
     * Every visibility test is answered from the mirror's current clip and transform, which each
     * clip and transform method updates before recording, so the answers match what has been
     * written.
     */
    @Override
    public boolean containsPoint(com.aspose.drawing.Point point)
    {
        return this.graphics.isVisible(point);
    }

    @Override
    public boolean isVisibleRectF(com.aspose.drawing.RectangleF rect)
    {
        return this.graphics.isVisible(rect);
    }

    @Override
    public boolean containsPointF(com.aspose.drawing.PointF point)
    {
        return this.graphics.isVisible(point);
    }

    @Override
    public boolean isVisibleRect(com.aspose.drawing.Rectangle rect)
    {
        return this.graphics.isVisible(rect);
    }

    @Override
    public boolean isVisiblePoint(float x, float y)
    {
        return this.graphics.isVisible(x, y);
    }

    @Override
    public boolean containsIntPoint(int x, int y)
    {
        return this.graphics.isVisible(x, y);
    }

    @Override
    public boolean isVisibleRectFloats(float x, float y, float width, float height)
    {
        return this.graphics.isVisible(x, y, width, height);
    }

    @Override
    public boolean isVisibleRectInts(int x, int y, int width, int height)
    {
        return this.graphics.isVisible(x, y, width, height);
    }

    /**
     * Measurement runs on the mirror Graphics, and a null format wrapper becomes a null
     * StringFormat rather than an error; measuring writes no record.
     */
    @Override
    public com.aspose.drawing.Region[] measureRegions(java.lang.String text,
        com.aspose.drawing.Font font,
        com.aspose.drawing.RectangleF layoutRect,
        com.aspose.drawing.internal.graphics.StringFormatWrapper format)
    {
        return this.graphics.measureCharacterRanges(text, font, layoutRect, ((format != null) ? format.getStringFormat() : null));
    }

    @Override
    public com.aspose.drawing.SizeF measureString(java.lang.String text, com.aspose.drawing.Font font)
    {
        return this.graphics.measureString(text, font);
    }

    @Override
    public com.aspose.drawing.SizeF measureStringSize(java.lang.String text,
        com.aspose.drawing.Font font,
        com.aspose.drawing.SizeF layoutSize)
    {
        return this.graphics.measureString(text, font, layoutSize);
    }

    @Override
    public com.aspose.drawing.SizeF measureStringInt(java.lang.String text,
        com.aspose.drawing.Font font, int width)
    {
        return this.graphics.measureString(text, font, width);
    }

    @Override
    public com.aspose.drawing.SizeF measureStringSizeFormat(java.lang.String text,
        com.aspose.drawing.Font font,
        com.aspose.drawing.SizeF layoutSize,
        com.aspose.drawing.internal.graphics.StringFormatWrapper format)
    {
        return this.graphics.measureString(text, font, layoutSize, ((format != null) ? format.getStringFormat() : null));
    }

    @Override
    public com.aspose.drawing.SizeF measureStringIntFormat(java.lang.String text, com.aspose.drawing.Font font,
        int width,
        com.aspose.drawing.internal.graphics.StringFormatWrapper format)
    {
        return this.graphics.measureString(text, font, width, ((format != null) ? format.getStringFormat() : null));
    }

    @Override
    public com.aspose.drawing.SizeF measureStringPointFormat(java.lang.String text, com.aspose.drawing.Font font,
        com.aspose.drawing.PointF point,
        com.aspose.drawing.internal.graphics.StringFormatWrapper format)
    {
        return this.graphics.measureString(text, font, point, ((format != null) ? format.getStringFormat() : null));
    }

    @Override
    public com.aspose.drawing.SizeF measureStringFull(java.lang.String text, com.aspose.drawing.Font font,
        com.aspose.drawing.SizeF layoutArea,
        com.aspose.drawing.internal.graphics.StringFormatWrapper stringFormat,
        int[] charactersFitted,
        int[] linesFilled)
    {
        return this.graphics.measureString(text, font, layoutArea, ((stringFormat != null) ? stringFormat.getStringFormat() : null), charactersFitted, linesFilled);
    }

    @Override
    public void multiplyTransform(com.aspose.drawing.drawing2d.Matrix matrix)
    {
        this.multiplyTransformOrder(matrix, com.aspose.drawing.drawing2d.MatrixOrder.Prepend);
    }

    /**
     * The mirror is multiplied first so getTransform reflects the change. The record carries the
     * argument matrix and marks post-multiplication only for Append, so any other order value is
     * recorded as prepend.
     */
    @Override
    public void multiplyTransformOrder(com.aspose.drawing.drawing2d.Matrix matrix, int order)
    {
        this.graphics.multiplyTransform(matrix, order);
        TransformRecord record = new TransformRecord();
        record.setMatrixData(EmfPlusConverter.convertMatrix(matrix));
        record.setPostMultiplied(order == com.aspose.drawing.drawing2d.MatrixOrder.Append);
        record.updateSize();
        appendRecords(new EmfPlusRecord[] { record });
    }

    /**
     * Each reset clears the mirror and writes a record with no payload; resetTransform and
     * resetClip use different record types.
     */
    @Override
    public void resetTransform()
    {
        this.graphics.resetTransform();
        NoDataRecord record = new NoDataRecord();
        record.updateSize();
        appendRecords(new EmfPlusRecord[] { record });
    }

    @Override
    public void resetClip()
    {
        this.graphics.resetClip();
        EmptyRecord record = new EmptyRecord();
        record.updateSize();
        appendRecords(new EmfPlusRecord[] { record });
    }

    @Override
    public void rotateTransform(float angle)
    {
        this.rotateTransformOrder(angle, com.aspose.drawing.drawing2d.MatrixOrder.Prepend);
    }

    /**
     * The mirror and the record receive the same angle; post-multiplication is marked only for
     * Append.
     */
    @Override
    public void rotateTransformOrder(float angle, int order)
    {
        this.graphics.rotateTransform(angle, order);
        RotateRecord record = new RotateRecord();
        record.setAngle(angle);
        record.setPostMultiplied(order == com.aspose.drawing.drawing2d.MatrixOrder.Append);
        record.updateSize();
        appendRecords(new EmfPlusRecord[] { record });
    }

    @Override
    public void scaleTransform(float dx, float dy)
    {
        this.scaleTransformOrder(dx, dy, com.aspose.drawing.drawing2d.MatrixOrder.Prepend);
    }

    @Override
    public void scaleTransformOrder(float dx, float dy, int order)
    {
        this.graphics.scaleTransform(dx, dy, order);
        ScaleRecord record = new ScaleRecord();
        record.setSx(dx);
        record.setSy(dy);
        record.setPostMultiplied(order == com.aspose.drawing.drawing2d.MatrixOrder.Append);
        record.updateSize();
        appendRecords(new EmfPlusRecord[] { record });
    }

    @Override
    public com.aspose.drawing.Region getClipRegion()
    {
        return this.graphics.getClip();
    }

    /**
     * Uses combine mode 0; intersectClipRect also ends here.
     */
    @Override
    public void setClipRectF(com.aspose.drawing.RectangleF rect)
    {
        this.combineClipRectFMode(rect, 0);
    }

    /**
     * Shifts the mirror's clip and records the offset; setOffset reaches here with its integers
     * widened to float.
     */
    @Override
    public void translateClip(float dx, float dy)
    {
        this.graphics.translateClip(dx, dy);
        OffsetRecord record = new OffsetRecord();
        record.setDx(dx);
        record.setDy(dy);
        record.updateSize();
        appendRecords(new EmfPlusRecord[] { record });
    }

    @Override
    public void translateTransform(float dx, float dy)
    {
        this.translateTransformOrder(dx, dy, com.aspose.drawing.drawing2d.MatrixOrder.Prepend);
    }

    @Override
    public void translateTransformOrder(float dx, float dy, int order)
    {
        this.graphics.translateTransform(dx, dy, order);
        TranslateTransformRecord record = new TranslateTransformRecord();
        record.setDx(dx);
        record.setDy(dy);
        record.setPostMultiplied(order == com.aspose.drawing.drawing2d.MatrixOrder.Append);
        record.updateSize();
        appendRecords(new EmfPlusRecord[] { record });
    }

    @Override
    public void setClipFrom(com.aspose.drawing.internal.graphics.GraphicsWrapper g)
    {
        this.setClipFromMode(g, 0);
    }

    @Override
    public void combineClip(com.aspose.drawing.Region region)
    {
        this.combineClipRegionMode(region, 0);
    }

    /**
     * Takes the other graphics' clip region and combines it with the given mode through
     * combineClipRegionMode, so the region receives an object id here.
     */
    @Override
    public void setClipFromMode(com.aspose.drawing.internal.graphics.GraphicsWrapper g, int operation)
    {
        if (g == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("g");
        }
        else
        {
            this.combineClipRegionMode(g.getClipRegion(), operation);
        }
    }

    @Override
    public void intersectClipRect(com.aspose.drawing.Rectangle rect)
    {
        this.setClipRectF(com.aspose.drawing.RectangleF.to_RectangleF(rect));
    }

    @Override
    public void combineClipRectMode(com.aspose.drawing.Rectangle rect, int combineMode)
    {
        this.combineClipRectFMode(com.aspose.drawing.RectangleF.to_RectangleF(rect), combineMode);
    }

    /**
     * Mirror first, then the record. The mode is narrowed to a byte, so a value such as 260 would
     * be stored as 4.
     */
    @Override
    public void combineClipRectFMode(com.aspose.drawing.RectangleF rect, int mode)
    {
        this.graphics.setClip(rect, mode);
        SetClipRectFRecord record = new SetClipRectFRecord();
        record.setRect(new FloatRectangle(rect));
        record.setMode((byte)mode);
        record.updateSize();
        appendRecords(new EmfPlusRecord[] { record });
    }

    /**
     * A null region is rejected before the mirror changes, so a failed call leaves both mirror and
     * records untouched. The region is registered after the mirror's clip is set, so a new
     * region's object record sits directly before the clip record.
     */
    @Override
    public void combineClipRegionMode(com.aspose.drawing.Region region, int mode)
    {
        if (region == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("region");
        }
        else
        {
            this.graphics.setClip(region, mode);
            SetClipRegionRecord record = new SetClipRegionRecord();
            record.setRegionId(this.registerRegion(region));
            record.setMode((byte)mode);
            record.updateSize();
            appendRecords(new EmfPlusRecord[] { record });
        }
    }

    @Override
    public void setClipPath(GraphicsPath path)
    {
        this.combineClipPathMode(path, 0);
    }

    /**
     * Same order as the region variant: null check, mirror update, then path registration and the
     * clip record.
     */
    @Override
    public void combineClipPathMode(GraphicsPath path, int mode)
    {
        if (path == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("path");
        }
        else
        {
            this.graphics.setClip(path, mode);
            SetClipPathRecord record = new SetClipPathRecord();
            record.setPathId(this.registerPath(path));
            record.setMode((byte)mode);
            record.updateSize();
            appendRecords(new EmfPlusRecord[] { record });
        }
    }

    /**
     * Converts the points between coordinate spaces with the mirror's transforms, changing the
     * array in place; nothing is recorded.
     */
    @Override
    public void transformPointsF(int destSpace, int srcSpace, com.aspose.drawing.PointF[] pts)
    {
        this.graphics.transformPoints(destSpace, srcSpace, pts);
    }

    @Override
    public void transformPoints(int destSpace, int srcSpace, com.aspose.drawing.Point[] pts)
    {
        this.graphics.transformPoints(destSpace, srcSpace, pts);
    }

    @Override
    public void setOffset(int dx, int dy)
    {
        this.translateClip(dx, dy);
    }

    /**
     * Records only on change. The page-transform record carries both scale and unit read back from
     * the mirror, so setPageScale and setPageUnit write the same record type and each restates the
     * other's current value.
     */
    @Override
    public void setPageScale(float scale)
    {
        if (this.graphics.getPageScale() != scale)
        {
            this.graphics.setPageScale(scale);
            SetPageTransformRecord record = new SetPageTransformRecord();
            record.setScale(this.graphics.getPageScale());
            record.setUnit(this.graphics.getPageUnit());
            record.updateSize();
            appendRecords(new EmfPlusRecord[] { record });
        }
    }

    @Override
    public com.aspose.drawing.RectangleF getClipBounds()
    {
        return this.graphics.getClipBounds();
    }

    @Override
    public int getCompositingMode()
    {
        return this.graphics.getCompositingMode();
    }

    /**
     * Like the other mode setters, this compares against the mirror and records only on change. It
     * writes the value read back from the mirror, narrowed to a byte.
     */
    @Override
    public void setCompositingMode(int mode)
    {
        if (this.graphics.getCompositingMode() != mode)
        {
            this.graphics.setCompositingMode(mode);
            SetCompositingModeRecord record = new SetCompositingModeRecord();
            record.setValue((byte)this.graphics.getCompositingMode());
            record.updateSize();
            appendRecords(new EmfPlusRecord[] { record });
        }
    }

    @Override
    public int getCompositingQuality()
    {
        return this.graphics.getCompositingQuality();
    }

    @Override
    public void setCompositingQuality(int mode)
    {
        if (this.graphics.getCompositingQuality() != mode)
        {
            this.graphics.setCompositingQuality(mode);
            SetCompositingQualityRecord record = new SetCompositingQualityRecord();
            record.setValue((byte)this.graphics.getCompositingQuality());
            record.updateSize();
            appendRecords(new EmfPlusRecord[] { record });
        }
    }

    @Override
    public int getSmoothingMode()
    {
        return this.graphics.getSmoothingMode();
    }

    /**
     * Besides the byte value, the record's anti-alias flag is set when the mirror reports
     * AntiAlias or HighQuality; any other mode leaves it clear.
     */
    @Override
    public void setSmoothingMode(int value)
    {
        if (this.graphics.getSmoothingMode() != value)
        {
            this.graphics.setSmoothingMode(value);
            SetSmoothingModeRecord record = new SetSmoothingModeRecord();
            record.setValue((byte)this.graphics.getSmoothingMode());
            record.setAntiAlias(this.graphics.getSmoothingMode() == com.aspose.drawing.drawing2d.SmoothingMode.AntiAlias || this.graphics.getSmoothingMode() == com.aspose.drawing.drawing2d.SmoothingMode.HighQuality);
            record.updateSize();
            appendRecords(new EmfPlusRecord[] { record });
        }
    }

    /**
     * Fixed at 96 regardless of the context; drawImageAtSrcF uses it as the target resolution when
     * converting pixel sizes.
     */
    @Override
    public float getDpiX()
    {
        return 96.0F;
    }

    @Override
    public float getDpiY()
    {
        return 96.0F;
    }

    @Override
    public int getInterpolationMode()
    {
        return this.graphics.getInterpolationMode();
    }

    /**
     * Mode 1 returns before any comparison, so it neither changes the mirror nor writes a record.
     * Other values follow the record-on-change pattern.
     */
    @Override
    public void setInterpolationMode(int mode)
    {
        if (mode == 1)
        {
            return;
        }

        if (this.graphics.getInterpolationMode() != mode)
        {
            this.graphics.setInterpolationMode(mode);
            SetInterpolationModeRecord record = new SetInterpolationModeRecord();
            record.setValue((byte)this.graphics.getInterpolationMode());
            record.updateSize();
            appendRecords(new EmfPlusRecord[] { record });
        }
    }

    @Override
    public boolean isEmptyClip()
    {
        return this.graphics.isClipEmpty();
    }

    @Override
    public boolean isClipInfinite()
    {
        return this.graphics.isVisibleClipEmpty();
    }

    @Override
    public float getPageScale()
    {
        return this.graphics.getPageScale();
    }

    @Override
    public int getPageUnit()
    {
        return this.graphics.getPageUnit();
    }

    @Override
    public void setPageUnit(int unit)
    {
        if (this.graphics.getPageUnit() != unit)
        {
            this.graphics.setPageUnit(unit);
            SetPageTransformRecord record = new SetPageTransformRecord();
            record.setScale(this.graphics.getPageScale());
            record.setUnit(this.graphics.getPageUnit());
            record.updateSize();
            appendRecords(new EmfPlusRecord[] { record });
        }
    }

    @Override
    public int getPixelOffsetMode()
    {
        return this.graphics.getPixelOffsetMode();
    }

    @Override
    public void setPixelOffsetMode(int mode)
    {
        if (this.graphics.getPixelOffsetMode() != mode)
        {
            this.graphics.setPixelOffsetMode(mode);
            SetPixelOffsetModeRecord record = new SetPixelOffsetModeRecord();
            record.setValue((byte)this.graphics.getPixelOffsetMode());
            record.updateSize();
            appendRecords(new EmfPlusRecord[] { record });
        }
    }

    @Override
    public com.aspose.drawing.Point getRenderingOrigin()
    {
        return this.graphics.getRenderingOrigin();
    }

    /**
     * Compared with op_Inequality. The coordinates are widened as unsigned 32-bit values, so an
     * origin x of -1 is stored as 4294967295.
     */
    @Override
    public void setRenderingOrigin(com.aspose.drawing.Point point)
    {
        if (com.aspose.drawing.Point.op_Inequality(this.graphics.getRenderingOrigin(), point))
        {
            this.graphics.setRenderingOrigin(point);
            SetRenderingOriginRecord record = new SetRenderingOriginRecord();
            record.setX(this.graphics.getRenderingOrigin().getX() & 0xFFFFFFFFL);
            record.setY(this.graphics.getRenderingOrigin().getY() & 0xFFFFFFFFL);
            record.updateSize();
            appendRecords(new EmfPlusRecord[] { record });
        }
    }

    @Override
    public int getTextContrast()
    {
        return this.graphics.getTextContrast();
    }

    /**
     * The range 0 to 12 inclusive is checked before comparing with the mirror, so 13 throws even
     * when nothing would change. In-range values are recorded as a short, and only when they
     * differ.
     */
    @Override
    public void setTextContrast(int textContrast)
    {
        if (textContrast < 0 || textContrast > 12)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException("The gamma correction value must be between 0 and 12");
        }
        else
        {
            if (this.graphics.getTextContrast() != textContrast)
            {
                this.graphics.setTextContrast(textContrast);
                SetTextContrastRecord record = new SetTextContrastRecord();
                record.setValue((short)this.graphics.getTextContrast());
                record.updateSize();
                appendRecords(new EmfPlusRecord[] { record });
            }
        }
    }

    @Override
    public int getTextRenderingHint()
    {
        return this.graphics.getTextRenderingHint();
    }

    @Override
    public void setTextRenderingHint(int textRenderingHint)
    {
        if (this.graphics.getTextRenderingHint() != textRenderingHint)
        {
            this.graphics.setTextRenderingHint(textRenderingHint);
            SetTextRenderingHintRecord record = new SetTextRenderingHintRecord();
            record.setValue((byte)this.graphics.getTextRenderingHint());
            record.updateSize();
            appendRecords(new EmfPlusRecord[] { record });
        }
    }

    @Override
    public com.aspose.drawing.drawing2d.Matrix getTransform()
    {
        return this.graphics.getTransform();
    }

    /**
     * The record stores the matrix read back from the mirror after assignment rather than the
     * argument, so it matches what later getTransform calls return.
     */
    @Override
    public void setTransform(com.aspose.drawing.drawing2d.Matrix matrix)
    {
        this.graphics.setTransform(matrix);
        SetWorldTransformRecord record = new SetWorldTransformRecord();
        record.setMatrixData(EmfPlusConverter.convertMatrix(this.graphics.getTransform()));
        record.updateSize();
        appendRecords(new EmfPlusRecord[] { record });
    }

    /**
     * Same result as getClipBounds; no separate visible-bounds computation is made.
     */
    @Override
    public com.aspose.drawing.RectangleF getVisibleClipBounds()
    {
        return this.getClipBounds();
    }

    /**
     * The pen is registered before the record is appended, so a new pen's object record precedes
     * the record that uses it.
     */
    private void appendPenRecord(com.aspose.drawing.internal.graphics.PenWrapper pen, EmfPlusRecord record)
    {
        record.setByteValue(registerPen(pen));
        appendRecords(new EmfPlusRecord[] { record });
    }

    /**
     * Flag 15 and the brush id come from the same SolidBrushWrapper test that registerBrush uses,
     * so the flag says whether the id field holds a color or an object id. updateSize runs here,
     * after the id is set, which is why the fill methods do not call it.
     */
    private void appendBrushRecord(com.aspose.drawing.internal.graphics.BrushWrapper brush, BrushRecord record)
    {
        record.setFlag15(com.aspose.drawing.internal.arrays4.TypeHelper
            .isInstance(brush, com.aspose.drawing.internal.graphics.SolidBrushWrapper.class));
        record.setBrushId(registerBrush(brush));
        record.updateSize();
        appendRecords(new EmfPlusRecord[] { record });
    }

    /**
     * Adds each record to the list and its size to the header's running data size. It then gives
     * the header a fresh array of all records, stores the new data size and sets the total size to
     * data size plus 12. Finally the context rewrites its stream.
     */
    private void appendRecords(EmfPlusRecord[] rs)
    {
        // Starting from the header's current data size makes it accumulate across calls: 100 plus
        // records of 16 and 28 bytes gives 144, and a total size of 156.
        int size = (int)(header.getDataSize());

        for (EmfPlusRecord r : rs)
        {
            records.addItem(r);
            size += r.getSize();
        }

        header.setRecords(records.toArray(new EmfPlusRecord[0]));
        header.setDataSize(size & 0xFFFFFFFFL);
        header.setSize((int)(header.getDataSize()) + 12);
        getContext().updateStream();
    }

    /**
     * Inserts two places before the end of the context's record list, ahead of the last two
     * entries already there, and refreshes the stream; the constructor uses it once for the
     * header.
     */
    private void insertRecord(com.aspose.drawing.internal.metafile.MetaRecord record)
    {
        getContext().getRecords().insertAt(getContext().getRecords().size() - 2, record);
        getContext().updateStream();
    }

    /**
     * Returns null for null, so the float overload can raise its own ArgumentNullException.
     * Otherwise each Point is converted and copied into the matching slot of a new PointF array of
     * the same length.
     */
    private com.aspose.drawing.PointF[] toPointFArray(com.aspose.drawing.Point[] pts)
    {
        if (pts == null)
        {
            return null;
        }

        com.aspose.drawing.PointF[] ret = (com.aspose.drawing.PointF[])com.aspose.drawing.internal.uri.SystemArray.setValueAt(
                com.aspose.drawing.internal.uri.SystemArray.newArray(TypeHelper.typeOf(com.aspose.drawing.PointF.class),
                pts.length));
        for (int i = 0; i < pts.length; i++)
        {
            (com.aspose.drawing.Point.to_PointF(pts[i])).CloneTo(ret[i]);
        }

        return ret;
    }

    /**
     * Same pattern for rectangles; null passes through to the float overload.
     */
    private com.aspose.drawing.RectangleF[] toRectangleFArray(com.aspose.drawing.Rectangle[] rcs)
    {
        if (rcs == null)
        {
            return null;
        }

        com.aspose.drawing.RectangleF[] ret = (com.aspose.drawing.RectangleF[])com.aspose.drawing.internal.uri.SystemArray.setValueAt(
                com.aspose.drawing.internal.uri.SystemArray.newArray(TypeHelper.typeOf(com.aspose.drawing.RectangleF.class),
                rcs.length));
        for (int i = 0; i < rcs.length; i++)
        {
            (com.aspose.drawing.RectangleF.to_RectangleF(rcs[i])).CloneTo(ret[i]);
        }

        return ret;
    }

    /**
     * Returns top-left, top-right and bottom-left: (10, 20, 30, 40) gives (10, 20), (40, 20) and
     * (10, 60), the three-point form the image records take.
     */
    private com.aspose.drawing.PointF[] rectangleToCorners(com.aspose.drawing.RectangleF rect)
    {
        return new com.aspose.drawing.PointF[] { new com.aspose.drawing.PointF(rect.getX(),
                    rect.getY()), new com.aspose.drawing.PointF(rect.getX() + rect.getWidth(), rect.getY()),
            new com.aspose.drawing.PointF(rect.getX(), rect.getY() + rect.getHeight()) };
    }

    /**
     * Get or assign the id of the pen.
     *
     * @param pen The pen.
     * @return The id of the pen.
     */
    private byte registerPen(com.aspose.drawing.internal.graphics.PenWrapper pen)
    {
        byte penId;
        // Only the first registration of a pen appends an object record; later draws reuse the id
        // without repeating the pen data.
        if (cache.contains(pen))
        {
            penId = cache.getId(pen);
        }
        else
        {
            penId = cache.getOrAssignId(pen);
            ObjectRecord objectRecord = new ObjectRecord();
            objectRecord.setObjectType((byte)2);
            objectRecord.setObjectData(EmfPlusConverter.convertTextStyle(pen));
            objectRecord.setObjectId(penId);
            objectRecord.updateSize();
            appendRecords(new EmfPlusRecord[] { objectRecord });
        }

        return penId;
    }

    /// <summary>
    /// Get or assign the id of the path.
    /// </summary>
    /// <param name="path">The path.</param>
    /// <returns>The id of the path.</returns>
    private byte registerPath(GraphicsPath path)
    {
        byte posId;
        // Same first-use pattern as registerPen. Callers put the returned id into a record's flags
        // or path-id field, so registration has to run before that record is appended.
        if (cache.contains(path))
        {
            posId = cache.getId(path);
        }
        else
        {
            posId = cache.getOrAssignId(path);
            ObjectRecord objectRecord = new ObjectRecord();
            objectRecord.setObjectType((byte)3);
            objectRecord.setObjectData(EmfPlusConverter.convertPath(path));
            objectRecord.setObjectId(posId);
            objectRecord.updateSize();
            appendRecords(new EmfPlusRecord[] { objectRecord });
        }

        return posId;
    }

    /// <summary>
    /// Get or assign the id of the region.
    /// </summary>
    /// <param name="region">The region.</param>
    /// <returns>The id of the region.</returns>
    private byte registerRegion(com.aspose.drawing.Region region)
    {
        byte regionId;
        // Both fillBrushRegion and combineClipRegionMode go through this check, so each use of a
        // region either reuses its id or writes its object record first.
        if (cache.contains(region))
        {
            regionId = cache.getId(region);
        }
        else
        {
            regionId = cache.getOrAssignId(region);
            ObjectRecord objectRecord = new ObjectRecord();
            objectRecord.setObjectType((byte)4);
            objectRecord.setObjectData(EmfPlusConverter.convertRegion(region));
            objectRecord.setObjectId(regionId);
            objectRecord.updateSize();
            appendRecords(new EmfPlusRecord[] { objectRecord });
        }

        return regionId;
    }

    /// <summary>
    /// Get or assign the id of the Icon.
    /// </summary>
    /// <param name="icon">The Icon.</param>
    /// <returns>The id of the icon.</returns>
    private byte registerIcon(com.aspose.drawing.Icon icon)
    {
        byte iconId;
        // Icons are written with the same object type value as images, 5, but their data comes
        // from the icon converter.
        if (cache.contains(icon))
        {
            iconId = cache.getId(icon);
        }
        else
        {
            iconId = cache.getOrAssignId(icon);
            ObjectRecord objectRecord = new ObjectRecord();
            objectRecord.setObjectType((byte)5);
            objectRecord.setObjectData(EmfPlusConverter.convertIcon(icon));
            objectRecord.setObjectId(iconId);
            objectRecord.updateSize();
            appendRecords(new EmfPlusRecord[] { objectRecord });
        }

        return iconId;
    }

    /**
     * For non-null attributes the byte id is widened without sign, so a byte id of -3 becomes 253;
     * the null sentinel is larger than any such id.
     */
    private long registerImageAttributes(
        com.aspose.drawing.internal.graphics.ImageAttributesWrapper attributes)
    {
        // 0xFFFFFFFF means null
        long imageAttributesId = 0xFFFFFFFFL;

        if (attributes != null)
        {
            if (cache.contains(attributes))
            {
                imageAttributesId = (cache.getId(attributes)) & 0xFF;
            }
            else
            {
                imageAttributesId = (cache.getOrAssignId(attributes)) & 0xFF;
                ObjectRecord objectRecord = new ObjectRecord();
                objectRecord.setObjectType((byte)8);
                objectRecord.setObjectData(
                        EmfPlusConverter.convertImageHeader(attributes));
                // Casting back to byte restores the registry's original id for the object record.
                objectRecord.setObjectId((byte)imageAttributesId);
                objectRecord.updateSize();
                appendRecords(new EmfPlusRecord[] { objectRecord });
            }
        }
        return imageAttributesId;
    }

    /// <summary>
    /// Get or assign the id of the image.
    /// </summary>
    /// <param name="image">The image.</param>
    /// <returns>The id of the image.</returns>
    private byte registerImage(com.aspose.drawing.internal.graphics.ImageSource image,
        com.aspose.drawing.internal.graphics.ImageAttributesWrapper attributes)
    {
        if (attributes != null)
        {
            // Render the attributes into a new bitmap, which is stored instead of the source image.
            com.aspose.drawing.Bitmap bitmap = EmfPlusConverter.renderImage(image, attributes);
            image = new com.aspose.drawing.internal.graphics.ImageWrapper(bitmap);
        }

        // Lookup and registration use the possibly replaced wrapper, so when attributes are given
        // the registry entry is the rendered bitmap's wrapper, not the caller's image.
        byte id;
        if (cache.contains(image))
        {
            id = cache.getId(image);
        }
        else
        {
            id = cache.getOrAssignId(image);
            ObjectRecord objectRecord = new ObjectRecord();
            objectRecord.setObjectType((byte)5);
            objectRecord.setObjectData(EmfPlusConverter.convertImage(image));
            objectRecord.setObjectId(id);
            objectRecord.updateSize();
            appendRecords(new EmfPlusRecord[] { objectRecord });
        }

        return id;
    }

    /**
     * Returns either an ARGB int for a solid brush or an object id in 0..255. A nearly transparent
     * color with ARGB value 5 equals object id 5, which is why callers also set flag 15.
     */
    private int registerBrush(com.aspose.drawing.internal.graphics.BrushWrapper brush)
    {
        // Solid brushes are written inline as an ARGB value.
        if (com.aspose.drawing.internal.arrays4.TypeHelper
            .isInstance(brush, com.aspose.drawing.internal.graphics.SolidBrushWrapper.class))
        {
            return ((com.aspose.drawing.internal.graphics.SolidBrushWrapper)brush).getColor().toArgb();
        }
        else
        {
            byte brushId;
            if (cache.contains(brush))
            {
                brushId = cache.getId(brush);
            }
            else
            {
                brushId = cache.getOrAssignId(brush);
                ObjectRecord objectRecord = new ObjectRecord();
                objectRecord.setObjectType((byte)1);
                objectRecord.setObjectData(EmfPlusConverter.convertBrush(brush));
                objectRecord.setObjectId(brushId);
                objectRecord.updateSize();
                appendRecords(new EmfPlusRecord[] { objectRecord });
            }

            return (brushId) & 0xFF;
        }
    }

    /**
     * Null formats map to -1 without touching the registry; registered formats return 0..255, so
     * -1 never collides with a real id.
     */
    private int registerStringFormat(com.aspose.drawing.internal.graphics.StringFormatWrapper format)
    {
        if (format == null)
        {
            return -1;
        }

        byte id;
        if (cache.contains(format))
        {
            id = cache.getId(format);
        }
        else
        {
            id = cache.getOrAssignId(format);
            ObjectRecord objectRecord = new ObjectRecord();
            objectRecord.setObjectType((byte)7);
            objectRecord.setObjectData(EmfPlusConverter.convertFontRecord(format));
            objectRecord.setObjectId(id);
            objectRecord.updateSize();
            appendRecords(new EmfPlusRecord[] { objectRecord });
        }

        return (id) & 0xFF;
    }

    /**
     * Returns the raw byte id, which drawStringFormat places into the string record's flags.
     */
    private byte registerFont(com.aspose.drawing.Font font)
    {
        byte fontId;
        if (cache.contains(font))
        {
            fontId = cache.getId(font);
        }
        else
        {
            fontId = cache.getOrAssignId(font);
            ObjectRecord objectRecord = new ObjectRecord();
            objectRecord.setObjectType((byte)6);
            objectRecord.setObjectData(EmfPlusConverter.convertFont(font));
            objectRecord.setObjectId(fontId);
            objectRecord.updateSize();
            appendRecords(new EmfPlusRecord[] { objectRecord });
        }

        return fontId;
    }
}
