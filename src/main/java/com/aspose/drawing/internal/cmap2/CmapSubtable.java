/*
 * Defines the base of the character-to-glyph subtables: it holds the owning table and the platform
 * and encoding ids, and it turns a char into the byte code a subtable is keyed by. Subclasses
 * override read, getGlyphIndex and buildCharMap. The base read does nothing, so a subclass's
 * trailing super.read call consumes no further bytes. The ids are compared as unsigned 16-bit
 * values.
 */
package com.aspose.drawing.internal.cmap2;

import com.aspose.drawing.internal.encoding2.BinaryReader;
import com.aspose.drawing.internal.encoding2.BinaryWriter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.font4.TextFactory;
import com.aspose.drawing.internal.font3.GlyphCache;
import com.aspose.drawing.internal.font3.HorizontalMetrics;
import com.aspose.drawing.internal.font3.TableWriter;
import com.aspose.drawing.internal.uri.ByteConverter;

public class CmapSubtable
{
    private final TableWriter table;
    private int platformId;
    private int encodingId;

    public CmapSubtable(TableWriter table)
    {
        this.table = table;
    }

    public CmapSubtable(int platformId, int encodingId, TableWriter table)
    {
        this(table);
        this.platformId = platformId;
        this.encodingId = encodingId;
    }

    TableWriter getTable()
    {
        return this.table;
    }

    public int getPlatformId()
    {
        return this.platformId;
    }

    public void setPlatformId(int platformId)
    {
        this.platformId = platformId;
    }

    public int getEncodingId()
    {
        return this.encodingId;
    }

    public void setEncodingId(int encodingId)
    {
        this.encodingId = encodingId;
    }

    public void read(BinaryReader reader)
    {
    }

    public void write(BinaryWriter writer)
    {
    }

    void adjustIds(int platformId, int encodingId)
    {
    }

    public GlyphCache buildCharMap(HorizontalMetrics hmtxTable)
    {
		return null;
    }

    /**
     * True for every id pair except platform 3 with encoding 4, the one pair that encodeChar
     * converts to Big5.
     */
    boolean usesUnicodeMapping()
    {
        return (this.platformId & 0xFFFF) != 3 || (this.encodingId & 0xFFFF) != 4;
    }

    byte[] encodeChar(char ch)
    {
        // For the 3/4 pair the char is encoded as UTF-16 and then converted to Big5 bytes. The
        // result can be one byte or two bytes long.
        if ((this.platformId & 0xFFFF) == 3 && (this.encodingId & 0xFFFF) == 4)
        {
            final ByteEncoder myEnc = TextFactory.fromString("big5");
            char[] test = new char[]{ch};
            byte[] resToCheck = ByteEncoder.getUnicode().getBytes(test);
            return ByteEncoder.convert(ByteEncoder.getUnicode(), myEnc, resToCheck);
        }

        // Any other pair gets the two bytes of the char's 16-bit value.
        return ByteConverter.getBytes((short) ch);
    }

    public int getGlyphIndex(char c)
    {
        return 0;
    }
}
