/*
 * Bundles the state that one text draw needs: the painter (used for its clip region), the bitmap
 * renderer, the glyph cache and the fill style. It also turns glyph spans into pixels through the
 * renderer. init must be called before rasterizeSpan, which dereferences the rasterizer.
 */
package com.aspose.drawing.internal.raster2;

public class PaintContext
{
	private PathPainter painter;
	private BitmapRenderer rasterizer;
	private GlyphCache textContext;
	private FillStyle paintState;
	private int limitX;
	private int limitY;

	public final PathPainter getPainter()
	{
		return painter;
	}

	public final void setPainter(PathPainter value)
	{
		painter = value;
	}

	public final BitmapRenderer getRasterizer()
	{
		return rasterizer;
	}

	public final void setRasterizer(BitmapRenderer value)
	{
		rasterizer = value;
	}

	public final GlyphCache getTextContext()
	{
		return textContext;
	}

	public final void setTextContext(GlyphCache value)
	{
		textContext = value;
	}

	public final FillStyle getPaintState()
	{
		return paintState;
	}

	public final void setPaintState(FillStyle value)
	{
		paintState = value;
	}

	public final int getLimitX()
	{
		return limitX;
	}

	public final void setLimitX(int value)
	{
		limitX = value;
	}

	public final int getLimitY()
	{
		return limitY;
	}

	public final void setLimitY(int value)
	{
		limitY = value;
	}

	public final void init(PathPainter painter, BitmapRenderer rasterizer, GlyphCache textContext, FillStyle textState)
	{
		setPainter(painter);
		setRasterizer(rasterizer);
		setTextContext(textContext);
		setPaintState(textState);
		// Both limits start at 32768 (1 << 15).
		setLimitX(1 << 15);
		setLimitY(1 << 15);
	}

	public final void rasterizeSpan(PixelBuffer span, IntRect clip)
	{
		// Without anti-aliasing (the text rendering hint) a glyph pixel is painted fully or not at
		// all. The cached glyph image stays as it is.
		if (paintState != null && !paintState.isAntiAlias() && span.getPixels() != null)
		{
			// Values of 128 or more become 0xFF and lower values become 0, so 0x7F becomes 0 and
			// 0x80 becomes 0xFF. The span keeps the thresholded copy, so when ItemRenderer reuses
			// one buffer for several clip rectangles, later calls threshold data that is already
			// binary and get the same result.
			byte[] mask = span.getPixels().clone();
			for (int i = 0; i < mask.length; i++)
			{
				mask[i] = (mask[i] & 0xFF) >= 128 ? (byte) 0xFF : 0;
			}
			span.setPixels(mask);
		}
		getRasterizer().applyClip(span, clip);
	}
}
