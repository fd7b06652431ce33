/*
 * Appends a TextureRecord's stop points as a Bezier chain that starts at the current position,
 * feeding the active clip path or the subclass's renderPoints when a pen is set. The chain's last
 * point then becomes the current position. That position is the anchor point while a clip path
 * exists and the path start point otherwise.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Point;
import com.aspose.drawing.internal.arrays.ArrayHelper;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.TextureRecord;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.types.TypeResolver;

public abstract class ExtendedBezierCommand extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord metaRecord, MetafileContext state)
	{
		TextureRecord svg = (TextureRecord)metaRecord;
		long flags = svg.getFlags() & 0xFFFFFFFFL;
		// The count is read as unsigned, and a zero count returns before anything is built, so the
		// current position stays where it was.
		if (flags == 0)
		{
			return;
		}

		// the elements are created up front so CloneTo has targets to fill
		Point[] points = (Point[])ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeResolver.typeOf(Point.class), boundedCount(flags, svg.getStops().length) + 1));
		Point start = (state.hasClipPath()) ? state.getAnchorPoint() : state.getPathStartPoint();
		start.CloneTo(points[0]);
		for (int i = 0; i < points.length - 1; i++)
		{
			svg.getStops()[i].toPoint().CloneTo(points[i + 1]);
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

			// Runs even without a pen, so the next chained command still starts at this chain's
			// end.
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
