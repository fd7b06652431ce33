package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ScaleRecord;
import com.aspose.drawing.system.io.Stream;

/**
 * Reads numerator then denominator as signed 16-bit words. Both are stored as read, with no range
 * check and zero accepted.
 */
public class WmfOffsetViewportOrg extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		ScaleRecord record = new ScaleRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		short numerator = bsr.readInt16();
		record.setNumerator(numerator);
		short denominator = bsr.readInt16();
		record.setDenominator(denominator);

		objList[0] = record;
		return true;
	}
}
