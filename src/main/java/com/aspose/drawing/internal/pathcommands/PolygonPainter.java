package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Point;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.Polyline16;

/// Draws a polygon by connecting linear line segments between the points.
/// The path is closed from the last point to the first.
public abstract class PolygonPainter extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext ctx)
	{
		Polyline16 polyline = (Polyline16) record;
		// The length is the smaller of the unsigned declared count and the points present. For
		// example, count 10 with 7 points gives 7.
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

		// While a clip path is being built, the polygon goes into it instead of being drawn.
		if (ctx.hasClipPath())
		{
			ctx.getClipPath().addPolygon(modelPoints);
		}
		else
		{
			drawPolygon(modelPoints, ctx);
		}
	}

	/**
	 * Can paint only while no clip path is being built.
	 */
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
