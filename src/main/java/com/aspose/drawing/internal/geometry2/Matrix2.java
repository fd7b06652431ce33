package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.uri.Disposable;

/**
 * An affine transform with the elements m11, m12, m21, m22, dx and dy: a point (x, y) maps to
 * (x * m11 + y * m21 + dx, x * m12 + y * m22 + dy). An order argument of 0 prepends the new
 * operation (it applies before this transform), 1 appends it (it applies after).
 */
public class Matrix2 implements Disposable
{
    private float m11 = 1;
    private float m12;
    private float m21;
    private float m22 = 1;
    private float dx;
    private float dy;

    /**
     * Creates the identity transform.
     */
    public Matrix2()
    {
    }

    public Matrix2(float m11, float m12, float m21, float m22, float dx, float dy)
    {
        setElements(m11, m12, m21, m22, dx, dy);
    }

    public Matrix2(Matrix2 source)
    {
        source.copyTo(this);
    }

    public void setElements(float m11, float m12, float m21, float m22, float dx, float dy)
    {
        this.m11 = m11;
        this.m12 = m12;
        this.m21 = m21;
        this.m22 = m22;
        this.dx = dx;
        this.dy = dy;
    }

    /**
     * Returns the six elements in the order m11, m12, m21, m22, dx, dy.
     */
    public float[] getElements()
    {
        return new float[] { m11, m12, m21, m22, dx, dy };
    }

    public float getM11()
    {
        return m11;
    }

    public float getM12()
    {
        return m12;
    }

    public float getM21()
    {
        return m21;
    }

    public float getM22()
    {
        return m22;
    }

    public float getOffsetX()
    {
        return dx;
    }

    public float getOffsetY()
    {
        return dy;
    }

    public float getDx()
    {
        return dx;
    }

    public float getDy()
    {
        return dy;
    }

    public float getA()
    {
        return m11;
    }

    public float getB()
    {
        return m12;
    }

    public float getC()
    {
        return m21;
    }

    public float getD()
    {
        return m22;
    }

    public float getE()
    {
        return dx;
    }

    public float getF()
    {
        return dy;
    }

    public boolean isIdentity()
    {
        return m11 == 1 && m12 == 0 && m21 == 0 && m22 == 1 && dx == 0 && dy == 0;
    }

    /**
     * The determinant of the linear part: the factor by which areas scale.
     */
    public float getDeterminant()
    {
        return m11 * m22 - m12 * m21;
    }

    /**
     * The factor by which the transform scales lengths on average: the square root of the absolute
     * determinant, e.g. 1.5 for a uniform scale by 1.5 whatever the rotation.
     */
    public float getScale()
    {
        return (float) Math.sqrt(Math.abs((double) m11 * m22 - (double) m12 * m21));
    }

    public boolean isInvertible()
    {
        float det = getDeterminant();
        return det != 0 && !Float.isNaN(det) && !Float.isInfinite(det);
    }

    /**
     * Resets this transform to the identity.
     */
    public void reset()
    {
        setElements(1, 0, 0, 1, 0, 0);
    }

    public void multiply(Matrix2 matrix)
    {
        multiply(matrix, 0);
    }

    public void multiply(Matrix2 matrix, int order)
    {
        if (order == 1)
        {
            combine(this, matrix, this);
        }
        else
        {
            combine(matrix, this, this);
        }
    }

    /**
     * Applies matrix before this transform, as multiply does by default.
     */
    public void concat(Matrix2 matrix)
    {
        multiply(matrix, 0);
    }

    public void scaleUniform(float factor)
    {
        scale(factor, factor, 0);
    }

    public void translate(float offsetX, float offsetY)
    {
        translate(offsetX, offsetY, 0);
    }

    public void translate(float offsetX, float offsetY, int order)
    {
        if (order == 1)
        {
            dx += offsetX;
            dy += offsetY;
        }
        else
        {
            dx += offsetX * m11 + offsetY * m21;
            dy += offsetX * m12 + offsetY * m22;
        }
    }

    public void scale(float scaleX, float scaleY)
    {
        scale(scaleX, scaleY, 0);
    }

    public void scale(float scaleX, float scaleY, int order)
    {
        multiply(new Matrix2(scaleX, 0, 0, scaleY, 0, 0), order);
    }

    public void shear(float shearX, float shearY)
    {
        shear(shearX, shearY, 0);
    }

    public void shear(float shearX, float shearY, int order)
    {
        multiply(new Matrix2(1, shearY, shearX, 1, 0, 0), order);
    }

    public void rotate(float angle)
    {
        rotate(angle, 0);
    }

