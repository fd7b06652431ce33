/*
 * Builds one path from a record that holds several polygons stored back to back in a single point
 * array, closing each polygon as its own figure. The finished path is added to the clip path when
 * one is active; otherwise it is passed to the subclass's drawPath.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.PointF;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyPolyline16;

/// Draws one or more polygons by connecting linear line segments between the
/// points. Each polygon is closed from its last point to its first.
public abstract class PolyBezierPathPainter extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord entry, MetafileContext ctx)
	{
		PolyPolyline16 polyRecord = (PolyPolyline16) entry;

		int startPoint = 0;
		// The constructor argument, the path's fill mode, is 0 when the map flags equal 1 and 1
		// otherwise.
		GraphicsPath path = new GraphicsPath(ctx.getMapFlags() == 1
			? 0
			: 1);

		for (int i = 0; i < (polyRecord.getNumberOfPolygons() & 0xFFFFFFFFL) && i < polyRecord.getPolygonPointCounts().length; i++)
		{
			int pointCount = (int) polyRecord.getPolygonPointCounts()[i];
			// A negative count, or one that needs more points than remain, ends the loop and keeps
			// the figures built so far; with 10 points and counts 4, 4 and 5, the third polygon
			// needs 5 points but only 2 remain, so two figures are kept.
			if (pointCount < 0 || pointCount > polyRecord.getPoints().length - startPoint)
			{
				break;
			}
			PointF[] modelPoints = (PointF[])com.aspose.drawing.internal.uri.SystemArray.setValueAt(com.aspose.drawing.internal.uri.SystemArray.createArray(TypeHelper.typeOf(PointF.class), pointCount));

			for (int pointIndex = 0; pointIndex < pointCount; pointIndex++)
			{
				polyRecord.getPoints()[startPoint + pointIndex].toPointF().CloneTo(modelPoints[pointIndex]);
			}

			path.addLines(modelPoints);
			path.closeFigure();
			startPoint += pointCount;
		}

		if (ctx.hasClipPath())
		{
			ctx.getClipPath().addPath(path, false);
		}
		else
		{
			drawPath(path, ctx);
		}
	}

	@Override
	public boolean canPaint(MetaRecord record, MetafileContext ctx)
	{
		return (!ctx.hasClipPath());
	}

	/// Draws the polygon path.
	/// <param name="path">A path.</param>
	/// <param name="ctx">The context</param>
	protected abstract void drawPath(GraphicsPath path, MetafileContext ctx);
}
