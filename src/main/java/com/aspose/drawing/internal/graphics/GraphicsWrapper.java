/*
 * Declares the abstract drawing surface the graphics layer renders through, all to be supplied by
 * a subclass: shape, image, icon and text drawing, fills, clipping, transforms, state save and
 * restore, hit testing, measurement and rendering settings. The only concrete code is createFrom,
 * which asks an ImageSource for its surface. Drawing calls take PenWrapper or BrushWrapper objects
 * rather than raw pens and brushes, and mode-like arguments such as fill mode, units, combine mode
 * and order are plain ints. Overloads differ mainly by suffix: F for the PointF and RectangleF
 * forms, Ints and Floats for loose coordinates.
 */
package com.aspose.drawing.internal.graphics;

import com.aspose.drawing.Color;
import com.aspose.drawing.Font;
import com.aspose.drawing.Icon;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.Size;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.idmap.GraphicsSnapshot;
import com.aspose.drawing.internal.uri.Disposable;

public abstract class GraphicsWrapper implements Disposable
{
    /**
     * Delegates entirely to image.getGraphics, so whether the result is new or shared is up to the
     * ImageSource; ImageWrapper, for one, builds a fresh GraphicsDelegate on each call.
     */
    public static GraphicsWrapper createFrom(ImageSource image)
    {
        // A null source fails at once with ArgumentNullException instead of a NullPointerException
        // from the call below.
        if (image == null)
            throw new ArgumentNullException();

        GraphicsWrapper graphics = image.getGraphics();

        return graphics;
    }

    @Override
    public abstract void dispose();

    public abstract void clear(Color color);

    /**
     * Three overloads of region copying. Only copyRegion omits the int copyPixelOperation
     * argument, and copyRegionAt takes the destination and source corners as separate ints.
     */
    public abstract void copyRegion(Point destPoint, Point srcPoint, Size srcSize);
    public abstract void copyRegionOp(Point destPoint, Point srcPoint, Size srcSize, int copyPixelOperation);
    public abstract void copyRegionAt(int destX, int destY, int srcX, int srcY, Size srcSize, int copyPixelOperation);

    /**
     * Pen-based group: every method through drawRectangleInts takes a PenWrapper. BrushWrapper
     * forms come later under fillBrush names.
     */
    public abstract void drawArcRect(PenWrapper penWrapper, Rectangle rectangle, float startAngle, float sweepAngle);
    public abstract void drawArcRectF(PenWrapper penWrapper, RectangleF rectF, float startAngle, float sweepAngle);
    /**
     * The int form ends in valueY and value where drawArcRect has startAngle and sweepAngle;
     * drawArcFloats does the same with floats.
     */
    public abstract void drawArcInts(PenWrapper penWrapper, int x, int y, int width, int height, int valueY, int value);
    public abstract void drawArcFloats(PenWrapper penWrapper, float x, float y, float width, float height, float valueY, float value);
    public abstract void drawBezierF(PenWrapper penWrapper, PointF p1, PointF p2, PointF p3, PointF p4);
    public abstract void drawBezier(PenWrapper penWrapper, Point p1, Point p2, Point p3, Point p4);
    public abstract void drawBezierFloats(PenWrapper penWrapper, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4);
    public abstract void drawBeziers(PenWrapper penWrapper, Point[] points);
    public abstract void drawBeziersF(PenWrapper penWrapper, PointF[] points);
    /**
     * drawClosedCurveF and drawClosedCurve are overloaded: the forms just below add a tension and
     * an int fill mode.
     */
    public abstract void drawClosedCurveF(PenWrapper penWrapper, PointF[] points);
    public abstract void drawClosedCurve(PenWrapper penWrapper, Point[] points);

    public abstract void drawClosedCurve(PenWrapper penWrapper, Point[] points, float tension, int fillMode);
    public abstract void drawClosedCurveF(PenWrapper penWrapper, PointF[] points, float tension, int fillMode);
    public abstract void drawCurve(PenWrapper penWrapper, Point[] points);
    public abstract void drawCurveF(PenWrapper penWrapper, PointF[] points);
    /**
     * Among the tension overloads, drawCurveTension works on PointF and drawCurveTensionInt on
     * Point, unlike the F-suffix naming used elsewhere.
     */
    public abstract void drawCurveTension(PenWrapper penWrapper, PointF[] points, float tension);
    public abstract void drawCurveTensionInt(PenWrapper penWrapper, Point[] points, float tension);
    /**
     * drawCurveOffset takes PointF only and passes the whole array plus an offset and a segment
     * count; the Point and PointF forms that also take a tension follow.
     */
    public abstract void drawCurveOffset(PenWrapper penWrapper, PointF[] points, int offset, int numSegments);
    public abstract void drawCurveOffsetTension(PenWrapper penWrapper, Point[] points, int offset, int numSegments, float tension);
    public abstract void drawCurveOffsetTensionF(PenWrapper penWrapper, PointF[] points, int offset, int numSegments, float tension);

