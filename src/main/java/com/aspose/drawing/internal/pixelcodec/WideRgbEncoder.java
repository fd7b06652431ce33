/*
 * Encodes to RGB bytes without alpha for both pixel widths. A 32-bit pixel gives three bytes; a
 * 64-bit pixel gives six, with each 16-bit channel written high byte first, matching
 * RgbDecoder.decodeLongs.
 */
package com.aspose.drawing.internal.pixelcodec;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.imaging2.ImageRenderer;

public class WideRgbEncoder extends AbstractWideEncoder
{
	public WideRgbEncoder(ImageRenderer target)
	{
		super(target);
	}

	@Override
	protected byte[] encode(int[] pixels)
	{
		final int pixelsLength = pixels.length;
		Byte[] index = this.bytePool.rent( pixelsLength * 3 );
		int ii = 0;

		for ( int i = 0; i < pixels.length; i++ )
		{
			int c  = pixels[ i ];
			int r  = ((c >> 16) & 0xFF);
			int g  = ((c >> 8) & 0xFF);
			int b  = (c & 0xFF);
			index[ ii ] = (byte) r;
			index[ ii + 1 ] = (byte) g;
			index[ ii + 2 ] = (byte) b;
			ii += 3;
		}

		return ArrayUtil.unboxBytes( index );
	}

	@Override
	protected byte[] encodeLongs(long[] pixels)
	{
		final int pixelsLength = pixels.length;
		Byte[] index = this.bytePool.rent( pixelsLength * 3 * 2 );
		int ii = 0;

		for ( int i = 0; i < pixels.length; i++ )
		{
			long c  = pixels[ i ];
			// Bits 48-63 (alpha) are skipped. The six bytes are red high, red low, green high,
			// green low, blue high and blue low.
			long r  = ((c >> 40) & 0xFFL);
			long g  = ((c >> 32) & 0xFFL);
			long b  = ((c >> 24) & 0xFFL);
			long w = ((c >> 16) & 0xFFL);
			long e  = ((c >> 8) & 0xFFL);
			long f  = c & 0xFFL;
			// For example, 0xFFFF123456789ABC gives 12 34 56 78 9A BC.
			index[ ii ] = (byte) r;
			index[ ii + 1 ] = (byte) g;
			index[ ii + 2 ] = (byte) b;
			index[ ii + 3 ] = (byte) w;
			index[ ii + 4 ] = (byte) e;
			index[ ii + 5 ] = (byte) f;
			ii += 6;
		}

		return ArrayUtil.unboxBytes( index );
	}
}
