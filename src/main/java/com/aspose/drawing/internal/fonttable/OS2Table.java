/*
 * Parses and writes an OS/2 metrics table whose layout grows with its version number.
 * readTableData reads the base fields for every version, adds the two code page range words from
 * version 1, and the height, default, break and context fields from version 2. serialize for a new
 * table writes the same sequence under the same version tests. The array getters hand out the
 * internal arrays, so changes made through them alter the table. copyFrom moves every field except
 * version from another table.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontio.FontWriter;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Holds the OS/2 metrics table. A table built from Font2 starts from the defaults set below and
 * is written field by field. A table read from a file keeps its stored bytes on serialize.
 */
public class OS2Table extends FontTable {
    public static final String TAG = "OS/2";
    public static final String TAG_LOWERCASE = "os/2";

    /**
     * Four unsigned 32-bit range words held in longs so large values stay positive. The array is
     * final, so copyFrom fills it element by element.
     */
    private final long[] unicodeRanges = new long[4];
    /**
     * Two code page range words, read and written only for version 1 and above.
     */
    private final long[] codePageRanges = new long[2];
    private int version;
    private short avgCharWidth;
    /**
     * weightClass, widthClass, fsType, fsSelection, the char indexes and the win metrics are
     * unsigned 16-bit values kept in ints, so they never turn negative.
     */
    private int weightClass;
    private int widthClass;
    private int fsType;
    private short subscriptXSize;
    private short subscriptYSize;
    private short subscriptXOffset;
    private short subscriptYOffset;
    private short superscriptXSize;
    private short superscriptYSize;
    private short superscriptXOffset;
    private short superscriptYOffset;
    private short strikeoutSize;
    private short strikeoutPosition;
    private short familyClass;
    /**
     * panose and vendorId are replaced by reference in copyFrom, so two tables can end up sharing
     * these arrays.
     */
    private byte[] panose = new byte[10];
    private byte[] vendorId = new byte[4];
    private int fsSelection;
    private int firstCharIndex;
    private int lastCharIndex;
    /**
     * Typo metrics are signed 16-bit. The defaults 1434 - (-410) + 205 add up to 2049 units.
     */
    private short typoAscender;
    private short typoDescender;
    private short typoLineGap;
    private int winAscent;
    private int winDescent;
    private short xHeight;
    private short maxContext;
    private short defaultChar;
    private int capHeight;
    /**
     * breakChar is read unsigned, unlike defaultChar, which is read as a signed 16-bit value into
     * a short.
     */
    private int breakChar;
    private int lowerOpticalPointSize;

    /**
     * New-table defaults are version 3 and fixed metric values. panose is all zero except its
     * first and third bytes, and vendorId, xHeight and the last two unicode range words stay zero.
     */
    OS2Table(TrueTypeFont font, Font2 input) {
        super(font, input);
        this.version = 3;
        this.fsSelection = 64;
        this.fsType = 8;
        this.defaultChar = 0;
        this.familyClass = 0;
        this.typoAscender = 1434;
        this.typoDescender = -410;
        this.typoLineGap = 205;
        this.maxContext = 1024;
        this.breakChar = 32;
        this.capHeight = 0;
        this.firstCharIndex = 32;
        this.lastCharIndex = 64258;
        this.lowerOpticalPointSize = 0;
        this.weightClass = 400;
        this.widthClass = 5;
        this.winAscent = 1716;
        this.winDescent = 418;
        this.avgCharWidth = 1072;
        this.strikeoutPosition = 530;
        this.strikeoutSize = 102;
        this.subscriptXOffset = 0;
        this.subscriptXSize = 1434;
        this.subscriptYOffset = 283;
        this.subscriptYSize = 1331;
        this.superscriptXOffset = 0;
        this.superscriptXSize = 1434;
        this.superscriptYOffset = 977;
        this.superscriptYSize = 1331;
        this.codePageRanges[0] = 0;
        this.codePageRanges[1] = 0;
        this.unicodeRanges[0] = 0;
        this.unicodeRanges[1] = 0;
        this.panose[0] = 2;
        this.panose[2] = 5;
    }

