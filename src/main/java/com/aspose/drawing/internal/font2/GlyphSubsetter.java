/*
 * Reads the loca and glyf tables of a TrueType-style font through one positioned reader, either to
 * write a subset or to extract glyph outlines. subsetGlyphs runs three steps in a fixed order.
 * readLocaTable loads the glyph offsets that the other steps rely on. writeGlyphData then copies
 * the chosen glyphs, in their new order, into new glyf, loca-offset and horizontal-metrics
 * streams. writeLocaTable encodes the collected offsets last. extractGlyphs reads the same offsets
 * and walks simple and composite glyphs recursively into GlyphData contours. Component references
 * are remapped into the new numbering, and glyphs they pull in are appended to the subset.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.palette.EndianReader;
import com.aspose.drawing.internal.palette.EndianWriter;
import com.aspose.drawing.internal.encoding2.SortedIntMap;
import com.aspose.drawing.internal.palette.IntList;
import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.io.MemoryStream;

public class GlyphSubsetter {
    /**
     * Shared reader over the whole font. Every method moves its stream position, so calls must not
     * overlap.
     */
    private final EndianReader reader;

    /**
     * True when loca entries are 16-bit values holding half the byte offset, false when they are
     * 32-bit byte offsets.
     */
    private final boolean shortLoca;

    /**
     * Byte offset of each glyph from the start of the glyf table, one per loca entry. Glyph i
     * spans from entry i to entry i + 1.
     */
    private int[] glyphOffsets;

    /**
     * One flag per glyph, set while that glyph is being read, so a composite that reaches itself
     * again is detected.
     */
    private boolean[] glyphsInProgress;

    /**
     * Byte offset of each written glyph in glyfStream, plus one final entry for the end of the
     * data.
     */
    private IntList locaOffsets;

    private MemoryStream locaStream;

    private MemoryStream glyfStream;

    /**
     * Receives one horizontal metric per written glyph, in the same order as the glyphs.
     */
    private MemoryStream auxStream;


    public GlyphSubsetter(EndianReader input, boolean shortLoca) {
        this.reader = input;
        this.shortLoca = shortLoca;
    }

    /**
     * Byte count of a component's arguments and transform: 2 or 4 for the two arguments, plus 2, 4
     * or 8 for one scale, two scales or a 2x2 matrix. For example, flags 0x0009 give 4 + 2 = 6.
     */
    private static int getArgSize(int flags) {
        int size;
        if ((flags & CompositeFlags.ARG_1_AND_2_ARE_WORDS) != 0) {
            size = 4;
        } else {
            size = 2;
        }

        if ((flags & CompositeFlags.WE_HAVE_A_SCALE) != 0) {
            size += 2;
        } else if ((flags & CompositeFlags.WE_HAVE_AN_X_AND_Y_SCALE) != 0) {
            size += 4;
        } else if ((flags & CompositeFlags.WE_HAVE_A_TWO_BY_TWO) != 0) {
            size += 8;
        }

        return size;
    }

    /**
     * Swaps keys and values. indexMap maps original glyph index to new index, and the copy maps
     * new index to original, so iterating it visits glyphs in output order.
     */
    private static SortedIntMap copyIndexMap(SortedIntMap indexMap) {
        SortedIntMap copy = new SortedIntMap();
        for (int i = 0; i < indexMap.getCount(); i++) {
            int newIndex = indexMap.getKeyAt(i);
            copy.add(TypeHelper.unbox(indexMap.getValueAt(i), int.class).intValue(), newIndex); // OrigIndex
        }

        return copy;
    }

    public final MemoryStream getLocaStream() {
        return locaStream;
    }

    public final MemoryStream getGlyfStream() {
        return glyfStream;
    }

    public final MemoryStream getAuxStream() {
        return auxStream;
    }

    /**
     * Returns the number of glyphs written, which includes any component glyphs that
     * writeGlyphData appended. locaOffsets holds one more entry than that.
     */
    public final int subsetGlyphs(TableRecord locaRecord, TableRecord glyfRecord, HmtxTable hmtx, SortedIntMap indexMap) {
        readLocaTable(locaRecord);
        writeGlyphData(glyfRecord, hmtx, indexMap);
        writeLocaTable();
        return locaOffsets.getCount() - 1;
    }

    /**
     * The result is keyed by position in new-index order (0, 1, 2, ...), not by the new index
     * values. Every glyph starts with the given advanceWidth and is read at scale 1.
     */
    public final Dictionary<Integer, GlyphData> extractGlyphs(TableRecord locaRecord, TableRecord glyfRecord, SortedIntMap indexMap,
                                                              int advanceWidth) {
        readLocaTable(locaRecord);

        Dictionary<Integer, GlyphData> glyphs = new Dictionary<Integer, GlyphData>();
        SortedIntMap map = copyIndexMap(indexMap);

        for (int i = 0; i < map.getCount(); i++) {
            GlyphData data = new GlyphData(advanceWidth);
            readGlyph(TypeHelper.unbox(map.getValueAt(i), int.class).intValue(), glyfRecord, data, 1, 1);
            glyphs.set_Item(i, data);
        }

        return glyphs;
    }

    /**
     * Adds the outline of the glyph at index to data. A glyph whose next offset equals its own has
     * no data and adds nothing. The last index has no next entry, so it is always read.
     */
    private void readGlyph(int index, TableRecord glyfRecord, GlyphData data, float scaleX, float scaleY) {
        if (index < 0 || index >= glyphOffsets.length) {
            throw new InvalidOperationException("Glyph index is out of range.");
        }
        if (index + 1 < glyphOffsets.length && glyphOffsets[index + 1] == glyphOffsets[index]) {
            return;
        }
        if (glyphsInProgress[index]) {
            throw new InvalidOperationException("Composite glyph refers to itself.");
        }
        // The flag is cleared in finally, so the same component may appear in several branches.
        // Only a true cycle throws.
        glyphsInProgress[index] = true;
        try {
            reader.getStream().setPosition((long) glyfRecord.offset + glyphOffsets[index]);
            short numContours = reader.readInt16();
            // The contour count is only peeked here, since both readers below read it again
            // themselves.
            reader.getStream().setPosition(reader.getStream().getPosition() - 2);

            if (numContours < 0) {
                readCompositeGlyph(data, glyfRecord);
            } else {
                readSimpleGlyph(data, scaleX, scaleY);
            }
        } finally {
            glyphsInProgress[index] = false;
        }
    }

    private void readCompositeGlyph(GlyphData data, TableRecord glyfRecord) {
        // The four 16-bit values after the contour count are stored as data's metrics, so each
        // component read after them overwrites them.
        reader.readInt16(); // numberOfContours

        data.setAdvanceWidth(reader.readInt16());
        data.setAdvanceHeight(reader.readInt16());
        data.setLeftSideBearing(reader.readInt16());
        data.setTopSideBearing(reader.readInt16());

        int flags;
        do {
            float scaleX = 1;
            float scaleY = 1;

            // Each pass reads one component record: flags, glyph index, two arguments of 1 or 2
            // bytes each, then an optional transform. The loop stops after the record whose flags
            // lack MORE_COMPONENTS.
            flags = reader.readUInt16() & 0xFFFF;
            int glyphIndex = reader.readUInt16() & 0xFFFF;

            int arg1;
            int arg2;
            if ((flags & CompositeFlags.ARG_1_AND_2_ARE_WORDS) != 0) {
                arg1 = reader.readUInt16() & 0xFFFF;
                arg2 = reader.readUInt16() & 0xFFFF;
            } else {
                arg1 = reader.readByte() & 0xFF;
                arg2 = reader.readByte() & 0xFF;
            }

            if ((flags & CompositeFlags.WE_HAVE_A_SCALE) != 0) {
                // A single scale is read only to move past it, so scaleX and scaleY stay 1.
                readF2Dot14();
            } else if ((flags & CompositeFlags.WE_HAVE_AN_X_AND_Y_SCALE) != 0) {
                scaleX = readF2Dot14();
                scaleY = readF2Dot14();
            } else if ((flags & CompositeFlags.WE_HAVE_A_TWO_BY_TWO) != 0) {
                readF2Dot14(); // xx
                readF2Dot14(); // xy
                readF2Dot14(); // yx
                readF2Dot14(); // yy
            }

            // Position just after this component record. Reading the component glyph moves the
            // reader, so the position is restored afterwards to continue with the next record.
            long previousPos = reader.getStream().getPosition();

            // Offsetting composite glyph X-Y offsets to simple glyph contour positions.
            if ((flags & CompositeFlags.ARGS_ARE_XY_VALUES) != 0 && (flags & CompositeFlags.ROUND_XY_TO_GRID) != 0) {
                // arg2 is read unsigned, so the 16-bit two's complement sign is rebuilt by hand
                // and the value is multiplied by 10. For example, 0xFFFE gives (0xFFFE ^ 0xFFFF) +
                // 1 = 2, and so -20. arg1 gets the same effect through the short cast.
                if ((arg2 & 0x8000) != 0) {
                    arg2 = -((arg2 ^ 0xFFFF) + 1) * 10;
                } else {
                    arg2 *= 10;
                }
                data.getContours().setOrigin((short)arg1 * 10, arg2);
            }

            readGlyph(glyphIndex, glyfRecord, data, scaleX, scaleY);

            // Reset position to read from the previous composite glyph
            // offset.
            reader.getStream().setPosition(previousPos);
        }
        while ((flags & CompositeFlags.MORE_COMPONENTS) != 0);

        // The instruction bytes are read past and dropped.
        if ((flags & CompositeFlags.WE_HAVE_INSTRUCTIONS) != 0) {
            int numInstructions = reader.readUInt16() & 0xFFFF;
            reader.readBytes(numInstructions);
        }
    }

    private void readSimpleGlyph(GlyphData data, float scaleX, float scaleY) {
        // Adds the points of a simple glyph to data, scaling each coordinate by scaleX and scaleY
        // and marking where each contour ends.
        short numberOfCounters = reader.readInt16();

        data.setAdvanceWidth(reader.readInt16());
        data.setAdvanceHeight(reader.readInt16());
        data.setLeftSideBearing(reader.readInt16());
        data.setTopSideBearing(reader.readInt16());

        // Reading end points of contours.
        int[] endPoints = new int[numberOfCounters];
        for (int i = 0; i < numberOfCounters; i++) {
            endPoints[i] = reader.readUInt16() & 0xFFFF;
        }

        // Count of points for looping
        int numberOfPoints = 0;
        for (int endPoint : endPoints) {
            // For end points {3, 7} the count goes 1 + 3 = 4 and then 1 + 7 = 8.
            numberOfPoints = 1 + (numberOfPoints < endPoint ? endPoint : numberOfPoints);
        }

        int insLength = reader.readUInt16() & 0xFFFF;
        reader.readBytes(insLength);

        // Flags
        byte[] flags = new byte[numberOfPoints];
        for (int i = 0; i < numberOfPoints; i++) {
            byte flag = reader.readByte();
            flags[i] = flag;

            // Entry 3 of the flag bits means the next byte is a repeat count. The flag is copied
            // to that many following points, which are then skipped. A count that would pass the
            // last point throws.
            if (ByteWriter.toBitArray(flags[i])[3]) {
                int length = reader.readByte() & 0xFF;
                if (i + length >= numberOfPoints) {
                    throw new InvalidOperationException("Glyph flag repeat count is out of range.");
                }
                for (int j = 0; j < length; j++) {
                    flags[++i] = flag;
                }
            }
        }

        int[] xCoordinations = new int[numberOfPoints];
        for (int i = 0; i < numberOfPoints; i++) {
            boolean[] flagBits = ByteWriter.toBitArray(flags[i]);
            // With entry 1 set, x is one unsigned byte, and entry 4 makes it positive or negative.
            // Otherwise entry 4 set means x is 0 and nothing is read, else a signed 16-bit value
            // is read. Each value is stored as read, with no running sum.
            if (flagBits[1]) {
                xCoordinations[i] = reader.readByte() & 0xFF;
                xCoordinations[i] *= flagBits[4] ? 1 : -1;
            }
            else {
                xCoordinations[i] = flagBits[4] ? xCoordinations[i] : reader.readInt16();
            }
        }

        int[] yCoordinations = new int[numberOfPoints];
        for (int i = 0; i < numberOfPoints; i++) {
            boolean[] flagBits = ByteWriter.toBitArray(flags[i]);
            // Same rules as for x, using entries 2 and 5.
            if (flagBits[2]) {
                yCoordinations[i] = reader.readByte() & 0xFF;
                yCoordinations[i] *= flagBits[5] ? 1 : -1;
            }
            else {
                yCoordinations[i] = flagBits[5] ? yCoordinations[i] : reader.readInt16();
            }
        }

        int endPointIndex = 0;
        for (int i = 0; i < numberOfPoints; i++) {
            boolean[] flagBits = ByteWriter.toBitArray(flags[i]);
            // Matches point indices against contour end points in ascending order, so each
            // contour's last point is flagged once.
            boolean isEndPoint = endPointIndex < endPoints.length && endPoints[endPointIndex] == i;
            if (isEndPoint)
                endPointIndex++;

            // Entry 0 of the flags is passed as the point's on-curve flag.
            data.getContours().addPoint(TypeHelper.castToInt(xCoordinations[i] * scaleX), TypeHelper.castToInt(yCoordinations[i] * scaleY), flagBits[0], isEndPoint);
        }
    }

    /**
     * The top two bits are a signed integer and the low 14 bits a fraction. For example, 0x4000
     * gives 1.0, 0xC000 gives -1.0, and 0x2000 gives 8192/16384, or 0.5.
     */
    private float readF2Dot14() {
        short raw = reader.readInt16();
        return (raw >> 14) + (raw & 0x3FFF) / 16384.0f;
    }

    private void readLocaTable(TableRecord record) {
        // Short loca values are doubled to byte offsets, so a stored 0x0012 becomes 36. The number
        // of entries is the table length divided by the entry size.
        reader.getStream().setPosition(record.offset);
        if (shortLoca) {
            int count = record.length / 2;
            glyphOffsets = new int[count];
            for (int i = 0; i < count; i++)
                glyphOffsets[i] = (reader.readUInt16() & 0xFFFF) * 2;
        } else {
            int count = record.length / 4;
            glyphOffsets = new int[count];
            for (int i = 0; i < count; i++)
                glyphOffsets[i] = reader.readInt32();
        }
        glyphsInProgress = new boolean[glyphOffsets.length];
    }

    /**
     * Copies each glyph in new-index order. The loop bound is re-read on every pass, so component
     * glyphs appended during the loop are also written.
     */
    private void writeGlyphData(TableRecord glyfRecord, HmtxTable hmtx, SortedIntMap indexMap) {
        SortedIntMap map = copyIndexMap(indexMap);

        locaOffsets = new IntList();
        glyfStream = new MemoryStream();
        EndianWriter glyfWriter = new EndianWriter(glyfStream);
        auxStream = new MemoryStream();
        EndianWriter auxWriter = new EndianWriter(auxStream);

        for (int i = 0; i < map.getCount(); i++) {
            locaOffsets.add((int) glyfWriter.getStream().getPosition());
            int originalIndex = TypeHelper.unbox(map.getValueAt(i), int.class).intValue();
            // The next offset is needed to get the glyph's length, so the last loca entry cannot
            // be used as a glyph index here.
            if (originalIndex < 0 || originalIndex + 1 >= glyphOffsets.length) {
                throw new InvalidOperationException("Glyph index is out of range.");
            }

            reader.getStream().setPosition((long) glyfRecord.offset + glyphOffsets[originalIndex]);
            int length = glyphOffsets[originalIndex + 1] - glyphOffsets[originalIndex];
            if (length > 0) {
                short value = reader.readInt16();
                // A negative contour count marks a composite. Its header is copied and each
                // component record is rewritten with a remapped glyph index. Simple glyphs are
                // copied byte for byte.
                if (value < 0) {
                    glyfWriter.writeInt16(value);
                    byte[] bytes = reader.readBytes(8);
                    glyfWriter.writeBytes(bytes, 0, bytes.length);

                    int flags;
                    do {
                        flags = reader.readUInt16() & 0xFFFF;
                        glyfWriter.writeInt16(flags);

                        int componentIndex = reader.readUInt16() & 0xFFFF;
                        int newIndex;
                        Object obj = indexMap.getValue(componentIndex);
                        if (obj != null) {
                            newIndex = TypeHelper.unbox(obj, int.class).intValue();
                        }
                        else {
                            // A component that is not yet mapped gets the index one past the
                            // highest new index. For example, with new indices 0 to 2 and
                            // component 57, glyph 57 becomes index 3 and is written later in this
                            // loop. The caller's indexMap is updated too.
                            newIndex = map.getKeyAt(map.getCount() - 1) + 1;
                            indexMap.add(componentIndex, newIndex); // OrigIndex
                            map.add(newIndex, componentIndex);
                        }

                        int argSize = getArgSize(flags);
                        byte[] data = reader.readBytes(argSize);

                        glyfWriter.writeInt16(newIndex);
                        glyfWriter.writeBytes(data, 0, data.length);
                    } while ((flags & CompositeFlags.MORE_COMPONENTS) != 0);

                    if ((flags & CompositeFlags.WE_HAVE_INSTRUCTIONS) != 0) {
                        int insLength = reader.readUInt16() & 0xFFFF;
                        byte[] instructions = reader.readBytes(insLength);
                        glyfWriter.writeInt16(insLength);
                        glyfWriter.writeBytes(instructions, 0, instructions.length);
                    }
                } else {
                    reader.getStream().setPosition(reader.getStream().getPosition() - 2);
                    byte[] bytes = reader.readBytes(length);
                    glyfWriter.writeBytes(bytes, 0, bytes.length);
                }

                // Padding byte after the glyph data when needed
                if (ByteWriter.isOdd(glyfWriter.getStream().getPosition()))
                    glyfWriter.writeByte((byte) 0);
            }

            // Written even for empty glyphs, so the aux stream has one metric for each loca slot.
            hmtx.getHMetric(originalIndex).writeTo(auxWriter);
        }

        // The final entry marks the end of the last glyph, so the length of glyph i is entry i + 1
        // minus entry i.
        locaOffsets.add((int) glyfWriter.getStream().getPosition());
    }

    private void writeLocaTable() {
        locaStream = new MemoryStream();
        EndianWriter writer = new EndianWriter(locaStream);
        // Short entries store half of each offset. The padding in writeGlyphData keeps these
        // halves exact.
        if (shortLoca) {
            for (int i = 0; i < locaOffsets.getCount(); i++)
                writer.writeInt16(locaOffsets.getItem(i) / 2);
        } else {
            for (int i = 0; i < locaOffsets.getCount(); i++)
                writer.writeInt32(locaOffsets.getItem(i));
        }
    }

    /**
     * Bit values of the flags field in a composite glyph's component records. They are tested with
     * bitwise AND, so several can be set at once.
     */
    @FlagsAttribute
    private static final class CompositeFlags extends Enum {

        public static final int ARG_1_AND_2_ARE_WORDS =  0x0001;

        public static final int ARGS_ARE_XY_VALUES =  0x0002;

        public static final int ROUND_XY_TO_GRID =  0x0004;

        public static final int WE_HAVE_A_SCALE =  0x0008;

        public static final int RESERVED =  0x0010;

        public static final int MORE_COMPONENTS =  0x0020;

        public static final int WE_HAVE_AN_X_AND_Y_SCALE =  0x0040;

        public static final int WE_HAVE_A_TWO_BY_TWO =  0x0080;

        public static final int WE_HAVE_INSTRUCTIONS =  0x0100;

        public static final int USE_MY_METRICS =  0x0200;
        static {
            // Registers the constant names and values with the shared Enum registry when the class
            // is first used.
            Enum.register(new CompositeFlagsRegistrar());
        }
        private static final class CompositeFlagsRegistrar extends Enum.FlaggedEnum
        {
            CompositeFlagsRegistrar()
            {
                super(CompositeFlags.class, Integer.class);

                addConstant("ARG_1_AND_2_ARE_WORDS", (long)ARG_1_AND_2_ARE_WORDS);

                addConstant("ARGS_ARE_XY_VALUES", (long)ARGS_ARE_XY_VALUES);

                addConstant("ROUND_XY_TO_GRID", (long)ROUND_XY_TO_GRID);

                addConstant("WE_HAVE_A_SCALE", (long)WE_HAVE_A_SCALE);

                addConstant("RESERVED", (long)RESERVED);

                addConstant("MORE_COMPONENTS", (long)MORE_COMPONENTS);

                addConstant("WE_HAVE_AN_X_AND_Y_SCALE", (long)WE_HAVE_AN_X_AND_Y_SCALE);

                addConstant("WE_HAVE_A_TWO_BY_TWO", (long)WE_HAVE_A_TWO_BY_TWO);

                addConstant("WE_HAVE_INSTRUCTIONS", (long)WE_HAVE_INSTRUCTIONS);

                addConstant("USE_MY_METRICS", (long)USE_MY_METRICS);
            }
        }
    }

}
