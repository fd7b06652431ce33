package com.aspose.drawing.internal.pixelconvert;

/// Converts 24-bit pixels (blue, green, red byte order) to packed palette indices.
class DitheredRgb24Converter extends IndexedConverter
{

	@Override
	protected void convertPacked(byte[] src, int srcOff, int srcStep, int width, int height, byte[] dst, int dstOff, int dstStep, int bitPos)
	{
		// Convert each scan line to the destination
		for (int y = 0; y < height; y++)
		{
			// Fill the position caches used for scanning the source & dest images
			int srcPos = srcOff + y * this.srcLineSize;
			int dstPos = y * dstStep + dstOff;
			// bit restarts at bitPos on each row, but at padBits after a flush within the row.
			int bit = bitPos;

			for (int x = 0; x < width; x++)
			{
				// A copy is read from, so srcPos moves by rowBytes per pixel rather than by the 3
				// bytes read.
				int pixelPos = srcPos;
				byte b = src[pixelPos++];
				byte g = src[pixelPos++];
				byte r = src[pixelPos];

				int argb = -16777216 // ARGB format, alpha = 255
						| (r & 255) << 16
						| (g & 255) << 8
						| (b & 255);

				// Map the color to a destination palette index
				int paletteIdx = this.paletteMapper.findIndexOfArgb(argb);

				// Indices beyond the mask fall back to the default palette index
				if (paletteIdx > this.mask) paletteIdx = this.paletteIndex;

				// Set the palette index in its corresponding bit range
				// of the byte to be set in the destination
				this.pendingByte = (byte)(this.pendingByte & 255 | (byte)(paletteIdx << bit) & 255);
				bit -= this.srcBitsPerPixel;

				// Check if pending bits must be written to the destination
				if (bit < 0 || x + 1 == width)
				{
					bit = this.padBits;
					dst[dstPos++] = this.pendingByte;
					this.pendingByte = 0;
				}

				srcPos += this.rowBytes;
			}
		}
	}

	/**
	 * Java starts this at zero, and every row ends with a flush that resets it, so no bits leak
	 * between rows.
	 */
	private byte pendingByte;
}
