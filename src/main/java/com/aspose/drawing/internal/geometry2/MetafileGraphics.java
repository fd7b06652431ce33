/*
 * Adapts a metafile's recording graphics to the DrawingSurface interface. The constructor takes
 * the GraphicsWrapper from a Metafile2 once, and most drawing, filling, text, transform and
 * quality calls are forwarded to it. Before forwarding, each Pen, Brush, Image, ImageAttributes or
 * StringFormat argument goes through ObjectConverter.toInternal, while fonts, strings, paths,
 * regions, matrices, points and rectangles go over as given. Clip edits and queries, visibility
 * tests, string measuring, point transforms, screen copies, icons, saved states and containers
 * throw NotImplementedException instead of drawing. The playMetafile overloads fill in defaults
 * and turn integer points and rectangles into float ones, then end in the static
 * MetafileRenderer.drawMetafile. The delegate is the only state, and nothing tracks whether
 * dispose has run, so later calls still reach the same wrapper.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Icon;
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
import com.aspose.drawing.drawing2d.GraphicsContainer;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.imaging.Metafile;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.graphics.GraphicsWrapper;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.uri.ByteBuffer2;

public class MetafileGraphics implements DrawingSurface
{
    /**
     * Receives every forwarded call. Being final, it is set once in the constructor and never
     * reassigned, so all methods of one instance share the same wrapper for its whole life.
     */
    private final GraphicsWrapper delegate;


    /**
     * Calls metafile.getGraphics() exactly once and keeps the result; a null metafile makes the
     * constructor throw NullPointerException.
     */
    public MetafileGraphics(Metafile2 metafile)
    {
        this.delegate = metafile.getGraphics();
    }

    @Override
    public final int getCompositingQuality()
    {
        return delegate.getInterpolationMode();
    }

    @Override
    public final void setCompositingQuality( int value)
    {
        delegate.setInterpolationMode(value);
    }

    /**
     * Smoothing mode is read from and written to the delegate with no local copy, so the value
     * returned is whatever the delegate holds at the time of the call.
     */
    @Override
    public final int getSmoothingMode()
    {
        return delegate.getSmoothingMode();
    }

    @Override
    public final void setSmoothingMode( int value)
    {
        delegate.setSmoothingMode(value);
    }


    /**
     * The clip getter and setter, copyFromGraphics, both intersectClip forms and setClipPath throw
     * NotImplementedException on every call. The message is built by UsageLogger.format from a
     * fixed label, and the delegate's clip is neither read nor changed.
     */
    @Override
    public final Region getClip()
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.Clip.get"));
    }

    @Override
    public final void setClip( Region value)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.Clip.set"));
    }

    @Override
    public final void copyFromGraphics(Graphics g)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.SetClip(Graphics g)"));
    }

    @Override
    public final void intersectClip(Rectangle rect)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.SetClip(Rectangle rect)"));
    }

    @Override
    public final void intersectClip(RectangleF rect)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.SetClip(RectangleF rect)"));
    }

    @Override
    public final void setClipPath( GraphicsPath path)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.SetClip(GraphicsPath path)"));
    }

    /**
     * getClipBounds and isClipEmpty throw as well, even though the visible clip bounds below are
     * read from the delegate.
     */
    @Override
    public final RectangleF getClipBounds()
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.ClipBounds"));
    }


    @Override
    public final boolean isClipEmpty()
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.IsClipEmpty"));
    }


    /**
     * This is the one clip query that reaches the delegate; its rectangle is returned with no
     * conversion. The isVisibleClipEmpty method next to it still throws.
     */
    @Override
    public final RectangleF getVisibleClipBounds()
    {
        return delegate.getVisibleClipBounds();
    }

    @Override
    public final boolean isVisibleClipEmpty()
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.IsVisibleClipEmpty"));
    }

    /**
     * Resolution on each axis comes from the delegate on every call and is not cached, so a change
     * in the delegate shows up the next time it is read.
     */
    @Override
    public final float getDpiX()
    {
        return delegate.getDpiX();
    }

    @Override
    public final float getDpiY()
    {
        return delegate.getDpiY();
    }


    @Override
    public final int getTextContrast()
    {
        return delegate.getPixelOffsetMode();
    }

    @Override
    public final void setTextContrast( int value)
    {
        delegate.setPixelOffsetMode(value);
    }

    /**
     * Page scale is forwarded in both directions without a range check, so zero or a negative
     * scale reaches the delegate unchanged.
     */
    @Override
    public final float getPageScale()
    {
        return delegate.getPageScale();
    }

    @Override
    public final void setPageScale( float value)
    {
        delegate.setPageScale(value);
    }

    /**
     * The page unit is an int code that passes through unchecked in both directions; any int value
     * reaches the delegate.
     */
    @Override
    public final int getPageUnit()
    {
        return delegate.getPageUnit();
    }

    @Override
    public final void setPageUnit( int value)
    {
        delegate.setPageUnit(value);
    }

    @Override
    public final int getTextRenderingHint()
    {
        return delegate.getCompositingMode();
    }

    @Override
    public final void setTextRenderingHint( int value)
    {
        delegate.setCompositingMode(value);
    }

    /**
     * The Point goes over as is in both directions; no copy is made here, so the delegate and the
     * caller hold the same instance.
     */
    @Override
    public final Point getRenderingOrigin()
    {
        return delegate.getRenderingOrigin();
    }

    @Override
    public final void setRenderingOrigin( Point value)
    {
        delegate.setRenderingOrigin(value);
    }

    @Override
    public final int getInterpolationMode()
    {
        return delegate.getCompositingQuality();
    }

    @Override
    public final void setInterpolationMode( int value)
    {
        delegate.setCompositingQuality(value);
    }

    @Override
    public final int getPixelOffsetMode()
    {
        return delegate.getTextContrast();
    }

    @Override
    public final void setPixelOffsetMode( int value)
    {
        delegate.setTextContrast(value);
    }

    @Override
    public final int getCompositingMode()
    {
        return delegate.getTextRenderingHint();
    }

    @Override
    public final void setCompositingMode( int value)
    {
        delegate.setTextRenderingHint(value);
    }

    /**
     * The Matrix is passed without a copy made in this class. Whether the delegate copies it is up
     * to the delegate, so callers should not assume that a later edit of the matrix stays
     * isolated.
     */
    @Override
    public final Matrix getTransform()
    {
        return delegate.getTransform();
    }

    @Override
    public final void setTransform( Matrix value)
    {
        delegate.setTransform(value);
    }

    /**
     * All three screen-copy overloads throw NotImplementedException without reading their
     * arguments, so null points or sizes cause no NullPointerException here.
     */
    @Override
    public final void copyArea(Point upperLeftSource, Point upperLeftDestination, Size blockRegionSize)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.CopyFromScreen(Point upperLeftSource, Point upperLeftDestination, Size blockRegionSize)"));
    }
    @Override
    public final void copyArea(int sourceX, int sourceY, int destinationX, int destinationY, Size blockRegionSize, int copyPixelOperation)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.CopyFromScreen(int sourceX, int sourceY, int destinationX, int destinationY, Size blockRegionSize, CopyPixelOperation copyPixelOperation)"));
    }
    @Override
    public final void copyArea(Point upperLeftSource, Point upperLeftDestination, Size blockRegionSize, int copyPixelOperation)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.CopyFromScreen(Point upperLeftSource, Point upperLeftDestination, Size blockRegionSize, CopyPixelOperation copyPixelOperation)"));
    }

    /**
     * Disposes the delegate. This class keeps no disposed flag, so any later call on it still
     * forwards to the same wrapper.
     */
    @Override
    public final void dispose()
    {
        delegate.dispose();
    }

    /**
     * The Color is forwarded directly; unlike pens and brushes, it goes through no conversion
     * step.
     */
    @Override
    public final void clear(Color color)
    {
        delegate.clear(color);
    }

    /**
     * Each pen-based draw call first converts the pen with ObjectConverter.toInternal. It then
     * calls the delegate method that matches its parameter shape, here a RectangleF versus four
     * floats, each followed by start and sweep angles passed unchanged.
     */
    @Override
    public final void drawArc(Pen pen, RectangleF rect, float startAngle, float sweepAngle)
    {
        delegate.drawArcRectF(ObjectConverter.toInternal(pen), rect, startAngle, sweepAngle);
    }

    @Override
    public final void drawArc(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle)
    {
        delegate.drawArcFloats(ObjectConverter.toInternal(pen), x, y, width, height, startAngle, sweepAngle);
    }

    /**
     * The four control points can come as PointF objects or as eight floats in the order x1, y1 up
     * to x4, y4. Each form maps to its own delegate method, with the coordinate order kept.
     */
    @Override
    public final void drawBezier(Pen pen, PointF pt1, PointF pt2, PointF pt3, PointF pt4)
    {
        delegate.drawBezierF(ObjectConverter.toInternal(pen), pt1, pt2, pt3, pt4);
    }

    @Override
    public final void drawBezier(Pen pen, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4)
    {
        delegate.drawBezierFloats(ObjectConverter.toInternal(pen), x1, y1, x2, y2, x3, y3, x4, y4);
    }

    /**
     * PointF and Point arrays go to separate delegate methods. The array is neither checked nor
     * copied here, so a null or short array reaches the delegate as given.
     */
    @Override
    public final void drawBeziers(Pen pen, PointF[] points)
    {
        delegate.drawBeziersF(ObjectConverter.toInternal(pen), points);
    }

    @Override
    public final void drawBeziers(Pen pen, Point[] points)
    {
        delegate.drawBeziers(ObjectConverter.toInternal(pen), points);
    }

    /**
     * Closed curves come in four shapes: with or without tension and fill mode, and with float or
     * int points. The two short forms pass only the pen and the points, which leaves tension and
     * fill mode to the delegate's own overloads.
     */
    @Override
    public final void drawClosedCurve(Pen pen, PointF[] points, float tension, int fillmode)
    {
        delegate.drawClosedCurveF(ObjectConverter.toInternal(pen), points, tension, fillmode);
    }

    @Override
    public final void drawClosedCurve(Pen pen, PointF[] points)
    {
        delegate.drawClosedCurveF(ObjectConverter.toInternal(pen), points);
    }

    @Override
    public final void drawClosedCurve(Pen pen, Point[] points, float tension, int fillmode)
    {
        delegate.drawClosedCurve(ObjectConverter.toInternal(pen), points, tension, fillmode);
    }

    @Override
    public final void drawClosedCurve(Pen pen, Point[] points)
    {
        delegate.drawClosedCurve(ObjectConverter.toInternal(pen), points);
    }

    /**
     * The curve overloads differ by point type, by tension, and by an offset and segment-count
     * window into the array. None of these values is checked here.
     */
    @Override
    public final void drawCurve(Pen pen, PointF[] points)
    {
        delegate.drawCurveF(ObjectConverter.toInternal(pen), points);
    }

    @Override
    public final void drawCurve(Pen pen, Point[] points)
    {
        delegate.drawCurve(ObjectConverter.toInternal(pen), points);
    }

    @Override
    public final void drawCurve(Pen pen, Point[] points, float tension)
    {
        delegate.drawCurveTensionInt(ObjectConverter.toInternal(pen), points, tension);
    }

    /**
     * Offset and numberOfSegments select a slice of the array. For example, offset 1 with 2
     * segments over five points is forwarded as the numbers 1 and 2, and this class does no bounds
     * arithmetic on them.
     */
    @Override
    public final void drawCurve(Pen pen, PointF[] points, int offset, int numberOfSegments)
    {
        delegate.drawCurveOffset(ObjectConverter.toInternal(pen), points, offset, numberOfSegments);
    }

    @Override
    public final void drawCurve(Pen pen, PointF[] points, int offset, int numberOfSegments, float tension)
    {
        delegate.drawCurveOffsetTensionF(ObjectConverter.toInternal(pen), points, offset, numberOfSegments, tension);
    }

    @Override
    public final void drawCurve(Pen pen, Point[] points, int offset, int numberOfSegments, float tension)
    {
        delegate.drawCurveOffsetTension(ObjectConverter.toInternal(pen), points, offset, numberOfSegments, tension);
    }

    @Override
    public final void drawCurve(Pen pen, PointF[] points, float tension)
    {
        delegate.drawCurveTension(ObjectConverter.toInternal(pen), points, tension);
    }

    @Override
    public final void drawRectangle(Pen pen, RectangleF rect)
    {
        delegate.drawEllipseRectF(ObjectConverter.toInternal(pen), rect);
    }

    @Override
    public final void drawRectangle(Pen pen, float x, float y, float width, float height)
    {
        delegate.drawEllipseFloats(ObjectConverter.toInternal(pen), x, y, width, height);
    }

    /**
     * Icon drawing throws NotImplementedException in all three forms, whatever icon or rectangle
     * is passed, and the icon is never converted.
     */
    @Override
    public final void drawIcon(Icon icon, int x, int y)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.DrawIcon(Icon icon, int x, int y)"));
    }
    @Override
    public final void drawIcon(Icon icon, Rectangle targetRect)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.DrawIcon(Icon icon, Rectangle targetRect)"));
    }

    @Override
    public final void drawIconUnstretched(Icon icon, Rectangle targetRect)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.DrawIconUnstretched(Icon icon, Rectangle targetRect))"));
    }

    /**
     * Each image overload converts the image with ObjectConverter.toInternal. It then chooses a
     * delegate method by placement: one point, a parallelogram of points, a destination size, or a
     * destination plus a source rectangle and unit.
     */
    @Override
    public final void drawImage(Image image, int x, int y)
    {
        delegate.drawImageAt(ObjectConverter.toInternal(image), x, y);
    }

    /**
     * A float position uses drawImageAtF, while the int position above uses drawImageAt; the
     * coordinates themselves are not converted.
     */
    @Override
    public final void drawImage(Image image, float x, float y)
    {
        delegate.drawImageAtF(ObjectConverter.toInternal(image), x, y);
    }

    @Override
    public final void drawImage(Image image, Point destPoint)
    {
        delegate.drawImagePoint(ObjectConverter.toInternal(image), destPoint);
    }

    /**
     * parallelogramPoints is forwarded whole, and its length is not checked here.
     */
    @Override
    public final void drawImage(Image image, Point[] parallelogramPoints)
    {
        delegate.drawImageParallelogram(ObjectConverter.toInternal(image), parallelogramPoints);
    }

    @Override
    public final void drawImage(Image image, PointF destPoint)
    {
        delegate.drawImagePointF(ObjectConverter.toInternal(image), destPoint);
    }

    @Override
    public final void drawImage(Image image, PointF[] parallelogramPoints)
    {
        delegate.drawImageParallelogramF(ObjectConverter.toInternal(image), parallelogramPoints);
    }

    @Override
    public final void drawImage(Image image, int x, int y, int width, int height)
    {
        delegate.drawImageInts(ObjectConverter.toInternal(image), x, y, width, height);
    }

    @Override
    public final void drawImage(Image image, Rectangle rect)
    {
        delegate.drawImageRect(ObjectConverter.toInternal(image), rect);
    }

    @Override
    public final void drawImage(Image image, RectangleF rect)
    {
        delegate.drawImageRectF(ObjectConverter.toInternal(image), rect);
    }

    @Override
    public final void drawImage(Image image, float x, float y, float width, float height)
    {
        delegate.drawImageFloats(ObjectConverter.toInternal(image), x, y, width, height);
    }

    /**
     * srcUnit is an int unit code for srcRect and passes unchanged. Only the image is converted,
     * not the source rectangle.
     */
    @Override
    public final void drawImage(Image image, int x, int y, Rectangle srcRect, int srcUnit)
    {
        delegate.drawImageAtSrc(ObjectConverter.toInternal(image), x, y, srcRect, srcUnit);
    }

    @Override
    public final void drawImage(Image image, float x, float y, RectangleF srcRect, int srcUnit)
    {
        delegate.drawImageAtSrcF(ObjectConverter.toInternal(image), x, y, srcRect, srcUnit);
    }

    @Override
    public final void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit)
    {
        delegate.drawImageParallelogramSrcF(ObjectConverter.toInternal(image), destPoints, srcRect, srcUnit);
    }

    @Override
    public final void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit)
    {
        delegate.drawImageParallelogramSrc(ObjectConverter.toInternal(image), destPoints, srcRect, srcUnit);
    }

    /**
     * When ImageAttributes is present it is also converted by ObjectConverter.toInternal, so these
     * overloads make two conversions per call, image first and then attributes.
     */
    @Override
    public final void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit, ImageAttributes imageAttrs)
    {
        delegate.drawImageParallelogramSrcAttr(ObjectConverter.toInternal(image), destPoints, srcRect, srcUnit, ObjectConverter.toInternal(imageAttrs));
    }

    @Override
    public final void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttrs)
    {
        delegate.drawImageParallelogramSrcAttrF(ObjectConverter.toInternal(image), destPoints, srcRect, srcUnit, ObjectConverter.toInternal(imageAttrs));
    }

    @Override
    public final void drawImage(Image image, Rectangle destRect, Rectangle srcRect, int srcUnit)
    {
        delegate.drawImageSrcRect(ObjectConverter.toInternal(image), destRect, srcRect, srcUnit);
    }

    /**
     * A source region given as four ints plus attributes maps to drawImageSrcRectAttrJ. The float
     * source version further down uses drawImageSrcRectFloatsJ.
     */
    @Override
    public final void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttrs)
    {
        delegate.drawImageSrcRectAttrJ(ObjectConverter.toInternal(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, ObjectConverter.toInternal(imageAttrs));
    }

    @Override
    public final void drawImage(Image image, RectangleF destRect, RectangleF srcRect, int srcUnit)
    {
        delegate.drawImageSrcRectF(ObjectConverter.toInternal(image), destRect, srcRect, srcUnit);
    }

    @Override
    public final void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit)
    {
        delegate.drawImageSrcRectAttr(ObjectConverter.toInternal(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit);
    }

    @Override
    public final void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit)
    {
        delegate.drawImageSrcRectFloats(ObjectConverter.toInternal(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit);
    }

    @Override
    public final void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttrs)
    {
        delegate.drawImageSrcRectFloatsJ(ObjectConverter.toInternal(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, ObjectConverter.toInternal(imageAttrs));
    }

    /**
     * Unscaled drawing goes to the delegate's tile methods. It can be placed by two ints or a
     * Point, or bounded by a Rectangle or four ints.
     */
    @Override
    public final void drawImageUnscaled(Image image, int x, int y)
    {
        delegate.tileImageAt(ObjectConverter.toInternal(image), x, y);
    }

    @Override
    public final void drawImageUnscaled(Image image, Point position)
    {
        delegate.tileImagePoint(ObjectConverter.toInternal(image), position);
    }

    @Override
    public final void drawImageUnscaled(Image image, Rectangle rect)
    {
        delegate.tileImageRect(ObjectConverter.toInternal(image), rect);
    }

    @Override
    public final void drawImageUnscaled(Image image, int x, int y, int width, int height)
    {
        delegate.tileImageInts(ObjectConverter.toInternal(image), x, y, width, height);
    }

    /**
     * The rectangle is forwarded unchanged to drawImageClipped; only the image is converted.
     */
    @Override
    public final void drawImageUnscaledAndClipped(Image image, Rectangle rect)
    {
        delegate.drawImageClipped(ObjectConverter.toInternal(image), rect);
    }

    /**
     * Line overloads take two Points, four ints or two PointFs. The int form keeps the order x1,
     * y1, x2, y2 when forwarded.
     */
    @Override
    public final void drawLine(Pen pen, Point pt1, Point pt2)
    {
        delegate.drawLine(ObjectConverter.toInternal(pen), pt1, pt2);
    }

    @Override
    public final void drawLine(Pen pen, int x1, int y1, int x2, int y2)
    {
        delegate.drawLineInts(ObjectConverter.toInternal(pen), x1, y1, x2, y2);
    }

    @Override
    public final void drawLine(Pen pen, PointF pt1, PointF pt2)
    {
        delegate.drawLineF(ObjectConverter.toInternal(pen), pt1, pt2);
    }

    @Override
    public final void drawRectangle2(Pen pen, float x, float y, float width, float height)
    {
        delegate.drawLineFloats(ObjectConverter.toInternal(pen), x, y, width, height);
    }

    /**
     * Polylines go to drawLinesF for PointF arrays and to drawLines for Point arrays, and the
     * arrays are passed without checks.
     */
    @Override
    public final void drawPolyline(Pen pen, PointF[] points)
    {
        delegate.drawLinesF(ObjectConverter.toInternal(pen), points);
    }

    @Override
    public final void drawPolyline(Pen pen, Point[] points)
    {
        delegate.drawLines(ObjectConverter.toInternal(pen), points);
    }

    /**
     * The path is passed as is and only the pen is converted, so the caller's GraphicsPath
     * instance is what the delegate receives.
     */
    @Override
    public final void drawPath(Pen pen, GraphicsPath path)
    {
        delegate.drawPath(ObjectConverter.toInternal(pen), path);
    }

    /**
     * Pie outlines take a RectangleF or four floats. In both forms the start and sweep angles
     * follow and are forwarded unchanged.
     */
    @Override
    public final void drawPie(Pen pen, RectangleF rect, float startAngle, float sweepAngle)
    {
        delegate.drawPieRectF(ObjectConverter.toInternal(pen), rect, startAngle, sweepAngle);
    }

    @Override
    public final void drawPie(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle)
    {
        delegate.drawPieFloats(ObjectConverter.toInternal(pen), x, y, width, height, startAngle, sweepAngle);
    }

    /**
     * Polygon outlines use the same point-type split as polylines: Point arrays go to drawPolygon
     * and PointF arrays to drawPolygonF.
     */
    @Override
    public final void drawPolygon(Pen pen, Point[] points)
    {
        delegate.drawPolygon(ObjectConverter.toInternal(pen), points);
    }

    @Override
    public final void drawPolygon(Pen pen, PointF[] points)
    {
        delegate.drawPolygonF(ObjectConverter.toInternal(pen), points);
    }

    /**
     * Int rectangle outlines go to drawRectangleInts for four ints and to drawRectangle for a
     * Rectangle.
     */
    @Override
    public final void drawRectangle(Pen pen, int x, int y, int width, int height)
    {
        delegate.drawRectangleInts(ObjectConverter.toInternal(pen), x, y, width, height);
    }

    @Override
    public final void drawRectangle(Pen pen, Rectangle rect)
    {
        delegate.drawRectangle(ObjectConverter.toInternal(pen), rect);
    }

    @Override
    public final void drawEllipse(Pen pen, float x, float y, float width, float height)
    {
        delegate.drawRectangleFloats(ObjectConverter.toInternal(pen), x, y, width, height);
    }

    /**
     * Arrays of rectangles are forwarded unchanged. An empty array still produces one delegate
     * call, because no length test is made here.
     */
    @Override
    public final void drawRectangles(Pen pen, RectangleF[] rects)
    {
        delegate.drawRectanglesF(ObjectConverter.toInternal(pen), rects);
    }

    @Override
    public final void drawRectangles(Pen pen, Rectangle[] rects)
    {
        delegate.drawRectangles(ObjectConverter.toInternal(pen), rects);
    }

    /**
     * Each text call forwards the string and the Font unchanged. It converts only the brush and,
     * where one is given, the StringFormat, and it lays the text out by rectangle, by point, or by
     * x and y.
     */
    @Override
    public final void drawString(String str, Font font, Brush brush, RectangleF layoutRectangle)
    {
        delegate.drawString(str, font, ObjectConverter.toInternal(brush), layoutRectangle);
    }

    @Override
    public final void drawString( String str,  Font font,  Brush brush,  PointF point)
    {
        delegate.drawStringAt(str, font, ObjectConverter.toInternal(brush), point);
    }

    /**
     * This overload makes two conversions per call, brush then format, in argument order, before
     * calling drawStringAtFormat.
     */
    @Override
    public final void drawString(String str, Font font, Brush brush, PointF point, StringFormat format)
    {
        delegate.drawStringAtFormat(str, font, ObjectConverter.toInternal(brush), point, ObjectConverter.toInternal(format));
    }

    @Override
    public final void drawString(String str, Font font, Brush brush, float x, float y, StringFormat format)
    {
        delegate.drawStringXYFormat(str, font, ObjectConverter.toInternal(brush), x, y, ObjectConverter.toInternal(format));
    }

    @Override
    public final void drawString(String str, Font font, Brush brush, float x, float y)
    {
        delegate.drawStringXY(str, font, ObjectConverter.toInternal(brush), x, y);
    }

    @Override
    public final void drawString(String str, Font font, Brush brush, RectangleF layoutRectangle, StringFormat format)
    {
        delegate.drawStringFormat(str, font, ObjectConverter.toInternal(brush), layoutRectangle, ObjectConverter.toInternal(format));
    }




    /**
     * Each fill call converts the brush and forwards the geometry unchanged. For closed curves,
     * the fill mode comes before the tension both in this signature and in the delegate call.
     */
    @Override
    public final void fillClosedCurve(Brush brush, PointF[] points, int fillmode, float tension)
    {
        delegate.fillBrushClosedCurveModeFloat(ObjectConverter.toInternal(brush), points, fillmode, tension);
    }
    @Override
    public final void fillClosedCurve(Brush brush, PointF[] points)
    {
        delegate.fillBrushClosedCurveF(ObjectConverter.toInternal(brush), points);
    }
    @Override
    public final void fillClosedCurve(Brush brush, PointF[] points, int fillmode)
    {
        delegate.fillBrushClosedCurveMode(ObjectConverter.toInternal(brush), points, fillmode);
    }
    @Override
    public final void fillClosedCurve(Brush brush, Point[] points)
    {
        delegate.fillBrushClosedCurve(ObjectConverter.toInternal(brush), points);
    }
    @Override
    public final void fillClosedCurve(Brush brush, Point[] points, int fillmode)
    {
        delegate.fillBrushClosedCurveModeInt(ObjectConverter.toInternal(brush), points, fillmode);
    }
    @Override
    public final void fillClosedCurve(Brush brush, Point[] points, int fillmode, float tension)
    {
        delegate.fillBrushClosedCurveModeFloatInt(ObjectConverter.toInternal(brush), points, fillmode, tension);
    }
    /**
     * Ellipse fills take a RectangleF or four floats, and each form calls its own delegate method.
     */
    @Override
    public final void fillEllipse(Brush brush, RectangleF rect)
    {
        delegate.fillBrushEllipseRectF(ObjectConverter.toInternal(brush), rect);
    }
    @Override
    public final void fillEllipse(Brush brush, float x, float y, float width, float height)
    {
        delegate.fillBrushEllipseFloats(ObjectConverter.toInternal(brush), x, y, width, height);
    }
    /**
     * Path and region fills pass the GraphicsPath or Region object as is, with only the brush
     * converted.
     */
    @Override
    public final void fillPath(Brush brush, GraphicsPath path)
    {
        delegate.fillBrushPath(ObjectConverter.toInternal(brush), path);
    }
    /**
     * Pie fills exist for a Rectangle, for floats and for ints. In the int form the angles are
     * ints too and are forwarded as ints.
     */
    @Override
    public final void fillPie(Brush brush, Rectangle rect, float startAngle, float sweepAngle)
    {
        delegate.fillBrushPieRect(ObjectConverter.toInternal(brush), rect, startAngle, sweepAngle);
    }
    @Override
    public final void fillPie(Brush brush, float x, float y, float width, float height, float startAngle, float sweepAngle)
    {
        delegate.fillBrushPieFloats(ObjectConverter.toInternal(brush), x, y, width, height, startAngle, sweepAngle);
    }

    @Override
    public final void fillPie(Brush brush, int x, int y, int width, int height, int startAngle, int sweepAngle)
    {
        delegate.fillBrushPieInts(ObjectConverter.toInternal(brush), x, y, width, height, startAngle, sweepAngle);
    }

    /**
     * Polygon fills come with or without a fill mode, for PointF and Point arrays, which makes
     * four delegate methods in all.
     */
    @Override
    public final void fillPolygon(Brush brush, PointF[] points, int fillmode)
    {
        delegate.fillBrushPolygonModeF(ObjectConverter.toInternal(brush), points, fillmode);
    }
    @Override
    public final void fillPolygon(Brush brush, PointF[] points)
    {
        delegate.fillBrushPolygonF(ObjectConverter.toInternal(brush), points);
    }
    @Override
    public final void fillPolygon(Brush brush, Point[] points)
    {
        delegate.fillBrushPolygon(ObjectConverter.toInternal(brush), points);
    }
    @Override
    public final void fillPolygon(Brush brush, Point[] points, int fillmode)
    {
        delegate.fillBrushPolygonMode(ObjectConverter.toInternal(brush), points, fillmode);
    }
    /**
     * Rectangle fills take four floats, a RectangleF, or arrays of Rectangle or RectangleF, and
     * each form has its own delegate method.
     */
    @Override
    public final void fillRectangle(Brush brush, float x, float y, float width, float height)
    {
        delegate.fillBrushRectangleFloats(ObjectConverter.toInternal(brush), x, y, width, height);
    }
    @Override
    public final void fillRectangle(Brush brush, RectangleF rect)
    {
        delegate.fillBrushRectangleF(ObjectConverter.toInternal(brush), rect);
    }
    @Override
    public final void fillRectangles(Brush brush, Rectangle[] rects)
    {
        delegate.fillBrushRects(ObjectConverter.toInternal(brush), rects);
    }
    @Override
    public final void fillRectangles(Brush brush, RectangleF[] rects)
    {
        delegate.fillBrushRectsF(ObjectConverter.toInternal(brush), rects);
    }
    @Override
    public final void fillRegion(Brush brush, Region region)
    {
        delegate.fillBrushRegion(ObjectConverter.toInternal(brush), region);
    }
    /**
     * Forwards to the delegate's flush, with no buffering of its own in this class.
     */
    @Override
    public final void flush()
    {
        delegate.flush();
    }

    @Override
    public final void setAlphaBlend(int alphaValue)
    {
        delegate.setSmoothingModeValue(alphaValue);
    }


    /**
     * Every measureString overload throws NotImplementedException. In the last one, the
     * charactersFitted and linesFilled arrays are left untouched.
     */
    @Override
    public final SizeF measureString(String str, Font font)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.MeasureString(string text, Font font)"));
    }

    @Override
    public final SizeF measureString(String text, Font font, SizeF layoutArea)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.MeasureString(string text, Font font, SizeF layoutArea)"));
    }

    @Override
    public final SizeF measureString(String text, Font font, int width)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.MeasureString(string text, Font font, int width)"));
    }

    @Override
    public final SizeF measureString(String text, Font font, PointF origin, StringFormat stringFormat)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.MeasureString(string text, Font font, PointF origin, StringFormat stringFormat)"));
    }

    @Override
    public final SizeF measureString(String text, Font font, int width, StringFormat stringFormat)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.MeasureString(string text, Font font, int width, StringFormat format)"));
    }

    @Override
    public final SizeF measureString(String text, Font font, SizeF layoutArea, StringFormat stringFormat)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.MeasureString(string text, Font font, SizeF layoutArea, StringFormat stringFormat)"));
    }

    @Override
    public final SizeF measureString(String text, Font font, SizeF layoutArea, StringFormat stringFormat, int[] charactersFitted, int[] linesFilled)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.MeasureString(string text, Font font, SizeF layoutArea, StringFormat stringFormat, out int charactersFitted, out int linesFilled)"));
    }

    /**
     * measureCharacterRanges throws as well, so no Region array is ever returned.
     */
    @Override
    public final Region[] measureCharacterRanges(String text, Font font, RectangleF layoutRect, StringFormat stringFormat)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.MeasureCharacterRanges"));
    }

    @Override
    public final void endPaint()
    {
        delegate.resetClip();
    }

    /**
     * Point transforms between coordinate spaces throw in both forms, and pts is left unchanged.
     */
    @Override
    public final void transformPoints( int destSpace,  int srcSpace,  PointF[] pts)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.TransformPoints(CoordinateSpace destSpace, CoordinateSpace srcSpace, PointF[] pts)"));
    }

    @Override
    public final void transformPoints( int destSpace,  int srcSpace,  Point[] pts)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.TransformPoints(CoordinateSpace destSpace, CoordinateSpace srcSpace, Point[] pts)"));
    }

    /**
     * Clip translation throws for both int and float offsets.
     */
    @Override
    public final void translateClip(int dx, int dy)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.TranslateClip(int dx, int dy)"));
    }

    @Override
    public final void translateClip(float dx, float dy)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.TranslateClip(float dx, float dy)"));
    }

    /**
     * Translation forwards dx and dy. The form with matrixOrder passes the int order code
     * unchanged to translateTransformOrder.
     */
    @Override
    public final void translateTransform(float dx, float dy)
    {
        delegate.translateTransform(dx, dy);
    }

    @Override
    public final void translateTransform(float dx, float dy, int matrixOrder)
    {
        delegate.translateTransformOrder(dx, dy, matrixOrder);
    }

    /**
     * Scaling forwards sx and sy, with or without the order code, and no check is made for zero
     * factors.
     */
    @Override
    public final void scaleTransform(float sx, float sy)
    {
        delegate.scaleTransform(sx, sy);
    }

    @Override
    public final void scaleTransform(float sx, float sy, int matrixOrder)
    {
        delegate.scaleTransformOrder(sx, sy, matrixOrder);
    }

    /**
     * The angle goes to rotateTransform unconverted, so it is in whatever unit the delegate
     * expects.
     */
    @Override
    public final void rotate(float angle)
    {
        delegate.rotateTransform(angle);
    }

    @Override
    public final void rotate(float angle, int matrixOrder)
    {
        delegate.rotateTransformOrder(angle, matrixOrder);
    }

    /**
     * The Matrix goes to the delegate unchanged and unchecked, so a null matrix reaches
     * multiplyTransform.
     */
    @Override
    public final void multiplyTransform(Matrix matrix)
    {
        delegate.multiplyTransform(matrix);
    }

    @Override
    public final void multiplyTransform(Matrix matrix, int order)
    {
        delegate.multiplyTransformOrder(matrix, order);
    }



    /**
     * The combine-mode variants of clip setting throw in all five forms: Graphics, Rectangle,
     * RectangleF, GraphicsPath and Region.
     */
    @Override
    public final void copyFromGraphics(Graphics g, int combineMode)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.SetClip(Graphics g, CombineMode combineMode)"));
    }

    @Override
    public final void intersectClip(Rectangle rect, int combineMode)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.SetClip(Rectangle rect, CombineMode combineMode)"));
    }
    @Override
    public final void intersectClip(RectangleF rect, int combineMode)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.SetClip(RectangleF rect, CombineMode combineMode)"));
    }
    @Override
    public final void intersectClip(GraphicsPath path, int combineMode)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.SetClip(GraphicsPath path, CombineMode combineMode)"));
    }

    @Override
    public final void intersectClip(Region region, int combineMode)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.SetClip(Region region, CombineMode combineMode)"));
    }

    @Override
    public final byte[] getBytes()
    {
        return null;
    }

    /**
     * getBlendedColor throws, so no colour is returned.
     */
    @Override
    public final Color getBlendedColor(Color c)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.GetNearestColor"));
    }

    /**
     * The excludeClip overloads throw for a Region and for both rectangle types.
     */
    @Override
    public final void excludeClip(Region region)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.IntersectClip(Region region)"));
    }

    @Override
    public final void excludeClip(Rectangle rect)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.IntersectClip(Rectangle rect)"));
    }

    @Override
    public final void excludeClip(RectangleF rect)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.IntersectClip(RectangleF rect)"));
    }

    /**
     * Each of the eight isVisible overloads throws rather than returning false, so callers cannot
     * use them as a visibility test on this surface.
     */
    @Override
    public final boolean isVisible(int x, int y)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.IsVisible(int x, int y)"));
    }


    @Override
    public final boolean isVisible(Point point)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.IsVisible(Point point)"));
    }

    @Override
    public final boolean isVisible(float x, float y)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.IsVisible(float x, float y)"));
    }

    @Override
    public final boolean isVisible(PointF point)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.IsVisible(PointF point)"));
    }

    @Override
    public final boolean isVisible(int x, int y, int width, int height)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.IsVisible(int x, int y, int width, int height)"));
    }

    @Override
    public final boolean isVisible(Rectangle rect)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.IsVisible(Rectangle rect)"));
    }


    @Override
    public final boolean isVisible(float x, float y, float width, float height)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.IsVisible(float x, float y, float width, float height)"));
    }

    @Override
    public final boolean isVisible(RectangleF rect)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.IsVisible(RectangleF rect)"));
    }


    @Override
    public final void applyState(ByteBuffer2 state)
    {

    }
    @Override
    public final void flushBuffers()
    {

    }

    /**
     * Saving and restoring state both throw, so no GraphicsState is produced or consumed.
     */
    @Override
    public final GraphicsState saveState()
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.Save"));
    }

    @Override
    public final void restoreState(GraphicsState gstate)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.Restore"));
    }

    /**
     * beginScope throws on every call.
     */
    @Override
    public final void beginScope()
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.ResetClip()"));
    }

    /**
     * The container methods throw in all four forms, so a begin and an end cannot be paired on
     * this surface.
     */
    @Override
    public final GraphicsContainer saveContainer()
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.BeginContainer()"));
    }

    @Override
    public final GraphicsContainer beginContainer(Rectangle dstrect, Rectangle srcrect, int unit)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.BeginContainer(Rectangle dstrect, Rectangle srcrect, GraphicsUnit unit)"));
    }

    @Override
    public final GraphicsContainer beginContainer(RectangleF dstrect, RectangleF srcrect, int unit)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.BeginContainer(RectangleF dstrect, RectangleF srcrect, GraphicsUnit unit)"));
    }

    @Override
    public final void endContainer(GraphicsContainer container)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.EndContainer"));
    }

    /**
     * combineClip and excludeClipRect throw as well.
     */
    @Override
    public final void combineClip(Region region)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.ExcludeClip(Region region)"));
    }
    @Override
    public final void excludeClipRect(Rectangle rect)
    {
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics.ExcludeClip(Rectangle rect)"));
    }

    /**
     * This is one of six overloads that call MetafileRenderer.drawMetafile, and every other
     * playMetafile here ends in one of these six. The arguments go to that static method as given;
     * neither this object nor its delegate is passed along.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF destPoint, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        MetafileRenderer.drawMetafile(metafile,  destPoint, callback,  callbackData,  imageAttrs);
    }
    /**
     * Missing image attributes become null, and the call continues to the PointF overload above.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF destPoint, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destPoint, callback, callbackData,  null);
    }
    /**
     * Without callbackData, ByteBuffer2.DEFAULT is filled in. The chain then runs through the
     * four-argument PointF[] overload, which adds null attributes and reaches drawMetafile.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF[] destPoints, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destPoints, callback, ByteBuffer2.DEFAULT );
    }
    /**
     * Trace for a Point(3, 4) with a callback: it becomes (Point, callback, DEFAULT), then the
     * same with null attributes, then PointF(3, 4) in the five-argument PointF overload, which
     * calls drawMetafile.
     */
    @Override
    public final void playMetafile(Metafile metafile, Point destPoint, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destPoint, callback, ByteBuffer2.DEFAULT );
    }
    @Override
    public final void playMetafile(Metafile metafile, Point destPoint, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destPoint, callback, callbackData, null);
    }
    /**
     * Builds a PointF from getX and getY. A null destPoint throws NullPointerException here,
     * before any rendering.
     */
    @Override
    public final void playMetafile(Metafile metafile, Point destPoint, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        playMetafile(metafile, new PointF(destPoint.getX(), destPoint.getY()), callback, callbackData, imageAttrs);
    }
    /**
     * For RectangleF destinations, DEFAULT and then null attributes are added before drawMetafile
     * is called.
     */
    @Override
    public final void playMetafile(Metafile metafile, RectangleF destRect, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destRect, callback, ByteBuffer2.DEFAULT);
    }
    @Override
    public final void playMetafile(Metafile metafile, RectangleF destRect, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destRect, callback, callbackData, null);
    }
    @Override
    public final void playMetafile(Metafile metafile, RectangleF destRect, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        MetafileRenderer.drawMetafile(metafile, destRect, callback, callbackData,  imageAttrs);
    }
    /**
     * A Rectangle destination goes through the Rectangle overloads. They add DEFAULT and null,
     * then copy x, y, width and height into a RectangleF.
     */
    @Override
    public final void playMetafile(Metafile metafile, Rectangle destRect, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destRect, callback, ByteBuffer2.DEFAULT);
    }
    /**
     * This three-argument PointF form adds DEFAULT and continues through the four-argument PointF
     * overload.
     */
    @Override
    public final
    void
    playMetafile(
    		Metafile metafile,
    		PointF destPoint,
    		Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destPoint, callback, ByteBuffer2.DEFAULT);
    }

    /**
     * Adds null attributes and reaches the PointF[] overload that calls drawMetafile.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF[] destPoints, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destPoints, callback, callbackData,  null);
    }

    /**
     * For Point[] destinations, DEFAULT is added, then null attributes, then the first three
     * points are converted.
     */
    @Override
    public final void playMetafile(Metafile metafile, Point[] destPoints, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destPoints, callback, ByteBuffer2.DEFAULT);
    }

    @Override
    public final void playMetafile(Metafile metafile, Point[] destPoints, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destPoints, callback, callbackData, null);
    }

    /**
     * Only destPoints[0] to [2] are copied into PointF objects. An array with fewer than three
     * entries therefore throws ArrayIndexOutOfBoundsException, and any fourth point is ignored.
     * srcRect becomes a RectangleF with the same four values; for example, Rectangle(0, 0, 200,
     * 100) yields RectangleF(0, 0, 200, 100).
     */
    @Override
    public final void playMetafile(Metafile metafile, Point[] destPoints, Rectangle srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        playMetafile(metafile, new PointF[] {
            new PointF(destPoints[0].getX(), destPoints[0].getY()),
            new PointF(destPoints[1].getX(), destPoints[1].getY()),
            new PointF(destPoints[2].getX(), destPoints[2].getY()) },
                new RectangleF(srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight()), srcUnit, callback, callbackData, imageAttrs);
    }

    /**
     * Adds null image attributes and continues to the seven-argument Point[] overload above.
     */
    @Override
    public final
    void playMetafile(
    		Metafile metafile,
    		Point[] destPoints,
    		Rectangle srcRect,
    		int srcUnit,
    		Graphics.EnumerateMetafileProcByte callback,
    		ByteBuffer2 callbackData
    		)
    {
        this.playMetafile(metafile, destPoints, srcRect, srcUnit, callback, callbackData, null);
    }

    /**
     * Adds ByteBuffer2.DEFAULT as the callback data, then null attributes one step later.
     */
    @Override
    public final void playMetafile(Metafile metafile, Point[] destPoints, Rectangle srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback)
    {
        this.playMetafile(metafile, destPoints, srcRect, srcUnit, callback, ByteBuffer2.DEFAULT );
    }

    /**
     * This is the drawMetafile overload for three float destination points with a source rectangle
     * and unit; srcUnit passes through as the int code given.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF[] destPoints, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        MetafileRenderer.drawMetafile(metafile, destPoints, srcRect, srcUnit, callback, callbackData, imageAttrs);
    }

    /**
     * The six- and five-argument forms below add null attributes and DEFAULT data, then funnel
     * into the overload above.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF[] destPoints, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        this.playMetafile(metafile, destPoints, srcRect, srcUnit, callback, callbackData,  null);
    }

    @Override
    public final void playMetafile(Metafile metafile, PointF[] destPoints, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback)
    {
        this.playMetafile(metafile, destPoints, srcRect, srcUnit, callback, ByteBuffer2.DEFAULT);
    }

    /**
     * Both rectangles are copied field by field into RectangleF objects. For instance, dest (10,
     * 20, 300, 150) and src (0, 0, 600, 300) reach the RectangleF overload as the same numbers. A
     * null rectangle throws NullPointerException on its first getX.
     */
    @Override
    public final void playMetafile(Metafile metafile, Rectangle destRect, Rectangle srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        playMetafile(metafile, new RectangleF(destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight()), new RectangleF(srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight()), srcUnit, callback, callbackData, imageAttrs);
    }

    /**
     * Adds null attributes, and the form below adds DEFAULT data, before the conversion above.
     */
    @Override
    public final void playMetafile(Metafile metafile, Rectangle destRect, Rectangle srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destRect, srcRect, srcUnit, callback, callbackData,  null);
    }

    @Override
    public final void playMetafile(Metafile metafile, Rectangle destRect, Rectangle srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destRect, srcRect, srcUnit, callback, ByteBuffer2.DEFAULT );
    }

    /**
     * This drawMetafile overload takes a PointF[] destination without a source rectangle. The
     * array is handed over unchanged and its length is not checked here, unlike the Point[] path,
     * which needs three entries.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF[] destPoints, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        MetafileRenderer.drawMetafile(metafile, destPoints, callback, callbackData, imageAttrs);
    }

    /**
     * This drawMetafile overload takes a destination and a source RectangleF with a unit.
     */
    @Override
    public final void playMetafile(Metafile metafile, RectangleF destRect, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        MetafileRenderer.drawMetafile(metafile, destRect, srcRect, srcUnit, callback, callbackData, imageAttrs);
    }

    /**
     * Adds DEFAULT data, after which the six-argument RectangleF overload adds null attributes.
     */
    @Override
    public final void playMetafile(Metafile metafile, RectangleF destRect, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destRect, srcRect, srcUnit, callback, ByteBuffer2.DEFAULT );
    }

    /**
     * Converts the point and the source rectangle to float types, then calls the PointF overload
     * with a source rectangle.
     */
    @Override
    public final void playMetafile(Metafile metafile, Point destPoint, Rectangle srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        playMetafile(metafile, new PointF(destPoint.getX(), destPoint.getY()), new RectangleF(srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight()), srcUnit, callback, callbackData, imageAttrs);
    }

    /**
     * Adds null attributes, and the form below adds DEFAULT data, before the conversion above.
     */
    @Override
    public final void playMetafile(Metafile metafile, Point destPoint, Rectangle srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destPoint, srcRect, srcUnit, callback, callbackData, null);
    }

    @Override
    public final void playMetafile(Metafile metafile, Point destPoint, Rectangle srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destPoint, srcRect, srcUnit, callback, ByteBuffer2.DEFAULT);
    }

    /**
     * Adds null attributes and reaches the Rectangle-to-RectangleF converter further down.
     */
    @Override
    public final void playMetafile(Metafile metafile, Rectangle destRect, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        this.playMetafile(metafile, destRect, callback, callbackData, null );
    }

    /**
     * This drawMetafile overload takes a PointF destination with a source rectangle and unit.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF destPoint, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        MetafileRenderer.drawMetafile(metafile, destPoint, srcRect, srcUnit, callback, callbackData, imageAttrs);
    }

    /**
     * Adds null attributes, and the form below adds DEFAULT data, before reaching the overload
     * above.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF destPoint, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destPoint, srcRect, srcUnit, callback, callbackData,  null);
    }

    @Override
    public final void playMetafile(Metafile metafile, PointF destPoint, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destPoint, srcRect, srcUnit, callback, ByteBuffer2.DEFAULT);
    }

    /**
     * Performs the same three-point copy as the Point[] overload with a source rectangle: indices
     * 0 to 2 only. A two-point array therefore throws ArrayIndexOutOfBoundsException, and later
     * points are dropped.
     */
    @Override
    public final void playMetafile(Metafile metafile, Point[] destPoints, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        playMetafile(metafile, new PointF[] {
            new PointF(destPoints[0].getX(), destPoints[0].getY()),
            new PointF(destPoints[1].getX(), destPoints[1].getY()),
            new PointF(destPoints[2].getX(), destPoints[2].getY()) },
                callback, callbackData, imageAttrs);
    }

    /**
     * Adds null attributes before the RectangleF overload with a source rectangle.
     */
    @Override
    public final void playMetafile(Metafile metafile, RectangleF destRect, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destRect, srcRect, srcUnit, callback, callbackData, null);
    }

    /**
     * The Rectangle destination is converted to a RectangleF, then the RectangleF overload that
     * calls drawMetafile takes over; for example, Rectangle(5, 5, 50, 25) becomes RectangleF(5, 5,
     * 50, 25).
     */
    @Override
    public final void playMetafile(Metafile metafile, Rectangle destRect, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        playMetafile(metafile, new RectangleF(destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight()), callback, callbackData, imageAttrs);
    }

    /**
     * Forwards a raw byte buffer to the underlying graphics.
     * @param data the buffer; cannot be null.
     */
    @Override
    public final void addMetafileComment(byte[] data)
    {
        // The check runs before forwarding, so drawRawBytes never receives null. An empty array
        // passes the check and is forwarded.
        if (data == null) throw new ArgumentNullException("data");
        delegate.drawRawBytes(data);
    }
}
