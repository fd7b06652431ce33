package com.aspose.drawing.internal.raster2;

/**
 * The 3x3 transform of the rasterizer. Its nine elements are held in the order scaleX, skewX,
 * translateX, skewY, scaleY, translateY, persp0, persp1, persp2, so a point maps to
 * ((scaleX * x + skewX * y + translateX) / w, (skewY * x + scaleY * y + translateY) / w) with
 * w = persp0 * x + persp1 * y + persp2. In the names of the public Matrix, m11 is scaleX, m12
 * skewY, m21 skewX, m22 scaleY and the offsets are the translations.
 * <p>
 * translate, scale, rotate and shear apply the new operation after this transform; prepend
 * applies the given transform before it, append after it.
 */
public class Matrix2
{
    /** Type bit: the transform moves points. */
    public static final int TYPE_TRANSLATE = 1;
    /** Type bit: the transform scales an axis. */
    public static final int TYPE_SCALE = 2;
    /** Type bit: the transform rotates or skews. */
    public static final int TYPE_AFFINE = 4;
    /** Type bit: the transform has a perspective row. */
    public static final int TYPE_PERSPECTIVE = 8;

    private static final int SX = 0;
    private static final int KX = 1;
    private static final int TX = 2;
    private static final int KY = 3;
    private static final int SY = 4;
    private static final int TY = 5;
    private static final int P0 = 6;
    private static final int P1 = 7;
    private static final int P2 = 8;

    private final float[] m = new float[9];

    /**
     * Maps single points through a matrix, as the scan converters do point by point.
     */
    public static class MatrixCursor
    {
        /**
         * Maps (x, y) through matrix and writes the result into result[0].
         */
        public void transformPoint(Matrix2 matrix, float x, float y, FloatPoint[] result)
        {
            if (result[0] == null)
            {
                result[0] = new FloatPoint();
            }
            matrix.mapXY(x, y, result[0]);
        }

        /**
         * The same as transformPoint.
         */
        public void transform(Matrix2 matrix, float x, float y, FloatPoint[] result)
        {
            transformPoint(matrix, x, y, result);
        }

        /**
         * The same as transformPoint.
         */
        public void map(Matrix2 matrix, float x, float y, FloatPoint[] result)
        {
            transformPoint(matrix, x, y, result);
        }
    }

    private static final MatrixCursor CURSOR = new MatrixCursor();

    /**
     * Creates the identity transform.
     */
    public Matrix2()
    {
        reset();
    }

    public Matrix2(Matrix2 source)
    {
        System.arraycopy(source.m, 0, m, 0, 9);
    }

    public final void reset()
    {
        setElements(1, 0, 0, 0, 1, 0, 0, 0, 1);
    }

    /**
     * Sets the nine elements in the order scaleX, skewX, translateX, skewY, scaleY, translateY,
     * persp0, persp1, persp2.
     */
    public final void setElements(float scaleX, float skewX, float translateX, float skewY, float scaleY,
            float translateY, float persp0, float persp1, float persp2)
    {
        m[SX] = scaleX;
        m[KX] = skewX;
        m[TX] = translateX;
        m[KY] = skewY;
        m[SY] = scaleY;
        m[TY] = translateY;
        m[P0] = persp0;
        m[P1] = persp1;
        m[P2] = persp2;
    }

    /**
     * The same as setElements.
     */
    public final void set(float scaleX, float skewX, float translateX, float skewY, float scaleY,
            float translateY, float persp0, float persp1, float persp2)
    {
        setElements(scaleX, skewX, translateX, skewY, scaleY, translateY, persp0, persp1, persp2);
    }

    /**
     * Sets a rotation given by its sine and cosine about the pivot (px, py).
     */
    public final void set(float sin, float cos, float px, float py)
    {
        float oneMinusCos = 1 - cos;
        setElements(cos, -sin, sin * py + oneMinusCos * px, sin, cos, -sin * px + oneMinusCos * py, 0, 0, 1);
    }

    public final void setFrom(Matrix2 source)
    {
        System.arraycopy(source.m, 0, m, 0, 9);
    }

    public final void setTranslate(float dx, float dy)
    {
        setElements(1, 0, dx, 0, 1, dy, 0, 0, 1);
    }

    public final void setTranslation(float dx, float dy)
    {
        setTranslate(dx, dy);
    }

    public final void initTranslate(float dx, float dy)
    {
        setTranslate(dx, dy);
    }

    public final void setScale(float sx, float sy)
    {
        setElements(sx, 0, 0, 0, sy, 0, 0, 0, 1);
    }

    public final void initScale(float sx, float sy)
    {
        setScale(sx, sy);
    }

    /**
     * Sets a shear: x gains shearX times y, and y gains shearY times x.
     */
    public final void initShear(float shearX, float shearY)
    {
        setElements(1, shearX, 0, shearY, 1, 0, 0, 0, 1);
    }

