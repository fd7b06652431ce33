/*
 * Keeps a point list together with a tension value, inheriting from PointPath the closed flag,
 * start and end points, reverse and transform. Each constructor that takes points chains to the
 * four-argument one, using a default tension of 0.5 unless one is given. The no-argument
 * constructor sets the same default directly, because it does not pass through that chain.
 */
package com.aspose.drawing.internal.paths3;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.Pen2;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.Segment;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute()
public final class TensionCurvePath extends PointPath
{
    /**
     * Stored as given, with no range check.
     */
    private float tension;

    public TensionCurvePath()
    {
    	// Needed because this constructor does not chain to the others; without it the tension
    	// would stay at 0.0.
    	tension = 0.5f;
    }

    public TensionCurvePath(FloatPoint[] points)
    {
            this(points, 0.5f);
    }

    public TensionCurvePath(FloatPoint[] points, boolean closed)
    {
            this(points, 0.5f, closed);
    }

    public TensionCurvePath(FloatPoint[] points, float tension)
    {
            this(points, tension, false);
    }

    public TensionCurvePath(FloatPoint[] points, float tension, boolean closed)
    {
            // PointPath rejects a null points array before the tension is stored.
            super(points, closed);

            this.tension = tension;
    }

    public final float getTension()
    {
        return tension;
    }

    public final void setTension(float value)
        {
            tension = value;
    }

    @Override
    public RectangleFloat getBounds()
    {
        throw new NotImplementedException();
    }

    @Override
    public FloatPoint getOrigin()
        {
        throw new NotImplementedException();
    }

    @Override
    public Segment[] getSegments()
    {
        throw new NotImplementedException();
    }

    @Override
    public RectangleFloat getTransformedBounds(Matrix2 matrix)
    {
        throw new NotImplementedException();
    }

    @Override
    public RectangleFloat getWidenedBounds(Matrix2 matrix, Pen2 pen)
    {
        throw new NotImplementedException();
    }
}
