package com.aspose.drawing.internal.glyphlist;

import com.aspose.drawing.internal.fontservices.CharMap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Adobe Glyph List: the standard glyph names and the characters they stand for, loaded from
 * the resource glyphlist.txt beside this class (lines "name;XXXX"). Names of the forms uniXXXX
 * and uXXXX[XX] that the list does not hold are read as their hexadecimal code.
 */
public final class GlyphNames implements CharMap
{
	private static final GlyphNames INSTANCE = new GlyphNames();

	private final Map<String, Character> charsByName = new HashMap<String, Character>();
	private final Map<Character, List<String>> namesByChar = new HashMap<Character, List<String>>();

	private GlyphNames()
	{
		InputStream stream = GlyphNames.class.getResourceAsStream("glyphlist.txt");
		if (stream == null)
		{
			throw new IllegalStateException("The glyph list resource glyphlist.txt is missing.");
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.US_ASCII)))
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				int semicolon = line.indexOf(';');
				if (line.startsWith("#") || semicolon <= 0)
				{
					continue;
				}
				String codes = line.substring(semicolon + 1);
				// Names for a sequence of characters (a space in the codes) map to no single one.
				if (codes.indexOf(' ') >= 0)
				{
					continue;
				}
				add(line.substring(0, semicolon), (char) Integer.parseInt(codes, 16));
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException("The glyph list resource can't be read.", e);
		}
	}

	private void add(String name, char c)
	{
		charsByName.put(name, c);
		List<String> names = namesByChar.get(c);
		if (names == null)
		{
			names = new ArrayList<String>(1);
			namesByChar.put(c, names);
		}
		names.add(name);
	}

	/**
	 * Gets the shared instance.
	 *
	 * @return the glyph list
	 */
	public static GlyphNames instance()
	{
		return INSTANCE;
	}

	@Override
	public char getChar(String glyphName)
	{
		if (glyphName == null)
		{
			return 0;
		}
		Character c = charsByName.get(glyphName);
		if (c != null)
		{
			return c;
		}
		// Suffixes after a period (a.sc, one.oldstyle) name variants of the same character.
		int dot = glyphName.indexOf('.');
		String base = dot > 0 ? glyphName.substring(0, dot) : glyphName;
		if (dot > 0)
		{
			c = charsByName.get(base);
			if (c != null)
			{
				return c;
			}
		}
		if (base.length() == 7 && base.startsWith("uni"))
		{
			return parseHex(base.substring(3));
		}
		if (base.length() >= 5 && base.length() <= 7 && base.startsWith("u"))
		{
			return parseHex(base.substring(1));
		}
		return 0;
	}

	private static char parseHex(String digits)
	{
		try
		{
			int code = Integer.parseInt(digits, 16);
			return code <= 0xFFFF ? (char) code : 0;
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	@Override
	public int getNameCount(char c)
	{
		List<String> names = namesByChar.get(c);
		return names == null ? 1 : names.size();
	}

	@Override
	public String getName(char c, int index)
	{
		List<String> names = namesByChar.get(c);
		if (names == null)
		{
			// A character without a listed name goes by its uniXXXX name.
			return String.format("uni%04X", (int) c);
		}
		return names.get(index);
	}
}
