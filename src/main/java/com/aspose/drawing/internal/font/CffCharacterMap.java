package com.aspose.drawing.internal.font;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.glyphlist.GlyphNames;
import com.aspose.drawing.internal.enums2.List2;
import com.aspose.drawing.internal.fonts4.CharacterMap;
import com.aspose.drawing.internal.fonts4.EncodingProvider;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.fonts4.GlyphName;
import com.aspose.drawing.internal.fonts4.GlyphTag;
import com.aspose.drawing.internal.fonts4.NamedIntTable;

import java.util.List;

/**
 Class for character characterMap of cff font.
 */
public class CffCharacterMap implements CharacterMap, EncodingProvider
{
	/** 
	 The subset flag.	 
	*/
	private boolean subset;

	/** 
	 The char strings.	 
	*/
	private List2 charStrings;

	/** 
	 The font.	 
	*/
	private TrueTypeFont font;

	/** 
	 The standard string count
	 
	*/
	private static final int STANDARD_STRING_COUNT = 390;

	/** 
	 The names.	 
	*/
	private volatile NamedIntTable namesToCode;

	private volatile NamedIntTable namesFromCode;

	private volatile NamedIntTable namesFromIndex;

	/** 
	 The cff strandard names.	 
	*/
	private volatile String[] cffStrandartNames;

	private volatile boolean standardNamesLoaded;

	/** 
	 The object for lock
	 
	*/
	private Object standardNamesLock = new Object();

	/** 
	 The object for lock
	 
	*/
	private Object symbolsMapLock = new Object();

	/** 
	 The object for lock
	 
	*/
	private Object charMapLock = new Object();

	/**
	 Initializes a new instance of the {@link CffCharacterMap} class.
	
	 @param font The font pointer.
	 */
	public CffCharacterMap(TrueTypeFont font)
	{
		charStrings = new List2();

		this.font = font;
	}

	/**
	 Gets the char strings as a list.
	 
	 @return The char strings.
	 */
	protected final List toList()
	{
		return List2.toJavaList(getCharStrings());
	}

	/**
	 Gets the char strings.
	
	 @return The char strings.
	 */
	public final List2 getCharStrings()
	{
		return charStrings;
	}

	/**
	 Gets or sets a value indicating whether this is subset.
	
	 @return <c>true</c> if this is subset; otherwise, <c>false</c>.
	 */
	public final boolean isSubset()
	{
		return subset;
	}

	public final void setSubset(boolean value)
	{
		subset = value;
	}

	/**
	 Gets the char code.
	
	 @param glyph The glyph index.
	
	 @return The char code.
	 */
	@Override
	public final char getCharCode(GlyphKey glyph)
	{
		GlyphName name = TypeHelper.cast(glyph, GlyphName.class);

		if (name != null)
		{
			return GlyphNames.instance().getChar(name.getName());
		}

		return '\u0000';
	}

	/**
	 Allows to set char code to character map.
	 @param glyphIndex The glyph index.
	 @param charCode The char code.
	 */
	@Override
	public final void setCharCode(int glyphIndex, char charCode)
	{
		throw new NotSupportedException();
	}

	/**
	 Gets the glyph.
	 @param charCode The char code.
	 @return The glyph.
	 */
	@Override
	public final GlyphKey getGlyph(int charCode)
	{

		int numSymbolSet = GlyphNames.instance().getNameCount((char) charCode);

		for (int i = 0; i < numSymbolSet; i++)
		{
			String symbol = GlyphNames.instance().getName((char) charCode, i);

			if (getEncoding().containsName(symbol) && getEncoding().getValue(symbol) != 0)
			{
				return new GlyphName(symbol);
			}
		}

		return GlyphName.NOTDEF;
	}

	/**
	 Gets glyph by index
	
	 @param index the glyph index
	
	 @return The glyph.
	 */
	@Override
	public final GlyphKey getGlyphByIndex(int index)
	{
		if (index < font.getTables().getCharsetTables().indexes.length)
		{
			return new GlyphIndex(font.getTables().getCharsetTables().indexes[index] & 0xffff);
		}

		return new GlyphIndex(0);
	}

