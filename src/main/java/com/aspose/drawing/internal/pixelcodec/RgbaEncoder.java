/*
 * Packs ARGB pixels into four bytes each in R, G, B, A order, the layout RgbaDecoder reads, so
 * alpha moves from the top byte of the int to the last byte.
 */
package com.aspose.drawing.internal.pixelcodec;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.imaging2.ImageRenderer;

public class RgbaEncoder extends AbstractEncoder
{
	public RgbaEncoder(ImageRenderer target)
	{
		super(target);
	}

	@Override
	protected byte[] encode(int[] pixels)
	{
		final int pixelsLength = pixels.length;
		byte[] index = ArrayUtil.unboxBytes( this.bytePool.rent( pixelsLength * 4 ) );
		int ii = 0;

		for ( int c: pixels )
		{
			int a  = ((c >> 24) & 0xFF);
			int r  = ((c >> 16) & 0xFF);
			int g  = ((c >> 8) & 0xFF);
			int b  = c & 0xFF;
			// The stores go to fixed offsets from ii, so their order does not matter.
			index[ ii + 3 ] = (byte) a;
			index[ ii ] = (byte) r;
			index[ ii + 1 ] = (byte) g;
			index[ ii + 2 ] = (byte) b;
			ii += 4;
		}

		return index;
	}
}
