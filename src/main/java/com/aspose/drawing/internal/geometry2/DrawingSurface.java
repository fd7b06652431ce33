/*
 * Declares a Graphics-style drawing surface covering render settings given as int codes, clip and
 * transform control, drawing and filling of shapes, images, text and metafiles, and text
 * measurement. Most operations come as overload families that differ by integer types (Point,
 * Rectangle, int) versus float types (PointF, RectangleF, float), so Java overload resolution
 * picks the family from the argument types at compile time. State capture comes in pairs whose
 * types match: saveState with restoreState, and beginContainer or saveContainer with endContainer.
 * The surface extends Disposable, so every instance is also a Disposable.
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
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.Disposable;

public interface DrawingSurface extends Disposable {
    /**
     * The render settings below are plain int codes with get and set pairs; nothing in these
     * signatures limits the range, so any int compiles and which values are valid is left to the
     * implementation.
     */
    int getCompositingQuality();

    void setCompositingQuality(int quality);

    int getSmoothingMode();

    void setSmoothingMode(int mode);

    /**
     * getClip returns a Region and setClip takes one, while combineClip, excludeClip and
     * intersectClip change the clip through other types and overloads.
     */
    Region getClip();

    void setClip(Region clipRegion);

    /**
     * copyFromGraphics takes a Graphics source; a two-argument overload further down adds an int
     * flag.
     */
    void copyFromGraphics(Graphics source);

    /**
     * intersectClip comes as Rectangle and RectangleF overloads here and as four two-argument
     * overloads further down that add an int; the one-argument forms accept neither GraphicsPath
     * nor Region.
     */
    void intersectClip(Rectangle bounds);

    void intersectClip(RectangleF bounds);

    void setClipPath(GraphicsPath clipPath);

    /**
     * getClipBounds and getVisibleClipBounds both return RectangleF, and each has a matching
     * boolean emptiness query.
     */
    RectangleF getClipBounds();

    boolean isClipEmpty();

    RectangleF getVisibleClipBounds();

    boolean isVisibleClipEmpty();

    /**
     * Resolutions are read-only here: getDpiX and getDpiY have no setters, unlike the page scale
     * and page unit that follow.
     */
    float getDpiX();

    float getDpiY();

    int getTextContrast();

    void setTextContrast(int contrastValue);

    /**
     * Page scale is a float while page unit is an int code, so setPageUnit(2) and setPageScale(2)
     * both compile, the second through int-to-float widening, but they set different things.
     */
    float getPageScale();

    void setPageScale(float pageScale);

    int getPageUnit();

    void setPageUnit(int pageUnit);

    int getTextRenderingHint();

    void setTextRenderingHint(int textRenderingHint);

    /**
     * The rendering origin is an integer Point, not a PointF, so a fractional origin cannot be
     * passed.
     */
    Point getRenderingOrigin();

    void setRenderingOrigin(Point origin);

    int getInterpolationMode();

    void setInterpolationMode(int interpolationMode);

    int getPixelOffsetMode();

    void setPixelOffsetMode(int pixelOffsetMode);

    int getCompositingMode();

    void setCompositingMode(int compositingMode);

    /**
     * getTransform and setTransform exchange whole Matrix values, while the translate, scale,
     * rotate and multiply methods further down take numbers or a Matrix plus an optional int
     * order.
     */
    Matrix getTransform();

    void setTransform(Matrix matrix);

    /**
     * copyArea has a Point form without paintId, plus an int-coordinate form and a Point form that
     * both take paintId last; a Size follows the positions in every form.
     */
    void copyArea(Point srcPos, Point destPos, Size size);

    void copyArea(int srcX, int srcY, int destX, int destY, Size size, int paintId);

    void copyArea(Point srcPos, Point destPos, Size size, int paintId);

    /**
     * clear takes only a Color; no overload limits it to a region or rectangle.
     */
    void clear(Color bgColor);

    /**
     * The RectangleF form packs into one value the four bounds that the next overload takes
     * separately.
     */
    void drawArc(Pen pen, RectangleF rect, float startAngle, float sweepAngle);

    /**
     * Draws the arc of the ellipse bounded by the given rectangle, starting at startAngle and
     * sweeping sweepAngle degrees.
     */
    void drawArc(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle);

    /**
     * drawBezier takes the start, the two control points and the end in that order; swapping the
     * middle two still compiles because all four are PointF.
     */
    void drawBezier(Pen pen, PointF start, PointF firstControl, PointF secondControl, PointF end);

    void drawBezier(Pen pen, float startX, float startY, float firstControlX, float firstControlY, float secondControlX, float secondControlY, float endX, float endY);

    /**
     * drawBeziers takes one array instead of separate points, with a PointF and a Point overload.
     */
    void drawBeziers(Pen pen, PointF[] pointsToDraw);

    void drawBeziers(Pen pen, Point[] pointsToDraw);

    /**
     * drawClosedCurve puts tension before fillMode, the reverse of fillClosedCurve; since an int
     * argument widens to float, drawClosedCurve(pen, pts, 1, 0) with a PointF array compiles with
     * tension 1.0 and fill mode 0.
     */
    void drawClosedCurve(Pen pen, PointF[] pointsToDraw, float tension, int fillMode);

    void drawClosedCurve(Pen pen, PointF[] points);

    void drawClosedCurve(Pen pen, Point[] pointsToDraw, float tension, int fillMode);

    void drawClosedCurve(Pen pen, Point[] points);

    /**
     * drawCurve overloads combine an optional tension with an optional startIndex and
     * segmentsCount; the index-taking forms exist for PointF both with and without tension, but
     * for Point only with tension.
     */
    void drawCurve(Pen pen, PointF[] pointsToDraw);

    void drawCurve(Pen pen, Point[] pointsToDraw);

    void drawCurve(Pen pen, Point[] pointsToDraw, float tension);

    void drawCurve(Pen pen, PointF[] pointsToDraw, int startIndex, int segmentsCount);

    void drawCurve(Pen pen, PointF[] pointsToDraw, int startIndex, int segmentsCount, float tension);

    void drawCurve(Pen pen, Point[] pointsToDraw, int startIndex, int segmentsCount, float tension);

    void drawCurve(Pen pen, PointF[] pointsToDraw, float tension);

    /**
     * drawRectangle has float, int, RectangleF and Rectangle forms; all-int arguments bind to the
     * int overload, and a single float literal among ints selects the float one.
     */
    void drawRectangle(Pen pen, RectangleF rect);

    void drawRectangle(Pen pen, float x, float y, float w, float h);

    /**
     * drawIcon and drawIconUnstretched both offer an Icon-and-Rectangle signature, so only the
     * method name decides which runs at a call.
     */
    void drawIcon(Icon icon, int destX, int destY);

    void drawIcon(Icon source, Rectangle targetRect);

    void drawIconUnstretched(Icon source, Rectangle targetRect);

    /**
     * drawImage(Image, int, int) and drawImage(Image, float, float) differ only by coordinate
     * type; int arguments select the first, and one float argument selects the second.
     */
    void drawImage(Image source, int destX, int destY);

    void drawImage(Image source, float destX, float destY);

    void drawImage(Image source, Point position);

    void drawImage(Image source, Point[] destPoints);

    void drawImage(Image source, PointF location);

    void drawImage(Image source, PointF[] destPoints);

    void drawImage(Image source, int x, int y, int width, int height);

    void drawImage(Image source, Rectangle targetRect);

    void drawImage(Image source, RectangleF targetRect);

    void drawImage(Image source, float x, float y, float width, float height);

    /**
     * Overloads that take a source rectangle put an int sourceUnit right after the source area,
     * and the longest forms add ImageAttributes last.
     */
    void drawImage(Image source, int destX, int destY, Rectangle sourceRect, int sourceUnit);

    void drawImage(Image source, float destX, float destY, RectangleF sourceRect, int sourceUnit);

    void drawImage(Image source, PointF[] destPoints, RectangleF sourceRect, int sourceUnit);

    void drawImage(Image source, Point[] destPoints, Rectangle sourceRect, int sourceUnit);

    void drawImage(Image source, Point[] destPoints, Rectangle sourceRect, int sourceUnit, ImageAttributes imageAttributes);

    void drawImage(Image source, PointF[] destPoints, RectangleF sourceRect, int sourceUnit, ImageAttributes imageAttr);

    void drawImage(Image source, Rectangle destRect, Rectangle sourceRect, int sourceUnit);

    void drawImage(Image source, Rectangle destRect, int xSource, int ySource, int widthSource, int heightSource, int sourceUnit, ImageAttributes imageAttributes);

    void drawImage(Image source, RectangleF destRect, RectangleF sourceRect, int sourceUnit);

    void drawImage(Image source, Rectangle destRect, int xSource, int ySource, int widthSource, int heightSource, int sourceUnit);

    /**
     * This overload mixes an integer destination Rectangle with float source coordinates; passing
     * int source values binds to the all-int overload instead.
     */
    void drawImage(Image source, Rectangle destRect, float xSource, float ySource, float widthSource, float heightSource, int sourceUnit);

    void drawImage(Image source, Rectangle destRect, float xSource, float ySource, float widthSource, float heightSource, int sourceUnit, ImageAttributes imageAttributes);

    /**
     * The drawImageUnscaled and drawImageUnscaledAndClipped variants repeat drawImage signatures under new names. Swapping
     * one name for another changes which operation runs.
     */
    void drawImageUnscaled(Image source, int x, int y);

    void drawImageUnscaled(Image source, Point position);

    void drawImageUnscaled(Image source, Rectangle targetRect);

    void drawImageUnscaled(Image source, int x, int y, int width, int height);

    void drawImageUnscaledAndClipped(Image source, Rectangle targetRect);

    /**
     * drawLine has Point, int and PointF forms, but no form with four floats.
     */
    void drawLine(Pen pen, Point pt1, Point pt2);

    void drawLine(Pen pen, int x1, int y1, int x2, int y2);

    void drawLine(Pen pen, PointF pt1, PointF pt2);

    /**
     * drawRectangle2 takes the same Pen and four floats as a drawRectangle overload, so callers
     * choose between them by name alone.
     */
    void drawRectangle2(Pen pen, float x, float y, float width, float height);

    /**
     * drawPolyline and drawPolygon both take a point array in PointF and Point forms; only the
     * names tell them apart at a call.
     */
    void drawPolyline(Pen pen, PointF[] points);

    void drawPolyline(Pen pen, Point[] points);

    /**
     * drawPath takes a Pen, and fillPath further down takes a Brush, for the same GraphicsPath
     * type.
     */
    void drawPath(Pen pen, GraphicsPath path);

    void drawPie(Pen pen, RectangleF arcRect, float startAngle, float sweepAngle);

    /**
     * Outlines the pie of the ellipse bounded by the given rectangle, starting at startAngle and
     * sweeping sweepAngle degrees.
     */
    void drawPie(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle);

    void drawPolygon(Pen pen, Point[] points);

    void drawPolygon(Pen pen, PointF[] points);

    void drawRectangle(Pen pen, int x, int y, int width, int height);

    void drawRectangle(Pen pen, Rectangle rect);

    /**
     * drawEllipse has only the four-float form, with no Rectangle or RectangleF overload, unlike
     * fillEllipse.
     */
    void drawEllipse(Pen pen, float x, float y, float width, float height);

    /**
     * drawRectangles and fillRectangles take arrays of Rectangle or RectangleF, so a batch of
     * rectangles goes through one call.
     */
    void drawRectangles(Pen pen, RectangleF[] rects);

    void drawRectangles(Pen pen, Rectangle[] rects);

    /**
     * drawString always takes text, Font and Brush first; the position is a RectangleF, a PointF
     * or two floats, and a StringFormat, when given, comes last.
     */
    void drawString(String s, Font font, Brush brush, RectangleF layoutRectangle);

    void drawString(String s, Font font, Brush brush, PointF point);

    void drawString(String text, Font font, Brush brush, PointF point, StringFormat format);

    void drawString(String s, Font font, Brush brush, float x, float y, StringFormat format);

    void drawString(String s, Font font, Brush brush, float x, float y);

    void drawString(String s, Font font, Brush brush, RectangleF layoutRectangle, StringFormat format);

    /**
     * Only these fillClosedCurve overloads take an explicit tension alongside the fill mode.
     */
    void fillClosedCurve(Brush brush, PointF[] points, int fillMode, float tension);

    void fillClosedCurve(Brush brush, PointF[] points);

    void fillClosedCurve(Brush brush, PointF[] points, int fillMode);

    void fillClosedCurve(Brush brush, Point[] points);

    void fillClosedCurve(Brush brush, Point[] points, int fillMode);

    /**
     * The Point-array overloads mirror the PointF ones, including tension placed after fillMode.
     */
    void fillClosedCurve(Brush brush, Point[] points, int fillMode, float tension);

    void fillEllipse(Brush brush, RectangleF rect);

    void fillEllipse(Brush brush, float x, float y, float width, float height);

    void fillPath(Brush brush, GraphicsPath path);

    /**
     * Fills the pie of the ellipse bounded by rect, starting at startAngle and sweeping
     * sweepAngle degrees.
     */
    void fillPie(Brush brush, Rectangle rect, float startAngle, float sweepAngle);

    /**
     * The float fillPie takes separate bounds; the next overload takes int bounds and int angles,
     * so an all-int call binds there and cannot pass fractional angles.
     */
    void fillPie(Brush brush, float x, float y, float width, float height, float startAngle, float sweepAngle);

    void fillPie(Brush brush, int x, int y, int width, int height, int startAngle, int sweepAngle);

    /**
     * fillPolygon, like fillClosedCurve, has forms with and without an int fillMode for both
     * PointF and Point arrays.
     */
    void fillPolygon(Brush brush, PointF[] points, int fillMode);

    void fillPolygon(Brush brush, PointF[] points);

    void fillPolygon(Brush brush, Point[] points);

    void fillPolygon(Brush brush, Point[] points, int fillMode);

    /**
     * Same parameters as fillEllipse, and fillRectangle below mirrors fillEllipse(Brush,
     * RectangleF). Each is still a separate method.
     */
    void fillRectangle(Brush brush, float x, float y, float width, float height);

    void fillRectangle(Brush brush, RectangleF rect);

    void fillRectangles(Brush brush, Rectangle[] rects);

    void fillRectangles(Brush brush, RectangleF[] rects);

    /**
     * fillRegion takes a Region, the same type that getClip returns.
     */
    void fillRegion(Brush brush, Region region);

    /**
     * flush, flushBuffers and endPaint all take no arguments and return nothing, so only the names
     * tell them apart.
     */
    void flush();

    /**
     * setAlphaBlend has no matching getter, so the value set cannot be read back through this
     * interface.
     */
    void setAlphaBlend(int value);

    /**
     * measureString returns SizeF in every form; the layout input is absent, a SizeF area, an int
     * width or a PointF, and a StringFormat follows it when present.
     */
    SizeF measureString(String text, Font font);

    SizeF measureString(String text, Font font, SizeF layoutArea);

    SizeF measureString(String s, Font font, int width);

    SizeF measureString(String text, Font font, PointF point, StringFormat stringFormat);

    SizeF measureString(String text, Font font, int width, StringFormat format);

    SizeF measureString(String text, Font font, SizeF layoutArea, StringFormat format);

    /**
     * Only this overload takes charactersFitted and linesFilled; both are int arrays, which a
     * method can fill alongside its SizeF result.
     */
    SizeF measureString(String text, Font font, SizeF layoutArea, StringFormat format, int[] charactersFitted, int[] linesFilled);

    /**
     * measureCharacterRanges returns a Region array rather than a SizeF and takes a RectangleF
     * layout and a StringFormat.
     */
    Region[] measureCharacterRanges(String str, Font font, RectangleF layoutRect, StringFormat stringFormat);

    void endPaint();

    /**
     * transformPoints takes the destination space before the source space; both are ints, so a
     * swapped pair compiles unnoticed.
     */
    void transformPoints(int destSpace, int srcSpace, PointF[] points);

    void transformPoints(int destSpace, int srcSpace, Point[] points);

    /**
     * translateClip moves the clip; translateTransform and scaleTransform change the world
     * transform, with an optional matrix order.
     */
    void translateClip(int dx, int dy);

    void translateClip(float dx, float dy);

    void translateTransform(float dx, float dy);

    void translateTransform(float dx, float dy, int order);

    void scaleTransform(float sx, float sy);

    void scaleTransform(float sx, float sy, int order);

    /**
     * rotate takes one angle and an optional int order, the same shape as the translate and scale
     * methods above.
     */
    void rotate(float angle);

    void rotate(float angle, int orderIndex);

    /**
     * multiplyTransform takes a Matrix and an optional int order flag.
     */
    void multiplyTransform(Matrix upbuilderTransformationMatrix);

    void multiplyTransform(Matrix upbuilderTransformationMatrix, int orderFlag);

    /**
     * This copyFromGraphics overload adds an int flag to the one-argument form declared among the
     * clip accessors.
     */
    void copyFromGraphics(Graphics copyBuilder, int pushGroupFlag);

    /**
     * Each intersectClip overload here adds a trailing int and extends the accepted clip shapes to
     * GraphicsPath and Region.
     */
    void intersectClip(Rectangle cutRectangle, int appliedTransforms);

    void intersectClip(RectangleF cropRect, int dwellIndex);

    void intersectClip(GraphicsPath outlineDetails, int dwellIndex);

    void intersectClip(Region borderCropArea, int dwellIndex);

    /**
     * getBytes returns a byte array and takes no format or size parameter.
     */
    byte[] getBytes();

    /**
     * getBlendedColor maps one Color to another Color.
     */
    Color getBlendedColor(Color color);

    /**
     * excludeClip accepts a Region, Rectangle or RectangleF, and excludeClipRect further down
     * repeats the Rectangle form under another name.
     */
    void excludeClip(Region figureSpaces);

    void excludeClip(Rectangle figureRect);

    void excludeClip(RectangleF alternativeShape);

    /**
     * isVisible tests a point or a rectangle in int, Point, float, PointF, Rectangle and
     * RectangleF forms; a four-int call binds to the int rectangle form, never the float one.
     */
    boolean isVisible(int xCoordinate, int yCoordinate);

    boolean isVisible(Point orientation);

    boolean isVisible(float left, float topMost);

    boolean isVisible(PointF pos);

    boolean isVisible(int top, int left, int horizontalSpace, int verticalDimension);

    boolean isVisible(Rectangle layoutDetails);

    boolean isVisible(float left, float topMost, float horizontalSpace, float verticalDimension);

    boolean isVisible(RectangleF demo);

    /**
     * applyState takes a ByteBuffer2, not a GraphicsState, so by type it does not pair with
     * saveState.
     */
    void applyState(ByteBuffer2 curSleepState);

    void flushBuffers();

    /**
     * restoreState takes the GraphicsState type that saveState returns; nothing in these
     * signatures ties a state to the surface it came from.
     */
    GraphicsState saveState();

    void restoreState(GraphicsState state);

    /**
     * beginScope returns nothing, so unlike saveContainer and beginContainer it gives no handle to
     * pass to endContainer.
     */
    void beginScope();

    GraphicsContainer saveContainer();

    /**
     * beginContainer takes a destination rectangle, then a source rectangle and an int unit; the
     * Rectangle and RectangleF forms both return the GraphicsContainer type that endContainer
     * takes.
     */
    GraphicsContainer beginContainer(Rectangle dest, Rectangle src, int unitMeasure);

    GraphicsContainer beginContainer(RectangleF dest, RectangleF src, int unitMeasure);

    void endContainer(GraphicsContainer graphicsContainer);

    /**
     * combineClip takes a Region like setClip; this signature does not fix how the Region merges
     * with the current clip.
     */
    void combineClip(Region clipRegion);

    void excludeClipRect(Rectangle ignoreRect);

    /**
     * Every playMetafile overload keeps one parameter order: metafile, destination, optional
     * source rectangle with an int unit, callback, optional ByteBuffer2 data, then optional
     * ImageAttributes. Integer destinations (Point, Point[] and Rectangle) pair with a Rectangle
     * source, and float destinations pair with a RectangleF source.
     */
    void playMetafile(Metafile metafileImage, PointF destinationPoint, Graphics.EnumerateMetafileProcByte enumeratePrototype, ByteBuffer2 callback, ImageAttributes skinAttributes);

    void playMetafile(Metafile metafile, PointF destPoint, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData);

    void playMetafile(Metafile metafileImage, PointF[] destPoints, Graphics.EnumerateMetafileProcByte callback);

    void playMetafile(Metafile metafileImage, Point destPoint, Graphics.EnumerateMetafileProcByte callback);

    void playMetafile(Metafile metafileImage, Point destPoint, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData);

    void playMetafile(Metafile metafileImage, Point destPoint, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData, ImageAttributes skinAttributes);

    void playMetafile(Metafile metafileImage, RectangleF destRect, Graphics.EnumerateMetafileProcByte callback);

    void playMetafile(Metafile metafileImage, RectangleF destRect, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData);

    void playMetafile(Metafile metafileImage, RectangleF destRect, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData, ImageAttributes skinAttributes);

    void playMetafile(Metafile metafileImage, Rectangle destRect, Graphics.EnumerateMetafileProcByte callback);

    void playMetafile(Metafile metafileImage, PointF destinationPoint, Graphics.EnumerateMetafileProcByte enumeratePrototype);

    void playMetafile(Metafile metafileImage, PointF[] destinationPoints, Graphics.EnumerateMetafileProcByte enumeratePrototype, ByteBuffer2 callBack);

    void playMetafile(Metafile metafileImage, Point[] destinationPoints, Graphics.EnumerateMetafileProcByte enumeratePrototype, ByteBuffer2 callBack);

    void playMetafile(Metafile metafileImage, Point[] destinationPoints, Graphics.EnumerateMetafileProcByte enumeratePrototype);

    void playMetafile(Metafile metafileImage, Point[] destinationPoints, Rectangle sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte event, ByteBuffer2 callback, ImageAttributes skinAttributes);

    void playMetafile(Metafile metafileImage, Point[] destinationPoints, Rectangle sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte event, ByteBuffer2 callback);

    void playMetafile(Metafile metafileImage, Point[] destinationPoints, Rectangle sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte event);

    void playMetafile(Metafile metafileImage, PointF[] destinationPoints, RectangleF sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte event, ByteBuffer2 callback, ImageAttributes skinAttributes);

    void playMetafile(Metafile metafileImage, PointF[] destinationPoints, RectangleF sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte event, ByteBuffer2 callback);

    void playMetafile(Metafile metafileImage, PointF[] destinationPoints, RectangleF sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte event);

    void playMetafile(Metafile metafileImage, Rectangle destinationRects, Rectangle sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte event, ByteBuffer2 callback, ImageAttributes skinAttributes);

    void playMetafile(Metafile metafileImage, Rectangle destinationRects, Rectangle sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte event, ByteBuffer2 callback);

    void playMetafile(Metafile metafileImage, Rectangle destinationRects, Rectangle sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte event);

    void playMetafile(Metafile metafileImage, PointF[] destinationPoints, Graphics.EnumerateMetafileProcByte event, ByteBuffer2 callback, ImageAttributes skinAttributes);

    void playMetafile(Metafile metafileImage, RectangleF destinationRects, RectangleF sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte event, ByteBuffer2 callback, ImageAttributes skinAttributes);

    void playMetafile(Metafile metafileImage, RectangleF destinationRects, RectangleF sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte event);

    void playMetafile(Metafile metafileImage, Point destinationPoint, Rectangle sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte enumeratePrototype, ByteBuffer2 callback, ImageAttributes skinAttributes);

    void playMetafile(Metafile metafileImage, Point destinationPoint, Rectangle sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte event, ByteBuffer2 callback);

    void playMetafile(Metafile metafileImage, Point destinationPoint, Rectangle sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte event);

    void playMetafile(Metafile metafileImage, Rectangle destRect, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData);

    void playMetafile(Metafile metafileImage, PointF destinationPoint, RectangleF sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte enumeratePrototype, ByteBuffer2 callback, ImageAttributes skinAttributes);

    void playMetafile(Metafile metafileImage, PointF destinationPoint, RectangleF sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte event, ByteBuffer2 callback);

    void playMetafile(Metafile metafileImage, PointF destinationPoint, RectangleF sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte event);

    void playMetafile(Metafile metafileImage, Point[] destinationPoints, Graphics.EnumerateMetafileProcByte event, ByteBuffer2 callback, ImageAttributes skinAttributes);

    void playMetafile(Metafile metafileImage, RectangleF destinationRect, RectangleF sourceRects, int sourceUnitMeasure, Graphics.EnumerateMetafileProcByte event, ByteBuffer2 callback);

    void playMetafile(Metafile metafileImage, Rectangle destRect, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData, ImageAttributes skinAttributes);

    /**
     * addMetafileComment takes the comment payload as raw bytes and returns nothing.
     */
    void addMetafileComment(byte[] encodedImageBuffer);
}
