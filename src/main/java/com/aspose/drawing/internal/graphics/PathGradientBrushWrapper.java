/*
 * Wraps a PathGradientBrush together with a separate GraphicsPath for the same outline, plus three
 * public flags noting whether the blend, interpolation colors or focus scales were set through
 * this wrapper. Each constructor builds both brush and path from its input: a given path is
 * deep-cloned, while point arrays are added to a new path as a polygon. Property and transform
 * calls go to the brush, and setBlend, setInterpolationColors and setFocusScales also raise their
 * flag. deepClone, equals and hashCode cover the brush, the path and the three flags together, and
 * dispose releases both brush and path.
 */
package com.aspose.drawing.internal.graphics;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.Blend;
import com.aspose.drawing.drawing2d.ColorBlend;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.drawing2d.PathGradientBrush;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.BooleanUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;

public final class PathGradientBrushWrapper extends BrushWrapper
{
    /**
     * Becomes true in setInterpolationColors, starts false, and no method here sets it back; being
     * public, other code can read or change it directly.
     */
    public boolean interpolationSet = false;
    /**
     * Becomes true in setBlend only; setBlendTriangularShape and setSigmaBellShape leave it
     * unchanged.
     */
    public boolean blendSet = false;
    /**
     * Becomes true in setFocusScales and in no other method here.
     */
    public boolean focusScalesSet = false;
    private PathGradientBrush pathGradientBrush;
    /**
     * Owned by this wrapper: getPath exposes it, deepClone copies it and dispose releases it.
     */
    private GraphicsPath path;

    public PathGradientBrushWrapper(GraphicsPath path)
    {
        this.pathGradientBrush = new PathGradientBrush(path);
        // The brush is built from the caller's path first, and the stored copy is a deep clone, so
        // the caller may go on editing or disposing its own path without changing what getPath
        // returns.
        this.path = (GraphicsPath)path.deepClone();
    }

    public PathGradientBrushWrapper(Point[] points)
    {
        pathGradientBrush = new PathGradientBrush(points);
        path = new GraphicsPath();
        // The same points feed both the brush and the polygon, so path and brush start from one
        // outline.
        path.addPolygon(points);
    }

    public PathGradientBrushWrapper(Point[] points, int wrapMode)
    {
        // wrapMode goes to the brush only; the stored path is built the same way as in the
        // overload without it.
        pathGradientBrush = new PathGradientBrush(points, wrapMode);
        path = new GraphicsPath();
        path.addPolygon(points);
    }

    public PathGradientBrushWrapper(PointF[] points)
    {
        pathGradientBrush = new PathGradientBrush(points);
        path = new GraphicsPath();
        path.addPolygon(points);
    }

    public PathGradientBrushWrapper(PointF[] points, int wrapMode)
    {
        pathGradientBrush = new PathGradientBrush(points, wrapMode);
        path = new GraphicsPath();
        path.addPolygon(points);
    }

    /**
     * Used only by deepClone, which assigns every field.
     */
    private PathGradientBrushWrapper()
    {
    }

    public GraphicsPath getPath()
    {
        // Returns the stored path itself, not a copy; it is the object dispose will release.
        return path;
    }

    public Blend getBlend()
    {
        return pathGradientBrush.getBlend();
    }

    public void setBlend(Blend blend)
    {
        pathGradientBrush.setBlend(blend);
        // The flag is raised after the brush call returns, so if setBlend throws the flag keeps
        // its earlier value.
        blendSet = true;
    }

    public Color getCenterColor()
    {
        return pathGradientBrush.getCenterColor();
    }

    public void setCenterColor(Color color)
    {
        pathGradientBrush.setCenterColor(color);
    }

    public PointF getCenterPoint()
    {
        return pathGradientBrush.getCenterPoint();
    }

    public void setCenterPoint(PointF point)
    {
        pathGradientBrush.setCenterPoint(point);
    }

    public PointF getFocusScales()
    {
        return pathGradientBrush.getFocusScales();
    }

    public void setFocusScales(PointF point)
    {
        pathGradientBrush.setFocusScales(point);
        // Same order as setBlend: the flag changes only after the brush accepts the value.
        focusScalesSet = true;
    }

    public ColorBlend getInterpolationColors()
    {
        return pathGradientBrush.getInterpolationColors();
    }

    public void setInterpolationColors(ColorBlend value)
    {
        pathGradientBrush.setInterpolationColors(value);
        interpolationSet = true;
    }

    public RectangleF getRectangle()
    {
        return pathGradientBrush.getRectangle();
    }

    public Color[] getSurroundColors()
    {
        return pathGradientBrush.getSurroundColors();
    }

