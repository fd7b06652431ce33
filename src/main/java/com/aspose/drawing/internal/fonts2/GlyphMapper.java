/*
 * Maps between character codes, glyph names and Unicode characters for a FontProgram. A NameTable
 * holds the font's code-to-name encoding. getGlyphCodeTable inverts the first 256 codes of that
 * table into a name-to-code table, built once on demand. getEncoding supplies the shared
 * glyph-name list that relates Unicode characters to names. getGlyph combines the two, accepting
 * only names that the font's encoding actually uses.
 */
package com.aspose.drawing.internal.fonts2;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.CharacterMap;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.fontapi.GlyphLookup;
import com.aspose.drawing.internal.fonts4.GlyphName;
import com.aspose.drawing.internal.fonts4.GlyphTag;
import com.aspose.drawing.internal.fonts4.NamedIntTable;
import com.aspose.drawing.internal.fontservices.CharMap;
import com.aspose.drawing.internal.glyphlist.GlyphNames;
import com.aspose.drawing.internal.fontdata.NameTable;

public class GlyphMapper implements CharacterMap, GlyphLookup
{
	private final Object lock;

	GlyphMapper(FontProgram fontProgram)
	{
		lock = new Object();
		_glyphs = new NameTable();
		_font = fontProgram;
		_mapLock = new Object();
	}

	private final FontProgram _font;

	private final NameTable _glyphs;
	public final NameTable getGlyphTable()
	{
		return _glyphs;
	}

	private volatile CharMap encoding;

	public final CharMap getEncoding()
	{
		if (encoding == null)
		{
			synchronized (lock)
			{
				if (encoding == null)
				{
					encoding = GlyphNames.instance();
				}
			}
		}

		return encoding;
	}

	public final void setEncoding(CharMap value)
	{
		encoding = value;
	}

	@Override
	public final GlyphKey getGlyphByIndex(int charCode)
	{
		// Whatever name the table holds for the code, null included, is wrapped in a GlyphName.
		String name = getGlyphTable().getName(charCode);
		return new GlyphName(name);
	}

	@Override
	public final GlyphKey findGlyph(GlyphTag tag, char character)
	{
		throw new NotSupportedException();
	}

	@Override
	public final void setCharCode(int glyphIndex, char character)
	{
		throw new NotSupportedException();
	}

	@Override
	public final char getCharCode(GlyphKey glyph)
	{
		GlyphName name = TypeHelper.tryCast(glyph, GlyphName.class);
		// Keys that are not a GlyphName give character 0.
		return name != null ? getEncoding()
			.getChar(name.getName()) : 0;
	}

	@Override
	public final GlyphKey getGlyph(int character)
	{
		int count = getEncoding().getNameCount((char)character);
		// encoding mapping
		for (int i = 0; i < count; i++)
		{
			String glyphName = getEncoding()
				.getName((char)character, i);
			// Code 0 counts as absent, so a name encoded only at code 0 is skipped; when no
			// candidate matches, the result is NOTDEF.
			if (getGlyphCodeTable().containsName(glyphName) && getGlyphCodeTable().getValue(glyphName) != 0)
			{
				return new GlyphName(glyphName);
			}
		}

		return GlyphName.NOTDEF;
	}

	private volatile NamedIntTable charMap;
	private final Object _mapLock;
	@Override
	public final NamedIntTable getGlyphCodeTable()
	{
		if (charMap == null)
		{
			synchronized (_mapLock)
			{
				if (charMap == null)
				{
					charMap = NamedIntTable.create();

					// Only codes 0 to 255 are scanned, and when several codes share a name the
					// lowest one wins: if codes 32 and 160 are both "space", the table maps it to
					// 32. Once the table exists, later edits to the glyph table are not seen.
					for (int i = 0; i < 256; i++)
					{
						if (getGlyphTable().getName(i) != null && !charMap.containsName(getGlyphTable().getName(i)))
						{
							charMap.add(getGlyphTable().getName(i), i);
						}
					}
				}
			}
		}

		return charMap;
	}
}
