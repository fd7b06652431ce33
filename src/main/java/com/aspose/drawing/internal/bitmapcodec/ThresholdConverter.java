/*
 * Converts a bitmap to 1 bit per pixel by summing each pixel's first three bytes and comparing the
 * sum with a fixed threshold. threshold records the bytes per pixel in instance fields and gets
 * row access through openPixels, which first redraws any format other than 24- or 32-bit ARGB into
 * a temporary 32-bit copy. It then packs bits row by row and copies them into the locked 1-bit
 * destination.
 */
package com.aspose.drawing.internal.bitmapcodec;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ImageLockMode;
import com.aspose.drawing.imaging.PixelFormat;

public class ThresholdConverter
{
	/**
	 * Three 8-bit channels sum to 0..765; (200, 200, 200) sums to 600 and sets the bit, while
	 * (100, 150, 200) sums to 450 and leaves it clear.
	 */
	private static final int THRESHOLD = 500;
	/**
	 * Set by threshold before any row is read and used by thresholdRow, so two conversions running
	 * at once on one instance share them.
	 */
	private int _pixCount;
	private boolean _inverted; 

	private static BitmapRowReader openPixels(Bitmap srcImage)
	{
		Bitmap img = null;
		try
		{
			if (srcImage.getPixelFormat() != PixelFormat.Format32bppArgb && srcImage.getPixelFormat() != PixelFormat.Format24bppRgb)
			{
                img = new Bitmap(srcImage.getWidth(), srcImage.getHeight(), PixelFormat.Format32bppArgb);
                img.setResolution(srcImage.getHorizontalResolution(), srcImage.getVerticalResolution());
                Graphics g = Graphics.fromImage(img);
                try
				{
                    g.drawImageUnscaled(srcImage, 0, 0);
				}
				finally
				{
					g.dispose();
				}
			}
			else
			{
				img = srcImage;
			}

			BitmapData map = img.lockBits(new Rectangle(0, 0, img.getWidth(), img.getHeight()), ImageLockMode.ReadOnly, img.getPixelFormat());

			try
			{
				return new BitmapRowReader(map);
			}
			finally
			{
				img.unlockBits(map);
			}
		}
		finally
		{
			// Only the temporary copy is disposed; the caller's bitmap stays open.
			if (img != srcImage)
			{
				if (img != null)
					img.dispose();
			}
		}

	}

	//-------------------------------------------------- Instance and Construction 

	public ThresholdConverter()
	{
	}

	//-------------------------------------------------- Public Methods 

	public byte[] getPackedBits(Bitmap image)
	{
		// Bytes per packed row, rounded up, so a width of 10 gives 2.
		int stride = image.getWidth() / 8 + (image.getWidth() % 8 > 0 ? 1 : 0);
		return allocBits(image, stride);
	}

	public Bitmap threshold(Bitmap srcImage)
	{
		// With _inverted set, a pixel whose sum is above the threshold becomes a set bit.
		_inverted = true;
		// 24-bit sources are read as 3 bytes per pixel and every other format as 4, which matches
		// the 32-bit copy openPixels makes.
		_pixCount = srcImage.getPixelFormat() == PixelFormat.Format24bppRgb ? 3 : 4;
		BitmapRowReader pixels = openPixels(srcImage);

		Bitmap dstImage = new Bitmap(srcImage.getWidth(), srcImage.getHeight(), PixelFormat.Format1bppIndexed);

        // Cleared only after the bits are copied, so a failure disposes the new bitmap and success
        // hands it to the caller.
        boolean disposeImage = true;

        try
		{
			dstImage.setResolution(srcImage.getHorizontalResolution(), srcImage.getVerticalResolution());

			BitmapData dstMap = dstImage.lockBits(new Rectangle(0, 0, dstImage.getWidth(), dstImage.getHeight()), ImageLockMode.WriteOnly, PixelFormat.Format1bppIndexed);

			try
			{
				// The destination's stride is used, so each row lands at the offset the locked
				// 1-bit data expects.
				byte[] bits = thresholdRows(pixels, dstMap.getStride());
				com.aspose.drawing.internal.memory.IntByteCopier.ArrayCopy.copy(bits, 0, dstMap.getScan0(), 0, bits.length);
			}
			finally
			{

				dstImage.unlockBits(dstMap);
			}

			disposeImage = false;
		}
		finally
		{
			if (disposeImage)
			{
				dstImage.dispose();
			}
		}

		return dstImage;
	}

	//-------------------------------------------------- Private Methods 

	private byte[] thresholdRows(BitmapRowReader pixels, int stride)
	{
		int height = pixels.getHeight();
		byte[] bits = new byte[stride * height];
		com.aspose.drawing.internal.encoding2.BitWriter bitWriter = new com.aspose.drawing.internal.encoding2.BitWriter(bits);

		for (int y = 0; y < height; y++)
		{
			// Each row starts at byte y*stride instead of continuing from the previous row's bits.
			bitWriter.setIndex(y * stride);
			thresholdRow(pixels, bitWriter, y);
		}

		bitWriter.flush();
		return bits;
	}

	private byte[] allocBits(Bitmap image, int stride)
	{
		byte[] bits = new byte[stride * image.getHeight()];
		
		com.aspose.drawing.internal.encoding2.BitWriter bitWriter = new com.aspose.drawing.internal.encoding2.BitWriter(bits);

		bitWriter.flush();

		return bits;
	}
	
	
	
	private void thresholdRow(BitmapRowReader pixels, com.aspose.drawing.internal.encoding2.BitWriter bitWriter, int row)
	{
		int pixWidth = pixels.getWidth();
		// Bytes per pixel are taken from the pixel format that was read. With 4, the last (alpha)
		// byte of each pixel is skipped. With 3, all bytes are summed. Any other value leaves color at 0.
		int pixCount = _pixCount;
		int pixOffset = 0;
		pixels.loadRow(row);

		for (int x = 0; x < pixWidth; x++)
		{

			int color = 0;

			// The same array is returned for the whole row; loadRow replaced it once above.
			byte[] pixelRow = pixels.getRow();

			if (pixCount == 4)
			{
				color += pixelRow[pixOffset] & 0xFF;
				color += pixelRow[pixOffset + 1] & 0xFF;
				color += pixelRow[pixOffset + 2] & 0xFF;
				pixOffset += 4;
			}
			else if (pixCount == 3)
			{
				color += pixelRow[pixOffset] & 0xFF;
				color += pixelRow[pixOffset + 1] & 0xFF;
				color += pixelRow[pixOffset + 2] & 0xFF;
				pixOffset += 3;
			}

			boolean b = _inverted ? color > THRESHOLD : color < THRESHOLD;

			if (b)
				bitWriter.addBit();

			// nextBit runs for every pixel, set or not, so each pixel takes exactly one bit
			// position.
			bitWriter.nextBit();
		}
	}



}
