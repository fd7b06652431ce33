/*
 * Decodes indexed-color bytes, one per pixel, by looking each one up in a palette as an ARGB
 * color. With a render context, the frame index decides how indices past the palette size are
 * handled. There is no 16-bit form, so the 16-bit branch of AbstractDecoder throws.
 */
package com.aspose.drawing.internal.pixelcodec;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.png.PngImageInfo;

public class PaletteDecoder extends AbstractDecoder
{
	private final ColorPalette2 palette;

	public PaletteDecoder(PixelWriter target, ColorPalette2 palette, PngImageInfo colorInfo)
	{
		super(target, colorInfo);
		this.palette = palette;
	}

	@Override
	protected int[] decode(byte[] sourceBytes)
	{
		int[] pixels = new int[ sourceBytes.length ];
		for ( int i = 0; i < sourceBytes.length; i++ )
		{
			// Masking to 0..255 keeps bytes above 127 from becoming negative indices.
			pixels[ i ] = this.palette.getArgb( (int) sourceBytes[ i ] & 0xFF );
		}
		return pixels;
	}

	@Override
	protected int[] decode(byte[] sourceBytes, RenderContext context)
	{
		int[] pixels = new int[ sourceBytes.length ];
		// The context is dereferenced without a check, which relies on AbstractDecoder passing a
		// non-null one. Without a set background color, palette entry 0 serves as the background.
		int backgroundColor = !context.getBackgroundColor().isEmpty() ? context.getBackgroundColor().toArgb() : this.palette.getArgb( 0 );

		int paletteSize = this.palette.getCount();

		switch ( context.getFrameIndex() )
		{
			case 1:
				for ( int i = 0; i < sourceBytes.length; i++ )
				{
					int byteColor = (int) sourceBytes[ i ] & 0xFF;
					if ( byteColor >= paletteSize )
					{
						break;
					}
					pixels[ i ] = this.palette.getArgb( byteColor );
				}
				break;
			// Indices at or past the palette size become the background; for example, with 16
			// entries, byte 20 becomes backgroundColor.
			case 2:
				for ( int i = 0; i < sourceBytes.length; i++ )
				{
					int byteColor = (int) sourceBytes[ i ] & 0xFF;
					if ( byteColor < paletteSize )
					{
						pixels[ i ] = this.palette.getArgb( byteColor );
					}
					else
					{
						pixels[ i ] = backgroundColor;
					}

				}
				break;
			// Any frame index other than 1 or 2 uses the plain lookup.
			default:
				pixels = decode(sourceBytes);
		}

		return pixels;
	}

	@Override
	protected long[] decodeLongs(byte[] sourceBytes)
	{
		throw new NotImplementedException();
	}
}
