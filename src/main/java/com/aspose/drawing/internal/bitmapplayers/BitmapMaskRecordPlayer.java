/*
 * Applies a one-bit mask to a bitmap and dispatches mask records to subclasses. applyMask first
 * brings the source to 32bpp ARGB, then locks that bitmap and the mask and copies both pixel
 * buffers. It zeroes every pixel whose mask bit is clear, then writes the pixels back before
 * unlocking. invokeSafely casts the record to BitmapMaskRecord and hands it to playRecord.
 */
package com.aspose.drawing.internal.bitmapplayers;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.imaging.ImageLockMode;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.memory.IntByteCopier;
import com.aspose.drawing.internal.metafile.BitmapMaskRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.BitmapPainter;
import com.aspose.drawing.internal.uri.MathUtil;

public abstract class BitmapMaskRecordPlayer extends BitmapPainter
{
	/**
	* @param source Source bitmap, converted to pixel format 2498570 when it has another one
	* @param mask Monochrome bitmap
	* @param maskOffset Mask offset in pixels
	* @return the converted bitmap with pixels outside the mask cleared
	*/
	public static Bitmap applyMask(Bitmap source, Bitmap mask, Point maskOffset)
	{
		// When the source is already 32bpp ARGB no copy is made, so the caller's source bitmap
		// itself is edited and returned.
		Bitmap converted = source;
		if (converted.getPixelFormat() != PixelFormat.Format32bppArgb)
		{
			converted = new Bitmap(source.getWidth(), source.getHeight(), PixelFormat.Format32bppArgb);
			Graphics g = Graphics.fromImage(converted);
			try
			{
				ImageAttributes wm = new ImageAttributes();
				try
				{
					wm.setWrapMode(3);
					g.setPixelOffsetMode(2);
					g.setInterpolationMode(7);

					g.drawImage(source, new Rectangle(0, 0, converted.getWidth(), converted.getHeight()), 0, 0, source.getWidth(), source.getHeight(), 2, wm);
				}
				finally
				{
					if (wm != null)
					{
						wm.dispose();
					}
				}
			}
			finally
			{
				if (g != null)
				{
					g.dispose();
				}
			}
		}

		BitmapData src = converted.lockBits(new Rectangle(0, 0, converted.getWidth(), converted.getHeight()), ImageLockMode.ReadWrite, converted.getPixelFormat());
		try
		{
		// The mask is always read as 1bpp indexed, one bit per pixel, with each row taking stride
		// bytes.
		BitmapData ms = mask.lockBits(new Rectangle(0, 0, mask.getWidth(), mask.getHeight()), ImageLockMode.ReadWrite, PixelFormat.Format1bppIndexed);
		try
		{

		int[] src_data = src.getScan0();
		int[] ms_data = ms.getScan0();

		int[] src_copy = new int[src.getWidth() * src.getHeight()];
		byte[] ms_copy = new byte[MathUtil.abs(ms.getStride()) * ms.getHeight()];

		System.arraycopy(src_data, 0, src_copy, 0, src_copy.length);
		IntByteCopier.ArrayCopy.copy(ms_data, 0, ms_copy, 0, ms_copy.length);

		for (int i = 0; i < src.getHeight(); i++)
		{
			for (int j = 0; j < src.getWidth(); j++)
			{
				int src_p = i * src.getWidth() + j;
				// The mask tiles the image: the offset shifts the lookup and the modulo wraps it.
				// With mask width 8 and an x offset of 3, column 10 reads mask column 13 % 8 = 5,
				// found in byte 5 >> 3 = 0 of its row under bit 128 >> 5 = 4.
				int ms_p = ((i + maskOffset.getY()) % mask.getHeight()) * ms.getStride() + (((j + maskOffset.getX()) % mask.getWidth()) >> 3);
				byte mask_b = (byte)(128 >> (((j + maskOffset.getX()) % mask.getWidth()) & 7));
				// A pixel survives only when its mask bit is set; otherwise it becomes 0, which is
				// fully transparent black in ARGB.
				if ((ms_copy[ms_p] & 0xFF & (mask_b & 0xFF)) != (mask_b & 0xFF))
				{
					src_copy[src_p] = 0;
				}
			}
		}

		// Edits reach the bitmap only through the locked buffer, so this copy has to happen before
		// unlockBits below.
		System.arraycopy(src_copy, 0, src_data, 0, src_copy.length);

		}
		finally
		{
			mask.unlockBits(ms);
		}
		}
		finally
		{
			// The mask was unlocked first, so unlocking runs in the reverse order of locking.
			converted.unlockBits(src);
		}

		return converted;
	}

	@Override
	public void invokeSafely(MetaRecord theRecord, MetafileContext state)
	{
		final MetaRecord record = theRecord;

		// A record of any other type throws ClassCastException here.
		playRecord((BitmapMaskRecord)(record), state);
	}

	protected abstract void playRecord(BitmapMaskRecord info, MetafileContext state);
}
