package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.geometry2.Matrix2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.geometry2.ObjectCloner;
import com.aspose.drawing.internal.geometry2.RectangleUtils;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.IDisposable;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Represents a series of connected lines and curves.
 *
 * @see Pen2
 * @see ImageCanvas
 */
@SerializableAttribute
public final class GraphicsPath2 extends BoundedGeometry
{
	/**
	 * Figures are kept in drawing order, and reverse() and addPath depend on that order.
	 */
	private final List<PathSegmentList> figures = new List<PathSegmentList>();
	/**
	 * Not validated; any int is stored as given.
	 */
	private int fillMode;

	/**
	 * Initializes a new instance of the {@link GraphicsPath2} class with an empty path.
	 */
	public GraphicsPath2()
	{
	}

	/**
	 * Initializes a new instance of the {@link GraphicsPath2} class with the specified figures.
	 *
	 * @param figureArray An array of figures used to define the path.
	 * @throws ArgumentNullException If argument <paramref name="figures"/> is null.
	 */
	public GraphicsPath2(PathSegmentList[] figureArray)
	{
		// Fill mode 0 is also the value reset() restores.
		this(figureArray, 0);
	}

	/**
	 * Initializes a new instance of the {@link GraphicsPath2} class with a fill mode and the specified figures.
	 *
	 * @param figureArray An array of figures used to define the path.
	 * @param fillMode The fill mode of the new path.
	 * @throws ArgumentNullException If argument <paramref name="figures"/> is null.
	 */
	public GraphicsPath2(PathSegmentList[] figureArray, int fillMode)
	{
		if (figureArray == null)
			throw new ArgumentNullException("figures");

		// Null elements inside the array are not checked here.
		figures.addRange(SystemArray.toEnumerable(figureArray));
		this.fillMode = fillMode;
	}

	/**
	 * Initializes a new instance of the {@link GraphicsPath2} class with the specified fill mode.
	 *
	 * @param fillMode The fill mode that determines how the interior of this path is filled.
	 */
	public GraphicsPath2(int fillMode)
	{
		this.fillMode = fillMode;
	}

	/**
	 * Gets the fill mode that determines how the interior of this path is filled.
	 */
	public int getFillMode()
	{
		return fillMode;
	}

	/**
	 * Sets the fill mode that determines how the interior of this path is filled.
	 */
	public void setFillMode(int value)
	{
		fillMode = value;
	}

	public PathSegmentList[] getFigures()
	{
		// A new array is returned on each call, so resizing or reassigning it does not change this
		// path's figure list.
		return figures.toArray(new PathSegmentList[0]);
	}

	/**
	 * Gets the rectangle that encloses this {@link GraphicsPath2}.
	 */
	@Override
	public RectangleFloat getBounds()
	{
		final int length = figures.size();
		final RectangleFloat[] boundsArray = new RectangleFloat[length];
		for (int i = 0; i < length; i++)
		{
			// Each figure supplies its own bounds, and the result is their union. With no figures,
			// the union receives an empty list.
			boundsArray[i] = figures.get_Item(i).getBounds();
		}

		return RectangleUtils.union(Arrays.asList(boundsArray));
	}

	/**
	 * Removes all figures from this path and resets the fill mode.
	 */
	public void reset()
	{
		figures.clear();
		// Returns fillMode to the same value the no-argument constructor leaves.
		fillMode = 0;
	}

