package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;

/**
 Represents a FontParser, which uses CFF tables.
 
*/
public class CffFontParser extends FontTable
{
	/**
	 Initializes a new instance of the {@link CffFontParser} class.
	 
	 @param offset A value which declares the original file data offset.
	 @param length A value which declares the original file data length.
	 @param uCheckSum A value which declares the original file data checksum.
	 
	*/
    public CffFontParser(long offset, long length, long uCheckSum)
    {
		super("CFF", offset, length, uCheckSum);
    }

    /**
     * Reads the CFF table and its glyphs.
     * 
     * @param reader The reader.
     * @param fontInfo Receives the glyphs of the font.
     * @return The fields read from the table.
     */
    @Override
    public Dictionary<String, Object> readFields(FontDataReader reader, FontInfo fontInfo)
	{
        Dictionary<String, Object> fields = new Dictionary<String, Object>();
		reader.setPosition(offset);

		// Read the table header.
		CffHeader header = readHeader(reader);

		// Read the name index.
		ArraySegment nameIndex = readIndex(reader, header.getEndOffset(), true);

        // Read the top dict index.
		ArraySegment topDictIndex = readIndexAt(reader, nameIndex.getEnd());

        // Read the string index.
        ArraySegment stringIndex = readIndex(reader, topDictIndex.getEnd(), true);

        // Read the global subroutine index.
        ArraySegment gsubrIndex = readIndexAt(reader, stringIndex.getEnd());
        Object[] gsubrs = gsubrIndex.getItems().toArray(new Object[]{});
        long gsubrsBias = indexOffsetSize(gsubrIndex.getItems());

		// Add the header, global subroutines, and global subroutine bias.
        fields.addItem("head", header);
        fields.addItem("gsubrs", gsubrs);
        fields.addItem("gsubrsBias", gsubrsBias);

		// Read the top dict.
        FontDataReader topDictReader = new FontDataReader(TypeHelper.castTo(topDictIndex.getItems().get_Item(0), byte[].class));
        Dictionary<String, Object[]> topDict = CffParser.readTopDict(topDictReader, 0, topDictReader.getLength(), stringIndex.getItems().toArray(new Object[] { }));

        // Read the private dictionary and local subroutine index, if any.
        Dictionary<String, Object[]> privateDict = null;

        int privateSize = topDict.get_Item("private") [0] == null ? 0 : TypeHelper.castToValue(topDict.get_Item("private") [0],int.class);
        int privateOffset = 0;

		if (privateSize != 0)
		{
            privateOffset = (int)offset + TypeHelper.castToValue(topDict.get_Item("private") [1],int.class);
            privateDict = CffParser.readPrivateDict(reader, privateOffset & 0xffffffffL, privateSize & 0xffffffffL, stringIndex.getItems().toArray(new Object[] { }));

            fields.addItem("defaultWidthX", privateDict.get_Item("defaultWidthX") [0]);
            fields.addItem("nominalWidthX", privateDict.get_Item("nominalWidthX") [0]);
		}
		else
		{
            fields.addItem("defaultWidthX", 0);
            fields.addItem("nominalWidthX", 0);
		}

        if ((privateDict != null) && (privateDict.containsKey("subrs")) && (privateDict.get_Item("subrs").length > 0) && (TypeHelper.castToValue(privateDict.get_Item("subrs") [0],int.class) != 0))
        {
            ArraySegment localSubrIndex = readIndexAt(reader, privateOffset + TypeHelper.castToValue(privateDict.get_Item("subrs") [0],int.class) & 0xffffffffL);
            Object[] subrs = localSubrIndex.getItems().toArray(new Object[] { });
            long subrsBias = indexOffsetSize(localSubrIndex.getItems());
            fields.addItem("subrs", subrs);
            fields.addItem("subrsBias", subrsBias);
        }
        else
        {
            fields.addItem("subrs", new Object[] { });
            fields.addItem("subrsBias", 0);
        }

		// Read the character strings index
        ArraySegment charStringIndex = readIndexAt(reader, ((long)this.offset & 0xffffffffL) + (int)topDict.get_Item("charStrings") [0] & 0xffffffffL);

		long glyphCount = charStringIndex.getItems().size();

        // Read the character set
        String[] charset;
        long s = TypeHelper.castToValue(topDict.get_Item("charset") [0],int.class);

		if (s < 3)
		{
            charset = com.aspose.drawing.internal.font.CffCharacterMap.getStandardStrings();
		}
		else
		{
            charset = CffParser.readCharset(reader, ((long)this.offset & 0xffffffffL) + (int)topDict.get_Item("charset") [0] & 0xffffffffL, glyphCount, stringIndex.getItems().toArray(new Object[] { }));
		}

        fields.addItem("charset", charset);

        // Read the encoding
        String[] encoding;
        s = TypeHelper.castToValue(topDict.get_Item("encoding") [0],int.class);

		if (s == 0)
		{
            encoding = ArrayFactory.getStandardEncoding();
		}
        else if (s == 1)
        {
            encoding = ArrayFactory.getExpertEncoding();
        }
		else
		{
            encoding = CffParser.readEncoding(reader, ((long)this.offset & 0xffffffffL) + (int)topDict.get_Item("encoding") [0] & 0xffffffffL);
		}

        fields.addItem("encoding", encoding);

        List<PathData> glyphs = new List<PathData>();

        for (long glyphIndex = 0; glyphIndex < glyphCount; glyphIndex++)
        {
            PathData glyph = GlyphFactory.createGlyph(charStringIndex.getItems().get_Item((int)glyphIndex), fields, glyphIndex);

            if (glyphIndex < charset.length)
            {
                glyph.setName(charset[(int)glyphIndex]);
            }

            glyphs.addItem(glyph);
        }

        fontInfo.setTableRecords(glyphs.toArray(new PathData[] {}));

        return fields;
	}

