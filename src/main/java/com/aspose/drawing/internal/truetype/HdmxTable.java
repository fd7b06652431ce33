/*
 * Rebuilds an 'hdmx' table from a source holding the header, the device records and a bit stream
 * of per-glyph corrections to widths predicted from the horizontal metrics. buildHdmx copies the
 * 8-byte header and reads each record's pixel size and maximum width. Then, for every record and
 * glyph, it adds a correction decoded by readVarSigned to the rounded pixel width of the glyph's
 * advance. Output records are zero-padded to a multiple of 4 bytes.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.SystemArray;

public class HdmxTable {
    static {
        // Registers a factory for DeviceRecord with TypeHelper when the class is loaded, ahead of
        // the array creation in buildHdmx.
        TypeHelper.registerFactory(HdmxTable.DeviceRecord.class, new Provider() {
            public HdmxTable.DeviceRecord create() {
                return new HdmxTable.DeviceRecord();
            }

            @Override
            public Object provide() {
                return this.create();
            }
        });
    }

    public static byte[] buildHdmx(HorizontalMetricsTable metrics, byte[] source, int glyphCount, int unitsPerEm) {
        ByteReader reader = new ByteReader(source);
        // The leading 16-bit field and the 32-bit field after the record count are skipped here;
        // both are copied unchanged with the rest of the 8-byte header below.
        reader.readUInt16();
        int recordCount = reader.readUInt16();
        reader.readUInt32();
        DeviceRecord[] records = (DeviceRecord[])SystemArray.unboxing(SystemArray.createInstance(TypeHelper.typeOf(HdmxTable.DeviceRecord.class), recordCount & '\uffff'));

        int i;
        for(i = 0; i < (recordCount & '\uffff'); ++i) {
            records[i] = new DeviceRecord();
            records[i].pixelSize = reader.readByte();
            records[i].maxWidth = reader.readByte();
        }

        // Correction bits start right after the last record pair.
        BitReader bitReader = new BitReader(source, true);
        bitReader.setPosition(reader.getPosition());
        i = 8;
        // Each output record is pixel size, max width and one byte per glyph, rounded up to a
        // multiple of 4: 5 glyphs need 7 bytes, padded to 8. Padding bytes stay zero.
        int paddedRecordSize = ((glyphCount & '\uffff') + 2 + 4 - 1) & ~3;
        byte[] result = new byte[8 + records.length * paddedRecordSize];

        int offset;
        for(offset = 0; offset < 8; ++offset) {
            result[offset] = source[offset];
        }

        for(DeviceRecord record : records) {
            result[offset] = record.pixelSize;
            result[offset + 1] = record.maxWidth;
            offset += 2;

            // Rounded pixel width plus a bit-coded correction.
            for(int glyphIndex = 0; glyphIndex < (glyphCount & '\uffff'); ++glyphIndex) {
                // The width is ((64 * ppem * advance + upm / 2) / upm + 32) / 64 in doubles,
                // converted by TypeHelper.toInt; ppem 12, advance 1000 and upm 2048 give about
                // 6.37 before conversion. The sum with the correction is truncated to a byte.
                result[glyphIndex + offset] = (byte)(TypeHelper.toInt(((64.0 * (record.pixelSize & 255) * (metrics.getAdvanceWidth(glyphIndex) & '\uffff') + (unitsPerEm & '\uffff') / 2.0) / (unitsPerEm & '\uffff') + 32.0) / 64.0) + readVarSigned(bitReader));
            }

            // Skips the glyph bytes and padding to reach the next record.
            offset += paddedRecordSize - 2;
        }

        if (offset != result.length) {
            throw new InvalidOperationException("Incorrect length of output data in 'hdmx' decoder");
        } else {
            return result;
        }
    }

    /**
     * Reads a magnitude in unary, one for each 1 bit up to the first 0 bit, then, for nonzero
     * magnitudes, a sign bit where 0 means negative. Bits 1, 1, 0, 0 give -2; a single 0 bit gives
     * 0 with no sign bit.
     */
    private static byte readVarSigned(BitReader reader) {
        byte value;
        for(value = 0; reader.readBit(); ++value) {
        }

        if (value != 0 && !reader.readBit()) {
            value = (byte)(value * -1);
        }

        return value;
    }

    /**
     * Pixel size and maximum width of one device record, two bytes in both source and output.
     */
    private static class DeviceRecord extends SerializableBase implements Cloneable {
        public static final int RECORD_SIZE = 2;
        public byte pixelSize;
        public byte maxWidth;

        public DeviceRecord() {
        }

        public static boolean equalRecords(HdmxTable.DeviceRecord r1, HdmxTable.DeviceRecord r2) {
            return r1.equals(r2);
        }

        public void copyTo(HdmxTable.DeviceRecord other) {
            other.pixelSize = this.pixelSize;
            other.maxWidth = this.maxWidth;
        }

        public HdmxTable.DeviceRecord copy() {
            HdmxTable.DeviceRecord copy = new HdmxTable.DeviceRecord();
            this.copyTo(copy);
            return copy;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean equalsRecord(HdmxTable.DeviceRecord other) {
            return other.pixelSize == this.pixelSize && other.maxWidth == this.maxWidth;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof HdmxTable.DeviceRecord)) {
                return false;
            } else {
                HdmxTable.DeviceRecord other = (HdmxTable.DeviceRecord)obj;
                return this.equalsRecord(other);
            }
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            this.copyTo((HdmxTable.DeviceRecord)target);
        }
    }
}
