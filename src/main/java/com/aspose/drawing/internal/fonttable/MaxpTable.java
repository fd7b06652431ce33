/*
 * Holds the font's maximum profile: the glyph count and the limits on points, contours, zones,
 * storage, definitions, stack depth and instructions. A table read from font bytes gets every
 * value from readTableData. A table created for a font starts at version 1.0 with fixed default
 * limits and a glyph count of zero until setNumGlyphs is called. serialize writes a new table in
 * the same field order that readTableData reads, and passes a table read from the font to
 * FontTable.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontio.FontWriter;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.system.io.MemoryStream;

public class MaxpTable extends FontTable
{
	public static final String TABLE_TAG = "maxp";
	public static final String TABLE_TAG_ALIAS = "maxp";
	
	
	private float version;
	/**
	 * Glyph count that HmtxTable and LocaTable read to size their arrays; HorizontalHeaderTable
	 * also uses it as the bound of its glyph scan.
	 */
	private int numGlyphs;
	private int maxPoints;
	private int maxContours;
	private int maxCompositePoints;
	private int maxCompositeContours;
	private int maxZones;
	private int maxTwilightPoints;
	private int maxStorage;
	private int maxFunctionDefs;
	private int maxInstructionDefs;
	private int maxStackElements;
	private int maxSizeOfInstructions;
	private int maxComponentElements;
	private int maxComponentDepth;
	
	/**
	 * These defaults apply only to newly built tables. numGlyphs is the one field left at zero.
	 */
	MaxpTable(TrueTypeFont font, Font2 input)
	{
		super(font, input);
		version = 1.0f;
		maxZones = 2;
		maxContours = 1024;
		maxPoints = 4096;
		maxFunctionDefs = 255;
		maxInstructionDefs = 255;
		maxSizeOfInstructions = 8192;
		maxTwilightPoints = 16;
		maxStackElements = 4096;
		maxStorage = 255;
		maxCompositePoints = 255;
		maxCompositeContours = 255;
		maxComponentElements = 255;
		maxComponentDepth = 30;
	}
	
	/**
	 * All fields stay zero until readTableData fills them.
	 */
	MaxpTable(GlyphSource source, long checksum, long offset, long length)
	{
		super(source, checksum, offset, length);
	}
	
	public static MaxpTable create(GlyphSource source, long checksum, long offset, long length)
	{
		return new MaxpTable(source, checksum, offset, length);
	}
	
	public static MaxpTable create(TrueTypeFont font, Font2 input)
	{
		return new MaxpTable(font, input);
	}
	
	public final float getVersion()
	{
		return version;
	}
	
	public final int getNumGlyphs()
	{
		return numGlyphs;
	}
	
	public final void setNumGlyphs(int value)
	{
		numGlyphs = value;
	}
	
	public final int getMaxPoints()
	{
		return maxPoints;
	}
	
	public final int getMaxContours()
	{
		return maxContours;
	}
	
	public final int getMaxCompositePoints()
	{
		return maxCompositePoints;
	}
	
	public final int getMaxCompositeContours()
	{
		return maxCompositeContours;
	}
	
	public final int getMaxZones()
	{
		return maxZones;
	}
	
	public final int getMaxTwilightPoints()
	{
		return maxTwilightPoints;
	}
	
	public final void setMaxTwilightPoints(int value)
	{
		maxTwilightPoints = value;
	}
	
	public final int getMaxStorage()
	{
		return maxStorage;
	}
	
	public final void setMaxStorage(int value)
	{
		maxStorage = value;
	}
	
	public final int getMaxFunctionDefs()
	{
		return maxFunctionDefs;
	}
	
	public final void setMaxFunctionDefs(int value)
	{
		maxFunctionDefs = value;
	}
	
	public final int getMaxInstructionDefs()
	{
		return maxInstructionDefs;
	}
	
	public final void setMaxInstructionDefs(int value)
	{
		maxInstructionDefs = value;
	}
	
	public final int getMaxStackElements()
	{
		return maxStackElements;
	}
	
	public final void setMaxStackElements(int value)
	{
		maxStackElements = value;
	}
	
	public final int getMaxSizeOfInstructions()
	{
		return maxSizeOfInstructions;
	}
	
	public final void setMaxSizeOfInstructions(int value)
	{
		maxSizeOfInstructions = value;
	}
	
	public final int getMaxComponentElements()
	{
		return maxComponentElements;
	}
	
	public final void setMaxComponentElements(int value)
	{
		maxComponentElements = value;
	}
	
	public final int getMaxComponentDepth()
	{
		return maxComponentDepth;
	}
	
	@Override
	public void readTableData(FontReader reader)
	{
		// After the 16.16 fixed version come fourteen unsigned 16-bit fields. All fourteen are
		// read whatever the version value is.
		reader.seek(getOffset() & 0xFFFFFFFFL);
		version = reader.readFixed();
		numGlyphs = reader.readUInt16();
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
		super.readTableData(reader);
	}
	
	@Override
	public void serialize(byte[][] output, long[] offsets, long[] lengths)
	{
		if (isNewTable())
		{
			MemoryStream stream = new MemoryStream();
			try
			{
				FontWriter writer = new FontWriter(stream, true);
				try
				{
					// The write order mirrors readTableData field for field. Reordering either
					// side would shift every later value into the wrong field.
					writer.writeFixed(version);
					writer.write(numGlyphs);
					writer.write(maxPoints);
					writer.write(maxContours);
					writer.write(maxCompositePoints);
					writer.write(maxCompositeContours);
					writer.write(maxZones);
					writer.write(maxTwilightPoints);
					writer.write(maxStorage);
					writer.write(maxFunctionDefs);
					writer.write(maxInstructionDefs);
					writer.write(maxStackElements);
					writer.write(maxSizeOfInstructions);
					writer.write(maxComponentElements);
					writer.write(maxComponentDepth);
					finishWrite(writer, stream, output, offsets, lengths);
				}
				finally
				{
					if (writer != null)
						writer.dispose();
				}
			}
			finally
			{
				if (stream != null)
					stream.dispose();
			}
		}
		else
		{
			super.serialize(output, offsets, lengths);
		}
	}
}
