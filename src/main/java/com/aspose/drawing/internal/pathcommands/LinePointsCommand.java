/*
 * Copies a PolyBezierToRecord's points and treats them as a standalone polyline. It is added to
 * the active clip path if one exists, and otherwise drawn by the subclass's renderPoints only when
 * a pen is set. The context's current position is neither read nor updated.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Point;
import com.aspose.drawing.internal.arrays.ArrayHelper;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyBezierToRecord;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.types.TypeResolver;

public abstract class LinePointsCommand extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord metaRecord, MetafileContext state)
	{
		PolyBezierToRecord polyLine = (PolyBezierToRecord)metaRecord;

		// the elements are created up front so CloneTo has targets to fill
		Point[] points = (Point[])ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeResolver.typeOf(Point.class), boundedCount(polyLine.getFlags(), polyLine.getPoints().length)));

		// The loop bound is the clamped length, so at most min(flags, stored points) points are
		// copied; e.g. flags 10 with 4 points copies 4.
		for (int i = 0; i < points.length; i++)
		{
			polyLine.getPoints()[i].toPoint().CloneTo(points[i]);
		}

		if (state.hasClipPath())
		{
			state.getClipPath().addLines(points);
		}
		else if (state.getPen() != null)
		{
			this.renderPoints(points, state);
		}
	}

	@Override
	public boolean canPaint(MetaRecord metaRecord, MetafileContext state)
	{
		return (!state.hasClipPath());
	}

	protected abstract void renderPoints(Point[] points, MetafileContext state);

	private static int boundedCount(long count, int available)
	{
		return (int)Math.max(0L, Math.min(count, (long)available));
	}
}
