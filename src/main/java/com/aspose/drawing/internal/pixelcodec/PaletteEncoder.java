/*
 * Maps each ARGB pixel to a palette index through IndexedPixelSource and emits one index byte per
 * pixel.
 */
package com.aspose.drawing.internal.pixelcodec;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.geometry2.IndexedPixelSource;

public class PaletteEncoder extends AbstractEncoder
{
	private final IndexedPixelSource quantizer;

	public PaletteEncoder(ImageRenderer target, ColorPalette2 colorPalette)
	{
		super(target);
		// The quantizer is built once per encoder and reused for every write.
		this.quantizer = new IndexedPixelSource( colorPalette );
	}

	@Override
	protected byte[] encode(int[] pixels)
	{
		final int pixelsLength = pixels.length;
		byte[] index = ArrayUtil.unboxBytes( this.bytePool.rent( pixelsLength ) );
		IndexedPixelSource ip = this.quantizer;
		for ( int i = 0; i < pixels.length; i++ )
		{
			// The cast keeps only the low 8 bits of the index, which is enough for palettes of up
			// to 256 entries.
			index[ i ] = (byte) ip.mapIndex(pixels[ i ]);
		}

		return index;
	}
}
