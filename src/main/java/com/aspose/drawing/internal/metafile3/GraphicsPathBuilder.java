/*
 * Converts a path model into a GraphicsPath by acting as a ShapeVisitor. Visiting a StyledPath
 * starts a new path with that style's fill mode. Each ClosedPath opens a figure, and its end visit
 * closes the figure if the ClosedPath is marked closed. Polyline and Bezier segments append their
 * geometry to the current figure. The path field is shared by all visits and stays null until a
 * StyledPath is visited or setPath is called, so segment visits must come after one of those.
 */
package com.aspose.drawing.internal.metafile3;

import com.aspose.drawing.PointF;

public class GraphicsPathBuilder extends com.aspose.drawing.internal.pathmodel.ShapeVisitor
{
	private com.aspose.drawing.drawing2d.GraphicsPath path;

	@Override
	public void visit(com.aspose.drawing.internal.pathmodel.StyledPath f)
	{
		// Replaces any path built so far, so a subclass that needs the earlier path must keep it
		// before calling this.
		path = new com.aspose.drawing.drawing2d.GraphicsPath(f.getFillMode());
	}

	@Override
	public void visit(com.aspose.drawing.internal.pathmodel.ClosedPath g)
	{
		path.startFigure();
	}

	@Override
	public void endVisit(com.aspose.drawing.internal.pathmodel.ClosedPath g)
	{
		// A figure that is not marked closed is left open, so no closing segment is added back to
		// its first point.
		if (g.isClosed())
		{
			path.closeFigure();
		}
	}

	@Override
	public void visit(com.aspose.drawing.internal.pathmodel.PolyLineSegment h)
	{
		com.aspose.drawing.PointF[] t = h.getPoints().toArray(new com.aspose.drawing.PointF[0]);
		// A lone point is added unchanged; only two or more points that are all identical get
		// widened.
		if (t.length > 1)
		{
			boolean isPoint = true;
			com.aspose.drawing.PointF t0 = t[0];
			for (int j = 1; j < t.length; j++)
			{
				if (com.aspose.drawing.PointF.op_Inequality(t0, t[j]))
				{
					isPoint = false;
					break;
				}
			}

			// a polyline collapsed to one point is stretched by half a unit so it is still drawn
			if (isPoint)
			{
				// For points (3,4), (3,4), (3,4), the last point becomes (3.5,4), giving a
				// half-unit line.
				t[t.length - 1] = new PointF(t0.getX() + 0.5f, t0.getY());
			}
		}
		path.addLines(t);
	}

	@Override
	public void visit(com.aspose.drawing.internal.pathmodel.BezierSegment f)
	{
		com.aspose.drawing.internal.pathmodel.BezierPoints bpoints = f.getCurve();

		com.aspose.drawing.PointF control1 = bpoints.getControl1();
		com.aspose.drawing.PointF control2 = bpoints.getControl2();
		com.aspose.drawing.PointF p1 = bpoints.getStart();
		com.aspose.drawing.PointF p2 = bpoints.getEnd();

		// a curve whose points all coincide (to two decimals) is added as a line
		if (com.aspose.drawing.internal.uri.MathUtil.round(p1.getX(), 2) == com.aspose.drawing.internal.uri.MathUtil.round(control1.getX(), 2) && com.aspose.drawing.internal.uri.MathUtil.round(p1.getY(), 2) == com.aspose.drawing.internal.uri.MathUtil.round(control1.getY(), 2)
		&& com.aspose.drawing.internal.uri.MathUtil.round(control1.getX(), 2) == com.aspose.drawing.internal.uri.MathUtil.round(control2.getX(), 2) && com.aspose.drawing.internal.uri.MathUtil.round(control1.getY(), 2) == com.aspose.drawing.internal.uri.MathUtil.round(control2.getY(), 2)
		&& com.aspose.drawing.internal.uri.MathUtil.round(control2.getX(), 2) == com.aspose.drawing.internal.uri.MathUtil.round(p2.getX(), 2) && com.aspose.drawing.internal.uri.MathUtil.round(control2.getY(), 2) == com.aspose.drawing.internal.uri.MathUtil.round(p2.getY(), 2))
		{
			// Example: start (1.001,2), controls (1.003,2) and (1.0,2), and end (1.004,2) all
			// round to (1.00,2.00), so only a straight line from start to end is added.
			path.addLine(p1, p2);
		}
		else
		{
			path.addBezier(p1, control1, control2, p2);
		}
	}

	public final com.aspose.drawing.drawing2d.GraphicsPath getPath()
	{
		return path;
	}

	public void setPath(com.aspose.drawing.drawing2d.GraphicsPath value)
	{
		path = value;
	}
}
