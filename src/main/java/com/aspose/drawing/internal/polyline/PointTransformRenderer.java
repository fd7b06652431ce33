/*
 * Maps a buffer of points through the current world transform of the context's Graphics surface,
 * writing the results back into the same array so the caller gets transformed coordinates in
 * place.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.FloodFillRenderer;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class PointTransformRenderer extends FloodFillRenderer
{
	private final BaseDrawingRecordPlayer binding = new RasterOpRenderer(this);

	@Override
	public BaseDrawingRecordPlayer createNode()
	{
		return this.binding;
	}

	@Override
	protected void transformPoints3(PointF[] buffer, MetafileContext ctx)
	{
		Graphics g = (Graphics) ctx.getSurface();
		Matrix matrix = g.getTransform();

		matrix.transformPoints(buffer);
	}
}
