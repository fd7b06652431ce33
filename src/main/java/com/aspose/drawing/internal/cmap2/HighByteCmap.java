/*
 * Maps chars to glyph ids through a high-byte table. The first byte of a char's code picks a
 * subheader, and the second byte indexes a slice of one shared glyph-id array. read must run
 * before lookups, because it fills the subheader keys, the subheaders and glyphIdArray, and it
 * sets dataStart, which is the stream position that glyphIdArray[0] was read from. getGlyphIndex
 * turns subheader stream offsets into array indexes by subtracting dataStart. buildCharMap calls
 * getGlyphIndex for all 65536 chars. The owning table must be a CmapTable, or the cast in
 * buildCharMap fails.
 */
package com.aspose.drawing.internal.cmap2;

import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.encoding2.BinaryReader;
import com.aspose.drawing.internal.font3.CmapTable;
import com.aspose.drawing.internal.font2.Glyph;
import com.aspose.drawing.internal.font3.GlyphCache;
import com.aspose.drawing.internal.font3.HorizontalMetric;
import com.aspose.drawing.internal.font3.HorizontalMetrics;
import com.aspose.drawing.internal.font3.TableWriter;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.SystemArray;

public class HighByteCmap extends CmapSubtable
{
    /**
     * One key per possible first byte. Each key divided by 8 gives a subheader index, because each
     * subheader occupies 8 bytes (four 16-bit fields).
     */
    private final int[] subHeaderKeys = new int[256];
    private SubHeader[] subHeaders;
    private int[] glyphIdArray;
    /**
     * Lowest stream position of any subheader's glyph range, and the position that glyphIdArray
     * index 0 corresponds to.
     */
    private long dataStart;

    /**
     * Registers a factory for SubHeader instances.
     */
    static
    {
		// The provider lets SystemArray.createInstance build the typed SubHeader array in read.
		TypeHelper.registerProvider(SubHeader.class, new Provider() {
			@Override
			public Object provide() {
				return create();
			}
			public SubHeader create() {
				return new SubHeader();
			}
		});
    }

    public HighByteCmap(int platformId, int encodingId, TableWriter table)
    {
        super(platformId, encodingId, table);
    }

    @Override
    public void read(BinaryReader reader)
    {
        // The two 16-bit words before the key table are read and discarded.
        reader.readUInt16();
        reader.readUInt16();

		// The keys are gathered here, and the table's size is taken as the number of subheaders
		// that follow in the stream.
		Hashtable2 keyTable = new Hashtable2();
        for (int i = 0; i < 256; i++)
        {
            this.subHeaderKeys[i] = reader.readUInt16();
            keyTable.add(this.subHeaderKeys[i], null);
        }

        this.subHeaders = (SubHeader[]) (SubHeader[]) SystemArray.toJavaArray(SystemArray.createInstance(
				TypeHelper.getType(SubHeader.class), keyTable.size()));

        // Starts dataStart at an upper bound, so the first subheader's range start always lowers
        // it.
        this.dataStart = reader.getStream().getLength() - 1;

        long dataEnd = 0;
        for (int i = 0; i < this.subHeaders.length; i++)
        {
            this.subHeaders[i] = new SubHeader();
            this.subHeaders[i].firstCode = reader.readUInt16();
            this.subHeaders[i].entryCount = reader.readUInt16();
            this.subHeaders[i].idDelta = reader.readInt16();
            this.subHeaders[i].idRangeOffset = reader.readUInt16();
            // The position just after the subheader's last field. Its range starts idRangeOffset
            // bytes further on.
            this.subHeaders[i].glyphArrayOffset = reader.getStream().getPosition();

            // NOTE: must use long for calculations
            long start = reader.getStream().getPosition() + (((long) this.subHeaders[i].idRangeOffset) & 0xFFFF);
            // The range spans entryCount 16-bit ids. For example, at position 520 with
            // idRangeOffset 100 and entryCount 10, the range runs from 620 to 640.
            long end = reader.getStream().getPosition() + (((long) this.subHeaders[i].idRangeOffset) & 0xFFFF) +
                           (((long) this.subHeaders[i].entryCount) & 0xFFFF) * 2;

            if (start < this.dataStart)
            {
                this.dataStart = start;
            }

            if (end > dataEnd)
            {
                dataEnd = end;
            }
        }

        // All subheader ranges are read as one block spanning from the lowest start to the highest
        // end. With a lowest start of 600 and a highest end of 640, the array holds 20 ids.
        this.glyphIdArray = new int[(int) ((dataEnd - this.dataStart) / 2)];
        // origin 0: seek from the beginning of the stream
        reader.getStream().seek(this.dataStart, 0);
        for (long i = 0; i < this.glyphIdArray.length; i += 1)
        {
            this.glyphIdArray[(int) i] = reader.readUInt16();
        }

        super.read(reader);
    }

