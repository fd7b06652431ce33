/*
 * Bundles a stroke's rectangle with its style and paint. The constructor and setPath store
 * value.copy() instead of the caller's object, while style and paint are kept by reference and
 * never replaced.
 */
package com.aspose.drawing.internal.raster2;

public class StrokeState
{
	private final BidiCharacter style;
	private final GlyphCacheEntry paint;
	private FloatRectangle path = new FloatRectangle();

	public StrokeState(final FloatRectangle path, BidiCharacter style, GlyphCacheEntry paint)
	{
		setPath(path);
		this.style = style;
		this.paint = paint;
	}

	final public FloatRectangle getPath()
	{
		// Returns the stored rectangle itself, so changes to it affect this state.
		return path;
	}

	final public void setPath(final FloatRectangle value)
	{
		this.path = value.copy();
	}

	final public BidiCharacter getStyle()
	{
		return style;
	}

	final public GlyphCacheEntry getPaint()
	{
		return paint;
	}
}
