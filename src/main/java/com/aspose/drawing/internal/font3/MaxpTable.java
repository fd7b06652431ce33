/*
 * Reads and writes the maximum-profile table. The version decides how much follows: version
 * 0x00005000 has only the glyph count, version 0x00010000 has 13 more 16-bit limits, and any other
 * version is rejected in the constructor. write emits the same fields in the same order as the
 * constructor reads them, so a table that was read can be written back with the same layout.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.encoding2.BinaryReader;
import com.aspose.drawing.internal.encoding2.BinaryWriter;

class MaxpTable extends TableWriter
{
    long version;
    int numGlyphs;
    int maxPoints;
    int maxContours;
    int maxCompositePoints;
    int maxCompositeContours;
    int maxZones;
    int maxTwilightPoints;
    int maxStorage;
    int maxFunctionDefs;
    int maxInstructionDefs;
    int maxStackElements;
    int maxSizeOfInstructions;
    int maxComponentElements;
    int maxComponentDepth;

    MaxpTable(BinaryReader reader)
    {
        // The version is compared after masking to 32 bits, which treats it as unsigned.
        this.version = reader.readUInt32();
        this.numGlyphs = reader.readUInt16();

        // Version 0.5 tables carry only the glyph count
        if ((this.version & 0xFFFFFFFFL) == 0x00005000L)
        {
            return;
        }

        // Anything other than the two accepted versions throws NotSupportedException before more
        // bytes are read.
        if ((this.version & 0xFFFFFFFFL) != 0x00010000L)
        {
            throw new NotSupportedException("Unsupported maximum profile version.");
        }

        this.maxPoints = reader.readUInt16();
        this.maxContours = reader.readUInt16();
        this.maxCompositePoints = reader.readUInt16();
        this.maxCompositeContours = reader.readUInt16();
        this.maxZones = reader.readUInt16();
        this.maxTwilightPoints = reader.readUInt16();
        this.maxStorage = reader.readUInt16();
        this.maxFunctionDefs = reader.readUInt16();
        this.maxInstructionDefs = reader.readUInt16();
        this.maxStackElements = reader.readUInt16();
        this.maxSizeOfInstructions = reader.readUInt16();
        this.maxComponentElements = reader.readUInt16();
        this.maxComponentDepth = reader.readUInt16();
    }

    @Override
    void write(BinaryWriter writer)
    {
        writer.writeUInt32(this.version);
        // Each 16-bit value is masked to 0–65535 before it is written.
        writer.writeInt16(this.numGlyphs & 0xFFFF);

        // The same version check as the constructor, so a short table is written back short.
        if ((this.version & 0xFFFFFFFFL) == 0x00005000L)
        {
            return;
        }

        writer.writeInt16(this.maxPoints & 0xFFFF);
        writer.writeInt16(this.maxContours & 0xFFFF);
        writer.writeInt16(this.maxCompositePoints & 0xFFFF);
        writer.writeInt16(this.maxCompositeContours & 0xFFFF);
        writer.writeInt16(this.maxZones & 0xFFFF);
        writer.writeInt16(this.maxTwilightPoints & 0xFFFF);
        writer.writeInt16(this.maxStorage & 0xFFFF);
        writer.writeInt16(this.maxFunctionDefs &0xFFFF);
        writer.writeInt16(this.maxInstructionDefs & 0xFFFF);
        writer.writeInt16(this.maxStackElements & 0xFFFF);
        writer.writeInt16(this.maxSizeOfInstructions & 0xFFFF);
        writer.writeInt16(this.maxComponentElements & 0xFFFF);
        writer.writeInt16(this.maxComponentDepth & 0xFFFF);
    }
}
