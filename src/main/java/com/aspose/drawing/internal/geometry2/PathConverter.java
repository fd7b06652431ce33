/*
 * Adds points with per-point type codes to a PathData as moves, lines and cubic Bezier segments.
 * It also turns a three-point curve into four Bezier points and counts the segments of one type
 * through the path enumerator. The two addPath overloads wrap Point or PointF arrays in small
 * indexed sequences that convert an element to a FloatPoint only when it is accessed. That lets
 * the single loop in addSegments serve both array kinds.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.raster2.FloatPoint;
import com.aspose.drawing.internal.raster2.PathData;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

// Helpers for converting curves and adding points to paths.
public final class PathConverter
{
	// Converts a curve given by three points into a cubic Bezier curve of four points.
	// The input array is not modified with this method.
	public static PointF[] toBezierCurve( PointF[] spline )
	{
		if( spline == null )
			throw new ArgumentNullException();
		// Exactly three points are needed: start, one middle control point and end.
		if( spline.length != 3 )
			throw new ArgumentException();
		PointF[] result = (PointF[])SystemArray.asArray( SystemArray.createArray( TypeHelper.getType( PointF.class ), 4 ) );

		spline[0].CloneTo( result[0] );
		// Each inner control point lies two thirds of the way from an end point toward the middle
		// point. For (0,0), (3,3), (6,0) this gives (2,2) and (4,2).
		PointF.add( spline[0], new SizeF( .66666667f * (spline[1].getX() - spline[0].getX()), .66666667f * (spline[1].getY() - spline[0].getY()) ) )
		      .CloneTo( result[1] );
		PointF.add( spline[2], new SizeF( .66666667f * (spline[1].getX() - spline[2].getX()), .66666667f * (spline[1].getY() - spline[2].getY()) ) )
		      .CloneTo( result[2] );
		spline[2].CloneTo( result[3] );

		return result;
	}

	// Counts how many path segments of particular type exist.
	public static int countSegmentType( PathData path, int segmentType )
	{
		// A path with no types gives 0 for any requested type, including 6.
		if( path.getTypeCount() == 0 )
			return 0;

		// type 6 ends the enumeration
		if( segmentType == 6 )
			return 1;

		int count = 0;
		PathData.PathEnumerator enumerator = new PathData.PathEnumerator( path );
		// The loop stops only when nextType returns 6. Every other type returned before that is
		// compared with the requested one.
		for( int i = enumerator.nextType(); i != 6; i = enumerator.nextType() )
		{
			if( i == segmentType )
				count++;
		}
		return count;
	}

	public static void addPath( PathData path, Point[] points, byte[] types )
	{
		addSegments( path, new PointPath( points ), types );
	}

	public static void addPath( PathData path, PointF[] points, byte[] types )
	{
		addSegments( path, new PointFPath( points ), types );
	}

	/**
	 * Walks points and type bytes in parallel. The index advances by one for a move or line and by
	 * three for a Bezier.
	 */
	private static void addSegments( PathData path, PointSequence<FloatPoint> points, byte[] types )
	{
		Debug.assertTrue( path != null, "Internal problem - path parameter is null" );
		Debug.assertTrue( types != null, "Internal problem - points parameter is null" );
		Debug.assertTrue( types != null, "Internal problem - types parameters is null" );
		// Points and types must have equal length, because every point is matched to the type at
		// the same index.
		Debug.assertTrue( points.size() == types.length, "Internal problem - array length mismatch" );
		FloatPoint point;
		int i = 0;
		while( i < points.size() )
		{
			// Only the low three bits choose the segment: 1 draws a line, 3 consumes three points
			// for a Bezier, and any other value, including 0, starts a new figure with moveTo.
			switch( types[i] & 0xff & 0x07 )
			{
				case 1: // line
					point = points.get( i );
					path.lineTo( point.x, point.y );
					// Bit 0x80 on a line point closes the figure after the line is added.
					if( ( types[i] & 0xff & 0x80 ) == 0x80 )
						path.closeFigure();
					i++;
					break;
				case 3: // Bezier
					// A Bezier needs this point and the next two. With 5 points, a Bezier starting
					// at index 3 would need index 5, so it throws.
					if( i + 2 >= points.size() )
						throw new ArgumentException();

					FloatPoint point1 = points.get( i );
					FloatPoint point2 = points.get( i + 1 );
					FloatPoint point3 = points.get( i + 2 );
					path.bezierTo( point1.x, point1.y, point2.x, point2.y, point3.x, point3.y );
					// For a Bezier the close flag is read from the last of its three points, not
					// the first.
					if( ( types[i + 2] & 0xff & 0x80 ) == 0x80 )
						path.closeFigure();
					i += 3;
					break;
				default: // start new figure
					point = points.get( i );
					path.moveTo( point.x, point.y );
					i++;
					break;
			}
		}
	}

	/**
	 * addSegments uses only size and get from this sequence; enumeration is provided as well.
	 */
	private interface PointSequence<T> extends IGenericEnumerable<T>
	{
		int size();

		T get( int index );
	}

	/**
	 * Keeps the given Point array by reference and converts an element through
	 * GeometryConverter.fromPoint each time it is accessed.
	 */
	private static class PointPath implements PointSequence
	{
		private final Point[] points;

		public PointPath( Point[] points )
		{
			this.points = points;
		}

		@Override
		public final int size()
		{
			return points.length;
		}

		public final FloatPoint pointAt( int i )
		{
			return GeometryConverter.fromPoint( points[i] );
		}

		@Override
		public final IGenericEnumerator<FloatPoint> iterator()
		{
			return new PointIterator( points );
		}

		@Override
		public Object get( int index )
		{
			return pointAt( index );
		}

		/**
		 * The index starts at -1 and hasNext advances it as a side effect, so hasNext must be
		 * called exactly once before each current or next.
		 */
		private static class PointIterator implements IGenericEnumerator
		{
			private final Point[] points;
			private       int     index;

			public PointIterator( Point[] points )
			{
				this.points = points;
				this.reset();
			}

			public final FloatPoint current()
			{
				// Converts Clone() of the stored point rather than the array element itself.
				return GeometryConverter.fromPoint( points[index].Clone() );
			}

			@Override
			public final void dispose()
			{
			}

			@Override
			public final boolean hasNext()
			{
				index++;
				return index < points.length;
			}

			@Override
			public final void reset()
			{
				index = -1;
			}

			public void remove()
			{
				throw new UnsupportedOperationException();
			}

			public Object next()
			{
				return this.current();
			}
		}
	}

	/**
	 * Same as PointPath, but over PointF elements converted with GeometryConverter.fromPointF.
	 */
	private static class PointFPath implements PointSequence
	{
		private final PointF[] points;

		public PointFPath( PointF[] points )
		{
			this.points = points;
		}

		@Override
		public final int size()
		{
			return points.length;
		}

		public final FloatPoint pointAt( int i )
		{
			return GeometryConverter.fromPointF( points[i] );
		}

		@Override
		public final IGenericEnumerator<FloatPoint> iterator()
		{
			return new PointFIterator( points );
		}

		@Override
		public Object get( int index )
		{
			return pointAt( index );
		}

		/**
		 * Same index rule as PointIterator: each hasNext call moves one step forward.
		 */
		private static class PointFIterator implements IGenericEnumerator
		{
			private final PointF[] points;
			private       int      index;

			public PointFIterator( PointF[] points )
			{
				this.points = points;
				this.reset();
			}

			public final FloatPoint current()
			{
				return GeometryConverter.fromPointF( points[index].Clone() );
			}

			@Override
			public final void dispose()
			{
			}

			@Override
			public final boolean hasNext()
			{
				index++;
				return index < points.length;
			}

			@Override
			public final void reset()
			{
				index = -1;
			}

			public void remove()
			{
				throw new UnsupportedOperationException();
			}

			public Object next()
			{
				return this.current();
			}
		}
	}
}
