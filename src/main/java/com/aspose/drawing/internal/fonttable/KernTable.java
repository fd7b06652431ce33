package com.aspose.drawing.internal.fonttable;

public class KernTable extends FontTable
{
	public static final String TABLE_TAG = "kern";
	public static final String TABLE_TAG_ALIAS = "kern";
	
	
	private com.aspose.drawing.internal.bQ.i kernPairs;
	
	KernTable(com.aspose.drawing.internal.cF.b source, long checksum, long length, long offset)
	{
		super(source, checksum, length, offset);
	}
	
	public static KernTable create(com.aspose.drawing.internal.cF.b source, long checksum, long length, long offset)
	{
		return new KernTable(source, checksum, length, offset);
	}
	
	public final com.aspose.drawing.internal.bQ.i getKernPairs()
	{
		ensureLoaded();
		return kernPairs;
	}
	
	@Override
	public void readTableData(com.aspose.drawing.internal.cJ.a reader)
	{
		super.readTableData(reader);
	}
	
	@Override
	public void readBody(com.aspose.drawing.internal.cJ.a reader)
	{
		super.readBody(reader);
		// Each load starts a fresh pair collection built from the reader's data.
		kernPairs = com.aspose.drawing.internal.bQ.i.a(getReader().b());
		reader.a(getOffset() & 0xFFFFFFFFL);
		// The table version is skipped and only the subtable count drives the loop.
		reader.q();
		int tables = reader.q();
		for (int i = 0;i < (tables & 0xFFFF);i++)
		{
			// Subtable version and length are skipped before coverage.
			reader.q();
			reader.q();
			int coverage = reader.q();
			
			// only subtables whose high coverage byte is zero are read
			if (((coverage & 0xFFFF) & 0xFF00) >> 8 == 0)
			{
				// After the pair count, three header fields are skipped. Each pair is then two
				// unsigned glyph indices and a signed adjustment.
				int count = reader.q();
				reader.q();
				reader.q();
				reader.q();
				for (int r = 0;r < (count & 0xFFFF);r++)
				{
					int leftIndex = reader.q();
					int rightIndex = reader.q();
					short adjustment = reader.i();
					kernPairs.a(new com.aspose.drawing.internal.bE.q(leftIndex & 0xFFFF), new com.aspose.drawing.internal.bE.q(rightIndex & 0xFFFF), adjustment);
				}
			}
		}
	}
}
