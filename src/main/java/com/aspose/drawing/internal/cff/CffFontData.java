package com.aspose.drawing.internal.cff;

/**
 Represents a structure for a font data.
 
*/
public class CffFontData
{
	/**
	 A value indicating the font format version.
	 
	 
	*/
    private int majorVersion;
    
    /**
	 A value indicating the font format revision.
	 
	 
	*/
    private int minorVersion;
    
    /**
	 A value indicating the offset of the parent table.
	 
	 
	*/
    private long tableOffset;
    
    /**
	 A value indicating the flags that indicate the details of the font structures.
	 
	 
	*/
    private int flags;
    
    /**
	 A value indicating the start offset of the CFF file in a composite document.
	 
	 
	*/
    private long startOffset;
    
    /**
	 A value indicating the end offset of the CFF file in a composite document.
	 
	 
	*/
    private long endOffset;
    
    /**
	 An array indicating the offset of font table.
	 
	 
	*/
    private long[] offsets;

    /**
	 A value indicating the format of the offset of the font table.
	 */
    private short format; 
    
    /**
	 An array indicating the character codes of the glyphs in the font.
	 
	 
	*/
    private int[] codes; 
    
    /**
	 An array containing glyph bounding box parameters for the glyphs.
	 
	 
	*/
    private GlyphBounds[] bounds;

    /**
	 An array indicating the width of the glyphs in the font.
	 
	 
	*/
    private int[] widths;
    
    /**
	 A value indicating the ascent of the font.
	 
	 
	*/
    private int ascent;
    
    /**
	 A value indicating the descent of the font.
	 
	 
	*/
    private int descent;
    
    /**
	 A value indicating the line gap of the font.
	 
	 
	*/
    private int lineGap;
    
    /**
	 A value indicating the height of the uppercase letters in the font.
	 
	 
	*/
    private int capHeight;
    
    /**
	 A value indicating the height of the lowercase letters in the font.
	 
	 
	*/
    private int xHeight;
    
    /**
	 An array containing the glyph IDs in the font.
	 
	 
	*/
    private int[] glyphIds;
    
    /**
	 An array containing the charset IDs in the font.
	 
	 
	*/
    private int[] charsetIds;
    
    /**
	 An array containing the encoded IDs in the font.
	 
	 
	*/
    private int[] encodingIds;
    
    /**
	 A value indicating the checksum information for the font data.
	 
	 
	*/
    private long checksum;
    
    /**
	 An array containing the stem values in the font.
	 
	 
	*/
    private int[] stemValues;
    
    /**
	 A value indicating the size of the CFF file in a composite document.
	 
	 
	*/
    private long size;
    
    /**
	 A value indicating the weight of the font.
	 
	 
	*/
    private int weight;
    
    /**
	 A value indicating the font style.
	 
	 
	*/
    private int style;
    
    /**
	 A value indicating the font index.
	 
	 
	*/
    private int index;
    
    /**
	 A value indicating the length of the CFF file in a composite document.
	 
	 
	*/
    private long lengthInBytes;
    
    /**
	 An array containing information about the tables in font data.
	 
	 
	*/
    private CffIndexInfo[] indexEntries; 
    
    /**
	 Initializes a new instance of the {@link CffFontData} class.

	 @param majorVersion Indicates the font format version.
	 @param minorVersion Indicates the font format revision.
	 @param tableOffset  Indicates the offset of the parent table.
	*/
    public CffFontData(int majorVersion, int minorVersion, long tableOffset)
    {
		this.setMajorVersion(majorVersion);
		this.setMinorVersion(minorVersion);
		this.setTableOffset(tableOffset);
    }

	/**
	 Gets the font format version.
	 
	*/
    public final int getMajorVersion()
    {
		return majorVersion;
    }
	/**
	 Sets the font format version.
	 
	*/
    private void setMajorVersion(int value)
    {
		majorVersion = value;
    }

	/**
	 Gets the font format revision.
	 
	*/
    public final int getMinorVersion()
    {
		return minorVersion;
    }
	/**
	 Sets the format revision.
	 
	*/
    private void setMinorVersion(int value)
    {
		minorVersion = value;
    }

	/**
	 Gets the offset of the parent table.
	 
	*/
    public final long getTableOffset()
    {
		return tableOffset;
    }
	/**
	 Sets the offset of the parent table.
	 
	*/
    private void setTableOffset(long value)
    {
		tableOffset = value;
    }

	/**
	 Gets the flags that indicate the details of the font structures.
	 
	*/
    public final int getFlags()
    {
		return flags;
    }
	/**
	 Sets the flags that indicate the details of the font structures.
	 
	*/
    public final void setFlags(int value)
    {
		flags = value;
    }

	/**
	 Gets the offset of the CFF file in a composite document.
	 
	*/
    public final long getStartOffset()
    {
		return startOffset;
    }
	/**
	 Sets the offset of the CFF file in a composite document.
	 
	*/
    public final void setStartOffset(long value)
    {
		startOffset = value;
    }

	/**
	 Gets the end offset of the CFF file in a composite document.
	 
	*/
    public final long getEndOffset()
    {
		return endOffset;
    }
	/**
	 Sets the end offset of the CFF file in a composite document.
	 
	*/
    public final void setEndOffset(long value)
    {
		endOffset = value;
    }

	/**
	 Gets the offset of the font table.
	 
	*/
    public final long[] getOffsets()
    {
		return offsets;
    }
	/**
	 Sets the offset of the font table.
	 
	*/
    public final void setOffsets(long[] value)
    {
		offsets = value;
    }