    /**
     * Sets a rotation by the angle in degrees (clockwise in y-down space) about (px, py).
     */
    public final void initRotateAt(float degrees, float px, float py)
    {
        double radians = Math.toRadians(degrees);
        set((float) Math.sin(radians), (float) Math.cos(radians), px, py);
    }

    /**
     * Sets out to the rotation that turns the direction of vector onto the x axis (TextLayout
     * turns it back by negating its skews).
     */
    public static void rotationFromVector(FloatPoint vector, Matrix2 out)
    {
        float length = vector.norm();
        if (length == 0)
        {
            out.reset();
            return;
        }
        out.set(-vector.y / length, vector.x / length, 0, 0);
    }

    public final float getScaleX()
    {
        return m[SX];
    }

    public final float getScaleY()
    {
        return m[SY];
    }

    public final float getSkewX()
    {
        return m[KX];
    }

    public final float getSkewY()
    {
        return m[KY];
    }

    public final float getTranslateX()
    {
        return m[TX];
    }

    public final float getTranslateY()
    {
        return m[TY];
    }

    public final float getTx()
    {
        return m[TX];
    }

    public final float getTy()
    {
        return m[TY];
    }

    /**
     * The x scale, whose sign tells whether the transform runs the x axis backwards.
     */
    public final float getScale()
    {
        return m[SX];
    }

    public final float getM00()
    {
        return m[SX];
    }

    public final float getM01()
    {
        return m[KY];
    }

    public final float getM10()
    {
        return m[KX];
    }

    public final float getM11()
    {
        return m[SX];
    }

    public final float getM12()
    {
        return m[KY];
    }

    public final float getM21()
    {
        return m[KX];
    }

    public final float getM22()
    {
        return m[SY];
    }

    public final float getOffsetX()
    {
        return m[TX];
    }

    public final float getOffsetY()
    {
        return m[TY];
    }

    /**
     * Returns the type bits: TYPE_TRANSLATE, TYPE_SCALE, TYPE_AFFINE and TYPE_PERSPECTIVE; 0 for
     * the identity.
     */
    public final int getType()
    {
        if (isPerspective())
        {
            return TYPE_TRANSLATE | TYPE_SCALE | TYPE_AFFINE | TYPE_PERSPECTIVE;
        }
        int type = 0;
        if (m[TX] != 0 || m[TY] != 0)
        {
            type |= TYPE_TRANSLATE;
        }
        if (m[SX] != 1 || m[SY] != 1)
        {
            type |= TYPE_SCALE;
        }
        if (m[KX] != 0 || m[KY] != 0)
        {
            type |= TYPE_AFFINE;
        }
        return type;
    }

    public final int getTypeMask()
    {
        return getType();
    }

    public final boolean isIdentity()
    {
        return getType() == 0;
    }

    public final boolean isPerspective()
    {
        return m[P0] != 0 || m[P1] != 0 || m[P2] != 1;
    }

    /**
     * Whether the transform only scales and translates.
     */
    public final boolean isSimple()
    {
        return (getType() & ~(TYPE_TRANSLATE | TYPE_SCALE)) == 0;
    }

    /**
     * Whether every rectangle maps to a rectangle: no perspective, and either no skew with both
     * scales non-zero, or a quarter turn with both skews non-zero.
     */
    public final boolean isAxisAligned()
    {
        if (isPerspective())
        {
            return false;
        }
        if (m[KX] == 0 && m[KY] == 0)
        {
            return m[SX] != 0 && m[SY] != 0;
        }
        return m[SX] == 0 && m[SY] == 0 && m[KX] != 0 && m[KY] != 0;
    }

    /**
     * Sets this transform to the one that applies second after first: this = first * second
     * with second applied to points first.
     */
    public final void multiply(Matrix2 first, Matrix2 second)
    {
        float[] a = first.m;
        float[] b = second.m;
        float[] r = new float[9];
        for (int row = 0; row < 3; row++)
        {
            for (int col = 0; col < 3; col++)
            {
                r[row * 3 + col] = a[row * 3] * b[col] + a[row * 3 + 1] * b[3 + col] + a[row * 3 + 2] * b[6 + col];
            }
        }
        System.arraycopy(r, 0, m, 0, 9);
    }

    /**
     * Applies other before this transform.
     */
    public final void multiply(Matrix2 other)
    {
        multiply(this, other);
    }

    /**
     * Applies other before this transform.
     */
    public final void prepend(Matrix2 other)
    {
        multiply(this, other);
    }

    /**
     * Applies other after this transform.
     */
    public final void append(Matrix2 other)
    {
        multiply(other, this);
    }

    public final void translate(float dx, float dy)
    {
        Matrix2 op = new Matrix2();
        op.setTranslate(dx, dy);
        append(op);
    }

    public final void translateAppend(float dx, float dy)
    {
        translate(dx, dy);
    }

