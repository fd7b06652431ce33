package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.FlagsRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

public class WmfSelectObject extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		FlagsRecord record = new FlagsRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		// Reads a single signed 16-bit word, two bytes. Any further bytes of the record are not
		// consumed here.
		short flags = bsr.readInt16();
		record.setFlags(flags);

		objList[0] = record;
		return true;
	}
}
