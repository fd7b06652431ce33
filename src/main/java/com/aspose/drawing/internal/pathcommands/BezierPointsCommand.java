/*
 * Copies a PolyPointsRecord's points into a fresh array and treats them as standalone Bezier
 * points. They are appended to the active clip path if one exists, and otherwise drawn through the
 * subclass's renderPoints only when a pen is set. The context's current position is neither read
 * nor updated.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Point;
import com.aspose.drawing.internal.arrays.ArrayHelper;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyPointsRecord;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.types.TypeResolver;

public abstract class BezierPointsCommand extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord metaRecord, MetafileContext state)
	{
		PolyPointsRecord poly = (PolyPointsRecord)metaRecord;

		// the elements are created up front so CloneTo has targets to fill
		Point[] points = (Point[])ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeResolver.typeOf(Point.class), boundedCount(poly.getCount(), poly.getPoints().length)));

		for (int i = 0; i < points.length; i++)
		{
			poly.getPoints()[i].toPoint().CloneTo(points[i]);
		}

		if (state.hasClipPath())
		{
			state.getClipPath().addBeziers(points);
		}
		else if (state.getPen() != null)
		{
			this.renderPoints(points, state);
		}
	}

	protected abstract void renderPoints(Point[] points, MetafileContext state);

	/**
	 * Clamps the record's count into 0..available; e.g. count 8 with 6 stored points copies 6, and
	 * a negative count gives an empty array.
	 */
	private static int boundedCount(long count, int available)
	{
		return (int)Math.max(0L, Math.min(count, (long)available));
	}

	/**
	 * Reports false while a clip path is active, though invokeSafely still handles that case.
	 */
	@Override
	public boolean canPaint(MetaRecord metaRecord, MetafileContext state)
	{
		return (!state.hasClipPath());
	}
}
