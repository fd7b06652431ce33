/*
 * Decodes packed RGB without alpha into opaque pixels: three bytes per pixel at 8 bits, or six
 * bytes (three big-endian 16-bit channels) on the wide path.
 */
package com.aspose.drawing.internal.pixelcodec;

import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.png.PngImageInfo;

public class RgbDecoder extends AbstractDecoder
{
	public RgbDecoder(PixelWriter target, PngImageInfo colorInfo)
	{
		super(target, colorInfo);
	}

	@Override
	protected int[] decode(byte[] sourceBytes)
	{
		int rgbIndex = 0;

		int[] pixels = new int[ sourceBytes.length / 3 ];
		for ( int i = 0; i < sourceBytes.length; i += 3 )
		{
			// For example, bytes 10 20 30 give 0xFF102030.
			pixels[ rgbIndex++ ] = (0xFF << 24) | (((int) sourceBytes[ i ] & 0xFF) << 16) | (((int) sourceBytes[ i + 1 ] & 0xFF) << 8) | (sourceBytes[ i + 2 ] & 0xFF);
		}
		return pixels;
	}

	@Override
	protected long[] decodeLongs(byte[] sourceBytes)
	{
		int rgbIndex = 0;

		long[] pixels = new long[ sourceBytes.length / 6 ];
		for ( int i = 0; i < sourceBytes.length; i += 6 )
		{
			long value1 = (((sourceBytes[ i ] & 0xff) << 8) | (sourceBytes[ i + 1 ] & 0xff));
			long value2 = (((sourceBytes[ i + 2 ] & 0xff) << 8) | (sourceBytes[ i + 3 ] & 0xff));
			long value3 = (((sourceBytes[ i + 4 ] & 0xff) << 8) | (sourceBytes[ i + 5 ] & 0xff));
			// Alpha is forced to 0xFFFF, and red, green and blue fill bits 32, 16 and 0; for
			// example, bytes 00 10 00 20 00 30 give 0xFFFF001000200030.
			pixels[ rgbIndex++ ] = 0xFFFF000000000000L | (value1 << 32) | (value2 << 16) | value3;
		}
		return pixels;
	}
}
