/*
 * Reads a poly-polygon record: an unsigned count, that many per-polygon point counts, then as many
 * points as those counts add up to. If the sum exceeds getOffset() times two, it logs and returns
 * false without reading any points. Otherwise the TableRecord replaces objList[0].
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;
import com.aspose.drawing.internal.records2.RecordArrayReaders;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TableRecord;
import com.aspose.drawing.system.io.Stream;

public class WmfPolyPolygon extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		TableRecord record = new TableRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		int count = bsr.readUInt16();
		record.setCount(count);
		// Masking to 16 bits keeps a count above 32767 positive.
		int[] indexes = PrimitiveArrayReaders.readIntArray(record.getCount() & 0xFFFF, bsr);
		record.setIndexes(indexes);
		// the number of entries is the unsigned 32-bit sum of all index values
		long total = 0;
		int[] array = record.getIndexes();
		for (int i = 0; i < array.length; i++)
		{
			int element = array[i];
			// Each index adds only its low 16 bits. For example, indexes {4, 3} give 7, which
			// passes only when getOffset() is at least 4.
			total = ((total & 0xffff_ffffL) + (element & 0xFFFF)) & 0xffff_ffffL;
		}
		// every entry occupies at least one byte of the record
		if (total > ((record.getOffset()) & 0xffff_ffffL) * 2)
		{
			Debug.writeLine3("Invalid entry count for WmfPolyPolygon");
			return false;
		}
		record.setEntries(RecordArrayReaders.readShortPoints(total, bsr));

		objList[0] = record;
		return true;
	}
}