	/**
	 Find the glyph by its tag and char code.
	 
	 @param type Glyph type
	 
	 @param charCode The char code.
	 
	 @return The glyph.
	 */
	@Override
	public final GlyphKey findGlyph(GlyphTag type, char charCode)
	{
		throw new NotSupportedException();
	}

	/**
	 Gets the glyphs names and char codes pairs.
	 
	 @return
	
	 Table contains Key-glyph name and value-char code.
	 */
	@Override
	public final NamedIntTable getEncoding()
	{
		if (namesToCode == null)
		{
			synchronized (charMapLock)
			{
				if (namesToCode == null)
				{
					NamedIntTable table = NamedIntTable.create();

					for (int i = 0; i < 256; i++)
					{
						// get glyph name
						String curName = getGlyphName(font.getTables().getCharsetTables().values[i] & 0xffff);

						// names can be duplicated
						if (!table.containsName(curName))
						{
							table.add(curName, i);
						}
					}

					namesToCode = table;
				}
			}
		}

		return namesToCode;

	}

	/**
	 Gets glyph names and glyph indices map.
	 @return NamedIntTable
	 */
	public final NamedIntTable getGlyphIndexMap()
	{
		if (namesFromCode == null)
		{
			synchronized (symbolsMapLock)
			{
				if (namesFromCode == null)
				{
					NamedIntTable table = NamedIntTable.create();

					for (int charsetId = 0; charsetId <= CffCharacterMap.STANDARD_STRING_COUNT + font.getTables().getStringIndex().getCount(); charsetId++)
					{

						// get glyph name by id
						String glyphName = getGlyphName(charsetId);

						for (int gid = 0; (gid & 0xffff) < font.getTables().getCodeTables().getFirst().length; gid++)
						{
							// get id from charset data
							if ((font.getTables().getCodeTables().getFirst()[gid & 0xffff] & 0xffff) == charsetId)
							{
								table.add(glyphName, gid & 0xffff);
								break;
							}
						}
					}

					namesFromCode = table;
				}
			}
		}

		return namesFromCode;
	}

	/**
	 Gets NamedIntTable of glyph names
	 @return NamedIntTable of glyph names
	 */
	public final NamedIntTable getNameMap()
	{
		if (namesFromIndex == null)
		{
			synchronized (symbolsMapLock)
			{
				if (namesFromIndex == null)
				{
					NamedIntTable table = NamedIntTable.create();

					for (int charsetId = 0; charsetId <= CffCharacterMap.STANDARD_STRING_COUNT + font.getTables().getStringIndex().getCount(); charsetId++)
					{

						// get glyph name by id
						String glyphName = getGlyphName(charsetId);
						table.setValue(glyphName, charsetId);
					}

					namesFromIndex = table;
				}
			}
		}
		return namesFromIndex;
	}

	/**
	 Gets the name of the glyph.
	 
	 @param gid The glyph id.
	 
	 @return The name of the glyph.
	*/
	private String getGlyphName(int gid)
	{

		String glyphName = null;

		if (gid > CffCharacterMap.STANDARD_STRING_COUNT)
		{
			int offset = 0;

			int size = 0;

			{
				int[] refoffset = new int[]{ offset };

				int[] refsize = new int[]{ size };

				font.getTables().getStringIndex().getRunBounds(gid - CffCharacterMap.STANDARD_STRING_COUNT - 1, refoffset, refsize);
				offset = refoffset[0];
				size = refsize[0];
			}

			glyphName = ByteEncoder.getEncoding().getString(font.getTables().getStringIndex().getData(), offset, size);

		}
		else
		{
			glyphName = getStandardNames()[gid];
		}

		return glyphName;
	}

	/**
	 Gets the standard names.
	
	 @return The standard names.
	 */
	/**
	 Gets the standard strings of the CFF specification, string ids 0 to 390.

	 @return A copy of the standard strings.
	 */
	public static String[] getStandardStrings()
	{
		return new CffCharacterMap(null).getStandardNames().clone();
	}

