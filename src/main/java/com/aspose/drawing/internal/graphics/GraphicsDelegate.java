/*
 * Adapts the GraphicsWrapper drawing interface onto one com.aspose.drawing.Graphics instance held
 * in a final field, so every piece of drawing state (transform, clip, page settings, quality
 * modes) lives in that object rather than here. Most overrides unwrap their wrapper arguments,
 * using PenWrapper.getPen, BrushWrapper.getBrush, a cast of ImageSource to ImageWrapper,
 * StringFormatWrapper.getStringFormat or ImageAttributesWrapper.getImageAttributes, and then make
 * one forwarding call. Required wrapper arguments are checked for null first and raise
 * ArgumentNullException. Optional format and attribute wrappers turn null into a null argument.
 * The paired calls saveState/restoreState and getGraphicsState/applyGraphicsState hand an opaque
 * wrapper back to the caller, who must return that same wrapper to undo the change.
 */
package com.aspose.drawing.internal.graphics;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;

/**
 * Subclassing GraphicsWrapper lets code written against the wrapper type draw through this
 * delegate. The methods that copy a clip from another GraphicsWrapper cast that argument back to
 * GraphicsDelegate, so any other subclass passed there fails with ClassCastException.
 */
public class GraphicsDelegate extends GraphicsWrapper
{
	/**
	 * The single target for all forwarded calls; it is final, so one delegate never switches to
	 * another graphics object during its life.
	 */
	private final com.aspose.drawing.Graphics graphics;

	/**
	 * Stores the caller's reference as given, so the caller and this delegate share one Graphics
	 * and see each other's state changes such as transform or clip.
	 */
	public GraphicsDelegate(com.aspose.drawing.Graphics graphics)
	{
        this.graphics = graphics;
	}

    /**
     * Disposal goes straight to the shared Graphics, so anyone else holding that instance,
     * including callers of getGraphics, is left with a disposed object once this returns.
     */
    @Override()
    public void dispose()
    {
        this.graphics.dispose();
    }

	/**
	 * Returns the same instance this delegate draws on, not a copy; setClipFrom and
	 * setClipFromMode on another delegate read the source clip through this accessor.
	 */
	public final com.aspose.drawing.Graphics getGraphics()
	{
		return this.graphics;
	}

    /**
     * The color value goes to the graphics unchanged; how far the clear reaches is decided there,
     * not here.
     */
    @Override()
    public void clear(com.aspose.drawing.Color color)
    {
        this.graphics.clear(color); 
    }

    /**
     * All three copy methods forward to copyFromScreen: this one passes the two points and the
     * block size, and the overloads below add a copyPixelOperation code or take plain coordinates.
     */
    @Override()
    public void copyRegion(com.aspose.drawing.Point sourcePoint, com.aspose.drawing.Point destinationPoint, com.aspose.drawing.Size blockSize)
    {
        this.graphics.copyFromScreen(sourcePoint, destinationPoint, blockSize); 
    }

    @Override()
    public void copyRegionOp(com.aspose.drawing.Point sourcePoint, com.aspose.drawing.Point destinationPoint, com.aspose.drawing.Size blockSize, int copyPixelOperation)
    {
        this.graphics.copyFromScreen(sourcePoint, destinationPoint, blockSize, copyPixelOperation); 
    }

    /**
     * The integer coordinates and the operation code are forwarded in the order received, so
     * source and destination must not be swapped by callers.
     */
    @Override()
    public void copyRegionAt(int sourceX, int sourceY, int destinationX, int destinationY, com.aspose.drawing.Size blockSize, int copyPixelOperation)
    {
        this.graphics.copyFromScreen(sourceX, sourceY, destinationX, destinationY, blockSize, copyPixelOperation); 
    }

    /**
     * The integer Rectangle is turned into a RectangleF through RectangleF.to_RectangleF before
     * the call, so this overload and drawArcRectF end up in the same float drawArc overload.
     */
    @Override()
    public void drawArcRect(PenWrapper pen, com.aspose.drawing.Rectangle rectangle, float startAngle, float sweepAngle)
    {
        // The pen is checked before getPen is called, so a null pen raises ArgumentNullException
        // naming "pen" instead of a NullPointerException from the dereference; the same guard
        // opens every pen-based method below.
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawArc(pen.getPen(), com.aspose.drawing.RectangleF.to_RectangleF(rectangle), startAngle, sweepAngle); 
    }

