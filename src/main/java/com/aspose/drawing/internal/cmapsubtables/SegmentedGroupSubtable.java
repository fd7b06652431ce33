/*
 * Reads a format 12 cmap subtable into an array of groups, each mapping a contiguous range of
 * 32-bit codes to consecutive glyph ids. getGlyph answers by a linear search that relies on the
 * groups ascending by code.
 */
package com.aspose.drawing.internal.cmapsubtables;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fonttable.CmapTable;

/// <summary>
/// Represents a class for working with CMap 12 subtables.
/// </summary>
/// <remarks>
/// Groups of 32-bit character codes are mapped continuously to glyph indices.
/// </remarks>
/// <seealso cref="CmapTable" />
public class SegmentedGroupSubtable extends CmapSubtable {
    private GroupRange groups[];

    SegmentedGroupSubtable(int platformId, int encodingId, CmapTable parent) {
        super(platformId, encodingId, parent);
    }

    public static SegmentedGroupSubtable create(int platformID, int encodingID, CmapTable parent) {
        return new SegmentedGroupSubtable(platformID, encodingID, parent);
    }

    @Override
    public void read(FontReader reader) {

        // skip two header fields
        reader.readUInt32();
        reader.readUInt32();
        long groupCount = reader.readUInt32();
        // no more groups than the remaining data can hold
        long available = Math.max(0L, (reader.getLength() - reader.getPosition()) / 12);
        if ((groupCount & 0xffffffffL) > available)
            groupCount = available;
        groups = new GroupRange[(int) groupCount];

        for (int i = 0; i < (groupCount & 0xffffffffL); i++) {
            this.groups[i] = new GroupRange();
            this.groups[i].startCode = reader.readUInt32();
            this.groups[i].endCode = reader.readUInt32();
            this.groups[i].startGlyph = reader.readUInt32();
        }
        super.read(reader);
    }

    @Override
    public int getGlyph(int characterCode) {
        for (int i = 0; i < groups.length; i++) {
            // Inside a group the glyph is startGlyph + (code - startCode), so start 0x1F600 with
            // start glyph 900 maps 0x1F602 to 902.
            if ((groups[i].startCode & 0xffffffffL) <= characterCode && characterCode <= (groups[i].endCode & 0xffffffffL))
                return (int) ((((groups[i].startGlyph & 0xffffffffL) + characterCode) & 0xffffffffL) - (groups[i].startCode & 0xffffffffL));

            // A code below this group's start cannot be in any later group, so the search stops
            // and returns 0.
            if (characterCode < (groups[i].endCode & 0xffffffffL) && characterCode < (groups[i].startCode & 0xffffffffL))
                break;
        }

        return 0;
    } // GetGlyph

    private static class GroupRange {
        public long startCode;
        public long endCode;
        public long startGlyph;
    }
}
