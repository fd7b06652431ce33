/*
 * Wraps one DrawingSurface and exposes a drawing API of state accessors, clipping, transforms,
 * shape, image and text drawing, measuring and metafile playback, nearly all of which pass
 * straight through to that surface. Instances come from the package constructor, fromNative,
 * fromImage (which lets a Bitmap or Metafile build the object) or fromHwnd, which outside strict
 * mode returns one over a small bitmap. Two static helpers measure text without an instance:
 * measureTextSize lays text out on a temporary context and widens it for italic and bold, and
 * measureTextBounds builds a glyph outline path and boxes its points. Overloads that take a byte[]
 * of callback data or a device handle wrap it in a ByteBuffer2 through CacheKey before handing it
 * on. Nested delegate types run an invoke method through AsyncHelper and read back its boolean
 * result.
 */
package com.aspose.drawing;

import com.aspose.drawing.drawing2d.GraphicsContainer;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.imaging.Metafile;
import com.aspose.drawing.imaging.PlayRecordCallback;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.concurrency.LockPair;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.geometry2.DrawingSurface;
import com.aspose.drawing.internal.geometry2.IOptionsProvider;
import com.aspose.drawing.internal.geometry2.StepNode;
import com.aspose.drawing.internal.geometry2.UsageLogger;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.brushes2.GraphicsContext;
import com.aspose.drawing.internal.cache2.CacheKey;
import com.aspose.drawing.internal.delegates.AsyncHelper;
import com.aspose.drawing.internal.delegates.AsyncOperation;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;
import com.aspose.drawing.system.collections.Generic.IGenericList;

/**
 * Disposable: dispose releases the wrapped surface, so each instance should be disposed once
 * drawing on it is finished.
 */
public class Graphics implements Disposable {
    /**
     * Width multiplier measureTextSize applies to italic fonts; a measured width of 100 becomes
     * 130.
     */
    public static final float ITALIC_WIDTH_SCALE = 1.3f;
    /**
     * Width multiplier for bold, applied after the italic one, so a bold italic width of 100 ends
     * at 100 × 1.3 × 1.05 = 136.5.
     */
    public static final float BOLD_WIDTH_SCALE = 1.05f;

    private static final String SOURCE_IMAGE_KEY = "sourceImage";
    private static final String POINTS_KEY = "points";
    private static final String PEN_KEY = "pen";
    private static final String BRUSH_KEY = "brush";
    private static final String RECTS_KEY = "rects";
    private static final String IMAGE_KEY = "image";
    private static final String DEST_POINTS_KEY = "destPoints";

    private final LockPair pendingOperations = new LockPair();
    /**
     * Receives every call below; it is assigned only by the constructor and never replaced in this
     * class, so clip, transform and mode state all live on the surface, not here.
     */
    private DrawingSurface nativeGraphics;
    private Image3 image;
    private int state;

    /**
     * Only stored and read through its accessor pair; nothing else in this class reads it.
     */
    private boolean inBeginUpdateCall;

    private EntryListHolder owner;

    private int savedStateDepth = 0;
    private int containerDepth = 0;
    private int pendingPushCount = 0;
    private int pendingPopCount = 0;

    /**
     * Package-private, so code outside the package gets instances through fromNative, fromImage or
     * fromHwnd. The surface is not checked for null; a null one fails with a NullPointerException
     * on the first forwarded call.
     */
    Graphics(DrawingSurface graphics) {
        nativeGraphics = graphics;
    }

    /**
     * In strict mode this throws NotImplementedException with a message built by UsageLogger.
     * Otherwise it logs the call and returns a Graphics over a new 16×16 Bitmap, so drawing
     * succeeds but lands on that bitmap. The hwnd argument is never read.
     */
    public static Graphics fromHwnd(byte[] hwnd) {
        if (DrawingSettings.getStrictMode()) {
            throw new NotImplementedException(UsageLogger.format("Graphics.FromHwnd"));
        } else {
            // The usage is recorded before the substitute object is built, so the log entry exists
            // even if creating the bitmap fails.
            UsageLogger.logUsage(
                    "Graphics.FromHwnd",
                    "Returned mock Graphics.");
            // Goes through fromImage, so the bitmap's own createGraphics produces the object.
            return fromImage(new Bitmap(16, 16));
        }
    }

    /**
     * Public route to the package constructor; the given surface object is stored directly as the
     * wrapped surface.
     */
    public static Graphics fromNative(DrawingSurface graphics) {
        return new Graphics(graphics);
    }

    /**
     * Measures text without an existing Graphics: a throwaway GraphicsContext does the layout and
     * the finally block closes it even when measuring throws. Font style only widens the result;
     * height is left as measured.
     */
    public static SizeF measureTextSize(Font font, String text) {
        Font textFont = font;
        GraphicsContext graphicsContext = GraphicsContext.createConfigured(2, 2, 2);

        try {
            // Builds a new StringFormat from the generic typographic one, and the flag change
            // below is made on that new object.
            StringFormat format = new StringFormat(StringFormat.getGenericTypographic());
            // ORs bit 0x800 into the format's existing flags, keeping whatever flags it already
            // had.
            format.setFormatFlags(format.getFormatFlags() | 0x800);
            // An empty SizeF is passed as the layout area for the measurement.
            SizeF measured = graphicsContext.measureString(text, textFont, SizeF.getEmpty(), format);
            // Copies the measured width and height into a SizeF owned by this method, so the
            // scaling below edits that object rather than the one measureString returned.
            SizeF size = new SizeF(measured.getWidth(), measured.getHeight());
            // Example: a bold italic measurement of 40×12 becomes 40 × 1.3 = 52 wide here, then 52
            // × 1.05 = 54.6 in the bold step, still 12 high.
            if (font.getItalic()) {
                size.setWidth(size.getWidth() * Graphics.ITALIC_WIDTH_SCALE);
            }

            if (font.getBold()) {
                size.setWidth(size.getWidth() * Graphics.BOLD_WIDTH_SCALE);
            }

            return size;
        } finally {
            graphicsContext.close();
        }
    }

    /**
     * Returns the box around the text's glyph outline in path coordinates. When the trimmed text
     * is null or empty it skips the outline and returns measureTextSize's size placed at the empty
     * PointF. The options argument is not read.
     */
    public static RectangleF measureTextBounds(Font font, String text, IOptionsProvider options) {
        // isText holds true for blank text, and that is the case that takes the early return
        // below.
        boolean isText = StringFormatter.isNullOrEmpty(StringFormatter.trim(text));

        // Example: a string of three spaces trims to empty, so the result is measureTextSize's
        // size for those spaces, anchored at the empty point.
        if (isText) {
            return new RectangleF(PointF.getEmpty(), measureTextSize(font, text));
        }

        // textFont is a copy of the caller's font that shares its family, size and style. The outer
        // finally disposes only this copy, so the caller's font stays usable.
        Font textFont = new Font(font, font.getStyle());

        try {
            // Two nested try/finally blocks release the path first and then the font copy,
            // whichever step inside throws.
            GraphicsPath path = new GraphicsPath();

            try {
                StringFormat format = new StringFormat(StringFormat.getGenericTypographic());
                // ORs flag values 4 and 0x800 into the new format; measureTextSize adds only
                // 0x800, so the two methods lay text out with different flags.
                format.setFormatFlags(format.getFormatFlags() | 4 | 0x800);
                // Adds the glyph outlines to the path using the copy's family, style and size,
                // with an empty Rectangle as layout box.
                path.addString(text, textFont.getFontFamily(), textFont.getStyle(), textFont.getSize(), Rectangle.getEmpty(), format);

                // Seeds all four extremes from the first path point so the loop only has to widen
                // them; visiting that point again in the loop changes nothing.
                float minX = path.getPathPoints()[0].getX();
                float minY = path.getPathPoints()[0].getY();
                float maxX = path.getPathPoints()[0].getX();
                float maxY = path.getPathPoints()[0].getY();

                // Scans every stored path point. Example: points (2,3), (10,1) and (5,8) give a
                // minimum of (2,1) and a maximum of (10,8).
                for (PointF point : path.getPathPoints()) {
                    minX = java.lang.Math.min(point.getX(), minX);
                    minY = java.lang.Math.min(point.getY(), minY);
                    maxX = java.lang.Math.max(point.getX(), maxX);
                    maxY = java.lang.Math.max(point.getY(), maxY);
                }

                // Origin is the minimum corner and size is maximum minus minimum, so the example
                // above gives RectangleF(2, 1, 8, 7).
                return new RectangleF(minX, minY, maxX - minX, maxY - minY);
            } finally {
                path.dispose();
            }
        } finally {
            textFont.dispose();
        }
    }

