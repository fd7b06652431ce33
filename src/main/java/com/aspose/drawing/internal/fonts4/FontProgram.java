package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.system.io.Stream;

import java.io.OutputStream;

/**
 Interface for font program.
 */
public interface FontProgram
{

	/**
	 Gets number of units per em.
	 
	 @return int
	 */
	int getUnitsPerEm();

	/**
	 Gets the font family name.
	 
	 @return String
	 */
	String getFamilyName();

	/**
	 Gets glyphs count
	 
	 @return int
	 */
	int getGlyphCount();

	/**
	 Gets the postscript font name.
	 
	 @return String
	 */
	String getPostScriptName();

	/**
	 Gets the full name of the font.
	 
	 @return String
	 */
	String getFullName();

	/**
	 Gets the font encoding.
	 @remark map GlyphIndex to the character codes
	 @return LocaleNames
	 */
	LocaleNames getEncodingTable();

	/**
	 Gets symbol encoding.
	 @remark map GlyphKey to the character codes
	 @return LocaleNames
	 */
	LocaleNames getSymbolEncoding();

	/**
	 Gets the combination of binary-coded flags, describing the attributes of the font.
	 
	 @return int
	 */
	int getFlags();

	/**
	 Gets metrics which help layout glyphs by text.
	 
	 @return FontMetrics
	 */
	FontMetrics getMetrics();

	/**
	 Gets method to convert char to glyph index.
	 
	 @return CharacterMap
	 */
	CharacterMap getCharacterMap();

	/**
	 Gets the font glyph outline.
	 
	 @param glyph
	 @param spec
	 @return GlyphOutline
	 */
	GlyphOutline getOutline(GlyphKey glyph, FontSpec spec);

	/**
	 Gets the glyph index and unicode code values pair for the font.
	 
	 @return GlyphKey[]
	 */
	GlyphKey[] getGlyphs();

	/**
	 Gets the number of glyphs.
	 
	 @return int
	 */
	int getNumberOfGlyphs();

	/**
	 Access to raw font data
	 Gets the font table.
	 
	 @return FontRecord
	 */
	FontRecord getTable();

	/**
	 Get design value for font metric.
	 
	 @param tag
	 @param var
	 @param spec
	 @return double
	 */
	double getDesignValue(String tag, double var, FontSpec spec);

	/**
	 Access to raw font data
	 Copy raw stream data to linked stream.
	 
	 @param stream
	 */
	void writeTo(OutputStream stream);

	/**
	 Writes the data of the font to the specified stream.
	 
	 @param stream
	 */
	void writeTo(Stream stream);

	/**
	 Update font content
	 Renames the font program.
	 
	 @param name
	 */
	void setName(String name);

	/**
	 Gets the font program as an ExtendedFontProgram
	 
	 @return ExtendedFontProgram
	 */
	ExtendedFontProgram getExtendedProgram();

	/**
	 Gets the Font2 for the specified glyph index.
	 
	 @param glyphIndex
	 @return Font2
	 */
	Font2 getGlyphData(int glyphIndex);

	/**
	 Gets glyph key by name
	 
	 @param name
	 @return GlyphKey[]
	 */
	GlyphKey[] getGlyphsByName(String name);
}
