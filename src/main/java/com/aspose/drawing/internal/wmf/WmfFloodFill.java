package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.system.io.Stream;

/**
 * Polyline Command
 * 
 */
public class WmfFloodFill extends com.aspose.drawing.internal.records2.RecordHeaderReader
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
		com.aspose.drawing.internal.records3.ReferenceRecord record = new com.aspose.drawing.internal.records3.ReferenceRecord(target[0]);
		com.aspose.drawing.internal.filesystem.BinaryStreamReader reader = new com.aspose.drawing.internal.filesystem.BinaryStreamReader(stream);

		// The colour comes first, then kind, then level. This is the reverse of the level and kind
		// order in ExtFloodFillReader.
		record.setTarget((com.aspose.drawing.internal.bmp2.RgbQuad)new com.aspose.drawing.internal.wmf2.BitfieldsReader().read(reader));
		record.setKind(reader.readInt16());
		record.setLevel(reader.readInt16());

		// target[0] is replaced only after all reads complete.
		target[0] = record;
		return true;
	}
}