	/**
	 Reads an unsigned integer value using the specified size.
	 
	 @param reader The reader.
	 @param size   The size.
	 @return The unsigned integer value.
	 
	*/
    private long readUnsigned(FontDataReader reader, long size)
    {
        long value = 0;

		for (int i = 0; (i & 0xffffffffL) < (size & 0xffffffffL); i++)
		{
			value = (((value & 0xffffffffL) << (long)8) & 0xffffffffL) + (reader.readByte() & 0xff) & 0xffffffffL;
		}

		return value;
	}

	/**
	 Reads the table header from the specified CFF FontReader.
	 @param reader The reader containing the data
	 @return The CFF table header.
	 
	*/
    private CffHeader readHeader(FontDataReader reader)
    {
		CffHeader header = new CffHeader();

		header.setStartOffset(reader.getPosition());
		header.setEndOffset(((long)header.getStartOffset() & 0xffffffffL) + (long)4 & 0xffffffffL);
		header.setMajorVersion(reader.readByte());
		header.setMinorVersion(reader.readByte());
		header.setHeaderSize(reader.readByte());
		header.setOffsetSize(reader.readByte());

		return header;
	}

	/**
	 Reads an index table at the specified index.
	 
	 @param reader the reader.
	 @param index  The index.
	 @return An array segment containing the indexed table and element entries.
	 
	*/
    protected final ArraySegment readIndexAt(FontDataReader reader, long index)
    {
        return readIndex(reader, index, false);
	}

	/**
	 Reads an index table at the specified index with a data encoding filter if specified.
	 
	 @param reader The reader.
	 @param index  The index.
	 @param decode True if the specified data should be filtered.
	 @return An array segment containing the indexed table and element entries.
	 
	*/
    private ArraySegment readIndex(FontDataReader reader, long index, boolean decode)
    {
        reader.setPosition((index & 0xffffffffL));
		index = reader.getPosition();

        List<Object> offsets = new List<Object>();
        List<Object> data = new List<Object>();
		int rawCount = reader.readUInt16();

        if ((rawCount & 0xffff) != 0)
		{
            byte offSize = reader.readByte();
			int offsetCount = (rawCount & 0xffff) + 1;

            for (int k = 0; k < offsetCount; k++)
            {
                offsets.addItem(this.readUnsigned(reader, offSize & 0xff));
            }

			int count = rawCount & 0xffff;

			for (int j = 0; j < count; j++)
			{
                long itemLength = ((long)offsets.get_Item(j + 1) & 0xffffffffL) - ((long)offsets.get_Item(j) & 0xffffffffL) & 0xffffffffL;
                if (itemLength > reader.getLength() - reader.getPosition())
                {
                    throw new com.aspose.drawing.internal.Exceptions.Exception("Invalid index entry length at " + reader.getPosition());
                }
                byte[] bytes = reader.readBytes(itemLength);
                Object object;

				if (decode)
				{
                    object = ByteEncoder.getInstance().getString(bytes);
				}
				else
				{
					object = bytes;
				}

				data.addItem(object);
			}
		}

		ArraySegment segment = new ArraySegment();
        segment.setItems(data);
		segment.setStart(index);
		segment.setEnd(reader.getPosition());

		return segment;
	}

	/**
	 Returns the subroutine bias for the number of elements in the index.
	 
	 @param offsets The elements of the subroutine index.
	 @return The subroutine bias.
	 
	*/
    private long indexOffsetSize(List<Object> offsets)
	{
		long size;
		if (offsets.size() < 1240)
		{
			size = 107;
		}
		else if (offsets.size() < 33900)
		{
			size = 1131;
		}
		else 
		{
			size = 32768;
		}

		return size;
	}
}
