package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.GridRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

/**
 * Reads y then x as signed 16-bit words. The stream order is fixed, so swapping the reads
 * swaps the fields.
 */
public class WmfMoveTo extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		GridRecord record = new GridRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		short y = bsr.readInt16();
		record.setY(y);
		short x = bsr.readInt16();
		record.setX(x);

		objList[0] = record;
		return true;
	}
}
