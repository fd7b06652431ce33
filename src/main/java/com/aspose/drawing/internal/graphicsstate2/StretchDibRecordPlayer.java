/*
 * Draws a record's source bitmap in one of two ways, chosen by its pixel format. A 32-bit ARGB
 * bitmap is not painted: each destination pixel it covers keeps its red, green and blue and takes
 * the source pixel's alpha. That path uses the same nearest-pixel walk as the alpha blend player,
 * with the meta region in device space as the clip. Any other format has the record's color made
 * transparent and is then drawn through Graphics under the combined transform and meta region
 * clip, with state saved and restored around it.
 */
package com.aspose.drawing.internal.graphicsstate2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.drawing2d.PixelOffsetMode;
import com.aspose.drawing.drawing2d.WrapMode;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.imaging.ImageLockMode;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.blend2.PixelBlender;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.StretchDibRecord;
import com.aspose.drawing.internal.bitmapplayers.BaseBitmapRecordPlayer;
import com.aspose.drawing.internal.bitmapplayers.PolyRecordPlayer;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Plays a record that draws a bitmap with a transparent color; 32 bpp ARGB bitmaps have their
 * alpha copied into the context bitmap instead.
 */
public class StretchDibRecordPlayer extends PolyRecordPlayer
{

	private final GraphicsContext player = new GraphicsContext(this);

	@Override
	public BaseBitmapRecordPlayer getPlayer()
	{
		return player;
	}