    public abstract void drawEllipseRect(PenWrapper penWrapper, Rectangle rect);
    public abstract void drawEllipseRectF(PenWrapper penWrapper, RectangleF rectF);
    public abstract void drawEllipseInts(PenWrapper penWrapper, int x, int y, int width, int height);
    public abstract void drawEllipseFloats(PenWrapper penWrapper, float x, float y, float width, float height);

    /**
     * Icons take no pen or brush; drawIcon and drawIconStretched share the same signature of an
     * icon and a target Rectangle.
     */
    public abstract void drawIcon(Icon icon, Rectangle targetRect);
    public abstract void drawIconAt(Icon icon, int x, int y);
    public abstract void drawIconStretched(Icon icon, Rectangle targetRect);

    /**
     * Every image overload takes an ImageSource rather than an Image, so any source type can be
     * drawn, not only ImageWrapper. The parallelogram forms take the destination as a point array,
     * and srcUnit is an int unit code.
     */
    public abstract void drawImagePoint(ImageSource image, Point destPoint);
    public abstract void drawImagePointF(ImageSource image, PointF destPoint);
    public abstract void drawImageParallelogram(ImageSource image, Point[] destParallelogram);
    public abstract void drawImageParallelogramF(ImageSource image, PointF[] destParallelogram);
    public abstract void drawImageRect(ImageSource image, Rectangle destRect);
    public abstract void drawImageRectF(ImageSource image, RectangleF destRect);
    public abstract void drawImageAt(ImageSource image, int x, int y);
    public abstract void drawImageAtF(ImageSource image, float x, float y);
    public abstract void drawImageSrcRect(ImageSource image, Rectangle destRect, Rectangle srcRect, int srcUnit);
    public abstract void drawImageSrcRectF(ImageSource image, RectangleF destRect, RectangleF srcRect, int srcUnit);
    public abstract void drawImageParallelogramSrc(ImageSource image, Point[] destParallelogram, Rectangle srcRect, int srcUnit);
    public abstract void drawImageParallelogramSrcF(ImageSource image, PointF[] destParallelogram, RectangleF srcRect, int srcUnit);
    /**
     * Exactly four overloads accept an ImageAttributesWrapper: the two parallelogram Attr forms
     * and the two J forms. drawImageSrcRectAttr, despite its name, does not.
     */
    public abstract void drawImageParallelogramSrcAttr(ImageSource image, Point[] destParallelogram, Rectangle srcRect, int srcUnit, ImageAttributesWrapper imageAttrs);
    public abstract void drawImageParallelogramSrcAttrF(ImageSource image, PointF[] destParallelogram, RectangleF srcRect, int srcUnit, ImageAttributesWrapper imageAttrs);
    public abstract void drawImageInts(ImageSource image, int x, int y, int width, int height);
    public abstract void drawImageFloats(ImageSource image, float x, float y, float width, float height);
    public abstract void drawImageAtSrc(ImageSource image, int x, int y, Rectangle srcRect, int srcUnit);
    public abstract void drawImageAtSrcF(ImageSource image, float x, float y, RectangleF srcRect, int srcUnit);
    public abstract void drawImageSrcRectAttr(ImageSource image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit);
    public abstract void drawImageSrcRectFloats(ImageSource image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit);
    public abstract void drawImageSrcRectAttrJ(ImageSource image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributesWrapper imageAttrs);
    public abstract void drawImageSrcRectFloatsJ(ImageSource image, Rectangle destRect, float x, float y, float width, float height, int srcUnit, ImageAttributesWrapper imageAttrs);

    /**
     * The tiling overloads take the bounding area in different shapes: tileImagePoint receives a
     * Point named boundingRect, and tileImageAt takes only a width and height.
     */
    public abstract void tileImagePoint(ImageSource image, Point boundingRect);
    public abstract void tileImageRect(ImageSource image, Rectangle boundingRect);
    public abstract void tileImageAt(ImageSource image, int width, int height);
    public abstract void tileImageInts(ImageSource image, int x, int y, int width, int height);

    /**
     * Takes only a destination Rectangle, like drawImageRect; the two differ here by name alone.
     */
    public abstract void drawImageClipped(ImageSource image, Rectangle destRect);

