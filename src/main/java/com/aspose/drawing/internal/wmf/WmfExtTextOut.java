/*
 * Reads an extended text-out record in this order: three signed words, an option word, an optional
 * rectangle, the string bytes, and an optional per-character table. The table is read only when
 * the bytes left in the record fit it exactly. The ComplexRecord replaces target[0], and the
 * method always returns true.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.bmp2.ShortRectangle;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.system.io.Stream;

/**
 * TextOut Command
 * 
 */
public class WmfExtTextOut extends com.aspose.drawing.internal.records2.RecordHeaderReader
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
		com.aspose.drawing.internal.records3.ComplexRecord record = new com.aspose.drawing.internal.records3.ComplexRecord(target[0]);
		com.aspose.drawing.internal.filesystem.BinaryStreamReader reader = new com.aspose.drawing.internal.filesystem.BinaryStreamReader(stream);

		record.setTag(reader.readInt16());
		record.setFlags(reader.readInt16());
		record.setSize(reader.readInt16());
		record.setOptions(reader.readUInt16() & 0xffff);

		// The rectangle is present only when option bit 0x0004 or 0x0002 is set.
		if ((record.getOptions() & 0x0004) == 0x0004 || (record.getOptions() & 0x0002) == 0x0002)
			record.setPayload((ShortRectangle)new com.aspose.drawing.internal.wmf2.WmfRectReader().read(reader));

		// The string is padded to an even byte count, so a size of 5 reads 6 bytes, but only the
		// first size bytes are decoded.
		record.setData(reader.readBytes(record.getSize() + record.getSize() % 2));
		record.setName(ByteEncoder.getDefault().decode(record.getData(), 0, record.getSize()));

		// Bytes left in the record are getOffset() times two minus what was read since the end
		// offset. The table needs one 16-bit value per character, so a size of 5 needs 10 or 11
		// bytes left.
		long remaining = (((record.getOffset()&0xffffffffL) * 2) & 0xffffffffL) - (stream.getPosition() - (record.getEndOffset()&0xffffffffL));

		if (remaining > 0 && remaining / 2 == record.getSize())
			record.setTable(PrimitiveArrayReaders.readShortArray(record.getSize(), reader));

		target[0] = record;
		return true;
	}
}
