/*
 * Turns a StyledPath into a path-data string by visiting its figures and segments and appending
 * commands to one TextBuilder. toPathData makes a fresh builder, writes an optional fill prefix
 * and lets the path drive the visit callbacks; pendingMove, set on each ClosedPath, makes a
 * figure's first written point an M command and later points L or C, with Z after figures marked
 * closed.
 */
package com.aspose.drawing.internal.pdf.appearance;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.ClosedPath;
import com.aspose.drawing.internal.pathmodel.PolyLineSegment;
import com.aspose.drawing.internal.pathmodel.ShapeVisitor;
import com.aspose.drawing.system.collections.Generic.List;

public class PathDataWriter extends ShapeVisitor
{
	private com.aspose.drawing.internal.encoding3.TextBuilder builder;
	private boolean pendingMove;

	public String toPathData(StyledPath sp)
	{
		this.builder = new com.aspose.drawing.internal.encoding3.TextBuilder();
		// Only fill mode 1 gets the "F 1 " prefix; any other mode writes no prefix.
		if (sp.getFillMode() == 1)
		{
			this.builder.append("F 1 ");
		}
		sp.accept(this);
		return this.builder.toString();
	}

	@Override
	public void visit( ClosedPath closedPath)
	{
		this.pendingMove = true;
	}

	@Override
	public void endVisit( ClosedPath closedPath)
	{
		if (closedPath.isClosed())
		{
			this.builder.append("Z");
		}
	}

	@Override
	public void visit( PolyLineSegment polyLineSegment)
	{
		List segmentPoints = polyLineSegment.getPoints();
		// An empty polyline writes nothing and leaves pendingMove set, so the next segment still
		// opens the figure with M.
		if (segmentPoints.isEmpty())
		{
			return;
		}

		int currentPointIndex = 0;
		if (this.pendingMove)
		{
			this.appendMoveTo((PointF)segmentPoints.get_Item(currentPointIndex++));
			this.pendingMove = false;
		}

		int segmentPointsCount = segmentPoints.size();
		for (int i = currentPointIndex; i < segmentPointsCount; i++)
		{
			this.appendLineTo((PointF)segmentPoints.get_Item(i));
		}
	}

	@Override
	public void visit( com.aspose.drawing.internal.pathmodel.BezierSegment bezierSegment)
	{
		if (this.pendingMove)
		{
			this.appendMoveTo(bezierSegment.getCurve().getStart());
			this.pendingMove = false;
		}
		else
		{
			// Without a pending move the curve start is joined with an L even if the current point
			// already lies there, giving e.g. "Lx,y Cx1,y1 x2,y2 x3,y3 ".
			this.appendLineTo(bezierSegment.getCurve().getStart());
		}

		PointF[] pointsToWrite = new  PointF[3];
		pointsToWrite[0] = bezierSegment.getCurve().getControl1();
		pointsToWrite[1] = bezierSegment.getCurve().getControl2();
		pointsToWrite[2] = bezierSegment.getCurve().getEnd();

		this.appendCurveTo(pointsToWrite);
	}

	private void appendMoveTo( PointF point)
	{
		this.builder.append("M");
		this.appendPoint(point);
	}

	private void appendLineTo( PointF point)
	{
		this.builder.append("L");
		this.appendPoint(point);
	}

	private void appendCurveTo(PointF[] controlPoints)
	{
		this.builder.append("C");
		for ( PointF point : controlPoints)
		{
			this.appendPoint(point);
		}
	}

	private void appendPoint(PointF point)
	{
		this.builder.append(com.aspose.drawing.internal.util2.NumberFormatter.formatFloat(point.getX()));
		this.builder.append(",");
		this.builder.append(com.aspose.drawing.internal.util2.NumberFormatter.formatFloat(point.getY()));
		// The trailing space is what separates points and commands; Z is written without one.
		this.builder.append(" ");
	}
}
