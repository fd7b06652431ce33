package com.aspose.drawing.internal.raster2;

/**
 * One laid-out glyph: the top-left corner of its image, the y of its baseline and the clip
 * rectangle that limits it (null for none).
 */
public class GlyphPlacement
{
	private GlyphCacheEntry glyph;
	private FloatRectangle bounds = new FloatRectangle();
	private float lineY;
	private IntRect clip;

	public GlyphPlacement()
	{
	}

	public GlyphPlacement(GlyphCacheEntry glyph, float x, float y, float lineY, IntRect clip)
	{
		this.glyph = glyph;
		this.lineY = lineY;
		this.clip = clip;
		float w = glyph == null ? 0 : glyph.getWidth();
		float h = glyph == null ? 0 : glyph.getHeight();
		this.bounds = new FloatRectangle(x, y, x + w, y + h);
	}

	public final GlyphCacheEntry getGlyph()
	{
		return glyph;
	}

	public final GlyphCacheEntry getEntry()
	{
		return glyph;
	}

	/**
	 * The image rectangle; left and top are the placed position.
	 */
	public final FloatRectangle getBounds()
	{
		return bounds;
	}

	public final FloatRectangle getPosition()
	{
		return bounds;
	}

	/**
	 * The pen origin of the glyph: the image position less the image offset, on the baseline.
	 * Glyph outlines are relative to it.
	 */
	public final FloatRectangle getOrigin()
	{
		float x = bounds.left - (glyph == null ? 0 : glyph.getAdvance());
		return new FloatRectangle(x, lineY, x, lineY);
	}

	/**
	 * The y of the baseline the glyph stands on.
	 */
	public final float getBaseline()
	{
		return lineY;
	}

	public final float getLineY()
	{
		return lineY;
	}

	public final float getOffset()
	{
		return lineY;
	}

	/**
	 * The key of the glyph in its cache (see GlyphCache.getGlyphPath).
	 */
	public final int getGlyphIndex()
	{
		return glyph == null ? 0 : glyph.getKey();
	}

	/**
	 * The clip rectangle of the glyph, or null.
	 */
	public final IntRect getStyle()
	{
		return clip;
	}
}
