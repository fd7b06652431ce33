package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Wraps the 36-byte 'hhea' table: a 4-byte version followed by sixteen 2-byte fields, four of them
 * reserved.
 */
public class HorizontalHeaderTable extends FontTable
{
	/*
	Table hhea
	Horizontal header

	The horizontal header table ('hhea') contains information needed to layout fonts whose characters are written horizontally, that 
	is, either left to right or right to left. More specifically, it contains information on horizontal layout (hmtx). This table contains 
	information on geometry for all glyphs in a font and stores information related to horizontal layout of text, such as ascent and 
	descent (which are useful for proper spacing of successive lines of text), and the number of horizontal metrics records in the 
	horizontal metrics table ('hmtx'), which is needed to read this latter table. With this information, enough data is provided to 
	calculate minimum bounding boxes for all glyphs in the font. The corresponding table containing information for fonts whose 
	characters are written vertically is 'vhea'.

	HorizontalHeader
	Type	Name				Description
	Fixed	Version				0x00010000 (1.0).
	FWord	Ascender			Distance from baseline of highest ascender.
	FWord	Descender			Distance from baseline of lowest descender.
	FWord	LineGap				Typographic line gap.
	UFWord	AdvanceWidthMax		Must be consistent with horizontal metrics.
	FWord	MinLeftSideBearing	Must be consistent with horizontal metrics.
	FWord	MinRightSideBearing	Must be consistent with horizontal metrics.
	FWord	xMaxExtent			Max(lsb + (xMax-xMin)).
	int16	CaretSlopeRise		Used to calculate the slope of the caret (rise/run) set to 1 for vertical caret.
	int16	CaretSlopeRun		0 for vertical.
	int16	CaretOffset			Set value to 0 for non-slanted fonts.
	int16	(reserved)			set value to 0.
	int16	(reserved)			set value to 0.
	int16	(reserved)			set value to 0.
	int16	(reserved)			set value to 0.
	int16	metricDataFormat	0 for current format.
	uint16	numOfLongHorMetrics	Number of advance widths in metrics table.
	*/

	private static final byte VERSION_OFFSET = 0;

	/**
	 * Each offset is 4 plus twice the index of the 2-byte field after the version.
	 */
	private static final byte ASCENDER_OFFSET = 4;

	private static final byte DESCENDER_OFFSET = 6;

	private static final byte LINE_GAP_OFFSET = 8;

	private static final byte ADVANCE_WIDTH_MAX_OFFSET = 10;

	private static final byte MIN_LEFT_SIDE_BEARING_OFFSET = 12;

	private static final byte MIN_RIGHT_SIDE_BEARING_OFFSET = 14;

	private static final byte X_MAX_EXTENT_OFFSET = 16;

	private static final byte CARET_SLOPE_RISE_OFFSET = 18;

	private static final byte CARET_SLOPE_RUN_OFFSET = 20;

	private static final byte CARET_OFFSET_OFFSET = 22;

	/**
	 * Jumps from 22 to 32 because the four reserved int16 fields occupy 24 to 31.
	 */
	private static final byte METRIC_DATA_FORMAT_OFFSET = 32;

	private static final byte NUMBER_OF_H_METRICS_OFFSET = 34;

	/**
	 * Assigning a public field changes only this object. Only the setters write the table bytes.
	 */
	public int version;

	public short lineGap;

	public short caretSlopeRise;

	public short caretSlopeRun;

	public short caretOffset;

	public short metricDataFormat;

	public int numberOfHMetrics;

	private short ascender;

	private short descender;

	private int advanceWidthMax;

	private short minLeftSideBearing;

	private short minRightSideBearing;

	private short xMaxExtent;

	/**
	 * Throws InvalidOperationException if the version is not 1.0 or if buf is not exactly 36 bytes
	 * long.
	 */
	public HorizontalHeaderTable(byte[] buf)
	{
		super("hhea", buf);
		ByteReader br = new ByteReader(buf);
		this.version = br.readInt32();
		if (this.version != 0x00010000)
		{
			throw new InvalidOperationException(StringFormatter.format(
					"Version of 'hhea' table is incorrect: {0}, expected {1} for v1.0", new Object[] { this.version, 0x00010000 })); //$NON-NLS-1$
		}

		this.ascender = br.readInt16();
		this.descender = br.readInt16();
		this.lineGap = br.readInt16();
		// UFWord is unsigned, so it is held in an int to keep the range 0 to 65535.
		this.advanceWidthMax = br.readUInt16();
		this.minLeftSideBearing = br.readInt16();
		this.minRightSideBearing = br.readInt16();
		this.xMaxExtent = br.readInt16();
		this.caretSlopeRise = br.readInt16();
		this.caretSlopeRun = br.readInt16();
		this.caretOffset = br.readInt16();
		// The reserved values are read and discarded only to keep the reader aligned with
		// metricDataFormat at offset 32.
		for (int i = 0; i < 4; i++)
		{
			br.readInt16(); // reserved
		}

		this.metricDataFormat = br.readInt16();
		// This count is the one HorizontalMetricsTable needs to know how many records to read.
		this.numberOfHMetrics = br.readUInt16();

		// Rejects a table with bytes left over after numOfLongHorMetrics.
		if (buf.length != br.getPosition())
		{
			throw new InvalidOperationException("Incorrect length of 'hhea' table");
		}
	}

	public final short getAscender()
	{
		return this.ascender;
	}

	public final void setAscender(short value)
	{
		this.writeShort(ASCENDER_OFFSET, value);
		this.ascender = value;
	}

	public final short getDescender()
	{
		return this.descender;
	}

	public final void setDescender(short value)
	{
		this.writeShort(DESCENDER_OFFSET, value);
		this.descender = value;
	}

	public final int getAdvanceWidthMax()
	{
		return this.advanceWidthMax;
	}

	public final void setAdvanceWidthMax(int value)
	{
		this.writeUInt(ADVANCE_WIDTH_MAX_OFFSET, value);
		this.advanceWidthMax = value;
	}

	public final short getMinLeftSideBearing()
	{
		return this.minLeftSideBearing;
	}

	public final void setMinLeftSideBearing(short value)
	{
		this.writeShort(MIN_LEFT_SIDE_BEARING_OFFSET, value);
		this.minLeftSideBearing = value;
	}

	public final short getMinRightSideBearing()
	{
		return this.minRightSideBearing;
	}

	public final void setMinRightSideBearing(short value)
	{
		this.writeShort(MIN_RIGHT_SIDE_BEARING_OFFSET, value);
		this.minRightSideBearing = value;
	}

	public final short getXMaxExtent()
	{
		return this.xMaxExtent;
	}

	public final void setXMaxExtent(short value)
	{
		this.writeShort(X_MAX_EXTENT_OFFSET, value);
		this.xMaxExtent = value;
	}
}
