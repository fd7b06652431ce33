/*
 * Encodes only the alpha byte of each ARGB pixel and leaves pixel traversal to the inherited
 * encoder, whose hasAlpha flag selects single-pass mode and whether transparent pixels count.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Represents a renderer which collects alpha
 */
public class AlphaRenderer extends AbstractPixelEncoder
{
	public AlphaRenderer( int color, final RasterImage target, boolean force )
	{
		super( color, target, force );
	}

	@Override
	protected boolean isSinglePass()
	{
		return !hasAlpha;
	}

	@Override
	protected void encodeDirect( final RectangleInt rect )
	{
		super.encodePixels( rect );
	}

	@Override
	protected final boolean tryEncodeColor( final int argb, byte[] color )
	{
		color[0] = (byte)((argb >> 24) & 0xFF);

		// With hasAlpha set, 0x00FFFFFF gives alpha 0 and is rejected, while 0x80FFFFFF stores
		// 0x80 and is accepted.
		return !hasAlpha || (color[0] & 0xFF) > 0;
	}
}
