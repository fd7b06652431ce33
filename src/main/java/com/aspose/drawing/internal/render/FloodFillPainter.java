/*
 * Flood-fills the context bitmap from the record's seed point with the current solid brush's
 * color. Fill mode 0 spreads over pixels that differ from the border color, and fill mode 1
 * spreads over pixels equal to it. drawRecord copies the locked pixels into an array, walks the
 * four-way neighbours breadth-first with a queue and a list of filled points, and writes the array
 * back before unlocking. enqueueUnvisited keeps the walk inside the bitmap and skips points
 * already queued or filled.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.List;

/// <summary>
/// Flood-fills the target bitmap from the record's seed point with the current solid brush.
/// </summary>
public class FloodFillPainter extends RasterOpPainter
{

	/**
	 * Enqueues the unvisited point.
	 *
	 * @param pt the point
	 * @param bounds the bounds
	 * @param queue the queue
	 * @param fillPixels the fill pixels
	*/
	private static void enqueueUnvisited(Point pt, Rectangle bounds, com.aspose.drawing.internal.collections.PointQueue<Point> queue, List<Point> fillPixels)
	{
		if (bounds.contains(pt))
		{
			if (!queue.contains(pt) && !fillPixels.containsItem(pt))
			{
				queue.enqueue(pt);
			}
		}
	}

	/**
	 * Draws the record.
	 *
	 * @param record the record
	 * @param graphics the graphics
	 * @param context the context
	*/
	@Override
	public void drawRecord(com.aspose.drawing.internal.records3.Record record, Graphics graphics, com.aspose.drawing.internal.blend2.WmfDeviceContext context)
	{
		com.aspose.drawing.internal.records3.MixedRecord rec = (com.aspose.drawing.internal.records3.MixedRecord)record;
		final int fillMode = rec.getCount();
		int borderColor = 0;
		SolidBrush brush = TypeHelper.tryCast(context.getBrush(), SolidBrush.class);
		// Only a solid brush gives a fill color, so other brushes leave the bitmap untouched.
		if (brush == null)
		{
			return;
		}
		int fillColor = brush.getColor().toArgb();
		borderColor = rec.getTarget().toColor().toArgb();
		// The seed comes from the record in logical units and is mapped through the current
		// transform, then rounded to a device pixel.
		PointF[] pnt = new PointF[] { new PointF(rec.getLevel(), rec.getKind()) };
		graphics.getTransform().transformPoints(pnt);
		int x = TypeHelper.castToInt(MathUtil.round(pnt[0].getX()));
		int y = TypeHelper.castToInt(MathUtil.round(pnt[0].getY()));
		final Rectangle bounds = new Rectangle(0, 0, context.getBitmap().getWidth(), context.getBitmap().getHeight());
		if (!bounds.contains(new Point(x, y)))
		{
			return;
		}
		final BitmapData data = context.getBitmap().lockBits(bounds, com.aspose.drawing.imaging.ImageLockMode.ReadWrite, com.aspose.drawing.imaging.PixelFormat.Format32bppArgb);
		// Each row holds stride/4 ints, so pixel (x, y) sits at x + y*(stride/4); with a stride of
		// 400, pixel (3, 2) is index 203.
		final int[] pixels = new int[data.getStride() / 4 * data.getHeight()];
		System.arraycopy(data.getScan0(), 0, pixels, 0, pixels.length);
		final int targetColor = pixels[x + y * (data.getStride() / 4)];
		// The seed must itself match the mode's condition. Any fill mode other than 0 or 1 fills
		// nothing, but the bits are still unlocked below.
		if ((fillMode == 0 && targetColor != borderColor) || (fillMode == 1 && targetColor == borderColor))
		{
			final List<Point> fillPixels = new List<Point>();
			final com.aspose.drawing.internal.collections.PointQueue<Point> queue = new com.aspose.drawing.internal.collections.PointQueue<Point>();
			queue.enqueue(new Point(x, y));
			while (queue.size() > 0)
			{
				final Point pt = queue.dequeue();
				// Neighbours are queued without checking their color, so each dequeued point is
				// tested again before it is painted.
				if ((fillMode == 0 && borderColor != pixels[pt.getX() + pt.getY() * (data.getStride() / 4)]) || (fillMode == 1 && pixels[pt.getX() + pt.getY() * (data.getStride() / 4)] == borderColor))
				{
					pixels[pt.getX() + pt.getY() * (data.getStride() / 4)] = fillColor;
					fillPixels.addItem(pt);
					final Point left = new Point(pt.getX() - 1, pt.getY());
					final Point right = new Point(pt.getX() + 1, pt.getY());
					final Point top = new Point(pt.getX(), pt.getY() - 1);
					final Point bottom = new Point(pt.getX(), pt.getY() + 1);
					enqueueUnvisited(left, bounds, queue, fillPixels);
					enqueueUnvisited(right, bounds, queue, fillPixels);
					enqueueUnvisited(top, bounds, queue, fillPixels);
					enqueueUnvisited(bottom, bounds, queue, fillPixels);
				}
			}
			// The array is copied back only when a fill ran.
			System.arraycopy(pixels, 0, data.getScan0(), 0, pixels.length);
		}
		context.getBitmap().unlockBits(data);
	}
}
