/*
 * Parses an OS/2 font table from its raw bytes into typed fields and lets callers change each
 * field. A setter first writes the value into the table bytes at the field's fixed offset, then
 * updates the cached field. The constructor reads the fields in layout order with one ByteReader,
 * reading a longer tail for higher versions. It rejects any table whose length differs from what
 * its version implies. Signed 16-bit fields are held as short, unsigned 16-bit ones as int, and
 * unsigned 32-bit ones as long, so no value turns negative.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;

public class OS2Table extends FontTable
{
	/**
	 * Each offset equals the previous offset plus that field's width, following the constructor's
	 * read order. For example, panose starts at 32 and takes 10 bytes, so the first Unicode range
	 * starts at 42.
	 */
	private static final int OFFSET_VERSION = 0;
	private static final int OFFSET_X_AVG_CHAR_WIDTH = 2;
	private static final int OFFSET_US_WEIGHT_CLASS = 4;
	private static final int OFFSET_US_WIDTH_CLASS = 6;
	private static final int OFFSET_FS_TYPE = 8;
	private static final int OFFSET_Y_SUBSCRIPT_X_SIZE = 10;
	private static final int OFFSET_Y_SUBSCRIPT_Y_SIZE = 12;
	private static final int OFFSET_Y_SUBSCRIPT_X_OFFSET = 14;
	private static final int OFFSET_Y_SUBSCRIPT_Y_OFFSET = 16;
	private static final int OFFSET_Y_SUPERSCRIPT_X_SIZE = 18;
	private static final int OFFSET_Y_SUPERSCRIPT_Y_SIZE = 20;
	private static final int OFFSET_Y_SUPERSCRIPT_X_OFFSET = 22;
	private static final int OFFSET_Y_SUPERSCRIPT_Y_OFFSET = 24;
	private static final int OFFSET_Y_STRIKEOUT_SIZE = 26;
	private static final int OFFSET_Y_STRIKEOUT_POSITION = 28;
	private static final int OFFSET_S_FAMILY_CLASS = 30;
	private static final int OFFSET_PANOSE = 32;
	private static final int OFFSET_UL_UNICODE_RANGE_1 = 42;
	private static final int OFFSET_UL_UNICODE_RANGE_2 = 46;
	private static final int OFFSET_UL_UNICODE_RANGE_3 = 50;
	private static final int OFFSET_UL_UNICODE_RANGE_4 = 54;
	private static final int OFFSET_ACH_VEND_ID = 58;
	private static final int OFFSET_FS_SELECTION = 62;
	private static final int OFFSET_US_FIRST_CHAR_INDEX = 64;
	private static final int OFFSET_US_LAST_CHAR_INDEX = 66;
	private static final int OFFSET_S_TYPO_ASCENDER = 68;
	private static final int OFFSET_S_TYPO_DESCENDER = 70;
	private static final int OFFSET_S_TYPO_LINE_GAP = 72;
	private static final int OFFSET_US_WIN_ASCENT = 74;
	private static final int OFFSET_US_WIN_DESCENT = 76;
	/**
	 * The offsets from here on exist only in later versions. A version 0 table ends at 78 bytes,
	 * version 1 at 86, versions 2 to 4 at 96, and version 5 or later at 100.
	 */
	private static final int OFFSET_UL_CODE_PAGE_RANGE_1 = 78;
	private static final int OFFSET_UL_CODE_PAGE_RANGE_2 = 82;
	private static final int OFFSET_SX_HEIGHT = 86;
	private static final int OFFSET_S_CAP_HEIGHT = 88;
	private static final int OFFSET_US_DEFAULT_CHAR = 90;
	private static final int OFFSET_US_BREAK_CHAR = 92;
	private static final int OFFSET_US_MAX_CONTEXT = 94;
	private static final int OFFSET_US_LOWER_OPTICAL_POINT_SIZE = 96;
	private static final int OFFSET_US_UPPER_OPTICAL_POINT_SIZE = 98;

	/**
	 * This is read with readUInt16, so it stays in 0..65535, and it decides which tail fields the
	 * constructor reads.
	 */
	private int version;
	private short xAvgCharWidth;
	private int usWeightClass;
	private int usWidthClass;
	private int fsType;
	private short ySubscriptXSize;
	private short ySubscriptYSize;
	private short ySubscriptXOffset;
	private short ySubscriptYOffset;
	private short ySuperscriptXSize;
	private short ySuperscriptYSize;
	private short ySuperscriptXOffset;
	private short ySuperscriptYOffset;
	private short yStrikeoutSize;
	private short yStrikeoutPosition;
	private short sFamilyClass;
	private byte[] panose;
	/**
	 * Held as long so an all-ones 32-bit range reads as 4294967295 rather than -1.
	 */
	private long ulUnicodeRange1;
	private long ulUnicodeRange2;
	private long ulUnicodeRange3;
	private long ulUnicodeRange4;
	private byte[] achVendId;
	private int fsSelection;
	private int usFirstCharIndex;
	private int usLastCharIndex;
	private short sTypoAscender;
	private short sTypoDescender;
	private short sTypoLineGap;
	private int usWinAscent;
	private int usWinDescent;
	private long ulCodePageRange1;
	private long ulCodePageRange2;
	private short sxHeight;
	private short sCapHeight;
	private int usDefaultChar;
	private int usBreakChar;
	private int usMaxContext;
	private int usLowerOpticalPointSize;
	private int usUpperOpticalPointSize;

	public OS2Table(byte[] table)
	{
		super("OS/2", table);
		ByteReader reader = new ByteReader(table);

		// Each read advances the shared cursor, so these statements must stay in byte-layout
		// order; moving one line shifts every later field.
		this.version = reader.readUInt16();
		this.xAvgCharWidth = reader.readInt16();
		this.usWeightClass = reader.readUInt16();
		this.usWidthClass = reader.readUInt16();
		this.fsType = reader.readUInt16();
		this.ySubscriptXSize = reader.readInt16();
		this.ySubscriptYSize = reader.readInt16();
		this.ySubscriptXOffset = reader.readInt16();
		this.ySubscriptYOffset = reader.readInt16();
		this.ySuperscriptXSize = reader.readInt16();
		this.ySuperscriptYSize = reader.readInt16();
		this.ySuperscriptXOffset = reader.readInt16();
		this.ySuperscriptYOffset = reader.readInt16();
		this.yStrikeoutSize = reader.readInt16();
		this.yStrikeoutPosition = reader.readInt16();
		this.sFamilyClass = reader.readInt16();
		// Panose is ten raw bytes copied one at a time, which leaves the cursor at 42.
		this.panose = new byte[10];

		for (int i = 0; i < this.panose.length; i++)
		{
			this.panose[i] = reader.readByte();
		}

		// Each readUInt32 combines two 16-bit reads and gives a value in 0..4294967295.
		this.ulUnicodeRange1 = reader.readUInt32();
		this.ulUnicodeRange2 = reader.readUInt32();
		this.ulUnicodeRange3 = reader.readUInt32();
		this.ulUnicodeRange4 = reader.readUInt32();

		this.achVendId = new byte[4];

		for (int i = 0; i < this.achVendId.length; i++)
		{
			this.achVendId[i] = reader.readByte();
		}

		// After the four vendor bytes the cursor is at 62.
		this.fsSelection = reader.readUInt16();
		this.usFirstCharIndex = reader.readUInt16();
		this.usLastCharIndex = reader.readUInt16();
		this.sTypoAscender = reader.readInt16();
		this.sTypoDescender = reader.readInt16();
		this.sTypoLineGap = reader.readInt16();
		// After usWinDescent the cursor is at 78, the full length of a version 0 table.
		this.usWinAscent = reader.readUInt16();
		this.usWinDescent = reader.readUInt16();

		// Version 1 or later adds the two code page ranges, which take 8 bytes and bring the table
		// to 86.
		if ((int)(getVersion() & 0xffff) > 0)
		{
			this.ulCodePageRange1 = reader.readUInt32();
			this.ulCodePageRange2 = reader.readUInt32();

			// Version 2 or later adds five 16-bit fields, which bring the table to 96 bytes.
			if ((int)(getVersion() & 0xffff) > 1)
			{
				this.sxHeight = reader.readInt16();
				this.sCapHeight = reader.readInt16();
				this.usDefaultChar = reader.readUInt16();
				this.usBreakChar = reader.readUInt16();
				this.usMaxContext = reader.readUInt16();

				// Version 5 or later adds the two optical point sizes and ends at 100 bytes.
				// Versions 2 to 4 stop at 96.
				if ((int)(getVersion() & 0xffff) >= 5)
				{
					this.usLowerOpticalPointSize = reader.readUInt16();
					this.usUpperOpticalPointSize = reader.readUInt16();
				}
			}
		}

		// A version 1 table of 90 bytes leaves the cursor at 86 and throws here. A table shorter
		// than its version needs fails earlier on an array index.
		if (reader.getPosition() != table.length)
		{
			throw new InvalidOperationException("Incorrect length of 'OS/2' table");
		}
	}

	public final int getVersion()
	{
		return this.version;
	}

	/**
	 * Setters write the table bytes before the cached field, so if the write throws, the getter
	 * still reports the old value.
	 */
	public final void setVersion(int value)
	{
		writeUInt(OFFSET_VERSION, value);
		this.version = value;
	}

	public final short getXAvgCharWidth()
	{
		return this.xAvgCharWidth;
	}

	/**
	 * Signed 16-bit fields go through writeShort, unsigned 16-bit fields through writeUInt, and
	 * 32-bit fields through writeLong. This is the same pairing as the readers in the constructor.
	 */
	public final void setXAvgCharWidth(short value)
	{
		writeShort(OFFSET_X_AVG_CHAR_WIDTH, value);
		this.xAvgCharWidth = value;
	}

	public final int getUsWeightClass()
	{
		return this.usWeightClass;
	}

	public final void setUsWeightClass(int value)
	{
		writeUInt(OFFSET_US_WEIGHT_CLASS, value);
		this.usWeightClass = value;
	}

	public final int getUsWidthClass()
	{
		return this.usWidthClass;
	}

	public final void setUsWidthClass(int value)
	{
		writeUInt(OFFSET_US_WIDTH_CLASS, value);
		this.usWidthClass = value;
	}

	public final int getFsType()
	{
		return this.fsType;
	}

	public final void setFsType(int value)
	{
		writeUInt(OFFSET_FS_TYPE, value);
		this.fsType = value;
	}

	public final short getYSubscriptXSize()
	{
		return this.ySubscriptXSize;
	}

	public final void setYSubscriptXSize(short value)
	{
		writeShort(OFFSET_Y_SUBSCRIPT_X_SIZE, value);
		this.ySubscriptXSize = value;
	}

	public final short getYSubscriptYSize()
	{
		return this.ySubscriptYSize;
	}

	public final void setYSubscriptYSize(short value)
	{
		writeShort(OFFSET_Y_SUBSCRIPT_Y_SIZE, value);
		this.ySubscriptYSize = value;
	}

	public final short getYSubscriptXOffset()
	{
		return this.ySubscriptXOffset;
	}

	public final void setYSubscriptXOffset(short value)
	{
		writeShort(OFFSET_Y_SUBSCRIPT_X_OFFSET, value);
		this.ySubscriptXOffset = value;
	}

	public final short getYSubscriptYOffset()
	{
		return this.ySubscriptYOffset;
	}

	public final void setYSubscriptYOffset(short value)
	{
		writeShort(OFFSET_Y_SUBSCRIPT_Y_OFFSET, value);
		this.ySubscriptYOffset = value;
	}

	public final short getYSuperscriptXSize()
	{
		return this.ySuperscriptXSize;
	}

	public final void setYSuperscriptXSize(short value)
	{
		writeShort(OFFSET_Y_SUPERSCRIPT_X_SIZE, value);
		this.ySuperscriptXSize = value;
	}

	public final short getYSuperscriptYSize()
	{
		return this.ySuperscriptYSize;
	}

	public final void setYSuperscriptYSize(short value)
	{
		writeShort(OFFSET_Y_SUPERSCRIPT_Y_SIZE, value);
		this.ySuperscriptYSize = value;
	}

	public final short getYSuperscriptXOffset()
	{
		return this.ySuperscriptXOffset;
	}

	public final void setYSuperscriptXOffset(short value)
	{
		writeShort(OFFSET_Y_SUPERSCRIPT_X_OFFSET, value);
		this.ySuperscriptXOffset = value;
	}

	public final short getYSuperscriptYOffset()
	{
		return this.ySuperscriptYOffset;
	}

	public final void setYSuperscriptYOffset(short value)
	{
		writeShort(OFFSET_Y_SUPERSCRIPT_Y_OFFSET, value);
		this.ySuperscriptYOffset = value;
	}

	public final short getYStrikeoutSize()
	{
		return this.yStrikeoutSize;
	}

	public final void setYStrikeoutSize(short value)
	{
		writeShort(OFFSET_Y_STRIKEOUT_SIZE, value);
		this.yStrikeoutSize = value;
	}

	public final short getYStrikeoutPosition()
	{
		return this.yStrikeoutPosition;
	}

	public final void setYStrikeoutPosition(short value)
	{
		writeShort(OFFSET_Y_STRIKEOUT_POSITION, value);
		this.yStrikeoutPosition = value;
	}

	public final short getSFamilyClass()
	{
		return this.sFamilyClass;
	}

	public final void setSFamilyClass(short value)
	{
		writeShort(OFFSET_S_FAMILY_CLASS, value);
		this.sFamilyClass = value;
	}

	/**
	 * Returns the cached array itself. Edits made to it change what this getter reports but not
	 * the table bytes; setPanose changes both.
	 */
	public final byte[] getPanose()
	{
		return this.panose;
	}

	public final void setPanose(byte[] value)
	{
		// Null and any length other than 10 are rejected before a byte is written, so a bad
		// argument leaves the table unchanged.
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		if (value.length != 10)
		{
			throw new ArgumentException("Length must be 10");
		}

		for (int i = 0; i < 10; i++)
		{
			writeByte(OFFSET_PANOSE + i, value[i]);
		}

		// Keeps the caller's array rather than a copy, so later changes the caller makes to it
		// bypass the table bytes.
		this.panose = value;
	}

	public final long getUlUnicodeRange1()
	{
		return this.ulUnicodeRange1;
	}

	public final void setUlUnicodeRange1(long value)
	{
		writeLong(OFFSET_UL_UNICODE_RANGE_1, value);
		this.ulUnicodeRange1 = value;
	}

	public final long getUlUnicodeRange2()
	{
		return this.ulUnicodeRange2;
	}

	public final void setUlUnicodeRange2(long value)
	{
		writeLong(OFFSET_UL_UNICODE_RANGE_2, value);
		this.ulUnicodeRange2 = value;
	}

	public final long getUlUnicodeRange3()
	{
		return this.ulUnicodeRange3;
	}

	public final void setUlUnicodeRange3(long value)
	{
		writeLong(OFFSET_UL_UNICODE_RANGE_3, value);
		this.ulUnicodeRange3 = value;
	}

	public final long getUlUnicodeRange4()
	{
		return this.ulUnicodeRange4;
	}

	public final void setUlUnicodeRange4(long value)
	{
		writeLong(OFFSET_UL_UNICODE_RANGE_4, value);
		this.ulUnicodeRange4 = value;
	}

	public final byte[] getAchVendId()
	{
		return this.achVendId;
	}

	public final void setAchVendId(byte[] value)
	{
		// Same checks as setPanose, but for exactly four bytes at offsets 58 to 61.
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		if (value.length != 4)
		{
			throw new ArgumentException("Length must be 4");
		}

		for (int i = 0; i < 4; i++)
		{
			writeByte(OFFSET_ACH_VEND_ID + i, value[i]);
		}

		// As with panose, the caller's array is kept and later returned by getAchVendId.
		this.achVendId = value;
	}

	public final int getFsSelection()
	{
		return this.fsSelection;
	}

	public final void setFsSelection(int value)
	{
		// usesTypoMetrics reads the cached value, so a change made here shows there at once.
		writeUInt(OFFSET_FS_SELECTION, value);
		this.fsSelection = value;
	}

	public final int getUsFirstCharIndex()
	{
		return this.usFirstCharIndex;
	}

	public final void setUsFirstCharIndex(int value)
	{
		writeUInt(OFFSET_US_FIRST_CHAR_INDEX, value);
		this.usFirstCharIndex = value;
	}

	public final int getUsLastCharIndex()
	{
		return this.usLastCharIndex;
	}

	public final void setUsLastCharIndex(int value)
	{
		writeUInt(OFFSET_US_LAST_CHAR_INDEX, value);
		this.usLastCharIndex = value;
	}

	public final short getSTypoAscender()
	{
		return this.sTypoAscender;
	}

	public final void setSTypoAscender(short value)
	{
		writeShort(OFFSET_S_TYPO_ASCENDER, value);
		this.sTypoAscender = value;
	}

	public final short getSTypoDescender()
	{
		return this.sTypoDescender;
	}

	public final void setSTypoDescender(short value)
	{
		writeShort(OFFSET_S_TYPO_DESCENDER, value);
		this.sTypoDescender = value;
	}

	public final short getSTypoLineGap()
	{
		return this.sTypoLineGap;
	}

	public final void setSTypoLineGap(short value)
	{
		writeShort(OFFSET_S_TYPO_LINE_GAP, value);
		this.sTypoLineGap = value;
	}

	public final int getUsWinAscent()
	{
		return this.usWinAscent;
	}

	public final void setUsWinAscent(int value)
	{
		writeUInt(OFFSET_US_WIN_ASCENT, value);
		this.usWinAscent = value;
	}

	public final int getUsWinDescent()
	{
		return this.usWinDescent;
	}

	public final void setUsWinDescent(int value)
	{
		writeUInt(OFFSET_US_WIN_DESCENT, value);
		this.usWinDescent = value;
	}

	public final long getUlCodePageRange1()
	{
		return this.ulCodePageRange1;
	}

	/**
	 * Offset 78 exists in the table bytes only from version 1 on. This setter does not look at the
	 * version, so the caller must.
	 */
	public final void setUlCodePageRange1(long value)
	{
		writeLong(OFFSET_UL_CODE_PAGE_RANGE_1, value);
		this.ulCodePageRange1 = value;
	}

	public final long getUlCodePageRange2()
	{
		return this.ulCodePageRange2;
	}

	public final void setUlCodePageRange2(long value)
	{
		writeLong(OFFSET_UL_CODE_PAGE_RANGE_2, value);
		this.ulCodePageRange2 = value;
	}

	public final short getSxHeight()
	{
		return this.sxHeight;
	}

	/**
	 * Like the other fields from offset 86 to 95, this is present only for version 2 or later.
	 */
	public final void setSxHeight(short value)
	{
		writeShort(OFFSET_SX_HEIGHT, value);
		this.sxHeight = value;
	}

	public final short getSCapHeight()
	{
		return this.sCapHeight;
	}

	public final void setSCapHeight(short value)
	{
		writeShort(OFFSET_S_CAP_HEIGHT, value);
		this.sCapHeight = value;
	}

	public final int getUsDefaultChar()
	{
		return this.usDefaultChar;
	}

	public final void setUsDefaultChar(int value)
	{
		writeUInt(OFFSET_US_DEFAULT_CHAR, value);
		this.usDefaultChar = value;
	}

	public final int getUsBreakChar()
	{
		return this.usBreakChar;
	}

	public final void setUsBreakChar(int value)
	{
		writeUInt(OFFSET_US_BREAK_CHAR, value);
		this.usBreakChar = value;
	}

	public final int getUsMaxContext()
	{
		return this.usMaxContext;
	}

	public final void setUsMaxContext(int value)
	{
		writeUInt(OFFSET_US_MAX_CONTEXT, value);
		this.usMaxContext = value;
	}

	public final int getUsLowerOpticalPointSize()
	{
		return this.usLowerOpticalPointSize;
	}

	/**
	 * Offsets 96 and 98 exist only in tables of version 5 or later.
	 */
	public final void setUsLowerOpticalPointSize(int value)
	{
		writeUInt(OFFSET_US_LOWER_OPTICAL_POINT_SIZE, value);
		this.usLowerOpticalPointSize = value;
	}

	public final int getUsUpperOpticalPointSize()
	{
		return this.usUpperOpticalPointSize;
	}

	public final void setUsUpperOpticalPointSize(int value)
	{
		writeUInt(OFFSET_US_UPPER_OPTICAL_POINT_SIZE, value);
		this.usUpperOpticalPointSize = value;
	}

	public final boolean usesTypoMetrics()
	{
		// Tests bit 7 (0x0080) of fsSelection. For example, 0x00C0 gives true and 0x0040 gives
		// false.
		return (int)(fsSelection & 0xffff & 0x0080) != 0;
	}
}
