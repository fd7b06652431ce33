/*
 * Draws a PolyLineToRecord as lines that continue from the current position, sending them to the
 * active clip path or, when a pen is set, to the subclass's renderPoints. Afterwards that position
 * moves to the last point, so the next chained command joins on.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Point;
import com.aspose.drawing.internal.arrays.ArrayHelper;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyLineToRecord;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.types.TypeResolver;

public abstract class LineChainCommand extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord metaRecord, MetafileContext state)
	{
		PolyLineToRecord polyline = (PolyLineToRecord)metaRecord;

		// the elements are created up front so CloneTo has targets to fill
		Point[] points = (Point[])ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeResolver.typeOf(Point.class), boundedCount(polyline.getFlags() & 0xFFFFFFFFL, polyline.getPoints().length) + 1));

		// The anchor point serves as the current position while a clip path is being built;
		// otherwise the path start point does.
		Point start = (state.hasClipPath()) ? state.getAnchorPoint() : state.getPathStartPoint();
		start.CloneTo(points[0]);
		for (int i = 0; i < points.length - 1; i++)
		{
			polyline.getPoints()[i].toPoint().CloneTo(points[i + 1]);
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

	/**
	 * The flags value is masked to unsigned before this clamp, so an int of -1 becomes 4294967295
	 * and is cut down to the number of stored points.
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