    public final void scale(float sx, float sy)
    {
        Matrix2 op = new Matrix2();
        op.setScale(sx, sy);
        append(op);
    }

    public final void rotate(float degrees)
    {
        Matrix2 op = new Matrix2();
        op.initRotateAt(degrees, 0, 0);
        append(op);
    }

    public final void shear(float shearX, float shearY)
    {
        Matrix2 op = new Matrix2();
        op.initShear(shearX, shearY);
        append(op);
    }

    /**
     * Writes the inverse of this transform into inverse, when it is given, and tells whether
     * the transform is invertible; a singular transform leaves inverse as it is.
     */
    public final boolean tryInvert(Matrix2 inverse)
    {
        float[] a = m;
        double c00 = (double) a[4] * a[8] - (double) a[5] * a[7];
        double c01 = (double) a[5] * a[6] - (double) a[3] * a[8];
        double c02 = (double) a[3] * a[7] - (double) a[4] * a[6];
        double det = a[0] * c00 + a[1] * c01 + a[2] * c02;
        if (det == 0 || Double.isNaN(det) || Double.isInfinite(det))
        {
            return false;
        }
        if (inverse != null)
        {
            double inv = 1.0 / det;
            float[] r = new float[9];
            r[0] = (float) (c00 * inv);
            r[1] = (float) (((double) a[2] * a[7] - (double) a[1] * a[8]) * inv);
            r[2] = (float) (((double) a[1] * a[5] - (double) a[2] * a[4]) * inv);
            r[3] = (float) (c01 * inv);
            r[4] = (float) (((double) a[0] * a[8] - (double) a[2] * a[6]) * inv);
            r[5] = (float) (((double) a[2] * a[3] - (double) a[0] * a[5]) * inv);
            r[6] = (float) (c02 * inv);
            r[7] = (float) (((double) a[1] * a[6] - (double) a[0] * a[7]) * inv);
            r[8] = (float) (((double) a[0] * a[4] - (double) a[1] * a[3]) * inv);
            System.arraycopy(r, 0, inverse.m, 0, 9);
        }
        return true;
    }

    public final boolean invert(Matrix2 inverse)
    {
        return tryInvert(inverse);
    }

    /**
     * Tells whether the transform can be inverted, writing the inverse into inverse when given.
     */
    public final boolean supports(Matrix2 inverse)
    {
        return tryInvert(inverse);
    }

    public final MatrixCursor createCursor()
    {
        return CURSOR;
    }

    public final MatrixCursor cursor()
    {
        return CURSOR;
    }

    public final MatrixCursor getPointMapper()
    {
        return CURSOR;
    }

    public final MatrixCursor getTransformer()
    {
        return CURSOR;
    }

    /**
     * Maps (x, y) and writes the result into result.
     */
    public final void mapXY(float x, float y, FloatPoint result)
    {
        float nx = m[SX] * x + m[KX] * y + m[TX];
        float ny = m[KY] * x + m[SY] * y + m[TY];
        if (isPerspective())
        {
            float w = m[P0] * x + m[P1] * y + m[P2];
            if (w != 0)
            {
                w = 1 / w;
            }
            nx *= w;
            ny *= w;
        }
        result.x = nx;
        result.y = ny;
    }

    /**
     * Maps the first count points in place.
     */
    public final void transformPoints(FloatPoint[] points, int count)
    {
        transformPoints(points, points, count);
    }

    /**
     * Maps the first count points of source into destination, which may be the same array.
     */
    public final void transformPoints(FloatPoint[] destination, FloatPoint[] source, int count)
    {
        for (int i = 0; i < count; i++)
        {
            if (destination[i] == null)
            {
                destination[i] = new FloatPoint();
            }
            mapXY(source[i].x, source[i].y, destination[i]);
        }
    }

    public final void mapPoints(FloatPoint[] points, int count)
    {
        transformPoints(points, points, count);
    }

    /**
     * Writes into destination the bounds of source mapped through this transform.
     */
    public final void transform(FloatRectangle destination, FloatRectangle source)
    {
        FloatPoint[] corners = { new FloatPoint(source.left, source.top), new FloatPoint(source.right, source.top),
                new FloatPoint(source.right, source.bottom), new FloatPoint(source.left, source.bottom) };
        transformPoints(corners, 4);
        float left = corners[0].x;
        float top = corners[0].y;
        float right = left;
        float bottom = top;
        for (int i = 1; i < 4; i++)
        {
            left = Math.min(left, corners[i].x);
            right = Math.max(right, corners[i].x);
            top = Math.min(top, corners[i].y);
            bottom = Math.max(bottom, corners[i].y);
        }
        destination.setBounds(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof Matrix2 && java.util.Arrays.equals(m, ((Matrix2) obj).m);
    }

    @Override
    public int hashCode()
    {
        return java.util.Arrays.hashCode(m);
    }
}
