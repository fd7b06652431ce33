/*
 * Extends the current figure with straight lines: the current position comes first, followed by
 * the PolyBezier record's points. The polyline is added to the active clip path or drawn by
 * renderPoints when a pen is set. The current position is the anchor point with a clip path and
 * the path start point otherwise, and it is left at the last point.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Point;
import com.aspose.drawing.internal.arrays.ArrayHelper;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyBezier;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.types.TypeResolver;

public abstract class ExtendedLineCommand extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord metaRecord, MetafileContext state)
	{
		PolyBezier poly = (PolyBezier)metaRecord;

		// the elements are created up front so CloneTo has targets to fill
		Point[] points = (Point[])ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeResolver.typeOf(Point.class), boundedCount(poly.getCount() & 0xFFFFFFFFL, poly.getPoints().length) + 1));
		// With count 2 the lines run start → p0 → p1, and p1 becomes the new current position.
		Point start = (state.hasClipPath()) ? state.getAnchorPoint() : state.getPathStartPoint();
		start.CloneTo(points[0]);
		for (int i = 0; i < points.length - 1; i++)
		{
			poly.getPoints()[i].toPoint().CloneTo(points[i + 1]);
		}

		if (state.hasClipPath())
		{
			state.getClipPath().addLines(points);
			state.setAnchorPoint(points[points.length - 1]);
		}
		else
		{
			if (state.getPen() != null)
			{
				this.renderPoints(points, state);
			}

			state.setPathStartPoint(points[points.length - 1]);
		}
	}

	protected abstract void renderPoints(Point[] points, MetafileContext state);

	private static int boundedCount(long count, int available)
	{
		return (int)Math.max(0L, Math.min(count, (long)available));
	}

	@Override
	public boolean canPaint(MetaRecord metaRecord, MetafileContext state)
	{
		return (!state.hasClipPath());
	}
}
