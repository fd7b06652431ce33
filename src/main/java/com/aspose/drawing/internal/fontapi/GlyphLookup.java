package com.aspose.drawing.internal.fontapi;

import com.aspose.drawing.internal.fonts4.NamedIntTable;

/**
 * Finds a font's glyphs by name.
 */
public interface GlyphLookup
{
	/**
	 * Gets the glyph codes of the font keyed by glyph name.
	 *
	 * @return glyph name to glyph code
	 */
	NamedIntTable getGlyphCodeTable();
}
