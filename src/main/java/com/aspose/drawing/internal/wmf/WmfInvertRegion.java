package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.system.io.Stream;

/**
 * The Object Index Command
 * 
 */
public class WmfInvertRegion extends com.aspose.drawing.internal.records2.RecordHeaderReader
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
		com.aspose.drawing.internal.records3.SizeRecord record = new com.aspose.drawing.internal.records3.SizeRecord(target[0]);
		com.aspose.drawing.internal.filesystem.BinaryStreamReader reader = new com.aspose.drawing.internal.filesystem.BinaryStreamReader(stream);

		// A single unsigned 16-bit value, ranging from 0 to 65535, is the only field read.
		record.setSize(reader.readUInt16());

		target[0] = record;
		return true;
	}
}
