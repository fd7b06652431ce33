/*
 * Converts rectangles of four-byte inverted CMYK pixels to three-byte RGB or BGR through the
 * inherited float transform, transformDelegate. Each source byte b becomes (255 - b) / 255, so 0
 * maps to 1.0 and 255 to 0.0. The transform fills rgb from cmyk, and each result is scaled by 255
 * and stored with TypeHelper.toByte.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.functional.ActionDelegates;

public class CmykFloatConverter extends IccColorConverter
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
		float[] cmyk = new float[4];
		float[] rgb = new float[3];
		int srcBytesPerPixel = dstPalette.getSamplesPerPixel();
        int destBytesPerPixel = srcPalette.getSamplesPerPixel();
		int srcIdx = srcLineIdx;
		int destIdx = destOffset;
		// When the source palette's color type is 1, the three outputs are written in reverse
		// order, rgb[2] first.
		boolean swapRGB = this.srcPalette.getColorType() == 1;
		ActionDelegates.TwoArgAction transform = transformDelegate;

		for (int y = 0; y < h; y++)
		{
			int srcIdx2 = srcIdx;
			int destIdx2 = destIdx;

			for (int x = 0; x < w; x++)
			{
				cmyk[0] = (255 - (srcData[srcIdx2] & 0xFF)) / 255f;
				cmyk[1] = (255 - (srcData[srcIdx2 + 1] & 0xFF)) / 255f;
				cmyk[2] = (255 - (srcData[srcIdx2 + 2] & 0xFF)) / 255f;
				cmyk[3] = (255 - (srcData[srcIdx2 + 3] & 0xFF)) / 255f;
				transform.invoke(cmyk, rgb);

				if (swapRGB)
				{
					destData[destIdx2] = TypeHelper.toByte(rgb[2] * 255.0);
					destData[destIdx2 + 1] = TypeHelper.toByte(rgb[1] * 255.0);
					destData[destIdx2 + 2] = TypeHelper.toByte(rgb[0] * 255.0);
				}
				else
				{
					destData[destIdx2] = TypeHelper.toByte(rgb[0] * 255.0);
					destData[destIdx2 + 1] = TypeHelper.toByte(rgb[1] * 255.0);
					destData[destIdx2 + 2] = TypeHelper.toByte(rgb[2] * 255.0);
				}

				// Pixels step by the two per-pixel strides read above and rows by srcLineSize and
				// lineBytes; only three destination bytes per pixel are written, and any others
				// are left as they were.
				srcIdx2 += srcBytesPerPixel;
				destIdx2 += destBytesPerPixel;
			}

			srcIdx += srcLineSize;
			destIdx += lineBytes;
		}
	}
}
