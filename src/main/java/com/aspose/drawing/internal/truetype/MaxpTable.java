/*
 * Parses a 'maxp' table from its raw bytes and keeps both the parsed fields and, through
 * FontTable, the bytes themselves. Version 0.5 (0x00005000) holds only the glyph count. Version
 * 1.0 (0x00010000) adds thirteen unsigned 16-bit limits, read in table order. The constructor
 * rejects any other version and any array whose length differs from the bytes read. That makes a
 * valid v0.5 table exactly 6 bytes and a valid v1.0 table exactly 32 bytes. Two limits have
 * setters that patch the stored bytes as well as the field.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.uri.StringFormatter;

public class MaxpTable extends FontTable {
    /**
     * Assigning these public fields does not update the table bytes. Only the two setters below
     * keep the bytes and the fields in step.
     */
    public int version;

    /**
     * Number of glyphs in font
     */
    public int numGlyphs;
    public int maxPoints;
    public int maxContours;
    public int maxCompositePoints;
    public int maxCompositeContours;
    public int maxZones;
    public int maxTwilightPoints;
    public int maxStorage;
    public int maxFunctionDefs;
    public int maxInstructionDefs;
    public int maxStackElements;
    public int maxComponentDepth;

    // TTF
    private static final int MAX_SIZE_OF_INSTRUCTIONS_OFFSET = 26;
    /**
     * In the v1.0 layout, the 4-byte version is followed by eleven 2-byte values (numGlyphs and
     * ten limits), which places these two fields at 26 and 28.
     */
    private static final int MAX_COMPONENT_ELEMENTS_OFFSET = 28;
    private int maxSizeOfInstructions;
    private int maxComponentElements;

    /**
     * Maximum number of bytes for glyph instructions
     */
    public final int getMaxSizeOfInstructions() {
        return maxSizeOfInstructions;
    }

    /**
     * Maximum number of bytes for glyph instructions
     */
    public final void setMaxSizeOfInstructions(int value) {
        // The bytes are written before the field, so if the write throws, the field keeps its old
        // value. These offsets exist only in the 32-byte v1.0 layout.
        writeUInt(MAX_SIZE_OF_INSTRUCTIONS_OFFSET, value);
        maxSizeOfInstructions = value;
    }

    /**
     * Maximum number of components referenced at “top level” for any composite glyph
     */
    public final int getMaxComponentElements() {
        return maxComponentElements;
    }

    /**
     * Maximum number of components referenced at “top level” for any composite glyph
     */
    public final void setMaxComponentElements(int value) {
        writeUInt(MAX_COMPONENT_ELEMENTS_OFFSET, value);
        maxComponentElements = value;
    }

    public MaxpTable(byte[] tableData) {
        super("maxp", tableData);

        ByteReader reader = new ByteReader(tableData);

        version = reader.readInt32();

        if (version != 0x00005000 && version != 0x00010000) {
            throw new InvalidOperationException(
                    StringFormatter.format("Version of 'maxp' table is incorrect: {0}, expected {1} for v0.5 or {2} " +
                            "for v1.0", version, 0x00005000, 0x00010000));
        }

        numGlyphs = reader.readUInt16();

        //Continue reading TT fonts only
        if (version == 0x00010000) {
            maxPoints = reader.readUInt16();
            maxContours = reader.readUInt16();
            maxCompositePoints = reader.readUInt16();
            maxCompositeContours = reader.readUInt16();
            maxZones = reader.readUInt16();
            maxTwilightPoints = reader.readUInt16();
            maxStorage = reader.readUInt16();
            maxFunctionDefs = reader.readUInt16();
            maxInstructionDefs = reader.readUInt16();
            maxStackElements = reader.readUInt16();
            maxSizeOfInstructions = reader.readUInt16();
            maxComponentElements = reader.readUInt16();
            maxComponentDepth = reader.readUInt16();
        }

        // Rejects trailing bytes. For example, a v0.5 version with 32 bytes of data fails here
        // after reading only 6.
        if (tableData.length != reader.getPosition()) {
            throw new InvalidOperationException("Incorrect length of 'maxp' table");
        }
    }
}
