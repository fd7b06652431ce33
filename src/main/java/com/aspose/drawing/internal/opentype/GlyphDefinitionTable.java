package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fonttable.FontTable;
import com.aspose.drawing.internal.fonttable.TrueTypeFont;
import com.aspose.drawing.internal.uri.StringFormatter;

/// TrueType OpenType table with information about glyph definitions
public class GlyphDefinitionTable extends FontTable
{
	/// Glyph class types for specified glyphs
	public static final class GlyphClass extends com.aspose.drawing.system.Enum
	{
		// Base glyph (single character, spacing glyph)
		public static final byte BASE_GLYPH = 1;
		// Ligature glyph (multiple character, spacing glyph)
		public static final byte LIGATURE_GLYPH = 2;
		// Mark glyph (non-spacing combining glyph)
		public static final byte MARK_GLYPH = 3;
		// Component glyph (part of single character, spacing glyph)
		public static final byte COMPONENT_GLYPH = 4;
		// Unclassified glyph
		public static final byte UNCLASSIFIED_GLYPH = 0;

		static
		{
			com.aspose.drawing.system.Enum.register(new GlyphClassEnum());
		}

		private GlyphClass()
		{
		}

		private static final class GlyphClassEnum extends com.aspose.drawing.system.Enum.SimpleEnum
		{
			GlyphClassEnum()
			{
				super(GlyphClass.class, Byte.class);
				addConstant("BaseGlyph", 1L);
				addConstant("LigatureGlyph", 2L);
				addConstant("MarkGlyph", 3L);
				addConstant("ComponentGlyph", 4L);
				addConstant("UnclassifiedGlyph", 0L);
			}
		}
	}

	/// Gdef unique identifier of tag name
	public static final String GDEF_TAG = "GDEF";
	/// Gdef unique identifier of tag name
	public static final String gdef_tag = "gdef";

	private float version;
	private ClassDefTable2 glyphClassDef = null;
	private ClassDefTable2 attachList = null;
	private MarkGlyphSetsTable ligCaretList = null;
	private LigatureArray markAttachClassDef = null;

	GlyphDefinitionTable(TrueTypeFont font, Font2 fontFile)
	{
		super(font, fontFile);
	}

	GlyphDefinitionTable(GlyphSource reader, long storedChecksum, long offset, long length)
	{
		super(reader, storedChecksum, offset, length);
	}

	public static GlyphDefinitionTable create(GlyphSource reader, long storedChecksum, long offset, long length)
	{
		return new GlyphDefinitionTable(reader, storedChecksum, offset, length);
	}

	public static GlyphDefinitionTable create(TrueTypeFont font, Font2 fontFile)
	{
		return new GlyphDefinitionTable(font, fontFile);
	}

	/**
	 * Only class numbers 0 to 4 are accepted, and each is returned unchanged as a byte. Any other
	 * value throws ArgumentException.
	 */
	public static byte toGlyphClass(int classNumber)
	{
		switch (classNumber)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				return (byte)classNumber;
			default:
				throw new ArgumentException(StringFormatter.format("Incorrect class number = {0} passed to calculate GDEF class type",
						new Object[] { Integer.valueOf(classNumber) }));
		}
	}

	/// Gets version marker of font with number format structure "major.minor" UInt16.UInt16
	/// @return Fixed format version number for font table
	public final float getStoredChecksum()
	{
		return this.version;
	}

	/// Class definition table for glyph object
	/// @return ClassDef Table
	public final ClassDefTable2 getGlyphClassDef()
	{
		return this.glyphClassDef;
	}

	/// Attachment list table
	/// @return Attachment list table
	public final ClassDefTable2 getAttachList()
	{
		return this.attachList;
	}

	/// Ligature caret list table else NULL
	/// @return Ligature caret list table or NULL
	public final MarkGlyphSetsTable getLigCaretList()
	{
		return this.ligCaretList;
	}

	@Override
	public void readTableData(FontReader reader)
	{
		// The header starts with a 4-byte Fixed version followed by three 16-bit offsets, all
		// relative to the start of this table.
		reader.seek(this.getOffset() & 0xffffffffL);
		this.version = reader.readFixed();
		int glyphClassDefOffset = reader.readUInt16();
		int attachListOffset = reader.readUInt16();
		int ligCaretListOffset = reader.readUInt16();
	
		// The additional offset is read only when none of the first offsets equals 10
		int markAttachClassDefOffset = (glyphClassDefOffset & 0xffff) != 10 && (attachListOffset & 0xffff) != 10 && (ligCaretListOffset & 0xffff) != 10 ? reader.readUInt16() : 0;

		// For version 1.2 there is an additional offset to the MarkGlyphSets table.
		int markGlyphSetsDefOffset = this.version == 1.2f ? reader.readUInt16() : 0;
		// An offset of 0 means the subtable is absent, and the matching field stays null.
		if ((glyphClassDefOffset & 0xffff) != 0)
		{
			this.glyphClassDef = OpenTypeTable.loadTable(new ClassDefTable2(this.getOffset() & 0xffffffffL, glyphClassDefOffset & 0xffff), reader);
		}

		if ((markAttachClassDefOffset & 0xffff) != 0)
		{
			this.attachList = OpenTypeTable.loadTable(new ClassDefTable2(this.getOffset() & 0xffffffffL, markAttachClassDefOffset & 0xffff), reader);
		}

		if ((markGlyphSetsDefOffset & 0xffff) != 0)
		{
			this.ligCaretList = OpenTypeTable.loadTable(new MarkGlyphSetsTable(this.getOffset() & 0xffffffffL, markGlyphSetsDefOffset & 0xffff), reader);
		}

		if ((attachListOffset & 0xffff) != 0)
		{
			this.markAttachClassDef = OpenTypeTable.loadTable(new LigatureArray(this.getOffset() & 0xffffffffL, attachListOffset & 0xffff), reader);
		}

		super.readTableData(reader);
	}
}
