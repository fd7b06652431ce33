/*
 * Holds one LinearGradientBrush and exposes it through the BrushWrapper type, passing each
 * property access and transform call straight to that brush. The constructors choose the gradient
 * geometry: two end points, or a rectangle plus either a mode value or an angle, optionally with
 * an angle-scaling flag. getBrush hands out the live brush for drawing, deepClone builds a wrapper
 * around a cloned brush, and equality and hashing depend only on the held brush.
 */
package com.aspose.drawing.internal.graphics;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.Blend;
import com.aspose.drawing.drawing2d.ColorBlend;
import com.aspose.drawing.drawing2d.LinearGradientBrush;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;

public final class LinearGradientBrushWrapper extends BrushWrapper
{
    /**
     * Set by every public constructor; only the private constructor leaves it null, and deepClone
     * assigns it right away.
     */
    private LinearGradientBrush gradientBrush;

    public LinearGradientBrushWrapper(Point point1, Point point2, Color color1, Color color2)
    {
        // The Point and PointF overloads build the same kind of brush; the pair of points fixes
        // where the gradient starts and ends.
        gradientBrush = new LinearGradientBrush(point1, point2, color1, color2);
    }

    public LinearGradientBrushWrapper(PointF point1, PointF point2, Color color1, Color color2)
    {
        gradientBrush = new LinearGradientBrush(point1, point2, color1, color2);
    }

    public LinearGradientBrushWrapper(Rectangle rect, Color color1, Color color2, int linearGradientMode)
    {
        // The int overloads take a gradient mode value and the float overloads an angle; the brush
        // interprets both.
        gradientBrush = new LinearGradientBrush(rect, color1, color2, linearGradientMode);
    }

    public LinearGradientBrushWrapper(Rectangle rect, Color color1, Color color2, float angle)
    {
        gradientBrush = new LinearGradientBrush(rect, color1, color2, angle);
    }

    public LinearGradientBrushWrapper(RectangleF rect, Color color1, Color color2, int linearGradientMode)
    {
        gradientBrush = new LinearGradientBrush(rect, color1, color2, linearGradientMode);
    }

    public LinearGradientBrushWrapper(RectangleF rect, Color color1, Color color2, float angle)
    {
        gradientBrush = new LinearGradientBrush(rect, color1, color2, angle);
    }

    public LinearGradientBrushWrapper(Rectangle rect, Color color1, Color color2, float angle, boolean isAngleScalable)
    {
        // isAngleScalable travels with the angle into the brush; its effect lies there.
        gradientBrush = new LinearGradientBrush(rect, color1, color2, angle, isAngleScalable);
    }

    public LinearGradientBrushWrapper(RectangleF rect, Color color1, Color color2, float angle, boolean isAngleScalable)
    {
        gradientBrush = new LinearGradientBrush(rect, color1, color2, angle, isAngleScalable);
    }

    /**
     * Used only by deepClone, which fills gradientBrush before returning the object.
     */
    private LinearGradientBrushWrapper()
    {
    }

    public Blend getBlend()
    {
        return gradientBrush.getBlend();
    }

    public void setBlend(Blend blend)
    {
        gradientBrush.setBlend(blend);
    }

    public boolean getGammaCorrection()
    {
        return gradientBrush.getGammaCorrection();
    }

    public void setGammaCorrection(boolean value)
    {
        gradientBrush.setGammaCorrection(value);
    }

    public Color[] getLinearColors()
    {
        return gradientBrush.getLinearColors();
    }

    public void setLinearColors(Color[] color)
    {
        gradientBrush.setLinearColors(color);
    }

    public ColorBlend getInterpolationColors()
    {
        return gradientBrush.getInterpolationColors();
    }

    public void setInterpolationColors(ColorBlend blend)
    {
        gradientBrush.setInterpolationColors(blend);
    }

