/*
 * Provides the base for drawing steps on raster images. fill renders a step onto a bitmap made
 * from a RasterImage and writes the pixels back, while paint runs the step on a Graphics the
 * caller already holds. renderTo creates the Graphics, applies the four stored rendering settings
 * and calls the draw hook. The static helpers compute a pixel-space capture rectangle:
 * getUnitTransform combines the world transform with a unit-to-pixel scale, the transform helpers
 * take axis-aligned bounds, and the results are floored, ceiled and padded by 20.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.Cast;
import com.aspose.drawing.internal.errors.ImageException;
import com.aspose.drawing.internal.geometry2.ObjectCloner;
import com.aspose.drawing.internal.geometry2.StepNode;
import com.aspose.drawing.internal.geometry2.SurfaceNode;
import com.aspose.drawing.internal.imaging2.BitmapPixels;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

public abstract class RasterEffect implements SurfaceNode
{
    /**
     * The four rendering settings sit behind SurfaceNode accessor names: getHeight/setWidth hold
     * compositing quality, getScale/setHeight interpolation mode, getWidth/setQuality smoothing
     * mode, and getSamples/setScale the text rendering hint; renderTo copies all four to its
     * Graphics.
     */
    private int compositingQuality = 0;

    private int interpolationMode = 0;

    private int smoothingMode = 0;

    private int textRenderingHint = 0;

    @Override
    public int getHeight()
    {
        return compositingQuality;
    }

    @Override
    public void setWidth(int value)
    {
        compositingQuality = value;
    }

    @Override
    public int getScale()
    {
        return interpolationMode;
    }

    @Override
    public void setHeight(int value)
    {
        interpolationMode = value;
    }

    @Override
    public int getWidth()
    {
        return smoothingMode;
    }

    @Override
    public void setQuality(int value)
    {
        smoothingMode = value;
    }

    @Override
    public int getSamples()
    {
        return textRenderingHint;
    }

    @Override
    public void setScale(int value)
    {
        textRenderingHint = value;
    }

    /**
     * Shape rectangle shared with subclasses; ArcEffect draws and captures through it.
     */
    protected RectangleFloat bounds;

    /**
     * Graphics unit code exposed as the SurfaceNode level; the bounds helpers treat 2 as pixels
     * and scale any other code to pixels at 96 dpi.
     */
    private int unit;

    @Override
    public final int getLevel()
    {
        return unit;
    }

    @Override
    public final void setLevel(int value)
    {
        unit = value;
    }

    @Override
    public void fill(Image3 img)
    {
        // fill needs a RasterImage: null raises ArgumentNullException and any other Image3 kind
        // raises ImageException, both before a bitmap is created.
        if (img == null)
        {
            throw new ArgumentNullException("image");
        }

        RasterImage raster = Cast.as(img, RasterImage.class);
        if (raster == null)
        {
            throw new ImageException("Cannot apply effect to non raster images.");
        }
        // target bitmap to draw onto
        Bitmap bmp = raster.toBitmap();

        try
        {
            // draw
            this.renderTo(raster, bmp);
            // write
            int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
            // The buffer holds width times height pixels read from the rendered bitmap, which are
            // then written into the raster across raster.getBounds().
            BitmapPixels.readPixels(bmp, pixels);
            raster.readInto(raster.getBounds(), pixels);
        }
        finally
        {
            bmp.dispose();
        }
    }


    @Override
    public RectangleInt capture(Graphics graphics)
    {
        // For effects without their own shape, the capture area is the current clip's bounds, or
        // an infinite region's bounds when getClip returns null, converted to whole units and
        // passed through getBoundsOfRect.
        RectangleF bounds = new RectangleF();
        if (graphics.getClip() != null)
        {
            graphics.getClip().getBounds(graphics).CloneTo(bounds);
        }
        else
        {
            Region clippedInf = new Region();
            clippedInf.makeInfinite();
            clippedInf.getBounds(graphics).CloneTo(bounds);
        }

        // Position is floored and size is ceiled separately: x 1.5 with width 2.2 becomes x 1 with
        // width 3, so the right edge moves from 3.7 to 4.
        RectangleInt boundRect = new RectangleInt(Cast.toInt(Math.floor(bounds.getX())), Cast.toInt(Math.floor(bounds
            .getY())), Cast.toInt(MathUtil.ceil((double)bounds.getWidth())), Cast.toInt(MathUtil.ceil((double)bounds.getHeight())));

        return RasterEffect.getBoundsOfRect(graphics, this.unit,
            RectangleF.to_RectangleF(boundRect.toRectangle()));
    }


    /**
     * Transforms the points by the unit transform, takes their min/max box, floors its position
     * and ceils its size, and grows a non-empty result with inflate(20, 20). An empty box, such as
     * one from a null or empty path, is returned unpadded.
     */
    protected static RectangleInt getBoundsOfPaths(Graphics graphics, int unit, FloatPoint[] path)
    {
        Matrix matrix = RasterEffect.getUnitTransform(graphics, unit);

        RectangleFloat bounds = RasterEffect.transformBounds(matrix, path);
        RectangleF boundsRect = bounds.toRectangleF();

        RectangleInt boundsRectInt = new RectangleInt(Cast.toInt(MathUtil.floor(boundsRect.getX())), Cast
            .toInt(MathUtil.floor(boundsRect.getY())), Cast.toInt(MathUtil.ceil((double)boundsRect.getWidth())), Cast
            .toInt(MathUtil.ceil((double)boundsRect.getHeight())));

        if (!boundsRectInt.isEmpty())
        {
            boundsRectInt.inflate(20, 20);
        }

        return boundsRectInt;
    }


    /**
     * Gives the same result as getBoundsOfPaths for varargs points, but reads left and top from
     * the native rectangle directly.
     */
    protected static RectangleInt getBoundsOfPoints(Graphics graphics, int unit, FloatPoint... points)
    {
        Matrix matrix = RasterEffect.getUnitTransform(graphics, unit);

        RectangleFloat bounds = RasterEffect.transformBounds(matrix, points);

        RectangleInt boundsRectInt = new RectangleInt(Cast.toInt(MathUtil.floor(bounds.getLeft())), Cast
            .toInt(MathUtil.floor(bounds.getTop())), Cast.toInt(MathUtil.ceil((double)bounds.getWidth())), Cast
            .toInt(MathUtil.ceil((double)bounds.getHeight())));

        if (!boundsRectInt.isEmpty())
        {
            boundsRectInt.inflate(20, 20);
        }

        return boundsRectInt;
    }


    /**
     * Only a non-null, non-identity unit transform maps the rectangle through transformRect;
     * otherwise pathRect is used as it is. For unit 4 under an identity world transform the scale
     * is 96, so 1, 1, 2, 2 becomes 96, 96, 192, 192 before padding.
     */
    protected static RectangleInt getBoundsOfRect(Graphics graphics, int unit, RectangleF pathRect)
    {
        Matrix matrix = RasterEffect.getUnitTransform(graphics, unit);

        RectangleInt boundsRectInt;

        if (matrix != null && !matrix.isIdentity())
        {
            RectangleF rectBounds = RasterEffect.transformRect(matrix, pathRect);

            boundsRectInt = new RectangleInt(Cast.toInt(MathUtil.floor(rectBounds.getX())),
                Cast.toInt(MathUtil.floor(rectBounds.getY())), Cast.toInt(MathUtil.ceil((double)rectBounds.getWidth())),
                Cast.toInt(MathUtil.ceil((double)rectBounds.getHeight())));
        }
        else
        {
            boundsRectInt = new RectangleInt(Cast.toInt(MathUtil.floor(pathRect.getX())),
                Cast.toInt(MathUtil.floor(pathRect.getY())), Cast.toInt(MathUtil.ceil((double)pathRect.getWidth())),
                Cast.toInt(MathUtil.ceil((double)pathRect.getHeight())));
        }

        // Empty rectangles skip the inflate(20, 20) padding, so an empty capture stays empty.
        if (!boundsRectInt.isEmpty())
        {
            boundsRectInt.inflate(20, 20);
        }

        return boundsRectInt;
    }


    /**
     * Maps all four corners because a rotation or skew can move any corner to an extreme. With a
     * scale of 2, the rect 1, 1, 2, 3 has corners from 2, 2 to 6, 8, giving 2, 2, 4, 6. A null or
     * identity matrix returns the same rect instance.
     */
    public static RectangleF transformRect(Matrix matrix, RectangleF rect)
    {
        if (matrix != null && !matrix.isIdentity())
        {
            // Transform corner points.
            PointF[] tPoints = new PointF[] {new PointF(rect.getLeft(), rect.getTop()),
                new PointF(rect.getRight(), rect.getTop()), new PointF(rect.getRight(), rect.getBottom()),
                new PointF(rect.getLeft(), rect.getBottom())};

            matrix.transformPoints(tPoints);

            float minX = tPoints[0].getX();
            float minY = tPoints[0].getY();

            float maxX = minX;
            float maxY = minY;

            for (int i = 1; i < tPoints.length; i++)
            {
                float x = tPoints[i].getX();
                float y = tPoints[i].getY();

                minX = MathUtil.min(minX, x);
                maxX = MathUtil.max(maxX, x);

                minY = MathUtil.min(minY, y);
                maxY = MathUtil.max(maxY, y);
            }

            return new RectangleF(minX, minY, maxX - minX, maxY - minY);
        }
        else
        {
            return rect;
        }
    }


    public static RectangleFloat transformBounds(Matrix matrix, FloatPoint[] path)
    {
        // A null or empty path yields the native form of RectangleF.getEmpty(); otherwise at least
        // one point exists, so index 0 seeds the min and max.
        if (path != null && path.length != 0)
        {
            // path.clone() creates a new array holding the same point references, and
            // transformPoints2 receives that array instead of the caller's.
            FloatPoint[] tPath = path.clone();

            if (matrix != null && !matrix.isIdentity())
            {
                matrix.transformPoints2(tPath);
            }

            float minX = tPath[0].getX();
            float minY = tPath[0].getY();

            float maxX = minX;
            float maxY = minY;

            for (int i = 1; i < tPath.length; i++)
            {
                float x = tPath[i].getX();
                float y = tPath[i].getY();

                minX = MathUtil.min(minX, x);
                maxX = MathUtil.max(maxX, x);

                minY = MathUtil.min(minY, y);
                maxY = MathUtil.max(maxY, y);
            }

            return new RectangleF(minX, minY, maxX - minX, maxY - minY).toNativeRect();
        }
        else
        {
            return RectangleF.getEmpty().toNativeRect();
        }
    }


    /**
     * Starts from graphics.getTransform(). For units other than 2 it uses convertUnits(unit, 2, 1,
     * 96, 96) as a uniform scale: 96 for 4, 96/72 ≈ 1.333 for 3, 0.32 for 5, and 1 for 0 and 1,
     * which adds no scaling. A non-identity world transform is multiplied into the scale matrix;
     * otherwise a pure scale matrix replaces it.
     */
    private static Matrix getUnitTransform(Graphics graphics, int unit)
    {
        Matrix matrix = graphics.getTransform();

        // 2 is the pixel unit
        if (unit != 2)
        {
            double scale = RasterEffect.convertUnits(unit, 2, 1, /*default dpi*/96f, /*default dpi*/
                96f);

            // Float.MIN_VALUE is the smallest positive float, so in practice only a scale of
            // exactly 1 skips the scale matrix.
            if (MathUtil.abs((scale - 1)) > Float.MIN_VALUE)
            {
                if (matrix != null && !matrix.isIdentity())
                {
                    Matrix unitMatrix = new Matrix();
                    unitMatrix.scale((float)scale, (float)scale);
                    unitMatrix.multiply(matrix);
                    matrix = unitMatrix;
                }
                else
                {
                    matrix = new Matrix();
                    matrix.scale((float)scale, (float)scale);
                }
            }
        }

        return matrix;
    }

    /**
     * Converts a length between unit codes by way of inches: codes 0 to 2 divide by fromDpi, 3 by
     * 72, 5 by 300 and 6 by 25.4, while 4 is already in inches. Converting 1 from code 3 to code 2
     * at 96 dpi gives 1/72 * 96 ≈ 1.333.
     */
    public static double convertUnits(int from, int to, double value, float fromDpi, float toDpi)
    {
        // Pixel codes 0, 1 and 2 at equal dpi return the value unchanged and skip both switches.
        if ((isPixelUnit(from)) && (isPixelUnit(to)) && (fromDpi == toDpi))
        {
            return value;
        }

        // convert value to inches
        double v1;

        switch (from)
        {
            case 0:
            case 1:
            case 2:
                v1 = value / fromDpi;
                break;

            case 3:
                v1 = value / 72;
                break;

            case 4:
                v1 = value;
                break;

            case 5:
                v1 = value / 300;
                break;

            case 6:
                v1 = value / 25.4f;
                break;

            default:
                throw new ArgumentException("Invalid GraphicsUnit", "fromUnit");
        }

        double result;
        // Accepted target codes are 0, 2, 3, 4, 5 and 6; any other target, including 1 when the
        // early return does not apply, throws ArgumentException.
        switch (to)
        {
            case 0:
            case 2:
                result = v1 * toDpi;
                break;

            case 3:
                result = v1 * 72;
                break;

            case 4:
                result = v1;
                break;

            case 5:
                result = v1 * 300;
                break;

            case 6:
                result = v1 * 25.4f;
                break;

            default:
                throw new ArgumentException("Invalid GraphicsUnit", "toUnit");
        }

        return result;
    }


    private static boolean isPixelUnit(int unit)
    {
        return (unit == 1 || unit == 2 || unit == 0);
    }

    @Override
    public void paint(Image3 raster, Bitmap workBmp, Graphics gr)
    {
        // paint draws with the caller's Graphics as it is, without renderTo's settings or a bitmap
        // copy, and it accepts only RasterImage sources.
        RasterImage imageRaster = Cast.as(raster, RasterImage.class);

        if (imageRaster == null)
        {
            throw new ImageException("Cannot apply effect to non raster images.");
        }

        draw(imageRaster, workBmp, gr);
    }

    @Override
    public StepNode getParent()
    {
        // Returns a deep copy of this effect made by ObjectCloner, cast to StepNode.
        return (StepNode)ObjectCloner.deepCopy(this);
    }

    protected void renderTo(RasterImage raster, Bitmap bmp)
    {
        // The Graphics exists only for this call: the settings are applied before draw so that
        // subclasses draw with them, and the Graphics is disposed even if draw throws.
        Graphics graphics = Graphics.fromImage(bmp);
        try
        {
            // init
            graphics.setSmoothingMode(smoothingMode);
            graphics.setTextRenderingHint(textRenderingHint);
            graphics.setCompositingQuality(compositingQuality);
            graphics.setInterpolationMode(interpolationMode);

            // draw
            draw(raster, bmp, graphics);
        }
        finally
        {
            graphics.dispose();
        }
    }

    /**
     * Hook overridden by the concrete effects; the base version leaves the bitmap untouched.
     */
    protected void draw(RasterImage raster, Bitmap bmp, Graphics graphics)
    {
    }
}
