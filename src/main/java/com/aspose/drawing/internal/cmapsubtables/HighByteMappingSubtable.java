/*
 * Parses a format 2 cmap subtable for mixed one- and two-byte codes and looks up glyphs in it.
 * read loads 256 subheader keys, one subheader per distinct key value, and the slice of the glyph
 * index array that those subheaders reach. getGlyph splits a character into bytes and picks a
 * subheader through the key of the first byte. It then range-checks the chosen byte and applies
 * the subheader's offset and delta. Both methods share the fields filled by read, so read must
 * come first.
 */
package com.aspose.drawing.internal.cmapsubtables;

import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fonttable.CmapTable;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.SystemArray;

/// <summary>
/// Represents a class for working with CMap 2 subtables.
/// </summary>
/// <remarks>
/// For Asian languages, a byte of the character code is used as an index into a lookup table
/// whose elements define whether the character is single or multi-byte and how to interpret each byte correctly.
/// </remarks>
/// <seealso cref="CmapTable" />
public class HighByteMappingSubtable extends CmapSubtable {
    /**
     * One subheader record. offset holds the reader position right after its idRangeOffset was
     * read, and both read and getGlyph add idRangeOffset to this base.
     */
    private static class SubHeader extends SerializableBase implements Cloneable {
        public int firstCode;
        public int entryCount;
        public short idDelta;
        public int idRangeOffset;
        public long offset;

        public SubHeader() {
        }

        public static boolean isEqual(SubHeader x, SubHeader y) {
            return x.equals(y);
        }

        public void copyTo(SubHeader dst) {
            dst.firstCode = this.firstCode;
            dst.entryCount = this.entryCount;
            dst.idDelta = this.idDelta;
            dst.idRangeOffset = this.idRangeOffset;
            dst.offset = this.offset;
        }

        public SubHeader copy() {
            SubHeader dst = new SubHeader();
            copyTo(dst);
            return dst;
        }

        @Override
        public Object clone() {
            return copy();
        }

