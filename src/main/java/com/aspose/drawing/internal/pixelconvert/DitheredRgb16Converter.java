/*
 * Maps 16-bit little-endian pixels to palette indices and packs several indices into each
 * destination byte. onInitialize picks 565 or 555 decoding, and convertPacked dispatches to the
 * matching loop. Each loop widens the channels to 8 bits, asks paletteMapper for an index, and ORs
 * it into pendingByte at the current bit position.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.ColorModel;

class DitheredRgb16Converter extends IndexedConverter
{
	/**
	 * Collects the indices for the byte being built; it is reset to 0 after each flush, so the
	 * next byte starts empty.
	 */
	private byte pendingByte;
	private boolean useRgb565 = false;

	@Override
	protected void onInitialize()
	{
		super.onInitialize();
		// Only a palette equal to getRgb16_565() selects the 565 decoding; every other palette decodes
		// the source as 555.
		useRgb565 = ColorModel.areEqual(super.dstPalette, ColorModel.getRgb16_565());
	}

	@Override
	protected void convertPacked(byte[] src, int srcOffset, int srcStride, int width, int height, byte[] dst, int dstOffset, int dstStride, int bitPos)
	{
		if (this.useRgb565)
			this.ditherRgb565(src, srcOffset, srcStride, width, height, dst, dstOffset, dstStride, bitPos);
		else
			this.ditherRgb555(src, srcOffset, srcStride, width, height, dst, dstOffset, dstStride, bitPos);
	}

	private void ditherRgb555(byte[] src, int srcOffset, int srcStride, int width, int height, byte[] dst, int dstOffset, int dstStride, int bitPos)
	{
		for (int i = 0; i < height; i++)
		{
			int sRow = srcOffset + i * this.srcLineSize;
			int dIdx = i * dstStride + dstOffset;
			int bit = bitPos;

			for (int j = 0; j < width; j++)
			{
				// Pixels are rowBytes apart in the source, and each is read as two bytes, low byte
				// first.
				int sIdx = sRow + j * this.rowBytes;
				int pixel = (src[sIdx] & 0xFF) | ((src[sIdx + 1] & 0xFF) << 8);

				int red5 = (pixel & 31744) >>> 10;
				int green5 = (pixel & 992) >>> 5;
				int blue5 = pixel & 31;

				// Scaling by 255/31 with +0.5 rounding maps 0..31 onto 0..255, so 16 gives 132 and
				// 31 gives 255. -16777216 is 0xFF000000, an opaque alpha.
				int argb = -16777216
				         | TypeHelper.toInt((double)red5 * 8.225806451612904 + 0.5) << 16
				         | TypeHelper.toInt((double)green5 * 8.225806451612904 + 0.5) << 8
				         | TypeHelper.toInt((double)blue5 * 8.225806451612904 + 0.5);

				int paletteIdx = this.paletteMapper.findIndexOfArgb(argb);

				// An index above mask cannot fit the bit field, so the fallback paletteIndex is
				// used instead.
				if (paletteIdx > this.mask) paletteIdx = this.paletteIndex;

				this.pendingByte = (byte)(this.pendingByte & 255 | (byte)(paletteIdx << bit) & 255);
				bit -= this.srcBitsPerPixel;

				// Flushes when the next index would not fit, or at the last pixel, so each row
				// ends on a byte boundary. Later bytes then restart at padBits.
				if (bit < 0 || j + 1 == width)
				{
					bit = this.padBits;
					dst[dIdx++] = this.pendingByte;
					this.pendingByte = 0;
				}
			}
		}
	}

	private void ditherRgb565(byte[] src, int srcOffset, int srcStride, int width, int height, byte[] dst, int dstOffset, int dstStride, int bitPos)
	{
		for (int i = 0; i < height; i++)
		{
			int sRow = srcOffset + i * this.srcLineSize;
			int dIdx = i * dstStride + dstOffset;
			int bit = bitPos;

			for (int j = 0; j < width; j++)
			{
				int sIdx = sRow + j * this.rowBytes;
				int pixel = (src[sIdx] & 0xFF) | ((src[sIdx + 1] & 0xFF) << 8);

				int red5 = (pixel & 63488) >>> 11;
				int green6 = (pixel & 2016) >>> 5;
				int blue5 = pixel & 31;

				// Green has 6 bits here, so it is scaled by 255/63 instead, and 63 gives 255.
				int argb = -16777216
				         | TypeHelper.toInt((double)red5 * 8.225806451612904 + 0.5) << 16
				         | TypeHelper.toInt((double)green6 * 4.0476190476190474 + 0.5) << 8
				         | TypeHelper.toInt((double)blue5 * 8.225806451612904 + 0.5);

				int paletteIdx = this.paletteMapper.findIndexOfArgb(argb);

				if (paletteIdx > this.mask) paletteIdx = this.paletteIndex;

				this.pendingByte = (byte)(this.pendingByte & 255 | (byte)(paletteIdx << bit) & 255);
				bit -= this.srcBitsPerPixel;

				if (bit < 0 || j + 1 == width)
				{
					bit = this.padBits;
					dst[dIdx++] = this.pendingByte;
					this.pendingByte = 0;
				}
			}
		}
	}
}