	/**
	 * Reverses the elements of each segment in the path from the starting point to the ending point.
	 */
	public void reverse()
	{
		// Each figure's segments are reversed first and then the figure order, so the whole path
		// runs from its old end back to its start.
		Iterator iterator = figures.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((PathSegmentList) iterator.next()).reverseSegments();
			}
		}
		finally
		{
			// The iterator is disposed when it supports IDisposable, even if reversing a figure
			// throws.
			if (TypeHelper.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		// Reversing the list only after the loop means every figure is still visited exactly once.
		figures.reverse();
	}

	/**
	 * Indicates whether the specified point is contained within this {@link GraphicsPath2}.
	 *
	 * @param x The x-coordinate of the point to test for visibility.
	 * @param y The y-coordinate of the point to test for visibility.
	 * @return This method returns true if the point specified by the x and y parameters
	 * is contained within this path; otherwise, false.
	 * @see #isVisible(FloatPoint)
     */
	public boolean isVisible(float x, float y)
	{
		return isVisible(new FloatPoint(x, y));
	}

	/**
	 * Indicates whether the specified point is contained within this {@link GraphicsPath2}.
	 *
	 * @param pt The {@link FloatPoint} to test for visibility.
	 * @return This method returns true if the point specified by the x and y parameters
	 * is contained within this path; otherwise, false.
	 * @see  #isVisible(float, float)
     */
	public boolean isVisible(FloatPoint pt)
	{
		throw new NotImplementedException();
	}

	/**
	 * Indicates whether the specified point is contained within this {@link GraphicsPath2}.
	 *
	 * @param x The x-coordinate of the point to test for visibility.
	 * @param y The y-coordinate of the point to test for visibility.
	 * @return This method returns true if the point specified by the x and y parameters
	 * is contained within this path; otherwise, false.
	 * @see  #isVisible(IntPoint)
     */
	public boolean isVisible(int x, int y)
	{
		return isVisible(new FloatPoint(x, y));
	}

	/**
	 * Indicates whether the specified point is contained within this {@link GraphicsPath2}.
	 *
	 * @param pt The {@link IntPoint} to test for visibility.
	 * @return This method returns true if the point specified by the x and y parameters
	 * is contained within this path; otherwise, false.
	 * @see  #isVisible(int, int)
     */
	public boolean isVisible(IntPoint pt)
	{
		return isVisible(IntPoint.toFloatPoint( pt ));
	}

	/**
	 * Indicates whether the specified point is contained within this {@link GraphicsPath2}
	 *
	 * @param x The x-coordinate of the point to test for visibility.
	 * @param y The y-coordinate of the point to test for visibility.
	 * @param graphics A {@link ImageCanvas} that represents a graphics context.
	 * @return This method returns true if the specified point is contained within this path; otherwise, false.
	 * @see  #isVisible(FloatPoint, ImageCanvas)
     */
	public boolean isVisible(float x, float y, ImageCanvas graphics)
	{
		return isVisible(new FloatPoint(x, y), graphics);
	}

	/**
	 * Indicates whether the specified point is contained within this {@link GraphicsPath2}.
	 *
	 * @param pt The {@link FloatPoint} to test for visibility.
	 * @param graphics A {@link ImageCanvas} that represents a graphics context.
	 * @return This method returns true if the specified point is contained within this path; otherwise, false.
	 * @see  #isVisible(float, float, ImageCanvas)
     */
	public boolean isVisible(FloatPoint pt, ImageCanvas graphics)
	{
		throw new NotImplementedException();
	}

	/**
	 * Indicates whether the specified point is contained within this {@link GraphicsPath2}.
	 *
	 * @param x The x-coordinate of the point to test for visibility.
	 * @param y The y-coordinate of the point to test for visibility.
	 * @param graphics A {@link ImageCanvas} that represents a graphics context.
	 * @return This method returns true if the specified point is contained within this path; otherwise, false.
	 * @see  #isVisible(IntPoint, ImageCanvas)
     */
	public boolean isVisible(int x, int y, ImageCanvas graphics)
	{
		return isVisible(new FloatPoint(x, y), graphics);
	}

	/**
	 * Indicates whether the specified point is contained within this {@link GraphicsPath2}.
	 *
	 * @param pt The {@link IntPoint} to test for visibility.
	 * @param graphics A {@link ImageCanvas} that represents a graphics context.
	 * @return This method returns true if the specified point is contained within this path; otherwise, false.
	 * @see  #isVisible(int, int, ImageCanvas)
     */
	public boolean isVisible(IntPoint pt, ImageCanvas graphics)
	{
		return isVisible(IntPoint.toFloatPoint( pt ), graphics);
	}

	/**
	 * Indicates whether the specified point is contained within this {@link GraphicsPath2} when drawn using the specified {@link Pen2}.
	 *
	 * @param x The x-coordinate of the point to test for visibility.
	 * @param y The y-coordinate of the point to test for visibility.
	 * @param pen A {@link Pen2} that draws this {@link GraphicsPath2}.
	 * @return This method returns true if the specified point is contained within this path; otherwise, false.
	 * @see  #isOutlineVisible(FloatPoint, Pen2)
     */
	public boolean isOutlineVisible(float x, float y, Pen2 pen)
	{
		return isOutlineVisible(new FloatPoint(x, y), pen);
	}

	/**
	 * Indicates whether the specified point is contained within this {@link GraphicsPath2} when drawn using the specified {@link Pen2}.
	 *
	 * @param pt The {@link FloatPoint} to test for visibility.
	 * @param pen A {@link Pen2} that draws this {@link GraphicsPath2}.
	 * @return This method returns true if the specified point is contained within this path; otherwise, false.
	 * @see  #isOutlineVisible(float, float, Pen2)
     */
	public boolean isOutlineVisible(FloatPoint pt, Pen2 pen)
	{
		throw new NotImplementedException();
	}

	/**
	 * Indicates whether the specified point is contained within this {@link GraphicsPath2} when drawn using the specified {@link Pen2}.
	 *
	 * @param x The x-coordinate of the point to test for visibility.
	 * @param y The y-coordinate of the point to test for visibility.
	 * @param graphics Represents a graphics context.
	 * @param pen A {@link Pen2} that draws this {@link GraphicsPath2}.
	 * @return This method returns true if the specified point is contained within this path; otherwise, false.
	 * @see  #isOutlineVisible(FloatPoint, Pen2, ImageCanvas)
     */
	public boolean isOutlineVisible(float x, float y, Pen2 pen, ImageCanvas graphics)
	{
		return isOutlineVisible(new FloatPoint(x, y), pen, graphics);
	}

	/**
	 * Indicates whether the specified point is contained within this {@link GraphicsPath2} when drawn using the specified {@link Pen2}.
	 *
	 * @param pt The {@link FloatPoint} to test for visibility.
	 * @param pen A {@link Pen2} that draws this {@link GraphicsPath2}.
	 * @param graphics Represents a graphics context.
	 * @return This method returns true if the specified point is contained within this path; otherwise, false.
	 * @see  #isOutlineVisible(float, float, Pen2, ImageCanvas)
     */
	public boolean isOutlineVisible(FloatPoint pt, Pen2 pen, ImageCanvas graphics)
	{
		throw new NotImplementedException();
	}

	/**
	 * Indicates whether the specified point is contained within this {@link GraphicsPath2} when drawn using the specified {@link Pen2}.
	 *
	 * @param x The x-coordinate of the point to test for visibility.
	 * @param y The y-coordinate of the point to test for visibility.
	 * @param pen A {@link Pen2} that draws this {@link GraphicsPath2}.
	 * @return This method returns true if the specified point is contained within this path; otherwise, false.
	 * @see  #isOutlineVisible(IntPoint, Pen2)
     */
	public boolean isOutlineVisible(int x, int y, Pen2 pen)
	{
		return isOutlineVisible(new FloatPoint(x, y), pen);
	}

	/**
	 * Indicates whether the specified point is contained within this {@link GraphicsPath2} when drawn using the specified {@link Pen2}.
	 *
	 * @param pt The {@link IntPoint} to test for visibility.
	 * @param pen A {@link Pen2} that draws this {@link GraphicsPath2}.
	 * @return This method returns true if the specified point is contained within this path; otherwise, false.
	 * @see  #isOutlineVisible(int, int, Pen2)
     */
	public boolean isOutlineVisible(IntPoint pt, Pen2 pen)
	{
		return isOutlineVisible(IntPoint.toFloatPoint( pt ), pen);
	}

	/**
	 * Indicates whether the specified point is contained within this {@link GraphicsPath2} when drawn using the specified {@link Pen2}.
	 *
	 * @param x The x-coordinate of the point to test for visibility.
	 * @param y The y-coordinate of the point to test for visibility.
	 * @param graphics Represents a graphics context.
	 * @param pen A {@link Pen2} that draws this {@link GraphicsPath2}.
	 * @return This method returns true if the specified point is contained within this path; otherwise, false.
	 * @see  #isOutlineVisible(IntPoint, Pen2, ImageCanvas)
     */
	public boolean isOutlineVisible(int x, int y, Pen2 pen, ImageCanvas graphics)
	{
		return isOutlineVisible(new FloatPoint(x, y), pen, graphics);
	}

	/**
	 * Indicates whether the specified point is contained within this {@link GraphicsPath2} when drawn using the specified {@link Pen2}.
	 *
	 * @param pt The {@link IntPoint} to test for visibility.
	 * @param pen A {@link Pen2} that draws this {@link GraphicsPath2}.
	 * @param graphics Represents a graphics context.
	 * @return This method returns true if the specified point is contained within this path; otherwise, false.
	 * @see  #isOutlineVisible(int, int, Pen2, ImageCanvas)
     */
	public boolean isOutlineVisible(IntPoint pt, Pen2 pen, ImageCanvas graphics)
	{
		return isOutlineVisible(IntPoint.toFloatPoint( pt ), pen, graphics);
	}

	/**
	 * Starts a new figure without closing the current figure.
	 * All subsequent points added to the path are added to this new figure.
	 */
	public void startFigure()
	{
		throw new NotImplementedException();
	}

	/**
	 * Applies a transform matrix to this path.
	 *
	 * @param matrix A {@link Matrix2} that defines the geometric transformation to apply to the path.
	 * @see #applyTransform(Matrix2)
     */
	public void transform(Matrix2 matrix)
	{
		throw new NotImplementedException();
	}

	/**
	 * Converts each curve in this {@link GraphicsPath2} into a sequence of connected line segments.
	 *
	 * @param matrix Each curve in this path is flattened using the transformation matrix specified by the matrix parameter.
	 * @param flatness The maximum error, in pixels, for the flattening operation. A smaller number for the flatness parameter results in a smoother curve but requires more line segments to approximate the original path.
	 */
	public void flatten(Matrix2 matrix, float flatness)
	{
		throw new NotImplementedException();
	}

	/**
	 * Replaces this {@link GraphicsPath2} with curves that enclose the area that is filled when this path is drawn by the specified pen.
	 *
	 * @param pen A {@link Pen2} that specifies the width and style of the outline.
	 */
	public void widen(Pen2 pen)
	{
		throw new NotImplementedException();
	}

	/**
	 * Replaces this {@link GraphicsPath2} with curves that enclose the area that is filled when this path is drawn by the specified pen.
	 *
	 * @param pen A {@link Pen2} that specifies the width and style of the outline.
	 * @param matrix A {@link Matrix2} that specifies a world transformation to apply to the path.
	 */
	public void widen(Pen2 pen, Matrix2 matrix)
	{
		throw new NotImplementedException();
	}

	/**
	 * Replaces this {@link GraphicsPath2} with curves that enclose the area that is filled when this path is drawn by the specified pen.
	 *
	 * @param pen A {@link Pen2} that specifies the width and style of the outline.
	 * @param matrix A {@link Matrix2} that specifies a world transformation to apply to the path.
	 * @param flatness The maximum error, in pixels, for the flattening operation. A smaller number for the flatness parameter results in a smoother curve but requires more line segments to approximate the original path.
	 */
	public void widen(Pen2 pen, Matrix2 matrix, float flatness)
	{
		throw new NotImplementedException();
	}

	/**
	 * Applies the specified warp transform to this {@link GraphicsPath2}.
	 *
	 * @param destPoints An array of destination points.
	 * @param srcRect A {@link RectangleFloat} structure that represents a rectangle in the world coordinate system to be transformed using the warp transform.
	 */
	public void warp(FloatPoint[] destPoints, RectangleFloat srcRect)
	{
		throw new NotImplementedException();
	}

	/**
	 * Applies the specified warp transform to this {@link GraphicsPath2}.
	 *
	 * @param destPoints An array of destination points.
	 * @param srcRect A {@link RectangleFloat} structure that represents a rectangle in the world coordinate system to be transformed using the warp transform.
	 * @param matrix A {@link Matrix2} that represents a world transform to apply to the path prior to warping.
	 */
	public void warp(FloatPoint[] destPoints, RectangleFloat srcRect, Matrix2 matrix)
	{
		throw new NotImplementedException();
	}

	/**
	 * Applies the specified warp transform to this {@link GraphicsPath2}.
	 *
	 * @param destPoints An array of destination points.
	 * @param srcRect A {@link RectangleFloat} structure that represents a rectangle in the world coordinate system to be transformed using the warp transform.
	 * @param matrix A {@link Matrix2} that represents a world transform to apply to the path prior to warping.
	 * @param warpMode A value that indicates the warp operation.
	 */
	public void warp(FloatPoint[] destPoints, RectangleFloat srcRect, Matrix2 matrix, int warpMode)
	{
		throw new NotImplementedException();
	}

	/**
	 * Applies the specified warp transform to this {@link GraphicsPath2}.
	 *
	 * @param destPoints An array of destination points.
	 * @param srcRect A {@link RectangleFloat} structure that represents a rectangle in the world coordinate system to be transformed using the warp transform.
	 * @param matrix A {@link Matrix2} that represents a world transform to apply to the path prior to warping.
	 * @param warpMode A value that indicates the warp operation.
	 * @param flatness The maximum error, in pixels, for the flattening operation. A smaller number for the flatness parameter results in a smoother curve but requires more line segments to approximate the original path.
	 */
	public void warp(FloatPoint[] destPoints, RectangleFloat srcRect, Matrix2 matrix, int warpMode, float flatness)
	{
		throw new NotImplementedException();
	}

	/**
	 * Adds a new figure to the {@link GraphicsPath2}.
	 *
	 * @param pathSegmentList A new figure of the path.
	 * @throws ArgumentNullException If argument <paramref name="figure"/> is null.
     */
	public void addFigure(PathSegmentList pathSegmentList)
	{
		if (pathSegmentList == null)
			throw new ArgumentNullException("figure");
		// Only null is rejected; adding the same figure twice is not prevented.
		figures.addItem(pathSegmentList);
	}

	/**
	 * Adds a new range of figures to the {@link GraphicsPath2}.
	 *
	 * @param pathSegmentListArray An array of figures to be added to the path.
	 * @throws ArgumentNullException If argument <paramref name="figures"/> is null.
     */
	public void addFigures(PathSegmentList[] pathSegmentListArray)
	{
		if (pathSegmentListArray == null)
			throw new ArgumentNullException("figures");
		// Null elements inside the array are not checked here.
		figures.addRange(SystemArray.toEnumerable(pathSegmentListArray));
	}

	/**
	 * Removes the specified figure from the {@link GraphicsPath2}.
	 *
	 * @param pathSegmentList The figures to be removed from the path.
	 * @throws ArgumentNullException If argument <paramref name="figure"/> is null. 
     */
	public void removeFigure(PathSegmentList pathSegmentList)
	{
		if (pathSegmentList == null)
			throw new ArgumentNullException("figure");
		figures.removeItem(pathSegmentList);
	}

	/**
	 * Removes the specified range of figures from the {@link GraphicsPath2}.
	 *
	 * @param pathSegmentListArray An array of figures to be removed from the path.
	 * @throws ArgumentNullException If argument <paramref name="figures"/> is null.
     */
	public void removeFigures(PathSegmentList[] pathSegmentListArray)
	{
		if (pathSegmentListArray == null)
			throw new ArgumentNullException("figures");
		// Each entry is removed independently; null elements are passed straight to removeItem.
		for (PathSegmentList element : pathSegmentListArray)
		{
			figures.removeItem(element);
		}
	}

	/**
	 * Appends the specified {@link GraphicsPath2} object to this path.
	 *
	 * @param addingPath The {@link GraphicsPath2} object to add.
	 */
	public void addPath(GraphicsPath2 addingPath)
	{
		addPath(addingPath, false);
	}

	/**
	 * Appends the specified {@link GraphicsPath2} object to this path.
	 *
	 * @param addingPath The {@link GraphicsPath2} object to add.
	 * @param connect Specifies whether the first figure in the added path is appended to the last figure in this path.
	 *
	 * @throws ArgumentNullException If argument <paramref name="addingPath"/> is null.
	 */
	public void addPath(GraphicsPath2 addingPath, boolean connect)
	{
		if (addingPath == null)
			throw new ArgumentNullException("addingPath");

		// With nothing to append, connect has no effect either.
		if (addingPath.figures.isEmpty())
			return;

		final java.util.Iterator<PathSegmentList> enumerator = addingPath.figures.iterator();
		// With connect set and this path non-empty, the first added figure joins this path's last
		// figure instead of becoming a figure of its own.
		if (connect && !figures.isEmpty())
		{
			// The first figure is read by index, separately from the enumerator, so the enumerator
			// must skip it below.
			PathSegmentList addedFigure = addingPath.figures.get_Item(0);
			PathSegmentList lastFigure = figures.get_Item(figures.size() - 1);
			// The last figure of this path is changed in place by gaining the added segments.
			lastFigure.addSegments(addedFigure.getSegments());

			// first figure copied, skip
			if (enumerator.hasNext())
				enumerator.next();
		}

		// The remaining figures are appended in their original order. If connect was false or this
		// path was empty, this includes the first figure.
		while (enumerator.hasNext())
		{
			((List) figures).addItem(enumerator.next());
		}
	}


	/**
	 * Gets the rectangle that encloses this {@link GraphicsPath2} after applying the specified {@link Matrix2}.
	 *
	 * @param matrix The {@link Matrix2} that transforms this path.
	 * @return A rectangle that represents the bounding rectangle for this path when it is transformed by the specified {@link Matrix2}.
     */
	@Override
	public RectangleFloat getBounds(Matrix2 matrix)
	{
		final int length = figures.size();
		final RectangleFloat[] rectanglesArray = new RectangleFloat[length];
		for (int i = 0; i < length; i++)
		{
			// Each figure computes its own bounds under the matrix, and the results are unioned.
			rectanglesArray[i] = figures.get_Item(i).getBounds(matrix);
		}

		return RectangleUtils.union(Arrays.asList(rectanglesArray));
	}

	/**
	 * Gets the rectangle that encloses this {@link GraphicsPath2} after applying the specified {@link Matrix2}.
	 *
	 * @param matrix The {@link Matrix2} that transforms this path.
	 * @param pen The {@link Pen2} that is used to draw this path.
	 * @return A rectangle that represents the bounding rectangle for this path when it is transformed by the specified {@link Matrix2}.
     */
	@Override
	public RectangleFloat getBounds(Matrix2 matrix, Pen2 pen)
	{
		final int length = figures.size();
		final RectangleFloat[] rectanglesArray = new RectangleFloat[length];
		for (int i = 0; i < length; i++)
		{
			// Each figure's bounds take both the matrix and the pen into account before the union.
			rectanglesArray[i] = figures.get_Item(i).getBounds(matrix, pen);
		}

		return RectangleUtils.union(Arrays.asList(rectanglesArray));
	}

	/**
	 * Creates an exact copy of this path.
	 *
	 * @return The {@link GraphicsPath2} this method creates.
     */
	public GraphicsPath2 clone()
	{
		return (GraphicsPath2) ObjectCloner.deepCopy( this );
	}

	/**
	 * Applies a transform matrix to this path.
	 *
	 * @param matrix A {@link Matrix2} that defines the geometric transformation to apply to the path.
     */
	@Override
	public void applyTransform(Matrix2 matrix)
	{
		// Every figure is transformed in place; the path keeps no separate transform.
		Iterator iterator = figures.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((PathSegmentList) iterator.next()).applyTransform(matrix);
			}
		}
		finally
		{
			// Same iterator disposal as in reverse(), so it also runs when a figure throws.
			if (TypeHelper.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}
}
