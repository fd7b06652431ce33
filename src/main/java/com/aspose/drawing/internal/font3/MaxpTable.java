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
        this.version = reader.readInt64();
        this.numGlyphs = reader.readUInt32();

        // Version 0.5 tables carry only the glyph count
        if ((this.version & 0xFFFFFFFFL) == 0x00005000L)
        {
            return;
        }

        if ((this.version & 0xFFFFFFFFL) != 0x00010000L)
        {
            throw new NotSupportedException("Unsupported maximum profile version.");
        }

        this.maxPoints = reader.readUInt32();
        this.maxContours = reader.readUInt32();
        this.maxCompositePoints = reader.readUInt32();
        this.maxCompositeContours = reader.readUInt32();
        this.maxZones = reader.readUInt32();
        this.maxTwilightPoints = reader.readUInt32();
        this.maxStorage = reader.readUInt32();
        this.maxFunctionDefs = reader.readUInt32();
        this.maxInstructionDefs = reader.readUInt32();
        this.maxStackElements = reader.readUInt32();
        this.maxSizeOfInstructions = reader.readUInt32();
        this.maxComponentElements = reader.readUInt32();
        this.maxComponentDepth = reader.readUInt32();
    }

    @Override
    void write(BinaryWriter writer)
    {
        writer.writeInt64(this.version);
        writer.writeInt16(this.numGlyphs & 0xFFFF);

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
