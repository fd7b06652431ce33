/*
 * Copies a polyline record's points into a new array and adds them as one polygon to the clip path
 * when one is active; otherwise it hands them to the subclass's drawPolygon.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Point;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.Polyline;

/// Draws a polygon by connecting linear line segments between the points.
public abstract class PointPolygonPainter extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext ctx)
	{
		Polyline polyline = (Polyline) record;
		// The length is the smaller of the unsigned declared count and the number of stored
		// points, so a count of 10 with 4 points gives 4 entries and no out-of-range read, and a
		// count of 0 gives an empty array.
		Point[] modelPoints = 
			(Point[])com.aspose.drawing.internal.uri.SystemArray.setValueAt(
			com.aspose.drawing.internal.uri.SystemArray.createArray(
			TypeHelper.typeOf(Point.class),
			(int) Math.min(polyline.getCount() & 0xFFFFFFFFL, (long) polyline.getPoints().length))
			);

		for (int i = 0; i < modelPoints.length; i++)
		{
			polyline.getPoints()[i].toPoint().CloneTo(modelPoints[i]);
		}

		if (ctx.hasClipPath())
		{
			ctx.getClipPath().addPolygon(modelPoints);
		}
		else
		{
			drawPolygon(modelPoints, ctx);
		}
	}

	@Override
	public boolean canPaint(MetaRecord record, MetafileContext ctx)
	{
		return !ctx.hasClipPath();
	}

	/// Renders the polygon
	/// <param name="pts">The points.</param>
	/// <param name="ctx">The context</param>
	protected abstract void drawPolygon(Point[] pts, MetafileContext ctx);
}
