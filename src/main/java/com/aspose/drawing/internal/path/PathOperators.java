/*
 * Operators that turn path commands into stored segments. Each reads the ExecutionState from the
 * context's stack state, updates the current point in untransformed user coordinates, maps the
 * needed points through the text-state matrix and appends the result to that state's segment list.
 * Later relative commands therefore build on the untransformed point, while the list holds only
 * transformed coordinates.
 */
package com.aspose.drawing.internal.path;

import com.aspose.drawing.internal.geometry.Point2;
import com.aspose.drawing.internal.postscript.context.InterpreterContext;
import com.aspose.drawing.internal.postscript2.ExecutionState;

/**
 * Path operators. Each one updates the current point in user space, appends the transformed point
 * to the active path, and returns the appended segment (moveTo returns its point as a LineSegment).
 */
public class PathOperators
{
	/**
	 * Offsets the current point: from (10, 20), relativeMoveTo(context, 5, -3) makes it (15, 17),
	 * and the matrix image of (15, 17) becomes a new MoveSegment that is both stored and returned.
	 */
	public static MoveSegment relativeMoveTo(InterpreterContext context, double x, double y)
	{
		ExecutionState current = context.getStackState().getContext();
		current.setCurrentPoint(new Point2(current.getCurrentPoint().getX() + x,
				current.getCurrentPoint().getY() + y));
		// transform writes its results into element 0 of these one-slot arrays.
		double[] tx = new double[1];
		double[] ty = new double[1];
		current.getTextState().transform(current.getCurrentPoint().getX(), current.getCurrentPoint().getY(),
				tx, ty);
		MoveSegment segment = new MoveSegment(tx[0], ty[0] );
		current.getPathContainer().getSegments().addSegment(segment);
		return segment;
	}

	/**
	 * Sets the current point absolutely; the stored segment is a MoveSegment, while the caller
	 * gets a separate LineSegment at the same transformed coordinates that is not added to the
	 * list.
	 */
	public static LineSegment moveTo(InterpreterContext context, double x, double y)
	{
		ExecutionState current = context.getStackState().getContext();
		current.setCurrentPoint(new Point2(x, y));
		double[] tx = new double[1];
		double[] ty = new double[1];
		current.getTextState().transform(current.getCurrentPoint().getX(), current.getCurrentPoint().getY(),
				tx, ty);
		current.getPathContainer().getSegments().addSegment(new MoveSegment(tx[0], ty[0] ));
		return new LineSegment(tx[0], ty[0] );
	}

	public static LineSegment relativeLineTo(InterpreterContext context, double x, double y)
	{
		ExecutionState current = context.getStackState().getContext();
		current.setCurrentPoint(new Point2(current.getCurrentPoint().getX() + x,
				current.getCurrentPoint().getY() + y));
		double[] tx = new double[1];
		double[] ty = new double[1];
		current.getTextState().transform(current.getCurrentPoint().getX(), current.getCurrentPoint().getY(),
				tx, ty);
		LineSegment segment = new LineSegment(tx[0], ty[0] );
		current.getPathContainer().getSegments().addSegment(segment);
		return segment;
	}

	/**
	 * Each offset is taken from the point before it: from (10, 10) with offsets (1, 2), (3, 4),
	 * (5, 6), the controls are (11, 12) and (14, 16) and the end is (19, 22), which becomes the
	 * current point.
	 */
	public static CurveSegment relativeCurveTo(InterpreterContext context, double x1, double y1, double x2,
			double y2, double x3, double y3)
	{
		ExecutionState current = context.getStackState().getContext();
		double c1x = current.getCurrentPoint().getX() + x1;
		double c1y = current.getCurrentPoint().getY() + y1;
		double c2x = c1x + x2;
		double c2y = c1y + y2;
		double pointx = c2x + x3;
		double pointy = c2y + y3;
		current.setCurrentPoint(new Point2(pointx, pointy));
		double[] c1ax = new double[1];
		double[] c1ay = new double[1];
		current.getTextState().transform(c1x, c1y, c1ax, c1ay);
		double[] c2ax = new double[1];
		double[] c2ay = new double[1];
		current.getTextState().transform(c2x, c2y, c2ax, c2ay);
		double[] pax = new double[1];
		double[] pay = new double[1];
		current.getTextState().transform(pointx, pointy, pax, pay);
		CurveSegment segment = new CurveSegment(c1ax[0], c1ay[0], c2ax[0], c2ay[0], pax[0], pay[0] );
		current.getPathContainer().getSegments().addSegment(segment);
		return segment;
	}

	/**
	 * Returns null and appends nothing when the list is empty or holds no move segment; the
	 * current point is left unchanged in every case.
	 */
	public static PointSegment closeSubpath(InterpreterContext context)
	{
		ExecutionState current = context.getStackState().getContext();
		PointSegment segment = null;
		// Close back to the most recent move segment, if any
		for (int i = current.getPathContainer().getSegments().size() - 1; i >= 0; i--)
		{
			if (!(current.getPathContainer().getSegments().getSegment(i) instanceof MoveSegment))
			{
				continue;
			}
			MoveSegment move = (MoveSegment) current.getPathContainer().getSegments().getSegment(i);
			int x = (int) move.getX();
			int y = (int) move.getY();
			segment = new PointSegment(x, y);
			current.getPathContainer().getSegments().addSegment(segment);
			break;
		}
		return segment;
	}
}
