/*
 * Rebuilds a TrueType font file from an MTX container whose three blocks the constructor runs
 * through BrotliCodec.decompress. subset() reads the table directory from the first block, and
 * readTables copies each table, rebuilds cvt, VDMX, hmtx, hdmx, loca and glyf, and adjusts the
 * head, maxp, hhea and OS/2 objects from the glyph results. writeFont then packs the header, table
 * records and 4-byte aligned tables into one array, storing each offset and checksum back into the
 * table's record before the records are written.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.enums2.IndexedStreams;

import java.util.Iterator;

/**
 *
 * Represents a subset provider for converting the full font program to a subset one.
 */
public class FontSubsetter
{
	private final byte[] fontData;
	/**
	 * The second and third blocks are used only when a glyf table is rebuilt.
	 */
	private final byte[] prepBytes;
	private final byte[] fontProgramBytes;

	/**
	 * Creates new instance of {@link FontSubsetter} for specified MTX font container.
	 *
	 * @param fontContainer The source font container.
	*/
	public FontSubsetter(MtxFontContainer fontContainer)
	{
		fontData = BrotliCodec.decompress(fontContainer.firstBlock);
		prepBytes = BrotliCodec.decompress(fontContainer.secondBlock);
		fontProgramBytes = BrotliCodec.decompress(fontContainer.thirdBlock);
	}

	private static FontTable[] sortTables(FontTable[] tables)
	{
		// Tables with these tags come first, in this order; only the first table with a given tag
		// is placed.
		final String[] correctOrder =
		{
			"head",
			"hhea",
			"maxp",
			"OS/2",
			"hmtx",
			"LTSH",
			"VDMX",
			"hdmx",
			"cmap",
			"fpgm",
			"prep",
			"cvt ",
			"loca",
			"glyf",
			"kern",
			"name",
			"post",
			"gasp"
		};

		FontTable[] result = new FontTable[tables.length];
		int i = 0;
		for (String tName : correctOrder)
		{
			for (int j = 0; j < tables.length; j++)
			{
				if (com.aspose.drawing.internal.uri.StringFormatter.areEqual(tables[j].record.tag, tName))
				{
					result[i++] = tables[j];
					break;
				}
			}
		}
		// Every table whose tag was not placed is then appended in input order; a table repeating
		// an already placed tag is skipped, leaving a null slot at the end.
		for (int j = 0; j < tables.length; j++)
		{
			String curTag = tables[j].record.tag;
			boolean found = false;
			for (int ui = 0; ui < i; ui++)
			{
				if (com.aspose.drawing.internal.uri.StringFormatter.areEqual(curTag, result[ui].record.tag))
				{
					found = true;
					break;
				}
			}
			if (!found)
			{
				result[i++] = tables[j];
			}
		}

		return result;
	}

	/**
	 * Sums big-endian 32-bit words modulo 2^32 from the reader's current position and advances it;
	 * length is rounded up to whole words, so length 6 reads 8 bytes.
	 */
	private static long calculateChecksum(ByteReader reader, int length)
	{
		long result = 0;
		for (int i = 0; i < length; i += 4)
		{
			long next = reader.readUInt32() & 0xFFFFFFFFL;
			result = ((result & 0xFFFFFFFFL) + next) & 0xFFFFFFFFL;
		}
		return result;
	}

	/**
	 * Performs a font subsetting.
	 *
	 * @return Array of bytes representing a subset font program.
	*/
	public final byte[] subset()
	{
		TableDirectory directory = new TableDirectory(fontData);
		FontTable[] tables = readTables(directory);

		return writeFont(tables);
	}

