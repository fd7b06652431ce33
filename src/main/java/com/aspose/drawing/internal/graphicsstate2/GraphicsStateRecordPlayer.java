/*
 * Draws a bitmap merged with a mask through BitmapMaskRecordPlayer.applyMask into an axis-aligned
 * destination rectangle. It uses the same save, transform, clip and draw steps as the masked
 * parallelogram player. The rectangles, mask offset and source transform come from record getters
 * named getWeight, getCount, getMode, getQuality, getFlags, getStyle, getAlignment, getTileMode
 * and getFont, used as they stand.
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
import com.aspose.drawing.internal.metafile.GraphicsStateRecord;
import com.aspose.drawing.internal.bitmapplayers.BaseBitmapRecordPlayer;
import com.aspose.drawing.internal.bitmapplayers.BitmapMaskRecordPlayer;
import com.aspose.drawing.internal.bitmapplayers.ReferenceRecordPlayer;

/**
 * Plays a record that draws a source bitmap combined with a mask bitmap.
 */
public class GraphicsStateRecordPlayer extends ReferenceRecordPlayer
{

	private final GraphicsContext player = new GraphicsContext(this);

	@Override
	public BaseBitmapRecordPlayer getPlayer()
	{
		return player;
	}

	@Override
	protected void playRecord(GraphicsStateRecord record, MetafileContext context)
	{
		Graphics graphics = (Graphics) context.getSurface();
		Rectangle bounds = record.getRegion().toRectangle();

		// Cloned so intersecting does not change the meta region later used as the clip; an empty
		// overlap ends playback with nothing drawn.
		Region drawBounds = context.getMetaRegion().deepClone();
		drawBounds.intersect(bounds);
		if (drawBounds.isEmpty(graphics))
			return;

		Rectangle srcRect = new Rectangle(record.getWeight(), record.getCount(), record.getFlags(), record.getStyle());
		// The destination shares its width and height with the source before the source transform
		// is applied.
		Rectangle dstRect = new Rectangle(record.getMode(), record.getQuality(), record.getFlags(), record.getStyle());
		// getBrush supplies the source bitmap and getOutlineBrush the mask, offset by getAlignment
		// and getTileMode.
		Bitmap mask = BitmapMaskRecordPlayer.applyMask(record.getBrush().toBitmap(context.getPalette()), record.getOutlineBrush().toBitmap(context.getPalette()), new Point(record.getAlignment(), record.getTileMode()));
		record.getKey();
		Matrix sourceTransform = record.getFont().toMatrix();
		record.getShape().toColor();
		Region srcRegion = new Region(srcRect);
		srcRegion.transform(sourceTransform);
		RectangleF xFormedSrcRect = srcRegion.getBounds(graphics);
		// The transformed source bounds, rounded, replace the source rectangle.
		Rectangle.round(xFormedSrcRect).CloneTo(srcRect);

		GraphicsState state = graphics.save();
		// 0 = prepend the transform, replace the clip
		graphics.multiplyTransform(context.getCombinedTransform(), 0);
		graphics.setClip(context.getMetaRegion(), 0);
		// Clamps the source to the mask bitmap's bounds so drawImage reads only existing pixels.
		PixelBlender.intersect(srcRect, new Rectangle(0, 0, mask.getWidth(), mask.getHeight())).CloneTo(srcRect);
		ImageAttributes imageAttr = new ImageAttributes();
		try
		{
			imageAttr.setWrapMode(WrapMode.TileFlipXY);
			graphics.setPixelOffsetMode(PixelOffsetMode.HighQuality);
			graphics.setInterpolationMode(7); // high quality bicubic
			// drawImage scales the clamped source into dstRect, measuring the source in pixels.
			graphics.drawImage(mask, dstRect, srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight(), 2, imageAttr); // 2 = pixel units
		}
		finally
		{
			if (imageAttr != null) imageAttr.dispose();
		}
		graphics.restore(state);
	}
}
