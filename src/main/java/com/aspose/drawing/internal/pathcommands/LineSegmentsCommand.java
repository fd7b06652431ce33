/*
 * Turns a PolylineRecord into a polyline from its own points alone. The polyline is appended to
 * the active clip path or, when a pen is set, passed to the subclass's renderPoints; with neither,
 * the record has no effect. No current position is used.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Point;
import com.aspose.drawing.internal.arrays.ArrayHelper;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolylineRecord;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.types.TypeResolver;

public abstract class LineSegmentsCommand extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord metaRecord, MetafileContext state)
	{
		PolylineRecord polyline = (PolylineRecord)metaRecord;

		// the elements are created up front so CloneTo has targets to fill
		Point[] points = (Point[])ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeResolver.typeOf(Point.class), boundedCount(polyline.getFlags(), polyline.getPoints().length)));

		for (int i = 0; i < points.length; i++)
		{
			polyline.getPoints()[i].toPoint().CloneTo(points[i]);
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

	/**
	 * Answers false whenever a clip path is active, even though invokeSafely handles that case by
	 * adding to the clip path.
	 */
	@Override
	public boolean canPaint(MetaRecord metaRecord, MetafileContext state)
	{
		return (!state.hasClipPath());
	}

	protected abstract void renderPoints(Point[] points, MetafileContext state);

	/**
	 * Clamps to 0..available; e.g. count -1 gives 0 and an empty polyline.
	 */
	private static int boundedCount(long count, int available)
	{
		return (int)Math.max(0L, Math.min(count, (long)available));
	}
}
