package com.aspose.drawing.internal.outlines;

import com.aspose.drawing.internal.fontprovider.FontProviderHolder;
import com.aspose.drawing.internal.geometry4.AffineMatrix;
import com.aspose.drawing.internal.geometry4.Point2D;
import com.aspose.drawing.internal.geometry4.Size2D;
import com.aspose.drawing.internal.geometry4.TransformContainer;
import com.aspose.drawing.internal.geometry4.Vector2D;

/**
 * The points of a TrueType glyph as the glyf table holds them and the hinting instructions move
 * them: the contour ends, the point flags (bit 0 set for a point on the curve) and the coordinates
 * in font units with y up. As a shape builder it turns the contours into the glyph's outline: a
 * move to the first on-curve point, lines between on-curve points, a cubic curve for each
 * quadratic control point (an implied on-curve point lies midway between two control points), and
 * a close back to the start.
 */
public class OutlinePath extends FontProviderHolder
{
	/**
	 * The flag of a point on the curve.
	 */
	private static final int ON_CURVE = 0x01;

	public int contourCount;

	/**
	 * The index of the last point of each contour.
	 */
	public int[] contourEnds = new int[0];

	public byte[] instructions = new byte[0];

	public int pointCount;

	public boolean[] endPoint = new boolean[0];

	public boolean[] onCurve = new boolean[0];

	public byte[] flags = new byte[0];

	public double[] xCoordinates = new double[0];

	public double[] yCoordinates = new double[0];

	/**
	 * Whether the hinting instructions have moved each point along x.
	 */
	public boolean[] xTouched = new boolean[0];

	/**
	 * Whether the hinting instructions have moved each point along y.
	 */
	public boolean[] yTouched = new boolean[0];

	/**
	 * Creates a path with no points.
	 *
	 * @return The path.
	 */
	public static OutlinePath create()
	{
		return new OutlinePath();
	}

	/**
	 * Creates the path of a glyph without contours.
	 *
	 * @return The path.
	 */
	public static OutlinePath empty()
	{
		return new OutlinePath();
	}

	/**
	 * Creates a path of points at the origin, such as the twilight zone of the hinting
	 * instructions.
	 *
	 * @param count The number of points.
	 * @return The path.
	 */
	public static OutlinePath createWithPoints(int count)
	{
		OutlinePath path = new OutlinePath();
		path.pointCount = count;
		path.endPoint = new boolean[count];
		path.onCurve = new boolean[count];
		path.flags = new byte[count];
		path.xCoordinates = new double[count];
		path.yCoordinates = new double[count];
		path.xTouched = new boolean[count];
		path.yTouched = new boolean[count];
		return path;
	}

	/**
	 * Copies the path with its own arrays.
	 *
	 * @return The copy.
	 */
	public Object deepClone()
	{
		OutlinePath copy = new OutlinePath();
		copy.contourCount = contourCount;
		copy.contourEnds = contourEnds.clone();
		copy.instructions = instructions.clone();
		copy.pointCount = pointCount;
		copy.endPoint = endPoint.clone();
		copy.onCurve = onCurve.clone();
		copy.flags = flags.clone();
		copy.xCoordinates = xCoordinates.clone();
		copy.yCoordinates = yCoordinates.clone();
		copy.xTouched = xTouched.clone();
		copy.yTouched = yTouched.clone();
		return copy;
	}

	/**
	 * Builds the outline of the contours.
	 *
	 * @return The outline parts.
	 */
	@Override
	public TransformContainer getProvider()
	{
		TransformContainer outline = TransformContainer.create();
		int start = 0;
		for (int c = 0; c < contourEnds.length; c++)
		{
			int end = contourEnds[c] & 0xFFFF;
			if (end >= start && end < xCoordinates.length)
			{
				addContour(outline, start, end);
			}
			start = end + 1;
		}
		return outline;
	}

	private boolean isOnCurve(int i)
	{
		return i < flags.length ? (flags[i] & ON_CURVE) != 0 : i < onCurve.length && onCurve[i];
	}

	private void addContour(TransformContainer outline, int start, int end)
	{
		int count = end - start + 1;
		// Start at the first on-curve point. When every point is a control point, start midway
		// between the last and the first, with the first as the pending control point.
		int first = -1;
		for (int i = 0; i < count; i++)
		{
			if (isOnCurve(start + i))
			{
				first = i;
				break;
			}
		}
		double startX;
		double startY;
		boolean pendingControl;
		double controlX = 0;
		double controlY = 0;
		int steps;
		if (first >= 0)
		{
			startX = xCoordinates[start + first];
			startY = yCoordinates[start + first];
			pendingControl = false;
			// Goes round to the starting point again.
			steps = count;
		}
		else
		{
			first = 0;
			startX = (xCoordinates[end] + xCoordinates[start]) / 2;
			startY = (yCoordinates[end] + yCoordinates[start]) / 2;
			controlX = xCoordinates[start];
			controlY = yCoordinates[start];
			pendingControl = true;
			steps = count - 1;
		}
		outline.getItems().add(new Size2D(startX, startY));

		double lastX = startX;
		double lastY = startY;
		for (int k = 1; k <= steps; k++)
		{
			int i = start + (first + k) % count;
			double x = xCoordinates[i];
			double y = yCoordinates[i];
			if (isOnCurve(i))
			{
				if (pendingControl)
				{
					addQuadratic(outline, lastX, lastY, controlX, controlY, x, y);
					pendingControl = false;
				}
				else if (k < count)
				{
					// The line back to the start is drawn by the close.
					outline.getItems().add(new Vector2D(x, y));
				}
				lastX = x;
				lastY = y;
			}
			else
			{
				if (pendingControl)
				{
					// Two control points in a row imply an on-curve point midway.
					double midX = (controlX + x) / 2;
					double midY = (controlY + y) / 2;
					addQuadratic(outline, lastX, lastY, controlX, controlY, midX, midY);
					lastX = midX;
					lastY = midY;
				}
				controlX = x;
				controlY = y;
				pendingControl = true;
			}
		}
		if (pendingControl)
		{
			addQuadratic(outline, lastX, lastY, controlX, controlY, startX, startY);
		}
		outline.getItems().add(new Point2D(startX, startY));
	}

	/**
	 * Adds the quadratic curve from (x0, y0) through the control point to (x2, y2) as the cubic
	 * curve that draws it: each cubic control point lies two thirds of the way to the quadratic
	 * one.
	 */
	private static void addQuadratic(TransformContainer outline, double x0, double y0, double qx, double qy,
			double x2, double y2)
	{
		outline.getItems().add(new AffineMatrix(
				x0 + 2.0 / 3.0 * (qx - x0), y0 + 2.0 / 3.0 * (qy - y0),
				x2 + 2.0 / 3.0 * (qx - x2), y2 + 2.0 / 3.0 * (qy - y2),
				x2, y2));
	}
}
