package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.palette.EndianReader;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;

public class KerningLookup {
    private final EndianReader reader;
    private final long baseOffset;
    private final long startPosition;

    private final List<Long> offsets;
    private final KerningTable pairs = new KerningTable();

    public final KerningTable getPairs() {
        return pairs;
    }

    public KerningLookup(EndianReader reader, long subTableOffset, long offset) {
        this.reader = reader;
        this.startPosition = this.reader.getStream().getPosition();
        this.baseOffset = subTableOffset;
        List<Long> l = new List<Long>();
        l.addItem(offset);
        this.offsets = l;
    }

    public KerningLookup(EndianReader reader, long subTableOffset, List<Long> offsets) {
        this.reader = reader;
        this.startPosition = this.reader.getStream().getPosition();
        this.baseOffset = subTableOffset;
        this.offsets = offsets;
    }

    public final void read() {
        // --- Pair Adjustment Positioning Subtable - Format 1 ---
        // Offset	Size	Type	Description
        // 0	2	uint16	format: Format identifier, 1 for this format.
        // 2	2	Offset16	coverageOffset: Offset to Coverage table, from beginning of PairPos subtable.
        // 4	2	uint16	valueFormat1: Defines the types of data in pairValueRecords for the first glyph, if any.
        // 6	2	uint16	valueFormat2: Defines the types of data in pairValueRecords for the second glyph, if any.
        // 8	2	uint16	pairSetCount: Number of PairSet tables
        // 10	2 × pairSetCount	Offset16	pairSetOffsets: Array of offsets to PairSet tables. Offsets are from beginning of PairPos subtable, ordered by Coverage Index.

        // --- Pair Positioning Format 2: Class Pair Adjustment ---
        // Offset	Size	Type	Description
        // 0	2	uint16	posFormat: Format identifier, 2 for this format.
        // 2	2	Offset16	coverageOffset: Offset to Coverage table, from beginning of PairPos subtable.
        // 4	2	uint16	valueFormat1: ValueRecord definition for the first glyph of the pair (may be zero).
        // 6	2	uint16	valueFormat2: ValueRecord definition for the second glyph of the pair (may be zero).
        // 8	2	Offset16	classDef1Offset: Offset to ClassDef table, from beginning of PairPos subtable, for the first glyph of the pair.
        // 10	2	Offset16	classDef2Offset: Offset to ClassDef table, from beginning of PairPos subtable, for the second glyph of the pair.
        // 12	2	uint16	class1Count: Number of classes in classDef1 table, includes Class 0.
        // 14	2	uint16	class2Count: Number of classes in classDef2 table, includes Class 0.
        // 16	Size of Class1Record × class1Count	Class1Record[class1Count]	class1Records: Array of Class1 records, ordered by classes in classDef1.

        reader.getStream().setPosition(baseOffset + offsets.get_Item(0));
        short format = reader.readInt16();
        long coverageOffset = reader.readUInt16() & 0xffff;
        byte valueFormat1 = (byte) reader.readInt16();
        byte valueFormat2 = (byte) reader.readInt16();

        CoverageTable coverage = new CoverageTable(reader, baseOffset + offsets.get_Item(0) + coverageOffset);
        coverage.read();

        if (format == 1) {
            short pairSetCount = reader.readInt16();
            for (long i = 0; (i & 0xffffffffL) < pairSetCount; i += 1) {
                long pairSetOffset = reader.readUInt16() & 0xffff;
                List<KerningEntry> kerningEntries = new List<KerningEntry>();
                long prev = reader.getStream().getPosition();
                reader.getStream().setPosition(baseOffset + offsets.get_Item(0) + pairSetOffset);

                long pairValueCount = reader.readUInt16() & 0xffff;
                for (long j = 0; (j & 0xffffffffL) < (pairValueCount & 0xffffffffL); j += 1) {
                    long secondGlyph = reader.readUInt16() & 0xffff;
                    ValueRecord record1 = this.readValueRecord(valueFormat1);
                    ValueRecord record2 = this.readValueRecord(valueFormat2);
                    KerningEntry newEntry = new KerningEntry(secondGlyph, record1, record2);
                    kerningEntries.addItem(newEntry);
                    pairs.add(coverage.getGlyphs().get_Item(Long.valueOf(i)).longValue(), newEntry);
                }

                reader.getStream().setPosition(prev);
            }
        } else {
            long classDef1Offset = reader.readUInt16() & 0xffff;
            ClassDefTable classDef1 = new ClassDefTable(reader, baseOffset + offsets.get_Item(0) + classDef1Offset);
            classDef1.read();

            long classDef2Offset = reader.readUInt16() & 0xffff;
            ClassDefTable classDef2 = new ClassDefTable(reader, baseOffset + offsets.get_Item(0) + classDef2Offset);
            classDef2.read();

            long class1Count = reader.readUInt16() & 0xffff;
            long class2Count = reader.readUInt16() & 0xffff;

            for (long i = 0; (i & 0xffffffffL) < (class1Count & 0xffffffffL); i += 1) {
                List<KerningEntry> pairValueSet = new List<KerningEntry>();
                for (long j = 0; (j & 0xffffffffL) < (class2Count & 0xffffffffL); j += 1) {
                    long secondGlyph = j;
                    ValueRecord record1 = this.readValueRecord(valueFormat1);
                    ValueRecord record2 = this.readValueRecord(valueFormat2);

                    // only interested if either of these is not default
                    if (!record1.isEmpty() || !record2.isEmpty()) {
                        KerningEntry newEntry = new KerningEntry(secondGlyph, record1, record2);
                        for (int index1 = 0; index1 < ((List<Long>) classDef1.getGlyphs().get_Item(i)).size(); index1++) {
                            for (int index2 = 0; index2 < ((List<Long>) classDef2.getGlyphs().get_Item(j)).size(); index2++) {
                                KerningEntry pair = new KerningEntry(((List<Long>) classDef2.getGlyphs().get_Item(j)).get_Item(index2), record1, record2);
                                pairs.add(((List<Long>) classDef1.getGlyphs().get_Item(Long.valueOf(i))).get_Item(index1).longValue(), pair);
                            }
                        }
                        pairValueSet.addItem(newEntry);
                    }
                }
            }
        }

        reader.getStream().setPosition(this.startPosition);
    }

