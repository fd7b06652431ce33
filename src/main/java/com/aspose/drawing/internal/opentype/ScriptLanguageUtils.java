/*
 * Picks an OpenType script tag for a font and a script string. The string is mapped to a Script
 * index, using the Unicode-range bits set in the font's OS/2 table first and classifying the
 * string's characters by ScriptRange second. That index selects candidate tags. The first
 * candidate found in the GSUB script list (layoutType 1) or otherwise the GPOS script list is
 * returned, or null if none is found. Script supplies the byte codes, which double as OS/2 bit
 * positions, and ScriptRange supplies the code-point intervals.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.truetype2.TtfFont;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public final class ScriptLanguageUtils
{
	/**
	 * The position a tag has in this map decides tagToScriptIndex: positions 0 and 1 give
	 * devanagari, 2 and 3 telugu, and 4 basicLatin.
	 */
	private static final StringIndexMap scriptTagAliases = new StringIndexMap("deva", "dev2", "telu", "tel2", "latn");

	public static String findLanguageSystem(TtfFont font, int layoutType, String script)
	{
		return findLanguageSystemForScript(font, layoutType, script, (byte)0);
	}


	public static String findLanguageSystemForScript(TtfFont font, int layoutType, String script, byte language)
	{
		//search script in script list
		//script tag detection - detect normalized script tag
		byte scriptType = detectScriptIndex(font, script);
		//basic fallback
		if (scriptType == Script.unknown)
		{
			// Even the fallback can return null when the font has no DFLT script.
			return findFirstLanguageSystem(font, layoutType, new String[] {"DFLT"});
		}
		//Check for certain scripts
		switch (scriptType)
		{
			case Script.basicLatin:
			case Script.latin1Supplement:
			case Script.latinExtendedA:
			case Script.latinExtendedB:
				// All four Latin indexes resolve to the same tag.
				return findFirstLanguageSystem(font, layoutType, new String[] {"latn"});
			case Script.devanagari:
				// Candidates are tried in array order, so dev2 wins over deva when the font has
				// both.
				return findFirstLanguageSystem(font,
					layoutType, new String[] {"dev2", "deva"});
			case Script.telugu:
				return findFirstLanguageSystem(font,
					layoutType, new String[] {"tel2", "telu"});
			default:
				// Covers every other index, including codes that come only from OS/2 bits.
				return findFirstLanguageSystem(font, layoutType, new String[] {"DFLT"});
		}
	}


	private static boolean hasLanguageSystem(TtfFont font, int layoutType, String tag)
	{
		// Any layoutType other than 1 reads GPOS; the chosen table and its script list must exist.
		return (layoutType == 1 ? font.getTtfFont().getGsubTable().getScriptList().getScript(tag) : font.getTtfFont().getGposTable().getScriptList().getScript(tag)) != null;
	}


	private static String findFirstLanguageSystem(TtfFont font, int layoutType, String[] alternates)
	{
		for (String alt : alternates)
		{
			if (hasLanguageSystem(font, layoutType, alt))
			{
				return alt;
			}
		}
		// Null tells the caller that none of the alternates is in the font.
		return null;
	}

	public static byte detectScriptIndex(TtfFont font, String scriptTag)
	{
		// Without an OS/2 table this returns unknown at once, skipping the text-based fallback.
		if (font.getTtfFont().getOs2Table() == null)
		{
			return Script.unknown;
		}
		List<Byte> scripts = new List<Byte>();
		//we can test here only the languages described in OS/2 table
		for (int i = 0; i < Script.unknown; i++)
		{
			// The 123 bit indexes span four 32-bit words: i = 33 gives word 1, bit 1, and i = 15
			// gives word 0, bit 15.
			int quadInd = i < 32 ? 0 : i < 64 ? 1 : i < 96 ? 2 : 3;
			if (OpenTypeUtils.isBitSet(font.getTtfFont().getOs2Table().getUnicodeRanges()[quadInd],
				i - 32 * quadInd & 0xffff))
			{
				scripts.addItem((byte)i);
			}
		}
		// 123 is the Script.unknown code, so it means no match yet.
		byte matched = 123;
		if (scripts.size() != 0)
		{
			Iterator<Byte> iterator = scripts.iterator();
			try
			{
				while (iterator.hasNext())
				{
					byte s = TypeHelper.castTo(iterator.next(), byte.class).byteValue();
					// Bits are scanned in ascending order, so the lowest set bit whose range
					// accepts the tag wins; an all-ASCII tag is accepted by any index.
					if (matchesScript(scriptTag, s))
					{
						matched = s;
						break;
					}
				}
			}
			finally
			{
				// Frees the iterator whether or not the loop broke early.
				if (TypeHelper.isInstance(iterator, Disposable.class))
				{
					((Disposable)iterator).dispose();
				}
			}
		}
		if (matched != Script.unknown)
		{
			return matched;
		}
		// Reached when no OS/2 script accepted the tag, so the string's own characters decide.
		return scriptIndexForText(scriptTag);
	}


	public static byte getScriptIndex(String scriptTag)
	{
		return scriptIndexForText(scriptTag);
	}


	public static byte tagToScriptIndex(String tag)
	{
		// indexOf gives a position outside 0 to 4 for tags not in the map, which falls to unknown.
		switch (scriptTagAliases.indexOf(tag))
		{
			case 0:
			case 1:
				return Script.devanagari;
			case 2:
			case 3:
				return Script.telugu;
			case 4:
				return Script.basicLatin;
			default:
				return Script.unknown;
		}
	}


	private static boolean matchesScript(String scriptTag, byte index)
	{
		// An empty tag never matches any script.
		if (scriptTag.length() == 0)
		{
			return false;
		}
		ScriptRange range = rangeForScript(index);
		// The first character must be in the range or in Basic Latin; for example, a Devanagari
		// letter followed by '1' passes for devanagari.
		if (!isCharInScript(scriptTag.charAt(0), range))
		{
			return false;
		}
		return matchesScriptRange(scriptTag, range);
	}


	private static boolean matchesScriptRange(String scriptTag, ScriptRange range)
	{
		// Starts at 1 because callers have already checked character 0 or chose the range from it.
		for (int scriptInd = 1; scriptInd < scriptTag.length(); scriptInd++)
		{
			if (!isCharInScript(scriptTag.charAt(scriptInd), range))
			{
				return false;
			}
		}
		return true;
	}


	private static boolean isCharInScript(char ch, ScriptRange range)
	{
		return range.containsChar(ch) || isBasicLatin(ch);
	}


	private static ScriptRange rangeForScript(byte index)
	{
		// Indexes without a case here, telugu among them, get unknownRange, whose -1 bounds hold
		// no char, so only Basic Latin characters pass for them.
		switch (index)
		{
			case Script.basicLatin:
				return ScriptRange.basicLatinRange;
			case Script.latinExtendedA:
				return ScriptRange.latinExtendedARange;
			case Script.latinExtendedB:
				return ScriptRange.latinExtendedBRange;
			case Script.latin1Supplement:
				return ScriptRange.latin1Range;
			case Script.devanagari:
				return ScriptRange.devanagariRange;
		}
		return ScriptRange.unknownRange;
	}

	private static byte scriptIndexForText(String text)
	{
		// An empty string cannot be classified.
		if (text.length() == 0)
		{
			return Script.unknown;
		}
		// The first character picks the range; for example, "é" falls in latin1Range and gives
		// index 1 when the rest also fits.
		ScriptRange range = rangeForChar(text.charAt(0));
		//if interval for first character belongs to recognized scripts then
		//check the rest of characters are belongs to same interval
		if (matchesScriptRange(text, range))
		{
			// For a first character in no range this is unknownRange's index, so the result is
			// unknown anyway.
			return range.scriptIndex;
		}
		return Script.unknown;
	}


	private static ScriptRange rangeForChar(char ch)
	{
		// The first range in allRanges that contains the char wins.
		for (ScriptRange sr : ScriptRange.allRanges)
		{
			if (sr.containsChar(ch))
			{
				return sr;
			}
		}
		return ScriptRange.unknownRange;
	}


	private static boolean isBasicLatin(char ch)
	{
		return ScriptRange.basicLatinRange.containsChar(ch);
	}

	/** 
	 Enumeration for script recognition purposes.
	 
	*/
	public final static class Script extends com.aspose.drawing.system.Enum
	{
		static
		{
			// Registers the constant names and values with the enum support before the codes are
			// used.
			register(new ScriptRegistrar());
		}

		private Script()
		{
		}

		private static final class ScriptRegistrar extends SimpleEnum
		{
			ScriptRegistrar()
			{
				super(Script.class, Byte.class);
				addConstant("Basic_Latin", 0L);
				addConstant("Latin_1_Supplement", 1L);
				addConstant("Latin_Extended_A", 2L);
				addConstant("Latin_Extended_B", 3L);
				addConstant("Devanagari", 15L);
				addConstant("Telugu", 21L);
				addConstant("Unknown", 123L);
			}
		}

		/**
		 * These codes are also bit positions in the OS/2 Unicode-range words, as the loop in
		 * detectScriptIndex relies on.
		 */
		public static final byte basicLatin = 0;
		public static final byte latin1Supplement = 1;
		public static final byte latinExtendedA = 2;
		public static final byte latinExtendedB = 3;
		public static final byte devanagari = 15;
		public static final byte telugu = 21;
		public static final byte unknown = 123;
	}

	/** 
	 Class to store script to unicode interval dependencies.
	 
	*/
	public static class ScriptRange
	{
		public int startChar;
		public int endChar;
		public byte scriptIndex;
		/**
		 * A char is never negative, so this range contains no character.
		 */
		public static ScriptRange unknownRange = new ScriptRange(-1, -1, Script.unknown);
		public static ScriptRange basicLatinRange = new ScriptRange(0x0000, 0x007F, Script.basicLatin);
		public static ScriptRange latin1Range = new ScriptRange(0x0080, 0x00FF, Script.latin1Supplement);
		public static ScriptRange latinExtendedARange = new ScriptRange(0x0100, 0x017F, Script.latinExtendedA);
		public static ScriptRange latinExtendedBRange = new ScriptRange(0x0180, 0x024F, Script.latinExtendedB);
		public static ScriptRange devanagariRange = new ScriptRange(0x0900, 0x097F, Script.devanagari);
		public static ScriptRange teluguRange = new ScriptRange(0x0C00, 0x0C7F, Script.telugu);
		/**
		 * Telugu is listed here, so text classification can yield telugu even though
		 * rangeForScript has no case for it.
		 */
		public static final ScriptRange[] allRanges = new ScriptRange[] {basicLatinRange, latin1Range, latinExtendedARange,
			latinExtendedBRange, devanagariRange, teluguRange};

		public ScriptRange(int startChar, int endChar, byte scriptIndex)
		{
			this.startChar = startChar;
			this.endChar = endChar;
			this.scriptIndex = scriptIndex;
		}

		public final boolean containsChar(char ch)
		{
			return (int)ch >= startChar && (int)ch <= endChar;
		}


		public final boolean isUnassigned()
		{
			// Among the shown ranges, only unknownRange has these bounds.
			return this.startChar == -1 || this.endChar == -1;
		}
	}
}