    /**
     * drawLineInts and drawLineFloats take exactly two end points, the same shape as
     * drawLine.
     */
    public abstract void drawLineF(PenWrapper penWrapper, PointF pt1, PointF pt2);
    public abstract void drawLine(PenWrapper penWrapper, Point pt1, Point pt2);
    public abstract void drawLineInts(PenWrapper penWrapper, int x1, int y1, int x2, int y2);
    public abstract void drawLineFloats(PenWrapper penWrapper, float x1, float y1, float x2, float y2);
    /**
     * drawLinesF and drawLines take a point array in place of two end points.
     */
    public abstract void drawLinesF(PenWrapper penWrapper, PointF[] points);
    public abstract void drawLines(PenWrapper penWrapper, Point[] points);
    /**
     * Path drawing takes the GraphicsPath directly; fillBrushPath further down is its brush
     * counterpart.
     */
    public abstract void drawPath(PenWrapper penWrapper, GraphicsPath gPath);

    public abstract void drawPieRect(PenWrapper penWrapper, Rectangle rect, float startAngle, float sweepAngle);
    public abstract void drawPieRectF(PenWrapper penWrapper, RectangleF rectF, float startAngle, float sweepAngle);
    public abstract void drawPieFloats(PenWrapper penWrapper, float x, float y, float width, float height, float startAngle, float sweepAngle);
    /**
     * Unlike the other pie overloads, drawPieInts takes its start and sweep angles as ints.
     */
    public abstract void drawPieInts(PenWrapper penWrapper, int x, int y, int width, int height, int startAngle, int sweepAngle);
    public abstract void drawPolygon(PenWrapper penWrapper, Point[] points);
    public abstract void drawPolygonF(PenWrapper penWrapper, PointF[] points);
    public abstract void drawRectangle(PenWrapper penWrapper, Rectangle rect);
    public abstract void drawRectangleFloats(PenWrapper penWrapper, float x, float y, float width, float height);
    public abstract void drawRectangleInts(PenWrapper penWrapper, int x, int y, int width, int height);

    /**
     * The batch forms take a whole rectangle array in one call; fillBrushRects and fillBrushRectsF
     * mirror them for brushes.
     */
    public abstract void drawRectanglesF(PenWrapper penWrapper, RectangleF[] rectsF);

    public abstract void drawRectangles(PenWrapper penWrapper, Rectangle[] rects);

    /**
     * Text is drawn with a BrushWrapper, not a PenWrapper. Placement is given as a layout
     * RectangleF, a PointF, or x and y floats, each with and without a StringFormatWrapper.
     */
    public abstract void drawString(String str, Font font, BrushWrapper brushWrapper, RectangleF layoutRect);
    public abstract void drawStringAt(String str, Font font, BrushWrapper brushWrapper, PointF pointF);
    public abstract void drawStringAtFormat(String str, Font font, BrushWrapper brushWrapper, PointF pointF, StringFormatWrapper stringFormat);
    public abstract void drawStringFormat(String str, Font font, BrushWrapper brushWrapper, RectangleF layoutRect, StringFormatWrapper stringFormat);
    public abstract void drawStringXY(String str, Font font, BrushWrapper brushWrapper, float x, float y);
    public abstract void drawStringXYFormat(String str, Font font, BrushWrapper brushWrapper, float x, float y, StringFormatWrapper stringFormat);

    /**
     * saveState returns and restoreState accepts a GraphicsStateWrapper, and both beginContainer
     * forms also return that type, so one state type serves both save points and containers.
     */
    public abstract void restoreState(GraphicsStateWrapper gsw);
    public abstract GraphicsStateWrapper saveState();

    public abstract GraphicsStateWrapper beginContainer(Rectangle destRect, Rectangle srcRect, int unit);
    public abstract GraphicsStateWrapper beginContainerF(RectangleF destRect, RectangleF srcRect, int unit);

    /**
     * getGraphicsState and applyGraphicsState work on the GraphicsSnapshot base type, of which
     * GraphicsStateWrapper is a subclass, so either state object can be passed.
     */
    public abstract GraphicsSnapshot getGraphicsState();
    public abstract void applyGraphicsState(GraphicsSnapshot gst);
    public abstract void drawRawBytes(byte[] bytes);

    /**
     * Clip setup comes in several shapes: clipRectangle, clipRectangleF and clipRegion here, plus
     * the set, intersect, combine, exclude and translate forms below. The Mode-suffixed forms take
     * an int combine mode.
     */
    public abstract void clipRectangle(Rectangle rect);
    public abstract void clipRegion(Region region);

