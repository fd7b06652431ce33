/*
 * Builds, once when the class loads, scaled standard chroma and luma tables for every quality from
 * 0 to 100, along with the sum of each table's 64 values. All are kept in static maps keyed by
 * quality. The setters replace these shared maps for every user in the process.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.collections.IntIntMap;
import com.aspose.drawing.internal.collections.IntKeyedList;
import com.aspose.drawing.internal.jpegcommon.StandardTables;

public final class QuantizationTables
{
	public static IntKeyedList<QuantizationTable> lumaTables = new IntKeyedList<QuantizationTable>();
	public static IntKeyedList<QuantizationTable> chromaTables = new IntKeyedList<QuantizationTable>();
	public static IntIntMap lumaSums = new IntIntMap();
	public static IntIntMap chromaSums = new IntIntMap();

	static
	{
		initTables();
	}
	public static IntKeyedList<QuantizationTable> getLumaTables()
	{ return lumaTables; }
	public static void setLumaTables( IntKeyedList<QuantizationTable> value)
	{ lumaTables = value; }

	public static IntKeyedList<QuantizationTable> getChromaTables()
	{ return chromaTables; }
	public static void setChromaTables( IntKeyedList<QuantizationTable> value)
	{ chromaTables = value; }

	public static IntIntMap getLumaSums()
	{ return lumaSums; }
	public static void setLumaSums( IntIntMap value)
	{ lumaSums = value; }

	public static IntIntMap getChromaSums()
	{ return chromaSums; }
	public static void setChromaSums( IntIntMap value)
	{ chromaSums = value; }

	private static void initTables()
	{
		//Precompute quantization tables and their sums for all quality values
		for (int j = 0; j <= 100; j++)
		{
			// Chroma tables get id 0 and luma tables id 1. Both have 8-bit precision, with values
			// held between 1 and 255.
			chromaTables.put(j, QuantizationTable.create((byte)0, StandardTables.chromaQuant, com.aspose.drawing.internal.tiff6.JpegOptions.qualityToScale(j), true));
			lumaTables.put(j, QuantizationTable.create((byte)1, StandardTables.lumaQuant, com.aspose.drawing.internal.tiff6.JpegOptions.qualityToScale(j), true));
			lumaSums.put(j, 0);
			chromaSums.put(j, 0);
			int[] lum = lumaTables.get(j).getValues();
			int[] chr = chromaTables.get(j).getValues();

			for (int z = 0; z < lum.length; z++)
			{
				// Sums are kept to 16 bits. With 64 values of at most 255, a sum is at most 16320,
				// so the mask never changes it.
				lumaSums.put(j, (lumaSums.get(j) + lum[z]) & 0xFFFF);
				chromaSums.put(j, (chromaSums.get(j) + chr[z]) & 0xFFFF);
			}
		}
	}

	private QuantizationTables()
	{
	}
}
