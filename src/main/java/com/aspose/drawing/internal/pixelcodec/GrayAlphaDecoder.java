/*
 * Decodes gray-plus-alpha samples: two bytes per pixel (gray, then alpha) at 8 bits, or four bytes
 * (gray and alpha, each big-endian 16-bit) on the wide path.
 */
package com.aspose.drawing.internal.pixelcodec;

import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.png.PngImageInfo;

public class GrayAlphaDecoder extends AbstractDecoder
{
	public GrayAlphaDecoder(PixelWriter target, PngImageInfo colorInfo)
	{
		super(target, colorInfo);
	}

	@Override
	protected int[] decode(byte[] sourceBytes)
	{
		int[] pixels = new int[sourceBytes.length >> 1];
		for ( int i = 0, s = 0; i < sourceBytes.length; i += 2, s++ )
		{
			// Gray is copied into red, green and blue; for example, bytes 0x80, 0x40 give
			// 0x40808080.
			pixels[ s ] = ((sourceBytes[ i + 1 ] & 0xFF) << 24) | ((sourceBytes[ i ] & 0xFF) << 16) | ((sourceBytes[ i ] & 0xFF) << 8) | (sourceBytes[ i ] & 0xFF);
		}
		return pixels;
	}

	@Override
	protected long[] decodeLongs(byte[] sourceBytes)
	{
		long[] pixels = new long[sourceBytes.length / 4];
		for ( int i = 0, s = 0; i < sourceBytes.length; i += 4, s++ )
		{
			long value1 = (((sourceBytes[ i ] & 0xff) << 8) | (sourceBytes[ i + 1 ] & 0xff));
			long value2 = (((sourceBytes[ i + 2 ] & 0xff) << 8) | (sourceBytes[ i + 3 ] & 0xff));
			// For example, bytes 12 34 FF FF give gray 0x1234 and alpha 0xFFFF, so the pixel is
			// 0xFFFF123412341234.
			pixels[ s ] = (value2 << 48) | (value1 << 32) | (value1 << 16) | value1;
		}
		return pixels;
	}
}