	@Override
	protected void playRecord(StretchDibRecord record, MetafileContext context)
	{
		Graphics graphics = (Graphics) context.getSurface();
		record.getBounds().toRectangle();
		// Source Rect from record.
		Rectangle srcRect = new Rectangle(record.getXSrc(), record.getYSrc(), record.getCxSrc(), record.getCySrc());
		Rectangle destrect = new Rectangle(record.getXDest(), record.getYDest(), record.getCxDest(), record.getCyDest());
		// Transparent color, used only by the non-ARGB branch.
		Color tColor = record.getColorRef().toColor();
		Matrix sourceTransform = record.getTransform().toMatrix();
		// The transformed, rounded source rectangle is used only by drawImage in the non-ARGB
		// branch; the ARGB branch maps the whole bitmap.
		Region srcRegion = new Region(srcRect);
		srcRegion.transform(sourceTransform);
		RectangleF transformedSrcRect = srcRegion.getBounds(graphics);
		Rectangle.round(transformedSrcRect).CloneTo(srcRect);

		record.getBrush().toColor();
		Bitmap data = record.getSourceBitmap().toBitmap(context.getPalette());

		if (data.getPixelFormat() == PixelFormat.Format32bppArgb)
		{
			// Handle alpha blending: the source alpha replaces the destination alpha

			Region clip = context.getMetaRegion().deepClone();
			// A clone of the meta region is moved into device space so it can be tested against
			// bitmap pixel positions without changing the context's region.
			clip.transform(context.getCombinedTransform());


			RectangleF destRect = getPlayer().toRectangleF(destrect, context);
			BitmapData bmpData = context.getBitmap().lockBits(new Rectangle(0, 0, context.getBitmap().getWidth(), context.getBitmap().getHeight()), ImageLockMode.ReadWrite, PixelFormat.Format32bppArgb);
			BitmapData srcSectionData = data.lockBits(new Rectangle(0, 0, data.getWidth(), data.getHeight()), ImageLockMode.ReadOnly, PixelFormat.Format32bppArgb);
			int[] destData = bmpData.getScan0();
			int[] srcData = srcSectionData.getScan0();

			// Both buffers are copied; the work is done on the copies and only the destination
			// copy is written back.
			int[] destDataCopy = new int[bmpData.getWidth() * bmpData.getHeight()];
			int[] srcDataCopy = new int[srcSectionData.getWidth() * srcSectionData.getHeight()];
			System.arraycopy(destData, 0, destDataCopy, 0, destDataCopy.length);
			System.arraycopy(srcData, 0, srcDataCopy, 0, srcDataCopy.length);

			// Scales the whole source bitmap onto destRect: 16 source columns over 64 destination
			// columns starting at x = 8 give a factor of 4, so source column 3 lands on column 20.
			Matrix m = new Matrix(destRect.getWidth() / srcSectionData.getWidth(), 0, 0, destRect.getHeight() / srcSectionData.getHeight(), destRect.getLocation().getX(), destRect.getLocation().getY());
			Matrix invertAndClone = m.deepClone();
			invertAndClone.invert();

			for (int i = 0; i < MathUtil.max(destRect.getHeight(), (float) srcSectionData.getHeight()); ++i)
			{
				int destY;
				int srcY;
				// When the destination is taller, rows are walked in the destination and mapped
				// back, so with a factor of 4 and a top of 8, row 20 reads source row 3; otherwise
				// source rows from 0 are mapped forward.
				if (destRect.getHeight() > srcSectionData.getHeight())
				{
					if (i >= context.getBitmap().getHeight())
					{
						continue;
					}

					// Map the destination row back to the source row
					destY = TypeHelper.toInt32(MathUtil.round(i + destRect.getY()));
					srcY = TypeHelper.toInt32(MathUtil.round(transformPointF(Point.to_PointF(new Point(0, destY)), invertAndClone).getY()));
				}
				else
				{
					if (i >= data.getHeight())
					{
						continue;
					}

					srcY = i;
					destY = TypeHelper.toInt32(MathUtil.round(transformPointF(Point.to_PointF(new Point(0, srcY)), m).getY()));
				}

				for (int k = 0; k < MathUtil.max(destRect.getWidth(), (float) srcSectionData.getWidth()); ++k)
				{
					int destX;
					int srcX;
					if (destRect.getWidth() > srcSectionData.getWidth())
					{
						if (k >= context.getBitmap().getWidth())
						{
							continue;
						}

						// Map the destination column back to the source column
						destX = TypeHelper.toInt32(MathUtil.round(k + destRect.getX()));
						srcX = TypeHelper.toInt32(MathUtil.round(transformPointF(Point.to_PointF(new Point(destX, 0)), invertAndClone).getX()));
					}
					else
					{
						if (k >= data.getWidth())
						{
							continue;
						}

						srcX = k;
						destX = TypeHelper.toInt32(MathUtil.round(transformPointF(Point.to_PointF(new Point(srcX, 0)), m).getX()));
					}

					// Skips pixels outside the device-space meta region.
					if (!clip.isVisible(destX, destY))
					{
						continue;
					}

					// Keep the coordinates inside the source bitmap and the destination area
					int srcCol = MathUtil.min(srcX, srcSectionData.getWidth() - 1);
					srcY = MathUtil.min(srcY, srcSectionData.getHeight() - 1);
					int destCol = TypeHelper.toInt32(MathUtil.min(destX, destRect.getRight() - 1));
					destY = TypeHelper.toInt32(MathUtil.min(destY, destRect.getBottom() - 1));
					int srcPos = srcY * srcSectionData.getWidth() + srcCol;
					int destPos = destY * bmpData.getWidth() + destCol;
					if (destPos < destDataCopy.length && destPos >= 0 && srcPos < srcDataCopy.length && srcPos >= 0)
					{
						// Keeps the destination's low 24 bits and takes the source's top byte:
						// destination 0xFF112233 with source 0x80AABBCC gives 0x80112233.
						destDataCopy[destPos] = (int) (destDataCopy[destPos] & 0xFFFFFF | srcDataCopy[srcPos] & 0xFF000000L);
					}
				}
			}
			// The destination copy goes back into the locked buffer before both bitmaps are
			// unlocked.
			System.arraycopy(destDataCopy, 0, destData, 0, destDataCopy.length);
			context.getBitmap().unlockBits(bmpData);
			data.unlockBits(srcSectionData);
		}
		else
		{
			// Pixels matching the record's color become transparent before drawing.
			data.makeTransparent(tColor);

			GraphicsState state = graphics.save();
			{
				// 0 = prepend the transform, replace the clip
				graphics.multiplyTransform(context.getCombinedTransform(), 0);
				graphics.setClip(context.getMetaRegion(), 0);
				PixelBlender.intersect(srcRect, new Rectangle(0, 0, data.getWidth(), data.getHeight())).CloneTo(srcRect);
				ImageAttributes imageAttr = new ImageAttributes();
				try
				{
					// Mirrored tiling gives bicubic sampling at the source edges real pixels
					// rather than transparent ones.
					imageAttr.setWrapMode(WrapMode.TileFlipXY);
					graphics.setPixelOffsetMode(PixelOffsetMode.HighQuality);
					graphics.setInterpolationMode(7); // high quality bicubic

					graphics.drawImage(data, destrect, srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight(), 2, imageAttr); // 2 = pixel units
				}
				finally
				{
					if (imageAttr != null)
						imageAttr.dispose();
				}
			}
			// Restores the transform and clip saved before drawing.
			graphics.restore(state);

		}
	}
}