    /**
     * A read table starts with every numeric field at zero and zero-filled arrays until
     * readTableData runs.
     */
    OS2Table(GlyphSource reader, long storedChecksum, long offset, long length) {
        super(reader, storedChecksum, offset, length);
    }

    /**
     * createFromReader gives a table backed by reader's data, while create gives one filled from
     * the defaults.
     */
    public static OS2Table createFromReader(GlyphSource reader, long storedChecksum, long offset, long length) {
        return new OS2Table(reader, storedChecksum, offset, length);
    }

    public static OS2Table create(TrueTypeFont font, Font2 input) {
        return new OS2Table(font, input);
    }

    /**
     * Returns 3 for a new table; only readTableData changes it, since copyFrom leaves version
     * alone.
     */
    public final int getVersion() {
        return this.version;
    }

    /**
     * Always returns a single 0, independent of codePageRanges.
     */
    public final int[] getCodePages() {
        return new int[] { 0 };
    }

    public final short getAvgCharWidth() {
        return this.avgCharWidth;
    }

    public final void setAvgCharWidth(short value) {
        this.avgCharWidth = value;
    }

    public final int getWeightClass() {
        return this.weightClass;
    }

    public final int getWidthClass() {
        return this.widthClass;
    }

    public final int getFsType() {
        return this.fsType;
    }

    public final void setFsType(int value) {
        this.fsType = value;
    }

    public final short getSubscriptXSize() {
        return this.subscriptXSize;
    }

    public final short getSubscriptYSize() {
        return this.subscriptYSize;
    }

    public final short getSubscriptXOffset() {
        return this.subscriptXOffset;
    }

    public final short getSubscriptYOffset() {
        return this.subscriptYOffset;
    }

    public final short getSuperscriptXSize() {
        return this.superscriptXSize;
    }

    public final short getSuperscriptYSize() {
        return this.superscriptYSize;
    }

    public final short getSuperscriptXOffset() {
        return this.superscriptXOffset;
    }

    public final short getSuperscriptYOffset() {
        return this.superscriptYOffset;
    }

    public final short getStrikeoutSize() {
        return this.strikeoutSize;
    }

    public final short getStrikeoutPosition() {
        return this.strikeoutPosition;
    }

    public final short getFamilyClass() {
        return this.familyClass;
    }

    public final byte[] getPanose() {
        return this.panose;
    }

    public final long[] getUnicodeRanges() {
        return this.unicodeRanges;
    }

    public final byte[] getVendorId() {
        return this.vendorId;
    }

    public final int getFsSelection() {
        return this.fsSelection;
    }

    /**
     * Tests bit 0x80 of fsSelection. The new-table default 64 lacks that bit, so a new table
     * reports false unless copyFrom or readTableData replaces the value.
     */
    public final boolean isUseTypoMetrics() {
        return ((this.fsSelection & 0xffff) & 0x80) != 0;
    }

    public final int getFirstCharIndex() {
        return this.firstCharIndex;
    }

    public final int getLastCharIndex() {
        return this.lastCharIndex;
    }

    public final short getTypoAscender() {
        return this.typoAscender;
    }

    public final void setTypoAscender(short value) {
        this.typoAscender = value;
    }

    public final short getTypoDescender() {
        return this.typoDescender;
    }

    public final void setTypoDescender(short value) {
        this.typoDescender = value;
    }

    public final short getTypoLineGap() {
        return this.typoLineGap;
    }

    public final int getWinAscent() {
        return this.winAscent;
    }

    public final void setWinAscent(int value) {
        this.winAscent = value;
    }

    public final int getWinDescent() {
        return this.winDescent;
    }

    public final void setWinDescent(int value) {
        this.winDescent = value;
    }

    public final long[] getCodePageRanges() {
        return this.codePageRanges;
    }

    public final short getMaxContext() {
        return this.maxContext;
    }

    public final short getDefaultChar() {
        return this.defaultChar;
    }

    public final int getCapHeight() {
        return this.capHeight;
    }

