package com.aspose.drawing.internal.encoding5;

/**
 * Contract for char-to-glyph-name and glyph-name-to-char lookups, by count, by position or by
 * primary entry.
 */
public interface GlyphMapping
{
	int countNames(char ch);

	String nameAt(char ch, int position);

	String primaryName(char ch);

	char codeAt(String glyphName, int position);

	int countCodes(String glyphName);

	char primaryCode(String glyphName);
}
