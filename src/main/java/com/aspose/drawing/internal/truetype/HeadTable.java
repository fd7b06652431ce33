package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Wraps the 54-byte 'head' table. The constructor checks the version, the magic number and the
 * exact length. Each setter writes the table bytes and then updates its cached field.
 */
public class HeadTable extends FontTable
{
	/* 
	Table head
	Font header
	Type	    Name	            Description
	Fixed	    Version	            0x00010000 for version 1.0.
	Fixed	    fontRevision	    Set by font manufacturer.
	uint32	    checkSumAdjustment	To compute: set it to 0, sum the entire font as ulint32, then store 0xB1B0AFBA - sum.
	uint32	    magicNumber	        Set to 0x5F0F3CF5.
	uint16	    flags	            Bit 0: baseline for font at y=0;
                                    Bit 1: left sidebearing point at x=0;
                                    Bit 2: instructions may depend on point size;
                                    Bit 3: force ppem to integer values for all internal scaler math; may use fractional ppem sizes 
                                            if this bit is clear;
                                    Bit 4: instructions may alter advance width (the advance widths might not scale linearly);
                                    Bit 5: May not use;
                                    Bit 6: font data is 'lossless' as a result of having been compressed and decompressed with the 
                                            Agfa MicroType Express engine;
                                    Bit 7: font converted (produce compatible metrics);
                                    Bit 8: font optimized for ClearType rendering engine;
                                    Bits 9-13: reserved (set to 0);
                                    Bit 14: font has either horizontal or vertical 'gasp' values;
                                    Bit 15: reserved (set to 0).
	uint16	    unitsPerEm	        Valid range is from 64 to 16384.
	LONGDATETIME	created	        Created date in international date format (LONGDATETIME).
	LONGDATETIME	modified	    Modified date in international date format (LONGDATETIME).
	int16	    xMin	            For all glyph bounding boxes.
	int16	    yMin	            For all glyph bounding boxes.
	int16	    xMax	            For all glyph bounding boxes.
	int16	    yMax	            For all glyph bounding boxes.
	uint16	    macStyle	        Bit 0: bold;
                                    Bit 1: italic;
                                    Bit 2: underline;
                                    Bit 3: outline;
                                    Bit 4: shadow;
                                    Bit 5: condensed (narrow);
                                    Bit 6: extended.
	uint16	    lowestRecPPEM	    Smallest readable size in pixels.
	int16	    fontDirectionHint	Deprecated (Set to 2). 0: Fully mixed directional glyphs;
                                    1: Only strongly left to right;
                                    2: Like 1 but also contains neutrals;
                                    -1: Only strongly right to left;
                                    -2: Like -1 but also contains neutrals.
	int16	    indexToLocFormat	0 for short offsets, 1 for long.
	int16	    glyphDataFormat	    0 for current format.

	*/

	public static final int CHECKSUM_OFFSET = 4 * 2;

	/**
	 * Each offset is the sum of the sizes of the fields before it in the layout above. For
	 * example, CREATED is 20 (4+4+4+4+2+2) and MODIFIED is 28 (20 plus the 8-byte LONGDATETIME).
	 */
	private static final byte VERSION_OFFSET = 0;

	private static final byte FONT_REVISION_OFFSET = 4;

	private static final byte CHECKSUM_ADJUSTMENT_OFFSET = 8;

    private static final byte MAGIC_OFFSET = 12;

	private static final byte FLAGS_OFFSET = 16;

	private static final byte UNITS_PER_EM_OFFSET = 18;

	private static final byte CREATED_OFFSET = 20;

	private static final byte MODIFIED_OFFSET = 28;

	/**
	 * Same position as FLAGS_OFFSET, typed as int.
	 */
	private static final int INT_FLAGS_OFFSET = 16;

	private static final byte X_MIN_OFFSET = 36;

	private static final byte Y_MIN_OFFSET = 38;

	private static final byte X_MAX_OFFSET = 40;

	private static final byte Y_MAX_OFFSET = 42;

	private static final byte MAC_STYLE_OFFSET = 44;

	private static final byte LOWEST_REC_PPEM_OFFSET = 46;

	private static final byte FONT_DIRECTION_OFFSET = 48;

	private static final byte INDEX_TO_LOC_OFFSET = 50;

	private static final byte GLYPH_DATA_FORMAT_OFFSET = 52;

	/**
	 * Assigning a public field changes only this object. The table bytes change only through the
	 * setters below.
	 */
	public int version;

	public int fontRevision;

    public long magicNumber;

	public int unitsPerEm;

	public long created;

	public long modified;
	
	public int macStyle;

	public int lowestRecPpem;

	public short fontDirectionHint;

	public short glyphDataFormat;

