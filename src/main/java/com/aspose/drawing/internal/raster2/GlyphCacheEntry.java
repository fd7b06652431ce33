package com.aspose.drawing.internal.raster2;

/**
 * Metrics of one glyph in a glyph cache, in device pixels. The glyph image starts at
 * (pen x + getAdvance(), pen y + getWeight()) and is getWidth() by getHeight() pixels, one
 * coverage byte per pixel with getStride() bytes per row. After the glyph the pen moves by
 * (getScaleX(), getScaleY()).
 */
public class GlyphCacheEntry
{
	private final int key;
	private float left;
	private float top;
	private float advanceX;
	private float advanceY;
	private int width;
	private int height;
	private GlyphCache owner;

	public GlyphCacheEntry(int key, float left, float top, int width, int height, float advanceX, float advanceY)
	{
		this.key = key;
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.advanceX = advanceX;
		this.advanceY = advanceY;
	}

	/**
	 * The character code that the glyph stands for; the cache looks glyphs up by it.
	 */
	public final int getKey()
	{
		return key;
	}

	/**
	 * Horizontal offset of the image from the pen position.
	 */
	public final float getAdvance()
	{
		return left;
	}

	/**
	 * Vertical offset of the image from the baseline; negative above it.
	 */
	public final float getWeight()
	{
		return top;
	}

	/**
	 * Horizontal pen advance.
	 */
	public final float getScaleX()
	{
		return advanceX;
	}

	public final void setScaleX(float value)
	{
		advanceX = value;
	}

	/**
	 * Vertical pen advance.
	 */
	public final float getScaleY()
	{
		return advanceY;
	}

	public final int getWidth()
	{
		return width;
	}

	public final int getHeight()
	{
		return height;
	}

	/**
	 * Bytes per image row: the width rounded up to a multiple of 4, as in AlphaSurface.
	 */
	public final int getStride()
	{
		return (width + 3) >> 2 << 2;
	}

	/**
	 * The cache that made the glyph, or null when it was not set.
	 */
	public final GlyphCache getOwner()
	{
		return owner;
	}

	public final void setOwner(GlyphCache value)
	{
		owner = value;
	}
}