    public abstract void fillBrushClosedCurveF(BrushWrapper brushWrapper, PointF[] points);
    public abstract void fillBrushClosedCurve(BrushWrapper brushWrapper, Point[] points);
    /**
     * The Mode forms of closed-curve fill add an int fill mode, and the ModeFloat forms add a
     * tension after it. That order is the reverse of drawClosedCurve, which takes tension first
     * and then fill mode.
     */
    public abstract void fillBrushClosedCurveMode(BrushWrapper brushWrapper, PointF[] points, int fillMode);
    public abstract void fillBrushClosedCurveModeInt(BrushWrapper brushWrapper, Point[] points, int fillMode);

    public abstract void fillBrushClosedCurveModeFloat(BrushWrapper brushWrapper, PointF[] points, int fillMode, float tension);
    public abstract void fillBrushClosedCurveModeFloatInt(BrushWrapper brushWrapper, Point[] points, int fillMode, float tension);

    /**
     * fillBrushPieRect takes a BrushWrapper where drawPieRect takes a PenWrapper.
     */
    public abstract void fillBrushEllipseRect(BrushWrapper brushWrapper, Rectangle destRect);
    public abstract void fillBrushEllipseRectF(BrushWrapper brushWrapper, RectangleF rectF);
    public abstract void fillBrushEllipseFloats(BrushWrapper brushWrapper, float x, float y, float width, float height);
    public abstract void fillBrushEllipseInts(BrushWrapper brushWrapper, int x, int y, int width, int height);
    public abstract void fillBrushPath(BrushWrapper brushWrapper, GraphicsPath path);
    public abstract void fillBrushPieRect(BrushWrapper brushWrapper, Rectangle rect, float startAngle, float sweepAngle);

    public abstract void fillBrushPieInts(BrushWrapper brushWrapper, int x, int y, int width, int height, int startAngle, int sweepAngle);
    public abstract void fillBrushPieFloats(BrushWrapper brushWrapper, float x, float y, float width, float height, float startAngle, float sweepAngle);

    /**
     * fillBrushPolygon and fillBrushRectangle methods take a BrushWrapper rather than a
     * PenWrapper, unlike the draw methods above.
     */
    public abstract void fillBrushPolygonF(BrushWrapper brushWrapper, PointF[] points);
    public abstract void fillBrushPolygon(BrushWrapper brushWrapper, Point[] points);
    /**
     * The polygon Mode forms add an int fill mode; fillBrushPolygonMode takes Point and
     * fillBrushPolygonModeF takes PointF.
     */
    public abstract void fillBrushPolygonMode(BrushWrapper brushWrapper, Point[] points, int fillMode);
    public abstract void fillBrushPolygonModeF(BrushWrapper brushWrapper, PointF[] points, int fillMode);
    public abstract void fillBrushRectangleF(BrushWrapper brushWrapper, RectangleF rectF);
    public abstract void fillBrushRectangle(BrushWrapper brushWrapper, Rectangle rect);
    public abstract void fillBrushRectangleInts(BrushWrapper brushWrapper, int x, int y, int width, int height);
    public abstract void fillBrushRectangleFloats(BrushWrapper brushWrapper, float x, float y, float width, float height);

    public abstract void fillBrushRects(BrushWrapper brushWrapper, Rectangle[] rectsArray);
    public abstract void fillBrushRectsF(BrushWrapper brushWrapper, RectangleF[] rectsFArray);

    public abstract void fillBrushRegion(BrushWrapper brushWrapper, Region region);
    public abstract void flush();
    /**
     * setSmoothingModeValue and setSmoothingMode both take an int, but only setSmoothingMode is
     * paired with getSmoothingMode.
     */
    public abstract void setSmoothingModeValue(int smoothingModeValue);
    public abstract Color transformColor(Color color);
    public abstract void excludeClip(Region region);
    public abstract void clipRectangleF(RectangleF rectF);
    public abstract void excludeClipRect(Rectangle rect);
    /**
     * Hit tests come in two name families: containsPoint, containsPointF and containsIntPoint, and
     * the isVisible forms for points and rectangles, where isVisiblePoint takes floats.
     */
    public abstract boolean containsPoint(Point point);
    public abstract boolean isVisibleRectF(RectangleF rectF);
    public abstract boolean containsPointF(PointF point);
    public abstract boolean isVisibleRect(Rectangle rect);
    public abstract boolean isVisiblePoint(float x, float y);
    public abstract boolean containsIntPoint(int x, int y);
    public abstract boolean isVisibleRectFloats(float x, float y, float width, float height);
    public abstract boolean isVisibleRectInts(int x, int y, int width, int height);

