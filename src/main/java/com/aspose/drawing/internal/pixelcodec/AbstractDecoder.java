/*
 * Converts raw sample bytes into packed pixels and passes them to a PixelWriter sink. Each draw
 * call takes one of two paths. When the sink also implements BlockRenderer and the image has
 * 16-bit samples, the subclass's decodeLongs builds 64-bit pixels for renderBlocks. Otherwise
 * decode builds 32-bit ARGB ints for write. Subclasses define the byte layout, and the context
 * overloads ignore the context unless overridden.
 */
package com.aspose.drawing.internal.pixelcodec;

import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.png.PngImageInfo;

public abstract class AbstractDecoder implements ImageRenderer
{
	private final PixelWriter sink;
	/**
	 * Only its bit depth is read, to choose between the int and long paths.
	 */
	private final PngImageInfo colorInfo;

	public AbstractDecoder(PixelWriter sink, PngImageInfo colorInfo)
	{
		this.sink = sink;
		this.colorInfo = colorInfo;
	}

	@Override
	public void drawImage(RectangleInt point, byte[] sourceBytes, IntPoint frameBounds, IntPoint parentBounds)
	{
		if ( this.sink instanceof BlockRenderer && this.colorInfo.getBitDepth() == 16 )
		{
			long[] pixels = decodeLongs( sourceBytes );
			( (BlockRenderer) this.sink ).renderBlocks( point, pixels, frameBounds, parentBounds );
		}
		else
		{
			int[] pixels = decode( sourceBytes );
			this.sink.write( point, pixels, frameBounds, parentBounds );
		}
	}

	@Override
	public void drawImageWithOptions(RectangleInt point, byte[] sourceBytes, IntPoint frameBounds, IntPoint parentBounds, RenderContext context)
	{
		if ( this.sink instanceof BlockRenderer && this.colorInfo.getBitDepth() == 16 )
		{
			long[] pixels;
			// A null context falls back to the one-argument decoders, so the context overloads are
			// only ever called from here with a non-null context.
			if ( context == null )
			{
				pixels = decodeLongs( sourceBytes );
			}
			else
			{
				pixels = decodeLongs( sourceBytes, context );

			}
			( (BlockRenderer) this.sink ).renderBlocks( point, pixels, frameBounds, parentBounds );
		}
		else
		{
			int[] pixels;
			if ( context == null )
			{
				pixels = decode( sourceBytes );
			}
			else
			{
				pixels = decode( sourceBytes, context );

			}
			this.sink.write( point, pixels, frameBounds, parentBounds );
		}
	}

	protected abstract int[] decode(byte[] sourceBytes);

	/**
	 * The default ignores the context; PaletteDecoder overrides it to handle indices beyond its
	 * palette.
	 */
	protected int[] decode(byte[] sourceBytes, RenderContext context)
	{
		return decode( sourceBytes );
	}

	protected abstract long[] decodeLongs(byte[] sourceBytes);

	protected long[] decodeLongs(byte[] sourceBytes, RenderContext context)
	{
		return decodeLongs( sourceBytes );
	}
}
