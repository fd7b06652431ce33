/*
 * Sends clip, transform, brush, image-loading and drawing operations on Graphics either straight
 * to the matching Graphics call or through an alternative sequence. Most methods choose by
 * needsRenderingWorkaround, which needs both a legacy renderer type from RendererInfo and
 * supportsWorkaround; drawImageSafe checks the renderer type alone. The alternative sequences
 * rebuild clips from bounds or flattened point lists, and paint images onto new same-size bitmaps
 * before making brushes from them. Several methods change the objects passed in, such as path
 * points, destination points or the first region.
 */
package com.aspose.drawing.internal.palette;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Image;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.TextureBrush;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bitmapcodec.ImageDecoder;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public final class GraphicsHelper {
    private static final int MAX_IMAGE_PIXELS = 4096 * 2048;

    public static boolean usesLegacyRenderer() {
        // Renderer types 1 and 2 count as legacy, and any other value does not.
        return RendererInfo.getRendererType() == 1 || RendererInfo.getRendererType() == 2;
    }

    public static boolean supportsWorkaround() {
        return false;
    }

    public static boolean needsRenderingWorkaround() {
        return usesLegacyRenderer() && supportsWorkaround();
    }

    public static void intersectClipSafe(Graphics g, Region clipRegion) {
        if (!needsRenderingWorkaround()) {
            g.intersectClip(clipRegion);
        } else {
            intersectClipSafely(g, clipRegion);
        }
    }

    public static void drawImageSafe(Image img, PointF[] destPoints, RectangleF srcRect,
                                     int srcUnit, ImageAttributes attrs, Graphics g) {
        if (usesLegacyRenderer()) {
            drawImageWithPageUnitFix(img, destPoints, srcRect, srcUnit, attrs, g);
        } else {
            g.drawImage(img, destPoints, srcRect, srcUnit, attrs);
        }
    }

    public static boolean applyClipWithMatrix(Graphics g, Region clipRegion, Matrix m, boolean replaceClip) {
        if (!needsRenderingWorkaround()) {
            // With the transform reset, the cloned clip is set under an identity transform; the
            // saved transform is then restored and m appended. A false result means this direct
            // sequence ran, and true means applyClipTransformed did.
            Matrix saved = g.getTransform();
            g.resetTransform();
            if (replaceClip) {
                g.setClip(clipRegion.deepClone());
            }
            g.setTransform(saved);
            g.multiplyTransform(m);
            return false;
        }
        applyClipTransformed(g, clipRegion, m);
        return true;
    }

    public static Region intersectRegions(Region first, Region second) {
        // intersect changes first in place, so callers get their own first object back; if it
        // throws, second is returned instead.
        try {
            first.intersect(second);
            return first;
        } catch (RuntimeException ignored) {
            return second;
        }
    }

    public static Region toTransformedRegion(GraphicsPath path, Matrix m) {
        if (!needsRenderingWorkaround()) {
            Region r = new Region(path);
            r.transform(m);
            return r;
        }
        return transformPathRegion(path, m);
    }

    private static void applyClipTransformed(Graphics g, Region clip, Matrix m) {
        Matrix old = g.getTransform();
        g.multiplyTransform(m);
        // reverse is the same object as old, so the multiply and invert change it; the inverted
        // product is applied to a region built from the clip bounds measured under the new
        // transform. A RuntimeException in the try leaves the transform multiplied and the clip
        // unchanged.
        Matrix reverse = old;
        reverse.multiply(m);
        reverse.invert();
        try {
            Region transformed = new Region(clip.getBounds(g));
            transformed.transform(reverse);
            g.setClip(transformed);
        } catch (RuntimeException ignored) {
        }
    }

    private static void intersectClipSafely(Graphics g, Region clipRegion) {
        // An infinite region is skipped, since intersecting with it would not change the clip; if
        // intersectClip throws, the clip is replaced by clipRegion.
        if (!clipRegion.isInfinite(g)) {
            try {
                g.intersectClip(clipRegion);
            } catch (RuntimeException ex) {
                g.setClip(clipRegion);
            }
        }
    }

    private static Region transformPathRegion(GraphicsPath path, Matrix m) {
        // flatten changes the caller's path in place; its points are then transformed and rebuilt
        // into a new path with the same point types.
        path.flatten();
        PointF[] pathPts = path.getPathPoints();
        m.transformPoints(pathPts);
        GraphicsPath gp = new GraphicsPath(pathPts, path.getPathTypes());
        return new Region(gp);
    }

    public static void drawImageWithPageUnitFix(Image img, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes attributes, Graphics g) {
        int savedUnit = g.getPageUnit();
        // In page unit 3 the destination points are scaled by 1.3333334 and page unit 2 is used
        // for the draw, so (30, 60) becomes about (40, 80). Both this and the world-transform step
        // overwrite the caller's array.
        if (g.getPageUnit() == 3) {
            Matrix scaleMx = new Matrix(1.3333334f, 0.0f, 0.0f, 1.3333334f, 0.0f, 0.0f);
            scaleMx.transformPoints(destPoints);
            g.setPageUnit(2);
        }
        g.getTransform().transformPoints(destPoints);
        g.drawImage(img, destPoints, srcRect, srcUnit, attributes);
        g.setPageUnit(savedUnit);
    }

    public static void resetBitmap(Bitmap bitmap) {
        // Does nothing unless both RenderingOptions flags are set; otherwise it clears the bitmap
        // to fully transparent and repaints it with a brush built from that same bitmap, disposing
        // the brush and then the Graphics.
        if (!(RenderingOptions.bitmapRedrawEnabled && RenderingOptions.bitmapRedrawSupported)) return;
        Graphics g = Graphics.fromImage(bitmap);
        try {
            Rectangle rect = new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight());
            TextureBrush brush = new TextureBrush(bitmap, RectangleF.to_RectangleF(rect));
            try {
                g.clear(Color.fromArgb(0, 0, 0, 0));
                g.fillRectangle(brush, RectangleF.to_RectangleF(rect));
            } finally {
                if (brush != null) brush.dispose();
            }
        } finally {
            if (g != null) g.dispose();
        }
    }

    public static TextureBrush createTiledTextureBrush(Image image, int wrapMode, Rectangle bounds, boolean applyWrapMode) {
        if (!needsRenderingWorkaround()) {
            return new TextureBrush(image, wrapMode, RectangleF.to_RectangleF(new Rectangle(0, 0, bounds.getWidth(), bounds.getHeight())));
        }
        // The image is painted once onto a same-size bitmap, with wrapMode applied only when
        // applyWrapMode is true; the returned brush is built from that copy before the finally
        // disposes it.
        Bitmap temp = new Bitmap(image.getWidth(), image.getHeight());
        try {
            Graphics g = Graphics.fromImage(temp);
            try {
                Rectangle r = new Rectangle(0, 0, image.getWidth(), image.getHeight());
                TextureBrush brush = applyWrapMode
                        ? new TextureBrush(image, wrapMode, RectangleF.to_RectangleF(r))
                        : new TextureBrush(image, RectangleF.to_RectangleF(r));
                try {
                    g.fillRectangle(brush, RectangleF.to_RectangleF(r));
                } finally {
                    if (brush != null) brush.dispose();
                }
            } finally {
                if (g != null) g.dispose();
            }
            return new TextureBrush(temp, wrapMode, RectangleF.to_RectangleF(new Rectangle(0, 0, bounds.getWidth(), bounds.getHeight())));
        } finally {
            if (temp != null) temp.dispose();
        }
    }

    public static TextureBrush createTextureBrushFor(Image image) {
        if (!needsRenderingWorkaround()) {
            return new TextureBrush(image);
        }
        Bitmap canvas = new Bitmap(image.getWidth(), image.getHeight());
        try {
            Graphics g2 = Graphics.fromImage(canvas);
            try {
                Rectangle coords = new Rectangle(0, 0, image.getWidth(), image.getHeight());
                TextureBrush b2 = new TextureBrush(image, RectangleF.to_RectangleF(coords));
                try {
                    g2.fillRectangle(b2, RectangleF.to_RectangleF(coords));
                } finally {
                    if (b2 != null) b2.dispose();
                }
            } finally {
                if (g2 != null) g2.dispose();
            }
            return new TextureBrush(canvas);
        } finally {
            if (canvas != null) canvas.dispose();
        }
    }

    public static void setClipWithPath(Graphics g, Region clipRegion, GraphicsPath clipPath, int combineMode) {
        // Cloning keeps the caller's path unflattened; a flattened path of exactly 4 points is
        // clipped by its bounding rectangle, and any other by the path itself. On the else branch
        // clipPath is ignored.
        if (needsRenderingWorkaround() && clipPath != null) {
            GraphicsPath safePath = TypeHelper.as(clipPath.deepClone(), GraphicsPath.class);
            safePath.flatten();
            if (safePath.getPointCount() == 4) {
                g.setClip(safePath.getBounds(), combineMode);
            } else {
                g.setClip(safePath, combineMode);
            }
        } else {
            g.setClip(clipRegion, combineMode);
        }
    }

    public static void multiplyTransformSafe(Graphics g, Matrix m, int order) {
        // With no workaround or with an infinite clip, the caller's order is used; otherwise the
        // product is formed on the current transform with order 0 and set back after a reset.
        if (!needsRenderingWorkaround() || g.getClip().isInfinite(g)) {
            g.multiplyTransform(m, order);
            return;
        }
        Matrix current = g.getTransform();
        g.resetTransform();
        current.multiply(m, 0);
        g.setTransform(current);
    }

    public static Image loadImage(Stream stream) {
        if (needsRenderingWorkaround()) {
            // Under the workaround the stream is read fully into memory, and when ImageDecoder
            // reports format 4 the image is decoded from a MemoryStream over those bytes; other
            // cases reach Image.loadFromStream on the original stream.
            byte[] bitmap_data = ByteWriter.readAllBytes(stream);
            if (ImageDecoder.detectFormat(bitmap_data) == 4) {
                if (needsRenderingWorkaround()) {
                    return loadBitmap(bitmap_data);
                }
            }
        }
        return Image.loadFromStream(stream);
    }

    private static Bitmap loadBitmap(byte[] bitmap_data) {
        return (Bitmap) Image.loadFromStream(new MemoryStream(bitmap_data));
    }

    public static Matrix computeScaleMatrix(Region maskRegion, Graphics g) {
        Matrix transform = new Matrix();
        if (!needsRenderingWorkaround()) {
            return transform;
        }
        // Each failing pass halves the cumulative scale and applies it to a fresh clone of
        // maskRegion, giving 0.5, 0.25 and so on. The loop ends once width times height times 4 is
        // below 8388608, which equals MAX_IMAGE_PIXELS: bounds of 4000 by 2000 give 32000000, and
        // after one pass 8000000, so the result is 0.5. A getBounds failure counts as too large.
        float scale = 0.5f;
        Region maskRegionCopy = maskRegion.deepClone();
        while (true) {
            try {
                RectangleF bounds = maskRegionCopy.getBounds(g);
                if (bounds.getWidth() * bounds.getHeight() * 4.0f < 8388608.0f) {
                    break;
                }
            } catch (RuntimeException re) {
                // bounds unavailable; keep scaling down
            }
            transform.scale(scale, scale);
            maskRegionCopy = maskRegion.deepClone();
            maskRegionCopy.transform(transform);
        }
        return transform;
    }
}
