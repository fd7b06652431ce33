package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortGroupRecord;
import com.aspose.drawing.system.io.Stream;

/**
 * Reads eight consecutive signed 16-bit words, 16 bytes, into value1 through value8 in stream
 * order. Reordering the reads would shift every later field.
 */
public class WmfPie extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		ShortGroupRecord record = new ShortGroupRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		short value1 = bsr.readInt16();
		record.setValue1(value1);
		short value2 = bsr.readInt16();
		record.setValue2(value2);
		short value3 = bsr.readInt16();
		record.setValue3(value3);
		short value4 = bsr.readInt16();
		record.setValue4(value4);
		short value5 = bsr.readInt16();
		record.setValue5(value5);
		short value6 = bsr.readInt16();
		record.setValue6(value6);
		short value7 = bsr.readInt16();
		record.setValue7(value7);
		short value8 = bsr.readInt16();
		record.setValue8(value8);

		objList[0] = record;
		return true;
	}
}
