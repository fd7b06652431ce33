/*
 * Draws a record's source bitmap, merged with its mask bitmap through applyMask, onto the
 * parallelogram given by three destination points. Records whose bounds miss the meta region are
 * skipped. Otherwise the source rectangle is passed through the source transform and the graphics
 * state is saved. The combined transform is then prepended, the clip is replaced by the meta
 * region, and the image is drawn with bicubic sampling before the state is restored.
 */
package com.aspose.drawing.internal.graphicsstate2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.drawing2d.PixelOffsetMode;
import com.aspose.drawing.drawing2d.WrapMode;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.blend2.PixelBlender;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.BitmapMaskRecord;
import com.aspose.drawing.internal.bitmapplayers.BaseBitmapRecordPlayer;
import com.aspose.drawing.internal.bitmapplayers.BitmapMaskRecordPlayer;

/**
 * Plays a record that draws a masked bitmap onto a parallelogram given by three points.
 */
public class BitmapMaskPlayer extends BitmapMaskRecordPlayer
{

	private final GraphicsContext player = new GraphicsContext(this);

	@Override
	public BaseBitmapRecordPlayer getPlayer()
	{
		return player;
	}

	@Override
	protected void playRecord(BitmapMaskRecord record, MetafileContext context)
	{
		Graphics graphics = (Graphics) context.getSurface();

		Rectangle bounds = record.getBounds().toRectangle();
		// Cloned so the intersection leaves the context's meta region intact for the clip set
		// below.
		Region drawBounds = context.getMetaRegion().deepClone();
		drawBounds.intersect(bounds);
		if (drawBounds.isEmpty(graphics))
			return;


		// drawImage reads these as the upper-left, upper-right and lower-left corners; the fourth
		// corner follows from them.
		Point destinationPoint[] = new Point[] {
				record.getDestinationPoints()[0].toPoint(),
				record.getDestinationPoints()[1].toPoint(),
				record.getDestinationPoints()[2].toPoint()};

		// Source Rect from record.
		Rectangle srcRect = new Rectangle(record.getXSrc(), record.getYSrc(), record.getCxSrc(), record.getCySrc());
		Matrix sourceTransform = record.getXformSrc().toMatrix();
		Region srcRegion = new Region(srcRect);
		srcRegion.transform(sourceTransform);
		RectangleF transformedSrcRect = srcRegion.getBounds(graphics);
		Rectangle.round(transformedSrcRect).CloneTo(srcRect);
		record.getBkColorSrc().toColor();

		Bitmap mask = applyMask(record.getSourceBitmap().toBitmap(context.getPalette()), record.getMaskBitmap().toBitmap(context.getPalette()), new Point(record.getXMask(), record.getYMask()));

		// Save and apply the matrix and clipping.
		GraphicsState state = graphics.save();
		// 0 = prepend the transform, replace the clip
		graphics.multiplyTransform(context.getCombinedTransform(), 0);
		graphics.setClip(context.getMetaRegion(), 0);
		// Keeps the source inside the masked bitmap; a source at x 90 with width 20 on a 100-wide
		// mask becomes width 10.
		PixelBlender.intersect(srcRect, new Rectangle(0, 0, mask.getWidth(), mask.getHeight())).CloneTo(srcRect);

		ImageAttributes imageAttr = new ImageAttributes();
		try
		{

			// Mirrored tiling gives edge sampling real pixels rather than transparent ones.
			imageAttr.setWrapMode(WrapMode.TileFlipXY);
			graphics.setPixelOffsetMode(PixelOffsetMode.HighQuality);
			graphics.setInterpolationMode(7); // high quality bicubic
			graphics.drawImage(mask, destinationPoint, srcRect, 2, imageAttr); // 2 = pixel units
		}
		finally
		{
			if (imageAttr != null) imageAttr.dispose();
		}

		// Undoes the transform and clip changes so later records see the saved state.
		graphics.restore(state);

	}
}
