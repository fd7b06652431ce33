/*
 * Plays a metafile frame-region record: it reads a brush and a region, grows the region's bounds
 * outward, and fills the ring between the grown copy and the original. createNode hands the player
 * a RasterOpRenderer bound to this renderer, and drawRegionFrame saves the graphics state first
 * and restores it last, so the fill leaves the surface state as it was.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.StretchBltRecord;
import com.aspose.drawing.internal.pathcommands.RegionFrameRecordRenderer;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class FrameRgnRenderer extends RegionFrameRecordRenderer
{
	private final BaseDrawingRecordPlayer binding = new RasterOpRenderer(this);

	@Override
	public BaseDrawingRecordPlayer createNode()
	{
		return this.binding;
	}

	@Override
	protected void drawRegionFrame(StretchBltRecord record, MetafileContext ctx)
	{
		Graphics g = (Graphics) ctx.getSurface();
		GraphicsState s = g.save();
		// The brush comes from the getYDest reference and the region from getBitmapData; if either
		// is null the fill is skipped.
		Brush br = ctx.getBrushForRef(record.getYDest());
		Region r = record.getBitmapData().toRegion();

		if (br != null && r != null)
		{
			RectangleF boundary = r.getBounds(g);
			// The points are the upper-left, upper-right and lower-left corners of the bounds
			// grown by getDestWidth on each side and getDestHeight above and below. Bounds (10,
			// 10, 20, 20) with 2 and 3 become (8, 7, 24, 26).
			PointF[] destinationPoints =
			{
				new PointF(boundary.getLocation().getX() - record.getDestWidth(), boundary.getLocation().getY() - record.getDestHeight()), new PointF(boundary.getLocation().getX() - record.getDestWidth() + boundary.getWidth() + record.getDestWidth() * 2.0F, boundary.getLocation().getY() - record.getDestHeight()), new PointF(boundary.getLocation().getX() - record.getDestWidth() , boundary.getLocation().getY() - record.getDestHeight() + boundary.getHeight() + record.getDestHeight() * 2.0F)
			};
			// Maps the bounds onto the three grown corners, so the clone is scaled outward by the
			// frame sizes.
			Matrix m = new Matrix(boundary, destinationPoints);

			// Transforming a clone keeps r unchanged for the exclude step.
			Region trg = r.deepClone();
			trg.transform(m);
			// Removing the original leaves only the frame ring around it.
			trg.exclude(r);

			g.fillRegion(br, trg);
		}

		g.restore(s);
	}
}
