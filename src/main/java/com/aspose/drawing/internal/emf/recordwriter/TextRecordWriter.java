/*
 * Writes an IcmProfileRecord in this order: the header, three unsigned 32-bit fields (flags, name
 * size, data size), then the encoded name bytes and the raw data bytes.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.IcmProfileRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class TextRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		IcmProfileRecord r = (IcmProfileRecord)record;

		// Only the low 16 bits of the flags are kept before widening, so a flags value of 0x12345
		// is written as 0x2345.
		writer.writeUInt32((long) (r.getFlags() & 0xFFFF));
		// The sizes come from the record's own fields, not from the lengths of the byte arrays
		// written after them.
		writer.writeUInt32(r.getNameSize() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getDataSize() & 0xFFFFFFFFL);
		// the name is stored as encoded bytes, followed by the raw data
		writer.writeBytes(ByteEncoder.getInstance().getBytes(r.getName()));
		writer.writeBytes(r.getData());

		return true;
	}
}
