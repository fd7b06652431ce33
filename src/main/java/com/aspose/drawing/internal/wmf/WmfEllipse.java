package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.system.io.Stream;

/**
 * Ellipse Command
 * 
 */
public class WmfEllipse extends com.aspose.drawing.internal.records2.RecordHeaderReader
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
		com.aspose.drawing.internal.records3.ShortQuadRecordZ record = new com.aspose.drawing.internal.records3.ShortQuadRecordZ(target[0]);
		com.aspose.drawing.internal.filesystem.BinaryStreamReader reader = new com.aspose.drawing.internal.filesystem.BinaryStreamReader(stream);

		// Four signed 16-bit values are read in stream order. Reordering these calls would swap
		// the fields.
		record.setBottom(reader.readInt16());
		record.setRight(reader.readInt16());
		record.setTop(reader.readInt16());
		record.setLeft(reader.readInt16());

		// target[0] is replaced only after all four reads complete.
		target[0] = record;
		return true;
	}
}