    private ValueRecord readValueRecord(byte valueFormat) {
        ValueRecord record = new ValueRecord();

        if ((valueFormat & (1 << 0)) != 0) {
            record.setXPlacement(reader.readInt16());
        }
        if ((valueFormat & (1 << 1)) != 0) {
            record.setYPlacement(reader.readInt16());
        }
        if ((valueFormat & (1 << 2)) != 0) {
            record.setXAdvance(reader.readInt16());
        }
        if ((valueFormat & (1 << 3)) != 0) {
            record.setYAdvance(reader.readInt16());
        }
        if ((valueFormat & (1 << 4)) != 0) {
            record.setXPlaDevice(this.readClassValues());
        }
        if ((valueFormat & (1 << 5)) != 0) {
            record.setYPlaDevice(this.readClassValues());
        }
        if ((valueFormat & (1 << 6)) != 0) {
            record.setXAdvDevice(this.readClassValues());
        }
        if ((valueFormat & (1 << 7)) != 0) {
            record.setYAdvDevice(this.readClassValues());
        }

        return record;
    }

    // Reads a device table referenced by offset from the current position
    private Dictionary<Long, Integer> readClassValues() {
        Dictionary<Long, Integer> classValues = null;
        long device = reader.readUInt16() & 0xffff;
        long prev = reader.getStream().getPosition();
        reader.getStream().setPosition(baseOffset + offsets.get_Item(0) + device);

        long startGlyph = reader.readUInt16() & 0xffff;
        long endGlyph = reader.readUInt16() & 0xffff;
        int deltaFormat = reader.readUInt16() & 0xffff;

        if (deltaFormat == 1 || deltaFormat == 2 || deltaFormat == 3) {
            classValues = new Dictionary<Long, Integer>();
            int size = TypeHelper.toInt(MathUtil.pow(2.0, deltaFormat));
            int count = 16 / size;
            int mask = TypeHelper.toInt(MathUtil.pow(2.0, size) - 1.0);

            long i = startGlyph;
            do {
                long data = reader.readUInt16() & 0xffff;

                for (int j = 0; j < count && classValues.size() <= (((endGlyph & 0xffffffffL) - (startGlyph & 0xffffffffL)) & 0xffffffffL); j++) {
                    int value = ((int) (((data & 0xffffffffL) >> (16 - (j + 1) * size)) & mask) << (32 - size)) >> (32 - size);
                    classValues.addItem(Long.valueOf(i++), Integer.valueOf(value));
                }
            } while ((i & 0xffffffffL) <= (endGlyph & 0xffffffffL));
        }

        reader.getStream().setPosition(prev);
        return classValues;
    }
}
