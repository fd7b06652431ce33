/*
 * Declares one test of a glyph run that takes the run and an int array.
 */
package com.aspose.drawing.internal.opentype;

public interface GlyphMatcher
{
	boolean matches(GlyphRun r, int[] index);
}
