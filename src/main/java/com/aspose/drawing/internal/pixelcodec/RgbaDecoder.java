/*
 * Decodes RGBA samples, where alpha comes last in the bytes but first in the packed pixel: four
 * bytes per pixel at 8 bits, or eight bytes (four big-endian 16-bit channels) on the wide path.
 */
package com.aspose.drawing.internal.pixelcodec;

import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.png.PngImageInfo;

public class RgbaDecoder extends AbstractDecoder
{
	public RgbaDecoder(PixelWriter target, PngImageInfo colorInfo)
	{
		super(target, colorInfo);
	}

	@Override
	protected int[] decode(byte[] sourceBytes)
	{
		int rgbIndex = 0;

		int[] pixels = new int[ sourceBytes.length / 4 ];
		for ( int i = 0; i < sourceBytes.length; i += 4 )
		{
			// For example, bytes 10 20 30 80 give 0x80102030.
			pixels[ rgbIndex++ ] = (((int) sourceBytes[ i + 3 ] & 0xFF) << 24) | (((int) sourceBytes[ i ] & 0xFF) << 16) | (((int) sourceBytes[ i + 1 ] & 0xFF) << 8) | (sourceBytes[ i + 2 ] & 0xFF);
		}
		return pixels;
	}

	@Override
	protected long[] decodeLongs(byte[] sourceBytes)
	{
		int rgbIndex = 0;

		long[] pixels = new long[ sourceBytes.length / 8 ];
		for ( int i = 0; i < sourceBytes.length; i += 8 )
		{
			long value1 = ((((long) (sourceBytes[ i ] & 0xff)) << 8) | (sourceBytes[ i + 1 ] & 0xff));
			long value2 = ((((long) (sourceBytes[ i + 2 ] & 0xff)) << 8) | (sourceBytes[ i + 3 ] & 0xff));
			long value3 = ((((long) (sourceBytes[ i + 4 ] & 0xff)) << 8) | (sourceBytes[ i + 5 ] & 0xff));
			long value4 = ((((long) (sourceBytes[ i + 6 ] & 0xff)) << 8) | (sourceBytes[ i + 7 ] & 0xff));
			// For example, bytes 00 10 00 20 00 30 80 00 give 0x8000001000200030.
			pixels[ rgbIndex++ ] = (value4 << 48) | (value1 << 32) | (value2 << 16) | value3;
		}
		return pixels;
	}
}