	private FontTable[] readTables(TableDirectory directory)
	{
		MaxpTable maxp = null;
		HeadTable head = null;
		HorizontalHeaderTable hhea = null;
		OS2Table os2 = null;

		int hdmxTable = 0;
		int hmtxTable = 0;
		int glyfTable = 0;
		int locaTable = 0;
		int tableNumber = 0;

		FontTable[] tables = new FontTable[directory.numTables];

		boolean gotGlyf = false;
		boolean gotHdmx = false;
		boolean gotHmtx = false;

		for (TableRecord tableRecord : directory.tableRecords)
		{
			long tableOffset = tableRecord.offset & 0xFFFFFFFFL;
			long tableLength = tableRecord.length & 0xFFFFFFFFL;
			// Both values are compared as unsigned, and length is checked against the room left
			// after the offset so no sum can overflow; offset 100 with length 50 in 120 bytes
			// throws.
			if (tableOffset > fontData.length || tableLength > fontData.length - tableOffset)
			{
				throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Table is out of font data bounds");
			}
			byte[] data = new byte[(int)tableLength];
			System.arraycopy(fontData, (int)tableOffset, data, 0, data.length);

			final String currentTag = tableRecord.tag;

			if (com.aspose.drawing.internal.uri.StringFormatter.areEqual(currentTag, "head"))
			{
				head = new HeadTable(data);
				tables[tableNumber] = head;
			}
			else if (com.aspose.drawing.internal.uri.StringFormatter.areEqual(currentTag, "loca"))
			{
				// loca, hdmx, hmtx and glyf are only noted by index and kept raw here, because
				// rebuilding them needs hhea, maxp or head, which may come later in the directory.
				locaTable = tableNumber;
			}
			else if (com.aspose.drawing.internal.uri.StringFormatter.areEqual(currentTag, "cvt "))
			{
				// cvt data is stored delta-encoded and is expanded before it is kept.
				data = DeltaDecoder.decodeDeltas(data);
				tables[tableNumber] = new FontTable(tableRecord.tag, data);
			}
			else if (com.aspose.drawing.internal.uri.StringFormatter.areEqual(currentTag, "maxp"))
			{
				maxp = new MaxpTable(data);
				tables[tableNumber] = maxp;
			}
			else if (com.aspose.drawing.internal.uri.StringFormatter.areEqual(currentTag, "hdmx"))
			{
				hdmxTable = tableNumber;
				gotHdmx = true;
			}
			else if (com.aspose.drawing.internal.uri.StringFormatter.areEqual(currentTag, "hhea"))
			{
				hhea = new HorizontalHeaderTable(data);
				tables[tableNumber] = hhea;
			}
			else if (com.aspose.drawing.internal.uri.StringFormatter.areEqual(currentTag, "hmtx"))
			{
				hmtxTable = tableNumber;
				gotHmtx = true;
			}
			else if (com.aspose.drawing.internal.uri.StringFormatter.areEqual(currentTag, "glyf"))
			{
				gotGlyf = true;
				glyfTable = tableNumber;
			}
			else if (com.aspose.drawing.internal.uri.StringFormatter.areEqual(currentTag, "VDMX"))
			{
				data = VdmxTable.rebuild(data);
				tables[tableNumber] = new FontTable(tableRecord.tag, data);
			}
			else if (com.aspose.drawing.internal.uri.StringFormatter.areEqual(currentTag, "OS/2"))
			{
				os2 = new OS2Table(data);
				tables[tableNumber] = os2;
			}
			// Any table not built above keeps its raw bytes under its own tag.
			if (tables[tableNumber] == null)
			{
				tables[tableNumber] = new FontTable(tableRecord.tag, data);
			}
			++tableNumber;
		}
		if (gotHmtx)
		{
			// hmtx is rebuilt with the hhea metric count, so this requires hhea to have been read.
			tables[hmtxTable] = new HorizontalMetricsTable(hhea.numberOfHMetrics & 0xFFFF, tables[hmtxTable].data);
		}
		if (gotHdmx)
		{
			// hdmx is rebuilt from the already rebuilt hmtx, so it must follow it, and it takes
			// the glyph count from maxp and units per em from head.
			tables[hdmxTable] = new FontTable("hdmx", HdmxTable.buildHdmx((HorizontalMetricsTable)tables[hmtxTable], tables[hdmxTable].data, maxp.numGlyphs, head.unitsPerEm));
		}
		head.setNonlinearAdvanceWidths(gotHdmx);

		if (gotGlyf)
		{
			// The new glyf and loca come with bounds and metrics that the following steps copy
			// into head, maxp and hhea.
			GlyfTable.GlyfResult glyfResult = new GlyfTable(tables[glyfTable].data, prepBytes, fontProgramBytes).buildTable(maxp.numGlyphs & 0xFFFF, (HorizontalMetricsTable)tables[hmtxTable]);

			tables[locaTable] = new FontTable("loca", glyfResult.loca);
			tables[glyfTable] = new FontTable("glyf", glyfResult.glyf);

			head.setIndexToLocFormat(glyfResult.longLoca ? (short)1 : (short)0);
			head.setXMax(glyfResult.xMax);
			head.setYMax(glyfResult.yMax);
			head.setXMin(glyfResult.xMin);
			head.setYMin(glyfResult.yMin);
			maxp.setMaxComponentElements(glyfResult.maxComponents);
			maxp.setMaxSizeOfInstructions(glyfResult.maxInstructionSize);
			hhea.setAdvanceWidthMax(glyfResult.advanceWidthMax);
			hhea.setMinLeftSideBearing(glyfResult.minLeftBearing);
			hhea.setMinRightSideBearing(glyfResult.minRightBearing);
			hhea.setXMaxExtent(glyfResult.maxExtent);

			// The ascender is only lowered to the glyph yMax and the descender only raised to the
			// glyph yMin.
			if (hhea.getAscender() > glyfResult.yMax)
			{
				hhea.setAscender(glyfResult.yMax);
			}
			if (hhea.getDescender() < glyfResult.yMin)
			{
				hhea.setDescender(glyfResult.yMin);
			}
		}

		// A positive typo descender is replaced by head's yMin, which already holds the glyph
		// result when glyf was present.
		if (os2.getSTypoDescender() > 0)
		{
			os2.setSTypoDescender(head.getYMin());
		}

		return sortTables(tables);
	}