	/**
	 Gets the format of the offset of the font table.
	 
	*/
    public final short getFormat()
    {
		return format;
    }
	/**
	 Sets the format of the offset of the font table.
	 
	*/
    public final void setFormat(short value)
    {
		format = value;
    }

	/**
	 Gets an array indicating the character codes of the glyphs in the font.
	 
	*/
    public final int[] getCodes()
    {
		return codes;
    }
	/**
	 Sets an array indicating the character codes of the glyphs in the font.
	 
	*/
    public final void setCodes(int[] value)
    {
		codes = value;
    }

	/**
	 Gets an array containing glyph bounding box parameters for the glyphs.
	 
	*/
    public final GlyphBounds[] getBounds()
    {
		return bounds;
    }
	/**
	 Sets an array containing glyph bounding box parameters for the glyphs.
	 
	*/
    public final void setBounds(GlyphBounds[] value)
    {
		bounds = value;
    }

	/**
	 Gets an array indicating the width of the glyphs in the font.
	 
	*/
    public final int[] getWidths()
    {
		return widths;
    }
	/**
	 Sets an array indicating the width of the glyphs in the font.
	 
	*/
    public final void setWidths(int[] value)
    {
		widths = value;
    }

	/**
	 Gets the ascent of the font.
	 
	*/
    public final int getAscent()
    {
		return ascent;
    }
	/**
	 Sets the ascent of the font.
	 
	*/
    public final void setAscent(int value)
    {
		ascent = value;
    }

	/**
	 Gets the descent of the font.
	 
	*/
    public final int getDescent()
    {
		return descent;
    }
	/**
	 Sets the descent of the font.
	 
	*/
    public final void setDescent(int value)
    {
		descent = value;
    }

	/**
	 Gets a value indicating the line gap of the font.
	 
	*/
    public final int getLineGap()
    {
		return lineGap;
    }
	/**
	 Sets a value indicating the line gap of the font.
	 
	*/
    public final void setLineGap(int value)
    {
		lineGap = value;
    }

	/**
	 Gets the height of the uppercase letters in the font.
	 
	*/
    public final int getCapHeight()
    {
		return capHeight;
    }
	/**
	 Sets the height of the uppercase letters in the font.
	 
	*/
    public final void setCapHeight(int value)
    {
		capHeight = value;
    }

	/**
	 Gets the height of the lowercase letters in the font.
	 
	*/
    public final int getXHeight()
    {
		return xHeight;
    }
	/**
	 Sets the height of the lowercase letters in the font.
	 
	*/
    public final void setXHeight(int value)
    {
		xHeight = value;
    }

	/**
	 Gets an array containing the glyph IDs in the font.
	 
	*/
    public final int[] getGlyphIds()
    {
		return glyphIds;
    }
	/**
	 Sets an array containing the glyph IDs in the font.
	 
	*/
    public final void setGlyphIds(int[] value)
    {
		glyphIds = value;
    }

	/**
	 Gets an array containing the charset IDs in the font.
	 
	*/
    public final int[] getCharsetIds()
    {
		return charsetIds;
    }
	/**
	 Sets an array containing the charset IDs in the font.
	 
	*/
    public final void setCharsetIds(int[] value)
    {
		charsetIds = value;
    }

	/**
	 Gets an array containing the encoded IDs in the font.
	 
	*/
    public final int[] getEncodingIds()
    {
		return encodingIds;
    }
	/**
	 Sets an array containing the encoded IDs in the font.
	 
	*/
    public final void setEncodingIds(int[] value)
    {
		encodingIds = value;
    }

	/**
	 Gets the checksum information for the font data.
	 
	*/
    public final long getChecksum()
    {
		return checksum;
    }
	/**
	 Sets the checksum information for the font data.
	 
	*/
    public final void setChecksum(long value)
    {
		checksum = value;
    }

	/**
	 Gets an array containing the stem values in the font.
	 
	*/
    public final int[] getStemValues()
    {
		return stemValues;
    }
	/**
	 Sets an array containing the stem values in the font.
	 
	*/
    public final void setStemValues(int[] value)
    {
		stemValues = value;
    }

	/**
	 Gets the size of the CFF file in a composite document.
	 
	*/
    public final long getSize()
    {
		return size;
    }
	/**
	 Sets the size of the CFF file in a composite document.
	 
	*/
    public final void setSize(long value)
    {
		size = value;
    }

	/**
	 Gets the weight of the font.
	 
	*/
    public final int getWeight()
    {
		return weight;
    }
	/**
	 Sets the weight of the font.
	 
	*/
    public final void setWeight(int value)
    {
		weight = value;
    }

	/**
	 Gets the font style.
	 
	*/
    public final int getStyle()
    {
		return style;
    }
	/**
	 Sets the font style.
	 
	*/
    public final void setStyle(int value)
    {
		style = value;
    }

	/**
	 Gets the font index.
	 
	*/
    public final int getIndex()
    {
		return index;
    }
	/**
	 Sets the font index.
	 
	*/
    public final void setIndex(int value)
    {
		index = value;
    }

	/**
	 Gets the length of the CFF file in a composite document.
	 
	*/
    public final long getLengthInBytes()
    {
		return lengthInBytes;
    }
	/**
	 Sets the length of the CFF file in a composite document.
	 
	*/
    public final void setLengthInBytes(long value)
    {
		lengthInBytes = value;
    }

	/**
	 Gets an array containing information about the tables in font data.
	 
	*/
    public final CffIndexInfo[] getIndexEntries()
    {
		return indexEntries;
    }
	/**
	 Sets an array containing information about the tables in font data.
	 
	*/
    public final void setIndexEntries(CffIndexInfo[] value)
    {
		indexEntries = value;
    }
}
