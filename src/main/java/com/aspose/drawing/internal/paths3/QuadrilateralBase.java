/*
 * Represents a four-cornered shape by its corner points, built from a rectangle and then reshaped
 * by any matrix. Corners 1 and 2 lie on the rectangle's top edge and corners 3 and 4 on its bottom
 * edge, with 3 below 1 and 4 below 2, so the outline runs 1, 2, 4, 3. Bounds, origin and
 * transformed bounds pass all four corners to GeometryUtils, while the side lengths and the closed
 * test measure only from corner 1 to its neighbours, corners 2 and 3.
 */
package com.aspose.drawing.internal.paths3;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.Pen2;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.GeometryBase;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute()
public abstract class QuadrilateralBase extends GeometryBase
{
	/**
	 * Because this field is final, the constructor and transform copy values into it rather than
	 * replace it, and a reference obtained from getCorner1 sees later changes.
	 */
	private final FloatPoint corner1 = new FloatPoint();

	/**
	 * Corners 2 to 4 start as default points and are replaced by the rectangle constructor; after
	 * that, transform copies into them in place.
	 */
	private FloatPoint corner2 = new FloatPoint();

	private FloatPoint corner3 = new FloatPoint();

	private FloatPoint corner4 = new FloatPoint();

	public QuadrilateralBase()
	{
	}

	public QuadrilateralBase(RectangleFloat rect)
	{
		rect.getLocation().copyTo(corner1);
		corner2 = new FloatPoint(rect.getRight(), rect.getTopEdge());
		corner4 = new FloatPoint(rect.getRight(), rect.getBottom());
		// Corner 3 is bottom-left and corner 4 is bottom-right, so corners 1 and 4 are diagonal;
		// the segment order in QuadrilateralPath depends on this.
		corner3 = new FloatPoint(rect.getLeftEdge(), rect.getBottom());
	}

	public FloatPoint getCorner1()
	{
		return corner1;
	}

	public FloatPoint getCorner2()
	{
		return corner2;
	}

	public FloatPoint getCorner3()
	{
		return corner3;
	}

	public FloatPoint getCorner4()
	{
		return corner4;
	}

	@Override
	public FloatPoint getOrigin()
	{
		return com.aspose.drawing.internal.geometry2.GeometryUtils.getOrigin(new FloatPoint[] { corner1, corner2, corner3, corner4 });
	}

	@Override
	public RectangleFloat getBounds()
	{
		return com.aspose.drawing.internal.geometry2.GeometryUtils.getBounds(new FloatPoint[] { corner1, corner2, corner3, corner4 });
	}

	public double getFirstSideLength()
	{
		return com.aspose.drawing.internal.geometry2.GeometryUtils.distance(corner1, corner2);
	}

	/**
	 * Measured from corner 1 to corner 3, the side that meets the first side at corner 1; after a
	 * skewing transform the two sides need not be perpendicular.
	 */
	public double getSecondSideLength()
	{
		return com.aspose.drawing.internal.geometry2.GeometryUtils.distance(corner1, corner3);
	}

	@Override
	public boolean isClosed()
	{
		// A zero-length side marks a degenerate shape, which reports itself as not closed and so
		// gets no segments in QuadrilateralPath.
		return com.aspose.drawing.internal.geometry2.GeometryUtils.distance(corner1, corner2) > 0 && com.aspose.drawing.internal.geometry2.GeometryUtils.distance(corner1, corner3) > 0;
	}

	@Override
	public RectangleFloat getTransformedBounds(Matrix2 matrix)
        {
            return com.aspose.drawing.internal.geometry2.GeometryUtils.getTransformedBounds(new FloatPoint[] { corner1, corner2, corner3, corner4 }, matrix);
        }

	@Override
	public RectangleFloat getWidenedBounds(Matrix2 matrix, Pen2 pen)
	{
		throw new NotImplementedException();
	}

	@Override
        public void transform(Matrix2 matrix)
	{
            if (matrix == null)
            {
                throw new ArgumentNullException("transform");
            }

            // Whether transformPoints changes these objects or stores new ones in the array,
            // copying back from temp leaves each corner field holding its transformed value in its
            // own object.
            FloatPoint[] temp = new FloatPoint[]
                    {
                        corner1,
                        this.corner2,
                        corner3,
                        corner4
                    };

            matrix.transformPoints(temp);

            temp[0].copyTo(corner1);
            temp[1].copyTo(this.corner2);
            temp[2].copyTo(corner3);
            temp[3].copyTo(corner4);
        }
}