	private byte[] writeFont(FontTable[] tables)
	{
		// Size is the 12-byte header, 16 bytes per record and each table padded to 4 bytes:
		// lengths 5 and 8 give 12 + 32 + 8 + 8 = 60, with the first table at 44.
		int realSize = 12 + 0x10 * tables.length;
		for (FontTable table : tables)
		{
			// (length + 3) & ~3 rounds up to a multiple of 4, so 13 becomes 16.
			realSize += (((table.record.length & 0xFFFFFFFFL) + 3) & (~3)) & 0xFFFFFFFFL;
		}

		byte[] newFontData = new byte[realSize];
		int currentOffset = 12 + 0x10 * tables.length;

		ByteReader reader = new ByteReader(newFontData);

		for (FontTable table : tables)
		{
			long offset = currentOffset;
			table.record.offset = offset & 0xFFFFFFFFL;
			reader.setPosition(currentOffset);
			System.arraycopy(table.data, 0, newFontData, currentOffset, table.data.length);
			// A new array is zero-filled, so the padding bytes the checksum reads add nothing.
			table.record.checksum = calculateChecksum(reader, (int)table.record.length);
			currentOffset += (((table.record.length & 0xFFFFFFFFL) + 3) & (~3)) & 0xFFFFFFFFL;
		}
		final int entrySelector = com.aspose.drawing.internal.arrays4.TypeHelper.toInt(com.aspose.drawing.internal.uri.MathUtil.log(tables.length) / com.aspose.drawing.internal.uri.MathUtil.log(2.0));
		// entrySelector is log(n)/log(2) converted to int and searchRange is 2 to that power;
		// entrySelector 3 gives searchRange 8, and 12 tables then give (12 - 8) * 16 = 64.
		final int searchRange = com.aspose.drawing.internal.arrays4.TypeHelper.toInt(com.aspose.drawing.internal.uri.MathUtil.pow(2.0, entrySelector & 0xFFFF));

		BigEndianWriter writer = new BigEndianWriter(newFontData);
		writer.writeInt(0x00010000);
		writer.writeUInt16(tables.length & 0xFFFF);
		writer.writeUInt16((((searchRange & 0xFFFF) * 16) & 0xFFFF));
		writer.writeUInt16(entrySelector);
		writer.writeUInt16((((tables.length - (searchRange & 0xFFFF))*16) & 0xFFFF));

		HeadTable head = null;

		// table records are written in the order of their encoded tags
		IndexedStreams sortedTables = new IndexedStreams();
		for (FontTable table : tables)
		{
			// Records go out in encoded-tag order while table data stays in sortTables order;
			// offsets were already set, so the two orders are independent.
			sortedTables.add(Long.valueOf(TagCodec.encode(table.record.tag)), table);
		}

		Iterator iterator = sortedTables.getKeys().iterator();
		try
		{
			while (iterator.hasNext())
			{
				FontTable table = (FontTable)sortedTables.get(Long.valueOf(com.aspose.drawing.internal.arrays4.TypeHelper.unbox(iterator.next(), long.class).longValue()));
				writer.writeUInt32(TagCodec.encode(table.record.tag));
				writer.writeUInt32(table.record.checksum);
				writer.writeUInt32(table.record.offset);
				writer.writeUInt32(table.record.length);
				if (com.aspose.drawing.internal.uri.StringFormatter.areEqual(table.record.tag, "head"))
				{
					// head is kept to locate its checksum field, so a head table must be present.
					head = (HeadTable)table;
				}
			}
		}
		finally
		{
			if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstanceOf(iterator, com.aspose.drawing.internal.uri.Disposable.class))
			{
				((com.aspose.drawing.internal.uri.Disposable)iterator).dispose();
			}
		}

		// checksum adjustment field of the head table
		writer.setPosition((int)((head.record.offset & 0xFFFFFFFFL) + 8));
		long checksum = 0xB1B0AFBAL;
		reader.setPosition(0);
		// The sum covers the whole array, records and the current bytes of that field included,
		// and the constant minus it, kept to 32 bits, is written there.
		checksum = checksum - (calculateChecksum(reader, reader.getLength()) & 0xFFFFFFFFL);
		writer.writeUInt32(checksum & 0xFFFFFFFFL);

		return newFontData;
	}
}
