package com.aspose.drawing.internal.type1;

import com.aspose.drawing.internal.encoding5.GlyphEncoding;

/**
 * The Adobe standard encoding of Type 1 and CFF fonts: the glyph name of each character code, as
 * the seac operator of a charstring names an accented character's base and accent by code.
 */
public class StandardEncoding extends GlyphEncoding
{
	/** Codes 32 to 126: names of the printable ASCII range, in order. */
	private static final String[] ASCII_NAMES = { "space", "exclam", "quotedbl", "numbersign", "dollar", "percent",
			"ampersand", "quoteright", "parenleft", "parenright", "asterisk", "plus", "comma", "hyphen", "period", "slash",
			"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "colon", "semicolon", "less",
			"equal", "greater", "question", "at", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
			"P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "bracketleft", "backslash", "bracketright",
			"asciicircum", "underscore", "quoteleft", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n",
			"o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "braceleft", "bar", "braceright", "asciitilde" };

	/** Codes above 160 that the encoding names, with their names. */
	private static final Object[][] HIGH_NAMES = { { 161, "exclamdown" }, { 162, "cent" }, { 163, "sterling" },
			{ 164, "fraction" }, { 165, "yen" }, { 166, "florin" }, { 167, "section" }, { 168, "currency" },
			{ 169, "quotesingle" }, { 170, "quotedblleft" }, { 171, "guillemotleft" }, { 172, "guilsinglleft" },
			{ 173, "guilsinglright" }, { 174, "fi" }, { 175, "fl" }, { 177, "endash" }, { 178, "dagger" },
			{ 179, "daggerdbl" }, { 180, "periodcentered" }, { 182, "paragraph" }, { 183, "bullet" },
			{ 184, "quotesinglbase" }, { 185, "quotedblbase" }, { 186, "quotedblright" }, { 187, "guillemotright" },
			{ 188, "ellipsis" }, { 189, "perthousand" }, { 191, "questiondown" }, { 193, "grave" }, { 194, "acute" },
			{ 195, "circumflex" }, { 196, "tilde" }, { 197, "macron" }, { 198, "breve" }, { 199, "dotaccent" },
			{ 200, "dieresis" }, { 202, "ring" }, { 203, "cedilla" }, { 205, "hungarumlaut" }, { 206, "ogonek" },
			{ 207, "caron" }, { 208, "emdash" }, { 225, "AE" }, { 227, "ordfeminine" }, { 232, "Lslash" },
			{ 233, "Oslash" }, { 234, "OE" }, { 235, "ordmasculine" }, { 241, "ae" }, { 245, "dotlessi" },
			{ 248, "lslash" }, { 249, "oslash" }, { 250, "oe" }, { 251, "germandbls" } };

	private boolean loaded;

	/**
	 * Fills the table; later calls do nothing. Codes the encoding leaves out stay .notdef.
	 */
	public final void load()
	{
		if (loaded)
		{
			return;
		}
		for (int i = 0; i < ASCII_NAMES.length; i++)
		{
			addMapping(ASCII_NAMES[i], 32 + i);
		}
		for (Object[] entry : HIGH_NAMES)
		{
			addMapping((String) entry[1], (Integer) entry[0]);
		}
		loaded = true;
	}
}
