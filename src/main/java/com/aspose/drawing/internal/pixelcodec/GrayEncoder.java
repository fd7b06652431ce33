package com.aspose.drawing.internal.pixelcodec;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class GrayEncoder extends AbstractEncoder
{
	public GrayEncoder(ImageRenderer target)
	{
		super(target);
	}

	@Override
	protected byte[] encode(int[] pixels)
	{
		final int pixelsLength = pixels.length;
		// One byte per pixel; alpha is dropped.
		byte[] index = ArrayUtil.unboxBytes( this.bytePool.rent( pixelsLength ) );

		for ( int i = 0; i < pixels.length; i++ )
		{
			// The weights sum to 1, so pure white gives 255 before conversion to a byte.
			int c   = pixels[ i ];
			// weighted luminance of the RGB channels
			index[ i ] = TypeHelper.toByte( (21 * ((c >> 16) & 0xff) + 72 * ((c >> 8) & 0xff) + 7 * (c & 0xff)) / 100.0 );
		}

		return index;
	}
}
