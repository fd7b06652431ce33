/*
 * Reads a format 8 cmap subtable and maps 32-bit character codes to glyphs through its groups.
 * read skips two header words, stores the 8192-byte high-byte block and loads the groups. getGlyph
 * then searches those groups in order.
 */
package com.aspose.drawing.internal.cmapsubtables;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fonttable.CmapTable;

/// <summary>
/// Represents a class for working with CMap 8 subtables.
/// </summary>
/// <remarks>
/// Used to support mixed-width encoding used in Windows Unicode surrogates scheme.
/// </remarks>
/// <seealso cref="CmapTable" />
public class HighByteRangeSubtable extends CmapSubtable {
    private byte[] highBytes;
    private CharRangeGroup[] ranges;

    HighByteRangeSubtable(CmapTable parent) {
        this(3, 1, parent);
    }

    HighByteRangeSubtable(int platformId, int encodingId, CmapTable parent) {
        super(platformId, encodingId, parent);
    }

    public static HighByteRangeSubtable create(int platformID, int encodingID, CmapTable parent) {
        return new HighByteRangeSubtable(platformID, encodingID, parent);
    }

    public static HighByteRangeSubtable create(CmapTable parent) {
        return new HighByteRangeSubtable(parent);
    }

    @Override
    public void read(FontReader reader) {

        // skip two header fields
        reader.readUInt32();
        reader.readUInt32();

        // 8192 bytes hold one bit for each of the 65536 16-bit values.
        highBytes = new byte[8192];
        for (int i = 0; i < highBytes.length; i++)
            highBytes[i] = reader.readByte();

        long charRangeCount = reader.readUInt32();

        // no more ranges than the remaining data can hold
        long available = Math.max(0L, (reader.getLength() - reader.getPosition()) / 12);
        // Each group takes 12 bytes (three 32-bit values), so a declared count larger than the
        // remaining bytes allow is cut down. For example, 100 bytes left caps it at 8 groups.
        if ((charRangeCount & 0xffffffffL) > available)
            charRangeCount = available;

        ranges = new CharRangeGroup[(int) charRangeCount];
        for (int i = 0; i < (charRangeCount & 0xffffffffL); i++) {
            ranges[i] = new CharRangeGroup();
            ranges[i].startCode = reader.readUInt32();
            ranges[i].endCode = reader.readUInt32();
            ranges[i].startGlyph = reader.readUInt32();
        }
        super.read(reader);
    }

    @Override
    public int getGlyph(int characterCode) {
        for (int i = 0; i < ranges.length; i++) {
            if ((ranges[i].startCode & 0xffffffffL) <= characterCode && characterCode <= (ranges[i].endCode & 0xffffffffL)) {
                    // Codes in a group map linearly from its start glyph. Start 0x10000, start
                    // glyph 50 and code 0x10005 give 55.
                    return (int) ((((ranges[i].startGlyph & 0xffffffffL) + characterCode) & 0xffffffffL) - (ranges[i].startCode & 0xffffffffL));
            }

            // Once the code lies below a group's start, later groups are not searched and the
            // result is 0. This relies on the groups being in ascending order.
            if (characterCode < (ranges[i].endCode & 0xffffffffL) && characterCode < (ranges[i].startCode & 0xffffffffL))
                break;
        }

        return 0;
    } // GetGlyph

    private static class CharRangeGroup {
        public long startCode;
        public long endCode;
        public long startGlyph;
    }
}
