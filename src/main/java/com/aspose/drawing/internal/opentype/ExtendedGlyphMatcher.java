/*
 * Adds to GlyphMatcher a test of a single glyph and a test of a sequence with a given glyph count.
 */
package com.aspose.drawing.internal.opentype;

public interface ExtendedGlyphMatcher extends GlyphMatcher
{
	boolean matchesGlyph(GlyphRun r);

	boolean matchesSequence(GlyphRun r, int[] index, int glyphCount);
}