    /**
     * Rotates by the angle in degrees, clockwise in a y-down space.
     */
    public void rotate(float angle, int order)
    {
        double radians = Math.toRadians(angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        multiply(new Matrix2(cos, sin, -sin, cos, 0, 0), order);
    }

    /**
     * Inverts this transform in place; a singular transform is left as it is and false returned.
     */
    public boolean invert()
    {
        float det = getDeterminant();
        if (det == 0 || Float.isNaN(det) || Float.isInfinite(det))
        {
            return false;
        }
        float n11 = m22 / det;
        float n12 = -m12 / det;
        float n21 = -m21 / det;
        float n22 = m11 / det;
        float ndx = -(dx * n11 + dy * n21);
        float ndy = -(dx * n12 + dy * n22);
        setElements(n11, n12, n21, n22, ndx, ndy);
        return true;
    }

    /**
     * Returns the inverse of this transform, or a copy of it when it is singular.
     */
    public Matrix2 getInverse()
    {
        Matrix2 result = copy();
        result.invert();
        return result;
    }

    public void transformPoints(PointF[] points)
    {
        for (PointF p : points)
        {
            float x = p.getX();
            float y = p.getY();
            p.setX(x * m11 + y * m21 + dx);
            p.setY(x * m12 + y * m22 + dy);
        }
    }

    public void transformPoints(FloatPoint[] points)
    {
        for (FloatPoint p : points)
        {
            float x = p.getX();
            float y = p.getY();
            p.setX(x * m11 + y * m21 + dx);
            p.setY(x * m12 + y * m22 + dy);
        }
    }

    /**
     * Transforms the vectors: the linear part only, without the offset.
     */
    public void transformVectors(PointF[] points)
    {
        for (PointF p : points)
        {
            float x = p.getX();
            float y = p.getY();
            p.setX(x * m11 + y * m21);
            p.setY(x * m12 + y * m22);
        }
    }

    public void transform(PointF[] points)
    {
        transformPoints(points);
    }

    /**
     * Returns the image of the point, leaving the point itself as it is.
     */
    public PointF transform(PointF point)
    {
        float x = point.getX();
        float y = point.getY();
        return new PointF(x * m11 + y * m21 + dx, x * m12 + y * m22 + dy);
    }

    /**
     * Returns the smallest axis-aligned rectangle that holds the image of the rectangle's four
     * corners, leaving the rectangle itself as it is.
     */
    public RectangleF transform(RectangleF rect)
    {
        PointF[] corners = {
                new PointF(rect.getLeft(), rect.getTop()), new PointF(rect.getRight(), rect.getTop()),
                new PointF(rect.getRight(), rect.getBottom()), new PointF(rect.getLeft(), rect.getBottom())};
        transformPoints(corners);
        float left = corners[0].getX(), top = corners[0].getY(), right = left, bottom = top;
        for (PointF p : corners)
        {
            left = Math.min(left, p.getX());
            top = Math.min(top, p.getY());
            right = Math.max(right, p.getX());
            bottom = Math.max(bottom, p.getY());
        }
        return RectangleF.fromLTRB(left, top, right, bottom);
    }

    public void copyTo(Matrix2 target)
    {
        target.setElements(m11, m12, m21, m22, dx, dy);
    }

    public Matrix2 copy()
    {
        return new Matrix2(this);
    }

    public Matrix2 Clone()
    {
        return copy();
    }

    public void CloneTo(Matrix2 target)
    {
        copyTo(target);
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof Matrix2))
        {
            return false;
        }
        Matrix2 other = (Matrix2) obj;
        return m11 == other.m11 && m12 == other.m12 && m21 == other.m21 && m22 == other.m22
                && dx == other.dx && dy == other.dy;
    }

    @Override
    public int hashCode()
    {
        int result = Float.floatToIntBits(m11);
        result = 31 * result + Float.floatToIntBits(m12);
        result = 31 * result + Float.floatToIntBits(m21);
        result = 31 * result + Float.floatToIntBits(m22);
        result = 31 * result + Float.floatToIntBits(dx);
        return 31 * result + Float.floatToIntBits(dy);
    }

    /**
     * Writes into result the transform that applies first, then second; result may be either.
     */
    private static void combine(Matrix2 first, Matrix2 second, Matrix2 result)
    {
        float n11 = first.m11 * second.m11 + first.m12 * second.m21;
        float n12 = first.m11 * second.m12 + first.m12 * second.m22;
        float n21 = first.m21 * second.m11 + first.m22 * second.m21;
        float n22 = first.m21 * second.m12 + first.m22 * second.m22;
        float ndx = first.dx * second.m11 + first.dy * second.m21 + second.dx;
        float ndy = first.dx * second.m12 + first.dy * second.m22 + second.dy;
        result.setElements(n11, n12, n21, n22, ndx, ndy);
    }
}