    @Override
    public int getGlyphIndex(char ch)
    {
        int subHeaderKey;
        int firstByte;
        int secondByte;

        byte[] codePoint = ByteConverter.getBytes((short) ch);
        // For the Big5 pair the code bytes come from encodeChar, so the lookup can see a
        // single-byte result.
        if (!usesUnicodeMapping())
        {
            codePoint = encodeChar(ch);
        }

        firstByte = codePoint[0] & 0xFF;
        if (codePoint.length > 1)
        {
            // A key of 0 marks the first byte as a one-byte code. That byte is then looked up in
            // subheader 0 as its own second byte.
            subHeaderKey = this.subHeaderKeys[firstByte] / 8;
            if (subHeaderKey == 0)
            {
                secondByte = firstByte;
            }
            else
            {
                secondByte = codePoint[1] & 0xFF;
            }
        }
        else
        {
            // A one-byte code always goes to subheader 0.
            subHeaderKey = 0;
            secondByte = firstByte;
        }

        SubHeader sh = this.subHeaders[subHeaderKey].copy();
        // Codes outside [firstCode, firstCode + entryCount) have no glyph.
        if (secondByte < sh.firstCode || secondByte >= ((sh.firstCode + sh.entryCount) & 0xFFFF))
        {
            return 0;
        }

        // Converts the range's stream position into an index in glyphIdArray, then adds the code's
        // position within the range. For example, with glyphArrayOffset 520, idRangeOffset 100,
        // dataStart 600, firstCode 0x40 and second byte 0x45, the index is (620 − 600) / 2 + 5 =
        // 15.
        long offset = (sh.glyphArrayOffset + (((long) sh.idRangeOffset) & 0xFFFF) - this.dataStart) / 2;
        offset += (secondByte & 0xFF) - (((long) sh.firstCode) & 0xFFFF);

        int charIndex = this.glyphIdArray[(int) offset];
        charIndex = charIndex & 0xFFFF;
        // A stored id of 0 means no glyph and is returned without adding idDelta.
        if (charIndex != 0)
        {
            charIndex = (charIndex + sh.idDelta) % 65536;
        }
        return charIndex;
    }

    @Override
    public GlyphCache buildCharMap(HorizontalMetrics hmtxTable)
    {
        GlyphCache charmap = new GlyphCache(((CmapTable) getTable()).hasSymbolCmap());
        char c = (char) 0;
        // Tries every char from 0 through 65535 and keeps those with a glyph, measured through the
        // horizontal metrics.
        while (true)
        {
            int glyph = getGlyphIndex(c);
            if (glyph > 0)
            {
                HorizontalMetric hmtx = hmtxTable.getMetric(glyph);
                Glyph g = new Glyph(c, glyph, hmtx.getAdvanceWidth(), hmtx.getLeftSideBearing());
                charmap.addGlyph(g);
                // The glyph for char 0, if there is one, becomes the cache's default glyph.
                if (g.getCharCode() == 0)
                {
                    charmap.setDefaultGlyph(g);
                }
            }

            // The loop stops at 65535 instead of incrementing, because the char would wrap back to
            // 0 and the loop would never end.
            if (c < 65535)
            {
                c = (char) (c + 1);
            }
            else
            {
                break;
            }
        }

        return charmap;
    }

    /**
     * Holds one subheader's four fields plus the stream position of its range base. Equality
     * compares all five fields.
     */
    private static class SubHeader extends SerializableBase
    {
        private int firstCode;
        private int entryCount;
        private short idDelta;
        private int idRangeOffset;
        private long glyphArrayOffset;

        public void copyTo(SubHeader target)
        {
            target.firstCode = this.firstCode;
            target.entryCount = this.entryCount;
            target.idDelta = this.idDelta;
            target.idRangeOffset = this.idRangeOffset;
            target.glyphArrayOffset = this.glyphArrayOffset;
        }

        public SubHeader copy()
        {
            SubHeader result = new SubHeader();
            copyTo(result);

            return result;
        }

        private boolean sameAs(SubHeader other)
        {
            return other.firstCode == this.firstCode && other.entryCount == this.entryCount &&
                           other.idDelta == this.idDelta && other.idRangeOffset == this.idRangeOffset &&
                           other.glyphArrayOffset == this.glyphArrayOffset;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }

            if (!(obj instanceof SubHeader))
            {
                return false;
            }

            return sameAs((SubHeader) obj);
        }

        @Override
        public int hashCode()
        {
            return (this.entryCount | this.firstCode | ((this.idDelta ^ this.idRangeOffset) & ((int) this.glyphArrayOffset)));
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

		@Override
		public void CloneTo(Object target)
		{
			copyTo((SubHeader)target);
		}

		public SubHeader()
        {
        }
    }
}