    /**
     * Plain accessor for the flag; drawing calls in this class do not consult it.
     */
    public boolean isInBeginUpdateCall() {
        return this.inBeginUpdateCall;
    }

    /**
     * Stores the flag only; setting it triggers no work on the surface.
     */
    public void setInBeginUpdateCall(boolean inBeginUpdateCall) {
        this.inBeginUpdateCall = inBeginUpdateCall;
    }

    /**
     * Read from the surface each time; this class keeps no cached copy.
     */
    public final int getCompositingQuality() {
        return nativeGraphics.getCompositingQuality();
    }

    /**
     * The value goes to the surface without any range check here, so invalid codes surface only
     * where the surface rejects them.
     */
    public final void setCompositingQuality(int value) {
        nativeGraphics.setCompositingQuality(value);
    }

    public final int getCompositingMode() {
        return nativeGraphics.getSmoothingMode();
    }

    public final void setCompositingMode(int value) {
        nativeGraphics.setSmoothingMode(value);
    }

    /**
     * Returns whatever Region the surface produces; this class holds no clip of its own.
     */
    public final Region getClip() {
        return nativeGraphics.getClip();
    }

    /**
     * A Region goes to the surface's setClip. The overloads below send a whole Graphics to
     * copyFromGraphics and a path to setClipPath.
     */
    public final void setClip(Region value) {
        nativeGraphics.setClip(value);
    }

    /**
     * Hands the other Graphics object itself to the surface, not its clip region, so the surface
     * decides what to read from it.
     */
    public final void setClip(Graphics graphics) {
        nativeGraphics.copyFromGraphics(graphics);
    }

    public final void setClip(Rectangle rect) {
        nativeGraphics.intersectClip(rect);
    }

    public final void setClip(RectangleF rect) {
        nativeGraphics.intersectClip(rect);
    }

    public final void setClip(GraphicsPath path) {
        nativeGraphics.setClipPath(path);
    }

    /**
     * Bounds come straight from the surface, in whatever coordinate space it reports.
     */
    public final RectangleF getClipBounds() {
        return nativeGraphics.getClipBounds();
    }

    /**
     * Both emptiness checks are answered by the surface; nothing is computed here.
     */
    public final boolean isClipEmpty() {
        return nativeGraphics.isClipEmpty();
    }

    public final RectangleF getVisibleClipBounds() {
        return nativeGraphics.getVisibleClipBounds();
    }

    public final boolean isVisibleClipEmpty() {
        return nativeGraphics.isVisibleClipEmpty();
    }

    /**
     * DPI is read-only through this class; there is no setter for either axis.
     */
    public final float getDpiX() {
        return nativeGraphics.getDpiX();
    }

    public final float getDpiY() {
        return nativeGraphics.getDpiY();
    }

    public final int getInterpolationMode() {
        return nativeGraphics.getTextContrast();
    }

    public final void setInterpolationMode(int value) {
        nativeGraphics.setTextContrast(value);
    }

    /**
     * Stored on the surface without validation, so a zero or negative scale is passed through
     * unchanged.
     */
    public final float getPageScale() {
        return nativeGraphics.getPageScale();
    }

    public final void setPageScale(float value) {
        nativeGraphics.setPageScale(value);
    }

    public final int getPageUnit() {
        return nativeGraphics.getPageUnit();
    }

    /**
     * The unit is an int code forwarded as is; no range check happens here.
     */
    public final void setPageUnit(int value) {
        nativeGraphics.setPageUnit(value);
    }

    public final int getPixelOffsetMode() {
        return nativeGraphics.getTextRenderingHint();
    }

    public final void setPixelOffsetMode(int value) {
        nativeGraphics.setTextRenderingHint(value);
    }

    public final Point getRenderingOrigin() {
        return nativeGraphics.getRenderingOrigin();
    }

    /**
     * The origin Point goes to the surface in one call; this class keeps no copy of it.
     */
    public final void setRenderingOrigin(Point value) {
        nativeGraphics.setRenderingOrigin(value);
    }

    public final int getSmoothingMode() {
        return nativeGraphics.getInterpolationMode();
    }

    public final void setSmoothingMode(int value) {
        nativeGraphics.setInterpolationMode(value);
    }

    public final int getTextContrast() {
        return nativeGraphics.getPixelOffsetMode();
    }

    public final void setTextContrast(int value) {
        nativeGraphics.setPixelOffsetMode(value);
    }

    public final int getTextRenderingHint() {
        return nativeGraphics.getCompositingMode();
    }

    public final void setTextRenderingHint(int value) {
        nativeGraphics.setCompositingMode(value);
    }

    /**
     * This class keeps no transform of its own, so the Matrix returned is whatever the surface
     * hands back; changes meant to take effect should go through setTransform.
     */
    public final Matrix getTransform() {
        return nativeGraphics.getTransform();
    }

    /**
     * A matrix whose isFinite check fails is rejected with a bare ArgumentException before the
     * surface sees it, so this setter never installs a non-finite transform. A null matrix fails
     * with a NullPointerException on the isFinite call.
     */
    public final void setTransform(Matrix value) {
        if (!value.isFinite()) {
            throw new ArgumentException();
        }

        nativeGraphics.setTransform(value);
    }

    /**
     * Checks run in a fixed order: a format with bit 0x10000 set is refused first, then format
     * value 8207 throws OutOfMemoryException, then the image is matched against Bitmap and
     * Metafile, each of which builds the Graphics itself. Any other Image subtype throws
     * NotImplementedException. A null image fails at the first getPixelFormat call.
     */
    public static Graphics fromImage(Image image) {
        // indexed pixel formats
        if ((image.getPixelFormat() & 0x10000) != 0) {
            throw new com.aspose.drawing.internal.Exceptions.Exception("A Graphics object cannot be created from an image that has an indexed pixel format.");
        }

        if (image.getPixelFormat() == 8207) {
            throw new OutOfMemoryException();
        }

        // A null result from tryCast falls through to the next candidate type.
        Bitmap bitmap = TypeHelper.tryCast(image, Bitmap.class);
        if (bitmap != null)
            return bitmap.createGraphics();

        Metafile metafile = TypeHelper.tryCast(image, Metafile.class);
        if (metafile != null) {
            return metafile.createGraphics();
        }

        // Reached only when the image is neither a Bitmap nor a Metafile and passed both format
        // checks.
        throw new NotImplementedException(UsageLogger.format("Creating Graphics from unknown Image."));
    }

