/*
 * Decodes single-channel gray into opaque pixels: one byte per pixel at 8 bits, or two big-endian
 * bytes on the wide path.
 */
package com.aspose.drawing.internal.pixelcodec;

import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.png.PngImageInfo;

public class GrayDecoder extends AbstractDecoder
{
	public GrayDecoder(PixelWriter target, PngImageInfo colorInfo)
	{
		super(target, colorInfo);
	}

	@Override
	protected int[] decode(byte[] sourceBytes)
	{
		int rgbIndex = 0;

		int[] pixels = new int[ sourceBytes.length ];
		for ( int i = 0; i < sourceBytes.length; i++ )
		{
			// Gray is copied into red, green and blue with full alpha; for example, 0x80 gives
			// 0xFF808080.
			pixels[ rgbIndex++ ] = (0xFF << 24) | ((sourceBytes[ i ] & 0xFF) << 16) | (((int) sourceBytes[ i ] & 0xFF) << 8) | (sourceBytes[ i ] & 0xFF);
		}
		return pixels;
	}

	@Override
	protected long[] decodeLongs(byte[] sourceBytes)
	{
		long[] pixels = new long[ sourceBytes.length / 2 ];
		for ( int i = 0, s = 0; i < sourceBytes.length; i += 2, s++ )
		{
			long value = (((sourceBytes[ i ] & 0xff) << 8) | (sourceBytes[ i + 1 ] & 0xff));
			// Alpha is forced to 0xFFFF; for example, bytes 12 34 give 0xFFFF123412341234.
			pixels[ s ] = 0xFFFF000000000000L | (value << 32) | (value << 16) | value;
		}
		return pixels;
	}
}