    /**
     * The float rectangle needs no conversion and goes straight to drawArc along with the
     * unwrapped pen and both angles.
     */
    @Override()
    public void drawArcRectF(PenWrapper pen, com.aspose.drawing.RectangleF rectangle, float startAngle, float sweepAngle)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawArc(pen.getPen(), rectangle, startAngle, sweepAngle); 
    }

    /**
     * Integer bounds and integer angles stay integers here and pick the integer drawArc overload,
     * unlike drawArcRect, which converts to floats first.
     */
    @Override()
    public void drawArcInts(PenWrapper pen, int x, int y, int width, int height, int startAngle, int sweepAngle)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawArc(pen.getPen(), x, y, width, height, startAngle, sweepAngle); 
    }

    /**
     * Float bounds and angles pass through unchanged to the float drawArc overload.
     */
    @Override()
    public void drawArcFloats(PenWrapper pen, float x, float y, float width, float height, float startAngle, float sweepAngle)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawArc(pen.getPen(), x, y, width, height, startAngle, sweepAngle); 
    }

    /**
     * The four PointF control points are forwarded in argument order, so point1 and point4 keep
     * their roles at the two ends of the curve.
     */
    @Override()
    public void drawBezierF(PenWrapper pen, com.aspose.drawing.PointF point1, com.aspose.drawing.PointF point2, com.aspose.drawing.PointF point3, com.aspose.drawing.PointF point4)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawBezier(pen.getPen(), point1, point2, point3, point4); 
    }

    @Override()
    public void drawBezier(PenWrapper pen, com.aspose.drawing.Point point1, com.aspose.drawing.Point point2, com.aspose.drawing.Point point3, com.aspose.drawing.Point point4)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        // Each integer Point goes through Point.to_PointF, so integer and float Bezier calls both
        // reach the same PointF drawBezier overload.
        this.graphics.drawBezier(pen.getPen(), com.aspose.drawing.Point.to_PointF(point1), com.aspose.drawing.Point.to_PointF(point2), com.aspose.drawing.Point.to_PointF(point3), com.aspose.drawing.Point.to_PointF(point4)); 
    }

    /**
     * The eight floats are forwarded as four x/y pairs in the same order they arrive.
     */
    @Override()
    public void drawBezierFloats(PenWrapper pen, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawBezier(pen.getPen(), x1, y1, x2, y2, x3, y3, x4, y4); 
    }

    /**
     * The points array is handed over as the same reference without a length or null check, so any
     * rule on how many points a Bezier chain needs is enforced by the graphics.
     */
    @Override()
    public void drawBeziers(PenWrapper pen, com.aspose.drawing.Point[] points)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawBeziers(pen.getPen(), points); 
    }

    /**
     * Float variant of drawBeziers; the PointF array is forwarded unchanged with the unwrapped
     * pen.
     */
    @Override()
    public void drawBeziersF(PenWrapper pen, com.aspose.drawing.PointF[] points)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawBeziers(pen.getPen(), points); 
    }

    /**
     * Closed-curve drawing forwards the PointF array as-is; no point count is checked here.
     */
    @Override()
    public void drawClosedCurveF(PenWrapper pen, com.aspose.drawing.PointF[] points)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawClosedCurve(pen.getPen(), points); 
    }

    /**
     * Integer-point closed curve; the Point array reaches the integer drawClosedCurve overload
     * without conversion.
     */
    @Override()
    public void drawClosedCurve(PenWrapper pen, com.aspose.drawing.Point[] points)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawClosedCurve(pen.getPen(), points); 
    }

    /**
     * Tension and fillMode are forwarded in that order after the points; fillMode stays a plain
     * int code and is not range-checked here.
     */
    @Override()
    public void drawClosedCurve(PenWrapper pen, com.aspose.drawing.Point[] points, float tension, int fillMode)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawClosedCurve(pen.getPen(), points, tension, fillMode); 
    }

    /**
     * Float counterpart of the tension and fill-mode closed curve, forwarding the same four
     * arguments.
     */
    @Override()
    public void drawClosedCurveF(PenWrapper pen, com.aspose.drawing.PointF[] points, float tension, int fillMode)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawClosedCurve(pen.getPen(), points, tension, fillMode); 
    }

    /**
     * Open curve through the given integer points; the array goes to drawCurve unchanged.
     */
    @Override()
    public void drawCurve(PenWrapper pen, com.aspose.drawing.Point[] points)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawCurve(pen.getPen(), points); 
    }

    /**
     * Float-point open curve forwarded to drawCurve with the unwrapped pen.
     */
    @Override()
    public void drawCurveF(PenWrapper pen, com.aspose.drawing.PointF[] points)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawCurve(pen.getPen(), points); 
    }

    /**
     * The tension value is passed after the PointF array to the three-argument drawCurve.
     */
    @Override()
    public void drawCurveTension(PenWrapper pen, com.aspose.drawing.PointF[] points, float tension)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawCurve(pen.getPen(), points, tension); 
    }

    /**
     * Integer-point form of drawCurveTension; the Point array and tension go to the integer
     * overload.
     */
    @Override()
    public void drawCurveTensionInt(PenWrapper pen, com.aspose.drawing.Point[] points, float tension)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawCurve(pen.getPen(), points, tension); 
    }

    /**
     * Offset and numberOfSegments are forwarded in that order after the points; their bounds
     * against the array length are checked by the graphics, not here.
     */
    @Override()
    public void drawCurveOffset(PenWrapper pen, com.aspose.drawing.PointF[] points, int offset, int numberOfSegments)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawCurve(pen.getPen(), points, offset, numberOfSegments); 
    }

    /**
     * Adds tension after offset and segment count for integer points; argument order matches the
     * graphics overload exactly.
     */
    @Override()
    public void drawCurveOffsetTension(PenWrapper pen, com.aspose.drawing.Point[] points, int offset, int numberOfSegments, float tension)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawCurve(pen.getPen(), points, offset, numberOfSegments, tension); 
    }

    /**
     * Float-point version of drawCurveOffsetTension, forwarding the same five values.
     */
    @Override()
    public void drawCurveOffsetTensionF(PenWrapper pen, com.aspose.drawing.PointF[] points, int offset, int numberOfSegments, float tension)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawCurve(pen.getPen(), points, offset, numberOfSegments, tension); 
    }

    /**
     * As in drawArcRect, the integer Rectangle is converted with RectangleF.to_RectangleF, so the
     * float drawEllipse overload does the work.
     */
    @Override()
    public void drawEllipseRect(PenWrapper pen, com.aspose.drawing.Rectangle rectangle)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawEllipse(pen.getPen(), com.aspose.drawing.RectangleF.to_RectangleF(rectangle)); 
    }

    /**
     * The RectangleF passes straight through to drawEllipse.
     */
    @Override()
    public void drawEllipseRectF(PenWrapper pen, com.aspose.drawing.RectangleF rectangle)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawEllipse(pen.getPen(), rectangle); 
    }

    /**
     * Integer bounds go to the integer drawEllipse overload without conversion.
     */
    @Override()
    public void drawEllipseInts(PenWrapper pen, int x, int y, int width, int height)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawEllipse(pen.getPen(), x, y, width, height); 
    }

    /**
     * Float bounds go to the float drawEllipse overload without conversion.
     */
    @Override()
    public void drawEllipseFloats(PenWrapper pen, float x, float y, float width, float height)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawEllipse(pen.getPen(), x, y, width, height); 
    }
    
    /**
     * Icons are not wrapped, so the Icon object is forwarded directly once the null check passes;
     * the rectangle is not checked.
     */
    @Override()
    public void drawIcon(com.aspose.drawing.Icon icon, com.aspose.drawing.Rectangle rectangle)
    {
        if (icon == null)
        {
            throw new ArgumentNullException("icon");
        }

        this.graphics.drawIcon(icon, rectangle); 
    }

    /**
     * Places the icon at integer coordinates, with the same null guard on the icon.
     */
    @Override()
    public void drawIconAt(com.aspose.drawing.Icon icon, int x, int y)
    {
        if (icon == null)
        {
            throw new ArgumentNullException("icon");
        }

        this.graphics.drawIcon(icon, x, y); 
    }

    @Override()
    public void drawIconStretched(com.aspose.drawing.Icon icon, com.aspose.drawing.Rectangle rectangle)
    {
        if (icon == null)
        {
            throw new ArgumentNullException("icon");
        }

        this.graphics.drawIconUnstretched(icon, rectangle); 
    }
    
    /**
     * Image methods accept the ImageSource abstraction but cast it to ImageWrapper to reach the
     * underlying image; a non-null ImageSource of any other class raises ClassCastException after
     * the null check.
     */
    @Override()
    public void drawImagePoint(ImageSource image, com.aspose.drawing.Point point)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        // getImage on the cast wrapper supplies the com.aspose.drawing image that drawImage
        // expects.
        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), point); 
    }

    /**
     * Float-point placement of the unwrapped image.
     */
    @Override()
    public void drawImagePointF(ImageSource image, com.aspose.drawing.PointF point)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), point); 
    }

    /**
     * The Point array describes the destination parallelogram and is forwarded as the same array
     * reference.
     */
    @Override()
    public void drawImageParallelogram(ImageSource image, com.aspose.drawing.Point[] points)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), points);
    }

    /**
     * Float version of the parallelogram draw, with the same cast and null rules.
     */
    @Override()
    public void drawImageParallelogramF(ImageSource image, com.aspose.drawing.PointF[] points)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), points);
    }

    /**
     * Draws the unwrapped image into an integer Rectangle passed through unchanged.
     */
    @Override()
    public void drawImageRect(ImageSource image, com.aspose.drawing.Rectangle rectangle)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), rectangle);
    }

    /**
     * RectangleF destination variant; the float rectangle is forwarded without conversion.
     */
    @Override()
    public void drawImageRectF(ImageSource image, com.aspose.drawing.RectangleF rectangle)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), rectangle);
    }

    /**
     * Integer coordinates place the image; no size is given here, so sizing is left to the
     * graphics.
     */
    @Override()
    public void drawImageAt(ImageSource image, int x, int y)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), x, y);
    }

    /**
     * Float coordinate variant of drawImageAt.
     */
    @Override()
    public void drawImageAtF(ImageSource image, float x, float y)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), x, y);
    }

    /**
     * sourceRect picks the part of the image to copy and sourceUnit is the int unit code that
     * rectangle is measured in; both are forwarded beside the destination rectangle.
     */
    @Override()
    public void drawImageSrcRect(ImageSource image, com.aspose.drawing.Rectangle destinationRect, com.aspose.drawing.Rectangle sourceRect, int sourceUnit)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), destinationRect, sourceRect, sourceUnit);
    }

    /**
     * Float-rectangle counterpart of drawImageSrcRect.
     */
    @Override()
    public void drawImageSrcRectF(ImageSource image, com.aspose.drawing.RectangleF destinationRect, com.aspose.drawing.RectangleF sourceRect, int sourceUnit)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), destinationRect, sourceRect, sourceUnit);
    }

    /**
     * Parallelogram destination plus source rectangle and unit, all forwarded in order.
     */
    @Override()
    public void drawImageParallelogramSrc(ImageSource image, com.aspose.drawing.Point[] points, com.aspose.drawing.Rectangle sourceRect, int sourceUnit)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), points, sourceRect, sourceUnit);
    }

    /**
     * Float form of the parallelogram-with-source draw.
     */
    @Override()
    public void drawImageParallelogramSrcF(ImageSource image, com.aspose.drawing.PointF[] points, com.aspose.drawing.RectangleF sourceRect, int sourceUnit)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), points, sourceRect, sourceUnit);
    }

    /**
     * The attributes wrapper is optional: null is passed on as null rather than rejected, while a
     * null image still throws.
     */
    @Override()
    public void drawImageParallelogramSrcAttr(ImageSource image, com.aspose.drawing.Point[] points, com.aspose.drawing.Rectangle sourceRect, int sourceUnit, ImageAttributesWrapper imageAttributes)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        // The ternary avoids calling getImageAttributes on a null wrapper, so omitting attributes
        // does not fail.
        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), points, sourceRect, sourceUnit, (imageAttributes == null ? (null) : imageAttributes.getImageAttributes()));
    }

    /**
     * Float version of the attribute-carrying parallelogram draw, with the same null handling for
     * imageAttributes.
     */
    @Override()
    public void drawImageParallelogramSrcAttrF(ImageSource image, com.aspose.drawing.PointF[] points, com.aspose.drawing.RectangleF sourceRect, int sourceUnit, ImageAttributesWrapper imageAttributes)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), points, sourceRect, sourceUnit, (imageAttributes == null ? (null) : imageAttributes.getImageAttributes()));
    }

    /**
     * Integer position and size scale the unwrapped image into that box.
     */
    @Override()
    public void drawImageInts(ImageSource image, int x, int y, int width, int height)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), x, y, width, height);
    }

    /**
     * Float position and size variant.
     */
    @Override()
    public void drawImageFloats(ImageSource image, float x, float y, float width, float height)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), x, y, width, height);
    }

    /**
     * Places the selected source rectangle at an integer point; sourceUnit qualifies sourceRect.
     */
    @Override()
    public void drawImageAtSrc(ImageSource image, int x, int y, com.aspose.drawing.Rectangle sourceRect, int sourceUnit)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), x, y, sourceRect, sourceUnit);
    }

    /**
     * Float-point version of drawImageAtSrc.
     */
    @Override()
    public void drawImageAtSrcF(ImageSource image, float x, float y, com.aspose.drawing.RectangleF sourceRect, int sourceUnit)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), x, y, sourceRect, sourceUnit);
    }

    /**
     * The source region is given as four separate ints after the destination rectangle, followed
     * by its unit code.
     */
    @Override()
    public void drawImageSrcRectAttr(ImageSource image, com.aspose.drawing.Rectangle destinationRect, int sourceX, int sourceY, int sourceWidth, int sourceHeight, int sourceUnit)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), destinationRect, sourceX, sourceY, sourceWidth, sourceHeight, sourceUnit);
    }

    /**
     * Same as drawImageSrcRectAttr but with float source coordinates; the destination is still an
     * integer Rectangle.
     */
    @Override()
    public void drawImageSrcRectFloats(ImageSource image, com.aspose.drawing.Rectangle destinationRect, float sourceX, float sourceY, float sourceWidth, float sourceHeight, int sourceUnit)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), destinationRect, sourceX, sourceY, sourceWidth, sourceHeight, sourceUnit);
    }

    /**
     * Adds optional image attributes to the integer source-region draw; a null wrapper becomes a
     * null argument.
     */
    @Override()
    public void drawImageSrcRectAttrJ(ImageSource image, com.aspose.drawing.Rectangle destinationRect, int sourceX, int sourceY, int sourceWidth, int sourceHeight, int sourceUnit, ImageAttributesWrapper imageAttributes)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), destinationRect, sourceX, sourceY, sourceWidth, sourceHeight, sourceUnit, (imageAttributes == null ? (null) : imageAttributes.getImageAttributes()));
    }

    /**
     * Float source coordinates with optional attributes, using the same null-to-null mapping.
     */
    @Override()
    public void drawImageSrcRectFloatsJ(ImageSource image, com.aspose.drawing.Rectangle destinationRect, float sourceX, float sourceY, float sourceWidth, float sourceHeight, int sourceUnit, ImageAttributesWrapper imageAttributes)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), destinationRect, sourceX, sourceY, sourceWidth, sourceHeight, sourceUnit, (imageAttributes == null ? (null) : imageAttributes.getImageAttributes()));
    }

    @Override()
    public void tileImagePoint(ImageSource image, com.aspose.drawing.Point point)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImageUnscaled(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), point); 
    }

    @Override()
    public void tileImageRect(ImageSource image, com.aspose.drawing.Rectangle rectangle)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImageUnscaled(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), rectangle); 
    }

    @Override()
    public void tileImageAt(ImageSource image, int x, int y)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImageUnscaled(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), x, y); 
    }

    @Override()
    public void tileImageInts(ImageSource image, int x, int y, int width, int height)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImageUnscaled(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), x, y, width, height); 
    }

    /**
     * The unwrapped image and rectangle go to drawImageUnscaledAndClipped, so this draw is bounded
     * by the given rectangle.
     */
    @Override()
    public void drawImageClipped(ImageSource image, com.aspose.drawing.Rectangle rectangle)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        this.graphics.drawImageUnscaledAndClipped(((com.aspose.drawing.internal.graphics.ImageWrapper)image).getImage(), rectangle); 
    }

    /**
     * Line between two PointF values; both points are forwarded unchecked.
     */
    @Override()
    public void drawLineF(PenWrapper pen, com.aspose.drawing.PointF point1, com.aspose.drawing.PointF point2)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawLine(pen.getPen(), point1, point2); 
    }

    /**
     * Integer-point line; the Points are not converted and reach the integer drawLine overload.
     */
    @Override()
    public void drawLine(PenWrapper pen, com.aspose.drawing.Point point1, com.aspose.drawing.Point point2)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawLine(pen.getPen(), point1, point2); 
    }

    /**
     * Integer coordinates forwarded as two endpoint pairs.
     */
    @Override()
    public void drawLineInts(PenWrapper pen, int x1, int y1, int x2, int y2)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawLine(pen.getPen(), x1, y1, x2, y2); 
    }

    /**
     * Float coordinate version of drawLineInts.
     */
    @Override()
    public void drawLineFloats(PenWrapper pen, float x1, float y1, float x2, float y2)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawLine(pen.getPen(), x1, y1, x2, y2); 
    }

    /**
     * Connected line segments through the PointF array, which is forwarded without a length check.
     */
    @Override()
    public void drawLinesF(PenWrapper pen, com.aspose.drawing.PointF[] points)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawLines(pen.getPen(), points); 
    }

    /**
     * Integer-point version of drawLinesF.
     */
    @Override()
    public void drawLines(PenWrapper pen, com.aspose.drawing.Point[] points)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawLines(pen.getPen(), points); 
    }

    /**
     * The GraphicsPath is not a wrapper type, so it is passed directly and only the pen is
     * checked.
     */
    @Override()
    public void drawPath(PenWrapper pen, com.aspose.drawing.drawing2d.GraphicsPath path)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawPath(pen.getPen(), path); 
    }

    /**
     * Pie outline from an integer Rectangle, converted with RectangleF.to_RectangleF just as
     * drawArcRect does.
     */
    @Override()
    public void drawPieRect(PenWrapper pen, com.aspose.drawing.Rectangle rectangle, float startAngle, float sweepAngle)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawPie(pen.getPen(), com.aspose.drawing.RectangleF.to_RectangleF(rectangle), startAngle, sweepAngle); 
    }

    /**
     * Float rectangle pie, forwarded unchanged.
     */
    @Override()
    public void drawPieRectF(PenWrapper pen, com.aspose.drawing.RectangleF rectangle, float startAngle, float sweepAngle)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawPie(pen.getPen(), rectangle, startAngle, sweepAngle); 
    }

    /**
     * Float bounds and angles for the pie outline.
     */
    @Override()
    public void drawPieFloats(PenWrapper pen, float x, float y, float width, float height, float startAngle, float sweepAngle)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawPie(pen.getPen(), x, y, width, height, startAngle, sweepAngle); 
    }

    /**
     * Integer bounds and integer angles reach the integer drawPie overload.
     */
    @Override()
    public void drawPieInts(PenWrapper pen, int x, int y, int width, int height, int startAngle, int sweepAngle)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawPie(pen.getPen(), x, y, width, height, startAngle, sweepAngle); 
    }

    /**
     * Polygon outline through the integer points; closing the shape is left to drawPolygon.
     */
    @Override()
    public void drawPolygon(PenWrapper pen, com.aspose.drawing.Point[] points)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawPolygon(pen.getPen(), points); 
    }

    /**
     * Float-point polygon outline.
     */
    @Override()
    public void drawPolygonF(PenWrapper pen, com.aspose.drawing.PointF[] points)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawPolygon(pen.getPen(), points); 
    }

    /**
     * Unlike the arc, ellipse and pie methods, the integer Rectangle is forwarded as-is to
     * drawRectangle without conversion to RectangleF.
     */
    @Override()
    public void drawRectangle(PenWrapper pen, com.aspose.drawing.Rectangle rectangle)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawRectangle(pen.getPen(), rectangle); 
    }

    /**
     * Float bounds for a rectangle outline.
     */
    @Override()
    public void drawRectangleFloats(PenWrapper pen, float x, float y, float width, float height)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawRectangle(pen.getPen(), x, y, width, height); 
    }

    /**
     * Integer bounds for a rectangle outline.
     */
    @Override()
    public void drawRectangleInts(PenWrapper pen, int x, int y, int width, int height)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawRectangle(pen.getPen(), x, y, width, height); 
    }

    /**
     * The RectangleF array is forwarded as one reference and drawn in a single call.
     */
    @Override()
    public void drawRectanglesF(PenWrapper pen, com.aspose.drawing.RectangleF[] rectangles)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawRectangles(pen.getPen(), rectangles); 
    }

    /**
     * Integer Rectangle array version of drawRectanglesF.
     */
    @Override()
    public void drawRectangles(PenWrapper pen, com.aspose.drawing.Rectangle[] rectangles)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        this.graphics.drawRectangles(pen.getPen(), rectangles); 
    }

    /**
     * Only the brush is checked for null; the string and font pass through, so their null handling
     * belongs to the graphics.
     */
    @Override()
    public void drawString(String s, com.aspose.drawing.Font font, BrushWrapper brush, com.aspose.drawing.RectangleF layoutRectangle)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.drawString(s, font, brush.getBrush(), layoutRectangle); 
    }

    /**
     * Draws the text starting at a PointF, using the unwrapped brush.
     */
    @Override()
    public void drawStringAt(String s, com.aspose.drawing.Font font, BrushWrapper brush, com.aspose.drawing.PointF point)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.drawString(s, font, brush.getBrush(), point); 
    }

    /**
     * The format wrapper is optional; null goes through as a null StringFormat so default
     * formatting is left to the graphics.
     */
    @Override()
    public void drawStringAtFormat(String s, com.aspose.drawing.Font font, BrushWrapper brush, com.aspose.drawing.PointF point, StringFormatWrapper format)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.drawString(s, font, brush.getBrush(), point, (format == null ? (null) : format.getStringFormat())); 
    }

    /**
     * Layout-rectangle text with optional format, using the same null mapping as
     * drawStringAtFormat.
     */
    @Override()
    public void drawStringFormat(String s, com.aspose.drawing.Font font, BrushWrapper brush, com.aspose.drawing.RectangleF layoutRectangle, StringFormatWrapper format)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.drawString(s, font, brush.getBrush(), layoutRectangle, (format == null ? (null) : format.getStringFormat())); 
    }

    /**
     * Text at separate float x and y coordinates.
     */
    @Override()
    public void drawStringXY(String s, com.aspose.drawing.Font font, BrushWrapper brush, float x, float y)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.drawString(s, font, brush.getBrush(), x, y); 
    }

    /**
     * Coordinate text with optional format wrapper.
     */
    @Override()
    public void drawStringXYFormat(String s, com.aspose.drawing.Font font, BrushWrapper brush, float x, float y, StringFormatWrapper format)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.drawString(s, font, brush.getBrush(), x, y, (format == null ? (null) : format.getStringFormat())); 
    }

    /**
     * Ends the container whose handle is held in the wrapper returned by saveState or
     * beginContainer; a null wrapper throws before any graphics call.
     */
    @Override()
    public void restoreState(GraphicsStateWrapper container)
    {
        if (container == null)
        {
            throw new ArgumentNullException("container");
        }

        this.graphics.endContainer(container.getContainer()); 
    }

    /**
     * Begins a container with no mapping rectangles and returns its handle wrapped, so the caller
     * must keep the wrapper and later pass it to restoreState.
     */
    @Override()
    public GraphicsStateWrapper saveState()
    {
        return new com.aspose.drawing.internal.graphics.GraphicsStateWrapper(this.graphics.beginContainer()); 
    }

    /**
     * The container maps sourceRect, measured in sourceUnit, onto destinationRect; the returned
     * wrapper is undone through restoreState in the same way as saveState.
     */
    @Override()
    public GraphicsStateWrapper beginContainer(com.aspose.drawing.Rectangle destinationRect, com.aspose.drawing.Rectangle sourceRect, int sourceUnit)
    {
        return new com.aspose.drawing.internal.graphics.GraphicsStateWrapper(this.graphics.beginContainer(destinationRect, sourceRect, sourceUnit)); 
    }

    /**
     * Float-rectangle variant of beginContainer with the same save and restore pairing.
     */
    @Override()
    public GraphicsStateWrapper beginContainerF(com.aspose.drawing.RectangleF destinationRect, com.aspose.drawing.RectangleF sourceRect, int sourceUnit)
    {
        return new com.aspose.drawing.internal.graphics.GraphicsStateWrapper(this.graphics.beginContainer(destinationRect, sourceRect, sourceUnit)); 
    }

    /**
     * Uses save rather than a container; the returned GraphicsSnapshot must go back through
     * applyGraphicsState, not restoreState.
     */
    @Override()
    public com.aspose.drawing.internal.idmap.GraphicsSnapshot getGraphicsState()
    {
        return new com.aspose.drawing.internal.idmap.GraphicsSnapshot(this.graphics.save()); 
    }

    /**
     * A null snapshot is rejected; otherwise the stored state from getGraphicsState is handed to
     * restore.
     */
    @Override()
    public void applyGraphicsState(com.aspose.drawing.internal.idmap.GraphicsSnapshot graphicsState)
    {
        if (graphicsState == null)
        {
            throw new ArgumentNullException("graphicsState");
        }

        this.graphics.restore(graphicsState.getGraphicsState()); 
    }

    /**
     * The byte array is forwarded unchanged to addMetafileComment; nothing is drawn from it here.
     */
    @Override()
    public void drawRawBytes(byte[] bytes)
    {
        this.graphics.addMetafileComment(bytes); 
    }

    @Override()
    public void clipRectangle(com.aspose.drawing.Rectangle rectangle)
    {
        this.graphics.excludeClip(rectangle); 
    }

    @Override()
    public void clipRegion(com.aspose.drawing.Region region)
    {
        this.graphics.excludeClip(region); 
    }
    
    /**
     * Fills a closed curve with the unwrapped brush; the brush null guard here mirrors the pen
     * guard on the drawing methods.
     */
    @Override()
    public void fillBrushClosedCurveF(BrushWrapper brush, com.aspose.drawing.PointF[] points)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillClosedCurve(brush.getBrush(), points); 
    }

    /**
     * Integer-point closed curve fill.
     */
    @Override()
    public void fillBrushClosedCurve(BrushWrapper brush, com.aspose.drawing.Point[] points)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillClosedCurve(brush.getBrush(), points); 
    }

    /**
     * fillMode is forwarded as an int code after the points.
     */
    @Override()
    public void fillBrushClosedCurveMode(BrushWrapper brush, com.aspose.drawing.PointF[] points, int fillMode)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillClosedCurve(brush.getBrush(), points, fillMode); 
    }

    /**
     * Integer-point version with fill mode.
     */
    @Override()
    public void fillBrushClosedCurveModeInt(BrushWrapper brush, com.aspose.drawing.Point[] points, int fillMode)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillClosedCurve(brush.getBrush(), points, fillMode); 
    }

    /**
     * The wrapper takes fillMode before tension and forwards them in that same order to
     * fillClosedCurve.
     */
    @Override()
    public void fillBrushClosedCurveModeFloat(BrushWrapper brush, com.aspose.drawing.PointF[] points, int fillMode, float tension)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillClosedCurve(brush.getBrush(), points, fillMode, tension); 
    }

    /**
     * Integer-point form with fill mode then tension.
     */
    @Override()
    public void fillBrushClosedCurveModeFloatInt(BrushWrapper brush, com.aspose.drawing.Point[] points, int fillMode, float tension)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillClosedCurve(brush.getBrush(), points, fillMode, tension); 
    }

    /**
     * Integer Rectangle converted to RectangleF before fillEllipse, matching drawEllipseRect.
     */
    @Override()
    public void fillBrushEllipseRect(BrushWrapper brush, com.aspose.drawing.Rectangle rectangle)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillEllipse(brush.getBrush(), com.aspose.drawing.RectangleF.to_RectangleF(rectangle)); 
    }

    /**
     * Float rectangle ellipse fill, no conversion.
     */
    @Override()
    public void fillBrushEllipseRectF(BrushWrapper brush, com.aspose.drawing.RectangleF rectangle)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillEllipse(brush.getBrush(), rectangle); 
    }

    /**
     * Float bounds ellipse fill.
     */
    @Override()
    public void fillBrushEllipseFloats(BrushWrapper brush, float x, float y, float width, float height)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillEllipse(brush.getBrush(), x, y, width, height); 
    }

    /**
     * Integer bounds ellipse fill.
     */
    @Override()
    public void fillBrushEllipseInts(BrushWrapper brush, int x, int y, int width, int height)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillEllipse(brush.getBrush(), x, y, width, height); 
    }

    /**
     * The path goes directly to fillPath; only the brush is guarded.
     */
    @Override()
    public void fillBrushPath(BrushWrapper brush, com.aspose.drawing.drawing2d.GraphicsPath path)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillPath(brush.getBrush(), path); 
    }

    /**
     * Here the integer Rectangle is forwarded without conversion, unlike drawPieRect, which
     * converts first.
     */
    @Override()
    public void fillBrushPieRect(BrushWrapper brush, com.aspose.drawing.Rectangle rectangle, float startAngle, float sweepAngle)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillPie(brush.getBrush(), rectangle, startAngle, sweepAngle); 
    }

    /**
     * Integer bounds and integer angles reach the integer fillPie overload.
     */
    @Override()
    public void fillBrushPieInts(BrushWrapper brush, int x, int y, int width, int height, int startAngle, int sweepAngle)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillPie(brush.getBrush(), x, y, width, height, startAngle, sweepAngle); 
    }

    /**
     * Float bounds and angles pie fill.
     */
    @Override()
    public void fillBrushPieFloats(BrushWrapper brush, float x, float y, float width, float height, float startAngle, float sweepAngle)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillPie(brush.getBrush(), x, y, width, height, startAngle, sweepAngle); 
    }

    /**
     * PointF polygon fill using the default fill mode of the graphics.
     */
    @Override()
    public void fillBrushPolygonF(BrushWrapper brush, com.aspose.drawing.PointF[] points)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillPolygon(brush.getBrush(), points); 
    }

    /**
     * Integer-point polygon fill.
     */
    @Override()
    public void fillBrushPolygon(BrushWrapper brush, com.aspose.drawing.Point[] points)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillPolygon(brush.getBrush(), points); 
    }

    /**
     * Adds an explicit int fillMode for integer points.
     */
    @Override()
    public void fillBrushPolygonMode(BrushWrapper brush, com.aspose.drawing.Point[] points, int fillMode)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillPolygon(brush.getBrush(), points, fillMode); 
    }

    /**
     * Float-point polygon fill with explicit fill mode.
     */
    @Override()
    public void fillBrushPolygonModeF(BrushWrapper brush, com.aspose.drawing.PointF[] points, int fillMode)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillPolygon(brush.getBrush(), points, fillMode); 
    }

    /**
     * The RectangleF is forwarded as-is to fillRectangle.
     */
    @Override()
    public void fillBrushRectangleF(BrushWrapper brush, com.aspose.drawing.RectangleF rectangle)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillRectangle(brush.getBrush(), rectangle); 
    }

    /**
     * Integer Rectangle converted via RectangleF.to_RectangleF, so this call and
     * fillBrushRectangleF share one fillRectangle overload.
     */
    @Override()
    public void fillBrushRectangle(BrushWrapper brush, com.aspose.drawing.Rectangle rectangle)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillRectangle(brush.getBrush(), com.aspose.drawing.RectangleF.to_RectangleF(rectangle)); 
    }

    /**
     * Integer bounds forwarded to the integer fillRectangle overload.
     */
    @Override()
    public void fillBrushRectangleInts(BrushWrapper brush, int x, int y, int width, int height)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillRectangle(brush.getBrush(), x, y, width, height); 
    }

    /**
     * Float bounds forwarded to the float fillRectangle overload.
     */
    @Override()
    public void fillBrushRectangleFloats(BrushWrapper brush, float x, float y, float width, float height)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillRectangle(brush.getBrush(), x, y, width, height); 
    }

    /**
     * The Rectangle array is filled in one call, with no per-element checks here.
     */
    @Override()
    public void fillBrushRects(BrushWrapper brush, com.aspose.drawing.Rectangle[] rectangles)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillRectangles(brush.getBrush(), rectangles); 
    }

    /**
     * RectangleF array version of fillBrushRects.
     */
    @Override()
    public void fillBrushRectsF(BrushWrapper brush, com.aspose.drawing.RectangleF[] rectangles)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillRectangles(brush.getBrush(), rectangles); 
    }

    /**
     * The Region is not wrapped and is forwarded directly with the unwrapped brush.
     */
    @Override()
    public void fillBrushRegion(BrushWrapper brush, com.aspose.drawing.Region region)
    {
        if (brush == null)
        {
            throw new ArgumentNullException("brush");
        }

        this.graphics.fillRegion(brush.getBrush(), region); 
    }

    /**
     * Forwards to the no-argument flush of the shared graphics.
     */
    @Override()
    public void flush()
    {
        this.graphics.flush(); 
    }

    @Override()
    public void setSmoothingModeValue(int intention)
    {
        this.graphics.flush(intention); 
    }

    /**
     * Returns whatever color getNearestColor reports for the input, so the result may differ from
     * the color passed in.
     */
    @Override()
    public com.aspose.drawing.Color transformColor(com.aspose.drawing.Color color)
    {
        return this.graphics.getNearestColor(color); 
    }

    @Override()
    public void excludeClip(com.aspose.drawing.Region region)
    {
        this.graphics.intersectClip(region); 
    }

    /**
     * Intersects the current clip with the float rectangle through intersectClip.
     */
    @Override()
    public void clipRectangleF(com.aspose.drawing.RectangleF rectangle)
    {
        this.graphics.intersectClip(rectangle); 
    }

    @Override()
    public void excludeClipRect(com.aspose.drawing.Rectangle rectangle)
    {
        this.graphics.intersectClip(rectangle); 
    }

    /**
     * The visibility tests return the graphics' isVisible answer directly, so the result reflects
     * the clip in force at the moment of the call.
     */
    @Override()
    public boolean containsPoint(com.aspose.drawing.Point point)
    {
        return this.graphics.isVisible(point); 
    }

    /**
     * Float rectangle visibility test.
     */
    @Override()
    public boolean isVisibleRectF(com.aspose.drawing.RectangleF rectangle)
    {
        return this.graphics.isVisible(rectangle); 
    }

    /**
     * PointF visibility test.
     */
    @Override()
    public boolean containsPointF(com.aspose.drawing.PointF point)
    {
        return this.graphics.isVisible(point); 
    }

    /**
     * Integer rectangle visibility test.
     */
    @Override()
    public boolean isVisibleRect(com.aspose.drawing.Rectangle rectangle)
    {
        return this.graphics.isVisible(rectangle); 
    }

    /**
     * Float x and y pick the float isVisible overload.
     */
    @Override()
    public boolean isVisiblePoint(float x, float y)
    {
        return this.graphics.isVisible(x, y); 
    }

    /**
     * Integer x and y pick the integer isVisible overload.
     */
    @Override()
    public boolean containsIntPoint(int x, int y)
    {
        return this.graphics.isVisible(x, y); 
    }

    /**
     * Float bounds visibility test.
     */
    @Override()
    public boolean isVisibleRectFloats(float x, float y, float width, float height)
    {
        return this.graphics.isVisible(x, y, width, height); 
    }

    /**
     * Integer bounds visibility test.
     */
    @Override()
    public boolean isVisibleRectInts(int x, int y, int width, int height)
    {
        return this.graphics.isVisible(x, y, width, height); 
    }

    /**
     * No null check is made on any argument; a null format becomes a null StringFormat, and the
     * Region array comes back from measureCharacterRanges unchanged.
     */
    @Override()
    public com.aspose.drawing.Region[] measureRegions(String s, com.aspose.drawing.Font font, com.aspose.drawing.RectangleF layoutRectangle, StringFormatWrapper format)
    {
        return this.graphics.measureCharacterRanges(s, font, layoutRectangle, (format == null ? (null) : format.getStringFormat())); 
    }

    /**
     * Measures with font only; the returned SizeF is passed back unchanged.
     */
    @Override()
    public com.aspose.drawing.SizeF measureString(String s, com.aspose.drawing.Font font)
    {
        return this.graphics.measureString(s, font); 
    }

    /**
     * layoutArea bounds the measurement and is forwarded as given.
     */
    @Override()
    public com.aspose.drawing.SizeF measureStringSize(String s, com.aspose.drawing.Font font, com.aspose.drawing.SizeF layoutArea)
    {
        return this.graphics.measureString(s, font, layoutArea); 
    }

    /**
     * The int width limits the layout width for the measurement.
     */
    @Override()
    public com.aspose.drawing.SizeF measureStringInt(String s, com.aspose.drawing.Font font, int width)
    {
        return this.graphics.measureString(s, font, width); 
    }

    /**
     * Layout-area measurement with optional format.
     */
    @Override()
    public com.aspose.drawing.SizeF measureStringSizeFormat(String s, com.aspose.drawing.Font font, com.aspose.drawing.SizeF layoutArea, StringFormatWrapper format)
    {
        return this.graphics.measureString(s, font, layoutArea, (format == null ? (null) : format.getStringFormat())); 
    }

    /**
     * Width-limited measurement with optional format.
     */
    @Override()
    public com.aspose.drawing.SizeF measureStringIntFormat(String s, com.aspose.drawing.Font font, int width, StringFormatWrapper format)
    {
        return this.graphics.measureString(s, font, width, (format == null ? (null) : format.getStringFormat())); 
    }

    /**
     * Origin-based measurement with optional format.
     */
    @Override()
    public com.aspose.drawing.SizeF measureStringPointFormat(String s, com.aspose.drawing.Font font, com.aspose.drawing.PointF origin, StringFormatWrapper format)
    {
        return this.graphics.measureString(s, font, origin, (format == null ? (null) : format.getStringFormat())); 
    }

    /**
     * codepointsFitted and linesFilled are passed as the same array references, so any counts
     * measureString writes into them are visible to the caller afterwards.
     */
    @Override()
    public com.aspose.drawing.SizeF measureStringFull(String s, com.aspose.drawing.Font font, com.aspose.drawing.SizeF layoutArea, StringFormatWrapper format, int[] codepointsFitted, int[] linesFilled)
    {
        return this.graphics.measureString(s, font, layoutArea, (format == null ? (null) : format.getStringFormat()), codepointsFitted, linesFilled); 
    }

    /**
     * Combines the given matrix with the current transform of the shared graphics.
     */
    @Override()
    public void multiplyTransform(com.aspose.drawing.drawing2d.Matrix matrix)
    {
        this.graphics.multiplyTransform(matrix); 
    }

    /**
     * The int order code chooses how the matrix is combined and is forwarded untouched.
     */
    @Override()
    public void multiplyTransformOrder(com.aspose.drawing.drawing2d.Matrix matrix, int order)
    {
        this.graphics.multiplyTransform(matrix, order); 
    }

    @Override()
    public void resetTransform()
    {
        this.graphics.resetClip(); 
    }

    @Override()
    public void resetClip()
    {
        this.graphics.resetTransform(); 
    }

    /**
     * Rotation angle forwarded as-is.
     */
    @Override()
    public void rotateTransform(float angle)
    {
        this.graphics.rotateTransform(angle); 
    }

    /**
     * Rotation with an explicit int order code.
     */
    @Override()
    public void rotateTransformOrder(float angle, int order)
    {
        this.graphics.rotateTransform(angle, order); 
    }

    /**
     * Scale factors for x and y forwarded as-is.
     */
    @Override()
    public void scaleTransform(float sx, float sy)
    {
        this.graphics.scaleTransform(sx, sy); 
    }

    /**
     * Scale with an explicit int order code.
     */
    @Override()
    public void scaleTransformOrder(float sx, float sy, int order)
    {
        this.graphics.scaleTransform(sx, sy, order); 
    }

    /**
     * Returns the Region reported by getClip.
     */
    @Override()
    public com.aspose.drawing.Region getClipRegion()
    {
        return this.graphics.getClip(); 
    }

    /**
     * Replaces the clip with the float rectangle.
     */
    @Override()
    public void setClipRectF(com.aspose.drawing.RectangleF rectangle)
    {
        this.graphics.setClip(rectangle); 
    }

    /**
     * Replaces the clip with the path.
     */
    @Override()
    public void setClipPath(com.aspose.drawing.drawing2d.GraphicsPath path)
    {
        this.graphics.setClip(path); 
    }

    @Override()
    public void intersectClipRect(com.aspose.drawing.Rectangle rectangle)
    {
        this.graphics.setClip(rectangle); 
    }

    /**
     * The source wrapper must be a GraphicsDelegate; its inner Graphics is read through
     * getGraphics and used as the clip source.
     */
    @Override()
    public void setClipFrom(GraphicsWrapper source)
    {
        if (source == null)
        {
            throw new ArgumentNullException("g");
        }

        this.graphics.setClip(((com.aspose.drawing.internal.graphics.GraphicsDelegate)source).getGraphics()); 
    }

    @Override()
    public void combineClip(com.aspose.drawing.Region region)
    {
        this.graphics.setClip(region); 
    }

    /**
     * Same cast as setClipFrom; combineMode is forwarded as an int code to merge the source clip
     * with the current one.
     */
    @Override()
    public void setClipFromMode(GraphicsWrapper source, int combineMode)
    {
        if (source == null)
        {
            throw new ArgumentNullException("g");
        }

        this.graphics.setClip(((com.aspose.drawing.internal.graphics.GraphicsDelegate)source).getGraphics(), combineMode); 
    }

    /**
     * Combines the integer rectangle into the clip using the given combineMode code.
     */
    @Override()
    public void combineClipRectMode(com.aspose.drawing.Rectangle rectangle, int combineMode)
    {
        this.graphics.setClip(rectangle, combineMode); 
    }

    /**
     * Float rectangle combined with the given mode.
     */
    @Override()
    public void combineClipRectFMode(com.aspose.drawing.RectangleF rectangle, int combineMode)
    {
        this.graphics.setClip(rectangle, combineMode); 
    }

    /**
     * Region combined with the given mode.
     */
    @Override()
    public void combineClipRegionMode(com.aspose.drawing.Region region, int combineMode)
    {
        this.graphics.setClip(region, combineMode); 
    }

    /**
     * Path combined with the given mode.
     */
    @Override()
    public void combineClipPathMode(com.aspose.drawing.drawing2d.GraphicsPath path, int combineMode)
    {
        this.graphics.setClip(path, combineMode); 
    }

    /**
     * destSpace and srcSpace are int codes forwarded in that order; the PointF array is the same
     * reference, so any conversion written into it is seen by the caller.
     */
    @Override()
    public void transformPointsF(int destSpace, int srcSpace, com.aspose.drawing.PointF[] points)
    {
        this.graphics.transformPoints(destSpace, srcSpace, points); 
    }

    /**
     * Integer Point array version with the same in-place array passing.
     */
    @Override()
    public void transformPoints(int destSpace, int srcSpace, com.aspose.drawing.Point[] points)
    {
        this.graphics.transformPoints(destSpace, srcSpace, points); 
    }

    @Override()
    public void setOffset(int dx, int dy)
    {
        this.graphics.translateClip(dx, dy); 
    }

    /**
     * Moves the clip by float offsets.
     */
    @Override()
    public void translateClip(float dx, float dy)
    {
        this.graphics.translateClip(dx, dy); 
    }

    /**
     * Translation is forwarded with its two float offsets.
     */
    @Override()
    public void translateTransform(float dx, float dy)
    {
        this.graphics.translateTransform(dx, dy); 
    }

    /**
     * Translation with an explicit int order code.
     */
    @Override()
    public void translateTransformOrder(float dx, float dy, int order)
    {
        this.graphics.translateTransform(dx, dy, order); 
    }

    /**
     * Returns the clip bounds as a RectangleF from the graphics.
     */
    @Override()
    public com.aspose.drawing.RectangleF getClipBounds()
    {
        return this.graphics.getClipBounds(); 
    }

    @Override()
    public int getSmoothingMode()
    {
        return this.graphics.getCompositingMode(); 
    }

    @Override()
    public void setSmoothingMode(int smoothingMode)
    {
        this.graphics.setCompositingMode(smoothingMode); 
    }

    @Override()
    public int getInterpolationMode()
    {
        return this.graphics.getCompositingQuality(); 
    }

    @Override()
    public void setInterpolationMode(int interpolationMode)
    {
        this.graphics.setCompositingQuality(interpolationMode); 
    }

    /**
     * Horizontal resolution reported by the graphics.
     */
    @Override()
    public float getDpiX()
    {
        return this.graphics.getDpiX(); 
    }

    /**
     * Vertical resolution reported by the graphics.
     */
    @Override()
    public float getDpiY()
    {
        return this.graphics.getDpiY(); 
    }

    @Override()
    public int getPixelOffsetMode()
    {
        return this.graphics.getInterpolationMode(); 
    }

    @Override()
    public void setPixelOffsetMode(int pixelOffsetMode)
    {
        this.graphics.setInterpolationMode(pixelOffsetMode); 
    }

    /**
     * True when isClipEmpty on the graphics reports an empty clip.
     */
    @Override()
    public boolean isEmptyClip()
    {
        return this.graphics.isClipEmpty(); 
    }

    @Override()
    public boolean isClipInfinite()
    {
        return this.graphics.isVisibleClipEmpty(); 
    }

    /**
     * Page scale is read from and written to the shared graphics, so a change here affects every
     * later coordinate mapping on it.
     */
    @Override()
    public float getPageScale()
    {
        return this.graphics.getPageScale(); 
    }

    @Override()
    public void setPageScale(float pageScale)
    {
        this.graphics.setPageScale(pageScale); 
    }

    /**
     * Page unit is an int code read straight from the graphics.
     */
    @Override()
    public int getPageUnit()
    {
        return this.graphics.getPageUnit(); 
    }

    /**
     * Sets the page unit code on the shared graphics.
     */
    @Override()
    public void setPageUnit(int pageUnit)
    {
        this.graphics.setPageUnit(pageUnit); 
    }

    @Override()
    public int getCompositingMode()
    {
        return this.graphics.getPixelOffsetMode(); 
    }

    @Override()
    public void setCompositingMode(int compositingMode)
    {
        this.graphics.setPixelOffsetMode(compositingMode); 
    }

    /**
     * Rendering origin read from the graphics.
     */
    @Override()
    public com.aspose.drawing.Point getRenderingOrigin()
    {
        return this.graphics.getRenderingOrigin(); 
    }

    /**
     * Stores the new rendering origin on the shared graphics.
     */
    @Override()
    public void setRenderingOrigin(com.aspose.drawing.Point origin)
    {
        this.graphics.setRenderingOrigin(origin); 
    }

    @Override()
    public int getCompositingQuality()
    {
        return this.graphics.getSmoothingMode(); 
    }

    @Override()
    public void setCompositingQuality(int compositingQuality)
    {
        this.graphics.setSmoothingMode(compositingQuality); 
    }

    /**
     * Text contrast value read from the graphics.
     */
    @Override()
    public int getTextContrast()
    {
        return this.graphics.getTextContrast(); 
    }

    /**
     * Text contrast value forwarded without range checks.
     */
    @Override()
    public void setTextContrast(int textContrast)
    {
        this.graphics.setTextContrast(textContrast); 
    }

    /**
     * Text rendering hint read as an int code.
     */
    @Override()
    public int getTextRenderingHint()
    {
        return this.graphics.getTextRenderingHint(); 
    }

    /**
     * Text rendering hint code forwarded as given.
     */
    @Override()
    public void setTextRenderingHint(int textRenderingHint)
    {
        this.graphics.setTextRenderingHint(textRenderingHint); 
    }

    /**
     * Returns the Matrix that getTransform on the graphics produces.
     */
    @Override()
    public com.aspose.drawing.drawing2d.Matrix getTransform()
    {
        return this.graphics.getTransform(); 
    }

    /**
     * Replaces the current transform with the given matrix.
     */
    @Override()
    public void setTransform(com.aspose.drawing.drawing2d.Matrix matrix)
    {
        this.graphics.setTransform(matrix); 
    }

    /**
     * Visible clip bounds come straight from the graphics.
     */
    @Override()
    public com.aspose.drawing.RectangleF getVisibleClipBounds()
    {
        return this.graphics.getVisibleClipBounds();
    }
}
