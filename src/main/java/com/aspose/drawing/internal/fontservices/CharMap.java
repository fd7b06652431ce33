package com.aspose.drawing.internal.fontservices;

/**
 * Maps glyph names to characters and back, as a font's encoding does.
 */
public interface CharMap
{
	/**
	 * Gets the character that a glyph name stands for.
	 *
	 * @param glyphName the glyph name
	 * @return the character, or 0 when the name is unknown
	 */
	char getChar(String glyphName);

	/**
	 * Gets how many glyph names stand for a character.
	 *
	 * @param c the character
	 * @return the number of names
	 */
	int getNameCount(char c);

	/**
	 * Gets one of the glyph names of a character.
	 *
	 * @param c the character
	 * @param index the name's position, from 0 to getNameCount(c) - 1
	 * @return the glyph name
	 */
	String getName(char c, int index);
}
