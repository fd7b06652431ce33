package com.aspose.drawing.internal.render;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;

///<summary>
// Base class for painters that apply the current ROP2 (Raster Operation code).
///</summary>
public abstract class RasterOpPainter extends com.aspose.drawing.internal.blend2.ElementRenderer
{
	/**
	 * Applies the second bitmap pixels over the first bitmap using ROP2 (Raster Operation code).
	 *
	 * @param context the context
	*/
	public static void applyRasterOp(final WmfDeviceContext context)
	{
		// Requires a second bitmap in the context. The finally block always disposes it, clears it
		// and resets the dirty flag, even if blending throws.
		try
		{
			blendPixels(context.getSecondBitmap(), context.getRasterOp(), context);
		}
		finally
		{
			context.getSecondBitmap().dispose();
			context.setSecondBitmap((Bitmap) null);
			context.setDirty(false);
		}
	}

	/**
	 * Blends the pixels.
	 *
	 * @param srcImg the source image
	 * @param rop2 The ROP2 (Raster Operation code)
	 * @param context the context
	*/
	private static void blendPixels(final Bitmap srcImg, final int rop2, final WmfDeviceContext context)
	{
		// The size comes from the target bitmap, so the second bitmap must be at least as large.
		final int w = context.getBitmap().getWidth();
		final int h = context.getBitmap().getHeight();
		final com.aspose.drawing.imaging.BitmapData srcData = srcImg.lockBits(new Rectangle(0, 0, w, h), com.aspose.drawing.imaging.ImageLockMode.ReadOnly, com.aspose.drawing.imaging.PixelFormat.Format32bppArgb);
		final com.aspose.drawing.imaging.BitmapData dstData = context.getBitmap().lockBits(new Rectangle(0, 0, w, h), com.aspose.drawing.imaging.ImageLockMode.ReadWrite, com.aspose.drawing.imaging.PixelFormat.Format32bppArgb);
		final int[] src = srcData.getScan0();
		final int[] dst = dstData.getScan0();
		// In 32bpp ARGB each row holds w ints, so pixel (x, y) sits at index y * w + x; for
		// example, w = 100 puts (3, 2) at 203.
		final int len = w * h;
		final int[] source = new int[len];
		final int[] destination = new int[len];
		System.arraycopy(src, 0, source, 0, len);
		System.arraycopy(dst, 0, destination, 0, len);
		// Used to stand in for destination pixels that are 0 before combining.
		final int bkColorArgb = context.getMetafileReader().getBackground().toArgb();
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				int i = y * w + x;
				destination[i] = combineRop2(source[i], destination[i], rop2, bkColorArgb);
			}
		}
		// The results must be copied into the locked data before unlocking, or the target bitmap
		// keeps its old pixels.
		System.arraycopy(destination, 0, dst, 0, len);
		srcImg.unlockBits(srcData);
		context.getBitmap().unlockBits(dstData);
	}

	/**
	 * Computes the clip bounds.
	 *
	 * @param region the region
	 * @param graphics the graphics
	 * @param rop2 The ROP2 (Raster Operation code)
	 * @return Returns the clip bounds
	*/
	private static Rectangle computeClipBounds(Region region, Graphics graphics, int rop2)
	{
		final Rectangle retVal = Rectangle.getEmpty();
		if (rop2 != 11 && rop2 != 13)
		{
			region.transform(graphics.getTransform());
			Region clip = graphics.getClip().deepClone();
			clip.transform(graphics.getTransform());
			region.intersect(clip);
			GraphicsState state = graphics.save();
			graphics.resetTransform();
			graphics.resetClip();
			Rectangle.round(region.getBounds(graphics)).CloneTo(retVal);
			graphics.restore(state);
		}
		return retVal;
	}

	/**
	 * Combines the two colors using ROP2 (Raster Operation code)
	 *
	 * @param source the source color
	 * @param destination the destination color
	 * @param rop2 The ROP2 (Raster Operation code)
	 * @param bkColorArgb the bk color argb
	 * @return Resulting color
	*/
	public static int combineRop2(int source, int destination, int rop2, int bkColorArgb)
	{
		// A source of 0 means nothing was drawn at that buffer pixel, so the destination is kept
		// whatever the operation.
		if (source == 0)
		{
			return destination;
		}
		else if ((destination == 0) && (bkColorArgb != 0))
		{
			// A zero destination takes the background color, if one is set, so operations combine
			// with the background and not with 0.
			destination = bkColorArgb;
		}
		final long value = (((long)source)) & 0xffffffffL;
		// Except for codes 1, 11, 13 and 16, each case keeps the destination's alpha and combines
		// only the low 24 RGB bits. Example for 7: destination 0xFF102030 and source 0xFF0000FF
		// give 0xFF1020CF.
		switch (rop2)
		{
			case 1:
				return (int)(0xFF000000L);
			case 2:
				return (int)(((0xFF000000L & destination) | (~(destination | source) & 0xFFFFFF)) & 0xffffffffL);
			case 3:
				return (int)(((0xFF000000L & destination) | (destination & ~source & 0xFFFFFF)) & 0xffffffffL);
			case 4:
				return (int)(((0xFF000000L & destination) | (~source & 0xFFFFFF)) & 0xffffffffL);
			case 5:
				return (int)(((0xFF000000L & destination) | (~destination & source & 0xFFFFFF)) & 0xffffffffL);
			case 6:
				return (int)(((0xFF000000L & destination) | (~destination & 0xFFFFFF)) & 0xffffffffL);
			case 7:
				return (int)(((0xFF000000L & destination) | ((destination ^ source) & 0xFFFFFF)) & 0xffffffffL);
			case 8:
				return (int)(((0xFF000000L & destination) | (~(destination & source) & 0xFFFFFF)) & 0xffffffffL);
			case 9:
				return (int)(((0xFF000000L & destination) | (destination & source & 0xFFFFFF)) & 0xffffffffL);
			case 10:
				return (int)(((0xFF000000L & destination) | (~(destination ^ source) & 0xFFFFFF)) & 0xffffffffL);
			case 11:
				//this operation does not change the contents of the destination bitmap.
				return (int)(destination & 0xffffffffL);
			case 12:
				return (int)(((0xFF000000L & destination) | ((destination | ~source) & 0xFFFFFF)) & 0xffffffffL);
			case 13:
				return (int)value;
			case 14:
				return (int)(((0xFF000000L & destination) | ((~destination | source) & 0xFFFFFF)) & 0xffffffffL);
			case 15:
				return (int)(((0xFF000000L & destination) | ((destination | source) & 0xFFFFFF)) & 0xffffffffL);
			case 16:
				return (int)(0xFFFFFFFFL);
			// Unknown codes fall back to the source color, the same as code 13.
			default:
				break;
		}
		return (int)value;
	}

	/// <summary>
	/// Processes the specified record, drawing through a buffer when the raster operation needs blending.
	/// </summary>
	@Override
	public void process(com.aspose.drawing.internal.records3.Record record, Graphics graphics, com.aspose.drawing.internal.blend2.WmfDeviceContext context)
	{
		GraphicsState gr = graphics.save();
		try
		{
			// The clip is set while the transform is identity, so the region is read in device
			// coordinates. The record transform applies only after that.
			graphics.resetTransform();
			graphics.setClip(context.getRegion().deepClone());
			graphics.multiplyTransform(context.computeTransform(), 0);
			// Code 11 leaves the destination as it is, so nothing is drawn.
			if (context.getRasterOp() != 11)
			{
				// Code 13 copies the source unchanged, and with no pen and no brush there is
				// nothing to blend, so both draw straight onto graphics.
				if (context.getRasterOp() == 13 || (context.getPen() == null && context.getBrush() == null))
				{
					drawRecord(record, graphics, context);
				}
				else
				{
					// The buffered path blends into the target bitmap, so the bitmap must exist.
					if (context.getBitmap() == null)
					{
						throw new com.aspose.drawing.internal.Exceptions.NotSupportedException("Unable to apply ROP2. RasterImage is null");
					}
					drawToBuffer(record, graphics, context);
				}
			}
		}
		finally
		{
			graphics.restore(gr);
		}
	}

	public abstract void drawRecord(com.aspose.drawing.internal.records3.Record record, Graphics graphics, com.aspose.drawing.internal.blend2.WmfDeviceContext context);

	/**
	 * Draws the operation to buffer using ROP2 (Raster Operation code) and blends with the target bitmap.
	 *
	 * @param record the record
	 * @param graphics the graphics
	 * @param context the context
	*/
	private void drawToBuffer(final com.aspose.drawing.internal.records3.Record record, final Graphics graphics, final WmfDeviceContext context)
	{
		GraphicsState gr = graphics.save();
		try
		{
			// Requires the context's second bitmap to be set; this method does not create it.
			final Graphics buffer = Graphics.fromImage(context.getSecondBitmap());
			try
			{
				buffer.setClip(context.getRegion().deepClone());
				// The buffer uses the same clip and transform as graphics, so its pixels line up
				// with the target bitmap when blended.
				buffer.setTransform(graphics.getTransform());
				drawRecord(record, buffer, context);
				// Set only after drawing succeeds; applyRasterOp clears it after merging the
				// buffer.
				context.setDirty(true);
			}
			finally
			{
				if (buffer != null)
				{
					buffer.dispose();
				}
			}
		}
		finally
		{
			graphics.restore(gr);
		}
	}

}
