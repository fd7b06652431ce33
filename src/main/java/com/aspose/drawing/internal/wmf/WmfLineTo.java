package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.WidthHeightRecord;
import com.aspose.drawing.system.io.Stream;

/**
 * Reads two signed 16-bit words, width then height, into a WidthHeightRecord built from
 * objList[0], which it then replaces.
 */
public class WmfLineTo extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		WidthHeightRecord record = new WidthHeightRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		short width = bsr.readInt16();
		record.setWidth(width);
		short height = bsr.readInt16();
		record.setHeight(height);

		objList[0] = record;
		return true;
	}
}
