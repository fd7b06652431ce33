/*
 * Static conversions between the public drawing types (points, rectangles, colors, matrices, pens)
 * and the internal geometry, imaging and brush types. Most methods build a new target object from
 * the source's getters. The private constructor keeps the class from being instantiated.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Color;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.brushes.BrushFactory;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.FloatSize;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleFloat;

public final class GeometryConverter2
{
	private GeometryConverter2()
	{
	}

	public static FloatPoint toInternalPointF( PointF point )
	{
		return new FloatPoint( point.getX(), point.getY() );
	}

	public static IntPoint toInternalPoint( Point point )
	{
		return new IntPoint( point.getX(), point.getY() );
	}

	public static RectangleFloat toInternalRect( RectangleF rect )
	{
		return new RectangleFloat( toInternalPointF( rect.getLocation() ), new FloatSize( rect.getWidth(), rect.getHeight() ) );
	}

	/**
	 * A null array gives an empty array, not an exception. Otherwise each element's X and Y go
	 * into a new FloatPoint, keeping order and length. A null element throws on getX.
	 */
	public static FloatPoint[] toInternalPoints( PointF[] points )
	{
		if( ( points == null ) )
			return new FloatPoint[0];

		FloatPoint[] result = new FloatPoint[points.length];
		int index = 0;
		for( PointF point : points )
		{
			result[index] = new FloatPoint( point.getX(), point.getY() );
			index++;
		}

		return result;
	}

	/**
	 * Reads the six values in getElements order and passes them by position to the Matrix2
	 * constructor.
	 */
	public static Matrix2 fromInternalMatrix( Matrix2 matrix )
	{
		float[] elements = matrix.getElements();
		return new Matrix2( elements[0], elements[1], elements[2], elements[3], elements[4], elements[5] );
	}

	/**
	 * Gives the same six-value Matrix2 as fromInternalMatrix, but reads the named M11, M12, M21,
	 * M22 and offset getters instead of the element array.
	 */
	public static Matrix2 toInternalMatrix( Matrix2 matrix )
	{
		return new Matrix2(
				matrix.getM11(),
				matrix.getM12(),
				matrix.getM21(),
				matrix.getM22(),
				matrix.getOffsetX(),
				matrix.getOffsetY() );
	}

	/**
	 * An empty source color maps to ArgbColor.empty(), so emptiness is kept instead of being
	 * turned into its packed ARGB number.
	 */
	public static ArgbColor toBrush( com.aspose.drawing.internal.brushes2.ArgbColor color )
	{
		return color.isEmpty() ? ArgbColor.empty() : ArgbColor.fromArgb( color.toArgb() );
	}

	/**
	 * Only the packed ARGB integer is carried across to the internal color.
	 */
	public static com.aspose.drawing.internal.brushes2.ArgbColor toInternalColor( Color color )
	{
		return new com.aspose.drawing.internal.brushes2.ArgbColor( color.toArgb() );
	}

	public static Matrix toMatrix( Matrix2 matrix )
	{
		return new Matrix( matrix.getM11(), matrix.getM12(), matrix.getM21(), matrix.getM22(), matrix.getOffsetX(), matrix.getOffsetY() );
	}

	/**
	 * Wraps a brush made by BrushFactory from the source brush in a new imaging pen, then copies
	 * settings one by one. The source width becomes the scale, the dash scale becomes the dash
	 * offset, and the kind becomes the alignment.
	 */
	public static com.aspose.drawing.internal.imaging2.Pen2 toInternalFormat( com.aspose.drawing.internal.brushes2.Pen2 pen )
	{
		com.aspose.drawing.internal.imaging2.Pen2 targetPen = new com.aspose.drawing.internal.imaging2.Pen2( BrushFactory
				.createBrush( pen.getBrush() ) );
		targetPen.setScale( pen.getWidth() );
		targetPen.setStartCap( pen.getStartCap() );
		targetPen.setEndCap( pen.getEndCap() );
		targetPen.setLineJoin( pen.getLineJoin() );
		targetPen.setMiterLimit( pen.getMiterLimit() );
		targetPen.setDashOffset( pen.getDashScale() );
		targetPen.setDashCap( pen.getDashCap() );
		targetPen.setAlignment( pen.getKind() );
		targetPen.setDashStyle( pen.getDashStyle() );
		// the dash pattern is copied only for dash style 5
		if( pen.getDashStyle() == 5 )
		{
			targetPen.setDashPattern( pen.getDashPattern() );
		}
		// The compound array is copied only when the source has entries and the new pen's own
		// compound array does not have exactly one entry. Otherwise the new pen keeps what it
		// already has.
		if( ( pen.getCompoundArray().length > 0 ) && ( targetPen.getCompoundArray().length != 1 ) )
		{
			targetPen.setCompoundArray( pen.getCompoundArray() );
		}
		return targetPen;
	}
}