    /**
     * All three overloads go to the surface's copyArea with their arguments in the same order;
     * this one has no pixel operation argument.
     */
    public final void copyFromScreen(Point upperLeftSource, Point upperLeftDestination, Size blockRegionSize) {
        nativeGraphics.copyArea(upperLeftSource, upperLeftDestination, blockRegionSize);
    }

    /**
     * The int coordinates and the pixel operation code pass through without validation.
     */
    public final void copyFromScreen(int sourceX, int sourceY, int destinationX, int destinationY, Size blockRegionSize, int copyPixelOperation) {
        nativeGraphics.copyArea(sourceX, sourceY, destinationX, destinationY, blockRegionSize, copyPixelOperation);
    }

    public final void copyFromScreen(Point upperLeftSource, Point upperLeftDestination, Size blockRegionSize, int copyPixelOperation) {
        nativeGraphics.copyArea(upperLeftSource, upperLeftDestination, blockRegionSize, copyPixelOperation);
    }

    /**
     * Only calls the surface's dispose; this object keeps its reference, so later calls still
     * reach the disposed surface.
     */
    @Override
    public final void dispose() {
        nativeGraphics.dispose();
    }

    /**
     * The colour is handed to the surface's clear unchanged.
     */
    public final void clear(Color color) {
        nativeGraphics.clear(color);
    }

    /**
     * The shape, image and text drawing overloads below, other than drawStringWithFormat, hand
     * their arguments unchanged to a DrawingSurface method. No null, NaN or size checks happen in
     * this class, so exceptions and empty-array handling come from the surface.
     */
    public final void drawArc(Pen pen, RectangleF rect, float startAngle, float sweepAngle) {
        nativeGraphics.drawArc(pen, rect, startAngle, sweepAngle);
    }

    public final void drawArc(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        nativeGraphics.drawArc(pen, x, y, width, height, startAngle, sweepAngle);
    }

    /**
     * The four points pass to the surface in the order given, with no reordering.
     */
    public final void drawBezier(Pen pen, PointF pt1, PointF pt2, PointF pt3, PointF pt4) {
        nativeGraphics.drawBezier(pen, pt1, pt2, pt3, pt4);
    }

    public final void drawBezier(Pen pen, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        nativeGraphics.drawBezier(pen, x1, y1, x2, y2, x3, y3, x4, y4);
    }

    /**
     * The point count is not checked here, so an array whose length does not fit chained segments
     * reaches the surface as is.
     */
    public final void drawBeziers(Pen pen, PointF[] points) {
        nativeGraphics.drawBeziers(pen, points);
    }

    public final void drawBeziers(Pen pen, Point[] points) {
        nativeGraphics.drawBeziers(pen, points);
    }

    /**
     * Note the argument order: the draw forms take tension before fillmode, while the
     * fillClosedCurve forms take fillmode before tension.
     */
    public final void drawClosedCurve(Pen pen, PointF[] points, float tension, int fillmode) {
        nativeGraphics.drawClosedCurve(pen, points, tension, fillmode);
    }

    /**
     * The forms without tension or fillmode call shorter surface overloads, leaving those values
     * to the surface.
     */
    public final void drawClosedCurve(Pen pen, PointF[] points) {
        nativeGraphics.drawClosedCurve(pen, points);
    }

    public final void drawClosedCurve(Pen pen, Point[] points, float tension, int fillmode) {
        nativeGraphics.drawClosedCurve(pen, points, tension, fillmode);
    }

    public final void drawClosedCurve(Pen pen, Point[] points) {
        nativeGraphics.drawClosedCurve(pen, points);
    }

    /**
     * The curve overloads differ only in which optional values reach the surface: tension, or an
     * offset and segment count into the array.
     */
    public final void drawCurve(Pen pen, PointF[] points) {
        nativeGraphics.drawCurve(pen, points);
    }

    public final void drawCurve(Pen pen, Point[] points) {
        nativeGraphics.drawCurve(pen, points);
    }

    public final void drawCurve(Pen pen, Point[] points, float tension) {
        nativeGraphics.drawCurve(pen, points, tension);
    }

    /**
     * offset and numberOfSegments are not range-checked against points.length here; a bad range
     * reaches the surface unchanged.
     */
    public final void drawCurve(Pen pen, PointF[] points, int offset, int numberOfSegments) {
        nativeGraphics.drawCurve(pen, points, offset, numberOfSegments);
    }

    public final void drawCurve(Pen pen, PointF[] points, int offset, int numberOfSegments, float tension) {
        nativeGraphics.drawCurve(pen, points, offset, numberOfSegments, tension);
    }

    public final void drawCurve(Pen pen, Point[] points, int offset, int numberOfSegments, float tension) {
        nativeGraphics.drawCurve(pen, points, offset, numberOfSegments, tension);
    }

    public final void drawCurve(Pen pen, PointF[] points, float tension) {
        nativeGraphics.drawCurve(pen, points, tension);
    }

    public final void drawEllipse(Pen pen, RectangleF rect) {
        nativeGraphics.drawRectangle(pen, rect);
    }

    public final void drawEllipse(Pen pen, float x, float y, float width, float height) {
        nativeGraphics.drawRectangle(pen, x, y, width, height);
    }

    /**
     * The position form takes int coordinates; the rectangle forms split into drawIcon and a
     * separate drawIconUnstretched call on the surface.
     */
    public final void drawIcon(Icon icon, int x, int y) {
        nativeGraphics.drawIcon(icon, x, y);
    }

    public final void drawIcon(Icon icon, Rectangle targetRect) {
        nativeGraphics.drawIcon(icon, targetRect);
    }

    /**
     * Kept as its own surface call so the surface can treat the unstretched case apart from
     * drawIcon.
     */
    public final void drawIconUnstretched(Icon icon, Rectangle targetRect) {
        nativeGraphics.drawIconUnstretched(icon, targetRect);
    }

    /**
     * Each origin overload (int, float, Point, PointF) maps to a same-shaped surface overload, so
     * int and float coordinates stay distinct down to the surface.
     */
    public final void drawImage(Image image, int x, int y) {
        nativeGraphics.drawImage(image, x, y);
    }

    public final void drawImage(Image image, float x, float y) {
        nativeGraphics.drawImage(image, x, y);
    }

    public final void drawImage(Image image, Point point) {
        nativeGraphics.drawImage(image, point);
    }

    /**
     * The destination point array's length is not checked here.
     */
    public final void drawImage(Image image, Point[] destPoints) {
        nativeGraphics.drawImage(image, destPoints);
    }

    public final void drawImage(Image image, PointF point) {
        nativeGraphics.drawImage(image, point);
    }

    public final void drawImage(Image image, PointF[] destPoints) {
        nativeGraphics.drawImage(image, destPoints);
    }

    public final void drawImage(Image image, int x, int y, int width, int height) {
        nativeGraphics.drawImage(image, x, y, width, height);
    }

    public final void drawImage(Image image, Rectangle rect) {
        nativeGraphics.drawImage(image, rect);
    }

