/*
 * Handles a format 4 cmap subtable in two modes. read parses the end, start, delta and
 * range-offset arrays and the glyph id array, and getGlyph searches them when the owning table is
 * not new. For a new table, the pairs gathered by addMapping drive both getGlyph and write, which
 * emits one single-code segment per mapped code. write also adds the 0xFFFF mapping, so it changes
 * glyphMap.
 */
package com.aspose.drawing.internal.cmapsubtables;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.enums2.IndexedStreams;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontio.FontWriter;
import com.aspose.drawing.internal.fonttable.CmapTable;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.io.MemoryStream;

import java.util.Iterator;

/// <summary>
/// Represents a class for working with CMap 4 subtables.
/// </summary>
/// <remarks>
/// This format is used the most often for fonts with Unicode encoding.
/// </remarks>
/// <seealso cref="CmapTable" />
public class SegmentMappingSubtable extends CmapSubtable {
    private int segmentCount;
    private int[] endCodes;
    private int[] startCodes;
    private int[] idDeltas;
    private int[] glyphIdArray;
    private int[] idRangeOffsets; // idRangeOffset arrays

    /**
     * Consulted by getGlyph only when the owning table reports itself as new, and filled only
     * through addMapping.
     */
    private final IndexedStreams glyphMap = new IndexedStreams();

    SegmentMappingSubtable(CmapTable parent) {
        this(3, 1, parent);
    }

    SegmentMappingSubtable(int platformId, int encodingId, CmapTable parent) {
        super(platformId, encodingId, parent);
    }

    public static SegmentMappingSubtable create(int platformID, int encodingID, CmapTable parent) {
        return new SegmentMappingSubtable(platformID, encodingID, parent);
    }

    public static SegmentMappingSubtable create(CmapTable parent) {
        return new SegmentMappingSubtable(parent);
    }

    @Override
    public void read(FontReader reader) {

        // Reading starts at the length field, which is kept to size the glyph id array; the format
        // word is not read here.
        int length = reader.readUInt16();

        // skip languageCode
        reader.readUInt16();
        // segCountX2 is stored, so halving gives the segment count, e.g. 6 gives 3.
        this.segmentCount = ((reader.readUInt16() & 0xffff) / 2) & 0xffff;

        // skip searchRange,entrySelector,rangeShift
        reader.readUInt16();
        reader.readUInt16();
        reader.readUInt16();

        this.endCodes = new int[this.segmentCount & 0xffff];
        for (int i = 0; i < (this.segmentCount & 0xffff); i++) {
            endCodes[i] = reader.readUInt16();
        }

        // skip reservePad. Must be 0
        reader.readUInt16();

        this.startCodes = new int[this.segmentCount & 0xffff];
        this.idDeltas = new int[this.segmentCount & 0xffff];
        this.idRangeOffsets = new int[this.segmentCount & 0xffff];

        //for startCount
        for (int i = 0; i < startCodes.length; i++)
            this.startCodes[i] = reader.readUInt16();

        //for idDelta
        for (int i = 0; i < idDeltas.length; i++)
            this.idDeltas[i] = reader.readUInt16();

        //for idRangeOffset
        for (int i = 0; i < idRangeOffsets.length; i++)
            this.idRangeOffsets[i] = reader.readUInt16();

        // Whatever the 16 fixed bytes and the four segment arrays (8 bytes per segment) leave of
        // the length is glyph ids. Length 46 with 3 segments gives (46-40)/2 = 3, and a too-small
        // length gives 0 instead of a negative size.
        int glyphIdCount = Math.max(0, ((length & 0xffff) - (8 * (this.segmentCount & 0xffff) + 16)) / 2);

        this.glyphIdArray = new int[glyphIdCount];
        for (int i = 0; i < glyphIdCount; i++)
            this.glyphIdArray[i] = reader.readUInt16();

        super.read(reader);
    }

    @Override
    public void addMapping(int index, int mappedTo) {
        // The first glyph given for a code wins, and later calls for the same code are ignored.
        if (!glyphMap.containsKey(Integer.valueOf(index)))
            glyphMap.add(Integer.valueOf(index), Integer.valueOf(mappedTo));
    }