    /**
     * measureRegions returns a Region array. Every other measure form returns a SizeF and differs
     * by how the layout limit is given: none, a SizeF, an int width or a PointF.
     */
    public abstract Region[] measureRegions(String str, Font font, RectangleF layoutRect, StringFormatWrapper stringFormat);
    public abstract SizeF measureString(String str, Font font);
    public abstract SizeF measureStringSize(String str, Font font, SizeF layoutSize);
    public abstract SizeF measureStringInt(String str, Font font, int width);
    public abstract SizeF measureStringSizeFormat(String str, Font font, SizeF layoutArea, StringFormatWrapper stringFormat);
    public abstract SizeF measureStringIntFormat(String str, Font font, int width, StringFormatWrapper stringFormat);
    public abstract SizeF measureStringPointFormat(String str, Font font, PointF pointF, StringFormatWrapper stringFormat);
    /**
     * The return value is a SizeF, so anything reported through charsFitted and linesFilled must
     * come back in those arrays.
     */
    public abstract SizeF measureStringFull(String str, Font font, SizeF layoutArea, StringFormatWrapper stringFormat, int[] charsFitted, int[] linesFilled);

    /**
     * Transform changes come in pairs for multiply, rotate, scale and translate: a plain form and
     * an Order form that adds an int order.
     */
    public abstract void multiplyTransform(Matrix matrix);
    public abstract void multiplyTransformOrder(Matrix matrix, int order);
    public abstract void resetTransform();
    public abstract void resetClip();
    public abstract void rotateTransform(float angle);
    public abstract void rotateTransformOrder(float fAngle, int order);
    public abstract void scaleTransform(float sx, float sy);
    public abstract void scaleTransformOrder(float sx, float sy, int order);

    public abstract Region getClipRegion();
    public abstract void setClipRectF(RectangleF rectF);
    public abstract void setClipPath(GraphicsPath graphicsPath);
    public abstract void intersectClipRect(Rectangle rectangle);
    /**
     * setClipFrom and setClipFromMode take another GraphicsWrapper, the second adding an int
     * combine mode, so implementations receive an arbitrary subclass here.
     */
    public abstract void setClipFrom(GraphicsWrapper gr);
    public abstract void combineClip(Region region);
    public abstract void setClipFromMode(GraphicsWrapper gr, int combineMode);
    public abstract void combineClipRectMode(Rectangle rectangle, int combineMode);
    public abstract void combineClipRectFMode(RectangleF rectF, int combineMode);
    public abstract void combineClipRegionMode(Region region, int combineMode);
    public abstract void combineClipPathMode(GraphicsPath graphicsPath, int combineMode);
    /**
     * Both return void, so any converted coordinates must come back through pts; destSpace and
     * srcSpace are int codes.
     */
    public abstract void transformPointsF(int destSpace, int srcSpace, PointF[] pts);
    public abstract void transformPoints(int destSpace, int srcSpace, Point[] pts);
    public abstract void setOffset(int offset, int offset2);
    public abstract void translateClip(float dx, float dy);
    public abstract void translateTransform(float dx, float dy);
    public abstract void translateTransformOrder(float dx, float dy, int order);

    /**
     * Rendering settings are exposed as get and set pairs of ints, floats, a Point or a Matrix.
     * getDpiX, getDpiY, isEmptyClip, isClipInfinite, getClipBounds and getVisibleClipBounds are
     * read-only.
     */
    public abstract RectangleF getClipBounds();
    public abstract int getSmoothingMode();
    public abstract void setSmoothingMode(int smoothingMode);
    public abstract int getInterpolationMode();
    public abstract void setInterpolationMode(int interpolationMode);
    public abstract float getDpiX();
    public abstract float getDpiY();
    public abstract int getPixelOffsetMode();
    public abstract void setPixelOffsetMode(int pixelOffsetMode);
    public abstract boolean isEmptyClip();
    public abstract boolean isClipInfinite();
    public abstract float getPageScale();
    public abstract void setPageScale(float pageScale);
    public abstract int getPageUnit();
    public abstract void setPageUnit(int pageUnit);
    public abstract int getCompositingMode();
    public abstract void setCompositingMode(int compositingMode);
    public abstract Point getRenderingOrigin();
    public abstract void setRenderingOrigin(Point renderingOrigin);
    public abstract int getCompositingQuality();
    public abstract void setCompositingQuality(int compositingQuality);
    public abstract int getTextContrast();
    public abstract void setTextContrast(int textContrast);
    public abstract int getTextRenderingHint();
    public abstract void setTextRenderingHint(int textRenderingHint);
    public abstract Matrix getTransform();
    public abstract void setTransform(Matrix matrix);
    public abstract RectangleF getVisibleClipBounds();
}
