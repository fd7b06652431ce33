package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.palette.EndianReader;

/**
 * OS/2 table fields, read in table order. Reads must not be reordered, because each one starts
 * where the previous one ended.
 */
public class Os2Metrics
{
	public int tableVersion;
	public short avgCharWidth;
	public int weightClass;
	public int widthClass;
	public int fsType;
	public short subscriptXSize;
	public short subscriptYSize;
	public short subscriptXOffset;
	public short subscriptYOffset;
	public short superscriptXSize;
	public short superscriptYSize;
	public short superscriptXOffset;
	public short superscriptYOffset;
	public short strikeoutSize;
	public short strikeoutPosition;
	public short familyClass;
	public byte[] panose;
	public long unicodeRange1;
	public long unicodeRange2;
	public long unicodeRange3;
	public long unicodeRange4;
	public byte[] vendorId;
	public int fsSelection;
	public int fsFirstCharIndex;
	public int fsLastCharIndex;
	public short typoAscender;
	public short typoDescender;
	public short typoLineGap;
	public int winAscent;
	public int winDescent;
	public long codePageRange1;
	public long codePageRange2;
	public short xHeight;
	public short capHeight;
	public int defaultChar;
	public int breakChar;
	public int maxContext;


	public Os2Metrics(EndianReader reader)
	{
		tableVersion = reader.readUInt16();       // USHORT   | version
		avgCharWidth = reader.readInt16();        // SHORT    | xAvgCharWidth
		weightClass = reader.readUInt16();          // USHORT   | usWeightClass
		widthClass = reader.readUInt16();        // USHORT   | usWidthClass
		fsType = reader.readUInt16();           // USHORT   | fsType
		subscriptXSize = reader.readInt16();      // SHORT    | ySubscriptXSize
		subscriptYSize = reader.readInt16();      // SHORT    | ySubscriptYSize
		subscriptXOffset = reader.readInt16();    // SHORT    | ySubscriptXOffset
		subscriptYOffset = reader.readInt16();    // SHORT    | ySubscriptYOffset
		superscriptXSize = reader.readInt16();    // SHORT    | ySuperscriptXSize
		superscriptYSize = reader.readInt16();    // SHORT    | ySuperscriptYSize
		superscriptXOffset = reader.readInt16();  // SHORT    | ySuperscriptXOffset
		superscriptYOffset = reader.readInt16();  // SHORT    | ySuperscriptYOffset
		strikeoutSize = reader.readInt16();       // SHORT    | yStrikeOutSize
		strikeoutPosition = reader.readInt16();   // SHORT    | yStrikeOutPosition
		familyClass = reader.readInt16();           // SHORT    | sFamilyClass
		panose = reader.readBytes(10);                    // BYTE     | panose [10]
		unicodeRange1 = reader.readInt32() & 0xFFFFFFFFL;       // ULONG    | ulUnicodeRange1
		unicodeRange2 = reader.readInt32() & 0xFFFFFFFFL;       // ULONG    | ulUnicodeRange2
		unicodeRange3 = reader.readInt32() & 0xFFFFFFFFL;       // ULONG    | ulUnicodeRange3
		unicodeRange4 = reader.readInt32() & 0xFFFFFFFFL;       // ULONG    | ulUnicodeRange4
		vendorId = reader.readBytes(4);          // BYTE     | achVendID [4], four-byte tag identifying the font vendor
		fsSelection = reader.readUInt16();  // USHORT   | fsSelection
		fsFirstCharIndex = reader.readUInt16();     // USHORT   | usFirstCharIndex
		fsLastCharIndex = reader.readUInt16();      // USHORT   | usLastCharIndex
		typoAscender = reader.readInt16();        // SHORT    | sTypoAscender
		typoDescender = reader.readInt16();       // SHORT    | sTypoDescender
		typoLineGap = reader.readInt16();         // SHORT    | sTypoLineGap
		winAscent = reader.readUInt16();            // USHORT   | usWinAscent
		winDescent = reader.readUInt16();           // USHORT   | usWinDescent
		// end of version 0 area

		if ((tableVersion & 0xFFFF) >= 1)
		{
			codePageRange1 = reader.readInt32() & 0xFFFFFFFFL;   // ULONG    | ulCodePageRange1
			codePageRange2 = reader.readInt32() & 0xFFFFFFFFL;   // ULONG    | ulCodePageRange2
		}
		else
		{
			codePageRange1 = codePageRange2 = 0;
		}
		// end of version 1 area

		if ((tableVersion & 0xFFFF) >= 2)
		{
			xHeight = reader.readInt16();             // SHORT    | sxHeight
			capHeight = reader.readInt16();           // SHORT    | sCapHeight
			defaultChar = reader.readUInt16();          // USHORT   | usDefaultChar
			breakChar = reader.readUInt16();            // USHORT   | usBreakChar
			maxContext = reader.readUInt16();           // USHORT   | usMaxContext
		}
		// end of version 2 area
	}

	/**
	 * Maps fsSelection bits to style flags: bit 0 to italic 2, bit 1 to underscore 4, bit 4 to
	 * strikeout 8, bit 5 to bold 1. Example: fsSelection 0x21 gives 3.
	 */
	public final int getStyleFlags()
	{
		int styleFlags = 0;

		if (((fsSelection & 0xFFFF) & 1) != 0) // Italic
			styleFlags |= 2;

		if (((fsSelection & 0xFFFF) & 2) != 0) // Underscore
			styleFlags |= 4;

		if (((fsSelection & 0xFFFF) & 16) != 0) // Strikeout
			styleFlags |= 8;

		if (((fsSelection & 0xFFFF) & 32) != 0) // Bold
			styleFlags |= 1;

		return styleFlags;
	}
}
