package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.cmap.CmapFormat12;
import com.aspose.drawing.internal.cmap.CmapFormat4;
import com.aspose.drawing.internal.encoding2.SortedIntMap;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.io.Stream;

/**
 * A mapping from character codes to glyph indices in a font.
 */
public class CharacterMap
{
	/**
	 * codeToIndex maps character codes to indices; glyphToIndex maps font glyph ids to the compact
	 * indices handed out by mapGlyph.
	 */
	private final SortedIntMap codeToIndex = new SortedIntMap();
	private final SortedIntMap glyphToIndex = new SortedIntMap();
	private final FontFaceInfo font;
	private final boolean direct;

	/**
	 * Initializes a new instance of the {@link CharacterMap} class.
	 * 
	 * @param font the font face
	 * @param full {@code true} to build the mapping from the font's character map subtable;
	 * otherwise only code 65535 is mapped unless the font has a symbol character map.
	 * @param direct {@code true} to write the font's own character map when it has a symbol character map.
	 */
	public CharacterMap(FontFaceInfo font, boolean full, boolean direct)
	{
		this.font = font;
		this.direct = direct;

		// Without a symbol map and without full mode, only code 65535 is registered now; other
		// codes are added on demand through getGlyphIndex.
		if (!font.hasSymbolCmap() && !full)
		{
			getGlyphIndex(65535);
		}
		else
		{
			buildMapping();
		}
	}

	/**
	 * Initializes a new instance of the {@link CharacterMap} class.
	 * 
	 * @param font the font face
	 * @param full {@code true} to build the mapping from the font's character map subtable.
	 */
	public CharacterMap(FontFaceInfo font, boolean full)
	{
		this(font, full, false);
	}

	/**
	 * Builds a map for characters 0 to 0xFFFF.
	 */
	private void buildMapping()
	{
		// Format 4 wins when present; format 12 is tried only otherwise, and with neither subtable
		// the map stays empty.
		CmapFormat4 format4 = TypeHelper.as(font.getCmapTable().getSubtable(), CmapFormat4.class);
		if (format4 != null)
		{
			int segCount = format4.getSegCount();
			for (int segment = 0; segment < segCount; segment++)
			{
				int start = format4.getStartCodes()[segment];
				int end = format4.getEndCodes()[segment];

				// Segment ranges include the end code, and codes are narrowed to char, so only
				// their low 16 bits are kept.
				for (int code = start; code <= end; code++)
				{
					char c = (char)code;
					com.aspose.drawing.internal.font2.Glyph glyph = font.getFontFamily().getGlyphOrDefault(c);
					// These entries hold the font's glyph ids directly and leave glyphToIndex
					// untouched.
					codeToIndex.add(c, glyph.getGlyphIndex());
				}
			}
		}
		else
		{
			CmapFormat12 format12 = TypeHelper.as(font.getCmapTable().getSubtable(), CmapFormat12.class);
			if (format12 != null)
			{
				for (char c = 0; c < 65535; c++)
				{
					int glyphIndex = format12.getGlyphIndex(c);
					codeToIndex.add(c, glyphIndex);
				}
			}
		}
	}

	/**
	 * Gets the glyph index for a specified character code.
	 * 
	 * @param code the Unicode code point to look up
	 * @return the index assigned to the glyph
	 */
	public final int getGlyphIndex(int code)
	{
		Object tempVar = codeToIndex.getValue(code);
		// A cached entry is returned as is; otherwise the glyph, or the family default, is mapped
		// and cached, so repeated calls give the same index.
		return tempVar != null ? TypeHelper.cast(tempVar, int.class) : mapGlyph(font.getFontFamily().getGlyphOrDefault(code), code);
	}

	/**
	 * Maps a glyph to specified character.
	 * 
	 * @param glyph the glyph to store
	 * @param code the Unicode code point to assign
	 * @return the index assigned to the code position (a new or reused value).
	 */
	public final int mapGlyph(com.aspose.drawing.internal.font2.Glyph glyph, int code)
	{
		Object tempVar = codeToIndex.getValue(code);
		int index;
		// Several codes that resolve to the same glyph share one index; a glyph seen for the first
		// time takes the next id from glyphToIndex.
		if ((tempVar = glyphToIndex.getValue(glyph.getGlyphIndex())) != null)
		{
			index = TypeHelper.cast(tempVar, int.class);
			if (codeToIndex.containsKey(code))
			{
				codeToIndex.put(code, index);
			}
			else
			{
				codeToIndex.add(code, index);
			}
		}
		else
		{
			index = glyphToIndex.getCount();
			glyphToIndex.add(glyph.getGlyphIndex(), index);

			if (codeToIndex.containsKey(code))
			{
				codeToIndex.put(code, index);
			}
			else
			{
				codeToIndex.add(code, index);
			}
		}

		return index;
	}

	/**
	 * Writes the character map to the specified stream.
	 * 
	 * @param stream the stream to write to
	 * @param subset {@code true} if a font subset is being created
	 */
	public final void write(Stream stream, boolean subset)
	{
		write(stream, subset, false);
	}

	/**
	 * Writes the character map to the specified stream.
	 * 
	 * @param stream the stream to write to
	 * @param subset {@code true} if a font subset is being created.
	 * @param macRoman {@code true} to also write a MacRoman character map.
	 */
	public final void write(Stream stream, boolean subset, boolean macRoman)
	{
		com.aspose.drawing.internal.font2.CmapBuilder builder = new com.aspose.drawing.internal.font2.CmapBuilder();
		// With a symbol map in direct mode the font's own map is written, and the collected
		// mappings, subset and macRoman are not used.
		if (font.hasSymbolCmap() && direct)
		{
			builder.write(font, stream);
		}
		else
		{
			builder.write(font, codeToIndex, glyphToIndex, stream, subset, macRoman);
		}
	}

	/**
	 * Creates and returns a mapping of glyph codes from the existing character map, preserving indices to glyph ids.
	 * 
	 * @return a dictionary of glyph codes and glyph data for this character map.
	 */
	public final Dictionary<Integer, GlyphData> getGlyphMappings()
	{
		com.aspose.drawing.internal.font2.CmapBuilder builder = new com.aspose.drawing.internal.font2.CmapBuilder();
		return builder.map(font, glyphToIndex, font.getWeight());
	}

	/**
	 * Gets the code to index mapping.
	 */
	public final SortedIntMap getCodeToIndex()
	{
		return codeToIndex;
	}

	/**
	 * Gets the font face.
	 */
	public final FontFaceInfo getFont()
	{
		return font;
	}
}
