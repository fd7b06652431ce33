/*
 * Blends an overlay image into bands of background pixels using a chosen blend mode. The
 * constructor crops the overlay area against the background and rejects an origin outside the
 * background or an empty crop. It then keeps the cropped area and the origin. Each writeRows call
 * hands the incoming band to a BlendPixelSource built over the background. The overlay then
 * renders the matching rows into that source, through RenderCache when RenderHelper supports the
 * overlay.
 */
package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.geometry2.LongFunction;
import com.aspose.drawing.internal.geometry2.RenderCache;
import com.aspose.drawing.internal.geometry2.RenderHelper;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

public class BlendCompositor implements PixelWriter, LongFunction {

	private final RasterImage overlay;
	private final RectangleInt targetRect = new RectangleInt();
	private final IntPoint offset = new IntPoint();
	private final BlendPixelSource buffer;

	public BlendCompositor(RasterImage background, IntPoint backgroundOrigin, RasterImage overlay, RectangleInt overlayArea, byte blendMode) {
		// validate overlay and background areas
		RectangleInt intersection = intersect(background, backgroundOrigin, overlay, overlayArea);
		if (!background.getBounds().contains(backgroundOrigin))
			throw new ArgumentOutOfRangeException("backgroundOrigin");
		if (intersection.getWidth() * intersection.getHeight() == 0)
			throw new ArgumentOutOfRangeException("overlayArea");
		this.buffer = new BlendPixelSource(background, blendMode);
		this.overlay = overlay;
		intersection.copyTo(targetRect);
		backgroundOrigin.copyTo(offset);
	}

	/**
	 * Clips a background-sized rectangle placed at the origin to the background bounds, and clips
	 * overlayArea to the overlay bounds. It then shrinks the latter to at most the former's size
	 * while keeping its position. Example: with background bounds (0,0,100,80) and origin (30,20),
	 * r1 is 70×60, so an overlay area of 90×50 becomes 70×50.
	 */
	public static RectangleInt intersect(RasterImage background, IntPoint backgroundOrigin, RasterImage overlay, RectangleInt overlayArea) {
		// first thing - intersect source and destination rect with their boundaries
		RectangleInt r1 = RectangleInt.intersect(new RectangleInt(backgroundOrigin.getX(), backgroundOrigin.getY(), background.getWidth(), background.getHeight()), background.getBounds());
		RectangleInt r2 = RectangleInt.intersect(overlayArea, overlay.getBounds());
		if (r1.getWidth() * r1.getHeight() == 0 || r2.getWidth() * r2.getHeight() == 0)
			return RectangleInt.empty();
		// now crop our overlay by potential target coord
		r2.setWidth(MathUtil.min(r2.getWidth(), r1.getWidth()));
		r2.setHeight(MathUtil.min(r2.getHeight(), r1.getHeight()));
		return r2;
	}

	public static boolean overlaps(RasterImage background, IntPoint backgroundOrigin, RasterImage overlay, RectangleInt overlayArea) {
		if (background == null)
			throw new ArgumentNullException("background");
		if (overlay == null)
			throw new ArgumentNullException("overlay");
		// first thing - intersect source and destination rect with their boundaries
		RectangleInt r1 = RectangleInt.intersect(new RectangleInt(backgroundOrigin.getX(), backgroundOrigin.getY(), background.getWidth(), background.getHeight()), background.getBounds());
		RectangleInt r2 = RectangleInt.intersect(overlayArea, overlay.getBounds());
		// Both clipped rectangles need a positive area; their positions are not compared against
		// each other.
		return r1.getWidth() * r1.getHeight() > 0 && r2.getWidth() * r2.getHeight() > 0;
	}

	@Override
	public final long transform(long index) {
		return index * 4;
	}

	@Override
	public void write(RectangleInt bounds, int[] pixels, IntPoint srcOrigin, IntPoint dstOrigin)
	{
		writeRows(bounds, pixels, srcOrigin, dstOrigin);
	}

	public final void writeRows(RectangleInt bounds, int[] pixels, IntPoint srcOrigin, IntPoint dstOrigin) {
		buffer.setPixels(pixels, bounds);
		// compute target rect for overlay
		RectangleInt renderRect = targetRect.copy();
		// Rows are shifted from background coordinates into overlay coordinates. A band starting
		// at row 45 with origin y 20 renders overlay rows from 25, for the band's height. Left and
		// width stay from the cropped area.
		renderRect.setTop(bounds.getTop() - offset.getY());
		renderRect.setHeight(bounds.getHeight());
		// now, just render overlay in given background targetRect
		RasterImage current = this.overlay;
		if (RenderHelper.isSupported(current)) {
			RenderCache cache = RenderCache.getInstance();
			// The overlay is registered under a key combining both hash codes before the tracked
			// render.
			cache.addReference(current, cache.hashCode() ^ current.hashCode());
			cache.renderTracked(current, renderRect, buffer);
		} else
			current.processWith(renderRect, buffer);
	}
}
