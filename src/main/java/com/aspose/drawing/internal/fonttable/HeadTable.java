/*
 * Models the font header table as separate typed fields. A stored table reads them in
 * readTableData, a table built for a new font starts from fixed defaults, and serialize writes
 * them back in the same order when the table is new. Accessors read and write the fields directly
 * without forcing a load. The created and modified dates are kept in holders that can be read raw
 * or as rebuilt copies.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontio.FontWriter;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.io.MemoryStream;

public class HeadTable extends FontTable
{
    /**
     * The offset of the checkSumAdjustment field from the start of the head table.
     */
    public static final long checksumAdjustmentOffset = 8;

    /**
     * Defaults for a new font: 2048 units per em with a bounding box from 0,0 to 2048,2048, long
     * loca offsets (indexToLocFormat 1) and a lowest size of 6. Both dates are set to the current
     * time.
     */
    HeadTable(TrueTypeFont font, Font2 input) {
        super(font, input);

        version = 1.0f;
        flags = 0;
        fontRevision = 0f;
        checksumAdjustment = 0;
        magicNumber = 1594834165;
        unitsPerEm = 2048;
        DateTimeValue.getNow().copyTo(createdRaw);
        DateTimeValue.getNow().copyTo(modifiedRaw);
        xMin = 0;
        yMin = 0;
        // The cast to short fits because unitsPerEm is 2048 at this point.
        xMax = (short)unitsPerEm;
        yMax = (short)unitsPerEm;
        macStyle = 0;
        lowestRecPPEM = 6;
        fontDirectionHint = 0;
        indexToLocFormat = 1;
        glyphDataFormat = 0;
    }

    private float version;
    private int flags;
    private float fontRevision;
    private long checksumAdjustment;
    private long magicNumber;
    private long unitsPerEm;
    /**
     * Final holders whose contents are replaced through copyTo, so the same objects stay in place
     * across reads and updates.
     */
    private final DateTimeValue createdRaw = new DateTimeValue();
    private final DateTimeValue modifiedRaw = new DateTimeValue();
    private short xMin;
    private short yMin;
    private short xMax;
    private short yMax;
    private int macStyle;
    private int lowestRecPPEM;
    private short fontDirectionHint;
    private short indexToLocFormat;
    private short glyphDataFormat;

    public static final String TAG = "head";

    public static final String TAG_ALT = "head";

    /**
     Creates new head table
     */
    HeadTable(GlyphSource reader, long storedChecksum, long offset, long length) {
        super(reader, storedChecksum, offset, length);
    }

    public final float getVersion() {
        return version;
    }

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final float getFontRevision() {
        return fontRevision;
    }

    public final long getChecksumAdjustment() {
        return checksumAdjustment;
    }

    public final long getMagicNumber() {
        return magicNumber;
    }

    public final long getUnitsPerEm() {
        return unitsPerEm;
    }

    public final void setUnitsPerEm(long unitsPerEm) {
        this.unitsPerEm = unitsPerEm;
    }

    private static final String DATE_FORMAT_LONG = "EEE MMM dd HH:mm:ss zzz yyyy";
    private static final String DATE_FORMAT_SHORT = "dd.MM.yyyy HH:mm:ss";

    public final DateTimeValue getCreatedDate() {
        // Round-trips the raw value through its binary form so the caller gets a separate object.
        // Changes to it do not reach createdRaw, while getCreatedRaw hands out the held object
        // itself.
        return DateTimeValue.fromBinary(DateTimeValue.toBinary(getCreatedRaw()));
    }

    public final DateTimeValue getCreatedRaw(){
        return createdRaw;
    }

    public final DateTimeValue getModifiedDate() {
        return DateTimeValue.fromBinary(DateTimeValue.toBinary(getModifiedRaw()));
    }

    public final DateTimeValue getModifiedRaw() {
        return modifiedRaw;
    }

    public final short getXMin() {
        return xMin;
    }

    public final void setXMin(short xMin) {
        this.xMin = xMin;
    }

    public final short getYMin() {
        return yMin;
    }

    public final void setYMin(short yMin) {
        this.yMin = yMin;
    }

    public final short getXMax() {
        return xMax;
    }

    public final void setXMax(short xMax) {
        this.xMax = xMax;
    }

    public final short getYMax() {
        return yMax;
    }

    public final void setYMax(short yMax) {
        this.yMax = yMax;
    }

    public final int getMacStyle() {
        return macStyle;
    }

    public final void setMacStyle(int macStyle) {
        this.macStyle = macStyle;
    }

    public final int getLowestRecPPEM() {
        return lowestRecPPEM;
    }

    public final short getFontDirectionHint() {
        return fontDirectionHint;
    }

    public final void setFontDirectionHint(short fontDirectionHint) {
        this.fontDirectionHint = fontDirectionHint;
    }

    public final short getIndexToLocFormat() {
        return indexToLocFormat;
    }

    public final void setIndexToLocFormat(short indexToLocFormat) {
        this.indexToLocFormat = indexToLocFormat;
    }

    public final short getGlyphDataFormat() {
        return glyphDataFormat;
    }

    @Override
    public void readTableData(FontReader reader) {
        // Reads the fields in the order serialize writes them, masking unsigned 16-bit fields to
        // 0..65535. The base-class read runs only after the fields are parsed.
        reader.seek(getOffset() & 0xFFFFFFFFL);

        version = reader.readFixed();
        fontRevision = reader.readFixed();
        checksumAdjustment = reader.readUInt32();
        magicNumber = reader.readUInt32();
        flags = reader.readUInt16() & 0xFFFF;
        unitsPerEm = reader.readUInt16() & 0xFFFF;

        reader.readDateTime(true).copyTo(createdRaw);
        reader.readDateTime(true).copyTo(modifiedRaw);

        xMin = reader.readFWord();
        yMin = reader.readFWord();
        xMax = reader.readFWord();
        yMax = reader.readFWord();
        macStyle = reader.readUInt16() & 0xFFFF;
        lowestRecPPEM = reader.readUInt16();
        fontDirectionHint = reader.readInt16();
        indexToLocFormat = reader.readInt16();
        glyphDataFormat = reader.readInt16();

        super.readTableData(reader);
    }

    public static HeadTable create(GlyphSource reader, long storedChecksum, long offset, long length) {
        return new HeadTable(reader, storedChecksum, offset, length);
    }

    public static HeadTable create(TrueTypeFont font, Font2 input) {
        return new HeadTable(font, input);
    }

    public long length2;

    @Override
    public void serialize(byte[][] data, long[] length, long[] checksum) {
        // length2 is reset to 8 on every call, matching checksumAdjustmentOffset, whichever branch
        // runs.
        length2 = 8;
        // Only a new table with version exactly 1.0 is rebuilt from the fields. Any other table,
        // including a new one whose version read from the font differs, goes to the base class.
        if (isNewTable() && version == 1.0F) {
            MemoryStream ms = new MemoryStream();
            try {
                FontWriter writer = new FontWriter(ms,  true);
                try {
                    writer.writeFixed(version);
                    writer.writeFixed(fontRevision);
                    writer.writeUInt32(checksumAdjustment);
                    writer.writeUInt32(magicNumber);
                    writer.writeUInt16(flags & 0xFFFF);
                    // unitsPerEm is a long field but is written as 16 bits, so a value such as
                    // 70000 would be stored as 4464.
                    writer.writeUInt16((int)(unitsPerEm & 0xFFFF));
                    writer.writeDateTime(createdRaw);
                    writer.writeDateTime(modifiedRaw);
                    writer.writeFWord(xMin);
                    writer.writeFWord(yMin);
                    writer.writeFWord(xMax);
                    writer.writeFWord(yMax);
                    writer.writeUInt16(macStyle & 0xFFFF);
                    writer.writeUInt16(lowestRecPPEM);
                    writer.writeUInt16(fontDirectionHint);
                    writer.writeUInt16(indexToLocFormat);
                    writer.writeUInt16(glyphDataFormat);

                    finishWrite(writer, ms, data, length, checksum);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (ms != null) {
                    ms.dispose();
                }
            }
        } else {
            super.serialize(data, length, checksum);
        }
    }

    /// <summary>
    /// Head table flags
    /// </summary>
    @FlagsAttribute
    public static final class HeadFlags extends Enum {
        private HeadFlags() {
        }

        static {
            // The registry ties HeadFlags to Integer values as a flag-style enum, and the private
            // constructor means no instances are created.
            register(new HeadFlagsRegistry());
        }

        private static final class HeadFlagsRegistry extends Enum.FlaggedEnum {
            HeadFlagsRegistry() {
                super(HeadFlags.class, Integer.class);
            }
        }
    }

    /**
     * Registered as a flag-style enum with Integer values in the same way as HeadFlags, with a
     * private constructor.
     */
    @FlagsAttribute
    public static final class HeadMacStyle extends Enum {
        static {
            register(new HeadMacStyleRegistry());
        }

        private HeadMacStyle() {
        }

        private static final class HeadMacStyleRegistry extends Enum.FlaggedEnum {
            HeadMacStyleRegistry() {
                super(HeadMacStyle.class, Integer.class);
            }
        }
    }

}
