package com.aspose.drawing.internal.graphicsstate2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.BitBltRecord2;
import com.aspose.drawing.internal.bitmapplayers.BaseBitmapRecordPlayer;
import com.aspose.drawing.internal.bitmapplayers.NormalizedRectRecordPlayer;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Plays a stretched device independent bitmap record, flipping the bitmap when source and
 * destination extents have different signs.
 */
public class BitBltRecord2Player extends NormalizedRectRecordPlayer
{

	private final GraphicsContext player = new GraphicsContext(this);

	@Override
	public BaseBitmapRecordPlayer getPlayer()
	{
		return player;
	}

	@Override
	protected void playRecord(BitBltRecord2 record, MetafileContext context)
	{
		// drawBitmap gets no transparent color and an identity source transform, so only the flip
		// and the two rectangles decide placement.
		Color tColor = Color.getEmpty();
		Matrix sourceTransform = new Matrix();
		Bitmap data = record.getSourceBitmap() != null ? record.getSourceBitmap().toBitmap(context.getPalette()) : null;
		int srcWidth = record.getCxSrc();
		int srcHeight = record.getCySrc();
		int dstWidth = record.getCxDest();
		int dstHeight = record.getCyDest();
		boolean flipX = false;
		boolean flipY = false;
		// The signs are compared on the raw extents before the rectangles are built. Example:
		// source width 100 with destination width -100 flips horizontally. Without a bitmap
		// nothing is flipped.
		if (data != null)
		{
			flipX = MathUtil.sign(srcWidth) != MathUtil.sign(dstWidth);
			flipY = MathUtil.sign(srcHeight) != MathUtil.sign(dstHeight);
			if (flipX)
			{
				if (flipY)
				{
					data.rotateFlip(2); // flip both axes
				}
				else
				{
					data.rotateFlip(4); // flip horizontally
				}
			}
			else if (flipY)
			{
				data.rotateFlip(6); // flip vertically
			}
		}

		Rectangle srcRect = normalizeRectangle(record.getXSrc(), record.getYSrc(), srcWidth, srcHeight);
		Rectangle dstRect = normalizeRectangle(record.getXDest(), record.getYDest(), dstWidth, dstHeight);
		// The reader keeps the checked raster operation in the usage field (and the color usage in
		// the raster operation field), as the writer does.
		drawBitmap(record.getUsageSrc(), data, srcRect, dstRect, tColor, sourceTransform, context);
	}
}