	protected final String[] getStandardNames()
	{

		if (!standardNamesLoaded)
		{

			synchronized (standardNamesLock)
			{

				if (cffStrandartNames == null)
				{

					cffStrandartNames = new String[CffCharacterMap.STANDARD_STRING_COUNT + 1];

					loadStandardNames();

					standardNamesLoaded = true;
				}
			}
		}

		return cffStrandartNames;
	}

	/**
	 Loads the standard names.
	 */
	private void loadStandardNames()
	{
		// The array with the names of the strings specified in the CFF font specification.
		// Strings in this array are used to create a standard string collection.
		cffStrandartNames[0] = ".notdef";
		cffStrandartNames[1] = "space";
		cffStrandartNames[2] = "exclam";
		cffStrandartNames[3] = "quotedbl";
		cffStrandartNames[4] = "numbersign";
		cffStrandartNames[5] = "dollar";
		cffStrandartNames[6] = "percent";
		cffStrandartNames[7] = "ampersand";
		cffStrandartNames[8] = "quoteright";
		cffStrandartNames[9] = "parenleft";
		cffStrandartNames[10] = "parenright";
		cffStrandartNames[11] = "asterisk";
		cffStrandartNames[12] = "plus";
		cffStrandartNames[13] = "comma";
		cffStrandartNames[14] = "hyphen";
		cffStrandartNames[15] = "period";
		cffStrandartNames[16] = "slash";
		cffStrandartNames[17] = "zero";
		cffStrandartNames[18] = "one";
		cffStrandartNames[19] = "two";
		cffStrandartNames[20] = "three";
		cffStrandartNames[21] = "four";
		cffStrandartNames[22] = "five";
		cffStrandartNames[23] = "six";
		cffStrandartNames[24] = "seven";
		cffStrandartNames[25] = "eight";
		cffStrandartNames[26] = "nine";
		cffStrandartNames[27] = "colon";
		cffStrandartNames[28] = "semicolon";
		cffStrandartNames[29] = "less";
		cffStrandartNames[30] = "equal";
		cffStrandartNames[31] = "greater";
		cffStrandartNames[32] = "question";
		cffStrandartNames[33] = "at";
		cffStrandartNames[34] = "A";
		cffStrandartNames[35] = "B";
		cffStrandartNames[36] = "C";
		cffStrandartNames[37] = "D";
		cffStrandartNames[38] = "E";
		cffStrandartNames[39] = "F";
		cffStrandartNames[40] = "G";
		cffStrandartNames[41] = "H";
		cffStrandartNames[42] = "I";
		cffStrandartNames[43] = "J";
		cffStrandartNames[44] = "K";
		cffStrandartNames[45] = "L";
		cffStrandartNames[46] = "M";
		cffStrandartNames[47] = "N";
		cffStrandartNames[48] = "O";
		cffStrandartNames[49] = "P";
		cffStrandartNames[50] = "Q";
		cffStrandartNames[51] = "R";
		cffStrandartNames[52] = "S";
		cffStrandartNames[53] = "T";
		cffStrandartNames[54] = "U";
		cffStrandartNames[55] = "V";
		cffStrandartNames[56] = "W";
		cffStrandartNames[57] = "X";
		cffStrandartNames[58] = "Y";
		cffStrandartNames[59] = "Z";
		cffStrandartNames[60] = "bracketleft";
		cffStrandartNames[61] = "backslash";
		cffStrandartNames[62] = "bracketright";
		cffStrandartNames[63] = "asciicircum";
		cffStrandartNames[64] = "underscore";
		cffStrandartNames[65] = "quoteleft";
		cffStrandartNames[66] = "a";
		cffStrandartNames[67] = "b";
		cffStrandartNames[68] = "c";
		cffStrandartNames[69] = "d";
		cffStrandartNames[70] = "e";
		cffStrandartNames[71] = "f";
		cffStrandartNames[72] = "g";
		cffStrandartNames[73] = "h";
		cffStrandartNames[74] = "i";
		cffStrandartNames[75] = "j";
		cffStrandartNames[76] = "k";
		cffStrandartNames[77] = "l";
		cffStrandartNames[78] = "m";
		cffStrandartNames[79] = "n";
		cffStrandartNames[80] = "o";
		cffStrandartNames[81] = "p";
		cffStrandartNames[82] = "q";
		cffStrandartNames[83] = "r";
		cffStrandartNames[84] = "s";
		cffStrandartNames[85] = "t";
		cffStrandartNames[86] = "u";
		cffStrandartNames[87] = "v";
		cffStrandartNames[88] = "w";
		cffStrandartNames[89] = "x";
		cffStrandartNames[90] = "y";
		cffStrandartNames[91] = "z";
		cffStrandartNames[92] = "braceleft";
		cffStrandartNames[93] = "bar";
		cffStrandartNames[94] = "braceright";
		cffStrandartNames[95] = "asciitilde";
		cffStrandartNames[96] = "exclamdown";
		cffStrandartNames[97] = "cent";
		cffStrandartNames[98] = "sterling";
		cffStrandartNames[99] = "fraction";
		cffStrandartNames[100] = "yen";
		cffStrandartNames[101] = "florin";
		cffStrandartNames[102] = "section";
		cffStrandartNames[103] = "currency";
		cffStrandartNames[104] = "quotesingle";
		cffStrandartNames[105] = "quotedblleft";
		cffStrandartNames[106] = "guillemotleft";
		cffStrandartNames[107] = "guilsinglleft";
		cffStrandartNames[108] = "guilsinglright";
		cffStrandartNames[109] = "fi";
		cffStrandartNames[110] = "fl";
		cffStrandartNames[111] = "endash";
		cffStrandartNames[112] = "dagger";
		cffStrandartNames[113] = "daggerdbl";
		cffStrandartNames[114] = "periodcentered";
		cffStrandartNames[115] = "paragraph";
		cffStrandartNames[116] = "bullet";
		cffStrandartNames[117] = "quotesinglbase";
		cffStrandartNames[118] = "quotedblbase";
		cffStrandartNames[119] = "quotedblright";
		cffStrandartNames[120] = "guillemotright";
		cffStrandartNames[121] = "ellipsis";
		cffStrandartNames[122] = "perthousand";
		cffStrandartNames[123] = "questiondown";
		cffStrandartNames[124] = "grave";
		cffStrandartNames[125] = "acute";
		cffStrandartNames[126] = "circumflex";
		cffStrandartNames[127] = "tilde";
		cffStrandartNames[128] = "macron";
		cffStrandartNames[129] = "breve";
		cffStrandartNames[130] = "dotaccent";
		cffStrandartNames[131] = "dieresis";
		cffStrandartNames[132] = "ring";
		cffStrandartNames[133] = "cedilla";
		cffStrandartNames[134] = "hungarumlaut";
		cffStrandartNames[135] = "ogonek";
		cffStrandartNames[136] = "caron";
		cffStrandartNames[137] = "emdash";
		cffStrandartNames[138] = "AE";
		cffStrandartNames[139] = "ordfeminine";
		cffStrandartNames[140] = "Lslash";
		cffStrandartNames[141] = "Oslash";
		cffStrandartNames[142] = "OE";
		cffStrandartNames[143] = "ordmasculine";
		cffStrandartNames[144] = "ae";
		cffStrandartNames[145] = "dotlessi";
		cffStrandartNames[146] = "lslash";
		cffStrandartNames[147] = "oslash";
		cffStrandartNames[148] = "oe";
		cffStrandartNames[149] = "germandbls";
		cffStrandartNames[150] = "onesuperior";
		cffStrandartNames[151] = "logicalnot";
		cffStrandartNames[152] = "mu";
		cffStrandartNames[153] = "trademark";
		cffStrandartNames[154] = "Eth";
		cffStrandartNames[155] = "onehalf";
		cffStrandartNames[156] = "plusminus";
		cffStrandartNames[157] = "Thorn";
		cffStrandartNames[158] = "onequarter";
		cffStrandartNames[159] = "divide";
		cffStrandartNames[160] = "brokenbar";
		cffStrandartNames[161] = "degree";
		cffStrandartNames[162] = "thorn";
		cffStrandartNames[163] = "threequarters";
		cffStrandartNames[164] = "twosuperior";
		cffStrandartNames[165] = "registered";
		cffStrandartNames[166] = "minus";
		cffStrandartNames[167] = "eth";
		cffStrandartNames[168] = "multiply";
		cffStrandartNames[169] = "threesuperior";
		cffStrandartNames[170] = "copyright";
		cffStrandartNames[171] = "Aacute";
		cffStrandartNames[172] = "Acircumflex";
		cffStrandartNames[173] = "Adieresis";
		cffStrandartNames[174] = "Agrave";
		cffStrandartNames[175] = "Aring";
		cffStrandartNames[176] = "Atilde";
		cffStrandartNames[177] = "Ccedilla";
		cffStrandartNames[178] = "Eacute";
		cffStrandartNames[179] = "Ecircumflex";
		cffStrandartNames[180] = "Edieresis";
		cffStrandartNames[181] = "Egrave";
		cffStrandartNames[182] = "Iacute";
		cffStrandartNames[183] = "Icircumflex";
		cffStrandartNames[184] = "Idieresis";
		cffStrandartNames[185] = "Igrave";
		cffStrandartNames[186] = "Ntilde";
		cffStrandartNames[187] = "Oacute";
		cffStrandartNames[188] = "Ocircumflex";
		cffStrandartNames[189] = "Odieresis";
		cffStrandartNames[190] = "Ograve";
		cffStrandartNames[191] = "Otilde";
		cffStrandartNames[192] = "Scaron";
		cffStrandartNames[193] = "Uacute";
		cffStrandartNames[194] = "Ucircumflex";
		cffStrandartNames[195] = "Udieresis";
		cffStrandartNames[196] = "Ugrave";
		cffStrandartNames[197] = "Yacute";
		cffStrandartNames[198] = "Ydieresis";
		cffStrandartNames[199] = "Zcaron";
		cffStrandartNames[200] = "aacute";
		cffStrandartNames[201] = "acircumflex";
		cffStrandartNames[202] = "adieresis";
		cffStrandartNames[203] = "agrave";
		cffStrandartNames[204] = "aring";
		cffStrandartNames[205] = "atilde";
		cffStrandartNames[206] = "ccedilla";
		cffStrandartNames[207] = "eacute";
		cffStrandartNames[208] = "ecircumflex";
		cffStrandartNames[209] = "edieresis";
		cffStrandartNames[210] = "egrave";
		cffStrandartNames[211] = "iacute";
		cffStrandartNames[212] = "icircumflex";
		cffStrandartNames[213] = "idieresis";
		cffStrandartNames[214] = "igrave";
		cffStrandartNames[215] = "ntilde";
		cffStrandartNames[216] = "oacute";
		cffStrandartNames[217] = "ocircumflex";
		cffStrandartNames[218] = "odieresis";
		cffStrandartNames[219] = "ograve";
		cffStrandartNames[220] = "otilde";
		cffStrandartNames[221] = "scaron";
		cffStrandartNames[222] = "uacute";
		cffStrandartNames[223] = "ucircumflex";
		cffStrandartNames[224] = "udieresis";
		cffStrandartNames[225] = "ugrave";
		cffStrandartNames[226] = "yacute";
		cffStrandartNames[227] = "ydieresis";
		cffStrandartNames[228] = "zcaron";
		cffStrandartNames[229] = "exclamsmall";
		cffStrandartNames[230] = "Hungarumlautsmall";
		cffStrandartNames[231] = "dollaroldstyle";
		cffStrandartNames[232] = "dollarsuperior";
		cffStrandartNames[233] = "ampersandsmall";
		cffStrandartNames[234] = "Acutesmall";
		cffStrandartNames[235] = "parenleftsuperior";
		cffStrandartNames[236] = "parenrightsuperior";
		cffStrandartNames[237] = "twodotenleader";
		cffStrandartNames[238] = "onedotenleader";
		cffStrandartNames[239] = "zerooldstyle";
		cffStrandartNames[240] = "oneoldstyle";
		cffStrandartNames[241] = "twooldstyle";
		cffStrandartNames[242] = "threeoldstyle";
		cffStrandartNames[243] = "fouroldstyle";
		cffStrandartNames[244] = "fiveoldstyle";
		cffStrandartNames[245] = "sixoldstyle";
		cffStrandartNames[246] = "sevenoldstyle";
		cffStrandartNames[247] = "eightoldstyle";
		cffStrandartNames[248] = "nineoldstyle";
		cffStrandartNames[249] = "commasuperior";
		cffStrandartNames[250] = "threequartersemdash";
		cffStrandartNames[251] = "periodsuperior";
		cffStrandartNames[252] = "questionsmall";
		cffStrandartNames[253] = "asuperior";
		cffStrandartNames[254] = "bsuperior";
		cffStrandartNames[255] = "centsuperior";
		cffStrandartNames[256] = "dsuperior";
		cffStrandartNames[257] = "esuperior";
		cffStrandartNames[258] = "isuperior";
		cffStrandartNames[259] = "lsuperior";
		cffStrandartNames[260] = "msuperior";
		cffStrandartNames[261] = "nsuperior";
		cffStrandartNames[262] = "osuperior";
		cffStrandartNames[263] = "rsuperior";
		cffStrandartNames[264] = "ssuperior";
		cffStrandartNames[265] = "tsuperior";
		cffStrandartNames[266] = "ff";
		cffStrandartNames[267] = "ffi";
		cffStrandartNames[268] = "ffl";
		cffStrandartNames[269] = "parenleftinferior";
		cffStrandartNames[270] = "parenrightinferior";
		cffStrandartNames[271] = "Circumflexsmall";
		cffStrandartNames[272] = "hyphensuperior";
		cffStrandartNames[273] = "Gravesmall";
		cffStrandartNames[274] = "Asmall";
		cffStrandartNames[275] = "Bsmall";
		cffStrandartNames[276] = "Csmall";
		cffStrandartNames[277] = "Dsmall";
		cffStrandartNames[278] = "Esmall";
		cffStrandartNames[279] = "Fsmall";
		cffStrandartNames[280] = "Gsmall";
		cffStrandartNames[281] = "Hsmall";
		cffStrandartNames[282] = "Ismall";
		cffStrandartNames[283] = "Jsmall";
		cffStrandartNames[284] = "Ksmall";
		cffStrandartNames[285] = "Lsmall";
		cffStrandartNames[286] = "Msmall";
		cffStrandartNames[287] = "Nsmall";
		cffStrandartNames[288] = "Osmall";
		cffStrandartNames[289] = "Psmall";
		cffStrandartNames[290] = "Qsmall";
		cffStrandartNames[291] = "Rsmall";
		cffStrandartNames[292] = "Ssmall";
		cffStrandartNames[293] = "Tsmall";
		cffStrandartNames[294] = "Usmall";
		cffStrandartNames[295] = "Vsmall";
		cffStrandartNames[296] = "Wsmall";
		cffStrandartNames[297] = "Xsmall";
		cffStrandartNames[298] = "Ysmall";
		cffStrandartNames[299] = "Zsmall";
		cffStrandartNames[300] = "colonmonetary";
		cffStrandartNames[301] = "onefitted";
		cffStrandartNames[302] = "rupiah";
		cffStrandartNames[303] = "Tildesmall";
		cffStrandartNames[304] = "exclamdownsmall";
		cffStrandartNames[305] = "centoldstyle";
		cffStrandartNames[306] = "Lslashsmall";
		cffStrandartNames[307] = "Scaronsmall";
		cffStrandartNames[308] = "Zcaronsmall";
		cffStrandartNames[309] = "Dieresissmall";
		cffStrandartNames[310] = "Brevesmall";
		cffStrandartNames[311] = "Caronsmall";
		cffStrandartNames[312] = "Dotaccentsmall";
		cffStrandartNames[313] = "Macronsmall";
		cffStrandartNames[314] = "figuredash";
		cffStrandartNames[315] = "hypheninferior";
		cffStrandartNames[316] = "Ogoneksmall";
		cffStrandartNames[317] = "Ringsmall";
		cffStrandartNames[318] = "Cedillasmall";
		cffStrandartNames[319] = "questiondownsmall";
		cffStrandartNames[320] = "oneeighth";
		cffStrandartNames[321] = "threeeighths";
		cffStrandartNames[322] = "fiveeighths";
		cffStrandartNames[323] = "seveneighths";
		cffStrandartNames[324] = "onethird";
		cffStrandartNames[325] = "twothirds";
		cffStrandartNames[326] = "zerosuperior";
		cffStrandartNames[327] = "foursuperior";
		cffStrandartNames[328] = "fivesuperior";
		cffStrandartNames[329] = "sixsuperior";
		cffStrandartNames[330] = "sevensuperior";
		cffStrandartNames[331] = "eightsuperior";
		cffStrandartNames[332] = "ninesuperior";
		cffStrandartNames[333] = "zeroinferior";
		cffStrandartNames[334] = "oneinferior";
		cffStrandartNames[335] = "twoinferior";
		cffStrandartNames[336] = "threeinferior";
		cffStrandartNames[337] = "fourinferior";
		cffStrandartNames[338] = "fiveinferior";
		cffStrandartNames[339] = "sixinferior";
		cffStrandartNames[340] = "seveninferior";
		cffStrandartNames[341] = "eightinferior";
		cffStrandartNames[342] = "nineinferior";
		cffStrandartNames[343] = "centinferior";
		cffStrandartNames[344] = "dollarinferior";
		cffStrandartNames[345] = "periodinferior";
		cffStrandartNames[346] = "commainferior";
		cffStrandartNames[347] = "Agravesmall";
		cffStrandartNames[348] = "Aacutesmall";
		cffStrandartNames[349] = "Acircumflexsmall";
		cffStrandartNames[350] = "Atildesmall";
		cffStrandartNames[351] = "Adieresissmall";
		cffStrandartNames[352] = "Aringsmall";
		cffStrandartNames[353] = "AEsmall";
		cffStrandartNames[354] = "Ccedillasmall";
		cffStrandartNames[355] = "Egravesmall";
		cffStrandartNames[356] = "Eacutesmall";
		cffStrandartNames[357] = "Ecircumflexsmall";
		cffStrandartNames[358] = "Edieresissmall";
		cffStrandartNames[359] = "Igravesmall";
		cffStrandartNames[360] = "Iacutesmall";
		cffStrandartNames[361] = "Icircumflexsmall";
		cffStrandartNames[362] = "Idieresissmall";
		cffStrandartNames[363] = "Ethsmall";
		cffStrandartNames[364] = "Ntildesmall";
		cffStrandartNames[365] = "Ogravesmall";
		cffStrandartNames[366] = "Oacutesmall";
		cffStrandartNames[367] = "Ocircumflexsmall";
		cffStrandartNames[368] = "Otildesmall";
		cffStrandartNames[369] = "Odieresissmall";
		cffStrandartNames[370] = "OEsmall";
		cffStrandartNames[371] = "Oslashsmall";
		cffStrandartNames[372] = "Ugravesmall";
		cffStrandartNames[373] = "Uacutesmall";
		cffStrandartNames[374] = "Ucircumflexsmall";
		cffStrandartNames[375] = "Udieresissmall";
		cffStrandartNames[376] = "Yacutesmall";
		cffStrandartNames[377] = "Thornsmall";
		cffStrandartNames[378] = "Ydieresissmall";
		cffStrandartNames[379] = "001.000";
		cffStrandartNames[380] = "001.001";
		cffStrandartNames[381] = "001.002";
		cffStrandartNames[382] = "001.003";
		cffStrandartNames[383] = "Black";
		cffStrandartNames[384] = "Bold";
		cffStrandartNames[385] = "Book";
		cffStrandartNames[386] = "Light";
		cffStrandartNames[387] = "Medium";
		cffStrandartNames[388] = "Regular";
		cffStrandartNames[389] = "Roman";
		cffStrandartNames[390] = "Semibold";
	}
}