    public final int getBreakChar() {
        return this.breakChar;
    }

    public final int getLowerOpticalPointSize() {
        return this.lowerOpticalPointSize;
    }

    /**
     * version is not copied, so this table keeps its own version and with it the set of fields
     * serialize writes. A version 0 target, serialized as a new table, drops the copied code page
     * ranges and the later fields.
     */
    public final void copyFrom(OS2Table other) {
        this.avgCharWidth = other.avgCharWidth;
        this.weightClass = other.weightClass;
        this.widthClass = other.widthClass;
        this.fsType = other.fsType;
        this.subscriptXSize = other.subscriptXSize;
        this.subscriptYSize = other.subscriptYSize;
        this.subscriptXOffset = other.subscriptXOffset;
        this.subscriptYOffset = other.subscriptYOffset;
        this.superscriptXSize = other.superscriptXSize;
        this.superscriptYSize = other.superscriptYSize;
        this.superscriptXOffset = other.superscriptXOffset;
        this.superscriptYOffset = other.superscriptYOffset;
        this.strikeoutSize = other.strikeoutSize;
        this.strikeoutPosition = other.strikeoutPosition;
        this.familyClass = other.familyClass;
        this.panose = other.panose;
        this.unicodeRanges[0] = other.unicodeRanges[0];
        this.unicodeRanges[1] = other.unicodeRanges[1];
        this.unicodeRanges[2] = other.unicodeRanges[2];
        this.unicodeRanges[3] = other.unicodeRanges[3];
        this.vendorId = other.vendorId;
        this.fsSelection = other.fsSelection;
        this.firstCharIndex = other.firstCharIndex;
        this.lastCharIndex = other.lastCharIndex;
        this.typoAscender = other.typoAscender;
        this.typoDescender = other.typoDescender;
        this.typoLineGap = other.typoLineGap;
        this.winAscent = other.winAscent;
        this.winDescent = other.winDescent;
        this.codePageRanges[0] = other.codePageRanges[0];
        this.codePageRanges[1] = other.codePageRanges[1];
        this.codePageRanges[0] = other.codePageRanges[0];
        this.codePageRanges[1] = other.codePageRanges[1];
        this.xHeight = other.xHeight;
        this.maxContext = other.maxContext;
        this.defaultChar = other.defaultChar;
        this.capHeight = other.capHeight;
        this.breakChar = other.breakChar;
        this.lowerOpticalPointSize = other.lowerOpticalPointSize;
    }

    @Override
    public void readTableData(FontReader input) {
        // Seeks to the table start first, so the reader's current position does not matter.
        input.seek(getOffset() & 0xffffffffL);
        this.version = input.readUInt16();
        // A value masked with 0xffff is never negative, so this block runs for every version.
        if ((this.version & 0xffff) >= 0) {
            // Signed fields go through readInt16 and unsigned ones through readUInt16, matching
            // the short and int field types.
            this.avgCharWidth = input.readInt16();
            this.weightClass = input.readUInt16();
            this.widthClass = input.readUInt16();
            this.fsType = input.readUInt16();
            this.subscriptXSize = input.readInt16();
            this.subscriptYSize = input.readInt16();
            this.subscriptXOffset = input.readInt16();
            this.subscriptYOffset = input.readInt16();
            this.superscriptXSize = input.readInt16();
            this.superscriptYSize = input.readInt16();
            this.superscriptXOffset = input.readInt16();
            this.superscriptYOffset = input.readInt16();
            this.strikeoutSize = input.readInt16();
            this.strikeoutPosition = input.readInt16();
            this.familyClass = input.readInt16();
            // panose and vendorId are filled in place, so a table that received these arrays
            // through copyFrom also writes into the source's arrays.
            input.read(10, this.panose, 0);
            this.unicodeRanges[0] = input.readUInt32();
            this.unicodeRanges[1] = input.readUInt32();
            this.unicodeRanges[2] = input.readUInt32();
            this.unicodeRanges[3] = input.readUInt32();
            input.read(4, this.vendorId, 0);
            this.fsSelection = input.readUInt16();
            this.firstCharIndex = input.readUInt16();
            this.lastCharIndex = input.readUInt16();
            this.typoAscender = input.readInt16();
            this.typoDescender = input.readInt16();
            this.typoLineGap = input.readInt16();
            this.winAscent = input.readUInt16();
            this.winDescent = input.readUInt16();
        }

        // Version 0 reads no code page words, so the ranges are reset to zero rather than left
        // over from earlier values.
        if ((this.version & 0xffff) >= 1) {
            this.codePageRanges[0] = input.readUInt32();
            this.codePageRanges[1] = input.readUInt32();
        } else {
            this.codePageRanges[0] = 0;
            this.codePageRanges[1] = 0;
        }

        // Below version 2, these five fields keep their previous values: zero for a read table,
        // the constructor defaults for a new one.
        if ((this.version & 0xffff) >= 2) {
            this.xHeight = input.readInt16();
            this.capHeight = input.readInt16();
            this.defaultChar = input.readInt16();
            this.breakChar = input.readUInt16();
            this.maxContext = input.readInt16();
        }
        // The base implementation does nothing.
        super.readTableData(input);
    }