    @Override
    public void write(byte[][] data, long[] lengths) {
        MemoryStream memoryStream = new MemoryStream();
        try {
            FontWriter writer = new FontWriter(memoryStream, true);
            try {
                int segCountX2, searchRange, entrySelector, rangeShift;

                writer.writeUInt16(4); // format
                // This is a placeholder; the real length is written at offset 2 once every field
                // is out.
                writer.writeUInt16(0); // length will be filled later
                writer.writeUInt16(0); // language

                // need to fill missing segment
                this.addMapping(0xffff, 0);

                // Each mapped code becomes its own segment, so the count includes the 0xFFFF entry
                // added above.
                int segCount = glyphMap.size();

                // length of segCountX2
                segCountX2 = segCount * 2;
                writer.writeUInt16(segCountX2 & 0xffff);

                // 2 x (2**floor(log2(segCount)))
                searchRange = TypeHelper.toInt(2.0 * MathUtil.pow(2.0, MathUtil.floor(MathUtil.log(segCount, 2.0))));
                // With 5 segments, floor(log2 5) = 2, so searchRange is 2 * 2^2 = 8. With 1
                // segment it is 2.
                writer.writeUInt16(searchRange);

                // Log2 of the maximum power of 2.
                entrySelector = TypeHelper.toInt(MathUtil.log(((searchRange & 0xffff) / 2.0F), 2.0));
                // For a searchRange of 8 this gives log2(4) = 2.
                writer.writeUInt16(entrySelector);

                // segCountX2 - searchRange.
                rangeShift = (segCountX2 - (searchRange & 0xffff)) & 0xffff;
                // With 5 segments this gives 10 - 8 = 2.
                writer.writeUInt16(rangeShift);

                // end codes
                Iterator endCodeIterator = glyphMap.getKeys().iterator();
                try {
                    while (endCodeIterator.hasNext()) {
                        // Each code is written as its own end code in glyphMap's key order, which
                        // the following loops repeat.
                        writer.writeUInt16(TypeHelper.unbox(endCodeIterator.next(), int.class).intValue());
                    }
                } finally {
                    if (TypeHelper.isInstance(endCodeIterator, Disposable.class)) {
                        ((Disposable) endCodeIterator).dispose();
                    }
                }

                // reservedPad
                writer.writeUInt16(0);

                // start codes
                Iterator startCodeIterator = glyphMap.getKeys().iterator();
                try {
                    while (startCodeIterator.hasNext()) {
                        // The start codes repeat the end codes, so every segment covers exactly
                        // one code.
                        writer.writeUInt16(TypeHelper.unbox(startCodeIterator.next(), int.class).intValue());
                    }
                } finally {
                    if (TypeHelper.isInstance(startCodeIterator, Disposable.class)) {
                        ((Disposable) startCodeIterator).dispose();
                    }
                }

                // id deltas
                Iterator deltaIterator = glyphMap.getKeys().iterator();
                try {
                    while (deltaIterator.hasNext()) {
                        TypeHelper.unbox(deltaIterator.next(), int.class).intValue();
                        int glyphDiff = 0;
                        // All deltas are 0, so the glyph comes wholly from the glyph id array.
                        writer.writeUInt16(glyphDiff);
                    }
                } finally {
                    if (TypeHelper.isInstance(deltaIterator, Disposable.class)) {
                        ((Disposable) deltaIterator).dispose();
                    }
                }

                // id range offsets, each pointing to the segment's entry in the glyph array
                int i = 0;
                Iterator rangeOffsetIterator = glyphMap.getKeys().iterator();
                try {
                    while (rangeOffsetIterator.hasNext()) {
                        TypeHelper.unbox(rangeOffsetIterator.next(), int.class).intValue();
                        // For segment i, the distance from its idRangeOffset slot to
                        // glyphIdArray[i] is (segCount - i) remaining slots plus i glyph entries,
                        // 2 bytes each. That is segCount*2 for every i, so 3 segments give 6.
                        writer.writeUInt16((segCount - i + i) * 2 & 0xffff);
                        i++;
                    }
                } finally {
                    if (TypeHelper.isInstance(rangeOffsetIterator, Disposable.class)) {
                        ((Disposable) rangeOffsetIterator).dispose();
                    }
                }

                // glyph id array
                Iterator glyphIterator = glyphMap.getKeys().iterator();
                try {
                    while (glyphIterator.hasNext()) {
                        int code = TypeHelper.unbox(glyphIterator.next(), int.class).intValue();
                        // glyphIdArray[i] holds the glyph mapped to the i-th code.
                        writer.writeUInt16(TypeHelper.unbox(glyphMap.get(Integer.valueOf(code)), int.class).intValue() & 0xffff);
                    }
                } finally {
                    if (TypeHelper.isInstance(glyphIterator, Disposable.class)) {
                        ((Disposable) glyphIterator).dispose();
                    }
                }

                // the total length goes into the length field at offset 2
                lengths[0] = (int) memoryStream.getPosition() & 0xffff;

                writer.setPosition(2L);
                writer.writeUInt16((int) (lengths[0] & 0xffffL));
            } finally {
                writer.dispose();
            }

            memoryStream.close();
            data[0] = memoryStream.toArray();
        } finally {
            memoryStream.dispose();
        }
    }

    @Override
    public int getGlyph(int characterCode) {
        // A new table answers only for an exact code in glyphMap; otherwise the parsed segments
        // are searched.
        if (this.getTable().isNewTable()) {
            if (this.glyphMap.containsKey(Integer.valueOf(characterCode & 0xffff)))
                return ((Integer) this.glyphMap.get(Integer.valueOf(characterCode & 0xffff))).intValue() & 0xffff;
        } else {
            // Segments are checked in order. A code below the first segment whose end reaches it
            // falls in a gap and gets 0 at once.
            for (int i = 0; i < (this.segmentCount & 0xffff); i++) {
                if (characterCode <= (this.endCodes[i] & 0xffff) && (this.startCodes[i] & 0xffff) <= characterCode) {
                    // A zero range offset means the glyph is the code plus delta modulo 65536,
                    // e.g. code 0x41 with delta 0xFFE3 gives 0x24.
                    if ((this.idRangeOffsets[i] & 0xffff) <= 0)
                        return (int) (((this.idDeltas[i] & 0xffff) + characterCode) % 65536);

                    // idRangeOffset counts bytes from the segment's own slot, and segCount - i
                    // slots remain from there to the glyph array, so subtracting them gives an
                    // index from the array start. Offset 6, i = 1, 3 segments and a code two above
                    // start give 3 + 2 - 2 = 3.
                    int specOffset = (((this.idRangeOffsets[i] & 0xffff) / 2) + ((characterCode - (this.startCodes[i] & 0xffff))) - ((this.segmentCount & 0xffff) - i));
                    // An index past the array returns nothing here, and the loop moves on to the
                    // next segment. A stored 0 stays 0, and other entries get the delta added
                    // modulo 65536.
                    if (specOffset < this.glyphIdArray.length)
                        return (this.glyphIdArray[specOffset] & 0xffff) == 0 ? 0 : (int) (((this.glyphIdArray[specOffset] & 0xffff) + (this.idDeltas[i] & 0xffff)) % 65536);
                } else if (characterCode <= (this.endCodes[i] & 0xffff))
                    return 0;
            }
        }

        return 0;
    } // GetGlyph
}
