package com.aspose.drawing.internal.pixelconvert;

/**
 * Converts YCCK (Adobe-transformed CMYK) through the CMYK colour profiles: each pixel's Y, Cb and
 * Cr are first turned back into the stored (inverted) C, M and Y bytes by the JFIF YCbCr to RGB
 * equations, K is kept, and the CMYK row goes on to the ICC transform.
 */
public class YcckConverter extends CmykFloatConverter
{
	@Override
	protected void convertLine(
			byte[] srcData,
			int srcLineIdx,
			int startBitIdx,
			int w,
			int h,
			byte[] destData,
			int destOffset,
			int lineBytes)
	{
		int bytesPerPixel = dstPalette.getSamplesPerPixel();
		byte[] cmyk = srcData.clone();
		for (int y = 0, row = srcLineIdx; y < h; y++, row += srcLineSize)
		{
			for (int x = 0, i = row; x < w; x++, i += bytesPerPixel)
			{
				double luma = srcData[i] & 0xFF;
				double cb = (srcData[i + 1] & 0xFF) - 128.0;
				double cr = (srcData[i + 2] & 0xFF) - 128.0;
				cmyk[i] = (byte)(clamp(luma + 1.402 * cr));
				cmyk[i + 1] = (byte)(clamp(luma - 0.344136 * cb - 0.714136 * cr));
				cmyk[i + 2] = (byte)(clamp(luma + 1.772 * cb));
			}
		}

		super.convertLine(cmyk, srcLineIdx, startBitIdx, w, h, destData, destOffset, lineBytes);
	}

	private static int clamp(double value)
	{
		int v = (int)Math.round(value);
		return v < 0 ? 0 : v > 255 ? 255 : v;
	}
}
