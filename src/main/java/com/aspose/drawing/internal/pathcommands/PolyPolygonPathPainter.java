/*
 * Reads a record of several polygons that share one point array, turns each count-sized slice into
 * a closed figure of a single path, then adds the path to the active clip path or passes it to the
 * subclass's drawPath.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.PointF;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyPolyline;

/// Draws multiple polygons (closed).
public abstract class PolyPolygonPathPainter extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord entry, MetafileContext ctx)
	{
		PolyPolyline polyRecord = (PolyPolyline) entry;

		int startPoint = 0;
		GraphicsPath path = new GraphicsPath(ctx.getMapFlags() == 1
			? 0
			: 1);

		// The loop stops at whichever is smaller, the unsigned polygon count or the length of the
		// counts array.
		for (int i = 0; i < (polyRecord.getNumberOfPolygons() & 0xFFFFFFFFL) && i < polyRecord.getPolygonPointCounts().length; i++)
		{
			int pointCount = (int) polyRecord.getPolygonPointCounts()[i];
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
			// Advancing the start index makes the next polygon read the points right after this
			// one; counts 3 and 2 read indices 0 to 2 and then 3 to 4.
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
		return !ctx.hasClipPath();
	}

	/// Renders the polygon
	/// <param name="path">The path.</param>
	/// <param name="ctx">The context</param>
	protected abstract void drawPath(GraphicsPath path, MetafileContext ctx);
}
