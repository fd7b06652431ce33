package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.palette.EndianReader;
import com.aspose.drawing.internal.palette.EndianWriter;

// Maximum profile
public class MaxpTable extends TableWriter {
    public long version; // 0x00005000 or 0x00010000
    public int numGlyphs;
    // Following entries only when version is 0x00010000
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
    public int maxSizeOfInstructions;
    public int maxComponentElements;
    public int maxComponentDepth;

    public MaxpTable(EndianReader reader) {
        version = (reader.readInt32() & 0xFFFFFFFFL);
        numGlyphs = reader.readUInt16();
        if ((version & 0xFFFFFFFFL) == 0x00005000L) {

        } else if ((version & 0xFFFFFFFFL) == 0x00010000L) {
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
        } else {
            throw new NotSupportedException("Unsupported maximum profile version.");
        }
    }

    @Override
    public void writeTo(EndianWriter writer)
    {
        //  Table version number 0x00005000 or 0x00010000.
        writer.writeInt32((int) version);
        // (uint16_t) The number of glyphs in the font.
        writer.writeInt16(numGlyphs & 0xFFFF);
        if ((version & 0xFFFFFFFFL) == 0x00005000L) {
            return;
        }
        // (uint16_t) Maximum points in a non-composite glyph.
        writer.writeInt16(maxPoints & 0xFFFF);
        // (uint16_t) Maximum contours in a non-composite glyph.
        writer.writeInt16(maxContours & 0xFFFF);
        // (uint16_t) Maximum points in a composite glyph.
        writer.writeInt16(maxCompositePoints & 0xFFFF);
        // (uint16_t) Maximum contours in a composite glyph.
        writer.writeInt16(maxCompositeContours & 0xFFFF);
        // (uint16_t) 1 if instructions do not use the twilight zone (Z0), 2 if instructions do use Z0.
        writer.writeInt16(maxZones & 0xFFFF);
        // (uint16_t) Maximum points used in Z0.
        writer.writeInt16(maxTwilightPoints & 0xFFFF);
        // (uint16_t) Number of Storage Area locations.
        writer.writeInt16(maxStorage & 0xFFFF);
        // (uint16_t) Number of FDEFs.
        writer.writeInt16(maxFunctionDefs & 0xFFFF);
        // (uint16_t) Number of IDEFs.
        writer.writeInt16(maxInstructionDefs & 0xFFFF);
        // (uint16_t) Maximum stack depth.
        writer.writeInt16(maxStackElements & 0xFFFF);
        // (uint16_t) Maximum byte count for glyph instructions.
        writer.writeInt16(maxSizeOfInstructions & 0xFFFF);
        // (uint16_t) Maximum number of components referenced at “top level” for any composite glyph.
        writer.writeInt16(maxComponentElements & 0xFFFF);
        // (uint16_t) Maximum levels of recursion; 1 for simple components.
        writer.writeInt16(maxComponentDepth & 0xFFFF);
    }
}
