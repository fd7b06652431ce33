package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.system.io.Stream;

/**
 * Window Origin Command
 * 
 */
public class WmfFillRegion extends com.aspose.drawing.internal.records2.RecordHeaderReader
{
	/**
	 * Reads the record fields from the stream
	 * @param target The record being read into
	 * @param stream The stream to read from
	 * @return True if the record was read
	 */
	@Override
	public boolean read(com.aspose.drawing.internal.records3.Record[] target, Stream stream)
	{
		com.aspose.drawing.internal.records3.IntPairRecordV record = new com.aspose.drawing.internal.records3.IntPairRecordV(target[0]);
		com.aspose.drawing.internal.filesystem.BinaryStreamReader reader = new com.aspose.drawing.internal.filesystem.BinaryStreamReader(stream);

		// Both values are read unsigned, so 0xFFFF is stored as 65535, not -1.
		record.setFirst(reader.readUInt16());
		record.setSecond(reader.readUInt16());

		// target[0] is replaced only after both reads complete.
		target[0] = record;
		return true;
	}
}
