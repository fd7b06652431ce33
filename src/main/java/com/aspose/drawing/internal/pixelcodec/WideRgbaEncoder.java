/*
 * Encodes to RGBA bytes for both pixel widths, matching RgbaDecoder. A 32-bit pixel gives four
 * bytes in R, G, B, A order. A 64-bit pixel gives eight bytes as four big-endian 16-bit channels,
 * with alpha last.
 */
package com.aspose.drawing.internal.pixelcodec;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.imaging2.ImageRenderer;

public class WideRgbaEncoder extends AbstractWideEncoder
{
	public WideRgbaEncoder(ImageRenderer target)
	{
		super(target);
	}

	@Override
	protected byte[] encode(int[] pixels)
	{
		final int pixelsLength = pixels.length;
		Byte[] index = this.bytePool.rent( pixelsLength * 4 );
		int ii = 0;

		for ( int i = 0; i < pixels.length; i++ )
		{
			int c  = pixels[ i ];
			int a  = ((c >> 24) & 0xFF);
			int r  = ((c >> 16) & 0xFF);
			int g  = ((c >> 8) & 0xFF);
			int b  = (c & 0xFF);

			// Alpha is written after blue, at ii + 3, as RgbaDecoder expects.
			index[ ii + 3 ] = (byte) a;
			index[ ii ] = (byte) r;
			index[ ii + 1 ] = (byte) g;
			index[ ii + 2 ] = (byte) b;

			ii += 4;
		}

		return ArrayUtil.unboxBytes( index );
	}

	@Override
	protected byte[] encodeLongs(long[] pixels)
	{
		final int pixelsLength = pixels.length;
		Byte[] index = this.bytePool.rent( pixelsLength * 4 * 2 );
		int ii = 0;

		for ( int i = 0; i < pixels.length; i++ )
		{
			long c  = pixels[ i ];
			// The high and low alpha bytes come from bits 56 and 48 and go to slots 6 and 7, after
			// the color channels.
			long a  = ((c >> 56) & 0xFFL);
			long n  = ((c >> 48) & 0xFFL);
			long r  = ((c >> 40) & 0xFFL);
			long g  = ((c >> 32) & 0xFFL);
			long b  = ((c >> 24) & 0xFFL);
			long w  = ((c >> 16) & 0xFFL);
			long e  = ((c >> 8) & 0xFFL);
			long f  = c & 0xFFL;

			index[ ii + 6 ] = (byte) a;
			index[ ii + 7 ] = (byte) n;
			index[ ii ] = (byte) r;
			index[ ii + 1 ] = (byte) g;
			index[ ii + 2 ] = (byte) b;
			index[ ii + 3 ] = (byte) w;
			index[ ii + 4 ] = (byte) e;
			index[ ii + 5 ] = (byte) f;
			// For example, 0x8000123456789ABC gives 12 34 56 78 9A BC 80 00.
			ii += 8;
		}

		return ArrayUtil.unboxBytes( index );
	}
}
