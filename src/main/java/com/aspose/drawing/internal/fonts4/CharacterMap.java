package com.aspose.drawing.internal.fonts4;

/**
 Interface for character map.
 */
public interface CharacterMap
{
	/**
	 Gets the char code.
	 
	 @param glyph
	 @return char
	 */
	char getCharCode(GlyphKey glyph);

	/**
	 Allows to set char code to the character map.
	 
	 @param glyphIndex
	 @param charCode
	 */
	void setCharCode(int glyphIndex, char charCode);

	/**
	 Gets glyph by char ID.
	 
	 @param charCode
	 @return GlyphKey
	 */
	GlyphKey getGlyph(int charCode);

	/**
	 Gets glyph by index
	 
	 @param index
	 @return GlyphKey
	 */
	GlyphKey getGlyphByIndex(int index);

	/**
	 Find the glyph by its tag and char code.
	 
	 @param tag
	 @param charCode
	 @return GlyphKey
	 */
	GlyphKey findGlyph(GlyphTag tag, char charCode);
}
