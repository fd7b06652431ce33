package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.WidthHeightRecord;
import com.aspose.drawing.system.io.Stream;

/**
 * Reads two signed 16-bit words, y then x, into a WidthHeightRecord built from
 * objList[0], which it then replaces.
 */
public class WmfLineTo extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		WidthHeightRecord record = new WidthHeightRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		short y = bsr.readInt16();
		record.setY(y);
		short x = bsr.readInt16();
		record.setX(x);

		objList[0] = record;
		return true;
	}
}