        private boolean fieldsEqual(SubHeader x) {
            return x.firstCode == this.firstCode && x.entryCount == this.entryCount && x.idDelta == this.idDelta && x.idRangeOffset == this.idRangeOffset && x.offset == this.offset;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof SubHeader))
                return false;
            return fieldsEqual((SubHeader) obj);
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object dst) {
            copyTo((SubHeader) dst);
        }
    }

    static {
        // Registers with TypeHelper a factory that creates empty SubHeader instances.
        TypeHelper.registerProvider(SubHeader.class, new Provider() {
            public SubHeader create() {
                return new SubHeader();
            }

            @Override
            public Object provide() {
                return create();
            }
        });
    }

    /**
     * Indexed by the first byte. Each value is a subheader index times 8, so a key of 16 selects
     * subHeaders[2].
     */
    private final int[] subHeaderKeys = new int[256];
    private SubHeader[] subHeaders;
    private int[] glyphIndexArray;
    private long glyphArrayOffset;

    HighByteMappingSubtable(int platformId, int encodingID, CmapTable parent) {
        super(platformId, encodingID, parent);
    }

    public static HighByteMappingSubtable create(int platformID, int encodingID, CmapTable parent) {
        return new HighByteMappingSubtable(platformID, encodingID, parent);
    }

    @Override
    public void read(FontReader reader) {

        // skip length
        reader.readUInt16();
        // skip language
        reader.readUInt16();

        // Only the keys matter here: the table size gives the number of distinct key values, so
        // keys 0, 8 and 16 used across all bytes give three subheaders.
        Hashtable2 highBytePattern = new Hashtable2();
        for (int i = 0; i < 256; i++) {
            this.subHeaderKeys[i] = reader.readUInt16() & 0x0000FFFF;
            highBytePattern.set(Integer.valueOf(this.subHeaderKeys[i]), null);
        }

        // SubHeaders Fields:
        // firstCode is UInt16
        // entryCount is UInt16
        // idDelta is Int16
        // idRangeOffset is UInt16
        subHeaders = (SubHeader[]) SystemArray.unwrap(SystemArray.createInstance(TypeHelper.typeOf(SubHeader.class), highBytePattern.size()));

        long end = 0;

        // Starts at the stream's last byte as an upper bound. The loop lowers it to the smallest
        // start of any subheader's glyph range, while end grows to the largest range end.
        this.glyphArrayOffset = reader.getLength() - 1;
        for (int i = 0; i < subHeaders.length; i++) {
            subHeaders[i] = new SubHeader();
            SubHeader curr = subHeaders[i];
            curr.firstCode = reader.readUInt16();
            curr.entryCount = reader.readUInt16();
            curr.idDelta = reader.readInt16();
            curr.idRangeOffset = reader.readUInt16();
            curr.offset = reader.getPosition();

            long tempStart = reader.getPosition() + (curr.idRangeOffset & 0x0000FFFF);
            long tempEnd = reader.getPosition() + (curr.idRangeOffset & 0x0000FFFF) + (curr.entryCount & 0x0000FFFF) * 2;
            if (tempStart < this.glyphArrayOffset)
                this.glyphArrayOffset = tempStart;
            if (tempEnd > end)
                end = tempEnd;
        }

        long i = 0;

        // The shared glyph array spans every subheader range. For example, a lowest start of 600
        // and a highest end of 640 give 20 16-bit entries, read from position 600.
        glyphIndexArray = new int[(int) ((end - this.glyphArrayOffset) / 2)];
        reader.setPosition(this.glyphArrayOffset);

        while (i < glyphIndexArray.length) {
            this.glyphIndexArray[(int) i] = reader.readUInt16();
            i++;
        }
        super.read(reader);
    }

    @Override
    public int getGlyph(int characterCode) {
         // detect region according to code page
         byte[] temp = ByteConverter.getBytes((short) characterCode);
         int region = 0;
         // For Big5 the character is re-encoded into its Big5 bytes. Otherwise the two bytes that
         // ByteConverter produces for the 16-bit value are used.
         if (!this.isNotBig5())
             temp = this.encodeToBytes((char) characterCode);
         int lowByte = temp[0];
         if (temp.length > 1) {
             // Region 0 means a single-byte code, so the first byte stays the one looked up; any
             // other region uses the second byte. A byte outside firstCode..firstCode+entryCount-1
             // of the chosen subheader then returns 0.
             region = this.subHeaderKeys[lowByte & 0xff] / 8;
             if (region == 0)
                 lowByte = temp[0];
             else
                 lowByte = temp[1];
         }

         // SubHeader contains first character in the region,
         // its size and rule of computing glyph index from given character
         SubHeader subHeader = this.subHeaders[region].copy();

         // Given character too small or too high
         // This means character is not supported with this font
         if ((subHeader.firstCode & 0xffff) > (lowByte & 0xff) ||
                 (lowByte & 0xff) >= (subHeader.firstCode & 0xffff) + (subHeader.entryCount & 0xffff))
             return 0;

         // standard computation of glyphIndex according to specification
         int g = this.glyphIndexArray[(int) ((subHeader.offset + (subHeader.idRangeOffset & 0xffff) - this.glyphArrayOffset) / 2) + ((lowByte & 0xff) - (subHeader.firstCode & 0xffff))] & 0xffff;
         // g was read at index (offset + idRangeOffset - glyphArrayOffset)/2 plus the byte's
         // distance from firstCode, e.g. (610-600)/2 + (0x45-0x40) = 10. Zero means no glyph and
         // skips the delta. Otherwise the signed idDelta is added and sums past 0xFFFF wrap, so
         // 0xFFF0 plus 0x20 gives 0x10.
         if (g != 0)
             g = (g + subHeader.idDelta) % ((int) 0xffff + 1);

         return g;
    } // getGlyph
}
