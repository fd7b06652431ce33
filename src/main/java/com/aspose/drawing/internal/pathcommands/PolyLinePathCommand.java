/*
 * Collects every polygon of a PolyPolygon16 record into one GraphicsPath, each polygon taking the
 * next run of points from the shared point array. The finished path is then added to the active
 * clip path or passed to renderPath when a pen is set.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.PointF;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.arrays.ArrayHelper;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyPolygon16;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.types.TypeResolver;

public abstract class PolyLinePathCommand extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord metaRecord, MetafileContext state)
	{
		PolyPolygon16 polyPolygon = (PolyPolygon16)metaRecord;

		// Index of the current polygon's first point within the shared point array.
		int skip = 0;

		GraphicsPath path = new GraphicsPath();

		// Stops at whichever is shorter, the unsigned polygon count or the counts array.
		for (int i = 0; i < (polyPolygon.getNumberOfPolygons() & 0xFFFFFFFFL) && i < polyPolygon.getPolygonPointCounts().length; i++)
		{
			// Each polygon's count is clamped to the points still left; with counts [3, 5] and 6
			// points the second polygon gets only 3.
			int polygonPoints = boundedCount(polyPolygon.getPolygonPointCounts()[i], polyPolygon.getPoints().length - skip);

			// the elements are created up front so CloneTo has targets to fill
			PointF[] points = (PointF[])ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeResolver.typeOf(PointF.class), polygonPoints));
			for (int i_i = 0; i_i < polygonPoints; i_i++)
			{
				polyPolygon.getPoints()[skip + i_i].toPointF().CloneTo(points[i_i]);
			}

			path.addLines(points);

			// Advancing by the clamped count, not the declared one, keeps later polygons starting
			// right after the points actually used.
			skip += polygonPoints;
		}

		if (state.hasClipPath())
		{
			state.getClipPath().addPath(path, false);
		}
		else if (state.getPen() != null)
		{
			this.renderPath(path, state);
		}
	}

	protected abstract void renderPath(GraphicsPath path, MetafileContext state);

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
