/*
 * Builds a Bezier chain from a PatternRecord that continues from the current position. The chain
 * goes to the active clip path, or to the subclass's renderPoints when a pen is set. The current
 * position is the context's anchor point while a clip path exists and its path start point
 * otherwise, and each call moves it to the chain's last point.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Point;
import com.aspose.drawing.internal.arrays.ArrayHelper;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PatternRecord;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.types.TypeResolver;

public abstract class BezierChainCommand extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord metaRecord, MetafileContext state)
	{
		PatternRecord chain = (PatternRecord)metaRecord;

		// the elements are created up front so CloneTo has targets to fill
		Point[] points = (Point[])ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeResolver.typeOf(Point.class), boundedCount(chain.getFlags() & 0xFFFFFFFFL, chain.getPatterns().length) + 1));

		// Slot 0 takes the current position so the chain joins the previous segment; with flags 3
		// and 5 patterns the array holds 1 + 3 = 4 points.
		Point start = (state.hasClipPath()) ? state.getAnchorPoint() : state.getPathStartPoint();
		start.CloneTo(points[0]);
		for (int i = 0; i < points.length - 1; i++)
		{
			chain.getPatterns()[i].toPoint().CloneTo(points[i + 1]);
		}

		if (state.hasClipPath())
		{
			state.getClipPath().addBeziers(points);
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

	/**
	 * Clamps count into 0..available so the copy loop stays inside the pattern array.
	 */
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