    private long checksumAdjustment;

	private int flags;

	private short xMin;

	private short yMin;

	private short xMax;

	private short yMax;

	private short indexToLocFormat;

	/**
	 * Reads the fields strictly in layout order. Throws InvalidOperationException if the version
	 * is not 1.0, if the magic number differs, or if buf is not exactly 54 bytes.
	 */
	public HeadTable(byte[] buf)
	{
		super("head", buf);
		ByteReader br = new ByteReader(buf);
		this.version = br.readInt32();
		if (this.version != 0x00010000)
		{
			throw new InvalidOperationException(StringFormatter.format(
					"Version of 'head' table is incorrect: {0}, expected {1} for v1.0", new Object[] { this.version, 0x00010000 })); //$NON-NLS-1$
		}

		this.fontRevision = br.readInt32();

        // The layout note requires this field to be 0 while the font is summed, so the stored
        // adjustment is zeroed and its old value is never read.
        this.setChecksumAdjustment(0);
		// The reader does not consume the four adjustment bytes, so its position is moved past
		// them by hand.
		br.setPosition(br.getPosition() + 4);

		this.magicNumber = br.readUInt32();
		// Compares only the low 32 bits, however readUInt32 widens the value.
		if ((this.magicNumber & 0xFFFFFFFFL) != 0x5F0F3CF5L)
		{
			throw new InvalidOperationException(StringFormatter.format("Magic number of 'head' table is incorrect: {0}, expected {1}", new Object[] { this.magicNumber, 0x5F0F3CF5 })); //$NON-NLS-1$
		}

		this.flags = br.readUInt16();

		this.unitsPerEm = br.readUInt16();
		// LONGDATETIME is 8 bytes, read into a long.
		this.created = br.readUInt64();
		this.modified = br.readUInt64();
		this.xMin = br.readInt16();
		this.yMin = br.readInt16();
		this.xMax = br.readInt16();
		this.yMax = br.readInt16();
		this.macStyle = br.readUInt16();
		this.lowestRecPpem = br.readUInt16();
		this.fontDirectionHint = br.readInt16();
		this.indexToLocFormat = br.readInt16();
		this.glyphDataFormat = br.readInt16();

		// Rejects any bytes left over after glyphDataFormat.
		if (buf.length != br.getPosition())
		{
			throw new InvalidOperationException("Incorrect length of 'head' table");
		}
	}

    public final long getChecksumAdjustment()
    {
		return this.checksumAdjustment;
    }

    /**
     * Writes the table bytes before updating the cached field, so the getter and the bytes agree
     * after the call.
     */
    public final void setChecksumAdjustment(long value)
    {
		this.writeLong(CHECKSUM_ADJUSTMENT_OFFSET, value);
		this.checksumAdjustment = value;
    }

	public final int getFlags()
    {
		return this.flags;
	}

	public final void setFlags(int value)
    {
		this.writeUInt(FLAGS_OFFSET, value);
		this.flags = value;
	}

	public final short getXMin()
    {
		return this.xMin;
	}

	public final void setXMin(short value)
    {
		this.writeShort(X_MIN_OFFSET, value);
		this.xMin = value;
	}

	public final short getYMin()
    {
		return this.yMin;
	}

	public final void setYMin(short value)
    {
		this.writeShort(Y_MIN_OFFSET, value);
		this.yMin = value;
	}

	public final short getXMax()
	{
		return this.xMax;
	}

	public final void setXMax(short value)
	{
		this.writeShort(X_MAX_OFFSET, value);
		this.xMax = value;
	}

	public final short getYMax()
	{
		return this.yMax;
	}

	public final void setYMax(short value)
	{
		this.writeShort(Y_MAX_OFFSET, value);
		this.yMax = value;
	}

	public final short getIndexToLocFormat()
	{
		return this.indexToLocFormat;
	}

	public final void setIndexToLocFormat(short value)
	{
		this.writeShort(INDEX_TO_LOC_OFFSET, value);
		this.indexToLocFormat = value;
	}

    /**
     * Tests bit 4 (value 16) of the 16-bit flags.
     */
    public final boolean hasNonlinearAdvanceWidths()
	{
		return (this.getFlags() & 65535 & (1 << 4)) == (1 << 4);
	}

	/**
	 * Sets or clears bit 4 and keeps every other bit. The result is masked to 16 bits. For
	 * example, flags 0x000B becomes 0x001B when set.
	 */
	public final void setNonlinearAdvanceWidths(boolean value)
	{
        if (value)
		{
			this.setFlags((this.getFlags() & 65535 | (1 << 4)) & 65535);
		}
		else
		{
			this.setFlags((this.getFlags() & 65535 & ~(1 << 4)) & 65535);
		}
	}
}
