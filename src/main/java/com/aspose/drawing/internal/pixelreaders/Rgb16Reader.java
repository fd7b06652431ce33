/*
 * Decodes 16-bit little-endian pixels into opaque ARGB ints. The constructor reads the file's mask
 * flag once and picks either a 5-5-5 or a 5-6-5 layout. Each channel is masked, shifted down,
 * scaled up to 0..255 and rounded. fillPixels only dispatches to the decoder for the chosen
 * layout.
 */
package com.aspose.drawing.internal.pixelreaders;

import com.aspose.drawing.internal.bitmap.BitmapDecoder;
import com.aspose.drawing.internal.bitmap.BitmapFile;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.uri.MathUtil;

public class Rgb16Reader extends BitmapDecoder {
	/**
	 * Set once in the constructor from the bitmap file; true selects the 5-6-5 layout.
	 */
	private final boolean rgb565;

	public Rgb16Reader(BitmapFile bitmapFile, OffsetStream stream, RenderContext ctx) {
		super(bitmapFile, stream, null, ctx);
		rgb565 = bitmapFile.isRgb565Masks();
	}

	private static void decode555(int[] pixels, byte[] data, RectangleInt rect, int stride)
	{
		// Masks for the 5-5-5 layout: red in bits 10-14, green in 5-9, blue in 0-4; bit 15 is
		// ignored.
		final int red = 0x7C00;
		final int green = 0x3E0;
		final int blue = 0x1F;

		// scales a 5-bit channel to the 0..255 range
		final double redScale = 8.225806451612904;
		final double greenScale = 8.225806451612904;
		final double blueScale = 8.225806451612904;

		int pixelIndex = 0;
		int dataIndex;
		int width = rect.getWidth();
		int height = rect.getHeight();
		for (int row = 0; row < height; row++)
		{
			dataIndex = stride*row;

			for (int i = 0; i < width; i++)
			{
				// The low byte comes first, so the bytes 0x1F then 0x7C give 0x7C1F: red 31, green
				// 0, blue 31.
				int val = (data[dataIndex++] & 0xFF) | (((int)data[dataIndex++] & 0xFF) << 8);
				// A full channel of 31 times 8.2258 gives 255.0 and 0 stays 0; a middle value of
				// 16 gives 131.6, which rounds to 132.
				val = 0xFF000000 | (com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(MathUtil.round(redScale*((val & red) >> 10))) << 16)
						| (com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(MathUtil.round(greenScale*((val&green)>>5))) << 8) | com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(MathUtil.round(blueScale*((val&blue))));
				pixels[pixelIndex++] = val;
			}
		}
	}

	private static void decode565(int[] pixels, byte[] data, RectangleInt rect, int stride) {
		// Masks for the 5-6-5 layout: red in bits 11-15, green in 5-10, blue in 0-4.
		final int red = 0xF800;
		final int green = 0x7E0;
		final int blue = 0x1F;

		// scales 5-bit and 6-bit channels to the 0..255 range
		final double redScale = 8.225806451612904;
		// Green has six bits, so its maximum of 63 times 4.0476 gives 255.0.
		final double greenScale = 4.0476190476190474;
		final double blueScale = 8.225806451612904;

		int pixelIndex = 0;
		int dataIndex;
		int width = rect.getWidth();
		int height = rect.getHeight();
		for (int row = 0; row < height; row++)
		{
			dataIndex = stride * row;

			for (int i = 0; i < width; i++)
			{
				int val = (data[dataIndex++] & 0xFF) | (((int)data[dataIndex++] & 0xFF) << 8);
				// Red is shifted down by 11 here, not 10, because green takes the extra bit.
				val = 0xFF000000 | (com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(MathUtil.round(redScale*((val & red) >> 11))) << 16)
						| (com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(MathUtil.round(greenScale*((val&green)>>5))) << 8) | com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(MathUtil.round(blueScale*((val&blue))));
				pixels[pixelIndex++] = val;
			}
		}
	}

	public boolean getRgb565()
	{
		return rgb565;
	}

	@Override
	public void fillPixels(int[] pixels, byte[] data, RectangleInt rect, int stride) {
		// The branch depends only on the flag captured in the constructor, so every call on one
		// reader uses the same layout.
		if (!rgb565) {
			decode555(pixels, data, rect, stride);
		} else {
			decode565(pixels, data, rect, stride);
		}
	}
}
