/*
 * Packs ARGB pixels into three bytes each (red, green, blue) and drops alpha; RgbDecoder reads
 * this layout back as opaque.
 */
package com.aspose.drawing.internal.pixelcodec;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.imaging2.ImageRenderer;

public class RgbEncoder extends AbstractEncoder
{
	public RgbEncoder(ImageRenderer target)
	{
		super(target);
	}

	@Override
	protected byte[] encode(int[] pixels)
	{
		final int pixelsLength = pixels.length;
		// Three bytes per pixel; AbstractEncoder returns this buffer to the pool once the target
		// has drawn it.
		byte[] index = ArrayUtil.unboxBytes( this.bytePool.rent( pixelsLength * 3 ) );
		int ii = 0;

		for ( int i = 0; i < pixels.length; i++ )
		{
			int c = pixels[ i ];
			int r  = ((c >> 16) & 0xFF);
			int g  = ((c >> 8) & 0xFF);
			int b  = c & 0xFF;
			index[ ii ] = (byte) r;
			index[ ii + 1 ] = (byte) g;
			index[ ii + 2 ] = (byte) b;
			ii += 3;
		}

		return index;
	}
}
