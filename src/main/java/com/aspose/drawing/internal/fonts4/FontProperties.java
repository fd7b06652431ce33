package com.aspose.drawing.internal.fonts4;

/**
 * A font made from another one for subsetting: the keys of the glyphs asked of it so far, and the
 * font program it wraps.
 */
public interface FontProperties
{
	/**
	 * Gets the keys of the glyphs used so far.
	 *
	 * @return The keys.
	 */
	GlyphKeyCollection getStateHolder();

	/**
	 * Gets the wrapped font program.
	 *
	 * @return The font.
	 */
	Font2 getFontProgram();
}
