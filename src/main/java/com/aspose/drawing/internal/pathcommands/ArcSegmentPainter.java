package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.uri.MathUtil;

/// Draws an arc of an ellipse given by a rectangle and start points.
public abstract class ArcSegmentPainter extends NodePainter
{
	/// Draws an arc given by a rectangle and start point
	/// <param name="startPoint">The point where the arc starts.</param>
	/// <param name="endPoint">The ending point of the arc.</param>
	/// <param name="rect">The surrounding rectangle of the ellipse.</param>
	/// <param name="ctx">The context</param>
	protected final void drawArcBetween(Point startPoint, Point endPoint, Rectangle rect, MetafileContext ctx)
	{
		// The centre uses integer halves, so a width of 9 puts the centre 4 units in.
		PointF midpoint = new PointF(rect.getLocation().getX() + rect.getWidth() / 2,
			rect.getLocation().getY() + rect.getHeight() / 2);

		// Angles in degrees; the start angle is shifted by 90 degrees below
		float fromAngle = (float)(MathUtil.atan2(startPoint.getX() - midpoint.getX(), startPoint.getY() - midpoint.getY()) * (180 / Math.PI));
		// Because atan2 gets dx first, angles are measured from the y axis. A point straight right
		// of the centre gives 90.
		float toAngle = (float)(MathUtil.atan2(endPoint.getX() - midpoint.getX(), endPoint.getY() - midpoint.getY()) * (180 / Math.PI));
		// Negative results are folded into the 0 to 360 range.
		float startAngle = fromAngle < 0f ? 360f + fromAngle : fromAngle;
		float sweepAngle = toAngle < 0f ? 360f + toAngle : toAngle;
		sweepAngle = sweepAngle - startAngle;

		// The record ref is the arc direction; 2 is clockwise.
		if (ctx.getRecordRef() != 2)
		{
			sweepAngle = sweepAngle < 0f ? 360f + sweepAngle : sweepAngle;
			// The sweep is made non-negative and the arc, counterclockwise from start to end, is
			// drawn clockwise from the end (90 minus its angle). For example, a start to the right
			// and an end below give start 90 and sweep 270.
			startAngle = 90f - (startAngle + sweepAngle);
		}
		else
		{
			// A clockwise arc is drawn from the start, clockwise to the end.
			sweepAngle = sweepAngle > 0f ? 360f - sweepAngle : -sweepAngle;
			startAngle = 90f - startAngle;
		}

		if (ctx.hasClipPath())
		{
			ctx.getClipPath().addArc(RectangleF.to_RectangleF(rect), startAngle, sweepAngle);
			// The end point is recorded after the arc: as the anchor in clip mode, otherwise as
			// the path start. This happens even without a pen.
			ctx.setAnchorPoint(endPoint);
		}
		else
		{
			if (ctx.getPen() != null)
			{
				drawArcSegment(rect, startAngle, sweepAngle, ctx);
			}

			ctx.setPathStartPoint(endPoint);
		}
	}

	/// Draw the arc per angle swept
	/// <param name="rect">The bounding rectangle to draw the ellipse into.</param>
	/// <param name="startAngle">The starting angle of the arc.</param>
	/// <param name="sweepAngle">The sweeping angle.</param>
	/// <param name="ctx">The context</param>
	protected abstract void drawArcSegment(Rectangle rect, float startAngle, float sweepAngle, MetafileContext ctx);
}
