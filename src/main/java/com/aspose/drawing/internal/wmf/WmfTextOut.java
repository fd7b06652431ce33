package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.StringRecord;
import com.aspose.drawing.system.io.Stream;

/**
 * Reads a text output record: the string length, the string padded to an even byte count, then
 * the start y and x. The length goes to kind, y to flags and x to length4, as the player reads
 * them.
 */
public class WmfTextOut extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		StringRecord record = new StringRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		short length = bsr.readInt16();
		record.setKind(length);
		// The string is padded to a whole number of 16-bit words, so 5 characters take 6 bytes.
		record.setData(bsr.readBytes(length + length % 2));
		record.setText(ByteEncoder.getDefault().decode(record.getData(), 0, length));
		record.setFlags(bsr.readInt16());
		record.setLength4(bsr.readInt16());

		objList[0] = record;
		return true;
	}
}