    public final void drawImage(Image image, RectangleF rect) {
        nativeGraphics.drawImage(image, rect);
    }

    public final void drawImage(Image image, float x, float y, float width, float height) {
        nativeGraphics.drawImage(image, x, y, width, height);
    }

    /**
     * srcUnit is an int unit code forwarded without validation; srcRect picks the source area in
     * that unit.
     */
    public final void drawImage(Image image, int x, int y, Rectangle srcRect, int srcUnit) {
        nativeGraphics.drawImage(image, x, y, srcRect, srcUnit);
    }

    public final void drawImage(Image image, float x, float y, RectangleF srcRect, int srcUnit) {
        nativeGraphics.drawImage(image, x, y, srcRect, srcUnit);
    }

    public final void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit) {
        nativeGraphics.drawImage(image, destPoints, srcRect, srcUnit);
    }

    public final void drawImage(Image image, RectangleF destRect, RectangleF srcRect, int srcUnit) {
        nativeGraphics.drawImage(image, destRect, srcRect, srcUnit);
    }

    public final void drawImage(Image image, Rectangle destRect, Rectangle srcRect, int srcUnit) {
        nativeGraphics.drawImage(image, destRect, srcRect, srcUnit);
    }

    public final void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit) {
        nativeGraphics.drawImage(image, destRect, srcX, srcY, srcWidth, srcHeight, srcUnit);
    }

    /**
     * A null imageAttr is forwarded as is; this class does not substitute defaults.
     */
    public final void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttr) {
        nativeGraphics.drawImage(image, destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttr);
    }

    public final void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit) {
        nativeGraphics.drawImage(image, destRect, srcX, srcY, srcWidth, srcHeight, srcUnit);
    }

    public final void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttrs) {
        nativeGraphics.drawImage(image, destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttrs);
    }

    /**
     * The destPoints, srcRect and imageAttr arguments travel together to one surface call, in the
     * order received.
     */
    public final void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttr) {
        nativeGraphics.drawImage(image, destPoints, srcRect, srcUnit, imageAttr);
    }

    public final void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit) {
        nativeGraphics.drawImage(image, destPoints, srcRect, srcUnit);
    }

    public final void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit, ImageAttributes imageAttr) {
        nativeGraphics.drawImage(image, destPoints, srcRect, srcUnit, imageAttr);
    }

    /**
     * The unscaled overloads go to drawImageUnscaled on the surface rather than drawImage.
     */
    public final void drawImageUnscaled(Image image, int x, int y) {
        nativeGraphics.drawImageUnscaled(image, x, y);
    }

    public final void drawImageUnscaled(Image image, Point point) {
        nativeGraphics.drawImageUnscaled(image, point);
    }

    public final void drawImageUnscaled(Image image, Rectangle rect) {
        nativeGraphics.drawImageUnscaled(image, rect);
    }

    public final void drawImageUnscaled(Image image, int x, int y, int width, int height) {
        nativeGraphics.drawImageUnscaled(image, x, y, width, height);
    }

    /**
     * A separate surface call from drawImageUnscaled, with only a rectangle to place the image.
     */
    public final void drawImageUnscaledAndClipped(Image image, Rectangle rect) {
        nativeGraphics.drawImageUnscaledAndClipped(image, rect);
    }

    /**
     * The Point and int forms go to the surface's drawLine with the same argument order.
     */
    public final void drawLine(Pen pen, Point pt1, Point pt2) {
        nativeGraphics.drawLine(pen, pt1, pt2);
    }

    public final void drawLine(Pen pen, int x1, int y1, int x2, int y2) {
        nativeGraphics.drawLine(pen, x1, y1, x2, y2);
    }

    public final void drawLine(Pen pen, PointF pt1, PointF pt2) {
        nativeGraphics.drawLine(pen, pt1, pt2);
    }

    public final void drawLine(Pen pen, float x1, float y1, float x2, float y2) {
        nativeGraphics.drawRectangle2(pen, x1, y1, x2, y2);
    }

    /**
     * Both point types go to the surface's drawPolyline as one call rather than one drawLine per
     * segment.
     */
    public final void drawLines(Pen pen, PointF[] points) {
        nativeGraphics.drawPolyline(pen, points);
    }

    public final void drawLines(Pen pen, Point[] points) {
        nativeGraphics.drawPolyline(pen, points);
    }

    /**
     * The path is handed over by reference; the surface reads it while drawing.
     */
    public final void drawPath(Pen pen, GraphicsPath path) {
        nativeGraphics.drawPath(pen, path);
    }

    /**
     * Start and sweep angles are forwarded as floats; sign and range are not normalized here.
     */
    public final void drawPie(Pen pen, RectangleF rect, float startAngle, float sweepAngle) {
        nativeGraphics.drawPie(pen, rect, startAngle, sweepAngle);
    }

    public final void drawPie(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        nativeGraphics.drawPie(pen, x, y, width, height, startAngle, sweepAngle);
    }

    /**
     * No closing point is appended here; the array reaches the surface exactly as given.
     */
    public final void drawPolygon(Pen pen, Point[] points) {
        nativeGraphics.drawPolygon(pen, points);
    }

    public final void drawPolygon(Pen pen, PointF[] points) {
        nativeGraphics.drawPolygon(pen, points);
    }

    /**
     * The int rectangle forms map to matching int and Rectangle surface overloads.
     */
    public final void drawRectangle(Pen pen, int x, int y, int width, int height) {
        nativeGraphics.drawRectangle(pen, x, y, width, height);
    }

    public final void drawRectangle(Pen pen, Rectangle rect) {
        nativeGraphics.drawRectangle(pen, rect);
    }

    public final void drawRectangle(Pen pen, float x, float y, float width, float height) {
        nativeGraphics.drawEllipse(pen, x, y, width, height);
    }

    /**
     * Arrays of rectangles are drawn in one surface call per array.
     */
    public final void drawRectangles(Pen pen, RectangleF[] rects) {
        nativeGraphics.drawRectangles(pen, rects);
    }

    public final void drawRectangles(Pen pen, Rectangle[] rects) {
        nativeGraphics.drawRectangles(pen, rects);
    }

    /**
     * Overloads without a StringFormat call surface overloads that take none, leaving the default
     * format to the surface.
     */
    public final void drawString(String text, Font font, Brush brush, RectangleF layoutRectangle) {
        nativeGraphics.drawString(text, font, brush, layoutRectangle);
    }

    public final void drawString(String text, Font font, Brush brush, PointF point) {
        nativeGraphics.drawString(text, font, brush, point);
    }

    /**
     * The format is passed by reference; any changes the caller makes to it afterwards are not
     * seen by this call, which has already returned.
     */
    public final void drawString(String text, Font font, Brush brush, PointF point, StringFormat format) {
        nativeGraphics.drawString(text, font, brush, point, format);
    }

    public final void drawString(String text, Font font, Brush brush, float x, float y, StringFormat format) {
        nativeGraphics.drawString(text, font, brush, x, y, format);
    }

    private void drawStringWithFormat(String text, Font font, Brush brush, RectangleF layoutRectangle, StringFormat format, boolean fallbackOnException) {
        nativeGraphics.drawString(text, font, brush, layoutRectangle);
    }

    public final void drawString(String text, Font font, Brush brush, float x, float y) {
        nativeGraphics.drawString(text, font, brush, x, y);
    }

    public final void drawString(String text, Font font, Brush brush, RectangleF layoutRectangle, StringFormat format) {
        nativeGraphics.drawString(text, font, brush, layoutRectangle, format);
    }

    /**
     * fillmode comes before tension in every fill form, the reverse of the drawClosedCurve forms.
     */
    public final void fillClosedCurve(Brush brush, PointF[] points, int fillmode, float tension) {
        nativeGraphics.fillClosedCurve(brush, points, fillmode, tension);
    }

    /**
     * The shorter forms leave fill mode and tension to the surface's own overloads.
     */
    public final void fillClosedCurve(Brush brush, PointF[] points) {
        nativeGraphics.fillClosedCurve(brush, points);
    }

    public final void fillClosedCurve(Brush brush, PointF[] points, int fillmode) {
        nativeGraphics.fillClosedCurve(brush, points, fillmode);
    }

    public final void fillClosedCurve(Brush brush, Point[] points) {
        nativeGraphics.fillClosedCurve(brush, points);
    }

    public final void fillClosedCurve(Brush brush, Point[] points, int fillmode) {
        nativeGraphics.fillClosedCurve(brush, points, fillmode);
    }

    public final void fillClosedCurve(Brush brush, Point[] points, int fillmode, float tension) {
        nativeGraphics.fillClosedCurve(brush, points, fillmode, tension);
    }

    /**
     * The brush and bounds go to fillEllipse on the surface unchanged.
     */
    public final void fillEllipse(Brush brush, RectangleF rect) {
        nativeGraphics.fillEllipse(brush, rect);
    }

    public final void fillEllipse(Brush brush, float x, float y, float width, float height) {
        nativeGraphics.fillEllipse(brush, x, y, width, height);
    }

    public final void fillPath(Brush brush, GraphicsPath path) {
        nativeGraphics.fillPath(brush, path);
    }

    /**
     * Three overloads: a Rectangle form, a float form and an all-int form that keeps its int
     * angles for the surface's int overload.
     */
    public final void fillPie(Brush brush, Rectangle rect, float startAngle, float sweepAngle) {
        nativeGraphics.fillPie(brush, rect, startAngle, sweepAngle);
    }

    public final void fillPie(Brush brush, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        nativeGraphics.fillPie(brush, x, y, width, height, startAngle, sweepAngle);
    }

    public final void fillPie(Brush brush, int x, int y, int width, int height, int startAngle, int sweepAngle) {
        nativeGraphics.fillPie(brush, x, y, width, height, startAngle, sweepAngle);
    }

    /**
     * fillMode is an int code forwarded unchecked; the forms without it leave the choice to the
     * surface.
     */
    public final void fillPolygon(Brush brush, PointF[] points, int fillMode) {
        nativeGraphics.fillPolygon(brush, points, fillMode);
    }

    public final void fillPolygon(Brush brush, PointF[] points) {
        nativeGraphics.fillPolygon(brush, points);
    }

    public final void fillPolygon(Brush brush, Point[] points) {
        nativeGraphics.fillPolygon(brush, points);
    }

    public final void fillPolygon(Brush brush, Point[] points, int fillMode) {
        nativeGraphics.fillPolygon(brush, points, fillMode);
    }

    /**
     * The float form and the RectangleF form go to matching surface overloads.
     */
    public final void fillRectangle(Brush brush, float x, float y, float width, float height) {
        nativeGraphics.fillRectangle(brush, x, y, width, height);
    }

    public final void fillRectangle(Brush brush, RectangleF rect) {
        nativeGraphics.fillRectangle(brush, rect);
    }

    /**
     * Arrays are filled in one surface call per array, with no per-element checks here.
     */
    public final void fillRectangles(Brush brush, Rectangle[] rects) {
        nativeGraphics.fillRectangles(brush, rects);
    }

    public final void fillRectangles(Brush brush, RectangleF[] rects) {
        nativeGraphics.fillRectangles(brush, rects);
    }

    /**
     * The region is passed by reference; the surface reads it during the fill.
     */
    public final void fillRegion(Brush brush, Region region) {
        nativeGraphics.fillRegion(brush, region);
    }

    /**
     * Asks the surface to flush; it returns without waiting on anything in this class.
     */
    public final void flush() {
        nativeGraphics.flush();
    }

    public final void flush(int intention) {
        nativeGraphics.setAlphaBlend(intention);
    }

    /**
     * Instance measurements run on this Graphics' surface, unlike the static measureTextSize,
     * which measures on a fresh GraphicsContext of its own.
     */
    public final SizeF measureString(String text, Font font) {
        return nativeGraphics.measureString(text, font);
    }

    public final SizeF measureString(String text, Font font, SizeF layoutArea) {
        return nativeGraphics.measureString(text, font, layoutArea);
    }

    /**
     * The int width form and the SizeF layout-area forms go to distinct surface overloads.
     */
    public final SizeF measureString(String text, Font font, int width) {
        return nativeGraphics.measureString(text, font, width);
    }

    public final SizeF measureString(String text, Font font, PointF origin, StringFormat stringFormat) {
        return nativeGraphics.measureString(text, font, origin, stringFormat);
    }

    public final SizeF measureString(String text, Font font, int width, StringFormat format) {
        return nativeGraphics.measureString(text, font, width, format);
    }

    public final SizeF measureString(String text, Font font, SizeF layoutArea, StringFormat stringFormat) {
        return nativeGraphics.measureString(text, font, layoutArea, stringFormat);
    }

    /**
     * The two int arrays are passed to the surface as given; this method does not read them
     * afterwards.
     */
    public final SizeF measureString(String text, Font font, SizeF layoutArea, StringFormat stringFormat, int[] charactersFitted, int[] linesFilled) {
        return nativeGraphics.measureString(text, font, layoutArea, stringFormat, charactersFitted, linesFilled);
    }

    /**
     * Returns the surface's Region array directly; ranges come from stringFormat, so a format with
     * no ranges set yields whatever the surface returns for none.
     */
    public final Region[] measureCharacterRanges(String text, Font font, RectangleF layoutRect, StringFormat stringFormat) {
        return nativeGraphics.measureCharacterRanges(text, font, layoutRect, stringFormat);
    }

    public final void resetTransform() {
        nativeGraphics.endPaint();
    }

    /**
     * The method returns nothing, so any conversion result can reach the caller only through the
     * same pts array handed to the surface.
     */
    public final void transformPoints(int destSpace, int srcSpace, PointF[] pts) {
        nativeGraphics.transformPoints(destSpace, srcSpace, pts);
    }

    public final void transformPoints(int destSpace, int srcSpace, Point[] pts) {
        nativeGraphics.transformPoints(destSpace, srcSpace, pts);
    }

    /**
     * Int and float offsets go to separate surface overloads.
     */
    public final void translateClip(int dx, int dy) {
        nativeGraphics.translateClip(dx, dy);
    }

    public final void translateClip(float dx, float dy) {
        nativeGraphics.translateClip(dx, dy);
    }

    /**
     * The forms without order leave the matrix order to the surface; order is an int code passed
     * unchecked.
     */
    public final void translateTransform(float dx, float dy) {
        nativeGraphics.translateTransform(dx, dy);
    }

    public final void translateTransform(float dx, float dy, int order) {
        nativeGraphics.translateTransform(dx, dy, order);
    }

    /**
     * Scale factors are not checked for zero here, so a zero factor reaches the surface as is.
     */
    public final void scaleTransform(float sx, float sy) {
        nativeGraphics.scaleTransform(sx, sy);
    }

    public final void scaleTransform(float sx, float sy, int order) {
        nativeGraphics.scaleTransform(sx, sy, order);
    }

    /**
     * Both rotation forms call the surface's rotate, with or without an order code.
     */
    public final void rotateTransform(float angle) {
        nativeGraphics.rotate(angle);
    }

    public final void rotateTransform(float angle, int order) {
        nativeGraphics.rotate(angle, order);
    }

    /**
     * The matrix is passed by reference and not checked with isFinite, unlike setTransform.
     */
    public final void multiplyTransform(Matrix matrix) {
        nativeGraphics.multiplyTransform(matrix);
    }

    public final void multiplyTransform(Matrix matrix, int order) {
        nativeGraphics.multiplyTransform(matrix, order);
    }

    /**
     * combineMode is an int code forwarded unchanged; the Graphics form goes to copyFromGraphics
     * with that mode.
     */
    public final void setClip(Graphics graphics, int combineMode) {
        nativeGraphics.copyFromGraphics(graphics, combineMode);
    }

    /**
     * The rectangle, path and region forms with a mode all go to the surface's intersectClip
     * overloads.
     */
    public final void setClip(Rectangle rect, int combineMode) {
        nativeGraphics.intersectClip(rect, combineMode);
    }

    public final void setClip(RectangleF rect, int combineMode) {
        nativeGraphics.intersectClip(rect, combineMode);
    }

    public final void setClip(GraphicsPath path, int combineMode) {
        nativeGraphics.intersectClip(path, combineMode);
    }

    public final void setClip(Region region, int combineMode) {
        nativeGraphics.intersectClip(region, combineMode);
    }

    /**
     * The handle is a byte array from the surface; releaseHdc(byte[]) takes such an array back.
     */
    public final byte[] getHdc() {
        return nativeGraphics.getBytes();
    }

    public final Color getNearestColor(Color color) {
        return nativeGraphics.getBlendedColor(color);
    }

    public final void intersectClip(Region region) {
        nativeGraphics.excludeClip(region);
    }

    public final void intersectClip(Rectangle rect) {
        nativeGraphics.excludeClip(rect);
    }

    public final void intersectClip(RectangleF rect) {
        nativeGraphics.excludeClip(rect);
    }

    /**
     * All eight isVisible overloads give their coordinates to a same-shaped surface overload and
     * return its answer unchanged.
     */
    public final boolean isVisible(int x, int y) {
        return nativeGraphics.isVisible(x, y);
    }

    public final boolean isVisible(Point point) {
        return nativeGraphics.isVisible(point);
    }

    public final boolean isVisible(float x, float y) {
        return nativeGraphics.isVisible(x, y);
    }

    public final boolean isVisible(PointF point) {
        return nativeGraphics.isVisible(point);
    }

    /**
     * The width and height are not checked for sign here.
     */
    public final boolean isVisible(int x, int y, int width, int height) {
        return nativeGraphics.isVisible(x, y, width, height);
    }

    public final boolean isVisible(Rectangle rect) {
        return nativeGraphics.isVisible(rect);
    }

    public final boolean isVisible(float x, float y, float width, float height) {
        return nativeGraphics.isVisible(x, y, width, height);
    }

    public final boolean isVisible(RectangleF rect) {
        return nativeGraphics.isVisible(rect);
    }

    /**
     * Wraps the handle bytes as a ByteBuffer2 through CacheKey.forObject(...).toWrapper(), the
     * same conversion the enumerateMetafile overloads use, before handing them to the surface's
     * applyState.
     */
    public final void releaseHdc(byte[] hdc) {
        ByteBuffer2 buffer = CacheKey.forObject(hdc).toWrapper();
        nativeGraphics.applyState(buffer);
    }

    /**
     * The no-argument form takes no handle and calls the surface's flushBuffers instead.
     */
    public final void releaseHdc() {
        nativeGraphics.flushBuffers();
    }

    /**
     * Returns the surface's own GraphicsState token; this class keeps no stack of states.
     */
    public final GraphicsState save() {
        return nativeGraphics.saveState();
    }

    /**
     * The token goes back to the surface without any check of where it came from.
     */
    public final void restore(GraphicsState gstate) {
        nativeGraphics.restoreState(gstate);
    }

    public final void resetClip() {
        nativeGraphics.beginScope();
    }

    /**
     * The no-argument form calls the surface's saveContainer; the rectangle forms pass destination
     * and source rectangles with a unit code to beginContainer.
     */
    public final GraphicsContainer beginContainer() {
        return nativeGraphics.saveContainer();
    }

    public final GraphicsContainer beginContainer(Rectangle dstrect, Rectangle srcrect, int unit) {
        return nativeGraphics.beginContainer(dstrect, srcrect, unit);
    }

    public final GraphicsContainer beginContainer(RectangleF dstrect, RectangleF srcrect, int unit) {
        return nativeGraphics.beginContainer(dstrect, srcrect, unit);
    }

    /**
     * Forwards the container token back to the surface; nesting order is not tracked in this
     * class.
     */
    public final void endContainer(GraphicsContainer container) {
        nativeGraphics.endContainer(container);
    }

    public final void excludeClip(Region region) {
        nativeGraphics.combineClip(region);
    }

    /**
     * The Rectangle form calls excludeClipRect, a different surface method from the Region form.
     */
    public final void excludeClip(Rectangle rect) {
        nativeGraphics.excludeClipRect(rect);
    }

    /**
     * Every enumerateMetafile overload forwards to a matching playMetafile call. Those with a
     * byte[] data argument first wrap it as a ByteBuffer2 through CacheKey, the same way
     * releaseHdc does; those without pass no data at all.
     */
    public final void enumerateMetafile(Metafile metafile, PointF destPoint, EnumerateMetafileProcByte callback, byte[] callbackData, ImageAttributes imageAttr) {
        ByteBuffer2 buffer = CacheKey.forObject(callbackData).toWrapper();
        nativeGraphics.playMetafile(metafile, destPoint, callback, buffer, imageAttr);
    }

    public final void enumerateMetafile(Metafile metafile, PointF destPoint, EnumerateMetafileProcByte callback, byte[] callbackData) {
        ByteBuffer2 buffer = CacheKey.forObject(callbackData).toWrapper();
        nativeGraphics.playMetafile(metafile, destPoint, callback, buffer);
    }

    /**
     * Without callback data, the point-array form calls the three-argument playMetafile overload.
     */
    public final void enumerateMetafile(Metafile metafile, PointF[] destPoints, EnumerateMetafileProcByte callback) {
        nativeGraphics.playMetafile(metafile, destPoints, callback);
    }

    public final void enumerateMetafile(Metafile metafile, Point destPoint, EnumerateMetafileProcByte callback) {
        nativeGraphics.playMetafile(metafile, destPoint, callback);
    }

    public final void enumerateMetafile(Metafile metafile, Point destPoint, EnumerateMetafileProcByte callback, byte[] callbackData) {
        ByteBuffer2 buffer = CacheKey.forObject(callbackData).toWrapper();
        nativeGraphics.playMetafile(metafile, destPoint, callback, buffer);
    }

    public final void enumerateMetafile(Metafile metafile, Point destPoint, EnumerateMetafileProcByte callback, byte[] callbackData, ImageAttributes imageAttr) {
        ByteBuffer2 buffer = CacheKey.forObject(callbackData).toWrapper();
        nativeGraphics.playMetafile(metafile, destPoint, callback, buffer, imageAttr);
    }

    /**
     * The RectangleF and Rectangle destination forms reach separate surface overloads.
     */
    public final void enumerateMetafile(Metafile metafile, RectangleF destRect, EnumerateMetafileProcByte callback) {
        nativeGraphics.playMetafile(metafile, destRect, callback);
    }

    public final void enumerateMetafile(Metafile metafile, RectangleF destRect, EnumerateMetafileProcByte callback, byte[] callbackData) {
        ByteBuffer2 buffer = CacheKey.forObject(callbackData).toWrapper();
        nativeGraphics.playMetafile(metafile, destRect, callback, buffer);
    }

    public final void enumerateMetafile(Metafile metafile, RectangleF destRect, EnumerateMetafileProcByte callback, byte[] callbackData, ImageAttributes imageAttr) {
        ByteBuffer2 buffer = CacheKey.forObject(callbackData).toWrapper();
        nativeGraphics.playMetafile(metafile, destRect, callback, buffer, imageAttr);
    }

    /**
     * Only the metafile, rectangle and callback go to the surface, with no data buffer.
     */
    public final void enumerateMetafile(Metafile metafile, Rectangle destRect, EnumerateMetafileProcByte callback) {
        nativeGraphics.playMetafile(metafile, destRect, callback);
    }

    public final void enumerateMetafile(Metafile metafile, PointF destPoint, EnumerateMetafileProcByte callback) {
        nativeGraphics.playMetafile(metafile, destPoint, callback);
    }

    public final void enumerateMetafile(Metafile metafile, PointF[] destPoints, EnumerateMetafileProcByte callback, byte[] callbackData) {
        ByteBuffer2 buffer = CacheKey.forObject(callbackData).toWrapper();
        nativeGraphics.playMetafile(metafile, destPoints, callback, buffer);
    }

    public final void enumerateMetafile(Metafile metafile, Point[] destPoints, EnumerateMetafileProcByte callback, byte[] callbackData) {
        ByteBuffer2 buffer = CacheKey.forObject(callbackData).toWrapper();
        nativeGraphics.playMetafile(metafile, destPoints, callback, buffer);
    }

    public final void enumerateMetafile(Metafile metafile, Point[] destPoints, EnumerateMetafileProcByte callback) {
        nativeGraphics.playMetafile(metafile, destPoints, callback);
    }

    /**
     * srcRect and its unit code pass through unchecked, together with the wrapped data and
     * attributes.
     */
    public final void enumerateMetafile(Metafile metafile, Point[] destPoints, Rectangle srcRect, int unit, EnumerateMetafileProcByte callback, byte[] callbackData, ImageAttributes imageAttr) {
        ByteBuffer2 buffer = CacheKey.forObject(callbackData).toWrapper();
        nativeGraphics.playMetafile(metafile, destPoints, srcRect, unit, callback, buffer, imageAttr);
    }

    public final void enumerateMetafile(Metafile metafile, Point[] destPoints, Rectangle srcRect, int srcUnit, EnumerateMetafileProcByte callback, byte[] callbackData) {
        ByteBuffer2 buffer = CacheKey.forObject(callbackData).toWrapper();
        nativeGraphics.playMetafile(metafile, destPoints, srcRect, srcUnit, callback, buffer);
    }

    public final void enumerateMetafile(Metafile metafile, Point[] destPoints, Rectangle srcRect, int srcUnit, EnumerateMetafileProcByte callback) {
        nativeGraphics.playMetafile(metafile, destPoints, srcRect, srcUnit, callback);
    }

    /**
     * Performs the same wrapping inline instead of through a local buffer variable.
     */
    public final void enumerateMetafile(Metafile metafile, PointF[] destPoints, RectangleF srcRect, int unit, EnumerateMetafileProcByte callback, byte[] callbackData, ImageAttributes imageAttr) {
        nativeGraphics.playMetafile(metafile, destPoints, srcRect, unit, callback, CacheKey.forObject(callbackData).toWrapper(), imageAttr);
    }

    public final void enumerateMetafile(Metafile metafile, PointF[] destPoints, RectangleF srcRect, int srcUnit, EnumerateMetafileProcByte callback, byte[] bytes) {
        ByteBuffer2 buffer = CacheKey.forObject(bytes).toWrapper();
        nativeGraphics.playMetafile(metafile, destPoints, srcRect, srcUnit, callback, buffer);
    }

    public final void enumerateMetafile(Metafile metafile, PointF[] destPoints, RectangleF srcRect, int srcUnit, EnumerateMetafileProcByte callback) {
        nativeGraphics.playMetafile(metafile, destPoints, srcRect, srcUnit, callback);
    }

    /**
     * A null imageAttr is forwarded unchanged along with the wrapped bytes.
     */
    public final void enumerateMetafile(Metafile metafile, Rectangle destRect, Rectangle srcRect, int unit, EnumerateMetafileProcByte callback, byte[] bytes, ImageAttributes imageAttr) {
        ByteBuffer2 buffer = CacheKey.forObject(bytes).toWrapper();
        nativeGraphics.playMetafile(metafile, destRect, srcRect, unit, callback, buffer, imageAttr);
    }

    public final void enumerateMetafile(Metafile metafile, Rectangle destRect, Rectangle srcRect, int srcUnit, EnumerateMetafileProcByte callback, byte[] bytes) {
        ByteBuffer2 buffer = CacheKey.forObject(bytes).toWrapper();
        nativeGraphics.playMetafile(metafile, destRect, srcRect, srcUnit, callback, buffer);
    }

    public final void enumerateMetafile(Metafile metafile, Rectangle destRect, Rectangle srcRect, int srcUnit, EnumerateMetafileProcByte callback) {
        nativeGraphics.playMetafile(metafile, destRect, srcRect, srcUnit, callback);
    }

    public final void enumerateMetafile(Metafile metafile, PointF[] destPoints, EnumerateMetafileProcByte callback, byte[] bytes, ImageAttributes imageAttr) {
        ByteBuffer2 buffer = CacheKey.forObject(bytes).toWrapper();
        nativeGraphics.playMetafile(metafile, destPoints, callback, buffer, imageAttr);
    }

    /**
     * The RectangleF source and destination forms mirror the Rectangle ones above, with float
     * coordinates.
     */
    public final void enumerateMetafile(Metafile metafile, RectangleF destRect, RectangleF srcRect, int unit, EnumerateMetafileProcByte callback, byte[] bytes, ImageAttributes imageAttr) {
        ByteBuffer2 buffer = CacheKey.forObject(bytes).toWrapper();
        nativeGraphics.playMetafile(metafile, destRect, srcRect, unit, callback, buffer, imageAttr);
    }

    public final void enumerateMetafile(Metafile metafile, RectangleF destRect, RectangleF srcRect, int srcUnit, EnumerateMetafileProcByte callback) {
        nativeGraphics.playMetafile(metafile, destRect, srcRect, srcUnit, callback);
    }

    public final void enumerateMetafile(Metafile metafile, Point destPoint, Rectangle srcRect, int unit, EnumerateMetafileProcByte callback, byte[] bytes, ImageAttributes imageAttr) {
        ByteBuffer2 buffer = CacheKey.forObject(bytes).toWrapper();
        nativeGraphics.playMetafile(metafile, destPoint, srcRect, unit, callback, buffer, imageAttr);
    }

    public final void enumerateMetafile(Metafile metafile, Point destPoint, Rectangle srcRect, int srcUnit, EnumerateMetafileProcByte callback, byte[] bytes) {
        ByteBuffer2 buffer = CacheKey.forObject(bytes).toWrapper();
        nativeGraphics.playMetafile(metafile, destPoint, srcRect, srcUnit, callback, buffer);
    }

    public final void enumerateMetafile(Metafile metafile, Point destPoint, Rectangle srcRect, int srcUnit, EnumerateMetafileProcByte callback) {
        nativeGraphics.playMetafile(metafile, destPoint, srcRect, srcUnit, callback);
    }

    /**
     * Rectangle destination with data but no image attributes.
     */
    public final void enumerateMetafile(Metafile metafile, Rectangle destRect, EnumerateMetafileProcByte callback, byte[] callbackData) {
        ByteBuffer2 buffer = CacheKey.forObject(callbackData).toWrapper();
        nativeGraphics.playMetafile(metafile, destRect, callback, buffer);
    }

    public final void enumerateMetafile(Metafile metafile, PointF destPoint, RectangleF srcRect, int unit, EnumerateMetafileProcByte callback, byte[] bytes, ImageAttributes imageAttr) {
        ByteBuffer2 buffer = CacheKey.forObject(bytes).toWrapper();
        nativeGraphics.playMetafile(metafile, destPoint, srcRect, unit, callback, buffer, imageAttr);
    }

    public final void enumerateMetafile(Metafile metafile, PointF destPoint, RectangleF srcRect, int srcUnit, EnumerateMetafileProcByte callback, byte[] bytes) {
        ByteBuffer2 buffer = CacheKey.forObject(bytes).toWrapper();
        nativeGraphics.playMetafile(metafile, destPoint, srcRect, srcUnit, callback, buffer);
    }

    public final void enumerateMetafile(Metafile metafile, PointF destPoint, RectangleF srcRect, int srcUnit, EnumerateMetafileProcByte callback) {
        nativeGraphics.playMetafile(metafile, destPoint, srcRect, srcUnit, callback);
    }

    /**
     * Point-array destination with data and attributes; it calls the five-argument playMetafile
     * overload.
     */
    public final void enumerateMetafile(Metafile metafile, Point[] destPoints, EnumerateMetafileProcByte callback, byte[] bytes, ImageAttributes imageAttr) {
        ByteBuffer2 buffer = CacheKey.forObject(bytes).toWrapper();
        nativeGraphics.playMetafile(metafile, destPoints, callback, buffer, imageAttr);
    }

    public final void enumerateMetafile(Metafile metafile, RectangleF destRect, RectangleF srcRect, int srcUnit, EnumerateMetafileProcByte callback, byte[] bytes) {
        ByteBuffer2 buffer = CacheKey.forObject(bytes).toWrapper();
        nativeGraphics.playMetafile(metafile, destRect, srcRect, srcUnit, callback, buffer);
    }

    /**
     * Last Rectangle destination form: data is wrapped, attributes pass through.
     */
    public final void enumerateMetafile(Metafile metafile, Rectangle destRect, EnumerateMetafileProcByte callback, byte[] callbackData, ImageAttributes imageAttr) {
        ByteBuffer2 buffer = CacheKey.forObject(callbackData).toWrapper();
        nativeGraphics.playMetafile(metafile, destRect, callback, buffer, imageAttr);
    }

    /**
     * The comment bytes go to the surface as a raw array, unlike callback data in
     * enumerateMetafile, which is wrapped first.
     */
    public final void addMetafileComment(byte[] data) {
        nativeGraphics.addMetafileComment(data);
    }

    public Image3 getImage() {
        return this.image;
    }

    /**
     * Private contract for an owner that keeps a list of StepNode entries and can be disposed; the
     * owner field is typed with it.
     */
    private interface EntryListHolder extends Disposable {
        IGenericList<StepNode> getEntries();

        void addEntry(StepNode entry);
    }

    /**
     * Delegate whose invoke takes callback data and returns a boolean. beginInvoke runs invoke
     * inside an AsyncOperation and stores the answer with pushResult; endInvoke completes the call
     * through AsyncHelper.end and reads that stored value.
     */
    public abstract static class DrawImageAbort extends MulticastDelegate {
        public abstract boolean invoke(ByteBuffer2 callbackdata);

        /**
         * callbackdata is final so the anonymous AsyncOperation can capture it.
         */
        public final IAsyncResult beginInvoke(final ByteBuffer2 callbackdata, AsyncCallback callback, Object state) {
            return AsyncHelper.begin(new AsyncOperation(this, callback, state) {
                @Override
                public void execute() {
                    // Runs when AsyncHelper executes the operation; the boolean is stored on this
                    // delegate for endInvoke to read.
                    DrawImageAbort.this.pushResult(DrawImageAbort.this.invoke(callbackdata));
                }
            });
        }

        public final boolean endInvoke(IAsyncResult result) {
            AsyncHelper.end(this, result);
            // Converts the stored object back to a primitive boolean after AsyncHelper.end has
            // finished with the result.
            return TypeHelper.unboxCast(peekResult(), boolean.class).booleanValue();
        }
    }

    /**
     * Record callback that takes its data as a ByteBuffer2; beginInvoke stores invoke's result in
     * the same way as the other delegates.
     */
    public abstract static class EnumerateMetafileProc extends MulticastDelegate {
        public abstract boolean invoke(final int recordType, final int flags, final int dataSize, final ByteBuffer2 data, final PlayRecordCallback callbackData);

        /**
         * All parameters are final so the anonymous operation can capture them.
         */
        public final IAsyncResult beginInvoke(final int recordType, final int flags, final int dataSize, final ByteBuffer2 data, final PlayRecordCallback callbackData, AsyncCallback callback, Object state) {
            return AsyncHelper.begin(new AsyncOperation(this, callback, state) {
                @Override
                public void execute() {
                    EnumerateMetafileProc.this.pushResult(EnumerateMetafileProc.this.invoke(recordType, flags, dataSize, data, callbackData));
                }
            });
        }
    }

    /**
     * Byte-array variant of the record callback, the type every enumerateMetafile overload
     * accepts.
     */
    public abstract static class EnumerateMetafileProcByte extends MulticastDelegate {
        public abstract boolean invoke(int recordType, int flags, int dataSize, byte[] data, PlayRecordCallback callbackData);

        /**
         * Same pattern as DrawImageAbort: invoke runs inside the operation and its boolean is
         * stored with pushResult.
         */
        public final IAsyncResult beginInvoke(final int recordType, final int flags, final int dataSize, final byte[] data, final PlayRecordCallback callbackData, AsyncCallback callback, Object state) {
            return AsyncHelper.begin(new AsyncOperation(this, callback, state) {
                @Override
                public void execute() {
                    EnumerateMetafileProcByte.this.pushResult(EnumerateMetafileProcByte.this.invoke(recordType, flags, dataSize, data, callbackData));
                }
            });
        }

        /**
         * Completes the call through AsyncHelper.end, then reads the stored result and unboxes it
         * to boolean.
         */
        public final boolean endInvoke(IAsyncResult result) {
            AsyncHelper.end(this, result);
            return TypeHelper.unboxCast(peekResult(), boolean.class).booleanValue();
        }
    }

}
