package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.system.io.Stream;

/**
 * Scale Command
 * 
 */
public class WmfFrameRegion extends com.aspose.drawing.internal.records2.RecordHeaderReader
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
		com.aspose.drawing.internal.records3.MixedPairRecord record = new com.aspose.drawing.internal.records3.MixedPairRecord(target[0]);
		com.aspose.drawing.internal.filesystem.BinaryStreamReader reader = new com.aspose.drawing.internal.filesystem.BinaryStreamReader(stream);

		// Two unsigned 16-bit values are followed by two signed ones. Swapping the read types
		// changes values of 0x8000 and above.
		record.setStart(reader.readUInt16());
		record.setEnd(reader.readUInt16());
		record.setKind(reader.readInt16());
		record.setLevel(reader.readInt16());

		// target[0] is replaced only after all reads complete.
		target[0] = record;
		return true;
	}
}