    /**
     * This wrapper offers no matching setter.
     */
    public RectangleF getRectangle()
    {
        return gradientBrush.getRectangle();
    }

    public Matrix getTransform()
    {
        return gradientBrush.getTransform();
    }

    public void setTransform(Matrix matrix)
    {
        gradientBrush.setTransform(matrix);
    }

    public int getWrapMode()
    {
        return gradientBrush.getWrapMode();
    }

    public void setWrapMode(int value)
    {
        gradientBrush.setWrapMode(value);
    }

    @Override
    public Brush getBrush()
    {
        // Returns the live brush rather than a copy, so changes made through this wrapper show up
        // in anything drawing with the returned Brush.
        return gradientBrush;
    }

    public void multiplyTransform(Matrix matrix)
    {
        // Overloads without an order argument leave the ordering to the brush's own default; the
        // others pass the int order through unchanged.
        gradientBrush.multiplyTransform(matrix);
    }

    public void multiplyTransform(Matrix matrix, int order)
    {
        gradientBrush.multiplyTransform(matrix, order);
    }

    public void resetTransform()
    {
        gradientBrush.resetTransform();
    }

    public void rotateTransform(float angle)
    {
        gradientBrush.rotateTransform(angle);
    }

    public void rotateTransform(float angle, int order)
    {
        gradientBrush.rotateTransform(angle, order);
    }

    public void scaleTransform(float sx, float sy)
    {
        gradientBrush.scaleTransform(sx, sy);
    }

    public void scaleTransform(float sx, float sy, int order)
    {
        gradientBrush.scaleTransform(sx, sy, order);
    }

    public void setBlendTriangularShape(float focus)
    {
        // focus and scale shape the blend inside the brush; this wrapper does no range checking of
        // its own.
        gradientBrush.setBlendTriangularShape(focus);
    }

    public void setBlendTriangularShape(float focus, float scale)
    {
        gradientBrush.setBlendTriangularShape(focus, scale);
    }

    public void setSigmaBellShape(float focus)
    {
        gradientBrush.setSigmaBellShape(focus);
    }

    public void setSigmaBellShape(float focus, float scale)
    {
        gradientBrush.setSigmaBellShape(focus, scale);
    }

    public void translateTransform(float dx, float dy)
    {
        gradientBrush.translateTransform(dx, dy);
    }

    public void translateTransform(float dx, float dy, int order)
    {
        gradientBrush.translateTransform(dx, dy, order);
    }

    @Override
    public Object deepClone()
    {
        LinearGradientBrushWrapper r = new LinearGradientBrushWrapper();
        // Only the brush needs cloning because it is the wrapper's only state.
        r.gradientBrush = (LinearGradientBrush) this.gradientBrush.deepClone();
        return r;
    }

    @Override
    public void dispose()
    {
        // Disposes the held brush; a Brush obtained earlier from getBrush is that same object and
        // is released too.
        gradientBrush.dispose();
    }

    private boolean isEqualTo(LinearGradientBrushWrapper other)
    {
        // Delegates to ObjectUtils.areEqual on the two brushes, so wrapper equality follows
        // whatever that reports for them.
        return ObjectUtils.areEqual(this.gradientBrush, other.gradientBrush);
    }

    @Override
    public boolean equals(Object other)
    {
        // Null gives false and the same reference gives true before any type check or brush
        // comparison.
        if (ObjectUtils.referenceEquals(null, other))
        {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, other))
        {
            return true;
        }
        // isInstanceOf guards the cast, and because the class is final only other
        // LinearGradientBrushWrapper objects can pass.
        return TypeHelper.isInstanceOf(other, LinearGradientBrushWrapper.class) && isEqualTo((LinearGradientBrushWrapper) other);
    }

    @Override
    public int hashCode()
    {
        // Uses the brush's hash, or 0 for a null brush, so the wrapper hashes exactly as its brush
        // does.
        return gradientBrush != null ? gradientBrush.hashCode() : 0;
    }
}
