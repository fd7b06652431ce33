package com.aspose.drawing.internal.raster2;

/**
 * A font scaled and transformed for one glyph-cache key: it gives the font's line metrics and,
 * for each character code, the glyph's metrics, outline and coverage image. The outline and the
 * image are in device pixels, relative to the pen position on the baseline.
 */
public abstract class FontData
{
	/**
	 * Line metrics of the font at this size.
	 */
	public abstract LayoutMetrics getMetrics();

	/**
	 * Whether the font maps the code to a glyph of its own.
	 */
	public abstract boolean hasGlyph(int code);

	/**
	 * The outline of the glyph of a code, or null when the font has none.
	 */
	public abstract PathData getGlyphPath(int code);

	/**
	 * The pen advance of the glyph of a code, as (x, y).
	 */
	public abstract FloatPoint getAdvance(int code);

	/**
	 * The kerning adjustment between two codes, added to the pen's x.
	 */
	public abstract float getKerning(int first, int second);

	/**
	 * Measures a glyph: its image box is the outline's bounds widened to whole pixels.
	 */
	public GlyphCacheEntry createEntry(int code)
	{
		FloatPoint advance = getAdvance(code);
		PathData path = getGlyphPath(code);
		if (path == null || path.isEmpty())
		{
			return new GlyphCacheEntry(code, 0, 0, 0, 0, advance.x, advance.y);
		}
		FloatRectangle b = path.getBounds();
		int left = (int) Math.floor(b.left);
		int top = (int) Math.floor(b.top);
		int right = (int) Math.ceil(b.right);
		int bottom = (int) Math.ceil(b.bottom);
		return new GlyphCacheEntry(code, left, top, right - left, bottom - top, advance.x, advance.y);
	}

	/**
	 * Rasterizes the glyph's outline with antialiasing into one coverage byte per pixel, rows of
	 * glyph.getStride() bytes. Returns null for a glyph without an image.
	 */
	public byte[] renderImage(GlyphCacheEntry glyph)
	{
		if (glyph.getWidth() <= 0 || glyph.getHeight() <= 0)
		{
			return null;
		}
		PathData path = getGlyphPath(glyph.getKey());
		if (path == null)
		{
			return null;
		}
		Matrix2 toImage = new Matrix2();
		toImage.translate(-glyph.getAdvance(), -glyph.getWeight());
		PathData local = new PathData();
		path.transform(toImage, local);

		AlphaSurface surface = new AlphaSurface(glyph.getWidth(), glyph.getHeight());
		FillStyle style = new FillStyle();
		style.setColor(new Color32((byte) 0xFF, (byte) 0, (byte) 0, (byte) 0));
		IntRect box = new IntRect();
		box.setBounds(0, 0, glyph.getWidth(), glyph.getHeight());
		Region2 clip = new Region2(box);
		// The same choice as PathPainter: supersampling only where the coordinates allow it.
		if (Rasterizer2.isFillEmpty(local, clip))
		{
			Rasterizer2.antiFillPath(local, clip, new AlphaBlitter(surface, style), true);
		}
		else
		{
			Rasterizer2.fillPath(local, clip, new AlphaBlitter(surface, style), true);
		}
		return surface.getPixels();
	}
}