    public void setSurroundColors(Color[] value)
    {
        pathGradientBrush.setSurroundColors(value);
    }

    public Matrix getTransform()
    {
        return pathGradientBrush.getTransform();
    }

    public void setTransform(Matrix matrix)
    {
        pathGradientBrush.setTransform(matrix);
    }

    public int getWrapMode()
    {
        return pathGradientBrush.getWrapMode();
    }

    public void setWrapMode(int value)
    {
        pathGradientBrush.setWrapMode(value);
    }

    public void multiplyTransform(Matrix matrix)
    {
        pathGradientBrush.multiplyTransform(matrix);
    }

    public void multiplyTransform(Matrix matrix, int order)
    {
        pathGradientBrush.multiplyTransform(matrix, order);
    }

    public void resetTransform()
    {
        pathGradientBrush.resetTransform();
    }

    public void rotateTransform(float angle)
    {
        pathGradientBrush.rotateTransform(angle);
    }

    public void rotateTransform(float angle, int order)
    {
        pathGradientBrush.rotateTransform(angle, order);
    }

    public void scaleTransform(float sx, float sy)
    {
        pathGradientBrush.scaleTransform(sx, sy);
    }

    public void scaleTransform(float sx, float sy, int order)
    {
        pathGradientBrush.scaleTransform(sx, sy, order);
    }

    public void setBlendTriangularShape(float focus)
    {
        pathGradientBrush.setBlendTriangularShape(focus);
    }

    public void setBlendTriangularShape(float focus, float scale)
    {
        pathGradientBrush.setBlendTriangularShape(focus, scale);
    }

    public void setSigmaBellShape(float focus)
    {
        pathGradientBrush.setSigmaBellShape(focus);
    }

    public void setSigmaBellShape(float focus, float scale)
    {
        pathGradientBrush.setSigmaBellShape(focus, scale);
    }

    public void translateTransform(float dx, float dy)
    {
        pathGradientBrush.translateTransform(dx, dy);
    }

    public void translateTransform(float dx, float dy, int order)
    {
        pathGradientBrush.translateTransform(dx, dy, order);
    }

    @Override
    public Brush getBrush()
    {
        return pathGradientBrush;
    }

    @Override
    public Object deepClone()
    {
        PathGradientBrushWrapper r = new PathGradientBrushWrapper();
        // Brush and path are each cloned and the three flags copied, giving the copy its own brush
        // and path to dispose.
        r.pathGradientBrush = (PathGradientBrush) pathGradientBrush.deepClone();
        r.path = (GraphicsPath) path.deepClone();
        r.interpolationSet = interpolationSet;
        r.blendSet = blendSet;
        r.focusScalesSet = focusScalesSet;
        return r;
    }

    @Override
    public void dispose()
    {
        // Disposes the brush and then the path; a Brush from getBrush or a path from getPath is
        // released with them.
        pathGradientBrush.dispose();
        path.dispose();
    }

    private boolean isEqualTo(PathGradientBrushWrapper other)
    {
        // All five parts must match, so two wrappers around equal brushes and paths still differ
        // if setBlend was called on one and not the other.
        return ObjectUtils.areEqual(this.pathGradientBrush, other.pathGradientBrush) && ObjectUtils.areEqual(this.path, other.path)
                && BooleanUtils.equalBooleans(this.interpolationSet, other.interpolationSet) && BooleanUtils.equalBooleans(this.blendSet, other.blendSet)
                && BooleanUtils.equalBooleans(this.focusScalesSet, other.focusScalesSet);
    }

    @Override
    public boolean equals(Object other)
    {
        if (ObjectUtils.referenceEquals(null, other))
        {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, other))
        {
            return true;
        }
        return TypeHelper.isInstanceOf(other, PathGradientBrushWrapper.class) && isEqualTo((PathGradientBrushWrapper) other);
    }

    @Override
    public int hashCode()
    {
        // Folds the five parts left to right, multiplying the running value by 397 and XOR-ing in
        // the next part, with a null brush or path counting as 0 and int overflow wrapping. For
        // example, brush hash 2 and path hash 3 give 2*397 = 794, then 794 ^ 3 = 793 before the
        // flag terms.
        return ((((((((this.pathGradientBrush != null ? this.pathGradientBrush.hashCode() : 0) * 397) ^ (this.path != null ? this.path.hashCode() : 0)) * 397) ^ BooleanUtils.toInt32(this.interpolationSet)) * 397) ^ BooleanUtils.toInt32(this.blendSet)) * 397) ^ BooleanUtils.toInt32(this.focusScalesSet);
    }
}
