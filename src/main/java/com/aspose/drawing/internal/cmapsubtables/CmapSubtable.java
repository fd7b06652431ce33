package com.aspose.drawing.internal.cmapsubtables;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fonttable.CmapTable;
import com.aspose.drawing.internal.uri.ByteConverter;

/// <summary>
/// Represents a base class for all Cmap subtables.
/// </summary>
/// <remarks>
/// Derive from this class to implement support for additional types of Cmap subtables.
/// </remarks>
/// <seealso cref="CmapTable" />
public class CmapSubtable {
    private final CmapTable table;
    private int platformId;
    private int encodingId;

    /**
     * Gets the cmap table that owns this subtable.
     */
    public final CmapTable getTable() {
        return table;
    }

    CmapSubtable(CmapTable table) {
        this.table = table;
    }

    CmapSubtable(int platformId, int encodingId, CmapTable parent) {
        this(parent);
        this.platformId = platformId;
        this.encodingId = encodingId;
    }

    /**
     * Gets the platform identifier.
     */
    public final int getPlatformId() {
        return platformId;
    }

    /**
     * Sets the platform identifier.
     */
    public final void setPlatformId(int value) {
        platformId = value;
    }

    /**
     * Gets the encoding identifier.
     */
    public final int getEncodingId() {
        return encodingId;
    }

    /**
     * Sets the encoding identifier.
     */
    public final void setEncodingId(int value) {
        encodingId = value;
    }

    public void read(FontReader reader) {
    }

    public void write(byte[][] data, long lengths[]) {
        data[0] = new byte[0];
        lengths[0] = 0;
    } // Write

    // false only for the Windows Big5 encoding (platform 3, encoding 4)
    public final boolean isNotBig5() {
        return !((this.platformId & 0xffff) == 3 && (this.encodingId & 0xffff) == 4);
    } // isNotBig5

    public final byte[] encodeToBytes(char codeWord) {
        if ((this.platformId & 0xffff) == 3 && (this.encodingId & 0xffff) == 4) {
            ByteEncoder encoding = ByteEncoder.getEncoding("big5");
            char[] codeChars = new char[]
                    {
                            codeWord
                    };

            byte[] codePoint = ByteEncoder.getUnicode().getBytes(codeChars);
            return ByteEncoder.convert(ByteEncoder.getUnicode(), encoding, codePoint);
        }

        return ByteConverter.getBytes((short) codeWord);
    }

    public void addMapping(int index, int mappTo) {
    }

    public int getGlyph(int characterCode) {
        return 0;
    } // GetGlyph
}
