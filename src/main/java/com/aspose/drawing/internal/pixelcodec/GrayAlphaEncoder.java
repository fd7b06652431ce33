/*
 * Packs ARGB pixels into two bytes each, a weighted gray followed by the alpha, the order
 * GrayAlphaDecoder reads back.
 */
package com.aspose.drawing.internal.pixelcodec;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class GrayAlphaEncoder extends AbstractEncoder
{
	public GrayAlphaEncoder(ImageRenderer target)
	{
		super(target);
	}

	@Override
	protected byte[] encode(int[] pixels)
	{
		final int pixelsLength = pixels.length;
		byte[] index = ArrayUtil.unboxBytes( this.bytePool.rent( pixelsLength << 1 ) );
		int ii = 0;

		for ( int i = 0; i < pixelsLength; i++ )
		{
			int c   = pixels[ i ];
			// Alpha is kept as is. The gray weights red 21, green 72 and blue 7 out of 100, so
			// opaque pure red 0xFFFF0000 gives 53.55 before TypeHelper.toByte, followed by alpha
			// 0xFF.
			int a   = (c >> 24) & 0xFF;
			// weighted luminance of the RGB channels
			index[ ii ] = TypeHelper.toByte( (21 * ((c >> 16) & 0xff) + 72 * ((c >> 8) & 0xff) + 7 * (c & 0xff)) / 100.0 );
			index[ ii + 1 ] = (byte) a;
			ii += 2;

		}

		return index;
	}
}
