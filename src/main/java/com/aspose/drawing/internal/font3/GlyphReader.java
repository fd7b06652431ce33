/*
 * Reads TrueType glyph outlines through a shared BinaryReader over a whole font, using loca
 * offsets to find each glyph inside the glyf table. Both entry points start with readLocations, so
 * offsets are filled before any glyph is read. loadGlyphs decodes the mapped glyphs into
 * GlyphPathBuilder instances, following composite components recursively. rebuildTables copies the
 * mapped glyphs into new glyf, loca and hmtx streams in new-index order and leaves them in fields
 * for the getters. Every step moves the reader's stream position, which the later steps rely on.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.encoding2.BinaryReader;
import com.aspose.drawing.internal.encoding2.BinaryWriter;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding2.IntList;
import com.aspose.drawing.internal.encoding2.SortedIntMap;
import com.aspose.drawing.internal.encoding2.UnitConverter;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

class GlyphReader
{
    private final BinaryReader reader ;
    /**
     * When true, loca entries hold half of each real offset in 16 bits; otherwise they hold full
     * 32-bit offsets.
     */
    private final boolean shortLocaFormat ;

    /**
     * Byte offsets of each glyph from the start of the glyf table, as read from loca; entry i+1
     * minus entry i is the length of glyph i.
     */
    private int offsets[] ;
    /**
     * Offsets into the rebuilt glyf stream, one per written glyph plus a closing end offset.
     */
    private IntList locations ;
    private MemoryStream locaStream ;
    private MemoryStream glyfStream ;
    private MemoryStream hmtxStream ;

    GlyphReader(BinaryReader reader, boolean shortLocaFormat) {
        this.reader = reader;
        this.shortLocaFormat = shortLocaFormat;
    }

    /**
     * Gives the byte count of a composite component's arguments plus its transform, so the two can
     * be copied verbatim. The arguments take two words or two bytes, and the transform adds 2, 4
     * or 8 bytes for bits 8, 64 or 128. Example: flags 1|8 give 4 + 2 = 6.
     */
    private static int getArgumentSize(int flags) {
        int size;
        if ((flags & 1) != 0) {
            size = 4;
        } else {
            size = 2;
        }

        if ((flags & 8) != 0) {
            size += 2;
        } else if ((flags & 64) != 0) {
            size += 4;
        } else if ((flags & 128) != 0) {
            size += 8;
        }

        return size;
    }

    /**
     * Names for the composite-component flag bits that the reading and copying code tests as
     * literals (1, 2, 8, 32, 64, 128, 256); the static block registers them with the Enum
     * machinery.
     */
    @FlagsAttribute
    private static final class GlyphFlags extends Enum
    {
        public static final int ARG_1_AND_2_ARE_WORDS = 1;
        public static final int ARGS_ARE_XY_VALUES = 2;
        public static final int ROUND_XY_TO_GRID = 4;
        public static final int WE_HAVE_A_SCALE = 8;
        public static final int RESERVED = 16;
        public static final int MORE_COMPONENTS = 32;
        public static final int WE_HAVE_AN_X_AND_Y_SCALE = 64;
        public static final int WE_HAVE_A_TWO_BY_TWO = 128;
        public static final int WE_HAVE_INSTRUCTIONS = 256;
        public static final int USE_MY_METRICS = 512;

        static {
            Enum.register(new FlagsRegistrar());
        }

        private static final class FlagsRegistrar extends Enum.FlaggedEnum
        {
            FlagsRegistrar()
            {
                super(GlyphFlags.class, Integer.class);

                addConstant("ARG_1_AND_2_ARE_WORDS", 1);
                addConstant("ARGS_ARE_XY_VALUES", 2);
                addConstant("ROUND_XY_TO_GRID", 4);
                addConstant("WE_HAVE_A_SCALE", 8);
                addConstant("RESERVED", 16);
                addConstant("MORE_COMPONENTS", 32);
                addConstant("WE_HAVE_AN_X_AND_Y_SCALE", 64);
                addConstant("WE_HAVE_A_TWO_BY_TWO", 128);
                addConstant("WE_HAVE_INSTRUCTIONS", 256);
                addConstant("USE_MY_METRICS", 512);
            }
        }
    }

    // Builds the inverse mapping: each value becomes a key pointing back to its original key.
    private static SortedIntMap copyMapping(SortedIntMap mapping) {
        SortedIntMap inverse = new SortedIntMap();

        for (int index = 0; index < mapping.getCount(); ++index) {
            int key = mapping.getKeyAt(index);
            inverse.add((TypeHelper.convert(mapping.getValueAt(index), int.class)).intValue(), Integer.valueOf(key));
        }

        return inverse;
    }

    MemoryStream getLocaStream() {
        return locaStream;
    }

    MemoryStream getGlyfStream() {
        return glyfStream;
    }

    MemoryStream getHmtxStream() {
        return hmtxStream;
    }

    /**
     * The order of steps matters: writeGlyphs needs the offsets from readLocations and fills the
     * locations that writeLoca encodes. The result is the number of glyphs written, including
     * components added during copying. It is one less than the location count because of the
     * closing end offset.
     */
    int rebuildTables(TableRecord locaRecord, TableRecord glyfRecord, HorizontalMetrics metrics, SortedIntMap glyphMap) {
        readLocations(locaRecord);
        writeGlyphs(glyfRecord, metrics, glyphMap);
        writeLoca();
        return locations.getCount() - 1;
    }

    /**
     * Returns one GlyphPathBuilder per glyph map entry, keyed by its position in the inverse map,
     * which is ascending new-index order; builderArgument goes to each builder unchanged.
     */
    Hashtable2 loadGlyphs(TableRecord locaRecord, TableRecord glyfRecord, SortedIntMap glyphMap, int builderArgument) {
        readLocations(locaRecord);
        Hashtable2 glyphs = new Hashtable2();
        // glyphMap maps old glyph indices to new ones, so the inverse lists old indices by
        // ascending new index.
        SortedIntMap inverse = copyMapping(glyphMap);

        for (int index = 0; index < inverse.getCount(); ++index) {
            GlyphPathBuilder builder = new GlyphPathBuilder(builderArgument);
            loadGlyph((TypeHelper.convert(inverse.getValueAt(index), int.class)).intValue(), glyfRecord, builder);
            glyphs.put(Integer.valueOf(index), builder);
        }

        return glyphs;
    }

    private void loadGlyph(int glyphIndex, TableRecord glyfRecord, GlyphPathBuilder builder) {
        loadGlyph(glyphIndex, glyfRecord, builder, 0);
    }

    private void loadGlyph(int glyphIndex, TableRecord glyfRecord, GlyphPathBuilder builder, int depth) {
        // Bounding depth by the offset count makes a composite that refers back to itself,
        // directly or through others, end in an exception instead of recursing without end.
        if (glyphIndex < 0 || glyphIndex >= this.offsets.length || depth >= this.offsets.length) {
            throw new IndexOutOfBoundsException("Invalid glyph index.");
        }

        // Equal neighbouring offsets mean a zero-length glyph, which leaves the builder untouched.
        // The last index has no successor, so it is always read.
        if (glyphIndex + 1 < this.offsets.length && this.offsets[glyphIndex + 1] == this.offsets[glyphIndex]) {
            return;
        }

        Stream stream = reader.getStream();
        stream.setPosition((long) glyfRecord.offset + this.offsets[glyphIndex]);
        // Peeks at the contour count and steps back, so that each glyph reader starts at the glyph
        // header.
        short contourCount = reader.readInt16();
        stream.setPosition(stream.getPosition() - 2L);

        // A negative contour count marks a composite glyph.
        if (contourCount < 0) {
            readCompositeGlyph(builder, glyfRecord, depth);
        } else {
            readSimpleGlyph(builder);
        }
    }

    private void readCompositeGlyph(GlyphPathBuilder builder, TableRecord glyfRecord) {
        readCompositeGlyph(builder, glyfRecord, 0);
    }

    private void readCompositeGlyph(GlyphPathBuilder builder, TableRecord glyfRecord, int depth) {
        // Skips the contour count that loadGlyph left in place.
        reader.readInt16();
        // The header holds xMin, yMin, xMax and yMax in this order.
        builder.setMinX(reader.readInt16());
        builder.setMinY(reader.readInt16());
        builder.setMaxX(reader.readInt16());
        builder.setMaxY(reader.readInt16());

        int flags;
        do {
            flags = reader.readUInt16();
            int componentIndex = reader.readUInt16();
            int argument1 = 0;
            int argument2 = 0;
            // Bit 1 selects 16-bit arguments and bit 2 marks them as signed values. Otherwise they
            // are read unsigned, as bytes or words, and the masks keep them non-negative.
            if ((flags & 1) != 0) {
                if ((flags & 2) != 0) {
                    argument1 = reader.readInt16();
                    argument2 = reader.readInt16();
                } else {
                    argument1 = reader.readUInt16() & '\uffff';
                    argument2 = reader.readUInt16() & '\uffff';
                }
            } else if ((flags & 2) != 0) {
                argument1 = reader.readSByte();
                argument2 = reader.readSByte();
            } else {
                argument1 = reader.readByte() & 255;
                argument2 = reader.readByte() & 255;
            }

            // Each argument is multiplied by the contours' scale and rounded to twips through
            // UnitConverter, then set as the current position before the component is loaded.
            builder.getContours().setCurrentX(UnitConverter.pointsToTwipsRounded(argument1 * builder.getContours().getScale()));
            builder.getContours().setCurrentY(UnitConverter.pointsToTwipsRounded(argument2 * builder.getContours().getScale()));
            if ((flags & 8) != 0) {
                readF2Dot14();
            } else if ((flags & 64) != 0) {
                readF2Dot14();
                readF2Dot14();
            } else if ((flags & 128) != 0) {
                readF2Dot14();
                readF2Dot14();
                readF2Dot14();
                readF2Dot14();
            }

            // The recursive load moves the stream, so the position after this record is saved and
            // restored before the next flags word is read.
            long position = reader.getStream().getPosition();
            loadGlyph(componentIndex, glyfRecord, builder, depth + 1);
            reader.getStream().setPosition(position);
        } while ((flags & 32) != 0);

        // Instructions follow the last component only when bit 256 is set on it; their bytes are
        // skipped.
        if ((flags & 256) != 0) {
            int instructionLength = reader.readUInt16();
            reader.readBytes(instructionLength);
        }

    }

    private void readSimpleGlyph(GlyphPathBuilder builder) {
        short contourCount = reader.readInt16();
        // Skips the four bounding-box values that follow the contour count.
        reader.readInt16();
        reader.readInt16();
        reader.readInt16();
        reader.readInt16();
        int[] endPoints = new int[contourCount];

        for (int i = 0; i < contourCount; ++i) {
            endPoints[i] = reader.readUInt16();
        }

        // The point count is one more than the largest contour end point. Example: end points 3
        // and 7 give 8 points.
        int pointCount = 0;

        for (int i = 0; i < endPoints.length; ++i) {
            pointCount = 1 + Math.max(pointCount, endPoints[i]);
        }

        int instructionLength = reader.readUInt16();
        reader.readBytes(instructionLength);
        byte[] pointFlags = new byte[pointCount];

        byte flag;
        for (int point = 0; point < pointCount; ++point) {
            flag = reader.readByte();
            pointFlags[point] = flag;
            // Index 3 of the bit array is the repeat flag: the next byte says how many more points
            // share this flag. Example: with 5 points, a flag at point 1 with repeat 2 also fills
            // points 2 and 3, while a repeat that would reach point 5 throws.
            if (ByteWriter.toBitArray(flag)[3]) {
                int repeatCount = reader.readByte() & 255;
                if (point + repeatCount >= pointCount) {
                    throw new IndexOutOfBoundsException("Invalid glyph flag repeat count.");
                }

                for (int repeat = 0; repeat < repeatCount; ++repeat) {
                    ++point;
                    pointFlags[point] = flag;
                }
            }
        }

        int[] xs = new int[pointCount];

        for (int point = 0; point < pointCount; ++point) {
            boolean[] bits = ByteWriter.toBitArray(pointFlags[point]);
            // Index 1 marks a one-byte x value whose sign comes from index 4. Without index 1, a
            // set index 4 leaves the value at zero and reads nothing; otherwise a signed 16-bit
            // value follows. Values are passed on as read, with no running sum taken here.
            if (bits[1]) {
                xs[point] = (reader.readByte() & 255) * (bits[4] ? 1 : -1);
            } else {
                xs[point] = bits[4] ? xs[point] : reader.readInt16();
            }
        }

        int[] ys = new int[pointCount];

        for (int point = 0; point < pointCount; ++point) {
            boolean[] bits = ByteWriter.toBitArray(pointFlags[point]);
            // Same scheme for y, using indices 2 and 5.
            if (bits[2]) {
                ys[point] = (reader.readByte() & 255) * (bits[5] ? 1 : -1);
            } else {
                ys[point] = bits[5] ? ys[point] : reader.readInt16();
            }
        }

        int contour = 0;

        for (int point = 0; point < pointCount; ++point) {
            boolean[] bits = ByteWriter.toBitArray(pointFlags[point]);
            // A point closes a contour when it equals the current contour's end point; contour
            // then advances to the next end point.
            boolean isEndPoint = contour < endPoints.length && endPoints[contour] == point;
            if (isEndPoint) {
                ++contour;
            }

            // Index 0 of the point's flags and the end-of-contour mark go to the builder along
            // with the coordinates.
            builder.getContours().addPoint(xs[point], ys[point], bits[0], isEndPoint);
        }

    }

    /**
     * Decodes a signed 2.14 fixed-point value: the arithmetic shift gives the integer part and the
     * low 14 bits give the fraction. Example: 0x7000 gives 1 + 12288/16384 = 1.75, and 0xC000
     * (-16384) gives -1.
     */
    private float readF2Dot14() {
        short value = reader.readInt16();
        return (float) (value >> 14) + (float) (value & 16383) / 16384.0F;
    }

    private void readLocations(TableRecord locaRecord) {
        reader.getStream().setPosition(locaRecord.offset);
        int count;
        int i;
        // Short entries store half the offset, so they are doubled. Example: a stored 0x0100 means
        // byte offset 512. The entry count comes from the table length.
        if (shortLocaFormat) {
            count = locaRecord.length / 2;
            offsets = new int[count];

            for (i = 0; i < count; ++i) {
                offsets[i] = (reader.readUInt16() & '\uffff') * 2;
            }
        } else {
            count = locaRecord.length / 4;
            offsets = new int[count];

            for (i = 0; i < count; ++i) {
                offsets[i] = reader.readInt32();
            }
        }

    }

    // Copies the mapped glyphs into new glyf and hmtx streams, renumbering composite components.
    private void writeGlyphs(TableRecord glyfRecord, HorizontalMetrics metrics, SortedIntMap glyphMap) {
        SortedIntMap inverse = copyMapping(glyphMap);
        locations = new IntList();
        glyfStream = new MemoryStream();
        BinaryWriter glyfWriter = new BinaryWriter(glyfStream);
        hmtxStream = new MemoryStream();
        BinaryWriter hmtxWriter = new BinaryWriter(hmtxStream);
        Stream source = reader.getStream();
        Stream glyfOutput = glyfWriter.getStream();

        // getCount is read on every pass, so components appended to inverse inside the loop are
        // copied too.
        for (int index = 0; index < inverse.getCount(); ++index) {
            // Each glyph's start is recorded before its bytes are written, so an empty glyph still
            // gets a location equal to the next one's. Location i belongs to the i-th entry of
            // inverse, which matches new index i only when the new indices run from 0 without
            // gaps.
            locations.add((int) glyfOutput.getPosition());
            int oldIndex = (TypeHelper.convert(inverse.getValueAt(index), int.class)).intValue();
            // oldIndex + 1 must exist because the glyph length is taken from the next offset.
            if (oldIndex < 0 || oldIndex + 1 >= this.offsets.length) {
                throw new IndexOutOfBoundsException("Invalid glyph index.");
            }

            source.setPosition((long) glyfRecord.offset + this.offsets[oldIndex]);
            int glyphLength = this.offsets[oldIndex + 1] - this.offsets[oldIndex];
            if (glyphLength > 0) {
                short contourCount = reader.readInt16();
                // A composite is copied record by record because its component indices must be
                // renumbered; the 8 header bytes after the contour count are copied verbatim.
                if (contourCount < 0) {
                    glyfWriter.writeInt16(contourCount);
                    byte[] header = reader.readBytes(8);
                    glyfWriter.write(header, 0, header.length);

                    byte[] arguments;
                    int flags;
                    do {
                        flags = reader.readUInt16();
                        glyfWriter.writeInt16(flags);
                        int componentIndex = reader.readUInt16();
                        Object mapped = glyphMap.getValue(componentIndex);
                        int newIndex;
                        if (mapped != null) {
                            newIndex = (TypeHelper.convert(mapped, int.class)).intValue();
                        } else {
                            // A component not yet in the map gets the index after the highest new
                            // index and is added to both maps. Example: with new indices 0..4, an
                            // unmapped component 37 maps to 5, and glyph 37 is then copied later
                            // in this same loop.
                            newIndex = inverse.getKeyAt(inverse.getCount() - 1) + 1;
                            glyphMap.add(componentIndex, Integer.valueOf(newIndex));
                            inverse.add(newIndex, Integer.valueOf(componentIndex));
                        }

                        arguments = reader.readBytes(getArgumentSize(flags));
                        glyfWriter.writeInt16(newIndex);
                        glyfWriter.write(arguments, 0, arguments.length);
                    } while ((flags & 32) != 0);

                    if ((flags & 256) != 0) {
                        int instructionLength = reader.readUInt16();
                        byte[] instructions = reader.readBytes(instructionLength);
                        glyfWriter.writeInt16(instructionLength);
                        glyfWriter.write(instructions, 0, instructions.length);
                    }
                } else {
                    // A simple glyph is copied whole: the stream steps back over the contour count
                    // already read, then glyphLength bytes are copied.
                    source.setPosition(source.getPosition() - 2L);
                    byte[] data = reader.readBytes(glyphLength);
                    glyfWriter.write(data, 0, data.length);
                }

                // Padding to an even length keeps every location divisible by 2, which the short
                // loca format needs.
                if (ByteWriter.isOdd(glyfOutput.getPosition())) {
                    glyfWriter.writeByte((byte) 0);
                }
            }

            // One hmtx record is written per glyph, empty glyphs included, in the same order as
            // loca.
            metrics.getMetric(oldIndex).writeTo(hmtxWriter);
        }

        // Closing end offset; locations now holds one more entry than the number of glyphs
        // written.
        locations.add((int) glyfOutput.getPosition());
    }

    private void writeLoca() {
        locaStream = new MemoryStream();
        BinaryWriter writer = new BinaryWriter(locaStream);
        int i;
        // The short format writes each location halved, which is exact because writeGlyphs pads
        // every glyph to an even length.
        if (shortLocaFormat) {
            for (i = 0; i < locations.getCount(); ++i) {
                writer.writeInt16(locations.getItem(i) / 2);
            }
        } else {
            for (i = 0; i < locations.getCount(); ++i) {
                writer.writeInt32(locations.getItem(i));
            }
        }
    }
}