    @Override
    public void serialize(byte[][] output, long[] outputLength, long[] checksumOut) {
        // Only a new table is re-encoded; a read table goes to the base serialize and is copied
        // byte for byte. Calling setNewTable(true) on a read table switches it to re-encoding from
        // its parsed fields.
        if (isNewTable()) {
            if ((this.version & 0xffff) >= 0) {
                MemoryStream stream = new MemoryStream();
                FontWriter writer = new FontWriter(stream, true);
                try {
                    // Fields go out in the same order readTableData reads them, base fields first.
                    writer.write(this.version);
                    writer.write(this.avgCharWidth);
                    writer.write(this.weightClass);
                    writer.write(this.widthClass);
                    writer.write(this.fsType);
                    writer.write(this.subscriptXSize);
                    writer.write(this.subscriptYSize);
                    writer.write(this.subscriptXOffset);
                    writer.write(this.subscriptYOffset);
                    writer.write(this.superscriptXSize);
                    writer.write(this.superscriptYSize);
                    writer.write(this.superscriptXOffset);
                    writer.write(this.superscriptYOffset);
                    writer.write(this.strikeoutSize);
                    writer.write(this.strikeoutPosition);
                    writer.write(this.familyClass);
                    // panose and vendorId are written as whole arrays, whose lengths come from the
                    // arrays themselves, which copyFrom may have replaced.
                    writer.write(this.panose);
                    writer.writeUInt32(this.unicodeRanges[0]);
                    writer.writeUInt32(this.unicodeRanges[1]);
                    writer.writeUInt32(this.unicodeRanges[2]);
                    writer.writeUInt32(this.unicodeRanges[3]);
                    writer.write(this.vendorId);
                    writer.write(this.fsSelection);
                    writer.write(this.firstCharIndex);
                    writer.write(this.lastCharIndex);
                    writer.write(this.typoAscender);
                    writer.write(this.typoDescender);
                    writer.write(this.typoLineGap);
                    writer.write(this.winAscent);
                    writer.write(this.winDescent);
                    // The default version 3 passes both tests, so the code pages and the version 2
                    // fields are written. lowerOpticalPointSize is not written for any version.
                    if ((this.version & 0xffff) >= 1) {
                        writer.writeUInt32(this.codePageRanges[0]);
                        writer.writeUInt32(this.codePageRanges[1]);
                    }

                    if ((this.version & 0xffff) >= 2) {
                        writer.write(this.xHeight);
                        writer.write(this.capHeight);
                        writer.write(this.defaultChar);
                        writer.write(this.breakChar);
                        writer.write(this.maxContext);
                    }
                    // Pads to four bytes and computes the checksum over the padded data.
                    finishWrite(writer, stream, output, outputLength, checksumOut);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } else {
                super.serialize(output, outputLength, checksumOut);
            }
        } else {
            super.serialize(output, outputLength, checksumOut);
        }
    }
}
