package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.PointF;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyPolygon;

/// Draws one or more polygons by connecting linear line segments between the points.
/// The lines for each polygon are not closed from the last point to the first, the
/// polygon is open.
public abstract class PolyLinePathPainter extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord entry, MetafileContext ctx)
	{
		PolyPolygon polyRecord = (PolyPolygon) entry;

		int startPoint = 0;
		GraphicsPath path = new GraphicsPath();

		// Stops at the smaller of the declared polygon count (read as unsigned) and the length of
		// the count array.
		for (int i = 0; i < (polyRecord.getNumberOfPolygons() & 0xFFFFFFFFL) && i < polyRecord.getPolygonPointCounts().length; i++)
		{
			int pointCount = (int) polyRecord.getPolygonPointCounts()[i];
			// A negative count, or one that runs past the remaining points, ends the loop.
			// Polygons already added are kept.
			if (pointCount < 0 || pointCount > polyRecord.getPoints().length - startPoint)
			{
				break;
			}
			PointF[] modelPoints = (PointF[])com.aspose.drawing.internal.uri.SystemArray.setValueAt(com.aspose.drawing.internal.uri.SystemArray.createArray(TypeHelper.typeOf(PointF.class), pointCount));

			for (int pointIndex = 0; pointIndex < pointCount; pointIndex++)
			{
				polyRecord.getPoints()[startPoint + pointIndex].toPointF().CloneTo(modelPoints[pointIndex]);
			}

			// The figure is left open, with no closeFigure call.
			path.addLines(modelPoints);
			startPoint += pointCount;
		}

		// While a clip path is being built, the shape is added to it instead of drawn.
		if (ctx.hasClipPath())
		{
			ctx.getClipPath().addPath(path, false);
		}
		else
		{
			// Without a pen, nothing is drawn.
			if (ctx.getPen() != null)
			{
				drawPath2(path, ctx);
			}
		}
	}

	/**
	 * Can paint only while no clip path is being built.
	 */
	@Override
	public boolean canPaint(MetaRecord record, MetafileContext ctx)
	{
		return ! ctx.hasClipPath();
	}

	/// Does the actual rendering of the polygon.
	protected abstract void drawPath2(GraphicsPath path, MetafileContext ctx);
}
